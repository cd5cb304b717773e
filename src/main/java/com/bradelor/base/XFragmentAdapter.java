/*
 * Feeds a fixed list of fragments to a view pager through FragmentStatePagerAdapter and gives each
 * page a title from a parallel string array.
 */
package com.bradelor.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的FragmentStatePagerAdapter
 * 主要是覆写getPageTitle来更新Title
 */
public class XFragmentAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragmentList = new ArrayList<>();
    public String[] titles;

    public XFragmentAdapter(FragmentManager xfm, List<Fragment> data, String[] titles) {
        super(xfm);
        // The pages live in this adapter's own list, so later adds or removes on the caller's list
        // do not change the page count.
        this.fragmentList.clear();
        this.fragmentList.addAll(data);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null array or one shorter than the page list gives an empty title. For example, three
        // fragments with two titles give "" for position 2.
        if (titles == null || titles.length <= position)
            return "";
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

}
