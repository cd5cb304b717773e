/*
 * Shows a person's authority entries in two side-by-side lists that scroll together, and sends the
 * edited entries back. initData reads the "name" and "id" extras, sets up one adapter per list and
 * asks the presenter for the entries by id. setList fills both adapters from an AuthorityResult.
 * The save button turns the right adapter's data into JSON with the shared Gson and submits it
 * with mId, so mId must already be set by initData when the button is clicked.
 */
package com.bradelor.cangku.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.cangku.adapter.AuthorityLeftAdapter;
import com.bradelor.cangku.adapter.AuthorityRightAdapter;
import com.bradelor.cangku.bean.AuthorityBean;
import com.bradelor.cangku.bean.AuthorityResult;
import com.bradelor.cangku.present.PersonnelAuthorityPresent;
import com.bradelor.commen.mvp.XActivity;

import java.util.List;

public class PersonnelAuthorityActivity extends XActivity<PersonnelAuthorityPresent> {

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        Intent intent = getIntent();
        String mName = intent.getStringExtra("name");
        // Kept in a field because the save click submits with the same id.
        mId = intent.getStringExtra("id");
        // If the "name" extra is missing, string concatenation puts "null" in front of the suffix.
        toolbar_title.setText(mName + " 人员权限设置");

        btn.setText("保存");

        leftAdapter = new AuthorityLeftAdapter();
        rightAdapter = new AuthorityRightAdapter();
        rcvLeft.setLayoutManager(new LinearLayoutManager(context));
        rcvLeft.setAdapter(leftAdapter);
        rcvRight.setLayoutManager(new LinearLayoutManager(context));
        rcvRight.setAdapter(rightAdapter);

        // The list is requested with the id extra as it is, even when that extra was absent and
        // the value is null.
        getP().getList(mId);
    }

    public AuthorityLeftAdapter leftAdapter;
    public AuthorityRightAdapter rightAdapter;

    @BindView(R.id.rcv_left)
    public RecyclerView rcvLeft;
    @BindView(R.id.rcv_right)
    public RecyclerView rcvRight;

    @BindView(R.id.btn)
    public Button btn;

    @Override
    public PersonnelAuthorityPresent newP() {
        return new PersonnelAuthorityPresent();
    }

    /**
     * Id from the launching intent, read both by the first load and by each submit.
     */
    public String mId;

    @Override
    public void initListener() {
        // A two-slot array lets each anonymous listener reach the other one, which is assigned
        // later; the array reference itself is what the inner classes capture.
        RecyclerView.OnScrollListener[] scrollListeners = new RecyclerView.OnScrollListener[2];

        // Keep both lists scrolled in sync; each listener is detached while it scrolls the other list
        scrollListeners[0] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Without this detach, scrollBy on the right list would fire its own listener,
                // which would scroll the left list again and echo back and forth.
                rcvRight.removeOnScrollListener(scrollListeners[1]);
                rcvRight.scrollBy(dx, dy);
                rcvRight.addOnScrollListener(scrollListeners[1]);
            }
        };
        scrollListeners[1] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                rcvLeft.removeOnScrollListener(scrollListeners[0]);
                rcvLeft.scrollBy(dx, dy);
                rcvLeft.addOnScrollListener(scrollListeners[0]);
            }
        };
        // Both are attached only after both slots are filled, since each listener reads the
        // other's slot when it fires.
        rcvRight.addOnScrollListener(scrollListeners[1]);
        rcvLeft.addOnScrollListener(scrollListeners[0]);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personnel_authority;
    }

    @OnClick({R.id.toolbar_left, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();

                break;
            case R.id.btn:
                // Only the right adapter's entries are submitted; the left adapter is never read
                // here.
                List<AuthorityBean> data = rightAdapter.getData();
                // With null data nothing is sent and no message is shown.
                if (data != null) {
                    String s = GsonFactory.getSingletonGson().toJson(data);
                    getP().submitAuthority(mId,s);
                }

                break;
        }
    }

    /**
     * A null result leaves both lists unchanged; otherwise both adapters are handed the result's
     * list.
     */
    public void setList(AuthorityResult data) {
        if (data != null) {
            List<AuthorityBean> list = data.list;
            leftAdapter.setNewInstance(list);
            rightAdapter.setNewInstance(list);
        }
    }
}
