/*
 * Shows a paged list of goods moved into a depot (type 2) or out of one (any other type), filtered
 * by depot, time range and a filter dialog. initData sets the default date range and the search
 * state, then asks the presenter for the depot list and the type list; depotList stores the
 * depots, picks a default and starts the first loadData. Every query reads the shared mSearchBean,
 * which the depot popup, the time picker and the filter dialog each rewrite. refresh resets paging
 * and reloads, and fillList or fillFail take each page's outcome.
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

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.depot_search.ScreenDepotInDialog;
import com.bradelor.depot_search.adapter.DepotGoodsAdapter;
import com.bradelor.depot_search.bean.DepotAllTypeBean;
import com.bradelor.depot_search.bean.DepotIOAddOkBean;
import com.bradelor.depot_search.bean.SearchDepotBean;
import com.bradelor.depot_search.bean.StockGoodsBean;
import com.bradelor.depot_search.present.DepotInOutPresent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 出入库查询
 */
@SuppressLint("SetTextI18n")
public class DepotInOutActivity extends XActivity<DepotInOutPresent> {

    @BindView(R.id.tv_t_num)
    public TextView tvTNum;
    @BindView(R.id.tv_depot)
    public TextView tvDepot;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds one picker that serves for both the start and the end date; mDialogType tells the
     * callback which one is being picked.
     */
    public TimePickerView pvTime;

    public DepotGoodsAdapter mAdapter;
    public PageInfo mPageInfo;
    public ArrayList<StockBean> mDepotList;
    public SpinerPopWindow mPopWindow;
    public List<DepotAllTypeBean> mAllTypeList;
    public SearchDepotBean mSearchBean;

    /**
     * Stay empty when the screen is opened without extras, since only the bundle branch of
     * initData fills them.
     */
    public String mStartTime = "";
    public String mEndTime = "";
    public Date startDate, endDate;
    public int mDepotId;
    /**
     * Is 0 while the start date is being picked and 1 while the end date is being picked.
     */
    public int mDialogType = 0;
    /**
     * Defaults to 2 (in) and is replaced by the "type" extra when extras are present.
     */
    public int mType = 2;
    public Gson mGson;

    @Override
    public int getLayoutId() {
        return R.layout.activity_depot_in_out;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //判断首页跳转和库存跳转  从首页进入为当天，其他是近30天 type 2是入库 1是出库
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mType = bundle.getInt("type");
            // Coming from home gives today to today; any other entry gives the last 30 days up to
            // today.
            if (bundle.getInt("home") == 1) {
                endDate = Calendar.getInstance().getTime();
                mEndTime = Kits.Date.getYmd(endDate);
                mStartTime = mEndTime;
                startDate = endDate;
            } else {
                Calendar c = Calendar.getInstance();//可以对每个时间域单独修改
                endDate = c.getTime();
                mEndTime = Kits.Date.getYmd(endDate);
                // Calendar is lenient by default, so a negative day rolls back into the previous
                // year: day 45 becomes day 15, while day 10 becomes day -20, which lands in
                // December of the year before.
                c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) - 30);
                startDate = c.getTime();
                mStartTime = Kits.Date.getYmd(startDate);
            }
            tvTime.setText(mStartTime + "~\n" + mEndTime);
        }

        String name = getTypeStr();
        tvDepot.setHint(name + "库仓库");
        tvTime.setHint("起止时间");
        tvTNum.setText("单位换算");
        tvType.setText(name + "库合计");
        toolbar_title.setText(name + "库查询");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_right.setImageResource(R.mipmap.ic_filter_white);

        mAdapter = new DepotGoodsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_empty_list);

        mPageInfo = new PageInfo();
        mSearchBean = new SearchDepotBean();
        mSearchBean.start_time = mStartTime;
        // startDate stays null when there were no extras, so start and end are only set once both
        // dates exist.
        if (startDate != null) {
            mSearchBean.start = startDate.getTime();
            mSearchBean.end = endDate.getTime();
        }
        mSearchBean.end_time = mEndTime;
        initTimePicker();

        // No page is requested here. depotList always ends by calling loadData.
        getP().getStockList();
        if (mType == 2) {
            getP().depotInAllType();
        } else {
            getP().depotOutAllType();
        }
    }

    public final String getTypeStr() {
        return mType == 2 ? "入" : "出";
    }

    @Override
    public DepotInOutPresent newP() {
        return new DepotInOutPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefreshLayout.setOnRefreshListener(this::refresh);

        // Picking a depot writes its id and name into the out side for type 1 or the in side for
        // type 2, but does not reload; the list changes only on the next search or refresh.
        mPopWindow = new SpinerPopWindow<StockBean>(context, null, (parent, view, position, id) -> {
            // position indexes mDepotList, which is the list handed to the popup each time it
            // opens.
            StockBean bean = mDepotList.get(position);
            mDepotId = bean.depot_id;
            tvDepot.setText(bean.depot_name);
            switch (mType) {
                case 1:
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

        // The detail screen gets the whole current search as JSON, so it reuses the same depot,
        // dates and filters as this list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mGson == null) {
                mGson = GsonFactory.getSingletonGson();
            }
            StockGoodsBean bean = mAdapter.getItem(position);
            Router.newIntent(context)
                    .to(DepotGoodsListActivity.class)
                    .putString("search", mGson.toJson(mSearchBean))
                    .putString("name", bean.goods_name)
                    .putInt("goods_id",bean.goods_id)
                    .putInt("type", mType)
                    .launch();
        });
    }

    @OnClick({R.id.img_close, R.id.img_filter, R.id.tv_depot, R.id.tv_time, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.img_filter:
                ScreenDepotInDialog.create(getSupportFragmentManager())
                        .setSearch(mSearchBean)
                        .setTypeList(mAllTypeList)
                        .setStocks(mDepotList)
                        .setType(mType)
                        .setSearchCallBack(searchBean -> {
                            // The dialog's bean replaces mSearchBean outright, so the depot and
                            // the dates shown here are copied back from it before reloading.
                            mSearchBean = searchBean;
                            if (mType == 1) {
                                mDepotId = searchBean.out_id;
                                tvDepot.setText(searchBean.outStockName);
                            } else {
                                mDepotId = searchBean.in_id;
                                tvDepot.setText(searchBean.inStockName);
                            }
                            mStartTime = searchBean.start_time;
                            mEndTime = searchBean.end_time;
                            tvTime.setText(mStartTime + "\n" + mEndTime);
                            refresh();
                        })
                        .show();
                break;
            case R.id.tv_depot:
                // The list is set again on every open because mDepotList only arrives after the
                // asynchronous depotList call.
                mPopWindow.setList(mDepotList);
                mPopWindow.setWidth(tvDepot.getWidth());
                mPopWindow.showAsDropDown(tvDepot);
                break;
            case R.id.tv_time:
                // Resetting to 0 makes every tap on the time field start from the start date, even
                // after a previous end-date pick left it at 1.
                mDialogType = 0;
                pvTime.setDate(Calendar.getInstance());
                pvTime.show(view, true);
                break;
            case R.id.tv_search:
                refresh();
                break;
        }
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadData);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Lets load-more fire even when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is switched off so scrolling cannot request a page while paging is being
        // reset; fillFail switches it back on.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        loadData();
    }

    public final void loadData() {
        // Any type other than 2 is sent as 1.
        getP().depotInOutList(mType == 2 ? 2 : 1, mPageInfo.page,
                mSearchBean.out_id, mSearchBean.in_id, mSearchBean.inout_type, mSearchBean.keyWord,
                mSearchBean.start_time, mSearchBean.end_time);
    }

    public void fillList(List<StockGoodsBean> result, int total) {
        swipeRefreshLayout.setRefreshing(false);
        // The first page replaces the adapter data, including a null result; later pages append
        // only when the result is non-null.
        if (mPageInfo.isFirstPage()) {
            mAdapter.setNewInstance(result);
        } else if (result != null) {
            mAdapter.addData(result);
        }

        // Paging ends once the rows held reach the server total: with 20 rows held and a total of
        // 25 it reports complete, and at 25 rows it reports end. A total of 0 always ends paging.
        if (mAdapter.getData().size() >= total) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // Advances after every successful page, the first one included, so the next loadData asks
        // for the page after the one just shown.
        mPageInfo.nextPage();
    }

    public void fillFail(){
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    //仓库列表
    public void depotList(ArrayList<StockBean> result) {
        mDepotList = result;
        // With a null or empty list no depot is selected, but loadData still runs with the search
        // as it stands.
        if (mDepotList != null && mDepotList.size() > 0) {
            boolean hasDefault = false;
            for (StockBean bean : mDepotList) {
                if (bean.is_default == 1) {
                    mDepotId = bean.depot_id;
                    tvDepot.setText(bean.depot_name);
                    hasDefault = true;
                    break;
                }
            }
            // With no default and more than one depot the second entry (index 1) is taken; a
            // single non-default depot leaves mDepotId and the label unchanged.
            if (!hasDefault && mDepotList.size() > 1) {
                mDepotId = mDepotList.get(1).depot_id;
                tvDepot.setText(mDepotList.get(1).depot_name);
            }

            if (mType == 2) {
                // The side not being queried is set to -1, and the name is read back from the
                // label just set.
                mSearchBean.out_id = -1;
                mSearchBean.in_id = mDepotId;
                mSearchBean.inStockName = tvDepot.getText().toString();
            } else {
                mSearchBean.out_id = mDepotId;
                mSearchBean.in_id = -1;
                mSearchBean.outStockName = tvDepot.getText().toString();
            }
        }
        loadData();
    }

    public void showAllType(List<DepotAllTypeBean> list) {
        mAllTypeList = list;
    }

    public final void initTimePicker() {//Dialog 模式下，在底部弹出

        //设置最小日期
        Calendar beginDate = Calendar.getInstance();
        // Calendar months start at 0, so this is 1 January 1970, the earliest date the picker
        // allows.
        beginDate.set(1970, 0, 1);

        pvTime = new PickerUtils().setStartDate(beginDate).setEndDate(null)
                .setSelectDate(Calendar.getInstance())//日期选择
                .showBottom(true)
                .initTimePicker(context, (date, ymd, v) -> {
                    // Picking the start date stores it, switches to end mode and reopens the
                    // picker on the time field, so one tap gives a start and end pair.
                    if (mDialogType == 0) {
                        mStartTime = ymd;
                        mDialogType = 1;
                        pvTime.show(tvTime, true);
                        mSearchBean.start_time = mStartTime;
                    } else if (mDialogType == 1) {
                        mEndTime = ymd;
                        mSearchBean.end_time = mEndTime;
                    }
                    tvTime.setText(mStartTime + "~\n" + mEndTime);
                });
    }

    /**
     * Posting a DepotIOAddOkBean reloads from the first page on the main thread.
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
