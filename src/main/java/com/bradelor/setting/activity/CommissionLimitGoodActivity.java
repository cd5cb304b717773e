/*
 * Two-page screen for limiting a commission to a range of products. Page 0 is the category
 * fragment and page 1 the brand fragment, each built from its id list in the extras plus the
 * is_edit flag. The two header text views act as tabs: tapping one moves the ViewPager, and the
 * pager's page-change callback calls switchBtn so the highlighted tab follows both taps and
 * swipes. Any CLimitSelEvent received on the main thread closes the screen, and there is no
 * presenter.
 */
package com.bradelor.setting.activity;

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
import com.bradelor.setting.event.CLimitSelEvent;
import com.bradelor.setting.fragment.CLimitBrandFragment;
import com.bradelor.setting.fragment.CLimitClassFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 作用：业务提成-限定商品范围
 */
public class CommissionLimitGoodActivity extends XActivity {

    @BindView(R.id.tv_left)
    public TextView mTvLeft;
    @BindView(R.id.tv_action)
    public TextView mTvRight;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;

    public int mIndex = 0;

    /**
     * The order must match fragments: index 0 is the category page and index 1 the brand page, and
     * the adapter receives these strings as page titles.
     */
    public String[] mTitle = new String[]{"品类", "品牌"};
    public int mIsEdit = 0;


    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_two_tab_pager;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_title.setText("限定商品范围");
        mTvLeft.setText(mTitle[0]);
        mTvRight.setText(mTitle[1]);
        Bundle bundle = getIntent().getExtras();
        // Without extras the tabs are labelled but no adapter is set, so the pager stays empty.
        if (bundle == null) {
            return;
        }
        int index = bundle.getInt("position");

        mIsEdit = bundle.getInt("is_edit");

        ArrayList id_brand = bundle.getParcelableArrayList("id_brand");
        ArrayList id_class = bundle.getParcelableArrayList("id_class");
        // Cleared first so the list holds exactly the two pages, in the same order as mTitle.
        fragments.clear();
        fragments.add(CLimitClassFragment.newInstance(id_class, mIsEdit));
        fragments.add(CLimitBrandFragment.newInstance(id_brand, mIsEdit));
        XFragmentAdapter adapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, mTitle);
        mViewPager.setAdapter(adapter);
        //切换TabBtn
        switchBtn(index);
        // switchBtn has already set the tab because, for index 0, the pager is already on that
        // page and setCurrentItem reports no selection.
        mViewPager.setCurrentItem(index);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int index) {
                switchBtn(index);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public final void switchBtn(int index) {
        mIndex = index;
        // An index other than 0 or 1 only updates mIndex and leaves both tabs as they were.
        if (index == 0) {
            mTvLeft.setSelected(true);
            mTvRight.setSelected(false);
        } else if (index == 1) {
            mTvLeft.setSelected(false);
            mTvRight.setSelected(true);
        }
    }


    @OnClick({R.id.toolbar_left, R.id.tv_left, R.id.tv_action})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left://品类
                // Skips the move when that page is already shown; otherwise onPageSelected then
                // calls switchBtn.
                if (mIndex != 0) {
                    mViewPager.setCurrentItem(0);
                }
                break;
            case R.id.tv_action://品牌
                if (mIndex != 1) {
                    mViewPager.setCurrentItem(1);
                }
                break;
            case R.id.toolbar_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Closes the screen on any event of this type, whatever it contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backEvent(CLimitSelEvent event) {
        finish();
    }
}
