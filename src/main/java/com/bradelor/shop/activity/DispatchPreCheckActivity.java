/*
 * Shows a paged list of pre-orders for review, filtered by a start/end time range and a delivery
 * staff member, and lets the user tick rows and submit them as a batch. Each load sends
 * mPageInfo.page, mStartTime, mEndTime and mStaffId to the presenter. fillList, fillFail,
 * initStaffs and checkOk are the public methods that take in a page of rows, a failed load, a
 * staff list and a finished review. Pull-to-refresh, the refresh button and checkOk reset the page
 * counter before loading, and the load-more module asks for the following page. The header
 * checkbox and the row check states are kept in step both ways: ticking the header marks every
 * loaded row, and any row change recomputes the header.
 */
package com.bradelor.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.shop.adapter.DispatchCheckAdapter;
import com.bradelor.shop.bean.PreCheckBean;
import com.bradelor.shop.present.DispatchPreCheckPresent;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DispatchPreCheckActivity extends XActivity<DispatchPreCheckPresent>{


    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_staff)
    public TextView tvStaff;
    @BindView(R.id.cb_choose)
    public CheckBox cbChoose;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.view_line)
    public View viewLine;
    @BindView(R.id.btn_view)
    public View btnView;
    @BindView(R.id.btn)
    public Button btn;

    public DispatchCheckAdapter mAdapter;
    public TimePickerView mPVTime;
    /**
     * Page counter shared by every load: refresh resets it, and fillList and only fillList
     * advances it.
     */
    public PageInfo mPageInfo;

    /**
     * A value of 1 makes the next picker confirmation set the start time; any other value makes it
     * set the end time.
     */
    public int mClickPos;//点击的是哪个时间点
    /**
     * Kept so the picker can reopen on the previously chosen start or end date.
     */
    public Date mEndDate, mStartDate;
    /**
     * Formatted strings from the picker that are sent as filters; both stay null until a range is
     * picked.
     */
    public String mEndTime, mStartTime;
    /**
     * Stays null until a staff member is chosen from the dropdown, and is then sent as a filter.
     */
    public String mStaffId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dispatch_precheck;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("批量审核");
        toolbar_title.setText("预订单审核");
        toolbar_left.setImageResource(R.mipmap.ico_back);
        viewLine.setVisibility(View.GONE);
        btnView.setVisibility(View.GONE);

        mPageInfo = new PageInfo();
        initTimePicker();

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("staff")) {
            // A list passed in under "staff" lets the staff dropdown open without a request.
            mStaffList = extras.getParcelableArrayList("staff");
        }

        mAdapter = new DispatchCheckAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view);

        getP().initDp();
        getData();
    }

    public final void getData() {
        getP().preCheckIndex(mPageInfo.page, mStartTime, mEndTime, mStaffId);
    }

    @Override
    public DispatchPreCheckPresent newP() {
        return new DispatchPreCheckPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();

        swipeRefresh.setOnRefreshListener(() -> refresh());

        //配送员
        mPopWindow = new SpinerPopWindow<DriverBean>(context, mStaffList, (parent, view, position, id) -> {
            // Choosing a staff member only stores the id and label; the list is reloaded only by a
            // later refresh or page load.
            DriverBean bean = mStaffList.get(position);
            mStaffId = bean.user_id;
            tvStaff.setText(bean.user_name);
            mPopWindow.dismiss();
        });

        // action 0 opens the order detail, and any other value means a row's check state
        // changed.
        mAdapter.setClickListener((bean, action, position) -> {
            //选中
            if (action != 0) {
                // The header box is ticked only when every loaded row is checked. With three rows
                // and one unchecked, the loop stops at that row and the box is cleared. With no
                // rows the loop never runs and the box ends up ticked.
                boolean ischeck = true;
                for (PreCheckBean checkBean : mAdapter.getData()) {
                    if (!checkBean.isChecked) {
                        ischeck = false;
                        break;
                    }
                }
                cbChoose.setChecked(ischeck);

            } else {//查看
                // The order id is passed as a string, and "from" is set to 2.
                Router.newIntent(context)
                        .to(BillOrderInfoActivity.class)
                        .putString("order_id", bean.order_id + "")
                        .putInt("from", 2)
                        .launch();
            }
        });
    }

    public SpinerPopWindow mPopWindow;
    public List<DriverBean> mStaffList;

    /**
     * Stores the fetched list and opens the dropdown at once, under the staff label and as wide as
     * it.
     */
    public void initStaffs(List<DriverBean> staffList) {
        mStaffList = staffList;
        mPopWindow.setList(staffList);
        mPopWindow.setWidth(tvStaff.getWidth());
        mPopWindow.showAsDropDown(tvStaff);
    }

    @OnClick({R.id.left, R.id.tv_time, R.id.tv_staff,R.id.refresh, R.id.cb_choose, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.tv_time://开始时间
                // Reopening the picker shows the previous start date; without one, the picker
                // keeps its current date.
                if (mStartDate != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(mStartDate);
                    mPVTime.setDate(calendar);
                }
                mClickPos = 1;
                mPVTime.show(tvTime, true);
                break;
            case R.id.tv_staff:
                // Uses the cached staff list when it has entries, and otherwise requests one.
                if (mStaffList != null && mStaffList.size() > 0) {
                    mPopWindow.setWidth(tvStaff.getWidth());
                    mPopWindow.showAsDropDown(tvStaff);
                } else {//查配送员
                    getP().distributeStaff();
                }
                break;
            case R.id.refresh:
                refresh();
                break;
            case R.id.cb_choose:
                // Applies the header state to the rows already loaded; setCheck applies it to
                // pages that arrive later.
                for (PreCheckBean bean : mAdapter.getData()) {
                    bean.isChecked = cbChoose.isChecked();
                }
                ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
                break;
            case R.id.btn:
                // Passes every loaded row, whether checked or not.
                getP().preCheck(mAdapter.getData());
                break;
        }
    }

    public final void initTimePicker() {
        // The picker's end date and its preselected date are both today.
        mPVTime = new PickerUtils()
                .setStartDate(null).setEndDate(Calendar.getInstance())
                .setSelectDate(Calendar.getInstance())//显示为当天
                .showBottom(true)
                .initTimePicker(this, (date, date2TimeStr, v) -> {
                    // The first confirmation stores the start and reopens the picker at once for
                    // the end. The end picker is preset to the previous end date, or to the new
                    // start date if there is none.
                    if (mClickPos == 1) {
                        mClickPos = 2;
                        mStartDate = date;
                        mStartTime = date2TimeStr;
                        if (mEndDate == null) mEndDate = date;
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(mEndDate);
                        mPVTime.setDate(calendar);
                        mPVTime.show();
                    } else {
                        // The second confirmation only updates the label. The new range reaches
                        // the server on the next refresh or page load, and the next tap on the
                        // time label starts over with the start time.
                        mEndTime = date2TimeStr;
                        mEndDate = date;

                        tvTime.setText(mStartTime + "~\n" + mEndTime);
                    }
                });
    }

    public final void initLoadMore() {
        // Loads the next page automatically, even when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is switched off while the list reloads from the first page.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    public void fillList(List<PreCheckBean> beans) {
        swipeRefresh.setRefreshing(false);

        // A first page replaces the list. An empty or null first page hides the batch bar and
        // clears the header box.
        if (mPageInfo.isFirstPage()) {
            if (beans != null && beans.size() > 0) {
                setCheck(beans);
                viewLine.setVisibility(View.VISIBLE);
                btnView.setVisibility(View.VISIBLE);
            } else {
                cbChoose.setChecked(false);
                viewLine.setVisibility(View.GONE);
                btnView.setVisibility(View.GONE);
            }
            mAdapter.setList(beans);
        } else {
            // Later pages are appended; a null page adds nothing.
            if (beans != null) {
                setCheck(beans);
                mAdapter.addData(beans);
            }
        }

        // A non-empty page ends this load, and an empty or null page stops further loading.
        if (beans != null && beans.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }

        // The page advances after every result, including an empty one.
        mPageInfo.nextPage();
    }

    /**
     * Only marks rows as checked when the header is ticked; it never clears a row.
     */
    public final void setCheck(List<PreCheckBean> beans) {
        if (cbChoose.isChecked()) {
            for (PreCheckBean bean : beans) {
                bean.isChecked = true;
            }
        }
    }


    /**
     * Reloads from the first page and sets result code 4 for the calling screen.
     */
    public void checkOk() {
        refresh();
        setResult(4);
    }

    /**
     * The page counter is not advanced, so a retry requests the same page again.
     */
    public void fillFail() {
        swipeRefresh.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }
}
