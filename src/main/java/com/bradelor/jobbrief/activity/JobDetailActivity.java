package com.bradelor.jobbrief.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.base.XFragmentAdapter;
import com.bradelor.jobbrief.bean.JobFilterBean;
import com.bradelor.jobbrief.fragment.JbLeakageFragment;
import com.bradelor.jobbrief.fragment.JbOrderFragment;
import com.bradelor.jobbrief.fragment.JbReceiveFragment;
import com.bradelor.jobbrief.fragment.JbVisitFragment;
import com.bradelor.jobbrief.fragment.JobSearchDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One staff member's work brief in four tabs (0 visits, 1 missed shops, 2 orders, 3 receipts, the
 * slot order of JobFilterBean). Extras: id, start, end, st/et (epoch ms as doubles, now when
 * missing) and index, the tab to open. click_first goes back; click_second opens the filter of the
 * current tab and hands its range and type to that tab's search.
 */
public class JobDetailActivity extends XActivity {

    public ViewPager viewPager;
    public RadioGroup radioGroup;
    public List<RadioButton> rbList;

    public JobFilterBean mFilter = new JobFilterBean();
    public JbVisitFragment mVisit;
    public JbLeakageFragment mLeakage;
    public JbOrderFragment mOrder;
    public JbReceiveFragment mReceive;

    @Override
    public void initData(Bundle savedInstanceState) {
        String id = getIntent().getStringExtra("id");
        String start = getIntent().getStringExtra("start");
        String end = getIntent().getStringExtra("end");
        long now = System.currentTimeMillis();
        mFilter.init(getIntent().getDoubleExtra("st", now), getIntent().getDoubleExtra("et", now));

        mVisit = JbVisitFragment.newInstance(id, start, end, mFilter.visitId);
        mLeakage = JbLeakageFragment.newInstance(id, start, end);
        mOrder = JbOrderFragment.newInstance(id, start, end);
        mReceive = JbReceiveFragment.newInstance(id, start, end);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mVisit);
        fragments.add(mLeakage);
        fragments.add(mOrder);
        fragments.add(mReceive);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new XFragmentAdapter(getSupportFragmentManager(), fragments, null));

        int index = getIntent().getIntExtra("index", 0);
        viewPager.setCurrentItem(index);
        rbList.get(index).setChecked(true);
    }

    @Override
    public void initListener() {
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < rbList.size(); i++) {
                if (rbList.get(i).getId() == checkedId) viewPager.setCurrentItem(i);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                rbList.get(position).setChecked(true);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_first:
                finish();
                break;
            case R.id.click_second:
                JobSearchDialogFragment.create(getSupportFragmentManager())
                        .setTypeIndex(viewPager.getCurrentItem())
                        .setSearch(mFilter)
                        .setChoseCallBack((index, bean) -> {
                            mFilter = bean;
                            switch (index) {
                                case 0:
                                    mVisit.search(bean.startTime0, bean.endTime0, bean.visitId);
                                    break;
                                case 1:
                                    mLeakage.search(bean.startTime1, bean.endTime1);
                                    break;
                                case 2:
                                    mOrder.search(bean.startTime2, bean.endTime2, bean.orderId);
                                    break;
                                case 3:
                                    mReceive.search(bean.startTime3, bean.endTime3, bean.receiveId);
                                    break;
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_detail;
    }

    @Override
    public Object newP() {
        return null;
    }
}
