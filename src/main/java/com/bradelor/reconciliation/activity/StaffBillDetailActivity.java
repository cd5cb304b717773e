/*
 * Shows one staff reconciliation record as five swipeable pages, with five text tabs above a
 * ViewPager. initData labels the tabs from titles and highlights the first one. It then reads the
 * intent extras and builds five fragments that share the same id, userId and endTime, and hands
 * them to an adapter. A tap on a tab moves the pager through OnClick. The pager's page-selected
 * callback calls switchBtn, so mIndex and the highlighted tab follow both taps and swipes. Either
 * of two EventBus events closes the screen.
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
import com.bradelor.reconciliation.bean.StaffBillBean;
import com.bradelor.reconciliation.bean.StaffDzAddBean;
import com.bradelor.reconciliation.fragment.SaleDetailFragment;
import com.bradelor.reconciliation.fragment.StaffBillDetailFragment;
import com.bradelor.reconciliation.fragment.StaffDetailFragment;
import com.bradelor.reconciliation.fragment.StaffStockFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StaffBillDetailActivity extends XActivity {

    @BindView(R.id.tvLeft)
    public TextView tvLeft;
    @BindView(R.id.mTvMid)
    public TextView mTvMid;
    @BindView(R.id.tvMidRight)
    public TextView tvMidRight;
    @BindView(R.id.tvRight)
    public TextView tvRight;
    @BindView(R.id.mTvAction)
    public TextView mTvAction;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;

    /**
     * Page currently shown. Only switchBtn writes it; OnClick reads it to skip moving to the page
     * already on screen.
     */
    public int mIndex = 0;

    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Index i labels tab i, page i and the fragment added i-th in initData, so the order here and
     * in initData must match; the adapter also receives this array.
     */
    public String[] titles = {"对账详情", "单据详情", "车存变化", "销售明细", "派送明细"};


    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_detail;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvLeft.setText(titles[0]);
        mTvMid.setText(titles[1]);
        tvMidRight.setText(titles[2]);
        tvRight.setText(titles[3]);
        mTvAction.setText(titles[4]);
        toolbar_left.setImageResource(R.drawable.icon_back_left);

        // The pager starts on page 0, and switchBtn otherwise runs only from onPageSelected, so
        // the first tab is highlighted here.
        switchBtn(0);

        Bundle extras = getIntent().getExtras();
        // With no extras, no fragments or adapter are set, and the tabs show over an empty pager.
        if (extras != null) {
            int id = extras.getInt("id");
            int userId = extras.getInt("userId");
            // getInt returns 0 for a missing key, so an absent "from" counts as the current
            // period; "staff" and "can_scrap" also default to 0.
            int from = extras.getInt("from");//1前期对账   别的数字为本期对账
            int can_scrap = extras.getInt("can_scrap");
            String endTime = "";
            if (extras.containsKey("end_time")) {
                endTime = extras.getString("end_time");
            }
            if (from == 1) {
                toolbar_title.setText("往期对账");
            } else {
                toolbar_title.setText("本期对账");
            }
            int staff = extras.getInt("staff");
            // The list is cleared before adding, so it holds exactly these five fragments in tab
            // order.
            fragments.clear();
            fragments.add(StaffDetailFragment.newInstance(id, userId, from, staff, can_scrap, endTime));
            fragments.add(StaffBillDetailFragment.newInstance(id, userId, endTime));
            fragments.add(StaffStockFragment.newInstance(id, userId, endTime));
            // Tabs 3 and 4 use the same fragment class and differ only in the first argument, 1 or
            // 2.
            fragments.add(SaleDetailFragment.newInstance(1, id, userId, endTime));
            fragments.add(SaleDetailFragment.newInstance(2, id, userId, endTime));
            XFragmentAdapter xFragmentAdapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, titles);

            // Pages within three of the current one stay alive: from page 0, pages 0 to 3 are kept
            // and page 4 is not; from page 2, all five are kept.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setAdapter(xFragmentAdapter);
        }
    }

    /**
     * Each tab id maps to its page index; back closes the screen and experience only shows a
     * message.
     */
    @OnClick({R.id.back, R.id.experience, R.id.tvLeft, R.id.mTvAction, R.id.mTvMid, R.id.tvMidRight, R.id.tvRight})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.experience:
                showMsg("该功能暂未开放体验");
                break;
            case R.id.tvLeft:
                if (mIndex != 0) {
                    mViewPager.setCurrentItem(0);
                }
                break;
            case R.id.mTvMid:
                if (mIndex != 1) {
                    mViewPager.setCurrentItem(1);
                }
                break;
            case R.id.tvMidRight:
                if (mIndex != 2) {
                    mViewPager.setCurrentItem(2);
                }
                break;
            case R.id.tvRight:
                if (mIndex != 3) {
                    mViewPager.setCurrentItem(3);
                }
                break;
            case R.id.mTvAction:
                if (mIndex != 4) {
                    mViewPager.setCurrentItem(4);
                }
                break;
        }
    }

    @Override
    public void initListener() {
        // onPageSelected fires both for swipes and for setCurrentItem calls made in OnClick, so
        // switchBtn runs in both cases.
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
     * Marks only the tab that matches position as selected. For a position outside 0 to 4, all
     * five tabs are cleared, but mIndex still stores the value.
     */
    public final void switchBtn(int position) {
        mIndex = position;

        tvLeft.setSelected(position == 0);
        mTvMid.setSelected(position == 1);
        tvMidRight.setSelected(position == 2);
        tvRight.setSelected(position == 3);
        mTvAction.setSelected(position == 4);
    }

    /**
     * Either event closes the screen on the main thread; the payload is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleOk(StaffDzAddBean staffDzBJBean) {
       finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(StaffBillBean bean){
        finish();
    }

    /**
     * The list is dropped after super.onDestroy, and the field is null from then on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
    }
}
