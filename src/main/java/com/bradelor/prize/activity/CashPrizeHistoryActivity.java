/*
 * Lists the cash prize redemption records of one shop page by page. Pull-to-refresh reloads page
 * 1, and the adapter's load-more module fetches the following pages. Requests go straight to
 * NetWork.getCashOrderList without a presenter: code 200 goes to initData(page, data), and any
 * other result or a network error goes to getListFail(page). mPage holds the next page to request
 * and only advances on success, so a failed load-more asks for the same page again.
 */
package com.bradelor.prize.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.net.NetWork;
import com.bradelor.prize.adapter.CashPrizeHistoryAdapter;
import com.bradelor.prize.bean.BaseBean;
import com.bradelor.prize.bean.CashOrderBean;

public class CashPrizeHistoryActivity extends XActivity {
    @BindView(R.id.tv_shop)
    public TextView tvShop;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.rcv_goods)
    public RecyclerView rcvGoods;
    @BindView(R.id.refresh)
    public SwipeRefreshLayout refresh;
    public CashPrizeHistoryAdapter adapter;

    /**
     * Taken from the shop_id extra and sent as the id of the record request.
     */
    public int custId;
    public String shopName;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.back);
        toolbar_title.setText("兑奖记录");

        Bundle extras = getIntent().getExtras();
        custId = extras.getInt("shop_id");
        shopName = extras.getString("shop_name");
        tvShopName.setText(shopName);

        // Starts with no rows; the first page is shown once getHistory(1) returns.
        adapter = new CashPrizeHistoryAdapter(null);
        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(adapter);

        showLoadingDialog();
        getHistory(mPage);
    }

    @Override
    public void initListener() {
        refresh.setOnRefreshListener(() -> {
            // Reset before the request so a refresh always reloads from the first page and
            // replaces the list.
            mPage = 1;
            getHistory(mPage);
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            getHistory(mPage);
        });
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    public int mPage = 1;

    /**
     * page is final so the callbacks handle the page that was requested, even if mPage changed
     * meanwhile; bindToLifecycle() ties the request to this activity's lifecycle.
     */
    public void getHistory(final int page) {
        NetWork.getCashOrderList(custId, page, new ApiSubscriber<NetResult<BaseBean<CashOrderBean>>>() {
            @Override
            public void onFail(NetError error) {
                getListFail(page);
            }

            @Override
            public void onNext(NetResult<BaseBean<CashOrderBean>> result) {
                if (result.code == 200) {
                    initData(page, result.data);
                } else {
                    ToastUtils.showToast(result.message);
                    getListFail(page);
                }
            }
        }, bindToLifecycle());
    }

    /**
     * Page 1 failures hide the loading dialog and refresh spinner; failures on later pages mark
     * load-more as failed.
     */
    public final void getListFail(int page) {
        if (page == 1) {
            dismissLoadingDialog();
            refresh.setRefreshing(false);
        } else {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * For example, page 2 with 10 rows appends them and sets mPage to 3, and a later page 3 with
     * no rows ends load-more. Page 1 replaces the list, and mPage advances even when page 1
     * returned null data.
     */
    public final void initData(int page, BaseBean<CashOrderBean> beanBaseBean) {
        mPage = page + 1;

        //加载完成
        if (page == 1) {
            dismissLoadingDialog();
            refresh.setRefreshing(false);
            if (beanBaseBean != null) {
                adapter.setNewInstance(beanBaseBean.rows);
            }
        } else {
            if (beanBaseBean != null && beanBaseBean.rows != null && beanBaseBean.rows.size() > 0) {
                adapter.addData(beanBaseBean.rows);
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_prize_history;
    }

    @Override
    public Object newP() {
        return null;
    }
}
