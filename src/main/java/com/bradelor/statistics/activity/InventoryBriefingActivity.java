/*
 * Shows a paged list of stock briefings, filtered by depot, brand, search keyword and sort order,
 * with two money totals for the current filter. Every filter change, button refresh or
 * pull-to-refresh goes through refresh(). It resets to page 1, captures the search text and asks
 * the presenter for that page. The presenter answers through setStockBriefingList or
 * getBriefingFail with the page it was asked for, and load-more asks for mPage, which each answer
 * moves one past the page received. Depot and brand choices come from lists the presenter delivers
 * through setStockList and setGoodsBrands, and tapping a row opens its detail screen once a depot
 * is chosen.
 */
package com.bradelor.statistics.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.IChooseResult;
import com.bradelor.goods.ISerachcallback;
import com.bradelor.goods.adapter.ChoseGoodsBrandsAdapter;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.statistics.adapter.InventoryBriefingAdapter;
import com.bradelor.statistics.bean.StockBriefing;
import com.bradelor.statistics.present.InventoryBriefingPresent;

import java.util.ArrayList;

/**
 * Implements the two dialog callbacks so the brand dialog can report back; only searchCallback
 * acts, and the chosen brand comes through the brand adapter's own click listener instead of
 * submitResult.
 */
public class InventoryBriefingActivity extends XActivity<InventoryBriefingPresent> implements IChooseResult, ISerachcallback {

    @BindView(R.id.tvStock)
    public TextView tvStock;
    @BindView(R.id.tvBrand)
    public TextView tvBrand;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.ivSort)
    public ImageView ivSort;
    @BindView(R.id.rcvList)
    public RecyclerView rcvList;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.tvTotalSaleMoney)
    public TextView tvTotalSaleMoney;
    @BindView(R.id.tvTotalMoney)
    public TextView tvTotalMoney;
    /**
     * Created on the first showStockSp call and reused after that.
     */
    public SpinerPopWindow spStock;

    /**
     * Filled by setStockList; the spinner's click handler indexes it by the tapped position, so it
     * must be the same list the spinner shows.
     */
    public ArrayList<StockBean> stockList;
    public ChoseOnlyDialog choseBrandDialog;
    public ChoseGoodsBrandsAdapter choseGoodsBrandsAdapter;
    /**
     * Null until a brand is picked, and passed to the presenter as it stands.
     */
    public String brandId;
    /**
     * Holds depot_id as a string; row taps are refused while it is empty, because the detail
     * screen needs it.
     */
    public String stockId;
    /**
     * Only ever "desc" or "asc", and ivSort's icon is switched in step with it.
     */
    public String order = "desc";
    // Search text captured by the last refresh, reused by load-more.
    private String mKeyword;
    /**
     * Next page to request: refresh sets it to 1, and setStockBriefingList sets it to the received
     * page plus one, so after page 1 arrives a load-more asks for page 2.
     */
    public int mPage = 1;
    public InventoryBriefingAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_inventory_briefing;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("库存简报");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new InventoryBriefingAdapter();
        rcvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);
        // Depot and brand lists are requested up front so the spinner and the brand dialog have
        // data; refresh then loads page 1.
        getP().getStockList();
        getP().getGoodsBrands();

        refresh();
    }

    @Override
    public void submitResult(int pos) {
    }

    @Override
    public InventoryBriefingPresent newP() {
        return new InventoryBriefingPresent();
    }

    @Override
    public void initListener() {
        swipe.setOnRefreshListener(() -> {
            refresh();
        });
        // Load-more reuses mKeyword from the last refresh, so text typed since then is not applied
        // until the next refresh.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            getStockBriefingList(mPage);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (TextUtils.isEmpty(stockId)) {
                showMsg("请选择仓库");
                return;
            }
            // Position indexes straight into the adapter's current data, which holds every page
            // appended so far.
            StockBriefing.StockList briefing = mAdapter.getData().get(position);
            Router.newIntent(context)
                    .to(InventoryBriefingInfoActivity.class)
                    .putString("id", briefing.id)
                    .putString("depot_id", stockId)
                    .launch();
        });
    }

    @OnClick({R.id.ivBack, R.id.tvStock, R.id.tvBrand, R.id.ivRefresh, R.id.llSort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivRefresh:
                refresh();
                break;
            case R.id.tvStock:
                showStockSp();
                break;
            case R.id.tvBrand:
                // A new dialog is built on each tap, but it shows the single
                // choseGoodsBrandsAdapter that setGoodsBrands creates and updates.
                choseBrandDialog = ChoseOnlyDialog.create(getSupportFragmentManager())
                        .setTitle("选择品牌")
                        .setType(2)
                        .setIChooseResult(this)
                        .setSearchCallBack(this)
                        .setBaseAdapter(choseGoodsBrandsAdapter);
                choseBrandDialog.show();
                break;
            case R.id.llSort:
                // Toggling the order reloads from page 1 so the whole list follows the new
                // direction.
                if (order.equals("desc")) {
                    order = "asc";
                    ivSort.setImageResource(R.mipmap.st_sort_asc);
                } else {
                    order = "desc";
                    ivSort.setImageResource(R.mipmap.st_sort_desc);
                }
                refresh();
                break;
        }
    }

    public final void showStockSp() {
        if (spStock == null) {
            // The click handler reads stockList at tap time, sets the depot filter and reloads
            // from page 1.
            spStock = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
                StockBean data = stockList.get(position);
                stockId = data.depot_id + "";
                tvStock.setText(data.depot_name);
                spStock.dismiss();

                refresh();
            });
            // Width is matched to tvStock only when the popup is first made.
            spStock.setWidth(tvStock.getWidth());
        }
        // The list is set again on every show, so the latest stockList from setStockList is
        // displayed.
        spStock.setList(stockList);
        spStock.showAsDropDown(tvStock);
    }

    public final void refresh() {
        mPage = 1;
        // The keyword is frozen here for this page 1 and every later load-more.
        mKeyword = etSearch.getText().toString().trim();
        // The loading dialog is shown only for page-1 loads; the page-1 branches of
        // setStockBriefingList and getBriefingFail dismiss it.
        showLoadingDialog();
        getStockBriefingList(mPage);
    }

    public final void getStockBriefingList(int page) {
        // brandId, stockId and order are read live, while the keyword comes from the last refresh.
        getP().getStockBriefingList(page, brandId, stockId, mKeyword, order);
    }

    public void setStockBriefingList(int page, StockBriefing result) {
        mPage = page + 1;
        // Page 1 replaces the list and both totals; any later page only appends rows.
        if (page == 1) {
            swipe.setRefreshing(false);
            dismissLoadingDialog();
            tvTotalMoney.setText(result.total_money);
            tvTotalSaleMoney.setText(result.total_sell);
            mAdapter.setNewInstance(result.list);
        } else {
            // A later page that is null or empty ends load-more; a non-empty one completes it so
            // the next scroll can ask for mPage.
            if (result != null && result.list != null && result.list.size() > 0) {
                mAdapter.addData(result.list);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    /**
     * On page 1 only the spinner and dialog are cleared and the old rows stay; on later pages
     * load-more is marked failed so it can be retried, and the message is toasted either way.
     */
    public void getBriefingFail(int page, String msg) {
        if (page == 1) {
            swipe.setRefreshing(false);
            dismissLoadingDialog();
        } else {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
        ToastUtils.showToast(msg);
    }

    public void setStockList(ArrayList<StockBean> beans) {
        stockList = beans;
    }

    @Override
    public void searchCallback(String keyword) {
        // Search text from the brand dialog requeries brands; the answer arrives in
        // setGoodsBrands, which refills the adapter the dialog is showing.
        getP().getGoodsBrands(keyword);
    }

    public void setGoodsBrands(ArrayList<GoodsBrand> brands) {
        // The adapter and its click listener are made once; later calls only replace its data.
        if (choseGoodsBrandsAdapter == null) {
            choseGoodsBrandsAdapter = new ChoseGoodsBrandsAdapter();
            choseGoodsBrandsAdapter.setOnItemClickListener((adapter, view, position) -> {
                GoodsBrand brand = (GoodsBrand) choseGoodsBrandsAdapter.getData().get(position);
                choseGoodsBrandsAdapter.setBrand(brand);
                tvBrand.setText(brand.brand_name);
                // Choosing a brand records brandId and reloads the list from page 1.
                brandId = brand.brand_id;

                // choseBrandDialog is assigned in onClick before the dialog shows, so it is set
                // whenever a brand in that dialog is tapped.
                choseBrandDialog.dismiss();
                refresh();
            });
        }
        choseGoodsBrandsAdapter.setList(brands);
    }
}
