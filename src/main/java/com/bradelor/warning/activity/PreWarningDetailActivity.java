/*
 * Shows one shop's pre-warning detail list. initData reads the shop_id and shop_name extras,
 * titles the toolbar, attaches a PreWarningDetailAdapter and asks the presenter for that shop's
 * data, which comes back through setData. A swipe-to-refresh repeats the same request. Both
 * dismissLoadingDialog and getFailInfo stop the refresh spinner, so it ends whether the call
 * succeeds or fails. Tapping a row opens one of two detail screens, chosen by the row's fields.
 */
package com.bradelor.warning.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.warning.PreWarningDetailAdapter;
import com.bradelor.warning.bean.PreWarningDetail;
import com.bradelor.warning.present.PreWarningDetailPresent;
import com.bradelor.yucunkuan.activity.PreDepositDetailActivity;
import com.bradelor.yuncunhuo.activity.CustomerPGDetailActivity;

import java.util.List;

public class PreWarningDetailActivity extends XActivity<PreWarningDetailPresent> {
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.rcv)
    public RecyclerView rcv;

    public PreWarningDetailAdapter mAdapter;
    public String shopId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_warning_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.back_image);

        // shopId is kept in a field because the first load and every swipe refresh both send it to
        // the presenter.
        shopId = getIntent().getStringExtra("shop_id");

        toolbar_title.setText(getIntent().getStringExtra("shop_name"));
        mAdapter = new PreWarningDetailAdapter();

        rcv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rcv.setAdapter(mAdapter);

        PageInfo pageInfo = new PageInfo();
        getP().getData(shopId);
    }

    @Override
    public PreWarningDetailPresent newP() {
        return new PreWarningDetailPresent();
    }

    @Override
    public void initListener() {
        swipe.setOnRefreshListener(() -> {
            getP().getData(shopId);
        });

        // This is registered on mAdapter, which initData creates, so initData must have run before
        // initListener.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PreWarningDetail.ItemBean bean = mAdapter.getItem(position);
            // Header rows and rows without a bill_code are ignored; only rows with a bill_code
            // navigate.
            if (bean.isHeader() || bean.bill_code == null)
                return;

            // A null credit_amount opens CustomerPGDetailActivity with just the row id. Otherwise
            // PreDepositDetailActivity gets the id plus a fixed tag of 5 and a cust_id of -1.
            if (bean.credit_amount == null)
                Router.newIntent(context)
                        .to(CustomerPGDetailActivity.class)
                        .putInt("id", (bean.id))
                        .launch();
            else
                Router.newIntent(context)
                        .to(PreDepositDetailActivity.class)
                        .putInt("tag",5)
                        .putInt("id", (bean.id))
                        .putInt("cust_id", -1)
                        .launch();
        });
    }

    @OnClick({R.id.toolbar_left})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.toolbar_left:
                finish();
                break;
        }
    }

    public void setData(List<PreWarningDetail.ItemBean> list) {
        // This replaces the whole adapter list, so each refresh shows only the latest response
        // instead of appending to it.
        mAdapter.setNewInstance(list);
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        // The binding's unbind sets swipe to null, so this check keeps a callback that arrives
        // after unbinding from throwing.
        if (swipe != null)
            swipe.setRefreshing(false);
    }

    @Override
    public void getFailInfo(NetError net) {
        super.getFailInfo(net);
        if (swipe != null)
            swipe.setRefreshing(false);
    }
}
