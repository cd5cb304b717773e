/*
 * Lets the user view and change which staff belong to one route line. initData reads the line id
 * and name from the launching intent and asks the presenter both for all users and for the staff
 * already on this line; initUsers and showList are where those results are taken in. A row's
 * delete action calls lineDelUser. The add button opens a checklist dialog, and the chosen users
 * are grouped into one id string and sent with the line id through lineBatchSet. refresh
 * re-queries the line's staff using the stored mLineId.
 */
package com.bradelor.setting.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.setting.LineSetAllotStaffDialog;
import com.bradelor.setting.adapter.LineSetAllotStaffAdapter;
import com.bradelor.setting.bean.LineStaffBean;
import com.bradelor.setting.present.LineSetAllotStaffPresent;
import com.bradelor.transfer.bean.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 分配员工
 */
@SuppressLint("SetTextI18n")
public class LineSetAllotStaffActivity extends XActivity<LineSetAllotStaffPresent> {
    @BindView(R.id.tv_line_name)
    public TextView mTvLineName;
    @BindView(R.id.tv_line_people)
    public TextView mTvLinePeople;
    @BindView(R.id.recycler_view)
    public RecyclerView mRView;
    @BindView(R.id.btn)
    public Button btn;

    /**
     * Created in initData and used by initListener, so initData must run first or the listener
     * setup hits a null adapter.
     */
    public LineSetAllotStaffAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_set_allot_staff;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_title.setText("分配员工");
        btn.setText("添加员工");

        mRView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LineSetAllotStaffAdapter();
        mRView.setAdapter(mAdapter);

        // The full user list is requested whether or not extras exist; without extras mLineId
        // stays 0, mLineName stays null and the line's staff are never loaded.
        getP().getUserList();

        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            mLineId = extras.getInt("id");
            mLineName = extras.getString("name");
            mTvLineName.setText("线路名称：" + mLineName);

            getP().lineUserListByLine(mLineId);
        }
    }

    public int mLineId;
    public String mLineName;

    @Override
    public void initListener() {
        // Deletion uses only the row's user_id; position and childPosition are ignored.
        mAdapter.setClickListener((bean, position, childPosition) ->
                getP().lineDelUser(mLineId, bean.user_id));
    }

    @OnClick({R.id.toolbar_left, R.id.btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left://返回
                finish();
                break;
            case R.id.btn://添加人员
                showStaffDialog();
                break;
        }
    }

    @Override
    public LineSetAllotStaffPresent newP() {
        return new LineSetAllotStaffPresent();
    }

    public void showList(List<LineStaffBean.RowsBean> rows, String linePeople) {
        mAdapter.setList(rows);
        mTvLinePeople.setText("线路人数：" + linePeople);
    }

    /**
     * Set by initUsers and null until then, in which case the dialog receives null.
     */
    public ArrayList<User> mUserList;

    public void initUsers(ArrayList<User> userList) {
        mUserList = userList;
    }

    public LineSetAllotStaffDialog mDialog;

    public final void showStaffDialog() {
        if (null != mDialog) {
            mDialog = null;
        }

        // Clears every user's isChecked flag before each opening so the dialog starts with nothing
        // ticked; skipped while the list has not arrived.
        if (null != mUserList) {
            for (User user : mUserList) {
                user.isChecked = false;
            }
        }

        mDialog = LineSetAllotStaffDialog.create(getSupportFragmentManager());
        // The callback's result argument is unused: the chosen ids are read from
        // mDialog.getUserList(), grouped by the presenter into one string, and passed to submit.
        mDialog
                .setLineGroup(mLineName)
                .setIChooseResult(result -> submit(getP().groupUser(mDialog.getUserList())))
                .setUserList(mUserList);
        mDialog.show();

    }

    public void submit(String userIds) {
        // Prefixing "" turns the int id into a String, e.g. 12 becomes "12".
        getP().lineBatchSet("" + mLineId, userIds);
    }

    public void refresh() {
        getP().lineUserListByLine(mLineId);
    }
}
