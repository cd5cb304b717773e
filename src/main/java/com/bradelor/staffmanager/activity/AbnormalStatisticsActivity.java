/*
 * Shows abnormal-attendance statistics as twelve swipeable monthly pages, oldest first, with the
 * current month selected on open. initData builds the page titles and their matching
 * AbnormalStatisticsFragment instances and wires them to the ViewPager and TabLayout. It then
 * fires two independent requests, for the department list and the role list. Each successful reply
 * is prefixed with an id-0 "all" entry and pushed into every page's filter. The two replies may
 * arrive in either order because each only touches its own filter list.
 */
package com.bradelor.staffmanager.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.bradelor.R;
import com.bradelor.base.XFragmentAdapter;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.CommRoleBean;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.staffmanager.fragment.AbnormalStatisticsFragment;

import java.util.ArrayList;
import java.util.List;

public class AbnormalStatisticsActivity extends XActivity {
    @BindView(R.id.tab_date)
    public TabLayout tabDate;
    @BindView(R.id.vp)
    public ViewPager vp;

    /**
     * Parallel to fragments: titles[i] labels the tab of fragments.get(i), and both are handed
     * together to the adapter.
     */
    public String[] titles;
    public ArrayList<Fragment> fragments;
    public XFragmentAdapter fragmentAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("异常统计");
        toolbar_left.setImageResource(R.mipmap.back_aaa);

        // One page per month, covering the last 12 months up to the current one
        fragments = new ArrayList<>();
        titles = new String[12];
        // i runs 0..11 and asks for 11 - i months back, so index 0 is eleven months ago and index
        // 11 is the current month.
        for (int i = 0; i < 12; i++) {
            titles[i] = TimeUtils.getMonthBefore(11 - i, "yyyy年MM月");
            // Stripping the 年 and 月 characters turns the "yyyy年MM月" title into a six-digit yyyyMM
            // key that the fragment receives.
            String key = titles[i].replaceAll("年", "").replaceAll("月", "");
            fragments.add(AbnormalStatisticsFragment.newInstance(key));
        }

        fragmentAdapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(fragmentAdapter);
        // Item 11 is the last page, the current month, so the screen opens on it rather than on
        // the oldest month.
        vp.setCurrentItem(11);
        // Runs after setAdapter so the tabs are created from the adapter's titles.
        tabDate.setupWithViewPager(vp);

        // Runs after the fragments list is filled, because both reply handlers loop over it.
        getDepartList();
        getRoleList();
    }

    @Override
    public void initListener() {

    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_abnormal;
    }

    @OnClick({R.id.toolbar_left})
    public void onClick() {
        finish();
    }


    public void getDepartList() {
        NetWork.getDepartList(0, -1, new ApiSubscriber<NetResult<ArrayList<DepartBean>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<ArrayList<DepartBean>> data) {
                // Any code other than 200 leaves the fragments' department filters untouched.
                if (data.code == 200) {
                    ArrayList<DepartBean> datas = data.data;
                    if (datas == null) {
                        datas = new ArrayList<>();
                    }

                    // The synthetic entry with id 0 is placed first, so an "all departments"
                    // choice heads the list even when the server returns null or an empty list.
                    DepartBean all = new DepartBean();
                    all.id = 0;
                    all.depart_name = "全部部门";
                    datas.add(0, all);

                    // Every page receives the same list instance, not a copy per month.
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof AbnormalStatisticsFragment) {
                            ((AbnormalStatisticsFragment) fragment).setPartList(datas);
                        }
                    }
                }
            }
        }, bindToLifecycle());
    }


    public void getRoleList() {
        NetWork.commonRole(new ApiSubscriber<NetResult<List<CommRoleBean>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<List<CommRoleBean>> data) {
                if (data.code == 200) {
                    List<CommRoleBean> datas = data.data;
                    if (datas == null) {
                        datas = new ArrayList<>();
                    }

                    // Same pattern as the department list: an id-0 "all roles" entry is inserted
                    // at index 0 before the list is shared with every page.
                    CommRoleBean all = new CommRoleBean();
                    all.id = 0;
                    all.title = "全部角色";
                    datas.add(0, all);

                    for (Fragment fragment : fragments) {
                        if (fragment instanceof AbnormalStatisticsFragment) {
                            ((AbnormalStatisticsFragment) fragment).setRoleList(datas);
                        }
                    }
                }
            }
        }, bindToLifecycle());
    }
}
