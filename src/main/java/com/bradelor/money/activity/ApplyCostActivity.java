/*
 * Lists expense applications page by page for a chosen date range, and lets the user refresh, load
 * more, search, open one in detail or add a new one. initData builds the adapter, sets both dates
 * to today through initTimer and loads page 1. initListener wires swipe refresh and load-more on
 * moneyAdapter, so it must run after initData has created it. Every fetch goes through
 * getApplyList, which sends startTime and endTime and passes each successful page to the initData
 * overload, while mPage holds the next page to request.
 */
package com.bradelor.money.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.money.adapter.ApplyMoneyAdapter;
import com.bradelor.money.bean.ApplyMoney;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Describe:
 * 费用申请
 */
public class ApplyCostActivity extends XActivity {
    @BindView(R.id.tvStartTime)
    public TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    public TextView tvEndTime;
    @BindView(R.id.rcvMoney)
    public RecyclerView rcvMoney;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.tvSearch)
    public TextView tvSearch;

    /**
     * Both dates start as today's date from initTimer and are sent with every list request until
     * the picker changes one.
     */
    public String startTime;
    public String endTime;
    public ApplyMoneyAdapter moneyAdapter;
    public TimePickerView pvTime;
    /**
     * 1 means the start-date field opened the picker; any other value (2 from the end-date field)
     * sends the picked time to the end date.
     */
    public int clickPos;
    /**
     * Next page to request: reset to 1 before a fresh load and set to page + 1 after each page
     * with code 200, so once page 1 loads, load-more asks for page 2.
     */
    public int mPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_cost;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("费用申请");
        toolbar_left.setImageResource(R.mipmap.icon_back);
        btn.setText("添加申请");

        moneyAdapter = new ApplyMoneyAdapter();
        rcvMoney.setLayoutManager(new LinearLayoutManager(context));
        rcvMoney.setAdapter(moneyAdapter);
        moneyAdapter.setEmptyView(R.layout.item_empty);
        mPage = 1;
        initTimer();
        // Runs after initTimer because the request reads startTime and endTime.
        getApplyList(mPage);
    }

    public final void initTimer() {
        startTime = TimeUtils.getDateTime();
        endTime = startTime;

        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        pvTime = new PickerUtils()
                .setStartDate(null)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(this, (date, time, v) -> {
                    // Only the chosen field and its string change; no request runs here, so the
                    // list follows the new range only on search, refresh or another reload.
                    if (clickPos == 1) {
                        startTime = time;
                        tvStartTime.setText(time);
                    } else {
                        endTime = time;
                        tvEndTime.setText(time);
                    }
                });
    }

    @Override
    public void initListener() {
        // Pull to refresh restarts from page 1; getApplyList stops the spinner at once rather than
        // waiting for the reply.
        swipe.setOnRefreshListener(() -> {
            mPage = 1;
            getApplyList(1);
        });
        // mPage has already been advanced by onNext past the last page loaded.
        moneyAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            getApplyList(mPage);
        });

        moneyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped item's id is passed to the detail screen under the key "id".
            Router.newIntent(context)
                    .to(ApplyCostDetailActivity.class)
                    .putInt("id", moneyAdapter.getItem(position).id)
                    .launch();
        });
    }

    @OnClick({R.id.toolbar_left, R.id.tvStartTime, R.id.tvEndTime, R.id.tvSearch, R.id.btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn:
                // Request code 200 lets onActivityResult reload page 1 when the add screen returns
                // RESULT_OK.
                Router.newIntent(context)
                        .to(ApplyCostAddActivity.class)
                        .requestCode(200)
                        .launch();
                break;
            case R.id.tvSearch:
                mPage = 1;
                getApplyList(1);
                break;
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tvStartTime:
                // clickPos is set before show so the shared picker callback writes to the right
                // field.
                clickPos = 1;
                pvTime.show();
                break;
            case R.id.tvEndTime:
                clickPos = 2;
                pvTime.show();
                break;

        }
    }

    /**
     * Page 1 shows the loading dialog and replaces the list; later pages append. The swipe spinner
     * is stopped at once, and the dialog is dismissed in onComplete or onFail.
     */
    public void getApplyList(int page) {
        if (page == 1) {
            showLoadingDialog();
        }

        swipe.setRefreshing(false);
        NetWork.getApplyMoneyList(page, startTime, endTime, new ApiSubscriber<NetResult<ArrayList<ApplyMoney>>>() {
            @Override
            public void onFail(NetError error) {
                dismissLoadingDialog();
                showMsg(error.getLocalizedMessage());
                // Only pages after the first have a load-more state to fail. A page-1 failure only
                // shows the message and dismisses the dialog.
                if (page > 1) {
                    moneyAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult<ArrayList<ApplyMoney>> result) {
                if (result.code == 200) {
                    // mPage advances only on success, so a page that failed is asked for again on
                    // the next load-more.
                    mPage = page + 1;
                    initData(result.data, page);
                } else {
                    // Any non-200 code, even on page 1, marks load-more as failed and shows the
                    // server message.
                    moneyAdapter.getLoadMoreModule().loadMoreFail();
                    showMsg(result.message);
                }
            }
        }, bindToLifecycle());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add screen refreshes; a cancelled one leaves the list
        // as it is.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            mPage = 1;
            getApplyList(1);
        }
    }


    /**
     * Page 1 replaces the whole list, whatever it holds. A later page with items is appended and
     * load-more is re-armed, and a later page that is null or empty ends load-more; for example,
     * page 3 with 0 items calls loadMoreEnd.
     */
    public final void initData(ArrayList<ApplyMoney> list, int page) {
        if (page == 1) {
            moneyAdapter.setNewInstance(list);
        } else if (list != null && list.size() > 0) {
            moneyAdapter.addData(list);
            moneyAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            moneyAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
