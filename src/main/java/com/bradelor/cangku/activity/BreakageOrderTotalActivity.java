package com.bradelor.cangku.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.cangku.adapter.BreakageOrderTotalAdapter;
import com.bradelor.cangku.bean.LossFilterBean;
import com.bradelor.cangku.present.BreakageOrderTotalPresent;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.MultipleItemEntity;

import java.util.List;

/**
 * Unpaged summary for the filter and depot text passed in by BreakageListActivity.
 */
public class BreakageOrderTotalActivity extends XActivity<BreakageOrderTotalPresent> {
    public BreakageOrderTotalAdapter mAdapter;
    public LossFilterBean mFilterBean;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_gys)
    public TextView tvGys;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    public int lossType = 1;

    @Override
    public BreakageOrderTotalPresent newP() {
        return new BreakageOrderTotalPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_breakage_order_total;
    }

    @Override
    public void initData(Bundle bundle) {
        String str;
        this.toolbar_title.setText("报损汇总");
        this.toolbar_left.setImageResource(R.mipmap.toolbar_back);
        this.lossType = getIntent().getIntExtra("type", 1);
        // Expects "data" to hold a LossFilterBean as JSON, as BreakageListActivity sends it. Its
        // status is read on the next line.
        String stringExtra = getIntent().getStringExtra("data");
        this.mFilterBean = GsonFactory.getSingletonGson().fromJson(stringExtra, LossFilterBean.class);
        // Uses the list's status order: 1 gives (待审核), 2 gives (已审核) and 3 gives (已作废). A value
        // outside 0 to 3 adds no suffix.
        int i = this.mFilterBean.status;
        if (i == 0) {
            str = "(已审核)";
        } else if (i != 1) {
            if (i != 2) {
                str = i != 3 ? "" : "(已作废)";
            } else {
                str = "(已审核)";
            }
        } else {
            str = "(待审核)";
        }
        if (this.lossType == 1) {
            this.toolbar_title.setText("报损汇总" + str);
        } else {
            this.toolbar_title.setText("报溢汇总" + str);
        }
        String stringExtra2 = getIntent().getStringExtra("stock_name");
        // A missing or empty depot name falls back to 全部仓库.
        if (TextUtils.isEmpty(stringExtra2)) {
            stringExtra2 = "全部仓库";
        }
        this.tvGys.setText(stringExtra2);
        this.tvTime.setText(this.mFilterBean.startTime + "~" + this.mFilterBean.endTime);
        this.mAdapter = new BreakageOrderTotalAdapter();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(this.mAdapter);
        // The first load passes true. A swipe refresh repeats the same request with false.
        getP().purChaseSummary(this.mFilterBean, this.lossType, true);
    }

    @Override
    public void initListener() {
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                BreakageOrderTotalActivity.this.getP().purChaseSummary(BreakageOrderTotalActivity.this.mFilterBean, BreakageOrderTotalActivity.this.lossType, false);
            }
        });
    }

    @OnClick({R.id.toolbar_left})
    public void onViewClicked(View view) {
        if (view.getId() != R.id.toolbar_left) {
            return;
        }
        finish();
    }

    public void fillList(List<MultipleItemEntity> list, String str) {
        this.swipeRefresh.setRefreshing(false);
        // setList replaces the whole list, since this screen does no paging.
        this.mAdapter.setList(list);
        this.tvTotal.setText("合计：" + str);
    }

    public void fillFail() {
        // A failed reload only stops the spinner and leaves the earlier list and total shown.
        this.swipeRefresh.setRefreshing(false);
    }
}
