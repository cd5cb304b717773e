/*
 * Shows a paged, searchable list of amounts owed to suppliers, with totals, filtered by a supplier
 * picked from a drop-down. initData asks the presenter for the supplier list and the first page,
 * and the presenter replies through fillSupp, fillList or fillFail. Paging state lives in
 * mPageInfo: refresh resets it, each successful fillList advances it, and both load-more and
 * pull-to-refresh go through getData with its current page. A SuppPayDetailBean event, which
 * SuppPayDetailActivity posts after a payment, or a SuppPayListBean event reloads the list from
 * page one.
 */
package com.bradelor.supp_pay;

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
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.setting.bean.SupplierSetBean;
import com.bradelor.supp_pay.adapter.SuppPayAdapter;
import com.bradelor.supp_pay.bean.SuppPayBean;
import com.bradelor.supp_pay.bean.SuppPayDetailBean;
import com.bradelor.supp_pay.bean.SuppPayListBean;
import com.bradelor.supp_pay.present.SuppPayPresent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 供应商应付款
 */
public class SuppPayActivity extends XActivity<SuppPayPresent> {
    @BindView(R.id.tv_sale_area)
    public TextView tvSaleArea;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tvNum)
    public TextView tvNum;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;

    public SuppPayAdapter mAdapter;
    public PageInfo mPageInfo;
    /**
     * Supplier filter sent with every query. It stays 0 until a supplier is picked from the
     * drop-down and then keeps that value.
     */
    public int mSuppId;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("供应商应付款");
        toolbar_left.setImageResource(R.mipmap.back_white);
        mAdapter = new SuppPayAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty);
        mPageInfo = new PageInfo();
        getP().supplierIndex();
        getData();
    }

    /**
     * Reads the search box at call time, so every page request, including load-more pages, uses
     * the current text together with mSuppId and the page held in mPageInfo.
     */
    public final void getData() {
        String search = etSearch.getText().toString().trim();
        getP().suppArrearsSummary(mPageInfo.page, mSuppId, search);
    }

    @Override
    public SuppPayPresent newP() {
        return new SuppPayPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_supp_pay;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefresh.setOnRefreshListener(() -> {
            refresh();
        });

        // Picking a supplier only updates the label and mSuppId. The new filter applies on the
        // next getData call, from a refresh or a load-more.
        mPopWindow = new SpinerPopWindow<>(context, null, (parent, view, position, id) -> {
            SupplierSetBean bean = mSuppList.get(position);
            tvSaleArea.setText(bean.supp_name);
            mSuppId = bean.supp_id;
            mPopWindow.dismiss();
        });

        // A row click opens SuppPayListActivity for that row's supplier, passing its id and name.
        mAdapter.setClickListener((bean, position, type) -> {
            Router.newIntent(context)
                .to(SuppPayListActivity.class)
                .putInt("suppId", bean.supp_id)
                .putString("suppName", bean.supp_name)
                .launch();
        });
    }

    @OnClick({R.id.toolbar_left, R.id.tv_sale_area, R.id.tvRefresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tvRefresh:
                refresh();
                break;
            case R.id.tv_sale_area:
                // The list is set each time the drop-down opens because mSuppList arrives later
                // through fillSupp, after the pop window was created with no list.
                mPopWindow.setList(mSuppList);
                mPopWindow.setWidth(tvSaleArea.getWidth());
                mPopWindow.showAsDropDown(tvSaleArea);
                break;
        }
    }

    /**
     * Page one replaces the adapter contents and later pages append. For example, with count 45
     * and pages of 20, the first reply gives 20 < 45 and loadMoreComplete. The third reply brings
     * the size to 45 >= 45, so loadMoreEnd stops further loading.
     */
    public void fillList(SuppPayBean.HejiBean heji, List<SuppPayBean.RowsBean> rows, int count) {
        tvNum.setText(heji.supp_zong);
        tvPrice.setText(heji.yingfu_zong);
        swipeRefresh.setRefreshing(false);
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(rows);
        } else {
            mAdapter.addData(rows);
        }

        if (mAdapter.getData().size() >= count) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // Advanced only after a successful reply, so the next getData asks for the following page.
        // A failed page is requested again.
        mPageInfo.nextPage();

    }

    public void fillFail() {
        swipeRefresh.setRefreshing(false);
        // Load-more is switched back on here because refresh turns it off before its request.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            getData();
        });
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Lets load-more fire even when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is off while the page counter is reset and page one is requested, so a scroll
        // can't ask for a later page at the same time.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    //sale area
    public List<SupplierSetBean> mSuppList;
    public SpinerPopWindow mPopWindow;

    public void fillSupp(List<SupplierSetBean> list) {
        mSuppList = list;
    }

    /**
     * Both handlers ignore the event's contents and simply reload from page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payOkRefresh(SuppPayDetailBean event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payOkRefresh(SuppPayListBean event) {
        refresh();
    }
}
