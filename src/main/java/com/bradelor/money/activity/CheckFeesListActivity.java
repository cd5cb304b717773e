/*
 * Shows a paged, filterable list of expense audit records with summary totals. initData reads
 * optional status and date-range extras, sets up the date-range picker, asks the presenter for
 * departments and then loads the first page. The presenter answers through fillGradeLit, fillInfo
 * and fillInfoFail. The filters (department id, status, user name and date strings) live in fields
 * that getData reads on every request, and refresh resets mPageInfo before fetching so paging
 * restarts. Tapping an item opens either the audit screen, whose OK result triggers a refresh, or
 * the detail screen.
 */
package com.bradelor.money.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.money.adapter.ApplyMoneyAuditAdapter;
import com.bradelor.money.bean.ApplyMoneyAudit;
import com.bradelor.money.present.CheckFeesListPresent;
import com.bradelor.setting.bean.DepartBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CheckFeesListActivity extends XActivity<CheckFeesListPresent> {

    @BindView(R.id.tv_depart)
    public TextView tvDepart;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.et_user)
    public EditText etUser;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_total_money)
    public TextView tvTotalMoney;
    @BindView(R.id.tv_audit_money)
    public TextView tvAuditMoney;
    @BindView(R.id.tv_un_audit_money)
    public TextView tvUnAuditMoney;

    public Date startDate;
    public String startTime;
    public Date endDate;
    public String endTime;
    public ArrayList<DepartBean> mDepartList;
    public DepartBean mDepartBean;
    public SpinerPopWindow popWindow;
    public TimePickerView pvTime;

    public List<String> status;
    /**
     * An empty string means no department filter; otherwise it holds the chosen department's id as
     * text.
     */
    public String mDepartId = "";
    /**
     * -1 means all statuses; 0, 1 and 2 match the three other labels set in initData.
     */
    public int mStatus = -1;
    public ApplyMoneyAuditAdapter mAdapter;
    /**
     * Comes from the init_time extra; a non-zero value stops initTimePicker from filling in the
     * default one-month range.
     */
    public int initTime;
    /**
     * 0 while the next picker result is the start date, 1 while it is the end date.
     */
    public int mClickDate;// 0选开始时间 1选结束时间
    public SpinerPopWindow popStatus;
    public PageInfo mPageInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fees_check;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("费用审核");
        toolbar_left.setImageResource(R.mipmap.back_blue);

        mAdapter = new ApplyMoneyAuditAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty_view);

        Intent intent = getIntent();
        initTime = intent.getIntExtra("init_time", 0);
        mStatus = intent.getIntExtra("status", -1);
        switch (mStatus){
            case 0:
                tvStatus.setText("待审核");
                break;
            case 1:
                tvStatus.setText("已审核");
                break;
            case 2:
                tvStatus.setText("已作废");
                break;
            case -1:
            default:
                tvStatus.setText("全部");
                break;
        }
        if(intent.hasExtra("start_time")){
            startTime = intent.getStringExtra("start_time");
            endTime = intent.getStringExtra("end_time");

            // A parse failure is only printed. The date then stays null, while the text range from
            // the extras is still used for requests and for display.
            try {
                startDate = Kits.Date.stringToDate(startTime, "yyyy-MM-dd");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                endDate = Kits.Date.stringToDate(endTime, "yyyy-MM-dd");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Must run after the extras are read, because a start_time extra suppresses the default
        // range.
        initTimePicker();
        getP().getDepartList();
        initStatus();
        // Created before getData, which reads mPageInfo.page.
        mPageInfo = new PageInfo();
        getData();
    }

    public final void initStatus() {
        status = new ArrayList<>();
        status.add("全部");
        status.add("待审核");
        status.add("已审核");
        status.add("已作废");
    }

    @Override
    public CheckFeesListPresent newP() {
        return new CheckFeesListPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefresh.setOnRefreshListener(this::refresh);

        mAdapter.setClickListener((bean, type, adapterPosition) -> {
            // Type 0 opens the audit screen with request code 1000, which onActivityResult checks;
            // any other type opens the detail screen without expecting a result.
            if (type == 0) {//0审核 1 详情
                Router.newIntent(context)
                        .to(CheckFeesActivity.class)
                        .putInt("id", bean.id)
                        .requestCode(1000)
                        .launch();
            } else {
                Router.newIntent(context)
                        .to(ApplyCostDetailActivity.class)
                        .putInt("id", bean.id)
                        .launch();
            }
        });

    }

    public final void getData() {
        String name = etUser.getText().toString().trim();
        // Load-more and refresh both go through this one call, which sends the current page plus
        // every filter; the typed name is trimmed, so " abc " is sent as "abc".
        getP().getList(mPageInfo.page, name, startTime, endTime, mDepartId, mStatus);
    }

    public final void initTimePicker() {
        // Default range, used when there was no start_time extra and init_time is 0: startDate is
        // now shifted back one calendar month and endDate is now, with the text forms coming from
        // TimeUtils.
        if (startTime == null && initTime == 0) {
            Calendar lastDate = Calendar.getInstance();
            lastDate.setTime(new Date());
            lastDate.add(Calendar.MONTH, -1);
            startDate = lastDate.getTime();
            startTime = TimeUtils.getMonthBefore(1, "");

            endTime = TimeUtils.getDateTime();
            endDate = Calendar.getInstance().getTime();
        }

        if (startTime != null) {
            tvTime.setText(startTime + "~" + endTime);
        }

        // The picker allows dates up to today, and the same instance picks both ends of the range
        // in two steps.
        pvTime = new PickerUtils()
                .setStartDate(null)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(this, (date, clickDate, v) -> {
                    // The first pick stores the start, flips mClickDate and reopens the picker
                    // preset to the current end date. The second pick stores the end and shows
                    // "start~end". Neither pick reloads the list; that waits for refresh.
                    if (mClickDate == 0) {//开始时间
                        mClickDate = 1;
                        startDate = date;
                        startTime = clickDate;
                        if (endDate != null) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(endDate);
                            pvTime.setDate(calendar);
                        }
                        pvTime.show();
                    } else {
                        endTime = clickDate;
                        endDate = date;
                        tvTime.setText(startTime + "~" + endTime);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the code used when launching CheckFeesActivity. Only an OK result reloads, so
        // backing out of that screen keeps the pages already loaded.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                refresh();
            }
        }
    }

    @OnClick({R.id.iv_finish, R.id.tv_depart, R.id.tv_time, R.id.tv_refresh, R.id.tv_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_depart:
                // The popup is built once and sized to tvDepart's width at that moment; setList
                // runs on each open and passes whatever list fillGradeLit last delivered.
                if (popWindow == null) {
                    popWindow = new SpinerPopWindow<DepartBean>(context, mDepartList, (parent, v, position, id) -> {
                        mDepartBean = mDepartList.get(position);
                        tvDepart.setText(mDepartBean.depart_name);
                        // Department id -1 maps to "" (no filter) and id 12 maps to "12". The list
                        // is not reloaded here.
                        mDepartId = (mDepartBean.id != -1) ? (mDepartBean.id + "") : "";
                        popWindow.dismiss();
                    });
                    popWindow.setWidth(tvDepart.getWidth());
                }
                popWindow.setList(mDepartList);
                popWindow.showAsDropDown(tvDepart);
                break;
            case R.id.tv_status:
                if (popStatus == null) {
                    popStatus = new SpinerPopWindow<String>(context, status, (parent, v, position, id) -> {
                        tvStatus.setText(status.get(position));
                        // Labels are ordered so that position minus one gives the status code:
                        // position 0 gives -1 (all) and position 2 gives 1. Unlike the other
                        // filters, this choice reloads at once.
                        mStatus = position - 1;
                        refresh();
                        popStatus.dismiss();
                    });
                    popStatus.setWidth(tvStatus.getWidth());
                }
                popStatus.showAsDropDown(tvStatus);
                break;
            case R.id.tv_time:
                // Resets to the start step and opens the picker on the current start date, or on
                // today if none is set.
                mClickDate = 0;
                Calendar calendar = Calendar.getInstance();
                if (startDate != null) calendar.setTime(startDate);
                pvTime.setDate(calendar);
                pvTime.show();
                break;
            case R.id.tv_refresh:
                refresh();
                break;
        }
    }

    public void fillGradeLit(ArrayList<DepartBean> departList, DepartBean departBean) {
        mDepartList = departList;
        mDepartBean = departBean;
    }

    public void fillInfo(ApplyMoneyAudit bean) {
        swipeRefresh.setRefreshing(false);
        List<ApplyMoneyAudit.RowsBean> rows = bean.rows;
        // The first page replaces the list and all three totals; later pages only append rows and
        // keep the totals.
        if (mPageInfo.isFirstPage()) {
            tvTotalMoney.setText(bean.total_money);
            tvAuditMoney.setText(bean.yes_money);
            tvUnAuditMoney.setText(bean.no_money);
            mAdapter.setList(rows);
        } else if (rows != null) {
            mAdapter.addData(rows);
        }

        // Null or empty rows end paging; otherwise the footer is readied for the next page. The
        // page counter advances in both cases.
        if (rows != null && rows.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
        mPageInfo.nextPage();
    }

    public void fillInfoFail() {
        swipeRefresh.setRefreshing(false);
        // Turns load more back on after refresh turned it off, and shows the failure state in the
        // footer.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        // With auto load on, the footer calls getData when it scrolls into view, even if the first
        // page does not fill the screen.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load more is disabled first so the footer cannot request another page while the first
        // page reloads.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }
}
