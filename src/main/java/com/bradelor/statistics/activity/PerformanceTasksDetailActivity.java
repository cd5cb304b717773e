package com.bradelor.statistics.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.statistics.adapter.SaleTaskDetailAdapter;
import com.bradelor.statistics.bean.SaleTaskDetail;
import com.bradelor.statistics.present.PerformanceTasksDetailPresent;

import java.util.List;

/**
 * One staff member's task for one month: the task header and the goods arrived / not arrived.
 */
public class PerformanceTasksDetailActivity extends XActivity<PerformanceTasksDetailPresent> {
    public SaleTaskDetailAdapter mAdapter;
    public SaleTaskDetail mData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_performance_tasks_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        toolbar_title.setText(extras == null ? "任务详情" : extras.getString("user_name") + "的任务");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        RecyclerView rcv = findViewById(R.id.rcv_list);
        rcv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new SaleTaskDetailAdapter(this);
        rcv.setAdapter(mAdapter);
        if (extras != null) getP().getDetail(extras.getString("id"), extras.getString("month"), extras.getString("user_id"));
    }

    @Override
    public void initListener() {
        toolbar_left.setOnClickListener(v -> finish());
    }

    @Override
    public PerformanceTasksDetailPresent newP() {
        return new PerformanceTasksDetailPresent();
    }

    public void showList(List<MultipleItemEntity> list, SaleTaskDetail data) {
        mData = data;
        mAdapter.setList(list);
    }
}
