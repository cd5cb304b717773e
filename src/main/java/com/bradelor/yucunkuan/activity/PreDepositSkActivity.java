/*
 * Records a payment against a pre-deposit order. It shows the order's code, customer and amounts,
 * and submits a collection with a chosen method, amount, note and gift value. initData reads the
 * order from the intent and asks the presenter for payment methods. Those methods arrive through
 * fillPayList and are offered in a drop-down on the method label. The isClickSub flag blocks
 * repeat submits from the moment submit() passes validation until dismissLoadingDialog() runs, and
 * submitOk posts an event and closes the screen.
 */
package com.bradelor.yucunkuan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelor.R;
import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.yucunkuan.bean.PayDataBean;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;
import com.bradelor.yucunkuan.present.PreDepositSkPresent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PreDepositSkActivity extends XActivity<PreDepositSkPresent> {


    @BindView(R.id.tv_dh)
    public TextView mTvDh;
    @BindView(R.id.tv_kh)
    public TextView mTvKh;
    @BindView(R.id.tv_action)
    public TextView mTvAction;
    @BindView(R.id.tv_qdje)
    public TextView mTvQdje;
    @BindView(R.id.tv_ysk)
    public TextView mTvYsk;
    @BindView(R.id.tv_qk)
    public TextView mTvQk;
    @BindView(R.id.tv_skfs)
    public TextView mTvSkfs;
    @BindView(R.id.et_sk)
    public EditText mEtSk;
    @BindView(R.id.et_bz)
    public EditText mEtBz;
    @BindView(R.id.et_gift)
    public EditText etGift;

    /**
     * Order passed in as the "bean" extra. initBean and submit read its fields directly, so
     * callers must supply it in the extras.
     */
    public PreDepositOrderDetailBean mBean;
    public List<ApplyType> mPayTypeList;
    public SpinerPopWindow mPopWindow;
    public ApplyType mPayType;
    /**
     * True while a submit is in flight; onViewClicked ignores the submit button while it is set.
     */
    public boolean isClickSub;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("预存款收款");
        toolbar_left.setImageResource(R.drawable.back_black);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mBean = extras.getParcelable("bean");
            // Runs only when extras exist; the note field is prefilled from the bean.
            initBean();
        }
        getP().preDepositPayType();
    }

    public final void initBean() {
        mTvDh.setText(mBean.bill_code);
        mTvKh.setText(mBean.cust_name);
        mTvAction.setText(mBean.name);
        mTvQdje.setText(mBean.total_amount);
        mTvYsk.setText(mBean.receive_amount);
        mTvQk.setText(mBean.credit_amount);
        mEtBz.setText(mBean.note);
    }

    @Override
    public void initListener() {
        // The position indexes mPayTypeList, the same list handed to the popup before it is shown.
        mPopWindow = new SpinerPopWindow<>(this, null, (parent, view, position, id) -> {
            mPayType = mPayTypeList.get(position);
            mTvSkfs.setText(mPayType.name);
            mPopWindow.dismiss();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_deposit_sk;
    }

    @Override
    public PreDepositSkPresent newP() {
        return new PreDepositSkPresent();
    }

    @OnClick({R.id.cancel_btn, R.id.ok_btn, R.id.sub_btn, R.id.tv_skfs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sub_btn:
                // A second guard on top of the listener's debounce: once a submit has been sent,
                // further taps are ignored until the loading dialog closes.
                if (isClickSub) return;
                submit();
                break;
            case R.id.tv_skfs:
                if (mPayTypeList != null) {
                    mPopWindow.setList(mPayTypeList);
                    mPopWindow.setWidth(mTvSkfs.getWidth());
                    mPopWindow.showAsDropDown(mTvSkfs);
                }
                break;
            case R.id.cancel_btn:
            case R.id.ok_btn:
                finish();
                break;
        }
    }

    public final void submit() {
        // This check runs before isClickSub is set, so a failed check leaves the button usable.
        if (mPayType == null) {
            showMsg("请选择收款方式");
            return;
        }
        isClickSub = true;
        PayDataBean bean = new PayDataBean();
        bean.pay_type = StringUtils.toInt(mPayType.id);
        bean.pay_name = mPayType.name;
        bean.money = mEtSk.getText().toString().trim();
        // Amount, note and gift are all sent as trimmed strings; empty fields are passed as empty
        // strings.
        getP().preDepositMakeMoney(mBean.order_id, bean, mEtBz.getText().toString().trim(),
                etGift.getText().toString().trim());
    }

    public void fillPayList(List<ApplyType> datas) {
        // Null or empty input keeps the earlier list and choice. Otherwise the first method is
        // preselected and shown on the label, so the missing-method prompt appears only if no list
        // ever arrived.
        if (datas != null && datas.size() > 0) {
            mPayTypeList = datas;
            mPayType = datas.get(0);
            mTvSkfs.setText(mPayType.name);
        }
    }

    public void submitOk() {
        // Posts a newly built PreDepositOrderDetailBean on the default EventBus as a signal to its
        // subscribers, then finishes.
        EventBus.getDefault().post(new PreDepositOrderDetailBean());
        finish();
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        // allow submitting again once the request has finished
        isClickSub = false;
    }
}
