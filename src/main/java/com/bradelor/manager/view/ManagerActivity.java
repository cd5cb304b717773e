/*
 * Shows three tabs over a ViewPager holding three ManagerFragment pages and keeps the tab
 * highlight and page in step both ways. A tab click moves the pager, and the pager's page-change
 * listener calls switchBtn, which updates mIndex and the selected tab. initData creates the
 * fragments before setData may run, because setData indexes fragments 0 to 2 directly.
 */
package com.bradelor.manager.view;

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
import com.bradelor.manager.bean.ManagerConfig;
import com.bradelor.manager.present.ManagerPresent;

import java.util.ArrayList;
import java.util.List;

public class ManagerActivity extends XActivity<ManagerPresent> {

    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindViews({R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3})
    public List<TextView> tvList;

    public int mIndex =0;
    /**
     * Indexes line up with tvList and fragments, so there must be no more titles than the three
     * bound tab views.
     */
    public String[] titles = {"审核设置", "业务规范", "其他设置"};
    public ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager;
    }

    @Override
    public ManagerPresent newP() {
        return new ManagerPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        for (int i=0;i<titles.length;i++) {
            tvList.get(i).setText(titles[i]);
        }

        toolbar_title.setText("经营设置");
        toolbar_left.setImageResource(R.mipmap.back_black1);
        // Highlights the first tab before the pager exists, matching the pager's initial page 0.
        switchBtn(0);

        fragments.clear();
        fragments.add(ManagerFragment.newInstance());
        fragments.add(ManagerFragment.newInstance());
        fragments.add(ManagerFragment.newInstance());
        XFragmentAdapter adapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // With three pages a limit of 3 keeps every page alive, so each fragment can receive
        // setData whichever page is showing.
        viewPager.setOffscreenPageLimit(3);//合理设置预加载
        getP().getConfig();
    }

    public final void switchBtn(int position) {
        // Clears every tab before selecting one, so exactly one tab is marked selected.
        mIndex = position;
        for (int i=0;i<titles.length;i++) {
            tvList.get(i).setSelected(false);
        }
        tvList.get(mIndex).setSelected(true);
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

    @OnClick({R.id.toolbar_left,R.id.tv_tab1,R.id.tv_tab2,R.id.tv_tab3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_tab1:
                // Skips the call for the tab already showing; the page-change listener then
                // updates the highlight.
                if(mIndex!=0){
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.tv_tab2:
                if(mIndex!=1){
                    viewPager.setCurrentItem(1);
                }
                break;
            case R.id.tv_tab3:
                if(mIndex!=2){
                    viewPager.setCurrentItem(2);
                }
                break;
        }

    }

    /**
     * Argument order maps to tab order: auditFlags to the first tab, ruleFlags to the second,
     * otherFlags to the third.
     */
    public void setData(List<ManagerConfig.FlagBean> auditFlags, List<ManagerConfig.FlagBean> ruleFlags, List<ManagerConfig.FlagBean> otherFlags){
        ((ManagerFragment)fragments.get(0)).setData(auditFlags);
        ((ManagerFragment)fragments.get(1)).setData(ruleFlags);
        ((ManagerFragment)fragments.get(2)).setData(otherFlags);
    }
}
