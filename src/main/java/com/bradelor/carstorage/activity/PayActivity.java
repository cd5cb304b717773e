/*
 * Shows the stock name and total price of the car deposit goods for one payment, then sends the
 * user on to a result screen. The goods arrive as a sticky CarDepositEvent in getGoods, which may
 * run before or after initData, so each fills the adapter and computes the total only if the
 * other's part is ready. Returning through an intent whose URI scheme is payactivity calls
 * payAlipyLock for the order and then leaves the screen. Closing, confirming and the back key all
 * end in setPayResult.
 */
package com.bradelor.carstorage.activity;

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
import com.bradelor.carstorage.PayListAdapter;
import com.bradelor.carstorage.bean.CarDeposit;
import com.bradelor.carstorage.bean.CarDepositEvent;
import com.bradelor.carstorage.bean.GoodsUnitBean;
import com.bradelor.carstorage.present.PayPresent;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.net.NetWork;
import com.bradelor.sale.activity.CommonOkActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends XActivity<PayPresent> {

    @BindView(R.id.tv_stock_name)
    public TextView tvStockName;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.rcv)
    public RecyclerView rcv;


    public String time;
    public String mId, mNo;
    public PayListAdapter mAdapter;
    /**
     * Set from the sticky event and null until it arrives.
     */
    public List<CarDeposit> goodsList;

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
        tvStockName.setText(intent.getStringExtra("name"));
        toolbar_left.setImageResource(R.mipmap.back);

        rcv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new PayListAdapter();
        rcv.setAdapter(mAdapter);

        // Covers the case where the sticky event came before initData created the adapter.
        if (goodsList != null) {
            mAdapter.setNewInstance(goodsList);
            initMoney();
        }
    }

    public final void initMoney() {
        // Adds count times sell_price over every unit of every deposit, skipping zero counts; for
        // example units with count 2 at price 10.5 and count 0 at price 3 give 21.
        BigDecimal total = BigDecimal.ZERO;
        for (CarDeposit carDeposit : goodsList) {
            for (GoodsUnitBean unitBean : carDeposit.goods_unit) {
                if (!BigDecimalUtil.isZero(unitBean.count)) {
                    total = BigDecimalUtil.add(total, BigDecimalUtil.mul(unitBean.count, unitBean.sell_price));
                }
            }
        }

        tvMoney.setText(BigDecimalUtil.toString(total));
    }

    @Override
    public void initListener() {

    }

    @Override
    public PayPresent newP() {
        return new PayPresent();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        // A missing URI, a missing scheme or another scheme leaves the screen as it is.
        if (uri != null && uri.getScheme() != null && uri.getScheme().equals("payactivity")) {
            // Both callbacks are empty, and setPayResult below runs right after the call is
            // issued, whatever the outcome.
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
            // The close button falls through to the confirm case, so both lead to the result
            // screen.
            case R.id.title_bar_close:
            case R.id.confirm://完成
                setPayResult();
                break;
            case R.id.pay_info://获取支付信息
                getP().getPayInfo(mId);
                break;
        }
    }

    public void setPayResult() {
        // Opens CommonOkActivity with 7, the order id, number and time, then finishes this screen.
        CommonOkActivity.start(context, 7, mId, mNo, time, "");
        finish();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getGoods(CarDepositEvent event) {
        // Stored first so initData can use it if the adapter does not exist yet.
        goodsList = event.goods;
        if (mAdapter != null) {
            mAdapter.setNewInstance((ArrayList<CarDeposit>) goodsList);
            initMoney();
        }
        // Removing the sticky event stops it from being delivered again to a later subscriber.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onBackPressed() {
        setPayResult();
    }
}
