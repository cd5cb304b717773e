/*
 * Shows a paged, searchable list of redeemed-prize records for one shop over a date range, with a
 * footer that totals goods value and cash paid. initData sets the range to the last 180 days,
 * builds the adapter and the picker, then calls getData. getData asks HadAwardPresent for a page
 * using shopId, the two date strings, mPageInfo.page and the trimmed search text, and the
 * presenter answers through fillInfo or getFailInfo. Pull-to-refresh, the ll_refresh button and a
 * RESULT_OK return from the order detail screen all go through refresh, which rewinds paging
 * before fetching. The picker callback only stores the new range, so it takes effect on the next
 * getData call.
 */
package com.bradelor.promotion;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.promotion.adapter.HadAwardAdapter;
import com.bradelor.promotion.bean.PromotionHistoryResult;
import com.bradelor.promotion.present.HadAwardPresent;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description:  已兑奖
 */
public class HadAwardActivity extends XActivity<HadAwardPresent> {

    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public HadAwardAdapter mAdapter;
    public PageInfo mPageInfo;
    /**
     * Read from the "shop_id" extra, 0 when the extra is absent, and sent with every request.
     */
    public int shopId;
    /**
     * Set once a detail screen returns RESULT_OK, so that onBackPressed also reports RESULT_OK to
     * this screen's caller.
     */
    public boolean isRe;//是否刷新

    public TextView tvTotalGoods;
    public TextView tvTotalAward;
    /**
     * Footer holding the two totals. It is inflated on the first non-null first-page result and
     * after that is only shown or hidden, never added twice.
     */
    public View footView;
    public TimePickerView pvTime;
    /**
     * Tells the shared picker callback which end of the range is being chosen; setTime sets it
     * before each show.
     */
    public int mDialogType;//0开始时间，1结束时间
    /**
     * Range bounds as text from Kits.Date.getYmd, sent to the server; startDate and endDate hold
     * the same bounds as Date objects to preset the picker.
     */
    public String mStartTime = "";
    public String mEndTime = "";

    /**
     * Must be non-null before setTime runs, because Calendar.setTime(null) throws; initTimePicker
     * fills both.
     */
    public Date startDate;
    public Date endDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hadaward;
    }

    @Override
    public HadAwardPresent newP() {
        return new HadAwardPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("已兑奖");
        toolbar_left.setImageResource(R.mipmap.back_return);

        shopId = getIntent().getIntExtra("shop_id", 0);

        mAdapter = new HadAwardAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setEmptyView(R.layout.empty_view);

        // Must run before getData, because it fills mStartTime and mEndTime; otherwise the first
        // request would carry empty dates.
        initTimePicker();

        mPageInfo = new PageInfo();

        getData();
    }

    /**
     * Reads the search box at call time, so a load-more page uses whatever text is typed now, not
     * the text of the first page.
     */
    public final void getData() {
        String key = etSearch.getText().toString().trim();
        getP().getData(shopId, mStartTime, mEndTime, mPageInfo.page, key);
    }

    @Override
    public void initListener() {

        initLoadMore();

        swipeRefreshLayout.setOnRefreshListener(this::refresh);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                PromotionHistoryResult.ListBean item = mAdapter.getItem(position);
                // Opens the order detail with "from" 2 and the record id; "order_type" 1 is added
                // only when otype is 1 and is left unset otherwise.
                Router router = Router.newIntent(context)
                        .to(BillOrderInfoActivity.class)
                        .putInt("from", 2)
                        .putString("order_id", item.id);

                if (item.otype == 1) {
                    router.putInt("order_type", 1);
                }				
                // 1024 is the code onActivityResult matches before it refreshes.
                router.requestCode(1024)
                        .launch();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            isRe = true;
            refresh();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_time, R.id.ll_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_time:
                // A tap on the range always starts with the start date; the picker callback then
                // reopens the picker for the end date.
                setTime(0);
                break;
            case R.id.ll_refresh:
                refresh();
                break;
        }
    }

    /**
     * @param type 0开始时间，1结束时间
     */
    public final void setTime(int type) {
        mDialogType = type;
        Calendar calendar = Calendar.getInstance();
        // Presets the picker to the stored bound for the end being edited.
        calendar.setTime(type == 0 ? startDate : endDate);
        pvTime.setDate(calendar);
        pvTime.show(tvTime, true);
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Keeps auto-loading even when the fetched rows don't fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Turns load more off so that a scroll can't request a following page while paging is
        // being rewound.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    public final void initTimePicker() {
        Calendar calendar = Calendar.getInstance();
        endDate = calendar.getTime();
        mEndTime = Kits.Date.getYmd(endDate);

        // Moves back 180 days by day-of-year, relying on the lenient Calendar: on day 200 the
        // start is day 20 of the same year, while on day 50 the value is -130, which rolls into
        // the previous year.
        int value = calendar.get(Calendar.DAY_OF_YEAR) - 180;
        calendar.set(Calendar.DAY_OF_YEAR, value);
        startDate = calendar.getTime();
        mStartTime = Kits.Date.getYmd(startDate);

        tvTime.setText(mStartTime + "~" + mEndTime);

        // Allows any date up to today, with no lower bound, and opens on the start date because
        // calendar now holds startDate.
        pvTime = new PickerUtils().setStartDate(null).setEndDate(Calendar.getInstance())
                .setSelectDate(calendar).showBottom(true).initTimePicker(this, (todate, time, v) -> {
                    if (mDialogType == 0) {//选择开始时间之后选择结束时间
                        mStartTime = time;
                        startDate = todate;
                        // Reopens the picker in end-date mode, so one tap on the range picks both
                        // bounds in order.
                        setTime(1);
                    } else if (mDialogType == 1) {
                        mEndTime = time;
                        endDate = todate;
                        // The label changes only after the end date is chosen; picking a start
                        // alone leaves the old text shown.
                        tvTime.setText(mStartTime + "~" + time);
                    }
                });
    }


    /**
     * A type of 1 replaces the list and updates the footer totals; any other type appends a
     * load-more page.
     */
    public void fillInfo(PromotionHistoryResult data, int type) {
        if (type == 1) {
            swipeRefreshLayout.setRefreshing(false);
            dismissLoadingDialog();
            if (data != null) {
                // Replaces all rows; an empty list shows the empty view set in initData.
                mAdapter.setNewInstance(data.list);

                if (footView == null) {
                    footView = LayoutInflater.from(context).inflate(R.layout.footview_had_award, null);
                    tvTotalGoods = footView.findViewById(R.id.tv_total_goods);
                    tvTotalAward = footView.findViewById(R.id.tv_total_award);
                    mAdapter.addFooterView(footView);
                } else {
                    footView.setVisibility(View.VISIBLE);
                }
                tvTotalGoods.setText("奖品货值合计：" + data.sum.goods_amount);
                tvTotalAward.setText("兑现金合计：" + data.sum.prize_amount);
            } else {
                // A null first-page result clears the list and hides the totals footer.
                mAdapter.setNewInstance(null);
                if (footView != null) {
                    footView.setVisibility(View.GONE);
                }
            }
        } else {
            // A non-empty page is appended and marks load more complete; a null or empty page ends
            // paging so no further requests fire.
            if (data != null && data.list != null && data.list.size() > 0) {
                mAdapter.addData(data.list);

                mAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
        // Runs after both branches, including null or empty results.
        mPageInfo.nextPage(type);
    }

    /**
     * Handles failures from either path: it stops the pull spinner and the loading dialog, marks
     * the load-more row failed, and leaves the error message to XActivity.getFailInfo.
     */
    public void getFailInfo(int type, NetError error) {
        dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);

        mAdapter.getLoadMoreModule().loadMoreFail();
        mAdapter.getLoadMoreModule().loadMoreFail();

        super.getFailInfo(error);
    }

    @Override
    public void onBackPressed() {
        // Passes on the RESULT_OK recorded in onActivityResult so the screen that opened this one
        // can reload too.
        if (isRe) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }
}
