package com.bradelor.statistics.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.statistics.adapter.RateShopDetailAdapter;
import com.bradelor.statistics.present.RateShopDetailNoPresent;

import java.util.List;

/**
 * 没铺货 门店明细: shops that do not stock one goods.
 */
public class RateShopDetailNoActivity extends XActivity<RateShopDetailNoPresent> {
    public RateShopDetailAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rate_shop_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("未铺货门店明细");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        RecyclerView rcv = findViewById(R.id.rcv_list);
        rcv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new RateShopDetailAdapter(true);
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
    public RateShopDetailNoPresent newP() {
        return new RateShopDetailNoPresent();
    }

    public void fillList(List list) {
        mAdapter.setList(list);
    }
}
