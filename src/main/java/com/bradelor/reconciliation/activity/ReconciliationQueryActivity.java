/*
 * Lists reconciliation records for the user id stored in shared preferences and offers a button
 * that opens the pending record. initData sets up the list and asks the presenter for data. The
 * presenter answers through showInfo, which fills the list, writes the pending amount on the
 * button and reveals the button. Row taps and the button both open ReconciliationDetailActivity,
 * and the button also passes the end time and the user id.
 */
package com.bradelor.reconciliation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.reconciliation.ReconciliationQueryAdapter;
import com.bradelor.reconciliation.bean.ReconciliationQueryBean;
import com.bradelor.reconciliation.present.ReconciliationQueryPresent;

public class ReconciliationQueryActivity extends XActivity<ReconciliationQueryPresent> {

    @BindView(R.id.mTvTime)
    public TextView mTvTime;
    @BindView(R.id.recyclerView)
    public RecyclerView mRView;
    @BindView(R.id.btnView)
    public View btnView;
    @BindView(R.id.mBtn)
    public Button mBtn;

    public String endTime = "";
    public ReconciliationQueryAdapter mAdapter;
    /**
     * Stays -1 until showInfo has run; while it is -1 the detail button does nothing.
     */
    public int mTurn2UnDetailId = -1;
    public String mUserId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reconciliation_query;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Hidden until showInfo supplies the pending record, so the button cannot be pressed
        // before mTurn2UnDetailId is set.
        btnView.setVisibility(View.GONE);
        mBtn.setText("查看详情");
        toolbar_title.setText("对账查询");
        toolbar_left.setImageResource(R.mipmap.icon_back);
        mAdapter = new ReconciliationQueryAdapter();
        mRView.setLayoutManager(new LinearLayoutManager(this));
        mRView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty_view);
        mUserId = SharedPref.getInstance(this).getString(ShareKey.USER_ID, "");
        getP().saleDzLog(mUserId);
    }

    @Override
    public void initListener() {
        // A row tap passes only the row id, so the detail screen reads userId as 0 and time as an
        // empty string.
        mAdapter.setClickListener((bean, action, position) -> {
            Router.newIntent(context).to(ReconciliationDetailActivity.class)
                    .putInt("id", bean.id)
                    .launch();
        });
    }

    @Override
    public ReconciliationQueryPresent newP() {
        return new ReconciliationQueryPresent();
    }

    @OnClick({R.id.toolbar_left, R.id.mBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.mBtn:
                if (mTurn2UnDetailId == -1)
                    return;
                // A cur_id of 0 is sent as -1. For example, cur_id 0 launches with id -1 and
                // cur_id 15 launches with id 15.
                Router.newIntent(this).to(ReconciliationDetailActivity.class)
                        .putInt("id", mTurn2UnDetailId == 0 ? -1 : mTurn2UnDetailId)
                        .putString("time", endTime)
                        .putInt("userId", StringUtils.toInt(mUserId))
                        .launch();
                break;
        }
    }

    public void showInfo(ReconciliationQueryBean bean, String endTime) {
        // Kept so the button can pass it as the time extra.
        this.endTime = endTime;
        mAdapter.setList(bean.rows);
        mBtn.setText("当前待交账：" + bean.total_money + "   查看详情");
        mTurn2UnDetailId = bean.cur_id;
        btnView.setVisibility(View.VISIBLE);
    }
}
