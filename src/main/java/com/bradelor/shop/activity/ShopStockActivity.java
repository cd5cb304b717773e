/*
 * Shows a paged list of shop stock rows, optionally narrowed to one customer picked from a search
 * dropdown. initData loads the first page with customer id -1. Pull-to-refresh, the refresh
 * button, a dropdown pick and the sticky RefreshEvent all go through refresh(), which rewinds
 * mPageInfo and queries again with the current mCustId. The presenter answers through showList or
 * getFailInfo, and load-more asks for the page the cursor points to with the same filter. Text
 * typed in the search box is sent to the presenter's shop lookup, and the matches come back
 * through showShopList to fill the dropdown.
 */
package com.bradelor.shop.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.deliveryorder.bean.RefreshEvent;
import com.bradelor.shop.adapter.ShopStockAdapter;
import com.bradelor.shop.bean.ShopBean;
import com.bradelor.shop.bean.ShopStockListBean;
import com.bradelor.shop.present.ShopStockPresent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopStockActivity extends XActivity<ShopStockPresent> {
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    public ShopStockAdapter mAdapter;
    /**
     * Shops from the last search. The dropdown's click position indexes into this list, so it must
     * match what mPopWindow is showing.
     */
    public List<ShopBean> mList;
    /**
     * Customer filter sent with every stock query. It is -1 when no shop is chosen, a picked
     * shop's id after a dropdown selection, and -100 after a search that matched no shop.
     */
    public int mCustId = -1;

    public SpinerPopWindow mPopWindow;
    /**
     * Page cursor shared by refresh, load-more and showList. showList advances it after each
     * response.
     */
    public PageInfo mPageInfo;

    @Override
    public int getLayoutId() {
        return R.layout.ac_shop_stock;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("门店库存列表");
        toolbar_left.setImageResource(R.drawable.back);

        mAdapter = new ShopStockAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.emptyview);
        mPageInfo = new PageInfo();
        getP().goodsCustomerStock(mPageInfo.page, -1);
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefreshLayout.setOnRefreshListener(this::refresh);

        etSearch.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box drops the filter and reloads only when a filter was set, so an
                // unfiltered list is not fetched again on every empty edit. After a no-match
                // search (mCustId -100), clearing the box also reloads.
                if (s.length() <= 0) {
                    if (mCustId != -1) {
                        mCustId = -1;
                        refresh();
                    }
                }

                // Runs on every edit, including an empty one. The matching shops arrive in
                // showShopList.
                getP().getShopList(s.toString());
            }
        });


        mPopWindow = new SpinerPopWindow<>(this, null, (parent, view, position, id) -> {
            // Picking a row filters the list by that shop's id from mList and reloads it from the
            // first page.
            mCustId = mList.get(position).id;
            refresh();

            mPopWindow.dismiss();
        });
        // A non-focusable popup leaves keyboard focus in etSearch, so the user can keep typing
        // while the dropdown is open.
        mPopWindow.setFocusable(false);

        mAdapter.setClickListener((bean, action, pos) -> {
            // Opens the per-shop stock screen. The boss and mobile values are joined into one
            // string, cust_id is parsed to an int, and from is always 1.
            Router.newIntent(context)
                    .to(ShopStockClientActivity.class)
                    .putString("name", bean.cust_name)
                    .putString("boss", bean.boss + bean.mobile)
                    .putInt("shop_id", StringUtils.toInt(bean.cust_id))
                    .putInt("from", 1)
                    .launch();
        });

    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Requests whatever page the cursor holds, with the filter that was in force at the last
        // refresh.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getP().goodsCustomerStock(mPageInfo.page, mCustId));
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is switched off before the cursor is rewound, so a scroll during the reload
        // cannot request a later page. getFailInfo switches it back on.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getP().goodsCustomerStock(mPageInfo.page, mCustId);
    }

    @NonNull
    @Override
    public ShopStockPresent newP() {
        return new ShopStockPresent();
    }

    @OnClick({R.id.iv_back, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_refresh:
                refresh();
                break;
        }
    }

    public void showShopList(List<ShopBean> list) {
        mList = list;
        // When no shop matches, the dropdown closes and the filter becomes -100 rather than -1, so
        // the clear-text branch above will reload.
        if (mList.size() <= 0) {
            mPopWindow.dismiss();
            mCustId = -100;
        } else {
            mPopWindow.setList(mList);
            mPopWindow.setWidth(etSearch.getWidth());
            mPopWindow.showAsDropDown(etSearch);
        }
    }

    public void showList(List<ShopStockListBean> beans) {
        swipeRefreshLayout.setRefreshing(false);

        // The first page replaces the rows, even when beans is null. Later pages append, but only
        // when they are non-null.
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(beans);
        } else if (beans != null) {
            mAdapter.addData(beans);
        }
        // A non-empty page lets auto load-more continue. An empty or null page ends it; for
        // example, if the third page returns 0 rows, no fourth page is requested.
        if (beans != null && beans.size() > 0)
            mAdapter.getLoadMoreModule().loadMoreComplete();
        else mAdapter.getLoadMoreModule().loadMoreEnd();

        // Advances even after an empty page. After refresh shows the first page, the next
        // load-more asks for the second.
        mPageInfo.nextPage();
    }

    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        swipeRefreshLayout.setRefreshing(false);
        // Re-enables load-more and shows the failed state, so the user can scroll again to retry
        // the same page, which has not advanced.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * The subscription is sticky so that a RefreshEvent posted while this screen is covered, such
     * as by ShopStockClientActivity.onDestroy, still triggers a reload. Removing the event
     * afterwards stops it from being delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void reFresh(RefreshEvent result) {
        refresh();
        EventBus.getDefault().removeStickyEvent(result);
    }
}
