/*
 * Shows a paged, filterable list of bill rows loaded through BreakagePresent, in one of two modes
 * chosen by the type extra. initData reads the intent, sets up the adapter and page state, then
 * asks the presenter for the depot list and page one. The presenter answers through fillStocks,
 * fillList or fillFail. mFilterBean and mPageInfo are shared state: the depot popup, the filter
 * dialog and the search box edit the filter, refresh resets the page, and getData sends both to
 * the presenter. Swipe-to-refresh, search, the dialog's callback and any posted BreakageOkBean
 * event all go through refresh, while reaching the list's end calls getData for the next page.
 */
package com.bradelor.cangku.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.cangku.BreakageDialogFragment;
import com.bradelor.cangku.adapter.BreakAgeAdapter;
import com.bradelor.cangku.bean.BreakageBean;
import com.bradelor.cangku.bean.BreakageOkBean;
import com.bradelor.cangku.bean.LossFilterBean;
import com.bradelor.cangku.present.BreakagePresent;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BreakageActivity extends XActivity<BreakagePresent> {
    @BindView(R.id.et_input)
    public EditText etInput;
    /**
     * Tracks the next page to request; refresh resets it and each successful load advances it.
     */
    public PageInfo mPageInfo;
    /**
     * Created only when fillStocks runs, so it stays null until the presenter has returned the
     * depot list.
     */
    public SpinerPopWindow mPopWindow;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_depot)
    public TextView tvDepot;
    @BindView(R.id.tv_title1)
    public TextView tvTitle1;
    @BindView(R.id.tv_title2)
    public TextView tvTitle2;
    @BindView(R.id.tv_title3)
    public TextView tvTitle3;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.tv_add_order)
    public TextView btn;
    /**
     * Depot list from the presenter; the index kept in the filter's stock_pos points into this
     * list.
     */
    public ArrayList<StockBean> stockList;
    public boolean showProductPrice = true;
    public LossFilterBean mFilterBean;
    public BreakAgeAdapter mAdapter;
    /**
     * 1 selects the default texts; any other value from the type extra selects the alternate
     * labels and is passed to the presenter and to the screens opened from here.
     */
    public int lossType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_breakage;
    }

    @Override
    public void initData(Bundle bundle) {
        // The extras read here (type, data, stock_name) match the ones the summary button sends,
        // so a screen opened that way starts with the same mode, filter and depot label.
        this.lossType = getIntent().getIntExtra("type", 1);
        this.toolbar_right.setImageResource(R.mipmap.ic_filter_white);
        // The filter arrives as JSON in the data extra and is used for every later request and
        // dialog.
        this.mFilterBean = GsonFactory.getSingletonGson().fromJson(getIntent().getStringExtra("data"), LossFilterBean.class);
        String stockName = getIntent().getStringExtra("stock_name");
        // When no depot name is passed, the label shows a fixed default text.
        if (TextUtils.isEmpty(stockName)) {
            stockName = "全部仓库";
        }
        this.tvDepot.setText(stockName);
        if (this.lossType == 1) {
            this.btn.setText("添加报损单");
            this.toolbar_title.setText("报损明细");
        } else {
            this.btn.setText("添加报溢单");
            this.toolbar_title.setText("报溢明细");
            this.tvTitle1.setText("入库仓库/\n报溢时间");
            this.tvTitle2.setText("报溢商品");
            this.tvTitle3.setText("报溢数量/金额");
            this.tvDepot.setHint("入库仓库");
        }
        this.toolbar_left.setImageResource(R.mipmap.toolbar_back);
        this.mAdapter = new BreakAgeAdapter();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(this.mAdapter);
        this.mAdapter.setEmptyView(R.layout.view_empty_list);
        // Prices are shown only when the stored is_look_base_price preference is exactly 1; a
        // missing value reads as 0 and hides them.
        this.showProductPrice = SharedPref.getInstance(getApplicationContext()).getInt("is_look_base_price", 0) == 1;
        this.mAdapter.setShowPrice(this.showProductPrice);
        this.mPageInfo = new PageInfo();
        // The depot list and page one are requested together; the depot popup is built later, in
        // fillStocks, once the list arrives.
        getP().getStocks();
        getData();
    }

    @Override
    public BreakagePresent newP() {
        return new BreakagePresent();
    }

    @Override
    public void initListener() {
        initLoadMore();
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                BreakageActivity.this.refresh();
            }
        });
        this.mAdapter.setClickListener(new BreakAgeAdapter.ClickListener() {
            @Override
            public final void OnItemClick(BreakageBean.RowsBean rowsBean, int type, int position) {
                // Opens the detail screen with the row's status and id and this screen's mode.
                Router.newIntent(BreakageActivity.this.context).to(BreakageDetailActivity.class).putInt("status", rowsBean.loss_status).putInt("loss_type", BreakageActivity.this.lossType).putInt("loss_id", rowsBean.loss_id).launch();
            }
        });
    }

    @OnClick({R.id.toolbar_left, R.id.tv_depot, R.id.tv_search, R.id.tv_add_order, R.id.tv_summary, R.id.toolbar_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_add_order:
                Router.newIntent(this.context).to(BreakageAddActivity.class).putInt("loss_type", this.lossType).launch();
                return;
            case R.id.tv_search:
                refresh();
                return;
            case R.id.toolbar_right:
                // Copies the current search text into the filter first, so the dialog shows what
                // is typed now rather than the value from the last search.
                this.mFilterBean.keyword = this.etInput.getText().toString().trim();
                BreakageDialogFragment.create(getSupportFragmentManager()).setSearch(this.mFilterBean).setDepotList(this.stockList).setChoseCallBack(new BreakageDialogFragment.IChoseCallBack() {
                    @Override
                    public final void condition(LossFilterBean lossFilterBean) {
                        BreakageActivity.this.onFilterChosen(lossFilterBean);
                    }
                }).show();
                return;
            case R.id.toolbar_left:
                finish();
                return;
            case R.id.tv_depot:
                SpinerPopWindow spinerPopWindow = this.mPopWindow;
                // Before fillStocks has run there is no popup, so tapping the depot label does
                // nothing.
                if (spinerPopWindow != null) {
                    spinerPopWindow.setWidth(this.tvDepot.getWidth());
                    this.mPopWindow.showAsDropDown(this.tvDepot, 0, 0);
                    this.mPopWindow.bgAlpha(0.618f);
                    return;
                }
                return;
            case R.id.tv_summary:
                // Passes the mode, the current filter as JSON and the depot label text under the
                // same keys initData reads.
                Router.newIntent(this.context).to(BreakageOrderTotalActivity.class).putInt("type", this.lossType).putString("data", GsonFactory.getSingletonGson().toJson(this.mFilterBean)).putString("stock_name", this.tvDepot.getText().toString()).launch();
                return;
            default:
                return;
        }
    }

    /**
     * Adopts the dialog's filter as a whole, mirrors its keyword into the search box, and reloads
     * from page one.
     */
    private void onFilterChosen(LossFilterBean lossFilterBean) {
        this.mFilterBean = lossFilterBean;
        this.etInput.setText(lossFilterBean.keyword);
        int stockPos = lossFilterBean.stock_pos;
        // A stock_pos of -1 means no depot is picked, so the label is left unchanged.
        if (stockPos != -1) {
            this.tvDepot.setText(this.stockList.get(stockPos).depot_name);
        }
        refresh();
    }

    /**
     * Called by the presenter with the depot list; a row picked in the popup is handled by
     * onStockSelected with that same list.
     */
    public void fillStocks(final ArrayList<StockBean> stocks) {
        this.stockList = stocks;
        this.mPopWindow = new SpinerPopWindow(this, stocks, new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView parent, View view, int position, long id) {
                BreakageActivity.this.onStockSelected(stocks, position);
            }
        });
    }

    /**
     * Only updates the filter and the label; the list is not reloaded until search, swipe or the
     * dialog calls refresh. With a null or empty list nothing is updated, but the popup is still
     * dismissed.
     */
    private void onStockSelected(ArrayList<StockBean> stocks, int position) {
        if (stocks != null && stocks.size() > 0) {
            StockBean stockBean = stocks.get(position);
            new StringBuilder().append(stockBean.depot_id).append("");
            this.mFilterBean.stockId = stockBean.depot_id;
            this.mFilterBean.stock_pos = position;
            this.tvDepot.setText(stockBean.depot_name);
        }
        this.mPopWindow.dismiss();
    }

    /**
     * Load-more fires on its own at the list's end, even when page one does not fill the screen,
     * and each trigger requests mPageInfo's current page.
     */
    public final void initLoadMore() {
        this.mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        this.mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore() {
                BreakageActivity.this.getData();
            }
        });
        this.mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        this.mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    /**
     * Load-more is turned off while page one reloads, so a scroll cannot ask for a stale next page
     * during the refresh. The keyword is read again from the box so that newly typed text takes
     * effect.
     */
    public final void refresh() {
        this.mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        this.mPageInfo.reset();
        this.mFilterBean.keyword = this.etInput.getText().toString().trim();
        getData();
    }

    public final void getData() {
        getP().depotBillLossList(this.mFilterBean, this.mPageInfo.page, this.lossType);
    }

    /**
     * Here total is the total row count reported for the query, and moneyTotal is the total shown in
     * tvTotal.
     */
    public void fillList(List<BreakageBean.RowsBean> list, int total, String moneyTotal, String goodsTotal) {
        // Page one replaces the list and updates the total text, while later pages append and a
        // null later page adds nothing. Example: with total 25, 20 rows after page one gives
        // loadMoreComplete; after page two adds 5 rows the count reaches 25, and loadMoreEnd stops
        // further requests.
        this.swipeRefresh.setRefreshing(false);
        if (this.mPageInfo.isFirstPage()) {
            this.mAdapter.setList(list);
            this.tvTotal.setText("合计：" + moneyTotal);
        } else if (list != null) {
            this.mAdapter.addData(list);
        }
        if (this.mAdapter.getData().size() >= total) {
            this.mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            this.mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The counter advances after every successful response, page one included, so the next
        // getData asks for the following page.
        this.mPageInfo.nextPage();
    }

    /**
     * A failure on page one resets the total text to zero. In every case load-more is turned back
     * on and marked failed so the user can retry the same page, because mPageInfo was not
     * advanced.
     */
    public void fillFail() {
        if (this.mPageInfo.isFirstPage()) {
            this.tvTotal.setText("合计：0");
        }
        this.swipeRefresh.setRefreshing(false);
        this.mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        this.mAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * useEventBus returns true, so this runs on the main thread for any posted BreakageOkBean and
     * reloads the list from page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefresh(BreakageOkBean breakageOkBean) {
        refresh();
    }
}
