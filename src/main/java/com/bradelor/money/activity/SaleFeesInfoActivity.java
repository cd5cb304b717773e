/*
 * Shows the detail of one sales-fee record and lets the user void it. initData reads the "id"
 * extra into mId and asks the presenter for that record. The public methods setInfo, setShowButton
 * and scrapSuccess receive the results: setInfo fills the screen, setShowButton reveals the delete
 * control, and scrapSuccess closes the screen after a void. mId is the one value the load path and
 * the delete path share, so both requests name the same record. Tapping a linked order row opens
 * the bill order detail screen for that order.
 */
package com.bradelor.money.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StatusBarUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.money.adapter.FundsOrderAdapter;
import com.bradelor.money.adapter.SaleFeesActionAdapter;
import com.bradelor.money.bean.ApplyMoneyDetail;
import com.bradelor.money.bean.SaleFeesInfo;
import com.bradelor.money.present.SaleFeesInfoPresent;

import java.util.List;

public class SaleFeesInfoActivity extends XActivity<SaleFeesInfoPresent> {

    @BindView(R.id.tv_money)
    public TextView etMoney;
    @BindView(R.id.tv_remark)
    public TextView etRemark;
    @BindView(R.id.tv_shop)
    public TextView tvShop;
    @BindView(R.id.tv_fees_type)
    public TextView tvFeesType;
    @BindView(R.id.tv_sale_type)
    public TextView tvSaleType;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_gys)
    public TextView tvGys;
    @BindView(R.id.tv_user)
    public TextView tvUser;
    @BindView(R.id.tv_pay_info)
    public TextView tvPayInfo;
    @BindView(R.id.ll_pay_info)
    public View llPayInfo;
    @BindView(R.id.line)
    public View line;
    @BindView(R.id.ll_order)
    public View llOrder;
    @BindView(R.id.rcv)
    public RecyclerView rcv;
    @BindView(R.id.rcv_order)
    public RecyclerView rcvOrder;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    /**
     * Adapter for the check_log list shown in rcv. It is created in initData and refilled on each
     * setInfo call.
     */
    public SaleFeesActionAdapter mAdapter;
    /**
     * Record id taken from the "id" intent extra. It defaults to 0 when the extra is absent, and
     * that 0 is still sent to the presenter.
     */
    public int mId;
    /**
     * Stays null until setInfo receives a non-empty remark_funds_data list.
     */
    public FundsOrderAdapter orderAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("\u9500\u552e\u8d39\u7528");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        StatusBarUtils.setLightStatusBar(this,false,true );
        mAdapter = new SaleFeesActionAdapter();
        rcv.setLayoutManager(new LinearLayoutManager(context));
        rcv.setAdapter(mAdapter);
        // Read before getFeesInfo so that deleteOrder later uses the same id.
        mId = getIntent().getIntExtra("id", 0);
        getP().getFeesInfo(mId);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_fees_info;
    }

    @Override
    public SaleFeesInfoPresent newP() {
        return new SaleFeesInfoPresent();
    }

    @Override
    public void initListener() {
        // The listener is empty, so taps on log rows do nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    @OnClick({R.id.toolbar_left, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_delete:
                // Confirm dialog: only the OK path dismisses it and calls deleteOrder with mId,
                // while cancel only dismisses it.
                CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
                fragment.setTitle("\u6e29\u99a8\u63d0\u793a")
                        .setContent("\u786e\u5b9a\u8981\u4f5c\u5e9f\u8be5\u5355\u636e\u5417\uff1f")
                        .setOkContent("\u786e\u5b9a")
                        .setOkColor(Color.parseColor("#339DFF"))
                        .setCancelContent("\u518d\u60f3\u60f3")
                        .setOkListener(v -> {
                            // Dismissed before the request starts, so the dialog is already gone
                            // when the result comes back.
                            fragment.dismiss();
                            getP().deleteOrder(mId);
                        })
                        .setCancelListener(v -> fragment.dismiss())
                        .show();
                break;
        }
    }

    @Override
    public void getFailInfo(NetError error) {
        // Only the base handling runs, so the screen keeps whatever it was already showing.
        super.getFailInfo(error);

    }

    /**
     * A null info leaves every view unchanged.
     */
    public void setInfo(SaleFeesInfo info) {
        if (info != null) {
            tvTime.setText(info.funds_date);
            tvShop.setText(info.cust_name);
            tvFeesType.setText(info.funds_type_text);
            etMoney.setText(info.money);
            etRemark.setText(info.remark);
            tvGys.setText(info.supp_name);
            tvSaleType.setText(info.settle_type_text);
            tvPayInfo.setText(info.account_name);
            tvUser.setText(info.user_name);
            // The payment-account row and its divider show only when settle_type is 2. Any other
            // value, for example 1, sets both to GONE so they take no space.
            if (info.settle_type==2) {
                llPayInfo.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }else {
                llPayInfo.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
            // Replaces the log list contents wholesale on every call.
            mAdapter.setNewInstance(info.check_log);
            List<ApplyMoneyDetail.FundsBean> remark_funds_data = info.remark_funds_data;

            // The order section is made visible only when there is at least one linked entry. A
            // null or empty list leaves llOrder at its layout visibility. Each qualifying call
            // builds a fresh layout manager and adapter.
            if(remark_funds_data!=null&&remark_funds_data.size()>0) {
                llOrder.setVisibility(View.VISIBLE);
                rcvOrder.setLayoutManager(new LinearLayoutManager(context));
                orderAdapter = new FundsOrderAdapter();
                orderAdapter.setNewInstance(remark_funds_data);
                rcvOrder.setAdapter(orderAdapter);
                // Opens BillOrderInfoActivity from ActivityManager's current activity, passing the
                // item id and a from value of 5. order_type is mapped from item.type: type 2 gives
                // 0, and any other type, for example 1 or 3, gives 1.
                orderAdapter.setOnItemClickListener((adapter, view, position) -> {
                    ApplyMoneyDetail.FundsBean item = orderAdapter.getItem(position);
                    Router.newIntent(ActivityManager.getInstance().currentActivity())
                            .to(BillOrderInfoActivity.class)
                            .putString("order_id", item.id)
                            .putInt("from", 5)
                            .putInt("order_type", item.type == 2 ? 0 : 1)
                            .launch();
                });
            }
        }
    }

    /**
     * The delete control stays hidden until this is called.
     */
    public void setShowButton() {
        tvDelete.setVisibility(View.VISIBLE);
    }

    /**
     * RESULT_OK is set before finishing so the caller learns the record was voided.
     */
    public void scrapSuccess() {
        showMsg("\u4f5c\u5e9f\u6210\u529f");
        setResult(RESULT_OK);
        finish();
    }
}
