/*
 * Shows a paged list of loss or overflow stock bills, chosen by the "type" extra, filtered by
 * depot, status and the rest of a LossFilterBean. initData builds the adapter, requests the depots
 * and asks for the first page. fillStocks, fillList and fillFail are public so results can be
 * handed back to the views. Every filter change ends in refresh, which resets mPageInfo and
 * reloads from the first page, while the adapter's load-more module calls getData for later pages.
 * The current filter travels as JSON to the info and summary screens, and a posted BreakageOkBean
 * also reloads the list.
 */
package com.bradelor.cangku.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.cangku.BreakageDialogFragment;
import com.bradelor.cangku.adapter.BreakAgeListAdapter;
import com.bradelor.cangku.bean.BreakageListBean;
import com.bradelor.cangku.bean.BreakageOkBean;
import com.bradelor.cangku.bean.LossFilterBean;
import com.bradelor.cangku.present.BreakageListPresent;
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

public class BreakageListActivity extends XActivity<BreakageListPresent> {
    public BreakAgeListAdapter mAdapter;
    public LossFilterBean mFilterBean;
    public PageInfo mPageInfo;
    public SpinerPopWindow mPopWindow;
    public SpinerPopWindow popStatus;
    @BindView(R.id.tv_add_order)
    public TextView btn;
    /**
     * 1 selects loss bills and loss labels; any other value from the "type" extra selects overflow
     * labels. It is also forwarded to the detail, add, info and summary screens.
     */
    public int lossType = 1;
    public boolean showProductPrice = true;
    /**
     * Filled by fillStocks; the filter dialog's stock_pos is an index into this list.
     */
    public ArrayList<StockBean> stockList;
    public List<String> status;
    /**
     * Index into status that is sent as the status code with each request: 0 all, 1 pending, 2
     * approved, 3 voided.
     */
    public int mStatus;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_depot)
    public TextView tvDepot;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_title1)
    public TextView tvTitle1;
    @BindView(R.id.tv_title2)
    public TextView tvTitle2;
    @BindView(R.id.tv_title3)
    public TextView tvTitle3;
    @BindView(R.id.tv_total)
    public TextView tvTotal;

    @Override
    public BreakageListPresent newP() {
        return new BreakageListPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_breakage_list;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle bundle) {
        // Defaults to 1, so a launch without "type" behaves as the loss list.
        this.lossType = getIntent().getIntExtra("type", 1);
        this.toolbar_right.setImageResource(R.mipmap.ic_filter_white);
        this.mFilterBean = new LossFilterBean();
        if (this.lossType == 1) {
            this.btn.setText("添加报损单");
            this.toolbar_title.setText("报损列表");
        } else {
            this.btn.setText("添加报溢单");
            this.toolbar_title.setText("报溢列表");
            this.tvTitle1.setText("入库仓库/\n报溢时间");
            this.tvDepot.setHint("入库仓库");
        }
        this.toolbar_left.setImageResource(R.mipmap.toolbar_back);
        this.mAdapter = new BreakAgeListAdapter();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(this.mAdapter);
        this.mAdapter.setEmptyView(R.layout.view_empty_list);
        // Prices are shown only when the stored flag is exactly 1; a missing key reads 0 and hides
        // them.
        boolean showPrice = SharedPref.getInstance(getApplicationContext()).getInt("is_look_base_price", 0) == 1;
        this.showProductPrice = showPrice;
        this.mAdapter.setShowPrice(showPrice);
        // status must be filled before a tv_status tap builds popStatus from it.
        initStatus();
        // mPageInfo must exist before getData, which reads its page.
        this.mPageInfo = new PageInfo();
        // mPopWindow is built only in fillStocks, so until that runs a tap on tv_depot does
        // nothing.
        getP().getStocks();
        getData();
    }

    @Override
    public void initListener() {
        // Relies on mAdapter, which initData creates.
        initLoadMore();
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                BreakageListActivity.this.refresh();
            }
        });
        // A row tap opens the detail screen with the bill's loss_status and id plus the current
        // lossType; action and position are not used.
        this.mAdapter.setClickListener((breakageListBean, action, position) -> Router.newIntent(BreakageListActivity.this.context).to(BreakageDetailActivity.class).putInt("status", breakageListBean.loss_status).putInt("loss_type", BreakageListActivity.this.lossType).putInt("loss_id", breakageListBean.id).launch());
    }

    @OnClick({R.id.toolbar_left, R.id.tv_depot, R.id.tv_search, R.id.tv_info, R.id.tv_add_order, R.id.tv_summary, R.id.toolbar_right, R.id.tv_status})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_add_order:
                Router.newIntent(this.context).to(BreakageAddActivity.class).putInt("loss_type", this.lossType).launch();
                return;
            case R.id.toolbar_left:
                finish();
                return;
            case R.id.toolbar_right:
                // The callback replaces mFilterBean with the dialog's result. A stock_pos of -1
                // leaves tvDepot as it is; any other value indexes stockList to show that depot's
                // name. The list is then reloaded.
                BreakageDialogFragment.create(getSupportFragmentManager()).setSearch(this.mFilterBean).setDepotList(this.stockList).setChoseCallBack(lossFilterBean -> {
                    BreakageListActivity.this.mFilterBean = lossFilterBean;
                    int stockPos = lossFilterBean.stock_pos;
                    if (stockPos != -1) {
                        BreakageListActivity.this.tvDepot.setText((CharSequence) BreakageListActivity.this.stockList.get(stockPos).depot_name);
                    }
                    BreakageListActivity.this.refresh();
                }).show();
                return;
            case R.id.tv_depot:
                // Picking a depot here only updates mFilterBean and tvDepot; the list reloads when
                // tv_search is tapped.
                SpinerPopWindow spinerPopWindow = this.mPopWindow;
                if (spinerPopWindow != null) {
                    spinerPopWindow.setWidth(this.tvDepot.getWidth());
                    this.mPopWindow.showAsDropDown(this.tvDepot, 0, 0);
                    this.mPopWindow.bgAlpha(0.618f);
                    return;
                }
                return;
            case R.id.tv_status:
                // popStatus is created on the first tap and reused, with its width fixed from
                // tvStatus at that moment. Choosing an entry writes the position to both mStatus
                // and mFilterBean.status and reloads at once, unlike the depot picker.
                if (this.popStatus == null) {
                    SpinerPopWindow spinerPopWindow2 = new SpinerPopWindow(this.context, this.status, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                            BreakageListActivity.this.tvStatus.setText((CharSequence) BreakageListActivity.this.status.get(position));
                            BreakageListActivity.this.mStatus = position;
                            BreakageListActivity.this.mFilterBean.status = position;
                            BreakageListActivity.this.refresh();
                            BreakageListActivity.this.popStatus.dismiss();
                        }
                    });
                    this.popStatus = spinerPopWindow2;
                    spinerPopWindow2.setWidth(this.tvStatus.getWidth());
                }
                this.popStatus.showAsDropDown(this.tvStatus);
                return;
            case R.id.tv_info:
                // The info and summary screens both get the filter as Gson JSON plus the current
                // depot label text; BreakageOrderTotalActivity reads these same keys.
                Router.newIntent(this.context).to(BreakageActivity.class).putInt("type", this.lossType).putString("data", GsonFactory.getSingletonGson().toJson(this.mFilterBean)).putString("stock_name", this.tvDepot.getText().toString()).launch();
                return;
            case R.id.tv_search:
                refresh();
                return;
            case R.id.tv_summary:
                Router.newIntent(this.context).to(BreakageOrderTotalActivity.class).putInt("type", this.lossType).putString("data", GsonFactory.getSingletonGson().toJson(this.mFilterBean)).putString("stock_name", this.tvDepot.getText().toString()).launch();
                return;
            default:
                return;
        }
    }

    /**
     * Entry order matters because the chosen position is sent as the status code; for example,
     * picking the third entry sends 2.
     */
    public final void initStatus() {
        ArrayList arrayList = new ArrayList();
        this.status = arrayList;
        arrayList.add("全部");
        this.status.add("待审核");
        this.status.add("已审核");
        this.status.add("已作废");
    }

    public void fillStocks(final ArrayList<StockBean> stocks) {
        this.stockList = stocks;
        // The listener reads the captured stocks argument rather than stockList, so each
        // fillStocks call builds a new window bound to its own list.
        this.mPopWindow = new SpinerPopWindow(this, stocks, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null or empty list skips the filter update; the window is dismissed either
                // way.
                if (stocks != null && stocks.size() > 0) {
                    StockBean stockBean = stocks.get(position);
                    String depotId = stockBean.depot_id + "";
                    // Sets both the id used in requests and the position the filter dialog and its
                    // callback use to show the depot name again.
                    BreakageListActivity.this.mFilterBean.stockId = stockBean.depot_id;
                    BreakageListActivity.this.mFilterBean.stock_pos = position;
                    BreakageListActivity.this.tvDepot.setText(stockBean.depot_name);
                }
                BreakageListActivity.this.mPopWindow.dismiss();
            }
        });
    }

    /**
     * Auto load calls getData when the end of the list is reached, and stays on even when the
     * first page does not fill the screen.
     */
    public final void initLoadMore() {
        this.mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        this.mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> BreakageListActivity.this.getData());
        this.mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        this.mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is switched off while page one reloads, so a scroll cannot ask for a later
        // page against the reset counter.
        this.mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        this.mPageInfo.reset();
        getData();
    }

    public final void getData() {
        getP().depotBillLossList(this.mFilterBean, this.mPageInfo.page, this.lossType, this.mStatus);
    }

    /**
     * Re-enables the load-more that refresh turned off, then marks the load as failed.
     */
    public void fillFail() {
        this.swipeRefresh.setRefreshing(false);
        this.mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        this.mAdapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * Delivered on the main thread because refresh touches the adapter and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefresh(BreakageOkBean breakageOkBean) {
        refresh();
    }

    /**
     * total is shown in tvTotal only for the first page. page is handed to nextPage after every
     * response.
     */
    public void fillList(ArrayList<BreakageListBean> list, String total, int page) {
        this.swipeRefresh.setRefreshing(false);
        // On the first page the adapter content is replaced even when the list is empty, which
        // brings up the empty view set in initData. Later pages append and complete the load, and
        // an empty later page ends load-more.
        if (this.mPageInfo.isFirstPage()) {
            this.mAdapter.setNewInstance(list);
            this.tvTotal.setText("合计：" + total);
        } else if (list != null && list.size() > 0) {
            this.mAdapter.addData(list);
            this.mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            this.mAdapter.getLoadMoreModule().loadMoreEnd();
        }
        this.mPageInfo.nextPage(page);
    }
}
