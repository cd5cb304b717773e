/*
 * Shows the pre-sale orders that match filters passed in the Intent, with their totals, and lets
 * the user pick orders for a goods summary. initData reads the time range and filter values and
 * asks PreSaleSumDetailPresent for the list. setDetailInfo takes the result and fills the header,
 * the rows and the totals. Order rows of type PreSaleRowBean.ListBean carry the check flag that
 * checkAll sets and getIds reads. The button opens PreSaleSumGoodsActivity with the checked ids,
 * joined by commas, and the same time range.
 */
package com.bradelor.summary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.summary.PreSaleDetailAdapter;
import com.bradelor.summary.bean.PreSaleBean;
import com.bradelor.summary.bean.PreSaleRowBean;
import com.bradelor.summary.present.PreSaleSumDetailPresent;

import java.util.List;

/**
 * 预单统计详情
 */
public class PreSaleSumDetailActivity extends XActivity<PreSaleSumDetailPresent> {
    @BindView(R.id.cb_all)
    public CheckBox cbAll;
    @BindView(R.id.rcv)
    public RecyclerView rcv;
    @BindView(R.id.tv_send_time)
    public TextView tvTime;
    @BindView(R.id.tv_sale_man)
    public TextView tvUser;
    @BindView(R.id.tv_d)
    public TextView tvD;
    @BindView(R.id.tv_driver)
    public TextView tvDriver;
    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.tv_amount)
    public TextView tvTotalMoney;
    @BindView(R.id.tv_pay_amount)
    public TextView tvPayTotal;
    @BindView(R.id.tv_gross_profit_amount)
    public TextView tvProfit;

    /**
     * Holds BaseNode items of mixed types; only PreSaleRowBean.ListBean entries are orders that
     * can be opened, checked or passed on.
     */
    public PreSaleDetailAdapter mAdapter;

    /**
     * Kept from the Intent so the goods summary opens with the same range.
     */
    public String startTime;
    public String endTime;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("预单统计");
        toolbar_left.setImageResource(R.mipmap.icon_back);
        btn.setText("查看商品汇总");

        rcv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new PreSaleDetailAdapter();
        rcv.setAdapter(mAdapter);

        Intent intent = getIntent();
        startTime = intent.getStringExtra("start");
        endTime = intent.getStringExtra("end");
        // -1 is the default when an extra is absent; these values go to the presenter unchanged.
        int userId = intent.getIntExtra("user_id", -1);//业务员id
        int billStatus = intent.getIntExtra("bill_status", -1);//单据状态
        int payType = intent.getIntExtra("pay_type", -1);//付款方式
        int payStatus = intent.getIntExtra("pay_status", -1);
        // The "from" extra is read into stockType and the "type" extra, default 1, into from.
        int stockType = intent.getIntExtra("from", -1);
        int from = intent.getIntExtra("type", 1);
        String driverId = null;
        // The driver row appears only when from is 1 and a driver_id extra was passed; in every
        // other case driverId stays null.
        if (from == 1 && intent.hasExtra("driver_id")) {
            driverId = intent.getStringExtra("driver_id");
            String driverName = intent.getStringExtra("driver_name");
            // An id whose StringUtils.toInt value is above 0 shows driver_name; any other value
            // shows the fixed label.
            tvDriver.setText(StringUtils.toInt(driverId) > 0 ? driverName : "全部");
            tvD.setVisibility(View.VISIBLE);
            tvDriver.setVisibility(View.VISIBLE);
        }

        // Arguments follow the presenter's order: stockType comes before billStatus, and from and
        // driverId come last.
        getP().getList(startTime, endTime, stockType, billStatus, payStatus, userId, payType, from, driverId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_sale_sum_detail;
    }

    @Override
    public PreSaleSumDetailPresent newP() {
        return new PreSaleSumDetailPresent();
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BaseNode baseNode = mAdapter.getItem(position);
                // Nodes of other types are ignored on click; only order rows open
                // BillOrderInfoActivity, always with from 5 and order_type 0.
                if (baseNode instanceof PreSaleRowBean.ListBean) {
                    PreSaleRowBean.ListBean listBean = (PreSaleRowBean.ListBean) baseNode;

                    Router.newIntent(context).to(BillOrderInfoActivity.class)
                            .putString("order_id", "" + listBean.id)
                            .putInt("from", 5)
                            .putInt("order_type", 0)
                            .launch();

                }

            }
        });
        // Toggling the box sets every order row's check flag to the box's state.
        cbAll.setOnCheckedChangeListener((buttonView, isChecked) -> checkAll(isChecked));
    }

    @OnClick({R.id.back, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn:
                String ids = getIds();
                // getIds gives an empty string when nothing is checked and null only when the
                // adapter has no data list; isEmpty covers both cases.
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.showToast("请选择订单");
                    return;
                }
                //查看商品汇总
                Router.newIntent(context).to(PreSaleSumGoodsActivity.class)
                        .putString("start", startTime)
                        .putString("end", endTime)
                        .putString("ids", ids)
                        .launch();
                break;
        }

    }

    /**
     * Joins the ids of checked order rows with commas, in list order. Example: checked ids 12 and
     * 40 build "12,40,", and the trailing comma is then removed to give "12,40".
     */
    public final String getIds() {
        String ids = null;
        List<BaseNode> data = mAdapter.getData();
        if (data != null) {
            StringBuilder idBuilder = new StringBuilder();
            for (BaseNode dataBean : data) {
                if (dataBean instanceof PreSaleRowBean.ListBean) {
                    PreSaleRowBean.ListBean bean = (PreSaleRowBean.ListBean) dataBean;
                    if (bean.isCheck) {
                        idBuilder.append(bean.id).append(",");
                    }
                }
            }
            int len = idBuilder.length();
            // Each appended id ends with a comma, so a builder with content has a trailing comma
            // to drop; an empty builder yields an empty string.
            if (len > 1)
                ids = idBuilder.deleteCharAt(len - 1).toString();
            else
                ids = idBuilder.toString();

        }
        return ids;
    }


    /**
     * 全选或全不选
     */
    public final synchronized void checkAll(boolean checked) {
        List<BaseNode> list = mAdapter.getData();
        if (list != null) {
            for (BaseNode bean : list) {
                if (bean instanceof PreSaleRowBean.ListBean) {
                    PreSaleRowBean.ListBean listBean = (PreSaleRowBean.ListBean) bean;
                    listBean.isCheck = checked;
                }
            }
            // The flags change in place on the same objects, so the list has to be redrawn for the
            // check boxes to show the new state.
            ListUtils.notifyDataSetChanged(rcv, mAdapter);
        }
    }

    /**
     * Fills the screen from the presenter's result: header text only when info is present, rows
     * always, totals only when all is present. The argument itself must not be null. setList
     * replaces the earlier rows, so their check flags are lost.
     */
    public void setDetailInfo(PreSaleBean<PreSaleRowBean> info) {

        if (info.info != null) {
            tvTime.setText(info.info.start_time + " - " + info.info.end_time);
            tvUser.setText(info.info.staff);
        }
        mAdapter.setList(info.rows);

        if (info.all != null) {
            tvProfit.setText(info.all.gross_profit_amount);
            tvPayTotal.setText(info.all.pay_amount);
            tvTotalMoney.setText(info.all.total_amount);
        }

    }
}
