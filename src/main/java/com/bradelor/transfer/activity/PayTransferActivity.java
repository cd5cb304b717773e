package com.bradelor.transfer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.net.NetWork;
import com.bradelor.sale.activity.CommonOkActivity;
import com.bradelor.transfer.adapter.PayListAdapter;
import com.bradelor.transfer.bean.PayEvent;
import com.bradelor.transfer.present.PayTransferPresent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;
import java.util.List;

/**
 * Pays a new transfer online: the goods come in a sticky PayEvent, the total is their money less
 * gifts; close, confirm, back and the payment-return link all lead to setPayResult().
 */
public class PayTransferActivity extends XActivity<PayTransferPresent> {

    @BindView(R.id.tv_stock_name)
    public TextView tvStockName;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.rcv)
    public RecyclerView rcv;

    public String time;
    public String mId, mNo;
    public PayListAdapter mAdapter;
    public List<Goods> goodsList;

    @Override
    public int getLayoutId() {
        return R.layout.ac_pay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("完成支付");

        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        time = intent.getStringExtra("time");
        mNo = intent.getStringExtra("no");
        tvStockName.setText(intent.getStringExtra("name") + " → " + intent.getStringExtra("car_name"));
        toolbar_left.setImageResource(R.mipmap.back);

        rcv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new PayListAdapter();
        rcv.setAdapter(mAdapter);

        if (goodsList != null) {
            mAdapter.setNewInstance(goodsList);
            initMoney();
        }
    }

    /**
     * The total is the sum of num × price over units with a non-zero num; gifts (give_type 2) count
     * nothing.
     */
    public final void initMoney() {
        BigDecimal m = BigDecimal.ZERO;
        for (Goods goods : goodsList) {
            if (goods.give_type == 2) continue;
            for (UnitBean unitBean : goods.unit) {
                if (!BigDecimalUtil.isZero(unitBean.num)) {
                    m = BigDecimalUtil.add(m, BigDecimalUtil.mul(unitBean.num, unitBean.price));
                }
            }
        }
        tvMoney.setText(BigDecimalUtil.toString(m));
    }

    @Override
    public void initListener() {
    }

    @Override
    public PayTransferPresent newP() {
        return new PayTransferPresent();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        if (uri != null && "paytransfer".equals(uri.getScheme())) {
            NetWork.payAlipyLock(mId, new ApiSubscriber<NetResult>() {
                @Override
                public void onFail(NetError error) {
                }

                @Override
                public void onNext(NetResult answerResult) {
                }
            }, null);
            setPayResult();
        }
    }

    @OnClick({R.id.title_bar_close, R.id.pay_info, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_close:
            case R.id.confirm:
                setPayResult();
                break;
            case R.id.pay_info:
                getP().getPayInfo(mId);
                break;
        }
    }

    public void setPayResult() {
        CommonOkActivity.start(context, 6, mId, mNo, time, "");
        finish();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getGoods(PayEvent event) {
        goodsList = event.goods;
        if (mAdapter != null) {
            mAdapter.setNewInstance(goodsList);
            initMoney();
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onBackPressed() {
        setPayResult();
    }
}
