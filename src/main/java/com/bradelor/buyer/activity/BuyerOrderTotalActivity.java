package com.bradelor.buyer.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.buyer.adapter.BuyerOrderTotalAdapter;
import com.bradelor.buyer.bean.BoFilterBean;
import com.bradelor.buyer.present.BuyerOrderTotalPresent;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.hjq.gson.factory.GsonFactory;

import java.util.List;

/**
 * Goods totals of the purchase orders that match the filter the list passes in "data" (JSON).
 */
public class BuyerOrderTotalActivity extends XActivity<BuyerOrderTotalPresent> {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_gys)
    public TextView tvGys;
    @BindView(R.id.tv_time)
    public TextView tvTime;

    public BuyerOrderTotalAdapter mAdapter;
    public BoFilterBean mFilterBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buyer_order_total;
    }

    @Override
    public BuyerOrderTotalPresent newP() {
        return new BuyerOrderTotalPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("采购汇总");
        toolbar_left.setImageResource(R.mipmap.ic_back);
        mFilterBean = GsonFactory.getSingletonGson().fromJson(getIntent().getStringExtra("data"), BoFilterBean.class);
        if (mFilterBean != null) {
            tvGys.setText(TextUtils.isEmpty(mFilterBean.suppName) ? "全部供应商" : mFilterBean.suppName);
            tvTime.setText(mFilterBean.startTime + "~" + mFilterBean.endTime);
        }
        mAdapter = new BuyerOrderTotalAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        getP().purChaseSummary(mFilterBean, true);
    }

    @Override
    public void initListener() {
        swipeRefresh.setOnRefreshListener(() -> getP().purChaseSummary(mFilterBean, false));
    }

    @OnClick({R.id.toolbar_left})
    public void onViewClicked(View view) {
        finish();
    }

    public void fillList(List<MultipleItemEntity> list) {
        swipeRefresh.setRefreshing(false);
        mAdapter.setList(list);
    }

    public void fillFail() {
        swipeRefresh.setRefreshing(false);
    }
}
