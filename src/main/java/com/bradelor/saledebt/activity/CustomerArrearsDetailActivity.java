/*
 * Shows one arrears record in detail and lets the user collect payment on it, write off the
 * remainder (抹零) or open printing. initData reads the id, from and check extras and asks the
 * presenter for pay types, users and the record detail; showList then fills the list and decides
 * whether the bottom bar shows. After a clear, a write-off, or an OK result from the clear record
 * screen, the detail is reloaded by mId; after a clear a sticky CustomerDebtClearBean is also
 * posted, which the list screen listens for. mFrom, mCheck, mQian, creatId and canZero are shared
 * between initData, showList and the payment dialog.
 */
package com.bradelor.saledebt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.click.ClickUtils;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.saledebt.CustomerArrearsDetailAdapter;
import com.bradelor.saledebt.CustomerArrearsDialog;
import com.bradelor.saledebt.bean.CustomerDebtBean;
import com.bradelor.saledebt.bean.CustomerDebtClearBean;
import com.bradelor.saledebt.bean.CustomerDebtListBean;
import com.bradelor.saledebt.present.CustomerArrearsDetailPresent;
import com.bradelor.shop.bean.Driver;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerArrearsDetailActivity extends XActivity<CustomerArrearsDetailPresent> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_bottom)
    View bottom;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.btn)
    Button btn;

    private CustomerArrearsDetailAdapter mAdapter;
    /**
     * The payment dialog now on screen; replaced each time the button is pressed.
     */
    private CustomerArrearsDialog mDialog;
    /**
     * Record id from the extras; used for detail reloads, printing, clearing and write-off.
     */
    private int mId;
    /**
     * Also checked with BigDecimalUtil.isZero to hide the bottom bar, and passed to the dialog and
     * clear request as the amount.
     */
    private String mQian;//全部欠款
    private List<ApplyType> mPayList;

    private List<Driver> userList;
    /**
     * Creator id as a string; passed to the dialog as its preset user.
     */
    private String creatId;
    /**
     * True only when the record's can_zero is 1; passed to the dialog.
     */
    private boolean canZero;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_arrears_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("清欠收款");
        toolbar_title.setText("欠款详情");
        toolbar_left.setImageResource(R.mipmap.abc_ic_ab_back_material);
        tvClear.setText("抹零");
        // Hidden from the start; only showList can make it visible.
        bottom.setVisibility(View.GONE);
        getP().preDepositPayType();
        getP().getUserList();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing "id" and "from" read as 0, while a missing "check" reads as 1, so clearing
            // stays allowed by default.
            mId = bundle.getInt("id");
            mFrom = bundle.getInt("from");
            mCheck = bundle.getInt("check", 1) == 1;

            if (mFrom == 404) {
                bottom.setVisibility(View.GONE);
            }
            if (mFrom == 1 || mFrom == 2 || mFrom == 100) {
                bottom.setVisibility(View.GONE);
            }
            toolbar_right.setImageResource(R.mipmap.pay_print);
            // The detail is requested only when extras are present, so with none the list stays
            // empty and the bar stays hidden.
            getP().cashArrearsOrderDetail(mId);
        }

        // Built after the extras are read so the adapter gets the final mFrom.
        mAdapter = new CustomerArrearsDetailAdapter(mFrom);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        if (!mCheck) {
            bottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        // Position 0 opens the clear record screen with from 0 when the bar is visible and 1 when
        // not, under request code 1024 so that its result reloads the detail; position 1 opens the
        // source order only when order_ori_id is non-zero, with order_type 1 only when
        // order_ori_type is 1.
        mAdapter.setClickListener((o, position, type) -> {
            if (position == 0) {
                CustomerDebtListBean.RowsBean bean = (CustomerDebtListBean.RowsBean) o;
                Router.newIntent(context).to(CustomerArrearsDetailClearActivity.class)
                        .putInt("from", bottom.getVisibility() == View.VISIBLE ? 0 : 1)
                        .requestCode(1024)
                        .putInt("id", bean.id).launch();

            } else if (position == 1) {
                CustomerDebtBean bean = (CustomerDebtBean) o;
                //跳到对应单据详情
                if (bean.order_ori_id != 0) {
                    Router.newIntent(context).to(BillOrderInfoActivity.class).putInt("from", 2)
                            .putInt("order_type", bean.order_ori_type == 1 ? 1 : 0)
                            .putString("order_id", bean.order_ori_id + "").putInt("debt", 1).launch();
                }
            }
        });
    }

    @Override
    public CustomerArrearsDetailPresent newP() {
        return new CustomerArrearsDetailPresent();
    }

    @OnClick({R.id.toolbar_left, R.id.toolbar_right, R.id.tvClear, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right:
                // Opens printing for this record with from set to 25.
                Router.newIntent(context).to(PrintChoseActivity.class).putInt("id", mId).putInt("from", 25).launch();
                break;
            case R.id.tvClear://抹零
                CustomDialogFragment fragment = new CustomDialogFragment();
                // The buttons are swapped on purpose: the OK slot is labelled 取消 and only
                // dismisses, while the cancel slot is labelled 确定 and sends the write-off.
                fragment.setTitle("确定要抹零吗？")
                        .setContent("抹零后该笔欠款将变为已结清状态，不可继续清欠！抹零金额将计为原销售单中优惠金额，应收款相应减少。")
                        .setOkContent("取消")
                        .setOkListener(v -> fragment.dismissDialogFragment())
                        .setCancelContent("确定")
                        .setCancelColor(Color.WHITE)
                        .setCancelBackgroundColor(Color.parseColor("#1A70FB"))
                        .setCancelListener(v -> {
                            if (ClickUtils.check(v)) return;
                            //请求接口  将参数发给后台  更新数据
                            getP().submitZero(mId, fragment);
                        });
                fragment.show(getSupportFragmentManager());
                break;
            case R.id.btn:
                if (ClickUtils.check(view)) return;
                // Nothing happens until a non-empty pay type list has arrived.
                if (mPayList != null && mPayList.size() > 0) {
                    showDialog();
                }
                break;

        }
    }

    private void showDialog() {
        // Removing the old dialog means the new one is built with the current mQian, users and
        // canZero.
        if (mDialog != null) {
            //remove进行初始化
            this.getSupportFragmentManager().beginTransaction().remove(mDialog).commitAllowingStateLoss();
            mDialog = null;
        }
        mDialog = CustomerArrearsDialog.create(getSupportFragmentManager())
                .setQk(mQian)
                .setList(mPayList)
                .setUserList(userList)
                .setUserId(creatId)
                .hideWay(true)
                .setCanZero(canZero)
                .setIChooseResult((payList, clearType, remark, userId, zeroMoney) -> {
                    // Sends mQian, the full outstanding amount. The dialog's clearType is not
                    // forwarded.
                    getP().cashArrearsClear(mId, payList, mQian, remark, userId, zeroMoney);
                });
        mDialog.show();
    }

    private boolean mCheck = true;
    private int mFrom = 0;

    /**
     * The bar shows only when "from" is not 404, the record is present, mQian is non-zero,
     * can_qing is 1 and "check" allows clearing. A missing record or zero debt also hides 抹零.
     */
    public void showList(List<MultipleItemEntity> list, String qian, CustomerDebtBean bean) {
        mAdapter.setList(list);
        this.mQian = qian;

        // With a null bean, creatId and canZero keep their earlier values.
        if (bean != null) {
            this.creatId = bean.create_id + "";
            this.canZero = bean.can_zero == 1;
        }
        if (mFrom != 404) {
            if (bean != null && !BigDecimalUtil.isZero(mQian)) {

                if (bean.can_qing == 1 && mCheck) {
                    bottom.setVisibility(View.VISIBLE);
                } else {
                    bottom.setVisibility(View.GONE);
                }
            } else {
                bottom.setVisibility(View.GONE);
                tvClear.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the pay types; the payment button does nothing while this list is null or empty.
     */
    public void fillPayList(List<ApplyType> list) {
        this.mPayList = list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the clear record screen (request 1024) with RESULT_OK reloads the
        // detail.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            getP().cashArrearsOrderDetail(mId);
        }
    }

    public void clearOk() {
        // Posted sticky, so a subscriber registered later still receives it; the list screen
        // reloads on this event.
        EventBus.getDefault().postSticky(new CustomerDebtClearBean());
        getP().cashArrearsOrderDetail(mId);
    }

    /**
     * A null fragment leaves the dialog up and skips the reload.
     */
    public void subZeroSuc(CustomDialogFragment fragment) {
        if (fragment != null) {
            fragment.dismissDialogFragment();
            getP().cashArrearsOrderDetail(mId);
        }
    }

    //业务员
    public void fillUserList(List<Driver> list) {
        // Users offered in the payment dialog, with creatId preselected.
        this.userList = list;
    }
}
