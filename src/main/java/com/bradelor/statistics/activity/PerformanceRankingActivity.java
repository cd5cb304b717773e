package com.bradelor.statistics.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bradelor.R;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.view.CustomLoadMoreView;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.statistics.adapter.PerformanceRankAdapter;
import com.bradelor.statistics.bean.UserRank;
import com.bradelor.statistics.present.PerformanceRankingPresent;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 业绩排行: staff ranked by visits, sales and deliveries for the current month.
 */
public class PerformanceRankingActivity extends XActivity<PerformanceRankingPresent> {
    public PerformanceRankAdapter mAdapter;
    public SwipeRefreshLayout swipeRefresh;
    public ArrayList<DepartBean> partList;
    public int mPage = 1;
    public String startTime, endTime, departId = "", sortField = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_performance_ranking;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("业绩排行");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        Calendar c = Calendar.getInstance();
        endTime = Kits.Date.getYmd(c.getTime());
        c.set(Calendar.DAY_OF_MONTH, 1);
        startTime = Kits.Date.getYmd(c.getTime());
        swipeRefresh = findViewById(R.id.swipeRefresh);
        RecyclerView rcv = findViewById(R.id.recyclerView);
        rcv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new PerformanceRankAdapter();
        rcv.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_null);
        getP().getDepartList();
        getData(1);
    }

    public final void getData(int page) {
        getP().getUserRank(page, startTime, endTime, "", "", departId, sortField);
    }

    @Override
    public void initListener() {
        toolbar_left.setOnClickListener(v -> finish());
        swipeRefresh.setOnRefreshListener(() -> getData(1));
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData(mPage));
    }

    @Override
    public PerformanceRankingPresent newP() {
        return new PerformanceRankingPresent();
    }

    public void initRanking(int page, ArrayList<UserRank> list) {
        swipeRefresh.setRefreshing(false);
        if (page == 1) {
            mAdapter.setList(list);
        } else if (list != null && list.size() > 0) {
            mAdapter.addData(list);
        }
        if (list != null && list.size() > 0) {
            mPage = page + 1;
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    public void getRankFail(int page, String msg) {
        swipeRefresh.setRefreshing(false);
        showMsg(msg);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

    public void fillGradeLit(ArrayList<DepartBean> list) {
        partList = list;
    }
}
