/*
 * Shows a paged, sortable customer account summary with four totals and a list, filtered by sale
 * area, channel and a shop picked through a search box. Each query goes through getData, which
 * sends the current page, filters and sort order to the presenter. The presenter answers through
 * fillRouteList, fillListInfo, fillInfoFail and showShopList. Filter picks only change the ids
 * held in fields. They take effect on the next refresh, whether it comes from the refresh button,
 * the sort toggle or a pull-to-refresh. refresh resets the page so the reply replaces the list,
 * while load-more keeps the page and appends.
 */
package com.bradelor.summary.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.shop.bean.ShopBean;
import com.bradelor.summary.CustomerAccountsAdapter;
import com.bradelor.summary.bean.CustomerAccountsBean;
import com.bradelor.summary.present.CustomerAccountsPresent;
import com.bradelor.yuncunhuo.SelSingleAreaDialog;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;

import java.util.List;

public class CustomerAccountsActivity extends XActivity<CustomerAccountsPresent> {

    @BindView(R.id.tv_sale_area)
    public TextView tvSaleArea;
    @BindView(R.id.tv_channel)
    public TextView tvChannel;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_debt)
    public ImageView ivDebt;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_pre_deposit)
    public TextView tvPreDeposit;
    @BindView(R.id.tv_pre_good)
    public TextView tvPreGood;
    @BindView(R.id.tv_un)
    public TextView tvUn;
    @BindView(R.id.tv_debt)
    public TextView tvDebt;


    /**
     * Selects which list the shared popup's click handler indexes: 1 for listChannel, 2 for
     * mShopList; showPop sets it before each show.
     */
    public int mPopType;
    public SpinerPopWindow mPopWindow;

    public List<CustomerRouteBean.ChannelBean> listChannel;//渠道
    public List<ShopAreaBean> listArea;//销售区域
    public List<ShopBean> mShopList;
    public CustomerAccountsAdapter mAdapter;
    public PageInfo mPageInfo;
    /**
     * The ids start at -1 until a pick is made. mShopId goes back to -1 when the search box is
     * cleared and becomes -100 when a search returns no shops. Each value is sent as is with the
     * next query.
     */
    public int mChannel_id = -1;
    public int mArea_id = -1;
    public int mShopId = -1;
    /**
     * Flipped by the debt header click, which also swaps the arrow icon and refreshes.
     */
    public boolean mIsUp = false;//排序

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_accounts;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("客户账目汇总");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        mAdapter = new CustomerAccountsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);

        mPageInfo = new PageInfo();

        // fillRouteList fills the lists used by the channel popup and area dialog; the first page
        // is requested at once without waiting for them.
        getP().getCustomerRoute();
        getData();
    }


    public final void getData(){
        // false sends "desc" and true sends "asc", so the default order is descending.
        String order = mIsUp ? "asc" : "desc";
        // The keyword argument is always the empty string; the shop filter travels in mShopId
        // instead.
        getP().summaryCustomerAccount(mPageInfo.page, mArea_id, "", mShopId, mChannel_id, order);
    }

    @Override
    public CustomerAccountsPresent newP() {
        return new CustomerAccountsPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefresh.setOnRefreshListener(this::refresh);

        // One popup serves both the channel list and the shop search results. It is built with no
        // list, so showPop must set the list that matches mPopType, or position would index a
        // different list than the one shown.
        mPopWindow = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
            switch (mPopType) {
                case 1:
                    CustomerRouteBean.ChannelBean bean = listChannel.get(position);
                    mChannel_id = bean.id;
                    tvChannel.setText(bean.channel_name);
                    break;
                case 2:
                    ShopBean shopBean = mShopList.get(position);
                    mShopId = shopBean.id;
                    etSearch.setText(shopBean.cust_name);
                    break;
            }
            // A pick only stores the id and label; nothing is requested until a refresh.
            mPopWindow.dismiss();
        });


        etSearch.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each non-empty edit asks the presenter for matching shops, whose reply arrives
                // in showShopList. Clearing the box drops the shop filter and closes any open
                // popup.
                if (s.length() > 0) {
                    getP().findShopList(s.toString());
                } else {
                    mShopId = -1;
                    if (mPopWindow != null) {
                        mPopWindow.dismiss();
                    }
                }

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_sale_area, R.id.tv_channel, R.id.tv_refresh, R.id.ll_debt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sale_area:
                SelSingleAreaDialog.create(getSupportFragmentManager())
                        .setAreaList(listArea)
                        .setIChooseResult(bean -> {
                            // The area id arrives as a string and is converted to int for the
                            // query.
                            mArea_id = StringUtils.toInt(bean.id);
                            tvSaleArea.setText(bean.area_name);
                        })
                        .show();
                break;

            case R.id.tv_channel:
                showPop(1, listChannel, tvChannel);
                break;

            case R.id.tv_refresh:
                refresh();
                break;

            case R.id.ll_debt:
                // Each tap flips the order and refreshes at once, e.g. from the default desc to
                // asc, then back to desc.
                mIsUp = !mIsUp;
                ivDebt.setImageResource(mIsUp?R.mipmap.st_sort_asc:R.mipmap.st_sort_desc);
                refresh();
                break;
        }
    }


    //显示popwindow
    public final void showPop(int type, List list, View view) {
        // The width follows the anchor view so the dropdown lines up with it.
        mPopType = type;
        mPopWindow.setList(list);
        mPopWindow.setWidth(view.getWidth());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.showAsDropDown(view);
    }


    public void fillRouteList(List<CustomerRouteBean.ChannelBean> listChannel, List<ShopAreaBean> listArea) {
        this.listChannel = listChannel;
        this.listArea = listArea;
    }

    public void fillListInfo(CustomerAccountsBean data) {
        // Stops the pull-to-refresh spinner for both refresh and load-more replies.
        swipeRefresh.setRefreshing(false);

        CustomerAccountsBean.ZongBean zong = data.zong;
        // Totals are overwritten only when present, so a reply without them keeps the previous
        // figures.
        if (zong != null) {
            tvPreDeposit.setText(zong.deposit);
            tvPreGood.setText(zong.goods);
            tvUn.setText(zong.paid);
            tvDebt.setText(zong.arrears);
        }

        List<CustomerAccountsBean.ListBean> list = data.list;
        // Page one replaces the list; later pages append, and a null later page is skipped.
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(list);
        } else {
            if (list != null) {
                mAdapter.addData(list);
            }
        }
        // An empty or missing page tells the load-more footer there is no more data. Any rows mark
        // the load done so scrolling can fetch again.
        if (list != null && list.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
        // The page advances after every successful reply, even an empty one, so the next load-more
        // asks for the following page.
        mPageInfo.nextPage();
    }

    public void fillInfoFail() {
        swipeRefresh.setRefreshing(false);
        // Load-more is turned back on here because refresh turns it off; loadMoreFail puts the
        // footer in its failed state.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public final void initLoadMore() {
        CustomLoadMoreView adapter = new CustomLoadMoreView();
        mAdapter.getLoadMoreModule().setLoadMoreView(adapter);
        // Reaching the footer calls getData with the current page, which fillListInfo has already
        // advanced.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            getData();
        });
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more may fire even when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is off while page one reloads so a scroll cannot request a later page at the
        // same time; fillInfoFail turns it back on.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    public void showShopList(List<ShopBean> list) {
        if (list != null && list.size() > 0) {
            mShopList = list;
            // A non-focusable popup with the input method needed keeps focus and the keyboard on
            // the search box while results show. These settings stay on the shared popup when it
            // is later used for channels.
            mPopWindow.setFocusable(false);
            mPopWindow.setInputMethodMode(SpinerPopWindow.INPUT_METHOD_NEEDED);
            showPop(2, list, etSearch);
        } else {
            // With no match, mShopId stays at -100, and that value is sent with the next query
            // instead of -1.
            mShopId = -100;
        }

    }
}
