/*
 * Lists the bills tied to one goods item in one depot, under a header showing goods and depot
 * details. The ids come from the launching intent's "id" and "depot_id" extras. Data is requested
 * only when extras exist, and again on each pull-to-refresh. The presenter answers through
 * initView or fillError, and each stops the refresh spinner. Tapping a row opens a detail screen
 * chosen by the row's bill_type.
 */
package com.bradelor.statistics.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.cangku.activity.BreakageDetailActivity;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.statistics.adapter.EmployStockInfoAdapter;
import com.bradelor.statistics.bean.EmployStockBean;
import com.bradelor.statistics.present.EmployStockPresent;
import com.bradelor.transfer.activity.TransferDetailActivity;

public class EmployStockActivity extends XActivity<EmployStockPresent> {
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.tv_spec)
    public TextView tvSpec;
    @BindView(R.id.tv_goods_cv)
    public TextView tvGoodsCv;
    @BindView(R.id.tv_depot)
    public TextView tvDepot;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    public SwipeRefreshLayout swipeRefresh;

    public String mId;
    public String mDepotId;
    public EmployStockInfoAdapter mAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("占用库存明细");
        toolbar_left.setImageResource(R.mipmap.fh_left);

        mAdapter = new EmployStockInfoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        // The empty layout is shown while the adapter has no rows.
        mAdapter.setEmptyView(R.layout.empty);

        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made, and the screen keeps its empty state.
        if (bundle != null) {
            mId = bundle.getString("id");
            mDepotId = bundle.getString("depot_id");
            getData();
        }
    }

    /**
     * Sends whatever mId and mDepotId hold; both stay null when the intent had no extras.
     */
    public final void getData() {
        getP().getStockInfo(mId, mDepotId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_employ_stock_info;
    }

    @Override
    public EmployStockPresent newP() {
        return new EmployStockPresent();
    }

    @Override
    public void initListener() {
        // Pull-to-refresh reruns the same request, and initView or fillError stops the spinner.
        swipeRefresh.setOnRefreshListener(this::getData);
        mAdapter.setClickListener((item, position, childPosition) -> {
            // A row with bill_id 0 has nothing to open, so the tap is ignored; bill_type values
            // other than 1, 2 and 3 fall through the switch and are ignored too.
            if (item.bill_id == 0) return;
            switch (item.bill_type) {
                case 1://单据详情
                    // Type 1 passes bill_id as a string under "order_id" with fixed debt and from
                    // values, while types 2 and 3 pass it as an int under other keys. Each target
                    // screen reads its own extra names.
                    Router.newIntent(context)
                            .to(BillOrderInfoActivity.class)
                            .putString("order_id", item.bill_id + "")
                            .putInt("debt", 1)
                            .putInt("from", 3)
                            .launch();
                    break;
                case 2://调拨详情
                    Router.newIntent(context)
                            .to(TransferDetailActivity.class)
                            .putInt("id", item.bill_id)
                            .putInt("do", 1)
                            .putInt("from", 1)
                            .launch();
                    break;
                case 3://报损详情
                    Router.newIntent(context)
                            .to(BreakageDetailActivity.class)
                            .putInt("loss_id", item.bill_id)
                            .launch();
                    break;
            }
        });
    }

    /**
     * Only stops the spinner; the header and list keep their previous contents.
     */
    public void fillError() {
        swipeRefresh.setRefreshing(false);
    }

    @OnClick({R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    public void initView(EmployStockBean data) {
        swipeRefresh.setRefreshing(false);
        // A null rows changes nothing except the spinner. A null info leaves the header as it was,
        // while the list is still replaced.
        EmployStockBean.RowsBean rows = data.rows;
        if (rows != null) {
            if (rows.info != null) {
                tvGoodsName.setText(rows.info.goods_name);
                tvSpec.setText(rows.info.goods_spec);
                tvGoodsCv.setText(rows.info.goods_convert);
                tvDepot.setText(rows.info.depot_name);
            }
            mAdapter.setNewInstance(rows.list);
        }
    }
}
