/*
 * Lists sales-fee categories with pull-to-refresh, and lets the user reorder, delete, edit or add
 * them. The presenter's list request feeds setList, and failures stop the spinner in getFailInfo.
 * For a delete, the presenter receives the bean, its position and the open dialog, and deleteSuc
 * later uses the same position and dialog to remove the row and close it. Both add and edit open
 * AddFeesSaleActivity with request code 200, and a RESULT_OK return reloads the list. Every exit
 * reports RESULT_OK to the caller.
 */
package com.bradelor.money.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.money.adapter.SaleFeesSettingAdapter;
import com.bradelor.money.bean.FeesTypeBean;
import com.bradelor.money.present.FeesSettingPresent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SaleFeesSettingActivity extends XActivity<FeesSettingPresent> {

    @BindView(R.id.rcv)
    public RecyclerView rcv;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.btn)
    public Button btn;
    public SaleFeesSettingAdapter mAdapter;


    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("\u9500\u552e\u8d39\u7528\u79d1\u76ee\u8bbe\u7f6e");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        btn.setText("\u6dfb\u52a0\u9500\u552e\u8d39\u7528\u79d1\u76ee");
        rcv.setLayoutManager(new LinearLayoutManager(context));
        // The anonymous subclass forwards sort edits from the adapter straight to the presenter.
        mAdapter = new SaleFeesSettingAdapter() {
            @Override
            public void editSort(FeesTypeBean item) {
                getP().editSort(item);

            }
        };
        rcv.setAdapter(mAdapter);
        getP().getList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_fees_setting;
    }

    @Override
    public FeesSettingPresent newP() {
        return new FeesSettingPresent();
    }

    @Override
    public void initListener() {

        swipe.setOnRefreshListener(() -> {
            getP().getList();
        });
        // Child clicks route by view id: ll_delete opens a confirmation and ll_item opens the
        // editor.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FeesTypeBean bean = mAdapter.getItem(position);
            if (view.getId() == R.id.ll_delete) {
                CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
                // The roles are swapped: the OK button only closes the dialog, while the gray
                // cancel button starts the delete. The dialog is handed to the presenter and stays
                // open until deleteSuc closes it.
                fragment.setContent("\u786e\u5b9a\u8981\u5220\u9664\n" + bean.name)
                        .setOkContent("\u518d\u60f3\u60f3")
                        .setOkColor(Color.parseColor("#333333"))
                        .setOkListener(v -> {
                            fragment.dismissDialogFragment();
                        })
                        .setCancelContent("\u786e\u5b9a")
                        .setCancelColor(getResources().getColor(R.color.text_gray9))
                        .setCancelListener(v -> {
                            getP().delete(bean,position,fragment);
                        }).show();

            } else if (view.getId() == R.id.ll_item) {
                // A sticky post keeps the bean available to subscribers that register later, such
                // as the screen opened next. Nothing is put in the intent.
                EventBus.getDefault().postSticky(bean);
                Router.newIntent(context)
                        .to(AddFeesSaleActivity.class)
                        .requestCode(200).launch();

            }
        });
    }

    /**
     * Removes the row at the position handed to delete, refreshes the list view, and only then
     * closes the dialog that was passed along.
     */
    public void deleteSuc(int position, CustomDialogFragment fragment) {
        mAdapter.removeAt(position);
        ListUtils.notifyDataSetChanged(rcv,mAdapter);
        fragment.dismissDialogFragment();
    }

    @OnClick({R.id.toolbar_left, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            // The add path uses the same screen and request code as edit, but no sticky bean is
            // posted first.
            case R.id.btn:
                Router.newIntent(context)
                        .to(AddFeesSaleActivity.class)
                        .requestCode(200).launch();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only on a RESULT_OK return from request 200. A cancelled add or edit
        // leaves the list as it is.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            getP().getList();
        }
    }

    public void setList(List<FeesTypeBean> list) {
        // Stops the spinner whether the load came from a pull or from a programmatic reload.
        swipe.setRefreshing(false);
        mAdapter.setNewInstance(list);
    }

    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        // The spinner is stopped on failure too, otherwise it would keep spinning after a failed
        // pull.
        swipe.setRefreshing(false);
    }

    /**
     * 返回时刷新
     */
    @Override
    public void finish() {
        // The unconditional RESULT_OK tells the caller to reload on every exit, whatever happened
        // here.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // The result is set here as well. The default back handling ends in finish, which sets the
        // same result again, so the caller gets RESULT_OK either way.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
