package com.bradelor.statistics.fragment;

import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bradelor.R;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.statistics.adapter.RankStaffAdapter;
import com.bradelor.statistics.bean.UserRank;
import com.bradelor.statistics.present.RankStaffPresent;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 业务员排行: staff ranked by sales for the current month, searchable by name.
 */
public class RankStaffFragment extends XLazyFragment<RankStaffPresent> {
    public RankStaffAdapter mAdapter;
    public SwipeRefreshLayout swipeRefresh;
    public EditText etSearch;
    public PageInfo mPageInfo = new PageInfo();
    public String mStartTime, mEndTime, mDepartId = "";
    public List<BaseNode> mDepartList;
    public DepartBean mRootDepart;

    public static RankStaffFragment newInstance() {
        return new RankStaffFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rank_staff;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        mEndTime = Kits.Date.getYmd(c.getTime());
        c.set(Calendar.DAY_OF_MONTH, 1);
        mStartTime = Kits.Date.getYmd(c.getTime());
        swipeRefresh = getView().findViewById(R.id.swipeRefresh);
        etSearch = getView().findViewById(R.id.et_search);
        RecyclerView rcv = getView().findViewById(R.id.recyclerView);
        rcv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new RankStaffAdapter();
        rcv.setAdapter(mAdapter);
        getP().getDepartList(0);
        getData();
    }

    public final void getData() {
        getP().getUserRank(mPageInfo.page, mStartTime, mEndTime, etSearch.getText().toString().trim(), "", mDepartId, "");
    }

    @Override
    public void initListener() {
        swipeRefresh.setOnRefreshListener(() -> {
            mPageInfo.reset();
            getData();
        });
        getView().findViewById(R.id.tv_search).setOnClickListener(v -> {
            mPageInfo.reset();
            getData();
        });
    }

    @Override
    public RankStaffPresent newP() {
        return new RankStaffPresent();
    }

    public void fillInfo(ArrayList<UserRank> list) {
        swipeRefresh.setRefreshing(false);
        if (mPageInfo.isFirstPage()) mAdapter.setList(list);
        else if (list != null) mAdapter.addData(list);
        mPageInfo.nextPage();
    }

    public void fillInfoFail() {
        swipeRefresh.setRefreshing(false);
    }

    public void fillGradeLit(List<BaseNode> list, DepartBean root) {
        mDepartList = list;
        mRootDepart = root;
    }
}
