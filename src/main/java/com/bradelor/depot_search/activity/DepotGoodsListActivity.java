/*
 * Shows a paged list of depot inbound or outbound records for one goods item, filtered by a search
 * bean passed in the intent extras. initData reads the extras, builds the adapter, then asks the
 * presenter for the depot list, the type list and the first page. The presenter answers through
 * depotList, showAllType, fillList and fillFail. The depot popup, the two-step time picker and the
 * screen dialog all write into the shared mSearchBean, and refresh resets paging and reloads from
 * it. Tapping a row opens a detail screen chosen by the row's bill type, and an event bus post of
 * DepotIOAddOkBean reloads the list.
 */
package com.bradelor.depot_search.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.buyer.activity.POReturnDetailActivity;
import com.bradelor.cangku.activity.BreakageDetailActivity;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.depot_search.ScreenDepotInDialog;
import com.bradelor.depot_search.adapter.DepotInAdapter;
import com.bradelor.depot_search.bean.DepotAllTypeBean;
import com.bradelor.depot_search.bean.DepotIOAddOkBean;
import com.bradelor.depot_search.bean.DepotIOBean;
import com.bradelor.depot_search.bean.SearchDepotBean;
import com.bradelor.depot_search.present.DepotGoodsListPresent;
import com.bradelor.transfer.activity.TransferDetailActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("SetTextI18n")
public class DepotGoodsListActivity extends XActivity<DepotGoodsListPresent> {

    public DepotInAdapter mAdapter;
    @BindView(R.id.tv_t_num)
    public TextView tvTNum;
    @BindView(R.id.tv_depot)
    public TextView tvDepot;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds every filter value that loadData sends. It is assigned only from the "search" extra or
     * by the screen dialog callback, and loadData reads its fields directly.
     */
    public SearchDepotBean mSearchBean;
    /**
     * Set by the depot popup and the screen dialog. Queries read the depot ids from mSearchBean,
     * not from this field.
     */
    public int mDepotId;//当前选中的库仓id
    public PageInfo mPageInfo;
    /**
     * mStartTime and mEndTime only build the time label. Queries use mSearchBean.start_time and
     * end_time.
     */
    public String mStartTime = "";
    public String mEndTime = "";
    public TimePickerView pvTime;
    /**
     * 0 means the next picker selection sets the start time, and 1 means it sets the end time.
     */
    public int mDialogType = 0;
    public SpinerPopWindow mPopWindow;
    public int goodsId;
    public ArrayList<StockBean> mDepotList;
    public List<DepotAllTypeBean> mAllTypeList;
    /**
     * 2 means inbound. getTypeStr and loadData treat any other value as outbound, while the depot
     * label checks for 1.
     */
    public int mType = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_deport_goods_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, which the rest of the code treats as
            // outbound.
            mType = bundle.getInt("type");
            // The "search" extra is a JSON string, parsed with the shared Gson instance into the
            // filter bean.
            mSearchBean = GsonFactory.getSingletonGson().fromJson(bundle.getString("search"), SearchDepotBean.class);
            goodsId = bundle.getInt("goods_id");
            tvTime.setText(mSearchBean.start_time + "\n" + mSearchBean.end_time);
            String keyWord = bundle.getString("name");
            // The "name" extra replaces any keyWord parsed from the JSON, and loadData sends it as
            // the keyword filter.
            mSearchBean.keyWord = keyWord;
            tvDepot.setText(mType == 1 ? mSearchBean.outStockName : mSearchBean.inStockName);
        }

        String typeStr = getTypeStr();
        tvDepot.setHint(typeStr + "库仓库");
        tvTime.setHint("起止时间");
        tvTNum.setText(typeStr + "货数量");
        toolbar_title.setText(typeStr + "库查询");
        toolbar_left.setImageResource(R.drawable.back);
        toolbar_right.setImageResource(R.drawable.filter);

        mAdapter = new DepotInAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view);
        // Must exist before loadData runs, because loadData reads mPageInfo.page.
        mPageInfo = new PageInfo();

        // Built before any click can call pvTime.show.
        initTimePicker();
        getP().getStockList();
        // The type list comes in an inbound or outbound form and arrives later through
        // showAllType. The screen dialog uses it.
        if (mType == 2) {
            getP().depotInAllType();
        } else {
            getP().depotOutAllType();
        }
        loadData();
    }

    public final String getTypeStr() {
        return mType == 2 ? "入" : "出";
    }

    @Override
    public DepotGoodsListPresent newP() {
        return new DepotGoodsListPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());
        // The popup's rows are set at each tv_depot click from mDepotList. A pick here updates the
        // filter and the label but does not reload; the search button does that.
        mPopWindow = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
            StockBean bean = mDepotList.get(position);
            mDepotId = bean.depot_id;
            tvDepot.setText(bean.depot_name);
            // Type 2 writes the inbound depot into mSearchBean; any other type writes the
            // outbound depot.
            switch (mType) {
                default:
                    mSearchBean.out_id = mDepotId;
                    mSearchBean.outStockName = bean.depot_name;
                    break;
                case 2:
                    mSearchBean.in_id = mDepotId;
                    mSearchBean.inStockName = bean.depot_name;
                    break;
            }
            mPopWindow.dismiss();
        });
        // Chooses the detail screen from bill_type. For example, "XD" and "XS" both open
        // BillOrderInfoActivity with order_type 0 and 1, and pass url_id as a string. Codes not
        // listed fall to DepotInOutDetailActivity along with mType.
        mAdapter.setClickListener((item, position, subPosition) -> {
            DepotIOBean.RowsBean bean = (DepotIOBean.RowsBean) item;
            switch (bean.bill_type) {
                case "CT":
                    Router.newIntent(context).to(POReturnDetailActivity.class)
                            .putInt("from", 100)
                            .putInt("id", bean.url_id)
                            .launch();
                    break;
                case "XD":
                    Router.newIntent(context).to(BillOrderInfoActivity.class)
                            .putInt("from", 2)
                            .putInt("order_type", 0)
                            .putString("order_id", bean.url_id + "")
                            .launch();
                    break;
                case "XS":
                    Router.newIntent(context).to(BillOrderInfoActivity.class)
                            .putInt("from", 2)
                            .putInt("order_type", 1)
                            .putString("order_id", bean.url_id + "")
                            .launch();
                    break;
                case "DB":
                    Router.newIntent(context).to(TransferDetailActivity.class)
                            .putInt("id", bean.url_id)
                            .launch();
                    break;
                case "BS":
                    Router.newIntent(context).to(BreakageDetailActivity.class)
                            .putInt("loss_id", bean.url_id)
                            .launch();
                    break;
                default:
                    Router.newIntent(context).to(DepotInOutDetailActivity.class)
                            .putInt("id", bean.url_id)
                            .putInt("type", mType)
                            .launch();
                    break;
            }
        });
    }

    @OnClick({R.id.tv_depot, R.id.tv_time, R.id.tv_search, R.id.back, R.id.iv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_depot:
                // mDepotList is filled asynchronously by depotList, so the popup shows whatever
                // has arrived by the time of the click.
                mPopWindow.setList(mDepotList);
                mPopWindow.setWidth(tvDepot.getWidth());
                mPopWindow.showAsDropDown(tvDepot);
                break;
            case R.id.tv_time:
                // Resetting to 0 makes the first pick set the start time. The picker callback then
                // reopens the picker for the end time.
                mDialogType = 0;
                pvTime.setDate(Calendar.getInstance());
                pvTime.show(view, true);
                break;
            case R.id.tv_search:
                refresh();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.iv_screen:
                // The callback replaces mSearchBean with the bean it returns, syncs the depot and
                // time labels, and reloads from page one.
                ScreenDepotInDialog.create(getSupportFragmentManager())
                        .setSearch(mSearchBean)//搜索条件
                        .setTypeList(mAllTypeList)//入库类型、出库类型
                        .setStocks(mDepotList)//出库，入库库仓
                        .setType(mType)//type:是出还是入 1/2
                        .setEnableSearch(false)
                        .setSearchCallBack(searchBean -> {
                            mSearchBean = searchBean;
                            // Any type other than 1 takes the inbound depot, matching initData's
                            // label rule.
                            if (mType != 1) {
                                mDepotId = searchBean.in_id;
                                tvDepot.setText(searchBean.inStockName);
                            } else {
                                mDepotId = searchBean.out_id;
                                tvDepot.setText(searchBean.outStockName);
                            }
                            mStartTime = searchBean.start_time;
                            mEndTime = searchBean.end_time;
                            tvTime.setText(mStartTime + "\n" + mEndTime);
                            refresh();
                        }).show();
                break;
        }
    }

    /**
     * Scrolling near the end calls loadData with the current page. It can fire even when the first
     * page does not fill the screen.
     */
    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadData);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    /**
     * Turns load-more off so scrolling does not request later pages while page one is being
     * reloaded. fillFail turns it back on.
     */
    public final void refresh() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        loadData();
    }

    /**
     * The direction argument is 2 for inbound and 1 for anything else. All other filters come from
     * mSearchBean.
     */
    public final void loadData() {
        getP().depotInOutList(goodsId, mType == 2 ? 2 : 1, mPageInfo.page,
                mSearchBean.out_id, mSearchBean.in_id, mSearchBean.inout_type,
                mSearchBean.keyWord, mSearchBean.start_time, mSearchBean.end_time);
    }

    /**
     * A first page replaces the rows, and a later page appends them when the list is non-null. The
     * page counter advances after each fill, so the next loadData asks for the following page.
     * Example: with 20 rows per page and totalCount 25, page one gives 20 < 25, so
     * loadMoreComplete runs; page two gives 25 >= 25, so loadMoreEnd stops further loading.
     */
    public void fillList(List<MultipleItemEntity> list, int totalCount) {
        swipeRefreshLayout.setRefreshing(false);
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(list);
        } else {
            if (list != null) {
                mAdapter.addData(list);
            }
        }
        if (mAdapter.getData().size() >= totalCount) {
            //数据全部加载完毕
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            //成功获取更多数据
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mPageInfo.nextPage();
    }

    /**
     * The page is not advanced on failure, so a retry asks for the same page again.
     */
    public void fillFail() {
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public void depotList(ArrayList<StockBean> list) {
        this.mDepotList = list;
    }

    public void showAllType(List<DepotAllTypeBean> allTypeList) {
        this.mAllTypeList = allTypeList;
    }

    /**
     * The selectable range starts in 1970 with no upper bound, and the picker opens on today.
     */
    public final void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are 0-based, so this is 1 January 1970.
        startDate.set(1970, 0, 1);
        pvTime = new PickerUtils().setStartDate(startDate)
                .setEndDate(null)
                .setSelectDate(Calendar.getInstance())
                .showBottom(true).
                initTimePicker(context, (date, time, v) -> {
                    // The first selection stores the start time, then reopens the picker on tvTime
                    // for the end time. The second selection stores the end time and leaves
                    // mDialogType at 1 until the next tv_time click.
                    if (mDialogType == 0) {
                        mStartTime = time;
                        mSearchBean.start_time = time;
                        mDialogType = 1;
                        pvTime.show(tvTime, true);
                    } else if (mDialogType == 1) {
                        mEndTime = time;
                        mSearchBean.end_time = time;
                    }
                    // After the first pick the label shows the start time followed by "~" and the
                    // old end time, which may be empty.
                    tvTime.setText(mStartTime + "~\n" + mEndTime);
                });
    }

    /**
     * Runs on the main thread, so refresh can touch the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRefresh(DepotIOAddOkBean bean) {
        refresh();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
