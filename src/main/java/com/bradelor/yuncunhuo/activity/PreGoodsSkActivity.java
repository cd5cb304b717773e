/*
 * Shows a prepaid-goods bill from the intent and lets the user record a collection against it
 * through a list of payment rows. initData fills the labels from the "bean" extra and then asks
 * the presenter for payment types. fillPayList builds the adapter with one starting row and
 * reveals the payment section. Confirm sends the order id and the adapter's rows to the presenter,
 * and skOk signals completion over EventBus and closes the screen.
 */
package com.bradelor.yuncunhuo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.ui.NoScrollLinearManager;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.yucunkuan.adapter.DialogCleanReceiptAdapter;
import com.bradelor.yucunkuan.bean.PayDataBean;
import com.bradelor.yuncunhuo.bean.YCGoods;
import com.bradelor.yuncunhuo.present.PreGoodsSkPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PreGoodsSkActivity extends XActivity<PreGoodsSkPresent> {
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
    @BindView(R.id.tv_qk)
    public TextView mTvQk;
    @BindView(R.id.et_note)
    public EditText mEtNote;
    @BindView(R.id.tv_skfs_t)
    public TextView tvSkfsT;

    @BindView(R.id.r_view)
    public RecyclerView mRView;
    public YCGoods mBean;
    public DialogCleanReceiptAdapter mAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("预存货收款");
        toolbar_left.setImageResource(R.mipmap.back);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mBean = bundle.getParcelable("bean");
            if (mBean != null) {
                // Both the labels and the payment-type request depend on mBean, so nothing loads
                // when the extra is missing.
                init();
                getP().preDepositPayType();
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_goods_sk;
    }

    public final void init() {
        mTvDh.setText(mBean.bill_code);
        mTvKh.setText(mBean.cust_name);
        mTvHd.setText(mBean.info_name);
        mTvQdje.setText(mBean.total_amount);
        mTvQdTime.setText(mBean.create_at);
        mTvYsk.setText(mBean.receive_amount);
        mTvQk.setText(mBean.arrears_amount);
        // The note field is editable and starts with the bill's stored remark.
        mEtNote.setText(mBean.remark);
    }

    @Override
    public PreGoodsSkPresent newP() {
        return new PreGoodsSkPresent();
    }

    @OnClick({R.id.back, R.id.close, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.close:
                finish();
                break;
            case R.id.confirm:
                // Confirm is ignored until fillPayList has created the adapter, because no payment
                // rows exist before then.
                if (mAdapter == null)
                    break;
                getP().preGoodsCollection(mBean.order_id, mAdapter.getData());
                break;
        }
    }

    public void fillPayList(List<ApplyType> data) {
        // The payment heading and list become visible only once payment types have come back.
        tvSkfsT.setVisibility(View.VISIBLE);
        mRView.setVisibility(View.VISIBLE);

        mAdapter = new DialogCleanReceiptAdapter(this, data, false);
        mRView.setLayoutManager(new NoScrollLinearManager(PreGoodsSkActivity.this));
        mRView.setAdapter(mAdapter);

        List<PayDataBean> list = new ArrayList<>();
        // Starts with a single row: with data [cash, card] the row is cash, and with null or empty
        // data it gets a blank id and name.
        PayDataBean payData = (data != null && data.size() > 0) ? new PayDataBean(data.get(0).id, data.get(0).name) : new PayDataBean("", "");
        if (mBean != null)
            payData.money = mBean.arrears_amount;
        list.add(payData);
        mAdapter.setList(list);
    }

    public void skOk() {
        // An empty PayDataBean is posted only as a completion signal for subscribers.
        EventBus.getDefault().post(new PayDataBean());
        finish();
    }
}
