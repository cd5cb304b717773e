/*
 * Shows two tabs of areas, normal and stopped, in a ViewPager, with two text buttons above it that
 * mirror and drive the visible page. initData builds the two fragments and the pager adapter,
 * button clicks move the pager, and the page listener from initListener calls switchBtn so the
 * buttons follow both taps and swipes. The screen also subscribes on EventBus to AreaBean events,
 * such as the one AreaStopFragment.changeOk posts, and reloads both tabs when one arrives.
 */
package com.bradelor.setting.area;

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
import com.bradelor.commen.router.Router;
import com.bradelor.setting.bean.AreaBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AreaSetActivity extends XActivity {
    @BindView(R.id.tv_pre_deposit)
    public TextView mTvPreDeposit;
    @BindView(R.id.tv_action)
    public TextView mTvAction;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;

    /**
     * Index last passed to switchBtn; OnClick compares against it so tapping the button of the
     * page already shown does nothing.
     */
    public int mIndex = 0;
    public String[] titles = {"正常", "已停用"};
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvPreDeposit.setText(titles[0]);
        mTvAction.setText(titles[1]);
        toolbar_title.setText("区域设置");
        toolbar_left.setImageResource(R.mipmap.back);
        toolbar_right.setImageResource(R.mipmap.add_white);
        // Marks the first button selected to match the pager, which opens on page 0.
        switchBtn(0);
        // Clearing first keeps exactly two fragments in order, which changeOk relies on when it
        // casts items 0 and 1.
        fragments.clear();
        fragments.add(AreaNormalFragment.newInstance());
        fragments.add(AreaStopFragment.newInstance());
        XFragmentAdapter tabAdapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(tabAdapter);

    }

    @OnClick({R.id.iv_back, R.id.iv_add, R.id.tv_pre_deposit, R.id.tv_action})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                Router.newIntent(context).to(AreaEditActivity.class).launch();
                break;
            case R.id.tv_pre_deposit:
                // The button only moves the pager; mIndex and the button states change afterwards
                // through onPageSelected and switchBtn.
                if (mIndex != 0)
                    mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_action:
                if (mIndex != 1)
                    mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_area_set;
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

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Any index other than 0 or 1 updates mIndex but leaves both buttons as they were.
     */
    public final void switchBtn(int index) {
        mIndex = index;
        if (index == 0) {
            mTvPreDeposit.setSelected(true);
            mTvAction.setSelected(false);
        } else if (index == 1) {
            mTvPreDeposit.setSelected(false);
            mTvAction.setSelected(true);
        }
    }
    /**
     * Any posted AreaBean triggers this on the main thread, whatever its content; the casts need
     * fragment 0 to be AreaNormalFragment and fragment 1 AreaStopFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeOk(AreaBean areaBean){
       ((AreaNormalFragment)fragments.get(0)).getData();
       ((AreaStopFragment)fragments.get(1)).getData();
    }

    @Override
    public Object newP() {
        return null;
    }
}
