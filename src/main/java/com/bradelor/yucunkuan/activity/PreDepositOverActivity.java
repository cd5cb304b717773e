/*
 * Shows a customer's pre-deposit records as a paged list filtered by a date range that starts as
 * the last 90 days. initData reads the customer id from the intent, sets up the list and picker,
 * and requests page 1. Pull-to-refresh, the reset button and load-more all request `mPage.page`;
 * fillInfo applies each loaded page and advances `mPage`, and getFailInfo ends the loading state.
 * A date range is picked in two steps through the one picker, with `clickPos` recording whether
 * the next choice is the start or the end date.
 */
package com.bradelor.yucunkuan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.yucunkuan.adapter.PreDepositAdapter;
import com.bradelor.yucunkuan.bean.PreDepositBean;
import com.bradelor.yucunkuan.present.PreDepositOverPresent;

import java.util.Calendar;
import java.util.Date;

/**
 * 预存款流水
 */

public class PreDepositOverActivity extends XActivity<PreDepositOverPresent> {
    /**
     * `shopId` is sent as the customer id in list requests and as `cust_id` to the detail screen;
     * `from` is only passed through to that screen.
     */
    public int shopId, from;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.rView)
    public RecyclerView mRView;
    public PreDepositAdapter mAdapter;
    @BindView(R.id.tv_client_name)
    public TextView mTvClientName;
    public PageInfo mPage;

    public TimePickerView pvTime;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    /**
     * 0 means the picker's next result is the start date, 1 means the end date; starting at 1
     * keeps stray picker results from overwriting the start.
     */
    public int clickPos = 1;
    /**
     * Filled by initTimePicker before the first request, so the first page is already limited to
     * the default range.
     */
    public String mStartTime = "", mEndTime = "";
    public Date startDate, endDate;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("客户预存款");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        shopId = getIntent().getIntExtra("shop_id", 0);
        from = getIntent().getIntExtra("from", 0);

        mRView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new PreDepositAdapter(100);
        mRView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);

        // Must run before the first request below, otherwise the range strings would still be
        // empty.
        initTimePicker();

        mPage = new PageInfo();
        getP().preDepositOrderList(shopId,mPage.page,mStartTime,mEndTime);
    }

    public final void initTimePicker(){
        Calendar calendar = Calendar.getInstance();

        endDate = calendar.getTime();
        mEndTime = Kits.Date.getYmd(endDate);

        // The same calendar, moved back 90 days, is handed to setSelectDate, so the picker first
        // opens on the start date; e.g. day 100 of a year gives a start on day 10.
        calendar.add(Calendar.DAY_OF_YEAR, -90);
        startDate = calendar.getTime();
        mStartTime = Kits.Date.getYmd(startDate);
        mTvTime.setText(mStartTime+ " ~ "+mEndTime);


        // Choosing dates only updates the label and fields; the list is reloaded with the new
        // range by the reset button or a refresh.
        pvTime = new PickerUtils().setEndDate(Calendar.getInstance())
                .setSelectDate(calendar)
                .showBottom(true).initTimePicker(this, (date, v, view) -> {
                    // After the start is chosen the mode switches to end and the picker reopens on
                    // the current end date, so one tap on the label walks through both dates.
                    if (clickPos == 0) {
                        mStartTime = v;
                        startDate = date;

                        mTvTime.setText(mStartTime+ " ~ "+mEndTime);
                        clickPos = 1;
                        if (endDate != null) {
                            Calendar endCalendar = Calendar.getInstance();
                            endCalendar.setTime(endDate);
                            pvTime.setDate(endCalendar);
                        }
                        pvTime.show(mTvTime, true);
                    } else if (clickPos == 1) {
                        mEndTime = v;
                        endDate = date;
                        mTvTime.setText(mStartTime+ " ~ "+mEndTime);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_deposit_over;
    }

    @Override
    public PreDepositOverPresent newP() {
        return new PreDepositOverPresent();
    }

    @OnClick({R.id.iv_back, R.id.tv_time, R.id.tv_reset})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_time:
                // Puts the picker into start-date mode and positions it on the current start
                // before showing it.
                clickPos = 0;
                if(startDate!=null){
                    Calendar startCalendar = Calendar.getInstance();
                    startCalendar.setTime(startDate);
                    pvTime.setDate(startCalendar);
                }
                pvTime.show();
                break;
            case R.id.tv_reset:
                // Restarts paging so the range currently shown on the label is requested from the
                // first page.
                mPage.reset();
                getP().preDepositOrderList(shopId,mPage.page,mStartTime,mEndTime);
                break;
        }
    }

    @Override
    public void initListener() {
        swipe.setOnRefreshListener(() -> {
            mPage.reset();
            getP().preDepositOrderList(shopId,mPage.page,mStartTime,mEndTime);
        });

        // Uses the page index that fillInfo advanced after the last successful load.
        mAdapter.getLoadMoreModule()
                .setOnLoadMoreListener(() -> getP().preDepositOrderList(shopId,mPage.page,mStartTime,mEndTime));

        // The detail screen receives tag 4 for records with status 0 and 5 for any other status,
        // plus the order id and customer id.
        mAdapter.setListener((bean, action, position) -> {
            Router.newIntent(context)
                    .to(PreDepositDetailActivity.class)
                    .putInt("tag", bean.status==0?4:5)
                    .putInt("id", bean.order_id)
                    .putInt("from", from)
                    .putInt("cust_id", shopId)
                    .launch();
        });

    }

    /**
     * `p` is the page just loaded: page 1 replaces the list and the customer name, later pages
     * append. An empty or null list ends load-more; a non-empty one lets it continue.
     */
    public void fillInfo(PreDepositBean bean, int p) {
        swipe.setRefreshing(false);
        mPage.nextPage(p);
        if (p == 1) {
            mTvClientName.setText("客户名称："+bean.cust_name);

            mAdapter.setList(bean.list);
        } else {
            if(bean.list!=null)
                mAdapter.addData(bean.list);
        }
        if (bean.list!=null&&bean.list.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        swipe.setRefreshing(false);
        // Load-more stays enabled because `mPage` only advances in fillInfo, so the failed page is
        // the one asked for again.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }
}
