package com.bradelor.statistics.activity;

import android.os.Bundle;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.statistics.PerformanceTasksMainFragment;
import com.bradelor.statistics.present.PerformanceTasksAPresent;

import java.util.ArrayList;

/**
 * 业绩任务: hosts the month tabs of task completion and hands them the department list.
 */
public class PerformanceTasksActivity extends XActivity<PerformanceTasksAPresent> {
    public PerformanceTasksMainFragment mFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_performance_tasks;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("业绩任务");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        mFragment = PerformanceTasksMainFragment.newInstance(getIntent().getIntExtra("type", 1));
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, mFragment).commitNow();
        getP().getDepartList();
    }

    @Override
    public void initListener() {
        toolbar_left.setOnClickListener(v -> finish());
    }

    @Override
    public PerformanceTasksAPresent newP() {
        return new PerformanceTasksAPresent();
    }

    public void fillGradeLit(ArrayList<DepartBean> list) {
        mFragment.fillGradeLit(list);
    }
}
