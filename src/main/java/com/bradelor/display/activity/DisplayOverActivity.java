/*
 * Lists a shop's display entries filtered by a date range, with pull-to-refresh and load-more
 * paging tracked by a PageInfo. initData reads the shop id, name and origin from the intent, sets
 * the range to the last 90 days through initTimePicker, and requests the first page. Search, swipe
 * and load-more all call DisplayOverPresent.getDisplay with the shop, the current page and the two
 * range strings. fillInfo and getFailInfo handle the answer and keep the adapter's load-more state
 * in step. A range is picked in two steps: tapping the label opens the picker for the start date,
 * confirming it reopens the picker for the end date, and clickPos records which date is being
 * chosen.
 */
package com.bradelor.display.activity;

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
import com.bradelor.display.adapter.AttendedDisplayAdapter;
import com.bradelor.display.bean.AttendDisplay;
import com.bradelor.display.present.DisplayOverPresent;
import com.bradelor.prize.bean.BaseBean;

import java.util.Calendar;
import java.util.Date;

public class DisplayOverActivity extends XActivity<DisplayOverPresent> {

    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.mTvClientName)
    public TextView mTvClientName;
    @BindView(R.id.mTvTime)
    public TextView mTvTime;
    @BindView(R.id.mRView)
    public RecyclerView mRView;
    public TimePickerView pvTime;
    public AttendedDisplayAdapter mAdapter;
    public int shopId, from;
    /**
     * 0 means the next date confirmed in the picker becomes the start, 1 means it becomes the end.
     */
    public int clickPos = 1;
    public String shopName;
    /**
     * Range bounds sent with every request, formatted by Kits.Date.getYmd. They stay empty until
     * initTimePicker fills them.
     */
    public String mStartTime = "";
    public String mEndTime = "";
    public Date startDate, endDate;
    /**
     * Page to request next: search and swipe reset it, and fillInfo advances it from the page that
     * arrived.
     */
    public PageInfo mPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_display_over;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("付费陈列");
        toolbar_left.setImageResource(R.drawable.ic_back_black);
        shopId = getIntent().getIntExtra("shop_id", 0);
        // Each extra defaults to 0 when missing. from is passed on unchanged to
        // DisplayInfoActivity.
        from = getIntent().getIntExtra("from", 0);
        shopName = getIntent().getStringExtra("shop_name");
        mRView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new AttendedDisplayAdapter(null);
        mRView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.rcv_empty);
        mTvClientName.setText("客户名称：" + shopName);
        // initTimePicker has to run before the first request so that the request carries the
        // default range and not empty strings.
        initTimePicker();
        mPage = new PageInfo();
        getP().getDisplay(shopId, mPage.page, mStartTime, mEndTime);
    }

    @Override
    public DisplayOverPresent newP() {
        return new DisplayOverPresent();
    }


    @OnClick({R.id.back_layout, R.id.mTvTime, R.id.mTvSearch})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            // Search keeps the chosen dates and reloads from the first page with them. The empty
            // view is removed until fillInfo sets it again for page 1.
            case R.id.mTvSearch:
                mAdapter.removeEmptyView();
                mPage.reset();
                getP().getDisplay(shopId, mPage.page, mStartTime, mEndTime);
                break;
            case R.id.mTvTime:
                // The picker's next confirmation sets the start date, and the picker opens on the
                // current start date if one exists.
                clickPos = 0;
                if (startDate != null) {
                    Calendar c = Calendar.getInstance();
                    c.setTime(startDate);
                    pvTime.setDate(c);
                }
                pvTime.show();
                break;
        }
    }

    @Override
    public void initListener() {
        swipe.setOnRefreshListener(() -> {
            mAdapter.removeEmptyView();
            mPage.reset();
            getP().getDisplay(shopId, mPage.page, mStartTime, mEndTime);
        });
        // Load-more requests mPage.page, which fillInfo advanced after the previous page arrived.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getP().getDisplay(shopId, mPage.page, mStartTime, mEndTime));
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                Router.newIntent(context)
                        .to(DisplayInfoActivity.class)
                        .putInt("cust_id", mAdapter.getData().get(position).d_cust_id)
                        .putString("shop_name", shopName)
                        .putInt("shop_id", shopId)
                        .putInt("from", from)
                        .launch());
    }

    //时间选择器
    public final void initTimePicker() {
        // endDate is read before the calendar moves, so endDate is now and startDate is 90 days
        // earlier. The moved calendar becomes the picker's initial selection, and a separate fresh
        // calendar for now is passed as its end date.
        Calendar curCalendar = Calendar.getInstance();
        endDate = curCalendar.getTime();
        mEndTime = Kits.Date.getYmd(endDate);
        curCalendar.add(Calendar.DAY_OF_YEAR, -90);
        startDate = curCalendar.getTime();
        mStartTime = Kits.Date.getYmd(startDate);

        mTvTime.setText(mStartTime + " ~ " + mEndTime);
        pvTime = new PickerUtils()
                .setEndDate(Calendar.getInstance())
                .setSelectDate(curCalendar)
                .showBottom(true)
                .initTimePicker(this, (date, text, v) -> {
                    // Start branch: it stores the start, switches clickPos to 1, presets the
                    // picker to endDate and opens it again so the end date is chosen next.
                    if (clickPos == 0) {
                        mStartTime = text;
                        startDate = date;
                        mTvTime.setText(mStartTime + " ~ " + mEndTime);
                        clickPos = 1;
                        if (endDate != null) {
                            Calendar c = Calendar.getInstance();
                            c.setTime(endDate);
                            pvTime.setDate(c);
                        }
                        pvTime.show(mTvTime, true);
                    } else if (clickPos == 1) {
                        mEndTime = text;
                        endDate = date;
                        mTvTime.setText(mStartTime + " ~ " + mEndTime);
                    }
                });
    }

    /**
     * page is the page just loaded, and nextPage advances mPage from it. Page 1 replaces the list
     * and restores the empty view. Later pages append their rows when present.
     */
    public void fillInfo(BaseBean<AttendDisplay> data, int page) {
        swipe.setRefreshing(false);
        mPage.nextPage(page);
        if (page == 1) {
            mAdapter.setEmptyView(R.layout.rcv_empty);
            mAdapter.setNewInstance(data.rows);
        } else {
            if (data != null && data.rows != null) {
                mAdapter.addData(data.rows);
            }
        }
        // Load-more continues only when rows arrived. For example, a page 2 with zero rows appends
        // nothing and calls loadMoreEnd, which stops further requests.
        if (data != null && data.rows != null && data.rows.size() > 0)
            mAdapter.getLoadMoreModule().loadMoreComplete();
        else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        if (mPage.isFirstPage()) {
            if (error != null && error.getType() == 1) {
                ListUtils.setNetEmpty(mRView, mAdapter);
            }
        }
        swipe.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }


}
