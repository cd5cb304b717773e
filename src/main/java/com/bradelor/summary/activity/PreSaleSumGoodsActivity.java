/*
 * Shows the goods summary for the orders whose comma-joined ids arrive in the Intent, within the
 * passed time range. initData sets up the list and asks PreSaleSumGoodsPresent for the data.
 * setDetailInfo then fills the header, replaces the rows and adds a footer holding the totals. The
 * back view is the only click handled.
 */
package com.bradelor.summary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.summary.PreSaleGoodsAdapter;
import com.bradelor.summary.bean.PreSaleGoods;
import com.bradelor.summary.present.PreSaleSumGoodsPresent;

/**
 * 预单统计商品汇总
 */
public class PreSaleSumGoodsActivity extends XActivity<PreSaleSumGoodsPresent> {

    @BindView(R.id.tv_send_time)
    public TextView tvTime;
    @BindView(R.id.tv_cust_num)
    public TextView tvNum;
    @BindView(R.id.rcv)
    public RecyclerView rcv;

    public PreSaleGoodsAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_sale_sum_goods;
    }

    @Override
    public PreSaleSumGoodsPresent newP() {
        return new PreSaleSumGoodsPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("预单统计-商品汇总");
        toolbar_left.setImageResource(R.mipmap.icon_back);

        rcv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new PreSaleGoodsAdapter();
        rcv.setAdapter(mAdapter);

        Intent intent = getIntent();
        String startTime = intent.getStringExtra("start");
        String endTime = intent.getStringExtra("end");
        // ids is passed on unchanged; PreSaleSumDetailActivity opens this screen only with a
        // non-empty value.
        String ids = intent.getStringExtra("ids");//订单id
        getP().getList(startTime, endTime, ids);

    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * These point into the footer built in setDetailInfo, not into the activity layout, and are
     * replaced on each call.
     */
    public TextView tvProfit;
    public TextView tvPayTotal;
    public TextView tvTotalMoney;

    public void setDetailInfo(PreSaleGoods goods) {
        // Removing the old footer first keeps repeated calls from stacking several totals footers
        // under the list.
        mAdapter.removeAllFooterView();

        if (goods.info != null) {
            tvTime.setText(goods.info.start_time + " - " + goods.info.end_time);
            tvNum.setText(goods.info.cust_num + "家");
        }
        mAdapter.setList(goods.goods_summary);

        // Inflated without a parent, so it is attached only through addFooterView.
        View view = LayoutInflater.from(context).inflate(R.layout.top_tv_check, null);
        tvPayTotal = view.findViewById(R.id.tv_pay_amount);
        tvTotalMoney = view.findViewById(R.id.tv_amount);
        tvProfit = view.findViewById(R.id.tv_gross_profit_amount);
        mAdapter.addFooterView(view);

        // When all is null the footer is still added and keeps the text from its layout.
        if (goods.all != null) {
            tvProfit.setText(goods.all.gross_profit_amount);
            tvPayTotal.setText(goods.all.pay_amount);
            tvTotalMoney.setText(goods.all.total_amount);
        }

    }
}
