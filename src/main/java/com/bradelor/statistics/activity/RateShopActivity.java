package com.bradelor.statistics.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bradelor.R;
import com.bradelor.base.XFragmentAdapter;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.statistics.fragment.RateGoodsFragment;
import com.bradelor.statistics.fragment.RateBrandFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

/**
 * Coverage rates: by goods and by brand, one tab each.
 */
public class RateShopActivity extends XActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_pager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("铺货率");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        ViewPager vp = findViewById(R.id.view_pager);
        vp.setAdapter(new XFragmentAdapter(getSupportFragmentManager(),
                Arrays.<Fragment>asList(RateGoodsFragment.newInstance(), RateBrandFragment.newInstance()), new String[]{"商品铺货率", "品牌铺货率"}));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(vp);
    }

    @Override
    public void initListener() {
        toolbar_left.setOnClickListener(v -> finish());
    }

    @Override
    public Object newP() {
        return null;
    }
}
