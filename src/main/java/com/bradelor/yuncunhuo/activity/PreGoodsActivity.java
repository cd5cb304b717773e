/*
 * Two-tab host for one shop: the pager holds the shop's pre-stored goods list and the activities
 * it can join, both built from the shop id and auth extras. switchBtn keeps the two tab labels in
 * step with the pager, whether the user taps a label or swipes. The "completed" label opens
 * PreGoodsOverActivity for the same shop.
 */
package com.bradelor.yuncunhuo.activity;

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
import com.bradelor.yuncunhuo.fragment.PreGoodsActionFragment;
import com.bradelor.yuncunhuo.fragment.PreGoodsFragment;

import java.util.ArrayList;

public class PreGoodsActivity extends XActivity {
    @BindView(R.id.tv_pre_deposit)
    public TextView mTvPreDeposit;
    @BindView(R.id.tv_action)
    public TextView mTvAction;
    @BindView(R.id.tv_over)
    public TextView mTvOver;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    /**
     * Selected tab, 0 or 1. Only switchBtn changes it, and OnClick reads it to skip needless page
     * changes.
     */
    public int mIndex = 0;//选中第几个
    public String[] titles = {"客户预存货", "可参加的活动"};
    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Shop id and name from the extras. They stay 0 and null when the extras are missing, and are
     * passed on as they are by the tv_over click.
     */
    public int id;//shop id
    public String name;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_goods;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("客户预存货");
        toolbar_left.setImageResource(R.drawable.back_gray);

        mTvOver.setVisibility(View.VISIBLE);
        mTvOver.setText("已完成");

        mTvPreDeposit.setText(titles[0]);
        mTvAction.setText(titles[1]);
        // The first tab is marked selected before the pager has an adapter, matching the pager's
        // starting page 0.
        switchBtn(0);

        Bundle bundle = getIntent().getExtras();
        // Without extras the pager gets no adapter, so both tabs are empty.
        if (bundle != null) {
            id = bundle.getInt("id");
            int auth = bundle.getInt("auth");

            // Cleared so the adapter gets exactly these two fragments, in the same order as
            // titles.
            fragments.clear();
            // name is assigned inside the call and read again later by the tv_over click.
            fragments.add(PreGoodsFragment.newInstance(id, name = bundle.getString("name"), -1, auth));
            fragments.add(PreGoodsActionFragment.newInstance(id, auth));
            XFragmentAdapter adapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, titles);
            mViewPager.setAdapter(adapter);
        }
    }

    @Override
    public Object newP() {
        return null;
    }

    @OnClick({R.id.back, R.id.tv_pre_deposit, R.id.tv_action, R.id.tv_over})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_pre_deposit:
                // When the tab is already selected nothing happens. Otherwise onPageSelected
                // updates the labels after the page changes.
                if (mIndex != 0) {
                    mViewPager.setCurrentItem(0);
                }
                break;
            case R.id.tv_action:
                if (mIndex != 1) {
                    mViewPager.setCurrentItem(1);
                }
                break;
            case R.id.tv_over:
                // Passes the shop id, the shop name and a from value of -1.
                Router.newIntent(context)
                        .to(PreGoodsOverActivity.class)
                        .putInt("shop_id", id)
                        .putString("shop_name", name)
                        .putInt("from", -1)
                        .launch();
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
     * An index other than 0 or 1 changes mIndex but leaves both labels as they are.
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
}
