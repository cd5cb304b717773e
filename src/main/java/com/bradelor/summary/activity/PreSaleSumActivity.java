/*
 * Hosts two PreSaleSumFragment pages, created with arguments 1 and 2, in a ViewPager and keeps a
 * pair of TextView tabs in step with it. initData builds the pages and the adapter. Tapping a tab
 * moves the pager. The page-change callback added in initListener marks the tab for the page
 * reached, so swiping and tapping leave the same selected state. The back view closes the screen.
 */
package com.bradelor.summary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.base.XFragmentAdapter;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.summary.fragment.PreSaleSumFragment;

import java.util.ArrayList;
import java.util.List;

public class PreSaleSumActivity extends XActivity {

    @BindView(R.id.tv_check_wait)
    public TextView mTvCheckWait;
    @BindView(R.id.tv_checked)
    public TextView mTvChecked;
    @BindView(R.id.vp)
    public ViewPager mViewPager;

    public List<Fragment> fragments;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.icon_back);
        toolbar_title.setText("预单统计");
        mTvCheckWait.setText("按状态");
        mTvChecked.setText("按业务员");
        // Page 0 is shown first, so its tab starts selected; without this neither tab looks active
        // until the first swipe or tap.
        mTvCheckWait.setSelected(true);
        fragments = new ArrayList<>();
        // Order matters: index 0 (argument 1) belongs to the first tab and index 1 (argument 2) to
        // the second, as click and onPageSelected both assume.
        fragments.add(PreSaleSumFragment.getInstance(1));
        fragments.add(PreSaleSumFragment.getInstance(2));
        XFragmentAdapter adapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, null);
        mViewPager.setAdapter(adapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_sale_sum;
    }

    @Override
    public Object newP() {
        // No presenter is created; this screen only hosts the two pages.
        return null;
    }

    @OnClick({R.id.back, R.id.tv_check_wait, R.id.tv_checked})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_check_wait:
                // Selection is also set here, not only in onPageSelected, so the tabs stay right
                // when the page is already current and the pager reports no change.
                mViewPager.setCurrentItem(0);
                mTvCheckWait.setSelected(true);
                mTvChecked.setSelected(false);
                break;
            case R.id.tv_checked:
                mViewPager.setCurrentItem(1);
                mTvCheckWait.setSelected(false);
                mTvChecked.setSelected(true);
                break;
        }
    }

    @Override
    public void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    mTvCheckWait.setSelected(true);
                    mTvChecked.setSelected(false);
                } else {
                    mTvCheckWait.setSelected(false);
                    mTvChecked.setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
