/*
 * Shows a customer's pre-stock records page by page, filtered by a date range that starts as the
 * last 90 days. initData reads shop_id and shop_name, builds the picker and requests the first
 * page. The find button and pull-to-refresh reset the paging, load-more asks again with the
 * current page, and fillInfo and getFailInfo receive the presenter's results. Picking dates only
 * updates mStartTime and mEndTime, so a new query needs find or refresh. Tapping a row opens its
 * detail with the row's tag, its order id and the customer id.
 */
package com.bradelor.yuncunhuo.activity;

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
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.yuncunhuo.adapter.PreGoodAdapter;
import com.bradelor.yuncunhuo.bean.YuCunGoods;
import com.bradelor.yuncunhuo.present.PreGoodsOverPresent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PreGoodsOverActivity extends XActivity<PreGoodsOverPresent> {
    @BindView(R.id.tv_client_name)
    public TextView mTvClientName;
    @BindView(R.id.tv_title_name)
    public TextView tvTitleName;


    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.r_view)
    public RecyclerView mRView;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    public PreGoodAdapter mAdapter;
    public TimePickerView pvTime;

    public Date startDate;
    public Date endDate;
    public int shopId;
    public PageInfo mPage;
    /**
     * Picker mode: 0 while choosing the start date, 1 for the end date. tv_time sets it to 0, and
     * the first picker callback sets it back to 1.
     */
    public int clickPos = 1;
    /**
     * Empty until initTimePicker fills them with the default range; both are sent as they are with
     * every list request.
     */
    public String mStartTime = "", mEndTime = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_dk;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("客户预存货");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        tvTitleName.setText("收款金额/签单金额");

        shopId = getIntent().getIntExtra("shop_id", 0);
        int from = getIntent().getIntExtra("from", 0);
        String shop_name = getIntent().getStringExtra("shop_name");

        mRView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new PreGoodAdapter(100);
        mRView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.page_empty);
        mTvClientName.setText("客户名称：" + shop_name);
        initTimePicker();
        mPage = new PageInfo();
        // initTimePicker must run first so that this first request already carries the 90-day
        // range.
        getP().getYCKGoodsList(shopId, mPage.page, mStartTime, mEndTime);
    }

    @Override
    public PreGoodsOverPresent newP() {
        return new PreGoodsOverPresent();
    }

    @OnClick({R.id.iv_back, R.id.tv_time, R.id.tv_find})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_find:
                // Re-queries with the current date range after resetting the paging state.
                mPage.reset();
                getP().getYCKGoodsList(shopId, mPage.page, mStartTime, mEndTime);
                break;

            case R.id.tv_time://开始时间

                // The start date is chosen first; the picker callback then reopens the picker for
                // the end date.
                clickPos = 0;
                if (startDate != null) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(startDate);
                    pvTime.setDate(cal);
                }
                pvTime.show();
                break;

        }
    }

    @Override
    public void initListener() {
        swipe.setOnRefreshListener(() -> {
            // The empty view is removed during refresh, and fillInfo sets it again when page 1
            // arrives.
            mAdapter.removeEmptyView();
            mPage.reset();
            getP().getYCKGoodsList(shopId, mPage.page, mStartTime, mEndTime);
        });

        // Load-more reuses mPage.page, which fillInfo updates through mPage.nextPage after each
        // successful response.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            getP().getYCKGoodsList(shopId, mPage.page, mStartTime, mEndTime);
        });

        mAdapter.setClickListener((info, tag, position) -> {
            Router.newIntent(context)
                    .to(PreGoodsDetailActivity.class)
                    .putInt("tag", tag)
                    .putInt("custId", shopId)
                    .putInt("order_id", info.order_id)
                    .launch();

        });
    }


    /**
     * Sets endDate to now and startDate to 90 days earlier, so a run on day D gives D-90 ~ D, and
     * writes both as text into mTvTime. The picker is built with the current date as its end date,
     * opens on the start date and shows at the bottom.
     */
    public final void initTimePicker() {//Dialog 模式下，在底部弹出
        Calendar calendar = Calendar.getInstance();

        endDate = calendar.getTime();//结束时间
        mEndTime = Kits.Date.getYmd(endDate);

        calendar.add(Calendar.DAY_OF_YEAR, -90);
        startDate = calendar.getTime();
        mStartTime = Kits.Date.getYmd(startDate);

        mTvTime.setText(mStartTime + " ~ " + mEndTime);

        pvTime = new PickerUtils()
                .setEndDate(Calendar.getInstance())
                .setSelectDate(calendar)
                .showBottom(true)
                .initTimePicker(this, (date, dateStr, v) -> {

                    // After the start date is picked, clickPos switches to 1 and the picker is
                    // shown again at endDate, so one tap on tv_time walks through both dates.
                    if (clickPos == 0) {//点开始时间
                        mStartTime = dateStr;

                        startDate = date;
                        mTvTime.setText(mStartTime + " ~ " + mEndTime);
                        clickPos = 1;

                        if (endDate != null) {
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(endDate);
                            pvTime.setDate(cal);
                        }
                        pvTime.show(mTvTime, true);
                    } else if (clickPos == 1) {//点结束时间
                        // Only the fields and the label change here; the list is not reloaded
                        // until find or refresh.
                        mEndTime = dateStr;
                        endDate = date;
                        mTvTime.setText(mStartTime + " ~ " + mEndTime);
                    }
                });
    }

    /**
     * Page 1 replaces the list and restores the empty view, while later pages append, and a null
     * later page adds nothing. A non-empty list completes load-more; an empty or null list ends
     * it.
     */
    public void fillInfo(ArrayList<YuCunGoods> list, int page) {
        swipe.setRefreshing(false);
        mPage.nextPage(page);
        if (page == 1) {
            mAdapter.setEmptyView(R.layout.page_empty);
            mAdapter.setList(list);
        } else {
            if (list != null) mAdapter.addData(list);
        }

        if (list != null && list.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        // The network-empty view is shown only when the first page failed with error type 1; in
        // other cases the rows already loaded stay visible.
        if (mPage.isFirstPage() && error != null && error.getType() == 1) {
            ListUtils.setNetEmpty(mRView, mAdapter);
        }

        // Refresh stops and load-more is re-enabled but marked failed; mPage is only advanced in
        // fillInfo, so a retry asks for the same page.
        swipe.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }
}
