/*
 * A pop-up dialog that pays a commission to one user. The caller sets the user id, a preset
 * amount, the list of pay types and a callback. The dialog then shows an amount field and a
 * pay-type selector, and the confirm button sends all three values to NetWork.giveCommission. Both
 * the setters and initData push payTypes and money into the views, so the values appear whichever
 * of them runs first. A reply with code 200 shows a toast, passes the server message to the
 * callback and closes the dialog. Any other reply, or a network error, only shows a toast and
 * leaves the dialog open for another try.
 */
package com.bradelor.statistics;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BasePopDialog;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.ISerachcallback;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.PayType;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

/**
 * 业务员考核
 */
public class GiveCommissionDialog extends BasePopDialog implements View.OnClickListener {

    /**
     * These are the options for the pay-type drop-down. Entry 0 becomes the default selection when
     * the list is applied.
     */
    public List<PayType> payTypes;
    public String userId, money;
    public SpinerPopWindow<PayType> spinerPopWindow;
    public TextView tvPayType;
    public EditText etMoney;
    /**
     * Holds the id of the selected PayType, which is sent with the request. It stays 0 until a
     * pay-type list is applied or an item is picked.
     */
    public int payType;
    public ISerachcallback giveCallBack;

    public GiveCommissionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getViewResId() {
        return R.layout.dialog_give_commission;
    }

    @Override
    public void initData(View v) {
        tvPayType = v.findViewById(R.id.tv_payType);
        etMoney = v.findViewById(R.id.et_money);
        tvPayType.setOnClickListener(this);
        // The filter is installed before setText, so the preset amount also passes through it,
        // because TextView applies its input filters inside setText.
        filters = new InputFilter[]{new NumInputFilter(4)};
        etMoney.setFilters(filters);
        etMoney.setText(money);

        // The list must not be empty, because get(0) on an empty list throws. A null list leaves
        // the label blank and payType at its current value.
        if (payTypes != null) {
            tvPayType.setText(payTypes.get(0).name);
            payType = payTypes.get(0).id;
        }
        v.findViewById(R.id.tv_cancel).setOnClickListener(this);
        v.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                giveCommission();
                break;

            case R.id.tv_payType:
                // The keyboard is closed before the drop-down opens under the label.
                SoftInputUtils.hideSoftInput(mContext, etMoney);
                showPop();
                break;

        }
    }

    // 财务发考核奖金
    public final void giveCommission() {
        // Shows an indeterminate, non-cancelable progress dialog. Both response callbacks dismiss
        // it before doing anything else.
        ProgressDialog dialog = ProgressDialog.show(mContext, "", "正在发放...", true);
        // The amount is read from the field's current text, not from the money field, so any edit
        // the user made is what gets sent.
        NetWork.giveCommission(userId, etMoney.getText().toString(), payType, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                dialog.dismiss();
                ToastUtils.showToast(error.getLocalizedMessage());
            }

            @Override
            public void onNext(NetResult netResult) {
                dialog.dismiss();
                // Only code 200 counts as success. For any other code, the server message is shown
                // and the dialog stays open.
                if (netResult.code == 200) {
                    ToastUtils.showToast("发放成功");
                    if (giveCallBack != null)
                        giveCallBack.searchCallback(netResult.message);

                    dismiss();
                } else {
                    ToastUtils.showToast(netResult.message);
                }
            }
        }, RxLifecycleAndroid.bindActivity(lifecycleSubject));
    }


    /**
     * Before initData has run, tvPayType is still null, so the list is only stored and initData
     * applies it later.
     */
    public void setPayTypes(List<PayType> payTypes) {
        this.payTypes = payTypes;
        if (payTypes != null && tvPayType != null) {
            tvPayType.setText(payTypes.get(0).name);
            payType = payTypes.get(0).id;
        }
    }

    /**
     * Same pattern as setPayTypes: before the views exist the value is only kept, and initData
     * copies it into the field.
     */
    public void setMoney(String money) {
        this.money = money;
        if (etMoney != null)
            etMoney.setText(money);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    public InputFilter[] filters;


    public void setGiveCallBack(ISerachcallback giveCallBack) {
        this.giveCallBack = giveCallBack;
    }

    public final void showPop() {
        if (spinerPopWindow == null) {
            // The popup is built once. The click handler reads the payTypes field at click time,
            // and the cast requires the dialog's context to be an Activity.
            spinerPopWindow = new SpinerPopWindow<>((Activity) mContext, payTypes, (parent, view, position, id) -> {
                PayType type = payTypes.get(position);
                tvPayType.setText(type.name);
                payType = type.id;

                spinerPopWindow.dismiss();
            });
            // The width is taken from the label only when the popup is first created.
            spinerPopWindow.setWidth(tvPayType.getWidth());
        }
        // Fills the popup list if it was created while payTypes was still null or empty.
        if (spinerPopWindow.getList() == null || spinerPopWindow.getList().size() == 0) {
            spinerPopWindow.setList(payTypes);
        }
        // The height is set again from getHeight() before every show.
        spinerPopWindow.setHeight(getHeight(), 0);
        spinerPopWindow.showAsDropDown(tvPayType);
    }

}
