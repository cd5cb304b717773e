/*
 * Shows three reconciliation pages in a ViewPager, built from the id, userId and optional time
 * extras of the launching intent. initData labels the three tab TextViews and adds one fragment
 * per title in the same order, so tab index and page index always match. Tab taps in OnClick move
 * the pager, and the page listener set in initListener calls switchBtn, so taps and swipes both
 * end in switchBtn, which records mIndex and marks one tab selected. The toolbar's left button
 * closes the screen and its right button only shows a message.
 */
package com.bradelor.reconciliation.activity;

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
import com.bradelor.reconciliation.fragment.ReconciliationBillsDetailFragment;
import com.bradelor.reconciliation.fragment.ReconciliationDetailFragment;
import com.bradelor.reconciliation.fragment.StaffStockFragment;

import java.util.ArrayList;

public class ReconciliationDetailActivity extends XActivity {

    @BindView(R.id.mTvPreDeposit)
    public TextView mTvPreDeposit;
    @BindView(R.id.mTvMid)
    public TextView mTvMid;
    @BindView(R.id.mTvAction)
    public TextView mTvAction;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    /**
     * Index of the highlighted tab, kept by switchBtn. OnClick compares against it so that it
     * skips moving the pager to the page already shown.
     */
    public int mIndex = 0;
    /**
     * Used both as the tab labels and as the adapter's page titles, so its order must match the
     * order in which initData adds fragments.
     */
    public String[] titles = {"对账详情", "单据详情", "车存变化"};
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_reconciliation_detail;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvPreDeposit.setText(titles[0]);
        mTvMid.setText(titles[1]);
        mTvAction.setText(titles[2]);
        toolbar_title.setText("对账详情");
        toolbar_left.setImageResource(R.mipmap.icon_back);
        // Highlights the first tab before the pager has an adapter, since onPageSelected is not
        // called for the initial page.
        switchBtn(0);
        Bundle bundle = getIntent().getExtras();
        // Without extras no fragments or adapter are set up and the pager stays empty. A missing
        // int key reads as 0 and a missing time reads as an empty string.
        if (bundle != null) {
            int id = bundle.getInt("id");
            int userId = bundle.getInt("userId");
            // Clearing first keeps the list at exactly three fragments even if initData runs again
            // on this instance.
            fragments.clear();
            fragments.add(ReconciliationDetailFragment.newInstance(id, userId));
            fragments.add(ReconciliationBillsDetailFragment.newInstance(id, userId));
            fragments.add(StaffStockFragment.newInstance(id, userId,bundle.getString("time", "")));
            XFragmentAdapter adapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, titles);
            mViewPager.setAdapter(adapter);
        }
    }

    @OnClick({R.id.mTvPreDeposit, R.id.mTvAction, R.id.mTvMid, R.id.toolbar_left, R.id.toolbar_right})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right:
                showMsg("该功能暂未开放体验");
                break;
            case R.id.mTvMid:
                if (mIndex != 1)
                    mViewPager.setCurrentItem(1);
                break;
            case R.id.mTvAction:
                if (mIndex != 2)
                    mViewPager.setCurrentItem(2);
                break;
            case R.id.mTvPreDeposit:
                if (mIndex != 0)
                    mViewPager.setCurrentItem(0);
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
                switchBtn(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * An index other than 0, 1 or 2 still updates mIndex but leaves every tab's selected state
     * unchanged.
     */
    public final void switchBtn(int index) {
        mIndex = index;
        if (index == 0) {
            mTvPreDeposit.setSelected(true);
            mTvAction.setSelected(false);
            mTvMid.setSelected(false);
        } else if (index == 1) {
            mTvPreDeposit.setSelected(false);
            mTvMid.setSelected(true);
            mTvAction.setSelected(false);
        } else if (index == 2) {
            mTvPreDeposit.setSelected(false);
            mTvMid.setSelected(false);
            mTvAction.setSelected(true);
        }
    }
}
