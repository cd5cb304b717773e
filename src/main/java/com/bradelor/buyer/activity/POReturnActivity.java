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
import com.bradelor.buyer.adapter.POReturnAdapter;
import com.bradelor.buyer.bean.BOReturnSubmitBean;
import com.bradelor.buyer.bean.BoFilterBean;
import com.bradelor.buyer.bean.BuyerOrderBean;
import com.bradelor.buyer.bean.UserRelBean;
import com.bradelor.buyer.present.POReturnPresent;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.setting.bean.SupplierSetBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged list of purchase returns for the filter.
 */
public class POReturnActivity extends XActivity<POReturnPresent> {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.btn)
    public TextView btn;

    public POReturnAdapter mAdapter;
    public BoFilterBean mFilterBean;
    public PageInfo mPageInfo;
    public List<SupplierSetBean> mSupplierList;
    public List<UserRelBean> mUserList;
    public ArrayList<StockBean> mDepotList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_po_return;
    }

    @Override
    public POReturnPresent newP() {
        return new POReturnPresent();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("采购退货单");
        toolbar_left.setImageResource(R.mipmap.ic_back);
        toolbar_right.setImageResource(R.mipmap.top_filter);
        btn.setText("添加采购退货单");
        mFilterBean = new BoFilterBean();
        mAdapter = new POReturnAdapter();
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
                .to(POReturnDetailActivity.class)
                .putInt("id", item.id)
                .launch());
    }

    @OnClick({R.id.toolbar_left, R.id.toolbar_right, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right:
                BuyerOrderDialogFragment.create(getSupportFragmentManager()).setIsReturn(true).setSearch(mFilterBean)
                        .setSupplierList(mSupplierList).setUserList(mUserList).setDepotList(mDepotList)
                        .setChoseCallBack(bean -> {
                            mFilterBean = bean;
                            refresh();
                        }).show();
                break;
            case R.id.btn:
                Router.newIntent(context).to(POReturnAddActivity.class).launch();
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
        // In the order the request takes them: supplier, depot, page, operator, status.
        getP().purChaseReturnList(mFilterBean.supplierId + "", mFilterBean.stockId + "", mPageInfo.page,
                mFilterBean.peopleId + "", mFilterBean.payStateId + "", mFilterBean.startTime, mFilterBean.endTime);
    }

    public void fillList(List<BuyerOrderBean.OrderBean> list) {
        swipeRefresh.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(list);
        } else if (list != null) {
            mAdapter.addData(list);
        }
        if (list == null || list.isEmpty()) {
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
     * A return was added, checked, paid or voided elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddOk(BOReturnSubmitBean bean) {
        refresh();
    }
}
