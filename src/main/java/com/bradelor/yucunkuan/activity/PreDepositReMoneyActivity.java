/*
 * Shows a pre-deposit order's amounts and lets the user submit a refund with a chosen refund
 * method and amount. initData reads the order bean from the intent extras, fills the read-only
 * amount labels and asks the presenter for refund methods. fillPayList receives those methods and
 * preselects the first one. Tapping the method label opens a drop-down of the methods, and the
 * submit button sends a PayDataBean with the order id to the presenter. submitOk posts an event
 * bus message and closes the screen.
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
import com.bradelor.yucunkuan.present.PreDepositReMoneyPresent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PreDepositReMoneyActivity extends XActivity<PreDepositReMoneyPresent> {


    @BindView(R.id.tv_action)
    public TextView mTvAction;
    @BindView(R.id.tv_qdje)
    public TextView mTvQdje;
    @BindView(R.id.tv_zsje)
    public TextView mTvZsje;
    @BindView(R.id.tv_ysk)
    public TextView mTvYsk;
    @BindView(R.id.tv_csje)
    public TextView mTvCsje;
    @BindView(R.id.tv_yyje)
    public TextView mTvYyje;
    @BindView(R.id.tv_kyje)
    public TextView mTvKyje;
    @BindView(R.id.tv_ktje)
    public TextView mTvKtje;
    @BindView(R.id.tv_tk_fs)
    public TextView mTvTkFs;
    @BindView(R.id.et_tkje)
    public EditText mEtTkje;

    /**
     * Order passed in as the "bean" parcelable extra. If it is missing, the labels stay unset and
     * submit does nothing.
     */
    public PreDepositOrderDetailBean mBean;
    public List<ApplyType> mPayTypeList;
    public SpinerPopWindow mPopWindow;
    /**
     * Currently selected refund method. fillPayList sets it to the first entry, and a pick from
     * the popup replaces it.
     */
    public ApplyType mPayType;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("预存款退款");
        toolbar_left.setImageResource(R.drawable.back_black);
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            mBean = extras.getParcelable("bean");
            if (mBean != null) {
                // Called only when the bean is present, because initBeanData dereferences mBean.
                initBeanData();
            }
        }
        getP().preDepositPayType();
    }

    public final void initBeanData() {
        mTvAction.setText(mBean.name);
        mTvQdje.setText(mBean.total_amount);
        mTvZsje.setText(mBean.gift_amount);
        mTvYsk.setText(mBean.receive_amount);
        mTvCsje.setText(mBean.begin_amount);
        mTvYyje.setText(mBean.already_amount);
        mTvKyje.setText(mBean.left_amount);
        mTvKtje.setText(mBean.back_amount);
    }

    @Override
    public void initListener() {
        // The popup is created with no list; the list is supplied each time it is opened. The
        // position indexes mPayTypeList, which is the list set on the popup before showing, so the
        // two stay aligned.
        mPopWindow = new SpinerPopWindow<>(this, null, (parent, view, position, id) -> {
            mPayType = mPayTypeList.get(position);
            mTvTkFs.setText(mPayType.name);
            mPopWindow.dismiss();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_re_pre_deposit_money;
    }

    @Override
    public PreDepositReMoneyPresent newP() {
        return new PreDepositReMoneyPresent();
    }

    @OnClick({R.id.cancel_btn, R.id.ok_btn, R.id.sub_btn,R.id.tv_tk_fs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sub_btn: //提交
                if (mBean != null) {
                    // mPayType is null only if fillPayList never received a non-empty list.
                    if (mPayType == null) {
                        showMsg("请选择退款方式");
                        break;
                    }
                    PayDataBean bean = new PayDataBean();
                    bean.pay_type = StringUtils.toInt(mPayType.id);
                    bean.pay_name = mPayType.name;
                    // The amount is passed as trimmed text; no numeric check is made here.
                    bean.money = mEtTkje.getText().toString().trim();
                    getP().preDepositRuinMoney(mBean.order_id, bean);
                }
                break;
            case R.id.tv_tk_fs:
                // Until fillPayList has stored a non-empty list, the tap is ignored. mPopWindow is
                // created in initListener.
                if (mPayTypeList != null) {
                    mPopWindow.setList(mPayTypeList);
                    mPopWindow.setWidth(mTvTkFs.getWidth());
                    mPopWindow.showAsDropDown(mTvTkFs);
                }
                break;
            // Both buttons just close the screen.
            case R.id.cancel_btn:
            case R.id.ok_btn:
                finish();
                break;
        }
    }

    public void fillPayList(List<ApplyType> datas){
        // A null or empty list leaves the previous list and selection unchanged. Otherwise the
        // first method is preselected, and the label text is left as it is.
        if(datas!=null && datas.size()>0){
            mPayTypeList = datas;
            mPayType = datas.get(0);
        }
    }

    public void submitOk() {
        // Posts a newly constructed PreDepositOrderDetailBean on the default EventBus, so
        // subscribers for that type can react, then closes the screen.
        EventBus.getDefault().post(new PreDepositOrderDetailBean());
        finish();
    }
}
