/*
 * Shows a paged, filterable list of other stock-in and stock-out records. initScreen sets a
 * default filter covering the last three months, and loadData asks the presenter for the current
 * page with that filter. fillList either replaces the list or appends to it, and refresh goes back
 * to the first page. initData also loads the warehouse, user and type lists; they return through
 * depotList, initUsers and setTypeList and feed the filter dialog. A DepotIOAddOkBean event from
 * the order screen triggers refresh.
 */
package com.bradelor.depot_search.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.buyer.activity.OtherDepotInOutAddActivity;
import com.bradelor.buyer.bean.UserRelBean;
import com.bradelor.cangku.OtherScreenDialogFragment;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.depot_search.adapter.OtherInOutAdapter;
import com.bradelor.depot_search.bean.DepotIOAddOkBean;
import com.bradelor.depot_search.bean.OtherInOutBean;
import com.bradelor.depot_search.bean.OtherSearchBean;
import com.bradelor.depot_search.present.OtherDepotInOutPresent;
import com.bradelor.setting.bean.SupplierSetBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("SetTextI18n")
public class OtherDepotInOutActivity extends XActivity<OtherDepotInOutPresent> {
    @BindView(R.id.srl)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rView)
    public RecyclerView recyclerView;
    @BindView(R.id.btn)
    public Button btn;
    public OtherInOutAdapter mAdapter;

    public PageInfo mPageInfo;

    public OtherSearchBean mSearchBean;
    /**
     * Both dates are text made by Kits.Date.getYmd; the search bean also carries them as
     * millisecond timestamps.
     */
    public String mStartTime = "";//开始时间
    public String mEndTime = "";//结束时间

    public Date startDate;
    public Date endDate;

    public ArrayList<StockBean> mDepotList;
    public List<UserRelBean> mUserList;
    public List<SupplierSetBean> mSupplierList;

    @Override
    public int getLayoutId() {
        return R.layout.act_other_depot_in_out;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("添加其它出入库");
        toolbar_title.setText("其它出入库");
        toolbar_left.setImageResource(R.mipmap.top_back);
        toolbar_right.setImageResource(R.mipmap.top_filter);

        mAdapter = new OtherInOutAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_search_view);

        mPageInfo = new PageInfo();
        // initScreen has to run before loadData, because loadData sends mSearchBean, which
        // initScreen creates.
        initScreen();
        loadData();

        getP().getStockList();
        getP().getUserList();
        // The result arrives through setTypeList and is kept as mSupplierList for the filter
        // dialog.
        getP().getTypeList();
    }

    public final void initScreen(){
        Calendar calendar_start = Calendar.getInstance();
        endDate = calendar_start.getTime();
        mEndTime = Kits.Date.getYmd(endDate);
        // Calendar.add clamps the day to the end of the earlier month, so an end date of May 31
        // gives a start date of February 28 or 29.
        calendar_start.add(Calendar.MONTH, -3);
        startDate = calendar_start.getTime();
        mStartTime = Kits.Date.getYmd(startDate);
        mSearchBean = new OtherSearchBean();
        mSearchBean.start_time = mStartTime;
        mSearchBean.start = startDate.getTime();
        mSearchBean.end = endDate.getTime();
        mSearchBean.end_time = mEndTime;
    }

    @Override
    public OtherDepotInOutPresent newP() {
        return new OtherDepotInOutPresent();
    }

    @Override
    public void initListener() {
        initLoadMore();
        swipeRefreshLayout.setOnRefreshListener(this::refresh);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            OtherInOutBean item = mAdapter.getItem(position);
            // The detail screen gets the record's string id and uses its bill_type as "type".
            Router.newIntent(context)
                    .to(OtherInOutDetailActivity.class)
                    .putString("id", item.id)
                    .putInt("type",item.bill_type)
                    .launch();
        });
    }

    @OnClick({R.id.toolbar_left, R.id.toolbar_right, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right://筛选

                // The lists passed here may still be null if the presenter has not answered yet.
                OtherScreenDialogFragment.create(getSupportFragmentManager())
                        .setSearch(mSearchBean)
                        .setDepotList(mDepotList)
                        .setUserList(mUserList)
                        .setSupplierList(mSupplierList)
                        .setChoseCallBack(search -> {
                            // The dialog's search replaces the current filter, and refresh reloads
                            // from the first page with it.
                            mSearchBean = search;
                            refresh();
                        }).show();
                break;
            case R.id.btn:
                Router.newIntent(context)
                        .to(OtherDepotInOutAddActivity.class)
                        .launch();
                break;
        }
    }

    public final void initLoadMore() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadData);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // This lets load-more fire even when the first page does not fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    }

    public final void refresh() {
        // Load-more is turned off while paging is reset, so scrolling cannot request a page while
        // the reload is pending.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        loadData();
    }

    public final void loadData() {
        getP().depotInOutList(mPageInfo.page, mSearchBean);
    }

    public void fillList(List<OtherInOutBean> data, int page) {
        swipeRefreshLayout.setRefreshing(false);
        // Page 1 always replaces the whole list, even with empty or null data, so a filter with no
        // matches shows the empty view.
        if (page == 1) {
            mAdapter.setNewInstance(data);
        } else {
            // An empty later page ends load-more; a non-empty one is appended and marks the load
            // complete.
            if (data == null || data.size() == 0) {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                mAdapter.addData(data);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
        // PageInfo is advanced from the page just shown, so the next loadData asks for the page
        // after it.
        mPageInfo.nextPage(page);
    }

    public void fillFail() {
        swipeRefreshLayout.setRefreshing(false);
        // Load-more is turned back on and marked failed so the user can retry.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public void depotList(ArrayList<StockBean> depotList) {
        mDepotList = depotList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRefresh(DepotIOAddOkBean bean) {
        // An order created on another screen reloads this list from the first page.
        refresh();//刷新
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public void initUsers(List<UserRelBean> datas) {
        mUserList = datas;
    }

    public void setTypeList(List<SupplierSetBean> datas) {
        mSupplierList = datas;
    }
}
