/*
 * Shows one user's data permissions on four pager pages (stock, staff, goods and customers), each
 * a fragment built for the user_id from the intent. Four text views act as tabs. A tab click moves
 * the ViewPager, and the page listener calls switchBtn, so the selected tab and mIndex follow the
 * pager whether the page changed by swipe or by tap.
 */
package com.bradelor.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.base.XFragmentAdapter;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.setting.fragment.CustPermissionFragment;
import com.bradelor.setting.fragment.GoodsPermissionFragment;
import com.bradelor.setting.fragment.StockPermissionFragment;
import com.bradelor.setting.fragment.UserPermissionFragment;

import java.util.ArrayList;
import java.util.List;

public class DataPermissionActivity extends XActivity {
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindViews({R.id.tvStock, R.id.tvUser, R.id.tvGoods, R.id.tvCust})
    public List<TextView> tvList;

    /**
     * Index of the page currently shown. Clicks compare against it to skip moving to the page
     * already open.
     */
    public int mIndex = 0;
    public int mId;
    /**
     * Titles, tvList entries and fragments share one index order; changing one means changing all
     * three.
     */
    public String[] titles = {"仓库权限", "员工权限", "商品权限", "客户权限"};

    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_permission;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The count of 4 matches the four bound tabs and the four titles.
        for (int i = 0; i < 4; i++) {
            tvList.get(i).setText(titles[i]);
        }

        toolbar_left.setImageResource(R.drawable.back);
        // A missing user_id falls back to 0 and is passed to every fragment.
        mId = getIntent().getIntExtra("user_id", 0);
        String name = getIntent().getStringExtra("name");
        toolbar_title.setText(name + "数据权限");

        // Marks the first tab before the adapter is set, matching the pager's starting page 0.
        switchBtn(0);

        // Clearing prevents duplicate pages if initData runs again on this instance.
        fragments.clear();
        fragments.add(StockPermissionFragment.newInstance(mId));
        fragments.add(UserPermissionFragment.newInstance(mId));
        fragments.add(GoodsPermissionFragment.newInstance(mId));
        fragments.add(CustPermissionFragment.newInstance(mId));

        XFragmentAdapter adapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
    }

    /**
     * Deselects every tab and then selects one, so exactly one stays highlighted. position must be
     * 0 to 3 or tvList.get throws.
     */
    public final void switchBtn(int position) {
        mIndex = position;
        for (int i = 0; i < 4; i++) {
            tvList.get(i).setSelected(false);
        }
        tvList.get(position).setSelected(true);
    }

    @Override
    public void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

    @OnClick({R.id.btnBack, R.id.tvStock, R.id.tvUser, R.id.tvGoods, R.id.tvCust})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;

            case R.id.tvStock:
                // setCurrentItem then fires onPageSelected, which updates mIndex and the tab
                // highlight.
                if (mIndex != 0) viewPager.setCurrentItem(0);
                break;

            case R.id.tvUser:
                if (mIndex != 1) viewPager.setCurrentItem(1);
                break;

            case R.id.tvGoods:
                if (mIndex != 2) viewPager.setCurrentItem(2);
                break;

            case R.id.tvCust:
                if (mIndex != 3) viewPager.setCurrentItem(3);
                break;
        }
    }
}
