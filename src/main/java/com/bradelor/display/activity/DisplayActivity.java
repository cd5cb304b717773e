/*
 * Shows a shop's paid displays on two ViewPager pages: attended displays at index 0 and available
 * ones at index 1. Both fragments receive the shop id and name from the intent extras, and only
 * the available page also receives auth. The two tab labels keep their selected state in step with
 * the current page, because tab taps only move the pager and onPageSelected updates both labels.
 * tv_over opens DisplayOverActivity for the same shop. A sticky SubDisplayBean event refreshes
 * both pages, returns to page 0 and clears every sticky event.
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
import com.bradelor.commen.router.Router;
import com.bradelor.display.bean.SubDisplayBean;
import com.bradelor.display.fragment.AttendedDisplayFragment;
import com.bradelor.display.fragment.AvailableDisplayFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DisplayActivity extends XActivity {

    @BindView(R.id.vp_display)
    public ViewPager vpDisplay;
    @BindView(R.id.tv_attended)
    public TextView tvAttended;
    @BindView(R.id.tv_available)
    public TextView tvAvailable;

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_display;
    }

    /**
     * This screen uses no presenter.
     */
    @Override
    public Object newP() {
        return null;
    }

    @BindView(R.id.tv_over)
    public TextView mTvOver;

    /**
     * shopName and shopId are kept for the DisplayOverActivity launch; without extras they stay
     * null and 0.
     */
    public String shopName;
    public int shopId;
    public ArrayList<Fragment> fragments;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.ico_top_back);
        toolbar_title.setText("付费陈列");

        //已完成的陈列
        mTvOver.setVisibility(View.VISIBLE);
        mTvOver.setText("已完成");

        AttendedDisplayFragment attendedDisplayFragment = new AttendedDisplayFragment();
        AvailableDisplayFragment availableDisplayFragment = new AvailableDisplayFragment();

        Bundle bundle = getIntent().getExtras();
        // Without extras, neither fragment's shop setters are called.
        if (bundle != null) {
            shopId = bundle.getInt("shop_id");
            int auth = bundle.getInt("auth");
            shopName = bundle.getString("shop_name");

            attendedDisplayFragment.setShopId(shopId);
            attendedDisplayFragment.setShopName(shopName);

            availableDisplayFragment.setShopId(shopId);
            availableDisplayFragment.setShopName(shopName);
            availableDisplayFragment.setAuth(auth);
        }

        fragments = new ArrayList<>();
        fragments.add(attendedDisplayFragment);
        fragments.add(availableDisplayFragment);
        // The order of this list sets the page indexes: attended is 0 and available is 1, which
        // matches the switch in onPageSelected and the tab click handler.
        XFragmentAdapter adapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, null);
        vpDisplay.setAdapter(adapter);

        //我的陈列
        tvAttended.setSelected(true);
        tvAvailable.setSelected(false);
    }


    @Override
    public void initListener() {
        vpDisplay.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist, so any other value would change nothing.
                switch (position) {
                    case 0:
                        tvAttended.setSelected(true);
                        tvAvailable.setSelected(false);
                        break;

                    case 1:
                        tvAttended.setSelected(false);
                        tvAvailable.setSelected(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @OnClick({R.id.toolbar_view, R.id.tv_attended, R.id.tv_available, R.id.tv_over})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_view) {
            finish();

        } else if (id == R.id.tv_attended) {
            // Tapping the tab that is already selected does nothing; otherwise setCurrentItem
            // fires onPageSelected, which swaps the selected states.
            if (!tvAttended.isSelected())
                vpDisplay.setCurrentItem(0);

        } else if (id == R.id.tv_available) {
            if (!tvAvailable.isSelected())
                vpDisplay.setCurrentItem(1);

        } else if (id == R.id.tv_over) {//已完成的陈列
            // DisplayOverActivity receives the same shop_id and shop_name this screen got.
            Router.newIntent(context)
                    .to(DisplayOverActivity.class)
                    .putInt("shop_id", shopId)
                    .putString("shop_name", shopName)
                    .launch();

        }
    }

    /**
     * Because the subscription is sticky, an event posted before this activity registers is still
     * delivered on registration, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refresh(SubDisplayBean bean) {
        // fragments is null until initData runs; in that case the method only clears sticky
        // events.
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof AttendedDisplayFragment) {
                    AttendedDisplayFragment attendedFragment = (AttendedDisplayFragment) fragment;
                    attendedFragment.refresh();

                } else if (fragment instanceof AvailableDisplayFragment) {
                    AvailableDisplayFragment availabelFragment = (AvailableDisplayFragment) fragment;
                    availabelFragment.refresh();
                }
            }
            // After a refresh the pager returns to the attended page.
            vpDisplay.setCurrentItem(0);
        }

        // This removes all sticky events of every type, so none of them replay to later
        // subscribers.
        EventBus.getDefault().removeAllStickyEvents();
    }
}
