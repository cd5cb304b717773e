/*
 * Shows one customer's receivable-arrears records as a paged list, with the customer's name and
 * contact at the top and a row of totals. initData reads the customer id from the launching
 * intent, sets up the adapter and requests the first page. Pull-to-refresh and automatic load-more
 * both go through getData, and fillListInfo or fillInfoFail then update the list and the load-more
 * state. mPageInfo is the paging state they share: refresh resets it, each successful response
 * advances it, and every request sends its current page. Tapping a row opens the arrears detail
 * screen for that row.
 */
package com.bradelor.saledebt.activity;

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
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.saledebt.adapter.CustomerDebtSCustAdapter;
import com.bradelor.saledebt.bean.CustomerArrearsBean;
import com.bradelor.saledebt.present.CustomerDebtSCustPresent;

import java.util.List;

public class CustomerDebtSCustActivity extends XActivity<CustomerDebtSCustPresent> {

    @BindView(R.id.tv_cust_name)
    public TextView tvCustName;
    @BindView(R.id.tv_boss)
    public TextView tvBoss;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_preDeposit)
    public TextView tvPreDeposit;
    @BindView(R.id.tv_pre_good)
    public TextView tvPreGood;
    @BindView(R.id.tv_un)
    public TextView tvUn;
    @BindView(R.id.tv_debt)
    public TextView tvDebt;
    @BindView(R.id.tv_zero)
    public TextView tvZero;

    public PageInfo mPageInfo;
    public CustomerDebtSCustAdapter mAdapter;
    /**
     * Customer id taken from the intent extra "id" and sent as the last argument of every list
     * request; it stays 0 when the intent carries no extras.
     */
    public int mCustId;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("应收欠款列表");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        mAdapter = new CustomerDebtSCustAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);

        mPageInfo = new PageInfo();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mCustId = extras.getInt("id");
        }

        getData();
    }

    /**
     * The admin flag is 1 only when the cached IS_ADMIN value equals "1", otherwise 0. The page
     * number comes from mPageInfo, so a refresh or a load-more decides which page is fetched. The
     * other filter arguments are fixed here.
     */
    public final void getData() {
        boolean isAdmin = SharedPref.getInstance(context).getString(ShareKey.IS_ADMIN, "")
                .equals("1");

        getP().cashArrearsList(isAdmin ? 1 : 0, -1, -1, "", "", -1, "", 1, mPageInfo.page, mCustId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_debt_s_cust;
    }

    @Override
    public CustomerDebtSCustPresent newP() {
        return new CustomerDebtSCustPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefresh.setOnRefreshListener(() -> refresh());

        // Opens the detail screen for the tapped row's own id, not the customer id, and always
        // passes from = 2.
        mAdapter.setClickListener((bean, position, subPosition) -> {
            //欠款明细
            Router.newIntent(context).to(CustomerArrearsDetailActivity.class).putInt("id", bean.id)
                    .putInt("from", 2).launch();
        });
    }

    @OnClick({R.id.tool_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tool_back:
                finish();
                break;
        }
    }

    /**
     * The name and contact header is rewritten on every response. The first page replaces the
     * adapter list, even when rows is null. Later pages are appended only when rows is non-null.
     * Example: after a refresh the page is reset, and a response with 10 rows replaces the list,
     * updates the totals and advances the page. The next scroll to the bottom fetches the
     * following page, and a response with no rows ends load-more.
     */
    public void fillListInfo(CustomerArrearsBean bean) {
        swipeRefresh.setRefreshing(false);

        //客户信息
        CustomerArrearsBean.CustInfo cust_info = bean.cust_info;
        tvCustName.setText(cust_info.cust_name);
        tvBoss.setText(cust_info.cust_boss + "    " + cust_info.cust_mobile);

        List<CustomerArrearsBean.RowsBean> rows = bean.rows;

        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(rows);
        } else {
            if (rows != null) {
                mAdapter.addData(rows);
            }
        }

        // The totals are refreshed only when this page has rows, so an empty page leaves the
        // previous totals on screen. mPageInfo still advances below in both cases.
        if (rows != null && rows.size() > 0) {
            //合计

            CustomerArrearsBean.SumBean sum = bean.sum;
            tvPreDeposit.setText(sum.total_amount);
            tvPreGood.setText(sum.qing_money);
            tvUn.setText(sum.ori_qian_money);
            tvDebt.setText(sum.qian_money);
            tvZero.setText(sum.zero_money);

            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }

        mPageInfo.nextPage();
    }

    /**
     * Turns load-more back on, because refresh switched it off, and shows the failed state.
     * mPageInfo is not advanced, so a retry requests the same page again.
     */
    public void fillInfoFail() {
        swipeRefresh.setRefreshing(false);

        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * getData is the load-more callback. Auto load plus enable-if-not-full-page makes a short list
     * still ask for the next page, until a response with no rows calls loadMoreEnd.
     */
    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    /**
     * Load-more is switched off before the page is reset, so it does not fire while the first page
     * is being fetched again. fillInfoFail is where it is switched back on.
     */
    public final void refresh() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }
}
