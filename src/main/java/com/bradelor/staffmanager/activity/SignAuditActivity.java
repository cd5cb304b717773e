/*
 * Shows an attendance-review screen as a two-page pager, with two tab labels that stay in step
 * with the visible page. initData builds the two page fragments and the adapter, and marks the
 * first tab selected. click moves the pager when a tab is tapped. The page-change listener from
 * initListener re-marks the tabs after a swipe, so either path leaves exactly one label selected.
 */
package com.bradelor.staffmanager.activity;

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
import com.bradelor.staffmanager.fragment.SignCheckWaitFragment;
import com.bradelor.staffmanager.fragment.SignCheckedFragment;

import java.util.ArrayList;
import java.util.List;

public class SignAuditActivity extends XActivity {
    @BindView(R.id.tv_check_wait)
    public TextView mTvCheckWait;
    @BindView(R.id.tv_check_ed)
    public TextView mTvChecked;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    public List<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_audit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_title.setText("考勤审核");

        // ViewPager starts on page 0, so the wait tab is marked to match before any page event
        // arrives.
        mTvCheckWait.setSelected(true);

        // List order fixes the page indices: 0 is the wait page and 1 the checked page, and both
        // click and onPageSelected rely on this.
        fragments = new ArrayList<>();
        fragments.add(new SignCheckWaitFragment());
        fragments.add(new SignCheckedFragment());

        XFragmentAdapter adapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, null);
        mViewPager.setAdapter(adapter);
    }

    @OnClick({R.id.toolbar_left, R.id.tv_check_wait, R.id.tv_check_ed})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_check_ed:
                // A page change also fires onPageSelected, which sets the same states; setting
                // them here keeps the labels right even when the page was already showing.
                mViewPager.setCurrentItem(1);
                mTvCheckWait.setSelected(false);
                mTvChecked.setSelected(true);
                break;
            case R.id.tv_check_wait:
                mViewPager.setCurrentItem(0);
                mTvCheckWait.setSelected(true);
                mTvChecked.setSelected(false);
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
                // Any position other than 0 counts as the checked page, which holds because the
                // adapter has only two fragments.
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

    @Override
    public Object newP() {
        // This screen creates no presenter.
        return null;
    }
}
