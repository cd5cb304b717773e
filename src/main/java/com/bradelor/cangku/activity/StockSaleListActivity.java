/*
 * Shows a paged list of warehouse direct-sale orders, filtered by keyword, date range, stock id
 * and user id. The filters are set in ScreenStockSaleDialog, whose result arrives in callback(),
 * which stores them and reloads page 1. Every request in getStockSaleList sends all five current
 * values. Results return through initSaleList or getSaleListFail, where act 1 is a fresh first
 * page and other acts append. The add button clears cart 2, asks for a shop and opens SaleActivity
 * for a new order.
 */
package com.bradelor.cangku.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.cangku.ChoseShopDialog;
import com.bradelor.cangku.IChoseShopCallBack;
import com.bradelor.cangku.IScreenStockSaleCallBack;
import com.bradelor.cangku.ScreenStockSaleDialog;
import com.bradelor.cangku.adapter.StockSaleListAdapter;
import com.bradelor.cangku.bean.SaleListBean;
import com.bradelor.cangku.present.StockSaleListPresent;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.prize.bean.BaseBean;
import com.bradelor.sale.activity.SaleActivity;
import com.bradelor.shop.bean.ShopBean;

/**
 * 仓库直销
 */
public class StockSaleListActivity extends XActivity<StockSaleListPresent> implements IScreenStockSaleCallBack {
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.rcv_list)
    public RecyclerView rcvList;
    @BindView(R.id.btn)
    public Button btnAdd;

    public StockSaleListAdapter mAdapter;
    /**
     * The next page to request. initSaleList sets it to act + 1, so loading page 1 leaves 2, and a
     * failed load leaves it unchanged.
     */
    public int mPage;
    /**
     * The filters start as null and 0 and are sent that way until the filter dialog returns. Only
     * callback changes them.
     */
    public String startTime;
    public String endTime;
    public String keyword;
    public int stockId;
    public int userId;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("仓库直销");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_right.setImageResource(R.mipmap.ic_filter_white);

        btnAdd.setText("添加仓库直销单");

        mAdapter = new StockSaleListAdapter();
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        rcvList.setAdapter(mAdapter);

        mPage = 1;
        getStockSaleList(1);
    }

    @Override
    public StockSaleListPresent newP() {
        return new StockSaleListPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock_sale_list;
    }

    @Override
    public void initListener() {
        swipe.setOnRefreshListener(() -> {
            mPage = 1;
            getStockSaleList(1);
        });
        // Load-more passes mPage as act, and initSaleList treats any act other than 1 as an
        // appended page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getStockSaleList(mPage));
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row id goes in as a string under "order_id", with fixed order_type 1, is_stock 1
            // and from 2.
            Router.newIntent(context)
                    .to(BillOrderInfoActivity.class)
                    .putString("order_id", "" + mAdapter.getItem(position).id)
                    .putInt("order_type", 1)
                    .putInt("is_stock", 1)
                    .putInt("from", 2)
                    .launch();
        });
    }

    public void getStockSaleList(int act) {
        getP().getStockSaleList(act, keyword, startTime, endTime, stockId, userId);
    }

    @OnClick({R.id.fl_finish, R.id.fl_print, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_finish:
                finish();
                break;
            case R.id.fl_print:
                // The fl_print area opens the filter dialog filled with the current filters, and
                // the result comes back to this activity through callback.
                ScreenStockSaleDialog.create(getSupportFragmentManager())
                        .setKeyword(keyword)
                        .setStartTime(startTime)
                        .setEndTime(endTime)
                        .setStockId(stockId)
                        .setUserId(userId)
                        .setCallBack(this)
                        .show();
                break;
            case R.id.btn:
                // Cart 2 is cleared before a shop is chosen. SaleActivity then opens as a first
                // add for that shop, with an empty bill id and order id 0.
                GoodUnitUtil.clearShopCar(2);
                ChoseShopDialog.create(getSupportFragmentManager())
                        .setCallBack(new IChoseShopCallBack() {
                            @Override
                            public void callback(ShopBean bean) {
                                Router.newIntent(context)
                                        .to(SaleActivity.class)
                                        .putInt("shop_id", bean.id)
                                        .putString("bill_id", "")
                                        .putInt("order_id", 0)
                                        .putBoolean("is_first_add", true)
                                        .putInt("order_type", 2)
                                        .putString("shop_name", bean.cust_name)
                                        .launch();

                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * act 1 replaces the list with data.rows, or leaves it unchanged when data is null. Later acts
     * append a non-empty page and mark load-more complete, and otherwise end it. Example: act 3
     * with no rows calls loadMoreEnd and sets mPage to 4.
     */
    public void initSaleList(int act, BaseBean<SaleListBean> data) {
        mPage = act + 1;
        if (act == 1) {
            swipe.setRefreshing(false);
            dismissLoadingDialog();//下拉 关闭dialog

            if (data != null) {
                mAdapter.setNewInstance(data.rows);
            }
        } else {
            if (data != null && data.rows != null && data.rows.size() > 0) {
                mAdapter.addData(data.rows);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    /**
     * mPage is kept, so the next load-more retries the same page. For act 1 it only stops the
     * spinner and the loading dialog.
     */
    public void getSaleListFail(int act, String msg) {
        if (act == 1) {
            swipe.setRefreshing(false);
            dismissLoadingDialog();//下拉 关闭dialog
        } else {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
        ToastUtils.showToast(msg);
    }

    /**
     * Stores all five values from the dialog, empty ones included, and reloads from page 1 so
     * appended pages never mix old and new filters.
     */
    @Override
    public void callback(String startDate, String endDate, String keyword, int stock_id, int user_id) {
        startTime = startDate;
        endTime = endDate;
        this.keyword = keyword;
        stockId = stock_id;
        userId = user_id;

        mPage = 1;
        getStockSaleList(1);
    }
}
