package com.bradelor.statistics.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bradelor.R;
import com.bradelor.base.XFragmentAdapter;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.statistics.fragment.RankStaffFragment;
import com.bradelor.statistics.fragment.RankCustomerFragment;
import com.bradelor.statistics.fragment.RankGoodsFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

/**
 * Ranking lists: staff, customers and goods, one tab each.
 */
public class RankListActivity extends XActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_pager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("排行榜");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        ViewPager vp = findViewById(R.id.view_pager);
        vp.setAdapter(new XFragmentAdapter(getSupportFragmentManager(),
                Arrays.<Fragment>asList(RankStaffFragment.newInstance(), RankCustomerFragment.newInstance(), RankGoodsFragment.newInstance()), new String[]{"业务员排行", "客户排行", "商品排行"}));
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
