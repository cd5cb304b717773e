/*
 * Shows the delivery-arrival screen: a ViewPager of one or two HasBeenAllocatedFragment pages with
 * two tab labels kept in step with the current page. initData builds the page list from the stored
 * "pre_process_door" setting, and initListener mirrors swipes onto the tabs. A SubResult posted on
 * EventBus is passed on to every allocated fragment so each can refresh. The right toolbar icon
 * opens the store guide screen only when the Baidu Map package is installed.
 */
package com.bradelor.completethedelivery.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.base.XFragmentAdapter;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.completethedelivery.bean.SubResult;
import com.bradelor.completethedelivery.fragment.HasBeenAllocatedFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendArrivalGoodsActivity extends XActivity {

    @BindView(R.id.tvCheckWait)
    public TextView mTvCheckWait;
    @BindView(R.id.tvChecked)
    public TextView mTvChecked;
    @BindView(R.id.tvClear)
    public TextView mTvClear;
    @BindView(R.id.vp_main)
    public ViewPager mViewPager;

    //页面Fragment集合
    public List<Fragment> fragments;

    /**
     * Delivered on the main thread; the event's contents are not read, it only tells each
     * HasBeenAllocatedFragment to run its own getSubBack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSubBack(SubResult subResult) {
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof HasBeenAllocatedFragment) {
                    ((HasBeenAllocatedFragment) fragment).getSubBack();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_arrival;
    }

    @Override
    public Object newP() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        toolbar_left.setImageResource(R.drawable.arrow_back);
        toolbar_title.setText("派送到货");
        toolbar_right.setImageResource(R.drawable.right_map);

        mTvCheckWait.setSelected(true);

        fragments = new ArrayList<>();
        // A missing key reads as 1. With 0 the pages are newInstance(1) then newInstance(0) and
        // both tabs show; with 1 or any other value only newInstance(1) is added and the tab bar
        // llSwt is hidden.
        int preProcessDoor = SharedPref.getInstance(context).getInt("pre_process_door", 1);
        fragments.add(HasBeenAllocatedFragment.newInstance(1));
        if (preProcessDoor == 0) {
            fragments.add(HasBeenAllocatedFragment.newInstance(0));
        } else {
            //只有一页，隐藏切换tab
            findViewById(R.id.llSwt).setVisibility(View.GONE);
        }

        // Page order in fragments is the ViewPager index order, so index 0 is always the
        // newInstance(1) page.
        XFragmentAdapter adapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, null);
        mViewPager.setAdapter(adapter);
    }

    @OnClick({R.id.toolbar_left, R.id.tvCheckWait, R.id.tvChecked, R.id.toolbar_right})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            // Tab clicks set the page index directly and flip both labels' selected state so
            // exactly one appears selected.
            case R.id.tvCheckWait://待核对
                mViewPager.setCurrentItem(0);
                mTvCheckWait.setSelected(true);
                mTvChecked.setSelected(false);
                break;
            case R.id.tvChecked://已核对
                mViewPager.setCurrentItem(1);
                mTvCheckWait.setSelected(false);
                mTvChecked.setSelected(true);
                break;
            case R.id.toolbar_right:
                // Builds the full installed-package list on every tap and does a linear contains
                // check against it.
                if (getApkList().contains("com.baidu.BaiduMap")) {
                    Router.newIntent(context).to(OrderGuideShopActivity.class).launch();
                } else {
                    showMsg("使用本功能请安装百度地图");
                }
                break;
        }
    }

    @Override
    public void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps the tabs in step when the user swipes, using the same selected states as the
            // click handler.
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

    @Override
    public boolean useEventBus() {
        return true;
    }

    /*获取手机内所有的包名*/
    public List<String> getApkList() {
        // Flags 0 requests plain package info; a null result yields an empty list rather than
        // null.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        List<String> apkPackageName = new ArrayList<>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                apkPackageName.add(pinfo.get(i).packageName);
            }
        }
        return apkPackageName;
    }
}
