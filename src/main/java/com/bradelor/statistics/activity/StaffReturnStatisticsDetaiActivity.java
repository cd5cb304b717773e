/*
 * Shows one staff member's return details. It reads the "time" and "user_id" extras and asks the
 * presenter to load that record. The presenter then calls initStaticsDetail, which fills the name
 * and phone and loads the customer list into the adapter. It then appends a "退货金额合计" total row and
 * the refund-type rows. Pull-to-refresh repeats the same request with the stored values. Tapping a
 * goods row opens that order in BillOrderInfoActivity.
 */
package com.bradelor.statistics.activity;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.statistics.adapter.ReturnStatisticsDetailAdapter;
import com.bradelor.statistics.bean.RefundTypeBean;
import com.bradelor.statistics.bean.ReturnStatisticCust;
import com.bradelor.statistics.bean.ReturnStatisticsDetail;
import com.bradelor.statistics.bean.ReturnStatisticsGoods;
import com.bradelor.statistics.present.StaffReturnStatisticsDetailPresent;

import java.util.List;

/**
 * Describe: 退货明细
 */
public class StaffReturnStatisticsDetaiActivity extends XActivity<StaffReturnStatisticsDetailPresent> {
    @BindView(R.id.tv_staff_name)
    public TextView tvStaffName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.rcv_list)
    public RecyclerView rcvList;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    public ReturnStatisticsDetailAdapter adapter;

    /**
     * Kept from the intent extras so a pull-to-refresh can repeat the same query. They stay null
     * when the activity was started without extras.
     */
    public String time;
    public String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_return_statistics_detai;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("退货明细");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        adapter = new ReturnStatisticsDetailAdapter();
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        rcvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_list);

        Bundle bundle = getIntent().getExtras();
        // Without extras no request is sent, and only the empty view shows.
        if (bundle != null) {
            time = bundle.getString("time");
            userId = bundle.getString("user_id");
            getP().getStaticsDetail(time, userId);
        }
    }

    @Override
    public StaffReturnStatisticsDetailPresent newP() {
        return new StaffReturnStatisticsDetailPresent();
    }

    @Override
    public void initListener() {
        // Reuses the time and user id stored in initData instead of reading the intent again.
        swipe.setOnRefreshListener(() -> {
            getP().getStaticsDetail(time, userId);
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The outer adapter field is used because the callback's parameter is
                // wildcard-typed. Its getItem returns a BaseNode, which is then checked for the
                // goods type.
                BaseNode node = StaffReturnStatisticsDetaiActivity.this.adapter.getItem(position);
                // Only goods rows are clickable. Customer, total and refund-type rows fall through
                // without effect.
                if (node instanceof ReturnStatisticsGoods) {
                    ReturnStatisticsGoods returnStatisticsGoods = (ReturnStatisticsGoods) node;
                    String id = returnStatisticsGoods.order_id;
                    String bill_code = returnStatisticsGoods.bill_code;
                    // Rows without an order id do nothing when tapped.
                    if (!TextUtils.isEmpty(id)) {
                        Router.newIntent(context)
                                .to(BillOrderInfoActivity.class)
                                .putString("order_id", id)
                                .putInt("order_type", bill_code.startsWith("XD") ? 0 : 1)
                                .putInt("from", 99)
                                .putInt("debt", 1)
                                .launch();
                    }
                }
            }
        });
    }

    @OnClick(R.id.toolbar_left)
    public void onClick() {
        finish();
    }

    public void initStaticsDetail(ReturnStatisticsDetail staticsDetail) {
        if (staticsDetail != null) {
            tvStaffName.setText(staticsDetail.user_name);
            tvPhone.setText(staticsDetail.mobile);

            List<ReturnStatisticCust> custList = staticsDetail.cust_list;

            // setSub runs on each customer before the list reaches the adapter. An empty or null
            // list skips the loop.
            if (custList != null && custList.size() > 0) {
                for (ReturnStatisticCust returnStatisticCust : custList) {
                    returnStatisticCust.setSub();
                }
            }

            // setList replaces whatever a previous load showed. Because of that, a refresh
            // rebuilds the list instead of appending a second copy of the total and refund rows.
            adapter.setList(custList);

            // Built locally with type 1 so it can be added as a row after the customers. Its money
            // comes from the detail's total_money.
            RefundTypeBean refundTypeBean = new RefundTypeBean();
            refundTypeBean.type = 1;
            refundTypeBean.name = "退货金额合计";
            refundTypeBean.money = staticsDetail.total_money;

            adapter.addData(refundTypeBean);

            // The refund-type collection goes after the total row, which keeps the order:
            // customers, then the total, then the refund types.
            adapter.addData(staticsDetail.refund_type);
        }
    }
}
