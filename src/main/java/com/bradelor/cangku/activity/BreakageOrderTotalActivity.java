/*
 * Shows a summary of loss or overflow bills for the filter that BreakageListActivity passes as
 * JSON, with the depot label and date range in the header. initData decodes the filter, builds the
 * title from lossType and the filter's status, and requests the summary. Pull-to-refresh requests
 * it again, passing false instead of true as the last argument. fillList replaces the rows and
 * total, and fillFail only stops the refresh spinner.
 */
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
        String statusSuffix;
        // This title is overwritten below once the status suffix is known.
        this.toolbar_title.setText("报损汇总");
        this.toolbar_left.setImageResource(R.mipmap.toolbar_back);
        this.lossType = getIntent().getIntExtra("type", 1);
        // Requires the "data" extra, since status is read from the decoded filter right after.
        this.mFilterBean = GsonFactory.getSingletonGson().fromJson(getIntent().getStringExtra("data"), LossFilterBean.class);
        int status = this.mFilterBean.status;
        // Maps the status code to a suffix: 0 and 2 give approved, 1 gives pending, 3 gives
        // voided, and any other value gives none. For example, status 1 with lossType 1 gives the
        // loss title plus (待审核).
        if (status == 0) {
            statusSuffix = "(已审核)";
        } else if (status != 1) {
            if (status != 2) {
                statusSuffix = status != 3 ? "" : "(已作废)";
            } else {
                statusSuffix = "(已审核)";
            }
        } else {
            statusSuffix = "(待审核)";
        }
        if (this.lossType == 1) {
            this.toolbar_title.setText("报损汇总" + statusSuffix);
        } else {
            this.toolbar_title.setText("报溢汇总" + statusSuffix);
        }
        String stockName = getIntent().getStringExtra("stock_name");
        // An empty or missing depot label falls back to the all-depots text.
        if (TextUtils.isEmpty(stockName)) {
            stockName = "全部仓库";
        }
        this.tvGys.setText(stockName);
        this.tvTime.setText(this.mFilterBean.startTime + "~" + this.mFilterBean.endTime);
        this.mAdapter = new BreakageOrderTotalAdapter();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(this.mAdapter);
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

    public void fillList(List<MultipleItemEntity> list, String total) {
        this.swipeRefresh.setRefreshing(false);
        // setList replaces every row, since the summary has no paging.
        this.mAdapter.setList(list);
        this.tvTotal.setText("合计：" + total);
    }

    public void fillFail() {
        this.swipeRefresh.setRefreshing(false);
    }
}
