/*
 * Shows one debt-clearing record and lets the user void it. initData reads the record id from the
 * intent extras and asks the presenter to load it. showInfo then fills the labels and stores the
 * record id and source order that the click handler uses later. Tapping the source bill opens
 * either a cost-application detail or an order detail screen, chosen by the stored type. Tapping
 * the button asks the presenter to void the record, and scrapOk then posts a sticky event and
 * closes the screen with RESULT_OK.
 */
package com.bradelor.saledebt.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.money.activity.ApplyCostDetailActivity;
import com.bradelor.saledebt.bean.CustomerDebtClearBean;
import com.bradelor.saledebt.present.CustomerArrearsDetailClearPresent;

import org.greenrobot.eventbus.EventBus;

public class CustomerArrearsDetailClearActivity extends XActivity<CustomerArrearsDetailClearPresent> {
    @BindView(R.id.tv_kh)
    public TextView tvKh;
    @BindView(R.id.tv_boss)
    public TextView tvBoss;
    @BindView(R.id.tv_qk_bill)
    public TextView tvQkBill;
    @BindView(R.id.tv_ywy)
    public TextView tvYwy;
    @BindView(R.id.ll_zero)
    public View llZero;
    @BindView(R.id.tv_zero)
    public TextView tvZero;
    @BindView(R.id.tv_qk_begin)
    public TextView tvQkBegin;
    @BindView(R.id.tv_qk_add)
    public TextView tvQkAdd;
    @BindView(R.id.tv_qk_left)
    public TextView tvQkLeft;
    @BindView(R.id.tv_remark)
    public TextView tvRemark;
    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.btnView)
    public View btnView;

    /**
     * Stays -1 until showInfo stores the loaded record's id; the void button sends whatever value
     * is held here.
     */
    public int mId = -1;
    /**
     * Zero until showInfo runs, so tapping the source bill before the record arrives opens
     * nothing.
     */
    public int mOrder_ori_id;
    public int mOrder_ori_type;


    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_arrears_detail_clear;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("作废");
        toolbar_title.setText("清欠详情");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int id = extras.getInt("id");
            int from = extras.getInt("from");
            // A caller passing from = 1 gets a read-only view with the button area hidden; a
            // missing extra reads as 0 and keeps it visible.
            btnView.setVisibility(from == 1 ? View.GONE : View.VISIBLE);

            // Without extras no request is made and the labels stay empty.
            getP().cashCollectDetail(id);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public CustomerArrearsDetailClearPresent newP() {
        return new CustomerArrearsDetailClearPresent();
    }


    @OnClick({R.id.finish, R.id.tv_qk_bill, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
                finish();
                break;
            case R.id.tv_qk_bill:
                if (mOrder_ori_id > 0) {
                    // Worked cases: type 6 opens ApplyCostDetailActivity with the id; type 1 opens
                    // BillOrderInfoActivity with order_type 1; any other type, such as 2, opens it
                    // with order_type 0.
                    if (mOrder_ori_type == 6) {
                        Router.newIntent(context)
                                .to(ApplyCostDetailActivity.class)
                                .putInt("id", mOrder_ori_id)
                                .launch();
                    } else {
                        int orderType = mOrder_ori_type == 1 ? 1 : 0;
                        Router.newIntent(context)
                                .to(BillOrderInfoActivity.class)
                                .putInt("from", 2)
                                .putInt("order_type", orderType)
                                .putString("order_id", mOrder_ori_id + "")
                                .putInt("debt", 1)
                                .launch();
                    }
                }
                break;
            case R.id.btn:
                getP().cashCollectScrap(mId);
                break;
        }
    }

    public void showInfo(CustomerDebtClearBean bean) {
        // A null bean leaves the labels and the stored ids unchanged.
        if (bean == null) {
            return;
        }
        this.mId = bean.id;
        this.tvKh.setText(bean.cust_name);
        this.tvBoss.setText(bean.boss + "  " + bean.mobile);
        this.mOrder_ori_type = bean.order_ori_type;
        this.mOrder_ori_id = bean.order_ori_id;
        this.tvQkBill.setText(bean.order_ori_code);
        this.tvYwy.setText(bean.add_name);
        this.tvQkBegin.setText(bean.add_time);
        this.tvQkAdd.setText(bean.bill_amount);
        this.tvQkLeft.setText(bean.bill_status_text);
        this.tvRemark.setText(bean.remark);

        // The zero-amount row is shown only when BigDecimalUtil reports a nonzero amount, and then
        // it displays that amount.
        if (BigDecimalUtil.isZero(bean.zero_amount)) {
            llZero.setVisibility(View.GONE);
        } else {
            llZero.setVisibility(View.VISIBLE);
            tvZero.setText(bean.zero_amount);
        }

        int bill_status = bean.bill_status;
        // Statuses 2 and 3 hide the button area. Other statuses leave it as initData set it, and
        // nothing here makes it visible again.
        if (bill_status == 3 || bill_status == 2) {
            btnView.setVisibility(View.GONE);
        }
    }


    public void scrapOk() {
        // CustomerCleanTipsActivity's refreshList subscribes to this event type and reloads its
        // list when the event is received.
        EventBus.getDefault().postSticky(new CustomerDebtClearBean());
        setResult(RESULT_OK);
        finish();
    }

}
