package com.bradelor.statistics.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.statistics.adapter.RateShopDetailAdapter;
import com.bradelor.statistics.present.RateShopDetailPresent;

import java.util.List;

/**
 * Shops that stock one goods (coverage detail), opened from the goods coverage list.
 */
public class RateShopDetailActivity extends XActivity<RateShopDetailPresent> {
    public RateShopDetailAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rate_shop_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("铺货门店明细");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        RecyclerView rcv = findViewById(R.id.rcv_list);
        rcv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new RateShopDetailAdapter(false);
        rcv.setAdapter(mAdapter);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getP().saleMarketDetail(extras.getInt("areaId"), extras.getInt("userId"), extras.getInt("goodId"),
                    extras.getString("start_time"), extras.getString("end_time"));
        }
    }

    @Override
    public void initListener() {
        toolbar_left.setOnClickListener(v -> finish());
    }

    @Override
    public RateShopDetailPresent newP() {
        return new RateShopDetailPresent();
    }

    public void fillList(List list) {
        mAdapter.setList(list);
    }
}
