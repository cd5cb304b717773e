/*
 * Screen for adding or editing one payment method. A PaymentMethodBean in the "data" extra puts it
 * in edit mode with the fields filled in; without one it is in add mode, with an extra
 * save-and-create-next button. The radio group keeps mStatus in step, and submit hands the trimmed
 * inputs to the presenter. On success the presenter calls submitOk, which either resets the form
 * or closes it, then posts an event so the list screen reloads.
 */
package com.bradelor.setting.pmmethod;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.setting.bean.PaymentMethodBean;

import org.greenrobot.eventbus.EventBus;

public class PaymentMethodDetailActivity extends XActivity<PaymentMethodDetailPresent> {


    @BindView(R.id.tv_name_t)
    public TextView tvNameT;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_note)
    public EditText etNote;
    @BindView(R.id.tv_normal)
    public RadioButton tvNormal;
    @BindView(R.id.tv_stop)
    public RadioButton tvStop;
    @BindView(R.id.rg_state)
    public RadioGroup rgState;
    @BindView(R.id.tv_add_goods)
    public TextView tvAddGoods;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    public PaymentMethodBean mBean;
    /**
     * Status code sent to the server, per the radio listener: 1 for normal, 2 for stopped. It
     * starts at 1 to match the default checked button.
     */
    public int mStatus = 1;


    @Override
    public void initData(Bundle savedInstanceState) {
        SpannableString spannableString = new SpannableString("*名称：");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF3841"));
        // The span covers index 0 to 1, so only the leading asterisk turns red.
        spannableString.setSpan(colorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvNameT.setText(spannableString);


        toolbar_left.setImageResource(R.mipmap.back_icon);
        Bundle bundle = getIntent().getExtras();
        // With no extras at all the method stops here, leaving the titles, button labels and
        // default radio check as the layout has them.
        if (bundle == null) return;
        mBean = bundle.getParcelable("data");
        tvNormal.setChecked(true);//默认正常
        if (mBean == null) { //新增
            toolbar_title.setText("添加收款方式");
            tvAddGoods.setText("保存并创建下一个");
            tvSubmit.setText("保存");
        } else { //修改
            toolbar_title.setText("收款方式详情");
            tvAddGoods.setVisibility(View.GONE);
            tvSubmit.setText("保存");
            fillDetail();
        }
    }

    @Override
    public PaymentMethodDetailPresent newP() {
        return new PaymentMethodDetailPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_method_detail;
    }

    @Override
    public void initListener() {
        rgState.setOnCheckedChangeListener((group, checkedId) -> {
            // Any other checked id leaves mStatus unchanged.
            switch (checkedId) {
                case R.id.tv_normal:
                    mStatus = 1;
                    break;
                case R.id.tv_stop:
                    mStatus = 2;
                    break;
            }
        });
    }


    @OnClick({R.id.toolbar_left, R.id.tv_add_goods, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_add_goods: //保存并创建下一个
                submit(true);
                break;
            case R.id.tv_submit: //保存
                submit(false);
                break;
        }
    }

    public final void submit(boolean isHasNext) {
        String name = etName.getText().toString().trim();
        String note = etNote.getText().toString().trim();
        // Sends 0 as the id when there is no bean, that is in add mode; the empty-name check
        // happens in the presenter.
        getP().payAdd(mBean == null ? 0 : mBean.id, name, note, mStatus, isHasNext);
    }

    public void submitOk(boolean isHasNext) {
        // Example: after save-and-create-next, name and note clear, status returns to 1 with
        // normal checked, and the screen stays open. After a plain save the screen finishes.
        if (isHasNext) { //清除所有数据,准备新增第二个
            etName.setText("");
            etNote.setText("");
            mStatus = 1;
            tvNormal.setChecked(true);
        } else {
            finish();
        }
        // The posted bean is empty; PaymentMethodSetActivity.update only uses its type as a signal
        // to reload.
        EventBus.getDefault().post(new PaymentMethodBean()); //刷新列表
    }

    public final void fillDetail() {
        etName.setText(mBean.name);
        etNote.setText(mBean.remark);
        mStatus = mBean.status;
        // Any status other than 1, not only 2, checks the stop button.
        if(mStatus == 1){
            tvNormal.setChecked(true);
        }else{
            tvStop.setChecked(true);
        }
    }
}
