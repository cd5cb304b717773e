/*
 * Builds a stock transfer order on screen: the user picks an outbound and an inbound stock from a
 * dropdown, adds goods or gifts, checks the totals in a footer and submits. Goods come back from
 * AddGoodsActivity as a GoodsListEvent on EventBus and land in addGoods, which tags them using
 * isGift as set by the button that opened that screen. mIn and mOut must both be chosen before
 * goods can be added, and they are locked once the list holds items. The chosen stocks and goods
 * are restored from SharedPref on start, and submitOk clears that cache before routing to a
 * payment or result screen.
 */
package com.bradelor.transfer.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.sale.activity.CommonOkActivity;
import com.bradelor.transfer.IChoseGoodsListener;
import com.bradelor.transfer.TransferSureDialog;
import com.bradelor.transfer.adapter.TransferOrderAddAdapter;
import com.bradelor.transfer.bean.PayEvent;
import com.bradelor.transfer.bean.TCSubmitBean;
import com.bradelor.transfer.bean.TOAddOkBean;
import com.bradelor.transfer.present.TransferOrderAddPresent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferOrderAddActivity extends XActivity<TransferOrderAddPresent> implements IChoseGoodsListener<Goods> {

    @BindView(R.id.mViewRoot)
    public View mViewRoot;
    @BindView(R.id.mTvOutStock)
    public TextView mTvOutStock;
    @BindView(R.id.mTvInStock)
    public TextView mTvInStock;
    @BindView(R.id.mRView)
    public RecyclerView mRView;
    @BindView(R.id.mBtnLeft)
    public Button mBtnLeft;
    @BindView(R.id.mBtnMiddle)
    public Button mBtnMiddle;
    @BindView(R.id.mBtnRight)
    public Button mBtnRight;


    public SpinerPopWindow mPopWindow;
    public SpinerPopWindow childPop;
    public TextView tvChildName;
    public Goods currentGoods;

    /**
     * Written by showPop just before the dropdown opens and read by the fillStocks selection
     * callback; any value other than 1 is treated as inbound there.
     */
    public int clickType//1 表示选出库 2表示入库
            ;

    public TransferOrderAddAdapter mAdapter;
    public TextView tvTNum;
    public TextView tvTMoney;
    public View mFootView;
    public String mUserId;
    public Gson mGson;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transfer_order_add;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("添加调拨单");

        toolbar_left.setImageResource(R.mipmap.ic_click_close);
        mBtnLeft.setText("添加商品");
        mBtnMiddle.setText("添加赠品");
        mBtnRight.setText("提交");
        mBtnLeft.setBackgroundResource(R.drawable.bg_btn_all);
        mBtnMiddle.setBackgroundResource(R.drawable.all_btn_selector_gray);
        mBtnMiddle.setTextColor(Color.parseColor("#333333"));
        // Stays hidden unless addGift(true) is called.
        mBtnMiddle.setVisibility(View.GONE);//先隐藏
        mBtnLeft.setTextColor(Color.WHITE);

        mRView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TransferOrderAddAdapter();
        mAdapter.setChoseGoodsListener(this);
        mAdapter.setAllot(true);
        mRView.setAdapter(mAdapter);

        // Inflated once and reused; it is attached only while the list has goods, and
        // removeAllFooterView is called first wherever it is added so it never appears twice.
        mFootView = View.inflate(context, R.layout.foot_transfer, null);
        tvTNum = mFootView.findViewById(R.id.tvTNum);
        tvTMoney = mFootView.findViewById(R.id.tvTMoney);
        tvTMoney.setText("0.00");

        //获取仓库
        getP().getStocks();
        mGson = GsonFactory.getSingletonGson();

        SharedPref sharedPref = SharedPref.getInstance(context);
        // Price editing is enabled only when the stored value is exactly 1; a missing key gives 0,
        // so it is off.
        int priceEdit = sharedPref.getInt("edit_price_allot", 0);
        mAdapter.setEditPrice(priceEdit == 1);

        //检查调拨权限
        String funJson = sharedPref.getString("auth_fun", "");
        // An empty string is passed when no permission JSON is stored.
        getP().checkAuth(funJson);
        mUserId = sharedPref.getString(ShareKey.USER_ID, "");

        //本地缓存
        if (sharedPref.contains(ShareKey.TA_ORDER_STOCK_IN)) {
            String json = sharedPref.getString(ShareKey.TA_ORDER_STOCK_IN, "");
            if (!TextUtils.isEmpty(json)) {
                mIn = mGson.fromJson(json, StockBean.class);
                mTvInStock.setText(mIn.depot_name);
            }
        }
        if (sharedPref.contains(ShareKey.TA_ORDER_STOCK_OUT)) {
            String json = sharedPref.getString(ShareKey.TA_ORDER_STOCK_OUT, "");
            if (!TextUtils.isEmpty(json)) {
                mOut = mGson.fromJson(json, StockBean.class);
                mTvOutStock.setText(mOut.depot_name);
            }
        }

        // The goods draft is kept per user, so the key is the prefix plus mUserId; TypeToken
        // supplies the generic List<Goods> type, which Gson cannot infer from a class literal.
        String json = sharedPref.getString(ShareKey.T_ORDER_ADD + mUserId, "");
        if (!TextUtils.isEmpty(json)) {
            List<Goods> list;
            Type type = new TypeToken<List<Goods>>() {
            }.getType();
            list = mGson.fromJson(json, type);
            mAdapter.setList(list);
        }
        // The footer appears only when restored goods exist, so an empty order shows no totals
        // row.
        if (mAdapter.getData().size() > 0) {
            mAdapter.removeAllFooterView();
            mAdapter.addFooterView(mFootView);
        }
    }


    @Override
    public void initListener() {
        // Rewrites the cached goods after each item action, but only if the cache key already
        // exists, so this listener updates a draft and never creates one. Once the last item is
        // removed, the footer is dropped too.
        mAdapter.setClickListener((goods, action, position) -> {
            if (SharedPref.getInstance(context).contains(ShareKey.T_ORDER_ADD + mUserId)) {
                SharedPref.getInstance(context).putString(ShareKey.T_ORDER_ADD + mUserId,
                        mGson.toJson(mAdapter.getData()));
            }
            if (mAdapter.getData().size() == 0) {
                mAdapter.removeAllFooterView();
            }
        });

        mAdapter.setCallBack((bigNum, midNum, smallNum, totalMoney) -> {
            tvTNum.setText(bigNum + midNum + smallNum);
            tvTMoney.setText(totalMoney);
        });
    }

    @Override
    public TransferOrderAddPresent newP() {
        return new TransferOrderAddPresent();
    }

    /**
     * The selected outbound (mOut) and inbound (mIn) stocks; each is null until picked from the
     * dropdown or restored from the cache.
     */
    public StockBean mIn, mOut;
    /**
     * Set by the add button that was last pressed and read when the next GoodsListEvent arrives.
     */
    public boolean isGift = false;

    @OnClick({R.id.flBack, R.id.mTvOutStock, R.id.mTvInStock,
            R.id.mBtnLeft, R.id.mBtnMiddle, R.id.mBtnRight})
    public void onViewClicked(View view) {
        clearFocus();
        switch (view.getId()) {
            case R.id.flBack:
                finish();
                break;
            case R.id.mTvInStock:
                // Once goods exist the stock pair cannot change, because the goods were picked
                // against that pair.
                if (mAdapter.getItemCount() > 0) {
                    showMsg("已添加商品，不能修改入货仓库");
                    return;
                }
                showPop(2, mTvInStock);
                break;
            case R.id.mTvOutStock:
                if (mAdapter.getItemCount() > 0) {
                    showMsg("已添加商品，不能修改出库仓库");
                    return;
                }
                showPop(1, mTvOutStock);
                break;
            case R.id.mBtnLeft:
                if (mIn == null) {
                    showMsg("请选择入货仓库");
                    return;
                }
                if (mOut == null) {
                    showMsg("请选择出货仓库");
                    return;
                }
                isGift = false;
                // Default 13 covers any pair other than the two mixed cases. Example: out
                // depot_type 1 with id 5 and in depot_type 2 with id 9 give type 3, stock_name set
                // to the outbound name, car_id "9" and depotId 5. The reverse pair gives 41, the
                // inbound name, car_id from the outbound id, and depotId from the inbound.
                int type = 13;
                String stockName = "";
                String carId = "";
                if (mOut.depot_type == 1 && mIn.depot_type == 2) {
                    //主仓到车辆库存
                    type = 3;
                    stockName = mOut.depot_name;
                    carId = mIn.depot_id + "";
                } else if (mOut.depot_type == 2 && mIn.depot_type == 1) {
                    type = 41;
                    stockName = mIn.depot_name;
                    carId = mOut.depot_id + "";
                }

                Router.newIntent(this)
                        .to(AddGoodsActivity.class)
                        .putInt("type", type)
                        .putString("stock_name", stockName)
                        .putBoolean("limit", mOut.is_minus == 0)
                        .putInt("depotId", type == 41 ? mIn.depot_id : mOut.depot_id)
                        .putInt("in_stock", mIn.depot_id)
                        .putString("car_id", carId)
                        .launch();
                break;
            case R.id.mBtnMiddle:
                if (mIn == null) {
                    showMsg("请选择入货仓库");
                    return;
                }
                if (mOut == null) {
                    showMsg("请选择出货仓库");
                    return;
                }
                // Same routing as the goods button; only isGift differs, and addGoods turns that
                // into a zero-priced gift line.
                isGift = true;
                int giftType = 13;
                String giftStockName = "";
                String giftCarId = "";
                if (mOut.depot_type == 1 && mIn.depot_type == 2) {
                    //主仓到车辆库存
                    giftType = 3;
                    giftStockName = mOut.depot_name;
                    giftCarId = mIn.depot_id + "";
                } else if (mOut.depot_type == 2 && mIn.depot_type == 1) {
                    giftType = 41;
                    giftStockName = mIn.depot_name;
                    giftCarId = mOut.depot_id + "";
                }
                Router.newIntent(this)
                        .to(AddGoodsActivity.class)
                        .putInt("type", giftType)
                        .putString("stock_name", giftStockName)
                        .putBoolean("limit", mOut.is_minus == 0)
                        .putInt("depotId", giftType == 41 ? mIn.depot_id : mOut.depot_id)
                        .putInt("in_stock", mIn.depot_id)
                        .putString("car_id", giftCarId)
                        .launch();
                break;
            case R.id.mBtnRight:
                // The dialog shows the footer totals as text. Its callback passes the chosen oid
                // with both stocks and the current goods to the presenter, and hands over the
                // dialog so that submitOk can dismiss it.
                TransferSureDialog dialog = TransferSureDialog.create(getSupportFragmentManager());
                dialog.setTotal(tvTMoney.getText().toString(), tvTNum.getText().toString())
                        .setCallBack(oid -> getP().billAllotAdd(mIn, mOut, mAdapter.getData(), oid, dialog))
                        .show();
                break;
        }
    }

    /**
     * If an EditText in the window holds focus, focus is dropped so any text edit ends before the
     * click is handled.
     */
    public final void clearFocus() {
        Window w = context.getWindow();
        View v = w.getCurrentFocus();//得到当前页面的焦点, ps:有输入框的页面焦点一般会被输入框占据
        if (v != null && v instanceof EditText) {
            v.clearFocus();//移除焦点
        }
    }

    /**
     * clickType is only recorded when the popup exists, and the popup takes the width of the
     * anchor view so it lines up under that field.
     */
    public final void showPop(int type, View view) {
        if (mPopWindow != null) {
            clickType = type;
            mPopWindow.setWidth(view.getWidth());
            mPopWindow.showAsDropDown(view);
        } else {
            ToastUtils.showToast("暂未获取仓库");
        }
    }

    /**
     * Replaces the dropdown with one over the given list. The position of the picked item selects
     * a bean, which goes to mOut or mIn depending on clickType. The popup is dismissed even when
     * the list is null or empty.
     */
    public void fillStocks(ArrayList<StockBean> list) {
        mPopWindow = new SpinerPopWindow<>(this, list, (parent, view, position, id) -> {
            if (list != null && list.size() > 0) {
                StockBean bean = list.get(position);
                if (clickType == 1) {
                    mOut = bean;
                    mTvOutStock.setText(bean.depot_name);
                } else {
                    mIn = bean;
                    mTvInStock.setText(bean.depot_name);
                }
            }
            mPopWindow.dismiss();
        });
    }

    /**
     * Clears the goods draft and both cached stocks so the next order starts empty, then posts
     * TCSubmitBean. When is_wxpay is 1, the goods are posted as a sticky PayEvent before
     * PayTransferActivity starts; otherwise CommonOkActivity opens with code 6. The screen
     * finishes in both cases.
     */
    public void submitOk(TOAddOkBean bean, TransferSureDialog dialog) {
        if (dialog != null) dialog.dismissDialogFragment();
        SharedPref.getInstance(context).remove(ShareKey.T_ORDER_ADD + mUserId);
        SharedPref.getInstance(context).remove(ShareKey.TA_ORDER_STOCK_OUT);
        SharedPref.getInstance(context).remove(ShareKey.TA_ORDER_STOCK_IN);

        EventBus.getDefault().post(new TCSubmitBean());

        if (bean.is_wxpay == 1) {
            List<Goods> list = mAdapter.getData();
            EventBus.getDefault().postSticky(new PayEvent(list));//支付要的单据
            Router.newIntent(context)
                    .to(PayTransferActivity.class)
                    .putString("id", bean.id)
                    .putString("name", mOut.depot_name)
                    .putString("car_name", mIn.depot_name)
                    .putString("no", bean.code)
                    .putString("time", bean.time)
                    .launch();
        } else {
            CommonOkActivity.start(context,
                    6,
                    bean.id, bean.code, bean.time, "");
        }
        finish();
    }

    /**
     * Runs on the main thread. Gift lines get give_type 2 and goods_money "0", and normal lines
     * get give_type 1. The footer is attached before the first goods arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addGoods(GoodsListEvent event) {
        List<Goods> list=event.list;
        for (Goods goods : list) {
            goods.give_type = isGift ? 2 : 1;
            if (isGift) goods.goods_money = "0";
        }
        if (mAdapter.getData().size() == 0) {
            mAdapter.removeAllFooterView();
            mAdapter.addFooterView(mFootView);
        }
        if (list.size() > 0) mAdapter.addData(list);
        // Removes every sticky event on the default bus, not only this one.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * The popup is created once with no list. Each call loads the children of the current goods,
     * so one popup serves every row. A pick changes the goods and its label only when its id
     * differs from the current goods_child_id, and the label becomes goods_name followed by the
     * child attr.
     */
    public final void showChildPop(View view) {
        if (childPop == null) {
            childPop = new SpinerPopWindow<>(context, null, (parent, view1, position, id) -> {
                MoreTasteBean bean = currentGoods.child.get(position);
                if (!currentGoods.goods_child_id.equals(bean.id)) {
                    currentGoods.goods_child_id = bean.id;
                    currentGoods.goods_child_attr = bean.attr;
                    tvChildName.setText(currentGoods.goods_name + bean.attr);
                }
                childPop.dismiss();
            });
        }
        childPop.setWidth(tvChildName.getWidth());
        childPop.setList(currentGoods.child);
        childPop.show(view);
    }

    /**
     * The adapter calls this through the listener set in initData. The row's label and goods are
     * stored so that the child popup callback knows which row to update.
     */
    @Override
    public void choseGoodsAction(Goods bean, TextView textView, View view) {
        tvChildName = textView;
        currentGoods = bean;
        showChildPop(view);
    }

    public void addGift(boolean isShow) {
        mBtnMiddle.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
