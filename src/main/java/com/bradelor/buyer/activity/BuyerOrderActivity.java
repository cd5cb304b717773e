package com.bradelor.buyer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.buyer.BuyerOrderDialogFragment;
import com.bradelor.buyer.adapter.BuyerOrderAdapter;
import com.bradelor.buyer.bean.BoAddOkBean;
import com.bradelor.buyer.bean.BoFilterBean;
import com.bradelor.buyer.bean.BuyerOrderBean;
import com.bradelor.buyer.bean.UserRelBean;
import com.bradelor.buyer.present.BuyerOrderPresent;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.setting.bean.SupplierSetBean;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged list of purchase (in-stock) orders for the filter. Opened from the home tile with "home"
 * 1 it shows today's orders; otherwise the filter's default range.
 */
public class BuyerOrderActivity extends XActivity<BuyerOrderPresent> {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.btn)
    public TextView btn;

    public BuyerOrderAdapter mAdapter;
    public BoFilterBean mFilterBean;
    public PageInfo mPageInfo;
    public List<SupplierSetBean> mSupplierList;
    public List<UserRelBean> mUserList;
    public ArrayList<StockBean> mDepotList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buyer_order;
    }

    @Override
    public BuyerOrderPresent newP() {
        return new BuyerOrderPresent();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("采购入库单");
        toolbar_left.setImageResource(R.mipmap.ic_back);
        toolbar_right.setImageResource(R.mipmap.top_filter);
        btn.setText("添加采购入库单");
        mFilterBean = new BoFilterBean();
        if (getIntent().getIntExtra("home", 0) == 1) {
            mFilterBean.startTime = mFilterBean.endTime = TimeUtils.getDateTime();
            mFilterBean.start = mFilterBean.end = Calendar.getInstance().getTimeInMillis();
        }
        mAdapter = new BuyerOrderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_buyer_order_tip);
        mPageInfo = new PageInfo();
        getP().supplierIndex();
        getP().getStockList();
        getP().getUserList();
        refresh();
    }

    @Override
    public void initListener() {
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        swipeRefresh.setOnRefreshListener(this::refresh);
        mAdapter.setClickListener((item, action, position) -> Router.newIntent(context)
                .to(BuyerOrderDetailActivity.class)
                .putInt("id", ((BuyerOrderBean.OrderBean) item).id)
                .launch());
    }

    @OnClick({R.id.toolbar_left, R.id.toolbar_right, R.id.btn, R.id.tv_total})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right:
                BuyerOrderDialogFragment.create(getSupportFragmentManager()).setSearch(mFilterBean)
                        .setSupplierList(mSupplierList).setUserList(mUserList).setDepotList(mDepotList)
                        .setChoseCallBack(bean -> {
                            mFilterBean = bean;
                            refresh();
                        }).show();
                break;
            case R.id.btn:
                Router.newIntent(context).to(BuyerOrderAddActivity.class).launch();
                break;
            case R.id.tv_total:
                Router.newIntent(context).to(BuyerOrderTotalActivity.class)
                        .putString("data", GsonFactory.getSingletonGson().toJson(mFilterBean)).launch();
                break;
        }
    }

    public final void refresh() {
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mPageInfo.reset();
        getData();
    }

    public final void getData() {
        tvTime.setText(mFilterBean.startTime + "~" + mFilterBean.endTime);
        getP().purChaseList(mFilterBean.supplierId, mFilterBean.peopleId, mFilterBean.stockId,
                mFilterBean.payStateId, mFilterBean.startTime, mFilterBean.endTime, mPageInfo.page);
    }

    /**
     * A page of orders ending with the total row. A later page first drops the previous total row.
     */
    public void fillList(List<MultipleItemEntity> list, BuyerOrderBean.TotalBean total) {
        swipeRefresh.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(list);
        } else if (list != null) {
            List<MultipleItemEntity> data = mAdapter.getData();
            if (data.size() > 0 && data.get(data.size() - 1).getItemType() == 2) {
                mAdapter.remove(data.get(data.size() - 1));
            }
            mAdapter.addData(list);
        }
        // Only the total row came back: no more orders.
        if (list == null || list.size() <= (total == null ? 0 : 1)) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mPageInfo.nextPage();
    }

    public void fillFail() {
        swipeRefresh.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public void fillSupp(List<SupplierSetBean> list) {
        mSupplierList = list;
    }

    public void depotList(ArrayList<StockBean> list) {
        mDepotList = list;
    }

    public void initUsers(List<UserRelBean> list) {
        mUserList = list;
    }

    /**
     * An order was added, edited, paid or voided elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddOk(BoAddOkBean bean) {
        refresh();
    }
}
