/*
 * Shows return statistics for the last twelve months as tabs over a ViewPager, with one
 * StaffReturnStatisticsFragment per month, oldest first, and opens on the current month. After the
 * pages are built, initData asks the server for the department list. An "全部部门" entry with id 0 is
 * placed at the head of that list, and the list is handed to every month fragment, so each page
 * can filter by department.
 */
package com.bradelor.statistics.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.google.android.material.tabs.TabLayout;
import com.bradelor.base.XFragmentAdapter;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.statistics.StaffReturnStatisticsFragment;

import java.util.ArrayList;
import java.util.Calendar;

public class StaffReturnStatisticsActivity extends XActivity {
    @BindView(R.id.tab_date)
    public TabLayout tabDate;
    @BindView(R.id.vp)
    public ViewPager vp;
    public XFragmentAdapter fragmentAdapter;

    public String[] titles;

    public ArrayList<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_return_statistics;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("退货统计");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        fragments = new ArrayList<>();
        // Sized to match the twelve passes of the loop below. Each pass fills one title slot and
        // adds one fragment, so titles and fragments stay index-aligned for the adapter.
        titles = new String[12];

        int page = 0;
        // Counting i down from 11 to 0 puts the month eleven back at page 0 and the current month
        // at page 11.
        for (int i = 11; i >= 0; i--) {
            Calendar date = Calendar.getInstance();
            date.add(Calendar.MONTH, -i);
            // Calendar.MONTH is zero-based, hence the +1. For example, a MONTH value of 0 gives
            // the title "…年1月".
            titles[page++] = date.get(Calendar.YEAR) + "年" + (date.get(Calendar.MONTH) + 1) + "月";
            // Each fragment is created with the year-month of the same shifted Calendar that
            // produced its tab title, so a tab and its page always refer to the same month.
            StaffReturnStatisticsFragment fragment = StaffReturnStatisticsFragment.newInstance(Kits.Date.getYm(date.getTime()));
            fragments.add(fragment);
        }

        fragmentAdapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, titles);

        vp.setAdapter(fragmentAdapter);
        // Selects the last page, which is the current month, because the list runs from oldest to
        // newest.
        vp.setCurrentItem(titles.length - 1);
        // The ViewPager already has its adapter at this point, so the tabs can take their labels
        // from the adapter's titles.
        tabDate.setupWithViewPager(vp);
        // Runs after the fragments list is filled, so the callback below reaches all twelve pages.
        getDepartList();
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.toolbar_left)
    public void onClick() {
        finish();
    }

    @Override
    public Object newP() {
        return null;
    }

    /**
     * 获取部门列表
     */
    public void getDepartList() {
        NetWork.getDepartList(0, -1, new ApiSubscriber<NetResult<ArrayList<DepartBean>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<ArrayList<DepartBean>> result) {
                // Only a 200 result is acted on. Any other code, and onFail, leave the fragments
                // without a department list.
                if (result.code == 200) {
                    ArrayList<DepartBean> departList = result.data;
                    // A null data list is replaced by an empty one, so the fragments still receive
                    // at least the "all departments" entry.
                    if (departList == null) {
                        departList = new ArrayList<>();
                    }
                    // Put at index 0 so "all departments" shows first in the list the fragments
                    // receive. Its id 0 stands for no department filter.
                    DepartBean depart = new DepartBean();
                    depart.id = 0;
                    depart.depart_name = "全部部门";
                    departList.add(0, depart);
                    // Every page gets the same list instance, not a copy per fragment.
                    for (Fragment f : fragments) {
                        if (f instanceof StaffReturnStatisticsFragment) {
                            ((StaffReturnStatisticsFragment) f).setPartList(departList);
                        }
                    }
                }
            }
        }, bindToLifecycle());
    }

}
