/*
 * Shows a paged list of purchase payment records filtered by supplier and a date range, using the
 * presenter from getP() for loading. initData sets up the list, requests suppliers and, when the
 * launching intent carries extras, seeds the date range and loads the first page. A supplier
 * dropdown and a two-step date picker only change the filter fields; the list is reloaded by the
 * search button, pull-to-refresh or load-more. fillOk, fillSupp and fillError apply results to the
 * list, the supplier field and the paging state in mPageInfo.
 */
package com.bradelor.jobbrief.activity;

import android.content.Context;
import android.content.Intent;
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
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.DrawableTextView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.jobbrief.adapter.JbPurchaseAdapter;
import com.bradelor.jobbrief.bean.JbPurchaseBean;
import com.bradelor.jobbrief.present.JobPurchasePresent;
import com.bradelor.setting.bean.SupplierSetBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//采购付款查询
public class JbPurchaseActivity extends XActivity<JobPurchasePresent> {

    @BindView(R.id.tv_sel)
    public DrawableTextView tvSel;
    @BindView(R.id.tv_date)
    public DrawableTextView tvDate;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_order)
    public TextView tvOrder;

    public SpinerPopWindow mPopWindow;
    public JbPurchaseAdapter mAdapter;
    public TimePickerView pvTime;
    /**
     * Step of the two-step date pick: 1 means the next picker result is the start date, after
     * which it becomes 2 so the following result is the end date.
     */
    public int clickPos;
    /**
     * mSupperId stays null until a supplier is chosen and becomes an empty string for the entry
     * whose supp_id is -1.
     */
    public String mStartTime, mEndTime, mSupperId;
    public Date startDate, endDate;  //选择完成的时间
    public List<SupplierSetBean> mSupplierList;

    /**
     * Page counter sent with every request; refresh resets it and each fillOk call advances it,
     * even when the page came back empty.
     */
    public PageInfo mPageInfo;

    /**
     * The position becomes the "type" extra read by initTimePicker: 2 selects today only, 1
     * selects one month back through today.
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, JbPurchaseActivity.class);
        intent.putExtra("type", position);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("采购付款查询");
        toolbar_left.setImageResource(R.mipmap.ic_back);
        mAdapter = new JbPurchaseAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_str_list);

        mPageInfo = new PageInfo();
        // The supplier list is requested up front so the dropdown has data; mSupplierList stays
        // null until fillSupp runs.
        getP().supplierIndex();

        // Without extras neither the date range nor the first page is set up, so the list stays
        // empty until a refresh.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            initTimePicker(bundle.getInt("type"));
            getData();
        }
    }

    /**
     * Sends the current filter and page number; whatever was last picked is used, even if the
     * search button has not been pressed.
     */
    public final void getData() {
        getP().userPurchasePay(mSupperId, mStartTime, mEndTime, mPageInfo.page);
    }

    @Override
    public JobPurchasePresent newP() {
        return new JobPurchasePresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_jb_purchase;
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefresh.setOnRefreshListener(() -> refresh());

        // The dropdown starts with no list; the supplier list is given to it each time it opens,
        // because fillSupp may run after this point.
        mPopWindow = new SpinerPopWindow<>(context, null, (parent, view, position, id) -> {
            SupplierSetBean bean = mSupplierList.get(position);
            // Maps the entry with supp_id -1 to an empty id and any other id to its decimal text,
            // e.g. 12 becomes "12".
            mSupperId = bean.supp_id == -1 ? "" : bean.supp_id + "";
            tvSel.setText(bean.supp_name);
            mPopWindow.dismiss();
        });
        mAdapter.setClickListener((bean, view, position) -> {

        });
    }

    @OnClick({R.id.tv_sel, R.id.tv_date, R.id.toolbar_left, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            // The list and width are set on every open so the dropdown shows the latest suppliers
            // and matches the anchor's width.
            case R.id.tv_sel:
                mPopWindow.setList(mSupplierList);
                mPopWindow.setWidth(view.getWidth());
                mPopWindow.showAsDropDown(view);
                break;
            case R.id.tv_date:
                // Starts the two-step pick, opening the picker at the current start date.
                clickPos = 1;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate);
                pvTime.setDate(calendar);
                pvTime.show();
                break;
            case R.id.tv_search:
                refresh();
                break;
        }
    }

    /**
     * On the first page the total and list are replaced, even by an empty or null result; later
     * pages are appended only when they carry rows. A non-empty page marks load-more complete, and
     * an empty or null one ends it.
     */
    public void fillOk(List<JbPurchaseBean.ListBean> data, String total) {
        swipeRefresh.setRefreshing(false);
        if (mPageInfo.isFirstPage()) {
            tvOrder.setText(total);
            mAdapter.setList(data);
        } else if (data != null && data.size() > 0) {
            mAdapter.addData(data);
        }

        if (data != null && data.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
        mPageInfo.nextPage();
    }

    public void fillSupp(List<SupplierSetBean> list) {
        mSupplierList = list;
    }

    /**
     * Load-more is turned back on here because refresh turns it off, so the failure state can be
     * shown and retried.
     */
    public void fillError() {
        swipeRefresh.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * Scrolling to the end calls getData for the next page, including when the first page does not
     * fill the screen.
     */
    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is switched off while the page is reset so a scroll cannot request a later
        // page during the reload.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    /**
     * Seeds the range from the launch type, then builds the picker; any type other than 1 or 2
     * leaves the dates and label unset.
     */
    public final void initTimePicker(int pos) {
        if (pos == 2) {
            mStartTime = mEndTime = TimeUtils.getDateTime();
            startDate = Calendar.getInstance().getTime();
            endDate = Calendar.getInstance().getTime();
            tvDate.setText(mStartTime + "~" + mEndTime);
        } else if (pos == 1) {
            Date now = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(now);
            // Subtracting a month with Calendar clamps the day to the end of a shorter month
            // instead of spilling into the next month.
            cal.add(Calendar.MONTH, -1);
            startDate = cal.getTime();
            mStartTime = new SimpleDateFormat("yyyy-MM-dd").format(startDate);
            mEndTime = TimeUtils.getDateTime();
            endDate = Calendar.getInstance().getTime();
            tvDate.setText(mStartTime + "~\n" + mEndTime);
        }

        // The picker has no lower bound and cannot go past the current moment.
        pvTime = new PickerUtils().setStartDate(null)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(this, (date, time, view) -> {
                    // The first result stores the start and reopens the picker at endDate; the
                    // second stores the end and updates the label without reloading the list.
                    if (clickPos == 1) {
                        clickPos = 2;
                        startDate = date;
                        mStartTime = time;
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(endDate);
                        pvTime.setDate(calendar);
                        pvTime.show();
                    } else {
                        mEndTime = time;
                        endDate = date;
                        tvDate.setText(mStartTime + "~\n" + mEndTime);
                    }
                });
    }
}
