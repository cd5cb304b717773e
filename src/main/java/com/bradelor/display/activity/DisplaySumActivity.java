/*
 * Hosts two DisPlaySumFragment pages in a ViewPager, created with arguments 1 and 2, with two tab
 * labels above them. Clicking a label moves the pager to that label's page, and swiping the pager
 * updates the labels. Both paths mark one label selected and the other not, so the highlight
 * follows the current page. No presenter is used.
 */
package com.bradelor.display.activity;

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
import com.bradelor.display.fragment.DisPlaySumFragment;

import java.util.ArrayList;
import java.util.List;

public class DisplaySumActivity extends XActivity {

    @BindView(R.id.mTvCheckWait)
    public TextView mTvCheckWait;
    @BindView(R.id.mTvChecked)
    public TextView mTvChecked;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    public List<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_display_sum;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.drawable.ic_back_black);
        toolbar_title.setText("付费陈列统计");
        mTvCheckWait.setText("按业务员统计");
        mTvChecked.setText("按活动统计");
        // The first label starts selected to match page 0, which the pager shows first.
        mTvCheckWait.setSelected(true);
        fragments = new ArrayList<>();
        fragments.add(DisPlaySumFragment.getInstance(1));
        fragments.add(DisPlaySumFragment.getInstance(2));
        XFragmentAdapter adapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, null);
        mViewPager.setAdapter(adapter);
    }

    @OnClick({R.id.back_layout, R.id.mTvCheckWait, R.id.mTvChecked})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.mTvCheckWait:
                // onPageSelected sets the same selection when the page actually changes.
                mViewPager.setCurrentItem(0);
                mTvCheckWait.setSelected(true);
                mTvChecked.setSelected(false);
                break;
            case R.id.mTvChecked:
                mViewPager.setCurrentItem(1);
                mTvCheckWait.setSelected(false);
                mTvChecked.setSelected(true);
                break;
        }
    }

    @Override
    public Object newP() {
        // There is no presenter, so this activity makes no requests of its own.
        return null;
    }

    @Override
    public void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 selects the second label. With two pages, that means
                // page 1.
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
