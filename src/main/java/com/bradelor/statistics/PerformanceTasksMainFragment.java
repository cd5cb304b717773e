/*
 * Hosts twelve PerformanceTasksFragment pages in a ViewPager with tabs, one page per month,
 * running from eleven months back to the current month. All pages share the type from newInstance.
 * This fragment also holds the department list. Children read it through getPartList when they
 * initialise, and fillGradeLit stores a new list and pushes it into every child already created,
 * so each child gets it whichever happens first. No presenter is used.
 */
package com.bradelor.statistics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.bradelor.R;
import com.bradelor.base.XFragmentAdapter;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XFragment;
import com.bradelor.setting.bean.DepartBean;

import java.util.ArrayList;
import java.util.Calendar;

public class PerformanceTasksMainFragment extends XFragment {
    @BindView(R.id.tab_date)
    public TabLayout tabDate;
    @BindView(R.id.vp)
    public ViewPager vp;
    public ArrayList<Fragment> fragments;
    public String[] titles;
    public XFragmentAdapter fragmentAdapter;
    public int type;
    public ArrayList<DepartBean> partList;


    @Override
    public int getLayoutId() {
        return R.layout.frag_performance_tasks_main;
    }

    public static PerformanceTasksMainFragment newInstance(int type) {
        PerformanceTasksMainFragment holderFragment = new PerformanceTasksMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        holderFragment.setArguments(bundle);
        return holderFragment;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        type = bundle.getInt("type");

        fragments = new ArrayList<>();
        // The array size of 12 must match the loop, which fills one title per month.
        titles = new String[12];
        int index = 0;
        // The index counts up while i counts down, so tab 0 is eleven months ago and tab 11 is the
        // current month.
        for (int i = 11; i >= 0; i--) {
            Calendar calendar = Calendar.getInstance();
            // A new Calendar is used on each pass and shifted back i months. Calendar handles a
            // year rollover, so eleven months back from the second month of a year lands in the
            // previous year.
            calendar.add(Calendar.MONTH, -i);

            String time = Kits.Date.getYm(calendar.getTime());
            // Calendar.MONTH is zero-based, hence the +1. For example, 0 becomes "1月".
            titles[index] = calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月";

            PerformanceTasksFragment fragment = PerformanceTasksFragment.newInstance(type, time);
            fragments.add(fragment);

            index++;
        }

        fragmentAdapter = new XFragmentAdapter(getChildFragmentManager(), fragments, titles);
        vp.setAdapter(fragmentAdapter);
        // Opens on the last tab, which is the current month.
        vp.setCurrentItem(11);
        // The tabs take their titles from the adapter, so they follow the titles array.
        tabDate.setupWithViewPager(vp);
    }

    public ArrayList<DepartBean> getPartList() {
        return partList;
    }


    public void fillGradeLit(ArrayList<DepartBean> partList) {
        this.partList = partList;

        // fragments is still null before initData has run. In that case the list is only stored,
        // and children pick it up through getPartList.
        if (fragments != null && fragments.size() > 0) {
            for (Fragment f : fragments) {
                if (f instanceof PerformanceTasksFragment) {
                    PerformanceTasksFragment fragment = (PerformanceTasksFragment) f;
                    fragment.setPartList(partList);
                }
            }
        }
    }


    @Override
    public Object newP() {
        return null;
    }
}
