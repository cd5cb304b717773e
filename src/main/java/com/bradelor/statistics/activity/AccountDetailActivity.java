/*
 * Shows one account movement record and lets the user open the bill behind it. initData reads the
 * "id" extra and asks the presenter for the record. fillInfo fills the text views from that record
 * and saves bill_id and bill_type. Tapping the bill number then calls jump, which picks a detail
 * screen from the saved bill_type and launches it with that id. Because jump reads mBillType and
 * mBillId, a tap before fillInfo has run finds type 0 and does nothing.
 */
package com.bradelor.statistics.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.buyer.activity.BuyerOrderDetailActivity;
import com.bradelor.buyer.activity.POReturnDetailActivity;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.money.activity.ApplyCostDetailActivity;
import com.bradelor.reconciliation.activity.StaffBillDetailActivity;
import com.bradelor.statistics.bean.AccountDetailBean;
import com.bradelor.statistics.present.AccountDetailPresent;

public class AccountDetailActivity extends XActivity<AccountDetailPresent> {

    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_item)
    public TextView tvItem;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_runner)
    public TextView tvRunner;
    @BindView(R.id.tv_check)
    public TextView tvCheck;
    @BindView(R.id.tv_bill_no)
    public TextView tvBillNo;
    @BindView(R.id.tv_code)
    public TextView tvCode;

    /**
     * Decides both the target screen in jump and the bill number's background in fillInfo; it
     * stays 0 until fillInfo runs.
     */
    public int mBillType;

    public String mBillId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("动账详情");
        toolbar_left.setImageResource(R.mipmap.ic_back);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String id = bundle.getString("id");
            // The "" + id concatenation always hands the presenter a non-null string. With no
            // extras at all, no request is made and the views stay empty.
            getP().accountSubjectDetail("" + id);
        }
    }

    @Override
    public AccountDetailPresent newP() {
        return new AccountDetailPresent();
    }

    @Override
    public void initListener() {

    }

    public void fillInfo(AccountDetailBean bean) {
        mBillId = bean.bill_id;
        mBillType = bean.bill_type;
        XLog.d("AccountDetailActivity", "bill_type = " + mBillType);
        tvAccount.setText(bean.account_name);
        tvType.setText(bean.type_text);
        tvItem.setText(bean.subject_name);
        tvMoney.setText(bean.money);
        tvDate.setText(bean.create_at);
        // getMobile adds the phone in brackets only when one is present. For example, name "A"
        // with mobile "123" shows "A (123)", while an empty or null mobile shows just "A".
        tvRunner.setText(bean.add_name + getMobile(bean.add_mobile));
        tvCheck.setText(bean.check_name + getMobile(bean.check_mobile));
        tvBillNo.setText(bean.bill_code);
        tvCode.setText(bean.code);
        // Types 2 and 4 get a fully transparent background and every other type gets the stroked
        // outline. jump has no case for 2 or 4, so tapping those bill numbers opens nothing.
        if (mBillType == 2 || mBillType == 4) {
            tvBillNo.setBackgroundColor(0);
        } else {
            tvBillNo.setBackgroundResource(R.drawable.bg_black_stroke);
        }
    }

    public final String getMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) return "";
        return " (" + mobile + ")";
    }

    @OnClick({R.id.img_back, R.id.tv_bill_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_bill_no:
                jump();
                break;
        }
    }

    /**
     * Types 1 and 13 both open BuyerOrderDetailActivity. A type with no case leaves toClass null,
     * and the method returns without navigating.
     */
    public final void jump() {
        Class toClass = null;

        switch (mBillType) {
            case 1:
                toClass = BuyerOrderDetailActivity.class;
                break;
            case 3:
                toClass = POReturnDetailActivity.class;
                break;
            case 8:
                // The bill id of type 8 is one reconciliation: its detail, as a past one (from 1).
                toClass = StaffBillDetailActivity.class;
                break;
            case 12:
                toClass = ApplyCostDetailActivity.class;
                break;
            case 13:
                toClass = BuyerOrderDetailActivity.class;
                break;
        }
        if (toClass == null) {
            return;
        }
        // Every target receives "from" = 100 except type 8, which receives 1. The string mBillId
        // is sent as an int through StringUtils.toInt.
        Router.newIntent(context)
                .to(toClass)
                .putInt("from", mBillType == 8 ? 1 : 100)
                .putInt("id", StringUtils.toInt(mBillId))
                .launch();
    }
}
