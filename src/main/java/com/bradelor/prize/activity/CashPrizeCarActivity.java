/*
 * Shows the cart of prize-redemption goods received in a sticky AddEvent. The user can set each
 * item's production date, remove items or clear the cart, and submit the order through
 * CashPrizeCarPresent. addList is shared state: the event handler, the adapter, the totals and the
 * submit call all read the same list. getTotalMoney must run after every change, because the
 * submitted amounts are read back from the total TextViews. Leaving the screen posts the current
 * list as a sticky AddResultEvent, while a successful submit opens OrderResultActivity and closes
 * this screen and CashPrizeActivity.
 */
package com.bradelor.prize.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.prize.adapter.CashPrizeCarAdapter;
import com.bradelor.prize.bean.AddEvent;
import com.bradelor.prize.bean.AddResultEvent;
import com.bradelor.prize.bean.CashInfo;
import com.bradelor.prize.bean.CashPrizeBean;
import com.bradelor.prize.bean.OrderResult;
import com.bradelor.prize.present.CashPrizeCarPresent;
import com.bradelor.sale.activity.OrderResultActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashPrizeCarActivity extends XActivity<CashPrizeCarPresent> {
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tv_shop)
    public TextView tvShop;
    @BindView(R.id.rcv_goods)
    public RecyclerView rcvGoods;
    @BindView(R.id.tv_money_t)
    public TextView tvMoneyT;
    @BindView(R.id.tv_money_c)
    public TextView tvMoneyC;
    @BindView(R.id.tv_money_cash)
    public TextView tvMoneyCash;
    @BindView(R.id.tv_goods_t)
    public TextView tvGoodsT;
    @BindView(R.id.tv_goods_c)
    public TextView tvGoodsC;
    @BindView(R.id.tv_goods_cash)
    public TextView tvGoodsCash;
    @BindView(R.id.et_remark)
    public EditText etRemark;
    public CashPrizeCarAdapter mAdapter;

    /**
     * Read from the sale_type extra, default 1; on success a value of 2 maps to order_type 0 and
     * any other value to 1.
     */
    public int saleType;
    public String stockId;
    public String driverId;
    /**
     * From the shop_id extra, default 0, and passed both to the submit call and to
     * OrderResultActivity.
     */
    public int shopId;

    /**
     * Set when a submit starts and cleared on an empty cart, a non-200 result or a network
     * failure, so repeated taps send one request at a time; on success it stays set because the
     * screen finishes.
     */
    public boolean isSubmitting = false;
    /**
     * Cart contents, taken from the sticky AddEvent and possibly null; the adapter, the totals,
     * submit and back all use this same list.
     */
    public List<CashInfo> addList;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("购物车");
        tvRight.setVisibility(View.VISIBLE);
        toolbar_right.setVisibility(View.GONE);
        toolbar_left.setImageResource(R.mipmap.back);

        Intent intent = getIntent();
        stockId = intent.getStringExtra("stock_id");
        String stockName = intent.getStringExtra("stock_name");
        String carName = intent.getStringExtra("driver_name");
        saleType = intent.getIntExtra("sale_type", 1);
        driverId = intent.getStringExtra("driver_id");
        shopId = intent.getIntExtra("shop_id", 0);

        tvShop.setText("出货仓库：");
        tvShop.append(stockName);
        tvShop.append("    送货人：");
        tvShop.append(carName);

        mAdapter = new CashPrizeCarAdapter();
        // Position 0 opens the shared date picker directly, after recording which goods item and
        // TextView it should update; position 1 asks the presenter for production dates for that
        // item.
        mAdapter.setOnChoseProduct((item, position, tvProduct1) -> {
            if (position == 0) {
                tvProduct = tvProduct1;
                currentGoods = item;
                if (pvTime == null) {
                    initTimePicker();
                }
                pvTime.show();
            } else if (position == 1) {
                getP().getGoodsProduct(item, tvProduct1);
            }
        });

        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        rcvGoods.setAdapter(mAdapter);
        // Shows addList again here, so a list that arrived through the sticky event while mAdapter
        // was still null is displayed.
        mAdapter.setNewInstance(addList);
        getTotalMoney();
    }

    /**
     * Sums the goods money and cash money of every cart entry and writes them to tvGoodsCash and
     * tvMoneyCash; with a null or empty list both show zero. For example, goods money 10 and 5.5
     * with cash money 2 and 3 gives 15.5 and 5 before formatting.
     */
    public final void getTotalMoney() {
        //金额
        BigDecimal moneyAll = BigDecimal.ZERO;
        //兑奖金额
        BigDecimal moneyCash = BigDecimal.ZERO;

        if (addList != null && addList.size() > 0)
            for (CashInfo info : addList) {
                moneyAll = BigDecimalUtil.add(moneyAll, info.info.total_goods_money);
                moneyCash = BigDecimalUtil.add(moneyCash, info.info.total_cash_money);
            }

        tvGoodsCash.setText(BigDecimalUtil.toString(moneyAll));
        tvMoneyCash.setText(BigDecimalUtil.toString(moneyCash));
    }

    @Override
    public CashPrizeCarPresent newP() {
        return new CashPrizeCarPresent();
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Any child click on a row removes that row, then the totals are recomputed so the
            // amounts sent on submit match the remaining rows.
            mAdapter.removeAt(position);
            getTotalMoney();
        });
    }

    @OnClick({R.id.back, R.id.tv_right, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                back();
                break;
            case R.id.tv_right:
                // Clears the list in place rather than replacing it, so addList stays the same
                // object that back() and submit use; a null list stays null.
                if (addList != null) {
                    addList.clear();
                }
                mAdapter.setNewInstance(addList);
                getTotalMoney();
                break;
            case R.id.submit:
                // The flag is set before validation, so a second tap during the request is
                // ignored; the empty-cart branch must clear it again or submit would stay blocked.
                if (isSubmitting) return;
                isSubmitting = true;
                if (addList == null || addList.size() == 0) {
                    isSubmitting = false;
                    showMsg("请添加商品");
                    return;
                }
                // Cash total, goods total and remark are passed as the strings shown on screen, as
                // formatted by BigDecimalUtil.toString.
                getP().submitCashPrize(saleType, addList, stockId, driverId, shopId, tvMoneyCash.getText().toString(), tvGoodsCash.getText().toString(), etRemark.getText().toString());
                break;
        }
    }

    /**
     * Posts the current list, which may be null or emptied, as a sticky AddResultEvent before
     * finishing, so a subscriber that registers later still receives the cart state.
     */
    public final void back() {
        AddResultEvent addResultEvent = new AddResultEvent();
        addResultEvent.addList = addList;
        EventBus.getDefault().postSticky(addResultEvent);
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Sticky subscription delivered on the main thread, so a cart posted before this screen
     * registers is still received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getAddList(AddEvent event) {
        if (event != null) {
            addList = event.addList;
            if (mAdapter != null) {
                mAdapter.setNewInstance(addList);
                getTotalMoney();
            }
        }
        // Removes every sticky event of any type, not only this AddEvent, so the same cart is not
        // delivered again.
        EventBus.getDefault().removeAllStickyEvents();
    }

    public void submitSuc(NetResult<OrderResult> result) {
        // On code 200, OrderResultActivity is started with CLEAR_TOP, the order data is posted as
        // a sticky event, and CashPrizeActivity and this screen are finished. Any other code shows
        // the server message and re-enables submit.
        if (result.code == 200) {
            Router.newIntent(context)
                    .to(OrderResultActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putInt("order_type", saleType == 2 ? 0 : 1)
                    .putInt("shop_id", shopId)
                    .launch();
            EventBus.getDefault().postSticky(result.data);
            ActivityManager.getInstance().finishActivity(CashPrizeActivity.class);
            finish();
        } else {
            isSubmitting = false;
            ToastUtils.showToast(result.message);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_prize_car;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * The goods item the date picker currently edits, replaced each time the picker is opened for
     * another row.
     */
    public CashPrizeBean currentGoods;

    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        isSubmitting = false;
    }

    public TextView tvProduct;
    public SpinerPopWindow spProduct;

    /**
     * A null or empty list of dates falls back to the free date picker. Otherwise a popup as wide
     * as the tapped TextView offers the dates and writes the chosen one into the item's
     * goods_production_date and the TextView. The loading dialog is dismissed in both cases.
     */
    public void showSelectProduct(CashPrizeBean item, ArrayList<String> prizeList, TextView tvProduct1) {
        if (prizeList == null || prizeList.size() <= 0) {
            tvProduct = tvProduct1;
            currentGoods = item;
            if (pvTime == null) {
                initTimePicker();
            }
            pvTime.show();
        } else {
            spProduct = new SpinerPopWindow<>(context, prizeList, (parent, view, position, id) -> {
                item.goods_production_date = prizeList.get(position);
                tvProduct1.setText(prizeList.get(position));
                spProduct.dismiss();
            });
            spProduct.setHeight(getResources().getDisplayMetrics().heightPixels, 0);
            spProduct.setWidth(tvProduct1.getWidth());
            spProduct.show(tvProduct1);
        }

        dismissLoadingDialog();
    }


    public TimePickerView pvTime;

    /**
     * Built once on first use and then reused; its callback writes into whatever currentGoods and
     * tvProduct hold when a date is picked, so callers set those two fields before show().
     */
    public final void initTimePicker() {
        PickerUtils utils = new PickerUtils();
        utils.setStartDate(null)
                .setEndDate(null)
                .setSelectDate(Calendar.getInstance())
                .showBottom(true);
        pvTime = utils.initTimePicker(this, (date, time, v) -> {
            if (currentGoods != null) {
                currentGoods.goods_production_date = time;
            }
            if (tvProduct != null) {
                tvProduct.setText(time);
            }
        });
    }
}
