package com.bradelor.profit.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bradelor.R;
import com.bradelor.base.XFragmentAdapter;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.profit.present.ProfitPresent;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;

/**
 * Profit by goods class and by brand, one tab each; the department tree is loaded once here and
 * handed to both pages.
 */
public class ProfitSearchActivity extends XActivity<ProfitPresent> {
    public ProfitBrandFragment classFragment;
    public ProfitBrandFragment brandFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_pager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("品类品牌利润");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        classFragment = ProfitBrandFragment.newInstance(1);
        brandFragment = ProfitBrandFragment.newInstance(2);
        ViewPager vp = findViewById(R.id.view_pager);
        vp.setAdapter(new XFragmentAdapter(getSupportFragmentManager(),
                Arrays.<Fragment>asList(classFragment, brandFragment), new String[]{"品类", "品牌"}));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(vp);
        getP().getPartList();
    }

    @Override
    public void initListener() {
        toolbar_left.setOnClickListener(v -> finish());
    }

    @Override
    public ProfitPresent newP() {
        return new ProfitPresent();
    }

    public void setDepartList(List<BaseNode> list) {
        classFragment.fillGradeLit(list);
        brandFragment.fillGradeLit(list);
    }
}
