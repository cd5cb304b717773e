/*
 * Shows one prepaid-goods bill passed in through the intent and lets the user request a refund
 * against it. initData reads the YCGoods under the "bean" key, fills the read-only labels and asks
 * the presenter for payment types. The presenter's answer comes back through fillPayList, which
 * seeds mPayData with the first type and feeds the spinner popup. Picking a popup row overwrites
 * mPayData, and confirm sends the order id, mPayData and the typed amount to the presenter, whose
 * success path ends in reMoneyOk.
 */
package com.bradelor.yuncunhuo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.yucunkuan.bean.PayDataBean;
import com.bradelor.yuncunhuo.bean.YCGoods;
import com.bradelor.yuncunhuo.present.PreGoodsReMoneyPresent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PreGoodsReMoneyActivity extends XActivity<PreGoodsReMoneyPresent> {
    @BindView(R.id.root_view)
    public View mRootView;
    @BindView(R.id.tv_dh)
    public TextView mTvDh;
    @BindView(R.id.tv_qd_time)
    public TextView mTvQdTime;
    @BindView(R.id.tv_kh)
    public TextView mTvKh;
    @BindView(R.id.tv_hd)
    public TextView mTvHd;
    @BindView(R.id.tv_qdje)
    public TextView mTvQdje;
    @BindView(R.id.tv_ysk)
    public TextView mTvYsk;
    @BindView(R.id.tv_ysqk)
    public TextView mTvQk;
    @BindView(R.id.tv_yhh)
    public TextView mTvYhh;
    @BindView(R.id.tv_ktk)
    public TextView mTvKtk;
    @BindView(R.id.tv_pay_type)
    public TextView mTvPayType;
    @BindView(R.id.et_money)
    public EditText mEtMoney;

    /**
     * Bill being refunded, read from the intent extras; it stays null when no "bean" extra was
     * passed.
     */
    public YCGoods mBean;
    public SpinerPopWindow mPopWindow;
    /**
     * Payment choice sent with the refund; null until fillPayList receives at least one payment
     * type.
     */
    public PayDataBean mPayData;
    public List<ApplyType> mPayTypeList;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("预存货退款");
        toolbar_left.setImageResource(R.mipmap.back);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The payment-type request starts before the bean is checked, so it runs whenever any
            // extras exist.
            getP().preDepositPayType();
            mBean = bundle.getParcelable("bean");
            if (mBean != null) initInfo();
        }
    }

    public final void initInfo() {
        mTvDh.setText(mBean.bill_code);
        mTvKh.setText(mBean.cust_name);
        mTvHd.setText(mBean.info_name);
        mTvQdje.setText(mBean.total_amount);
        mTvQdTime.setText(mBean.create_at);
        mTvYsk.setText(mBean.receive_amount);
        mTvQk.setText(mBean.arrears_amount);
        mTvYhh.setText(mBean.already_amount);
        mTvKtk.setText(mBean.back_amount);
    }

    @Override
    public PreGoodsReMoneyPresent newP() {
        return new PreGoodsReMoneyPresent();
    }

    @Override
    public void initListener() {
        // Created with no rows; fillPayList supplies them later, so this popup must exist before
        // fillPayList calls setList on it.
        mPopWindow = new SpinerPopWindow<>(this, null, (parent, selectedView, position, id) -> {
            // position indexes mPayTypeList, the same list fillPayList handed to the popup, so row
            // n maps to payment type n.
            ApplyType applyTypeBean = mPayTypeList.get(position);
            mPayData.pay_name = applyTypeBean.name;
            mPayData.pay_type = applyTypeBean.getId();
            mTvPayType.setText(mPayData.pay_name);
            mPopWindow.dismiss();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_goods_re_money;
    }

    @OnClick({R.id.back, R.id.close, R.id.confirm, R.id.tv_pay_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.confirm:
                // The amount is sent as trimmed text; no parsing or range check happens here.
                String money = mEtMoney.getText().toString().trim();
                getP().preGoodsRefund(mBean.order_id, mPayData, money);
                break;
            case R.id.back:
            case R.id.close:
                finish();
                break;
            case R.id.tv_pay_type:
                // Tapping the picker before payment types arrive does nothing, so the popup's item
                // handler never indexes a null list.
                if (mPayTypeList == null || mPayData == null) return;
                mPopWindow.setWidth(mTvPayType.getWidth());
                mPopWindow.showAtTop(mTvPayType);
                break;
        }
    }

    public void fillPayList(List<ApplyType> data) {
        if (data != null && data.size() > 0) {
            mPayTypeList = data;
            // Defaults to the first type: with data [cash, card], cash is selected until the user
            // picks another row. An empty or null list leaves the earlier state untouched.
            mPayData = new PayDataBean(data.get(0).id, data.get(0).name);
            mTvPayType.setText(mPayData.pay_name);
            mPopWindow.setList(data);
        }
    }

    public void reMoneyOk() {
        // Posts an empty PayDataBean on the default EventBus as a signal, so subscribers can
        // refresh before this screen closes.
        EventBus.getDefault().post(new PayDataBean());
        finish();
    }
}
