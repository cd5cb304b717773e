/*
 * Lists account movements for one account over a date range, in a paged, pull-to-refresh list with
 * totals. initData creates the adapters, asks the presenter for the account choices, and requests
 * the first page with startTime and endTime both set to TimeUtils.getDateTime(). fillAccount,
 * fillInfo and fillInfoFail take the results. Page state lives in mPageInfo: refresh resets it,
 * fillInfo moves it on after each response, and load-more calls getData again. The account dialog
 * and the two-step date picker change the filters that getData reads without querying by
 * themselves; only search, pull-to-refresh or load-more sends a request.
 */
package com.bradelor.statistics.activity;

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
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.money.adapter.AccountTypeAdapter;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.statistics.adapter.AccountListAdapter;
import com.bradelor.statistics.bean.AccountListBean;
import com.bradelor.statistics.present.AccountInquiryPresent;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AccountListActivity extends XActivity<AccountInquiryPresent> {

    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_audit_money)
    public TextView tvAuditMoney;
    @BindView(R.id.tv_un_audit_money)
    public TextView tvUnAuditMoney;
    @BindView(R.id.tv_qi_chu)
    public TextView tvQiChu;
    @BindView(R.id.tv_qimo)
    public TextView tvQimo;

    /**
     * This is the selected account. While it is null, getData sends an empty account id. It is set
     * by the dialog's callback, or to the first entry that fillAccount receives.
     */
    public ApplyType mBean;
    public List<ApplyType> mList;
    public AccountListAdapter mAdapter;
    public AccountTypeAdapter mAdapterType;

    /**
     * A single picker serves both the start and the end date; clickPos tells its callback which
     * one is being chosen.
     */
    public TimePickerView pvTime;
    public String startTime, endTime;
    public Date startDate, endDate;
    public int clickPos; //1开始 2结束

    public PageInfo mPageInfo;
    /**
     * Holds the last text typed into the account dialog's search, which is handed back so a
     * reopened dialog shows it.
     */
    public String mSearchKey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("账户查询");
        toolbar_left.setImageResource(R.mipmap.ic_back);
        mAdapter = new AccountListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty);
        mAdapterType = new AccountTypeAdapter();
        getP().cashSubjectAccount("", false);
        // initTimePicker must run before getData because it sets startTime and endTime, which the
        // first request sends. mPageInfo must also exist first, because getData reads its page.
        initTimePicker();
        mPageInfo = new PageInfo();
        getData();
    }

    public final void getData() {
        getP().accountSubjectList(mPageInfo.page, startTime, endTime, mBean == null ? "" : mBean.id);
    }

    @Override
    public AccountInquiryPresent newP() {
        return new AccountInquiryPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefresh.setOnRefreshListener(this::refresh);
        // A tap on any row opens AccountDetailActivity with that row's id under "id", which is the
        // key that screen's initData reads.
        mAdapter.setClickListener((bean, position, type) ->
                Router.newIntent(context)
                        .to(AccountDetailActivity.class)
                        .putString("id", bean.id)
                        .launch());
    }

    @OnClick({R.id.img_back, R.id.tv_account, R.id.tv_time, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_account:
                ChoseOnlyDialog.create(getSupportFragmentManager())
                        .setTitle("选择账户")
                        .setType(1)
                        .setSearchKey(mSearchKey)
                        .setISelItemCallBack(selected -> {
                            // A null selection, or an item of another type, leaves the current
                            // account unchanged.
                            if (selected == null) {
                                return;
                            }
                            if (selected instanceof ApplyType) {
                                mBean = (ApplyType) selected;
                                tvAccount.setText(mBean.name);
                            }
                        })
                        .setSearchCallBack(mSearchKey -> {
                            this.mSearchKey = mSearchKey;
                            getP().cashSubjectAccount(mSearchKey, true);
                        })
                        .setBaseAdapter(mAdapterType)
                        .show();
                break;
            case R.id.tv_time:
                // Tapping the range always starts with the start date. startDate is set in
                // initTimePicker, so it is non-null here.
                clickPos = 1;
                Calendar cal = Calendar.getInstance();
                cal.setTime(startDate);
                pvTime.setDate(cal);
                pvTime.show();
                break;
            case R.id.tv_search:
                refresh();
                break;
        }
    }

    public final void initTimePicker() {
        startTime = TimeUtils.getDateTime();
        endTime = startTime;
        startDate = Calendar.getInstance().getTime();
        endDate = Calendar.getInstance().getTime();
        // The label shows the start, a tilde and a line break, and then the end.
        tvTime.setText(startTime + "~\n" + endTime);
        pvTime = new PickerUtils()
                .setStartDate(null)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(this, (date, dateStr, v) -> {
                    // This is a two-step flow. The first pick stores the start, switches clickPos
                    // to 2 and reopens the picker on the current end date. The second pick stores
                    // the end and only then rewrites tvTime.
                    if (clickPos == 1) {
                        clickPos = 2;
                        startDate = date;
                        startTime = dateStr;

                        Calendar cal = Calendar.getInstance();
                        cal.setTime(endDate);
                        pvTime.setDate(cal);
                        pvTime.show();
                    } else {

                        endTime = dateStr;
                        endDate = date;
                        tvTime.setText(startTime + "~\n" + endTime);
                    }
                });
    }

    public void fillInfo(AccountListBean bean) {
        swipeRefresh.setRefreshing(false);
        List<AccountListBean.RowsBean> rows = bean.rows;
        // The totals are read only from the first page. Later pages only append rows, and a null
        // rows list on a later page adds nothing.
        if (mPageInfo.isFirstPage()) {
            tvAuditMoney.setText(bean.in_money);
            tvUnAuditMoney.setText(bean.out_money);
            tvQiChu.setText(bean.begin_money);
            tvQimo.setText(bean.end_money);

            mAdapter.setList(rows);
        } else {
            if (rows != null) {
                mAdapter.addData(rows);
            }
        }
        // For example, with total 25 and 20 rows loaded, loadMoreComplete allows another page.
        // Once 25 rows are loaded, loadMoreEnd stops further loading.
        if (mAdapter.getData().size() >= bean.total) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // This runs after every successful response, the first page included, so the next getData
        // reads the page that mPageInfo holds after this call.
        mPageInfo.nextPage();
    }

    public void fillInfoFail() {
        swipeRefresh.setRefreshing(false);
        // This re-enables load-more, which refresh switches off, so a failed refresh does not
        // leave paging disabled. loadMoreFail then offers a retry.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more can fire even when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is switched off while the page state restarts, so it cannot fire during the
        // reset.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    public void fillAccount(List<ApplyType> bean) {
        mList = bean;
        mAdapterType.setList(mList);
        // An empty or null list keeps the current account. Otherwise the first entry becomes the
        // selection and replaces any earlier choice.
        if (mList != null && mList.size() > 0) {
            mBean = mList.get(0);
            tvAccount.setText(mBean.name);
        }
    }
}
