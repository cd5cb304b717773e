/*
 * Screen listing overstock warnings, paged and filtered by depot, goods name and a sort toggle.
 * initData builds the adapter and page counter, then requests the first page and the depot list.
 * initListener must run after it, because it wires load-more and the depot drop-down onto that
 * adapter. Each reload goes through refresh, which resets the shared PageInfo before getData reads
 * it, and each response arrives in showList, which advances that counter for the next request.
 */
package com.bradelor.warning.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.warning.StockWarningAdapter;
import com.bradelor.warning.bean.StockWarningBean;
import com.bradelor.warning.present.OverStockWarningPresent;

import java.util.ArrayList;
import java.util.List;

public class OverStockWarningActivity extends XActivity<OverStockWarningPresent> {
    /**
     * Depot id sent with every request; stays -1 until a depot is picked from the drop-down.
     */
    public int mLineId = -1;
    /**
     * Depot choices; null until showDepotList stores them.
     */
    public ArrayList<StockBean> mLineList;
    public StockWarningAdapter mAdapter;
    public PageInfo mPageInfo;
    /**
     * Sort flag sent with the list request: 0 goes with the ascending icon, 1 with the descending
     * one.
     */
    public int mRank = 0;
    public SpinerPopWindow mPopWindow;

    @BindView(R.id.et_goods_name)
    public EditText etGoodsName;

    @BindView(R.id.ic_sort)
    public ImageView icSort;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_sel_stock)
    public TextView tvSelStock;

    @Override
    public int getLayoutId() {
        return R.layout.activity_over_stock_warning;
    }

    @Override
    public void initData(Bundle bundle) {
        this.toolbar_title.setText("积压预警");
        this.toolbar_left.setImageResource(R.mipmap.toolbar_back);
        this.mAdapter = new StockWarningAdapter();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.mAdapter);
        this.mAdapter.setEmptyView(R.layout.view_empty_list);
        this.mPageInfo = new PageInfo();
        // Requests the first page with the initial filters: depot -1, the current goods text and
        // rank 0.
        getData();
        getP().cangKuList("0", "1");
    }

    @Override
    public OverStockWarningPresent newP() {
        return new OverStockWarningPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();
        // Built with no list; click hands it the current depot list each time before showing it.
        this.mPopWindow = new SpinerPopWindow<>(this, null, (parent, view, position, id) -> {
            // Picking a depot updates the label and mLineId, then reloads from the first page with
            // the new filter.
            StockBean stockBean = this.mLineList.get(position);
            this.tvSelStock.setText(stockBean.depot_name);
            this.mLineId = stockBean.depot_id;
            refresh();
            this.mPopWindow.dismiss();
        });
    }

    @OnClick({R.id.toolbar_left, R.id.ll_sort, R.id.tv_sel_stock, R.id.tv_search})
    public void click(View view) {
        // The nested checks route the four bound views: search reloads with the current filters,
        // the sort row flips mRank and reloads, the depot label opens the drop-down, and back
        // finishes.
        int id = view.getId();
        if (id != R.id.tv_search) {
            if (id != R.id.tv_sel_stock) {
                if (id != R.id.ll_sort) {
                    if (id == R.id.toolbar_left) {
                        finish();
                        return;
                    }
                    return;
                }
                // Toggles the sort order sent with the list request
                if (this.mRank == 0) {
                    this.mRank = 1;
                    this.icSort.setImageResource(R.mipmap.st_sort_desc);
                } else {
                    this.mRank = 0;
                    this.icSort.setImageResource(R.mipmap.st_sort_asc);
                }
                refresh();
                return;
            }
            this.mPopWindow.setList(this.mLineList);
            // Width is matched to the label on every opening so the drop-down lines up under it.
            this.mPopWindow.setWidth(this.tvSelStock.getWidth());
            this.mPopWindow.showAsDropDown(this.tvSelStock);
            return;
        }
        refresh();
    }

    /**
     * Stores the list as given; the drop-down receives it on its next opening.
     */
    public void showDepotList(ArrayList<StockBean> depots) {
        this.mLineList = depots;
    }

    /**
     * totalCount is the total row count. Example: with totalCount = 25, 20 shown rows allow
     * another load and 25 rows end loading. The page counter advances after every response,
     * including the first.
     */
    public void showList(List<StockWarningBean.DataBean> list, int totalCount) {
        if (this.mPageInfo.isFirstPage()) {
            this.mAdapter.setList(list);
        } else {
            this.mAdapter.addData(list);
        }
        // Compares all rows now held, not this page's size, with the total, so a short last page
        // ends loading.
        if (this.mAdapter.getData().size() >= totalCount) {
            this.mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            this.mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        this.mPageInfo.nextPage();
    }

    @Override
    public void getFailInfo(NetError netError) {
        super.getFailInfo(netError);
        // refresh switches load-more off; a failure turns it back on and marks the load as failed
        // so it can be retried.
        this.mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        this.mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public final void initLoadMore() {
        this.mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Each load-more request fetches whichever page mPageInfo holds after the previous
        // response.
        this.mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        this.mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Lets load-more trigger even when the loaded rows do not fill the screen.
        this.mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Switched off before the page resets, so no load-more request starts while the first page
        // of the new query is being fetched.
        this.mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        this.mPageInfo.reset();
        getData();
    }

    public final void getData() {
        // The goods name is trimmed, so leading and trailing spaces are not sent.
        getP().customerWarningOverStockList(this.mPageInfo.page, this.mLineId, this.etGoodsName.getText().toString().trim(), this.mRank);
    }
}
