/*
 * Shows one line's detail: its name, its time text, the customer list and a footer with the
 * customer count. It loads through the presenter's linePlanInfo using the "id" extra, and
 * pull-to-refresh repeats the same request. The map icon passes the adapter's current customer
 * list to CustomerOnMapActivity under "shop". fillError only stops the spinner and leaves the
 * previous content shown.
 */
package com.bradelor.setting.lineplan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.setting.activity.CustomerOnMapActivity;
import com.bradelor.setting.bean.LpLineInfoBean;
import com.bradelor.setting.lineplan.adapter.LinePlanDetailAdapter;
import com.bradelor.setting.lineplan.present.LinePlanDetailPresent;

import java.util.ArrayList;

/**
 * 线路详情
 */
public class LinePlanDetailActivity extends XActivity<LinePlanDetailPresent> {
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Not bound from the layout. It is taken from the footer view inflated in initData, so it is
     * null until initData has run.
     */
    public TextView tvCount;
    public LinePlanDetailAdapter mAdapter;
    /**
     * Holds the "id" extra. LPVisitUserActivity launches this screen with a line_id under that
     * key.
     */
    public int mUserId;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("线路详情");
        toolbar_left.setImageResource(R.drawable.ic_back_title);
        toolbar_right.setImageResource(R.drawable.ic_map);
        mAdapter = new LinePlanDetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_new);
        // The footer shows "共0家客户" until fillOk writes the real count. It stays below the list as
        // the list changes.
        View footer = View.inflate(context, R.layout.item_customer_count, null);
        tvCount = footer.findViewById(R.id.tv_count);
        tvCount.setText("共0家客户");
        mAdapter.addFooterView(footer);
        Bundle extras = getIntent().getExtras();
        // Without extras no request is made, mUserId stays 0, and a pull-to-refresh then requests
        // id 0.
        if (extras != null) {
            mUserId = extras.getInt("id");
            getP().linePlanInfo(mUserId);
        }
    }

    @Override
    public LinePlanDetailPresent newP() {
        return new LinePlanDetailPresent();
    }

    @Override
    public void initListener() {
        swipeRefresh.setOnRefreshListener(() -> {
            getP().linePlanInfo(mUserId);
        });
    }

    /**
     * Stops the spinner, fills the name and time text, replaces the list and updates the footer
     * count from cust_count.
     */
    public void fillOk(LpLineInfoBean bean) {
        swipeRefresh.setRefreshing(false);
        tvName.setText(bean.line_name);
        tvTime.setText(bean.tian);
        mAdapter.setList(bean.list);
        tvCount.setText("共" + bean.cust_count + "家客户");
    }

    public void fillError() {
        swipeRefresh.setRefreshing(false);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.iv_toolbar_right://地图
                // Passes whatever the adapter currently holds, so the map matches the last list
                // that was loaded.
                Router.newIntent(this).to(CustomerOnMapActivity.class).putParcelableArrayList("shop", (ArrayList) mAdapter.getData()).launch();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_plan_detail;
    }
}
