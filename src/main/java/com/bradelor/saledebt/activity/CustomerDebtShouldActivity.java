/*
 * Lists receivable arrears by customer. The list can be filtered by sale area, channel and a
 * customer search, and shows totals, pull-to-refresh and paged load-more. initData asks for the
 * filter options, which fillRouteList stores, and for the first page. Filters are held in
 * mArea_id, mChannel_id and mShopId and take effect only when tv_ok or a pull-to-refresh calls
 * getData with the page reset. Typing in the search box requests matching shops, showShopList
 * shows them in the shared popup, and picking one sets mShopId. Tapping a row opens
 * CustomerDebtSCustActivity for that row's cust_id.
 */
package com.bradelor.saledebt.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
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
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.saledebt.adapter.CustomerDebtShouldAdapter;
import com.bradelor.saledebt.bean.CustomerDebtShouldBean;
import com.bradelor.saledebt.present.CustomerDebtShouldPresent;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.shop.bean.ShopBean;
import com.bradelor.yuncunhuo.SelSingleAreaDialog;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;

import java.util.List;

public class CustomerDebtShouldActivity extends XActivity<CustomerDebtShouldPresent> {
    @BindView(R.id.tv_sale_area)
    public TextView tvSaleArea;
    @BindView(R.id.tv_channel)
    public TextView tvChannel;
    @BindView(R.id.et_search)
    public EditText etSearch;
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

    /**
     * Both start at -1 and are sent unchanged until the user picks a channel or an area. Nothing
     * in this class sets them back to -1 afterwards.
     */
    public int mChannel_id = -1;
    public int mArea_id = -1;

    public PageInfo mPageInfo;
    public CustomerDebtShouldAdapter mAdapter;
    public SpinerPopWindow mPopWindow;
    /**
     * Tells the popup's item listener which list the clicked position indexes: 1 means listChannel
     * and 2 means mShopList. showPop sets it.
     */
    public int mPopType;
    public List<CustomerRouteBean.ChannelBean> listChannel;
    public List<ShopAreaBean> listArea;
    public List<ShopBean> mShopList;
    /**
     * -1 means no shop has been picked from the search popup. In that case getData sends the typed
     * text as the key; otherwise it sends an empty key together with this id.
     */
    public int mShopId = -1;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("客户应收欠款");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        mAdapter = new CustomerDebtShouldAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);

        mPageInfo = new PageInfo();

        // listChannel and listArea stay null until fillRouteList receives this response. The first
        // page is requested at the same time rather than after it.
        getP().getCustomerRoute();
        getData();
    }

    /**
     * Example: the user types "abc" and picks nothing, so the key is "abc" and the shop id is -1.
     * The user then picks a shop with id 7, so the key is "" and the shop id is 7.
     */
    public final void getData() {
        boolean isAdmin = SharedPref.getInstance(context).getString(ShareKey.IS_ADMIN, "")
                .equals("1");

        String key = "";
        if (mShopId == -1) {
            key = etSearch.getText().toString().trim();
        }

        getP().cashArrearsListManager(isAdmin ? 1 : 0, mArea_id, mChannel_id, "", "", -1,
                key, 1, mPageInfo.page, mShopId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_debt_should;
    }

    @Override
    public CustomerDebtShouldPresent newP() {
        return new CustomerDebtShouldPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefresh.setOnRefreshListener(() -> refresh());

        mAdapter.setClickListener((bean, position, subPosition) -> {
            Router.newIntent(context).to(CustomerDebtSCustActivity.class)
                    .putInt("id", bean.cust_id).launch();
        });

        // One popup serves both the channel list and the search results. Whichever list showPop
        // last passed to setList must match mPopType, or the position will index the wrong list.
        mPopWindow = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
            switch (mPopType) {
                case 1:
                    //渠道
                    CustomerRouteBean.ChannelBean channelBean = listChannel.get(position);
                    mChannel_id = channelBean.id;
                    tvChannel.setText(channelBean.channel_name);
                    break;
                case 2:
                    //模糊查询
                    ShopBean shopBean = mShopList.get(position);
                    mShopId = shopBean.id;
                    // setText fires afterTextChanged, which starts another shop search for the
                    // chosen name. mShopId is already set at that point, so getData will send the
                    // id.
                    etSearch.setText(shopBean.cust_name);
                    break;
            }

            mPopWindow.dismiss();
        });

        etSearch.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text starts a search and leaves an already chosen mShopId as it
                // is. Only an empty box clears the choice and hides the popup.
                if (s.length() > 0) {
                    getP().findShopList(s.toString());
                } else {
                    mShopId = -1;
                    if (mPopWindow != null) mPopWindow.dismiss();
                }
            }
        });
    }

    @OnClick({R.id.tv_sale_area, R.id.tv_channel, R.id.tool_back, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sale_area:
                // The area id arrives as a string and goes through StringUtils.toInt. Like the
                // channel, it only affects the list after tv_ok triggers a refresh.
                SelSingleAreaDialog.create(getSupportFragmentManager()).setAreaList(listArea)
                        .setIChooseResult(bean -> {
                            mArea_id = StringUtils.toInt(bean.id);
                            tvSaleArea.setText(bean.area_name);
                        }).show();
                break;
            case R.id.tv_channel:
                //渠道
                showPop(1, listChannel, tvChannel);
                break;
            case R.id.tool_back:
                finish();
                break;
            case R.id.tv_ok:
                refresh();
                break;
        }
    }

    /**
     * The popup is given the anchor's width so that the dropdown lines up under that view.
     */
    public final void showPop(int type, List list, View v) {
        mPopType = type;

        mPopWindow.setList(list);
        mPopWindow.setWidth(v.getWidth());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.showAsDropDown(v);
    }

    public void fillRouteList(List<CustomerRouteBean.ChannelBean> channel,
                              List<ShopAreaBean> list) {
        listChannel = channel;
        listArea = list;
    }

    /**
     * Unlike the single-customer screen, the totals come from heji and are read only on the first
     * page, and only when heji is non-null. Later pages leave them unchanged. The tvPreDeposit
     * view receives heji.cust_num. The paging and load-more handling below follows the same rules
     * as in CustomerDebtSCustActivity.
     */
    public void fillListInfo(CustomerDebtShouldBean bean) {
        swipeRefresh.setRefreshing(false);

        List<CustomerDebtShouldBean.RowsBean> rows = bean.rows;

        if (mPageInfo.isFirstPage()) {

            CustomerDebtShouldBean.HejiBean list = bean.heji;
            if (list != null) {
                //合计
                tvPreDeposit.setText(list.cust_num);
                tvPreGood.setText(list.qing_money);
                tvUn.setText(list.ori_qian_money);
                tvDebt.setText(list.qian_money);
                tvZero.setText(list.zero_money);
            }

            mAdapter.setList(rows);
        } else {
            if (rows != null) {
                mAdapter.addData(rows);
            }
        }

        if (rows != null && rows.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }

        mPageInfo.nextPage();
    }

    public void fillInfoFail() {
        swipeRefresh.setRefreshing(false);

        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    /**
     * A null or empty result leaves the popup as it was. With the popup non-focusable and
     * INPUT_METHOD_NEEDED set, the search box keeps focus and the keyboard while the results show
     * below it, so the user can keep typing.
     */
    public void showShopList(List<ShopBean> bean) {
        if (bean != null && bean.size() > 0) {
            mShopList = bean;

            mPopWindow.setFocusable(false);
            mPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            showPop(2, bean, etSearch);
        }
    }
}
