/*
 * Settles a sale bill in a centered dialog: it takes a SaleBillInfo plus optional chosen cost ids
 * and amount, shows the bill's amounts, and lets the user edit the discounted amount or the
 * discount, pick a settlement style, a refund style, a cost offset and one or more payment rows.
 * initPayMoney recomputes the amount due and the figure in tvPayMoney; the amount watchers, the
 * refund-style choice and the cost choice all call it. From onStart, a Baidu location client runs
 * and retries every 10 seconds until an address arrives, so submission can carry coordinates.
 * Submitting checks the payment rows against the shown amount, copies widget values into billOrder
 * and posts the bill as new or edited; the result goes to a registered callback or, without one,
 * opens the result screen and closes the sale screens.
 */
package com.bradelor.sale;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.cangku.activity.AddStockSaleActivity;
import com.bradelor.commen.bean.BaseBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.greendao.ShopBeanDao;
import com.bradelor.location.LocationUtil;
import com.bradelor.net.NetWork;
import com.bradelor.prize.adapter.PayMoneyAdapter;
import com.bradelor.prize.bean.PayBean;
import com.bradelor.sale.activity.OrderResultActivity;
import com.bradelor.sale.activity.OrderSettlementActivity;
import com.bradelor.sale.activity.SaleActivity;
import com.bradelor.sale.activity.ShopCarActivity;
import com.bradelor.sale.bean.SaleBillInfo;
import com.bradelor.sale.bean.SubBillOrder;
import com.bradelor.sale.bean.SubSaleResult;
import com.bradelor.shop.bean.CustomerInfo;
import com.bradelor.shop.bean.ShopBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 结算
 */
public class PayMoneyDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Serialized to JSON in onSaveInstanceState and parsed back in onCreate, so it survives
     * recreation; most methods read it without a null check, so setBillInfo must run before show.
     */
    public SaleBillInfo billInfo;
    /**
     * payMoney minus the cost offset in etDiMoney once costs are chosen, otherwise equal to
     * payMoney; tvPayMoney shows it and submission validates against that text.
     */
    public String realPayMoney;
    /**
     * Amount due before any cost offset, rebuilt by initView and initPayMoney; the offset watcher
     * and the cost picker use it as the cap.
     */
    public String payMoney;
    public LinearLayout llShopMoney;
    public TextView tvShopMoney;

    public EditText etMoney;
    public EditText etYhMoney;
    public TextView tvBackMoney;
    public TextView tvCancel;
    public TextView tvDiscount;
    public TextView tvPayMoney;
    public TextView tvPayStyle;
    public TextView tvPreMoney;
    public RecyclerView rcvPayStyle;

    public TextView tvRealReturnMoney;
    public TextView tvReturnMoney;
    public TextView tvReturnStyle;
    public TextView tvSaleMoney;
    public TextView tvSubmit;
    public LinearLayout llRealReturn;
    public LinearLayout llReturn;
    public LinearLayout llPreMoney;
    public LinearLayout llBack;
    public LinearLayout llSale;
    public LinearLayout llYh;
    public LinearLayout llYhTop;
    public LinearLayout llEditTip;
    public LinearLayout llCash;
    public TextView tvCashMoney;
    public EditText etDiMoney;
    public TextView tvDiAllMoney;
    public LinearLayout llDiMoney;
    /**
     * Copied from the customer info response; when 1, initPayMoney shows the offset row only while
     * payMoney is above zero.
     */
    public int isFun;

    /**
     * Built on the first tap of tvPayStyle and reused after that, so its two options are fixed.
     */
    public SpinerPopWindow<BaseBean> spPayType;
    public TextView tvPayType;
    public SpinerPopWindow<BaseBean> spReturn;
    /**
     * Rebuilt on every tap of a row's pay-type label, so it always lists the current payBeanList.
     */
    public SpinerPopWindow spinerPopWindow;
    public PayMoneyAdapter adapter;
    /**
     * Chooses editBillOrder over subBillOrder on submit and reveals llEditTip in bindView.
     */
    public boolean isEdit;
    /**
     * Released and nulled in onStop; location() stops any previous client before it starts a new
     * one.
     */
    public LocationClient mLocationClient;

    /**
     * Height and dim amount taken here are overwritten by the saved values in onCreate when the
     * fragment is recreated.
     */
    public PayMoneyDialog() {
        getFragmentTag();
        mDimAmount = getDimAmount();
        mHeight = getHeight();
    }

    /**
     * The manager stored here is the one show() searches and adds to, so a dialog built any other
     * way needs setFragmentManager before show.
     */
    public static PayMoneyDialog create(FragmentManager manager) {
        PayMoneyDialog f = new PayMoneyDialog();
        f.setFragmentManager(manager);
        return f;
    }

    public PayMoneyDialog setFragmentManager(FragmentManager manager) {
        this.mFragmentManager = manager;
        return this;
    }

    /**
     * When set, receives every submit result whatever its code, and null on cancel; the default
     * navigation in subSaleBill then never runs.
     */
    public PayMoneyDialog.IPayMoneyCallBack callBack;
    public FragmentManager mFragmentManager;
    /**
     * Refund options offered in tvReturnStyle's dropdown, filled in bindView from the stored
     * flags; subSaleBill also checks it for option id 1.
     */
    public List<BaseBean> returnList = new ArrayList<>();

    @Override
    public boolean isCancel() {
        return false;
    }

    public float mDimAmount = 0f;
    public boolean mIsCancelOutside = false;

    public interface IPayMoneyCallBack {
        void payMoneyCallBack(NetResult<SubSaleResult> resultBean);
    }

    public int mHeight;

    public PayMoneyDialog setCallBack(PayMoneyDialog.IPayMoneyCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public String costIds;
    public String costMoney;
    /**
     * Null means no costs are chosen; the offset watcher and initPayMoney only cap or fill the
     * offset while it is non-null, and getCustomerInfo nulls it when offsets are not allowed.
     */
    public BigDecimal totalCost;

    /**
     * The amount arrives as a string and is kept both raw, to prefill etDiMoney and reduce
     * payMoney in initView, and parsed, for the caps.
     */
    public PayMoneyDialog setCostInfo(String ids, String money) {
        costIds = ids;
        costMoney = money;

        totalCost = BigDecimalUtil.stringToBig(money);
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_pay_money;
    }

    @Override

    public void onCreate(@Nullable Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        filters = new InputFilter[]{new NumInputFilter(2)};
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
            billInfo = GsonFactory.getSingletonGson().fromJson(savedInstanceState.getString("billinfo"),SaleBillInfo.class);
            if (billInfo != null) {
                orderType = billInfo.orderType;
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        outState.putString("billinfo",GsonFactory.getSingletonGson().toJson(billInfo));
        super.onSaveInstanceState(outState);
    }

    /**
     * One NumInputFilter(2) array is shared by the offset, discount and discounted-amount fields.
     */
    public InputFilter[] filters;

    public PayMoneyDialog setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
        return this;
    }

    public PayMoneyDialog setFrom(int from) {
        return this;
    }

    /**
     * Rebuilt on each submit from the rows that carry a non-zero amount and a positive pay_type;
     * it becomes the payment JSON.
     */
    public List<PayBean> payInfos;
    public Gson mGson;


    @Override
    public void bindView(View v) {
        llShopMoney = v.findViewById(R.id.ll_shop_money);
        tvShopMoney = v.findViewById(R.id.tv_shop_money);

        etMoney = v.findViewById(R.id.et_money);
        etYhMoney = v.findViewById(R.id.et_yh_money);
        tvBackMoney = v.findViewById(R.id.tv_back_money);
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvDiscount = v.findViewById(R.id.tv_discount);
        tvPayMoney = v.findViewById(R.id.tv_pay_money);
        tvPayStyle = v.findViewById(R.id.tv_pay_style);
        tvPreMoney = v.findViewById(R.id.tv_pre_money);
        rcvPayStyle = v.findViewById(R.id.rcv_pay_style);
        tvRealReturnMoney = v.findViewById(R.id.tv_real_return_money);
        tvReturnMoney = v.findViewById(R.id.tv_return_money);
        tvReturnStyle = v.findViewById(R.id.tv_return_style);
        tvSaleMoney = v.findViewById(R.id.tv_sale_money);
        tvSubmit = v.findViewById(R.id.tv_submit);
        llRealReturn = v.findViewById(R.id.ll_real_return);
        llReturn = v.findViewById(R.id.ll_return);
        llPreMoney = v.findViewById(R.id.ll_pre_money);
        llBack = v.findViewById(R.id.ll_back);
        llSale = v.findViewById(R.id.ll_sale);
        llYh = v.findViewById(R.id.ll_yh);
        llYhTop = v.findViewById(R.id.ll_yh_top);
        llEditTip = v.findViewById(R.id.ll_edit_tip);
        llCash = v.findViewById(R.id.ll_cash);
        tvCashMoney = v.findViewById(R.id.tv_cash_money);
        etDiMoney = v.findViewById(R.id.et_di_money);
        llDiMoney = v.findViewById(R.id.ll_di_money);
        tvDiAllMoney = v.findViewById(R.id.tv_di_all_money);

        // The underline marks the unsettled-cost total as tappable; tapping it opens the cost
        // picker.
        tvDiAllMoney.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        etDiMoney.setFilters(filters);
        etYhMoney.setFilters(filters);
        etMoney.setFilters(filters);

        // A preset cost amount from setCostInfo becomes the starting offset before any amount is
        // computed.
        if (!TextUtils.isEmpty(costMoney)) {
            etDiMoney.setText(costMoney);
        }

        if (isEdit) {
            llEditTip.setVisibility(View.VISIBLE);
        }

        // Each of the four refund flags defaults to 1, so with nothing stored all options are
        // offered, except that option 4 is never offered for order types 1 and 11.
        SharedPref sharedPref = SharedPref.getInstance(getContext());
        int returnType1 = sharedPref.getInt("return_type1", 1);
        int returnType2 = sharedPref.getInt("return_type2", 1);
        int returnType3 = sharedPref.getInt("return_type3", 1);
        int returnType4 = sharedPref.getInt("return_type4", 1);
        if (returnType1 == 1) {
            returnList.add(new BaseBean(1, "退现金"));
        }
        if (returnType2 == 1) {
            returnList.add(new BaseBean(2, "转存货"));
        }
        if (returnType3 == 1) {
            returnList.add(new BaseBean(3, "自动抵旧欠款"));
        }
        if (orderType != 1 && orderType != 11) {
            if (returnType4 == 1) {
                returnList.add(new BaseBean(4, "选单抵欠款"));
            }
        }
        // With every flag off the list falls back to option 1 alone, so the dropdown and the
        // first-entry tag in initView always have something to show.
        if (returnList.size() == 0) {
            returnList.add(new BaseBean(1, "退现金"));
        }

        // When flag_cash_order is anything but "1", both discount rows are hidden, although their
        // values are still sent on submit.
        String flagCashOrder = SharedPref.getInstance(getContext()).getString("flag_cash_order", "1"); //销售订单付款方式
        if (!flagCashOrder.equals("1")) {
            llYh.setVisibility(View.GONE);
            llYhTop.setVisibility(View.GONE);
        }

        initView();

        tvCancel.setOnClickListener(this);
        tvDiAllMoney.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvReturnStyle.setOnClickListener(this);
        tvPayStyle.setOnClickListener(this);

        rcvPayStyle.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list starts with one blank row; getPayType later fills it with the first pay type
        // and, in some cases, the amount.
        List<PayBean> list = new ArrayList<>();
        list.add(new PayBean());

        adapter = new PayMoneyAdapter(list) {

        };
        adapter.setClickListener(this);
        // Until getPayType has succeeded payBeanList is null and the picker refuses to open; a
        // choice writes pay_type and pay_name into the bean of the tapped row.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_pay_type) {
                if (payBeanList == null) {
                    ToastUtils.showToast("获取付款方式失败");
                    return;
                }
                tvPayType = (TextView) view;
                PayBean item = PayMoneyDialog.this.adapter.getItem(position);
                spinerPopWindow = new SpinerPopWindow<>(getActivity(), payBeanList, (parent, itemView, pos, id) -> {
                    PayBean payType = payBeanList.get(pos);
                    tvPayType.setText(payType.pay_name);
                    item.pay_type = payType.id;
                    item.pay_name = payType.pay_name;
                    spinerPopWindow.dismiss();
                });

                spinerPopWindow.setHeight(getDiaHeight(), 0);
                spinerPopWindow.setWidth(tvPayType.getWidth());
                spinerPopWindow.show(tvPayType);
            }
        });
        rcvPayStyle.setAdapter(adapter);
        // The focus check lets only typing pass, so the setText calls made by initPayMoney and the
        // cost picker do not loop back here. With costs chosen the offset is capped at payMoney
        // when totalCost exceeds it, otherwise at totalCost; without costs any positive entry is
        // reset to 0. Example: totalCost 80, payMoney 50, typing 60 resets it to 50.
        etDiMoney.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (!etDiMoney.hasFocus()) {
                    return;
                }

                if (totalCost != null) {
                    if (BigDecimalUtil.compare(totalCost, payMoney) > 0) {
                        if (BigDecimalUtil.compare(payMoney, editable.toString()) < 0) {
                            ToastUtils.showRoundRectToast("抵扣金额应小于应收款");
                            etDiMoney.setText(payMoney);
                            SoftInputUtils.hideSoftInput(getActivity(), etDiMoney);
                        } else {
                            initPayMoney(true);
                        }
                    } else {
                        if (BigDecimalUtil.compare(totalCost, editable.toString()) < 0) {
                            ToastUtils.showRoundRectToast("抵扣金额应小于勾选费用总额");
                            etDiMoney.setText(BigDecimalUtil.toString(totalCost));
                            SoftInputUtils.hideSoftInput(getActivity(), etDiMoney);
                        } else {
                            initPayMoney(true);
                        }
                    }
                } else {
                    if (StringUtils.toDouble(editable) > 0) {
                        ToastUtils.showRoundRectToast("还未勾选抵扣费用");
                        etDiMoney.setText("0");
                        SoftInputUtils.hideSoftInput(getActivity(), etDiMoney);
                    }
                }
            }
        });

        // getPayType gets the figure computed just above; when the response arrives it is this
        // figure, not any later one, that lands in the first row.
        initPayMoney(false);
        getPayType(realPayMoney);
    }

    /**
     * Order types 1 and 11 never get refund option 4, and their first payment row is always set to
     * "0" instead of the amount due.
     */
    public int orderType;
    /**
     * Looked up from the local greenDAO store by the bill's shop id; null when that shop is not
     * stored, which also skips navigation after a successful submit.
     */
    public ShopBean shop;

    /**
     * Fills the amount views from billInfo and registers the two amount watchers; returns
     * payMoney, or "" when billInfo is null, in which case no view is filled and no tag is set.
     * Example: sale 100, return 20, cash 10 and cost 5 give 65.
     */
    public final String initView() {
        if (billInfo != null) {
            //应收款=销售金额-退货金额-现金金额
            payMoney = BigDecimalUtil.toString2(BigDecimalUtil.sub(BigDecimalUtil.sub(billInfo.saleMoney, billInfo.returnMoney), billInfo.cashMoney));
            if (!BigDecimalUtil.isZero(costMoney)) {
                payMoney = BigDecimalUtil.toString2(BigDecimalUtil.sub(payMoney, costMoney));
            }

            realPayMoney = payMoney;
            tvSaleMoney.setText(billInfo.saleMoney);
            tvReturnMoney.setText(billInfo.returnMoney);
            tvPreMoney.setText(billInfo.preMoney);
            tvBackMoney.setText(billInfo.preGoodsMoney);
            // A stored discount is applied only while it is non-zero and below the sale amount:
            // sale 100 and discount 15 give 85 in etMoney; otherwise etMoney gets the full sale
            // amount and etYhMoney keeps whatever it had.
            if (!BigDecimalUtil.isZero(billInfo.yhMoney) && BigDecimalUtil.compare(billInfo.saleMoney, billInfo.yhMoney) > 0) {
                etMoney.setText(BigDecimalUtil.sub(billInfo.saleMoney, billInfo.yhMoney).toString());
                etYhMoney.setText(billInfo.yhMoney);
            } else {
                etMoney.setText(billInfo.saleMoney);
            }
            tvRealReturnMoney.setText(billInfo.returnMoney);
            tvPayMoney.setText(payMoney);
            tvCashMoney.setText(billInfo.cashMoney);

            // Rows for zero amounts are hidden; llReturn's visibility later decides whether
            // submission sends a refund type at all.
            if (BigDecimalUtil.isZero(billInfo.saleMoney)) {
                llSale.setVisibility(View.GONE);
                llYh.setVisibility(View.GONE);
                llYhTop.setVisibility(View.GONE);
            }
            if (BigDecimalUtil.isZero(billInfo.returnMoney)) {
                llRealReturn.setVisibility(View.GONE);
                llReturn.setVisibility(View.GONE);
            }
            if (BigDecimalUtil.isZero(billInfo.preMoney)) {
                llPreMoney.setVisibility(View.GONE);
            }
            if (BigDecimalUtil.isZero(billInfo.cashMoney)) {
                llCash.setVisibility(View.GONE);
            } else {
                llCash.setVisibility(View.VISIBLE);
            }
            if (BigDecimalUtil.isZero(billInfo.preGoodsMoney)) {
                llBack.setVisibility(View.GONE);
            }


            // pay_way 1 gives tag "1", anything else tag "2", and an unknown shop defaults to "1";
            // the tag is sent as account_type and decides whether initPayMoney keeps the first row
            // in step.
            shop = DaoManager.getInstance().getDaoSession().getShopBeanDao().queryBuilder().where(ShopBeanDao.Properties.Id.eq(billInfo.shopId)).unique();
            if (shop != null) {
                if (shop.pay_way == 1) {
                    tvPayStyle.setText("货到付款");
                    tvPayStyle.setTag("1");
                } else {
                    tvPayStyle.setText("账期结算");
                    tvPayStyle.setTag("2");
                }
            } else {
                tvPayStyle.setText("货到付款");
                tvPayStyle.setTag("1");
            }

            // Bills with hasExIn are locked to refund option 1 and the selector is disabled;
            // otherwise the first offered option becomes the default.
            if (billInfo.hasExIn) {
                tvReturnStyle.setText("退现金");
                tvReturnStyle.setTag("1");
                tvReturnStyle.setEnabled(false);
            } else {
                if (returnList != null && returnList.size() > 0) {
                    BaseBean baseBean = returnList.get(0);
                    tvReturnStyle.setText(baseBean.name);
                    tvReturnStyle.setTag(baseBean.id + "");
                }
            }

            // The bill's shop id is passed as the customer id.
            getCustomerInfo(billInfo.shopId);

            // An empty field counts as the full sale amount; the discount is sale minus entered
            // amount, and the rate is entered over sale to 2 places times 100 with no decimals.
            // Example: sale 200, entered 170 gives discount 30 and "(85折)".
            etMoney.addTextChangedListener(new AddGoodsTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (!etMoney.hasFocus()) {
                        return;
                    }
                    String money = etMoney.getText().toString();
                    if (TextUtils.isEmpty(money)) {
                        money = billInfo.saleMoney;
                    }
                    String discount = BigDecimalUtil.toString(BigDecimalUtil.sub(billInfo.saleMoney, money), 2);
                    etYhMoney.setText(discount);
                    tvDiscount.setText("(" + BigDecimalUtil.toString(BigDecimalUtil.mul(BigDecimalUtil.div(money, billInfo.saleMoney, 2), "100"), 0) + "折)");

                    initPayMoney(false);
                }
            });

            // A discount above the sale amount drops the last typed character and selects the text
            // without recomputing, so typing 55 against a sale of 50 leaves 5. Otherwise etMoney
            // becomes sale minus discount and the rate is shown as in the other watcher.
            etYhMoney.addTextChangedListener(new AddGoodsTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    if (!etYhMoney.hasFocus()) {
                        return;
                    }
                    String discount = etYhMoney.getText().toString();
                    if (TextUtils.isEmpty(discount)) {
                        discount = "0";
                    }
                    if (BigDecimalUtil.compare(discount, billInfo.saleMoney) > 0) {
                        ToastUtils.showRoundRectToast("优惠不能大于销售金额");
                        if (discount.length() > 0) {
                            etYhMoney.setText(discount.substring(0, discount.length() - 1));
                        } else {
                            etYhMoney.setText("0");
                        }
                        etYhMoney.selectAll();
                        return;
                    }
                    String money = BigDecimalUtil.toString(BigDecimalUtil.sub(billInfo.saleMoney, discount), 2);
                    etMoney.setText(money);
                    tvDiscount.setText("(" + BigDecimalUtil.toString(BigDecimalUtil.mul(BigDecimalUtil.div(money, billInfo.saleMoney, 2), "100"), 0) + "折)");

                    initPayMoney(false);
                }
            });

            return payMoney;
        }
        return "";
    }

    /**
     * A failed request is silent and leaves the offset row as the layout set it. On success the
     * customer's debt is shown when non-zero, and offsets stay available only when is_fun is 1 and
     * either payMoney is above zero or a cost amount was preset; otherwise the offset is zeroed,
     * totalCost nulled and the amounts recomputed with true, so initPayMoney leaves the offset row
     * hidden.
     */
    public void getCustomerInfo(int customerId) {
        NetWork.getCustemFuns(customerId, billInfo.billOrder.id, new ApiSubscriber<NetResult<CustomerInfo>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(NetResult<CustomerInfo> result) {
                CustomerInfo data = result.data;
                if (data != null) {
                    tvShopMoney.setText(data.getQiankuan());
                    if (!BigDecimalUtil.isZero(data.getQiankuan())) {
                        llShopMoney.setVisibility(View.VISIBLE);
                    }

                    isFun = data.is_fun;
                    tvDiAllMoney.setText("未结：" + data.fun_total);
                    if (data.is_fun == 1 && (BigDecimalUtil.compare(BigDecimal.ZERO, payMoney) < 0 || !BigDecimalUtil.isZero(costMoney))) {
                        llDiMoney.setVisibility(View.VISIBLE);
                    } else {
                        etDiMoney.setText("0");
                        totalCost = null;
                        llDiMoney.setVisibility(View.GONE);

                        initPayMoney(true);
                    }
                }
            }
        }, bindToLifecycle());
    }

    /**
     * When the manager already holds a PayMoneyDialog, that one is returned and nothing is added;
     * it keeps its own bill and callback, not those set on this instance.
     */
    public PayMoneyDialog show() {
        List<Fragment> fragments = mFragmentManager.getFragments();

        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof PayMoneyDialog) {
                    return (PayMoneyDialog) fragment;
                }
            }
        }

        super.show(mFragmentManager);
        return this;
    }

    /**
     * orderType is copied here so bindView can filter refund options before initView runs.
     */
    public PayMoneyDialog setBillInfo(SaleBillInfo billInfo) {
        this.billInfo = billInfo;
        this.orderType = billInfo.orderType;
        return this;
    }

    /**
     * The null result tells the callback the dialog closed without a submit; after a successful
     * submit with no callback it only closes the dialog.
     */
    public void dismissDialogFragment() {
        if (callBack != null) {
            callBack.payMoneyCallBack(null);
        }
        dismissDialog();
    }


    public String mLongitude;  //平台经度字段
    public String mLatitude;   //平台纬度字段
    /**
     * Main-thread handler whose message 1 reruns location(); both retry paths post it after 10
     * seconds.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) location();
        }
    };

    /**
     * A null fix keeps the client running and schedules a retry; a fix without an address stops
     * the client and retries; a fix with an address cancels pending retries, stops the client and
     * keeps the coordinates as strings. Until that happens both stay null and submission sends
     * nulls.
     */
    public final void location() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = LocationUtil.startLocation(getContext(), new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) {
                    mHandler.sendEmptyMessageDelayed(1, 10000);
                } else {
                    if (TextUtils.isEmpty(location.getAddrStr())) {
                        mHandler.sendEmptyMessageDelayed(1, 10000);
                        if (mLocationClient != null) {
                            mLocationClient.stop();
                        }
                    } else {
                        mHandler.removeMessages(1);
                        //避免重复定位
                        if (mLocationClient != null) {
                            mLocationClient.stop();
                        }
                        mLongitude = location.getLongitude() + "";
                        mLatitude = location.getLatitude() + "";
                        XLog.d("PayMoneyDialog", "定位：" + mLongitude + "--" + mLatitude);
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        startLocation();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mLocationClient != null) {
            // 停止定位
            mHandler.removeMessages(1);
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    /**
     * The tip popup is drawn over the activity's decor view together with the confirm dialog;
     * either button closes both, and OK opens the system location settings with request code 11.
     */
    public final void showDialog(String content, String okContent) {
        TipMsgPopupWindow tipMsgPopupWindow = new TipMsgPopupWindow(getActivity()).setMsg("使用门店位置定位和调用地图软件导航、考勤定位打卡功能，需允许商单软件开启位置服务，并开启高精度定位")
                .show(getActivity().getWindow().getDecorView());
        CustomDialogFragment dialog = CustomDialogFragment.create(getChildFragmentManager());
        dialog.setTitle("温馨提示！").setContent(content)
                .setOkContent(okContent).setCancelContent("取消")
                .setOkListener(view -> {
                    tipMsgPopupWindow.dismiss();
                    dialog.dismissDialogFragment();
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 11);
                })
                .setCancelListener(view -> {
                    tipMsgPopupWindow.dismiss();
                    dialog.dismissDialogFragment();
                }).show();
    }

    /**
     * Blocks a second permission prompt while one is pending, since onStart can run again before
     * the first is answered; the subscription clears it.
     */
    public boolean isShowPop = false;

    @SuppressLint("CheckResult")
    public final void startLocation() {
        if (AppUtils.lacksPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (!isShowPop) {
                isShowPop = true;
                tvPayMoney.post(new Runnable() {
                    @Override
                    public void run() {
                        TipMsgPopupWindow tipMsgPopupWindow = new TipMsgPopupWindow(getActivity()).setMsg("使用门店位置定位和调用地图软件导航、考勤定位打卡功能，需允许商单软件开启位置服务，并开启高精度定位")
                                .show(getActivity().getWindow().getDecorView());
                        new RxPermissions(getActivity()).request(Manifest.permission.ACCESS_FINE_LOCATION)
                                .subscribe(granted -> {
                                    isShowPop = false;
                                    tipMsgPopupWindow.dismiss();
                                    if (!granted)
                                        showDialog("为提供精准导航和附近店铺服务，请授权允许精确GPS定位！", "去设置");
                                    else location();
                                });
                    }
                });

            }
        } else location();
    }

    @Override
    public void onClick(View v) {
        //清除当前焦点
        View focusView = getDialog().getWindow().getDecorView().findFocus();
        if (focusView != null) {
            focusView.clearFocus();
        }
        switch (v.getId()) {
            // Sent by the adapter's own add button, since the adapter's click listener is this
            // dialog; the new row defaults to the first pay type and carries no amount, so
            // subSaleBill skips it until one is entered.
            case R.id.tv_add_style:
                PayBean filedInfo = new PayBean();

                if (payBeanList != null && payBeanList.size() > 0) {
                    PayBean payBean = payBeanList.get(0);
                    filedInfo.pay_name = payBean.pay_name;
                    filedInfo.pay_type = payBean.id;
                }
                adapter.addData(filedInfo);
                break;
            case R.id.tv_cancel:
                dismissDialogFragment();
                break;

            case R.id.tv_di_all_money: //抵扣

                ChoseCostDialog.create(getChildFragmentManager()).setShopId(billInfo.shopId)
                        .setCostMoney(etDiMoney.getText().toString()).setIds(costIds)
                        .setOrderId(billInfo != null ? billInfo.billOrder.id : "").setPayMoney(payMoney)
                        .setCallback((ids, money, cost) -> {
                            etDiMoney.setText(money);
                            totalCost = cost;
                            costIds = ids;
                            initPayMoney(true);
                        }).show();

                break;
            // Choosing style 1 puts realPayMoney in the first row, or "0" for order types 1 and
            // 11; style 2 zeroes it. No recompute follows, so only the first row changes.
            case R.id.tv_pay_style:
                if (spPayType == null) {
                    List<BaseBean> list = new ArrayList<>();
                    list.add(new BaseBean(1, "货到付款"));
                    list.add(new BaseBean(2, "账期结算"));
                    spPayType = new SpinerPopWindow<>(getActivity(), list, (parent, view, position, id) -> {
                        BaseBean payStyle = list.get(position);
                        tvPayStyle.setText(payStyle.name);
                        tvPayStyle.setTag(payStyle.id + "");
                        if (payStyle.id == 1) {
                            List<PayBean> data = adapter.getData();
                            if (data != null && data.size() > 0) {
                                PayBean payBean = data.get(0);
                                if (billInfo.orderType == 1 || billInfo.orderType == 11) {
                                    payBean.money = "0";
                                } else {
                                    payBean.money = realPayMoney;
                                }
                                ListUtils.notifyDataSetChanged(adapter.getRecyclerView(), adapter);
                            }
                        } else {
                            List<PayBean> data = adapter.getData();
                            if (data != null && data.size() > 0) {
                                PayBean payBean = data.get(0);
                                payBean.money = "0";
                                ListUtils.notifyDataSetChanged(adapter.getRecyclerView(), adapter);
                            }
                        }

                        spPayType.dismiss();
                    });
                    spPayType.setWidth(tvPayStyle.getWidth());
                }
                spPayType.showAsDropDown(tvPayStyle);
                break;
            // Only option 1 subtracts the return amount in initPayMoney, so each change
            // recomputes. Option 4 opens the arrears picker and stores its order ids on the bill,
            // while any other option clears them; the recompute runs before that picker answers.
            case R.id.tv_return_style:
                if (spReturn == null) {
                    spReturn = new SpinerPopWindow<>(getActivity(), returnList, (parent, view, position, id) -> {
                        BaseBean returnStyle = returnList.get(position);
                        tvReturnStyle.setText(returnStyle.name);
                        tvReturnStyle.setTag(returnStyle.id + "");
                        if (returnStyle.id == 4) {
                            ChoseArrearsDialog.create(getChildFragmentManager()).setShopId(billInfo.shopId).setReturnMoney(billInfo.returnMoney)
                                    .setCallback(orderIds -> billInfo.billOrder.order_ids = orderIds
                                    ).show();
                        } else {
                            billInfo.billOrder.order_ids = null;
                        }

                        initPayMoney(false);
                        spReturn.dismiss();
                    });
                    spReturn.setWidth(tvReturnStyle.getWidth());
                }
                spReturn.showAsDropDown(tvReturnStyle);
                break;
            case R.id.tv_submit:
                // isClick is cleared before submitting so a second tap cannot send the bill twice;
                // every rejection and the request's completion set it back.
                if (isClick) {
                    isClick = false;
                    subSaleBill(mLatitude, mLongitude);
                }
                break;
        }
    }

    /**
     * Base is etMoney, or the sale amount if empty, minus cash; refund option 1 also subtracts the
     * return amount. Example: entered 85, cash 10, return 20 gives 55 under option 1 and 75
     * otherwise. With costs chosen, an offset above payMoney is cut to payMoney, or 0 when
     * payMoney is negative; otherwise, unless called from an offset edit, it becomes payMoney when
     * totalCost exceeds it, else totalCost. totalCost 30 against 55 leaves 25 to pay.
     */
    public final void initPayMoney(boolean isClickDi) {
        if (billInfo == null) return;
        String trim = etMoney.getText().toString();
        String toString = "";
        if (TextUtils.isEmpty(trim)) {
            toString = BigDecimalUtil.toString2(BigDecimalUtil.sub(billInfo.saleMoney, billInfo.cashMoney));
        } else {
            toString = BigDecimalUtil.toString2(BigDecimalUtil.sub(trim, billInfo.cashMoney));
        }

        if (tvReturnStyle.getTag().equals("1")) {
            payMoney = BigDecimalUtil.toString2(BigDecimalUtil.sub(toString, billInfo.returnMoney));
        } else {
            payMoney = toString;
        }

        realPayMoney = payMoney;
        if (totalCost != null) {
            if (BigDecimalUtil.compare(payMoney, etDiMoney.getText().toString()) < 0) {
                if (BigDecimalUtil.compare(BigDecimal.ZERO, payMoney) > 0) { //应收款小于0，也不需要抵扣
                    etDiMoney.setText("0");
                } else {
                    etDiMoney.setText(payMoney);//抵扣=应收款
                }
            } else {
                if (!isClickDi) { //不是点击抵扣按钮的时候
                    if (BigDecimalUtil.compare(totalCost, payMoney) > 0) {  // 费用部分抵扣  抵扣=应收款
                        etDiMoney.setText(payMoney);
                    } else {//勾选费用后 抵扣=勾选费用总额
                        etDiMoney.setText(BigDecimalUtil.toString2(totalCost));
                    }
                }
            }

            realPayMoney = BigDecimalUtil.toString2(BigDecimalUtil.sub(payMoney, etDiMoney.getText().toString()));
        }

        // Offset-row visibility is left alone after offset edits, so it does not flicker while the
        // user adjusts the offset.
        if (!isClickDi) {
            if (isFun == 1) {
                if (BigDecimalUtil.compare(BigDecimal.ZERO, payMoney) < 0) {
                    llDiMoney.setVisibility(View.VISIBLE);
                } else {
                    llDiMoney.setVisibility(View.GONE);
                }
            }
        }

        tvPayMoney.setText(realPayMoney);

        if (billInfo.orderType != 1 && billInfo.orderType != 11) {
            //货到付款且只有一种付款方式时，同步付款金额
            List<PayBean> data = adapter.getData();
            // The cast relies on initView having tagged tvPayStyle with a string; rows are only
            // synced with settlement tag "1" and exactly one row, so a split payment is never
            // overwritten.
            if (((String) tvPayStyle.getTag()).equals("1") && data != null && data.size() == 1) {
                PayBean payBean = data.get(0);
                payBean.money = realPayMoney;
                ListUtils.notifyDataSetChanged(adapter.getRecyclerView(), adapter);
            }

        }
    }

    public boolean isClick = true;

    /**
     * Null until getPayType succeeds; the row picker and the add button both read it.
     */
    public List<PayBean> payBeanList;


    /**
     * A non-200 code is silent and leaves payBeanList null. On success the first row gets the
     * first pay type, and its amount is touched only when the shop is known: pay_way 1 puts in the
     * passed figure, or "0" for order types 1 and 11, and any other pay_way puts in "0".
     */
    public void getPayType(String realPayMoney) {
        NetWork.getPayType(new ApiSubscriber<NetResult<ArrayList<PayBean>>>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast("获取付款方式失败");
            }

            @Override
            public void onNext(NetResult<ArrayList<PayBean>> result) {
                if (result.code == 200) {
                    payBeanList = result.data;
                    if (payBeanList != null && payBeanList.size() > 0) {
                        PayBean bean = payBeanList.get(0);
                        List<PayBean> data = adapter.getData();
                        if (data.size() > 0) {
                            PayBean payBean = data.get(0);
                            payBean.pay_name = bean.pay_name;
                            payBean.pay_type = bean.id;

                            if (shop != null) {
                                if (shop.pay_way == 1) {    //货到付款时，需要更新付款金额
                                    if (billInfo.orderType == 1 || billInfo.orderType == 11) {
                                        payBean.money = "0";
                                    } else {
                                        payBean.money = realPayMoney;
                                    }

                                } else {    //账期结算
                                    payBean.money = "0";
                                }
                            }

                            ListUtils.notifyDataSetChanged(adapter.getRecyclerView(), adapter);
                        }
                    }
                }
            }
        }, bindToLifecycle());
    }

    public ProgressDialog progressDialog;

    /**
     * The local payMoney is the text of tvPayMoney, i.e. the amount left after the offset. Rows
     * need a non-zero amount and a positive pay_type to count; a negative due amount requires a
     * total of zero or less and any other requires zero or more. With flag_cash_over anything but
     * 1, the total may not go past the due amount: due 25 with rows of 30, or due -40 with rows of
     * -50, is rejected.
     */
    public void subSaleBill(String latitude, String longitude) {
        if (mGson == null) mGson = GsonFactory.getSingletonGson();
        if (payInfos == null) payInfos = new ArrayList<>();
        else payInfos.clear();
        List<PayBean> data = adapter.getData();
        BigDecimal InPutMoney = BigDecimal.ZERO;//输入的数据求和
        for (PayBean payBean : data) {
            if (!BigDecimalUtil.isZero(payBean.money) && payBean.pay_type > 0) {
                payInfos.add(payBean);
                InPutMoney = BigDecimalUtil.add(InPutMoney, payBean.money);
            }
        }
        boolean overCash = SharedPref.getInstance(getContext()).getInt("flag_cash_over", 1) == 1;

        String payMoney = tvPayMoney.getText().toString();
        int inputSign = BigDecimalUtil.compare(InPutMoney, BigDecimal.ZERO);
        if (payMoney.startsWith("-")) {
            if (inputSign > 0) {
                ToastUtils.showToast("收款金额应小于等于0");
                isClick = true;
                return;
            }
        } else {
            if (inputSign < 0) {
                ToastUtils.showToast("收款金额应大于等于0");
                isClick = true;
                return;
            }
        }
        //不允许超收时，收款金额不能超过应收金额
        if (!overCash && ((inputSign > 0 && BigDecimalUtil.compare(InPutMoney, payMoney) > 0)
                || (inputSign < 0 && BigDecimalUtil.compare(InPutMoney, payMoney) < 0))) {
            ToastUtils.showToast("收款金额应小于等于应收金额" + payMoney);
            isClick = true;
            return;
        }
        if (billInfo == null) {
            ToastUtils.showToast("获取订单信息失败请退出重试");
            isClick = true;
            return;
        }
        // A bill with both hasReturn and hasExIn can only be sent when refund option 1 was
        // offered, because initView locked such bills to that option.
        if (billInfo != null && billInfo.hasReturn && billInfo.hasExIn) {
            boolean isRefundCash = false;
            for (BaseBean bean : returnList) {
                if (bean.id == 1) {
                    isRefundCash = true;
                }
            }
            if (!isRefundCash) {
                ToastUtils.showToast("由于没有退货退现金权限，此订单无法提交");
                isClick = true;
                return;
            }
        }
        SubBillOrder billOrder = this.billInfo.billOrder;
        // The refund type is sent only while the return row is shown, i.e. when the return amount
        // is non-zero; option 4 also needs the order ids chosen in the arrears picker.
        if (llReturn.getVisibility() == View.VISIBLE) {
            billOrder.refund_type = tvReturnStyle.getTag().toString();
            if (billOrder.refund_type.equals("4") && TextUtils.isEmpty(billOrder.order_ids)) {
                ToastUtils.showToast("还未勾选抵欠款单据，请勾选后重试");
                isClick = true;
                return;
            }
        }

        // An empty discounted amount falls back to the sale amount before being sent.
        String toString = etMoney.getText().toString();
        if (TextUtils.isEmpty(toString)) {
            toString = billInfo.saleMoney;
        }

        billOrder.support_amount = etDiMoney.getText().toString();
        billOrder.fun_ids = costIds;
        billOrder.discounted_amount = toString;
        billOrder.youhui = etYhMoney.getText().toString();
        billOrder.account_type = tvPayStyle.getTag().toString();

        // Not cancelable by the user; the request's onFail or onComplete closes it.
        progressDialog = ProgressDialog.show(getActivity(), "", "正在提交...", true, false);


        // onFail and onComplete both re-enable submit and close the progress dialog, ignoring any
        // exception from dismiss.
        ApiSubscriber<NetResult<SubSaleResult>> subscriber = new ApiSubscriber<NetResult<SubSaleResult>>() {
            @Override
            public void onFail(NetError error) {
                isClick = true;
                if (progressDialog != null && progressDialog.isShowing()) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
                ToastUtils.showToast("提交失败");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                isClick = true;
                if (progressDialog != null && progressDialog.isShowing()) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onNext(NetResult<SubSaleResult> result) {
                // With no callback, a 200 result clears the shop's cart, opens the result screen
                // only when the shop was found, posts the result sticky so later subscribers still
                // receive it, and closes this dialog and four sale screens. order_type maps 0 or
                // 10 to 1, 2 to 5, and anything else to 0.
                if (callBack != null) {
                    callBack.payMoneyCallBack(result);
                } else {
                    if (result.code == 200) {
                        if (shop != null) {
                            String orderId = billOrder.id;
                            if (orderId == null) {
                                orderId = "";
                            }
                            GoodUnitUtil.clearShopCar(shop.id, orderId, orderType);
                            Router.newIntent(getActivity())
                                    .to(OrderResultActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .putInt("order_type", (orderType == 0 || orderType == 10) ? 1 :
                                            (orderType == 2 ? 5 : 0))
                                    .putInt("shop_id", shop.id)
                                    .launch();
                        }
                        EventBus.getDefault().postSticky(result.data);

                        dismissDialogFragment();
                        ActivityManager.getInstance().finishActivity(OrderSettlementActivity.class);
                        ActivityManager.getInstance().finishActivity(ShopCarActivity.class);
                        ActivityManager.getInstance().finishActivity(AddStockSaleActivity.class);
                        ActivityManager.getInstance().finishActivity(SaleActivity.class);
                    } else {
                        isClick = true;
                        // Code 470 shows the server message in a dialog that needs acknowledging;
                        // other failures only toast it.
                        if (result.code == 470) {
                            showTip(result.message);
                        } else {
                            ToastUtils.showToast(result.message);
                        }
                    }
                }
            }
        };
        // Edits send editGoods and new bills send billGoods; both send the filled billOrder and
        // the collected payment rows as JSON, with the coordinates gathered by location().
        if (isEdit) {
            NetWork.editBillOrder(billInfo.orderType, mGson.toJson(billOrder), mGson.toJson(billInfo.editGoods), mGson.toJson(payInfos), billInfo.shopId, latitude, longitude, subscriber, null);
        } else {
            NetWork.subBillOrder(billInfo.orderType, mGson.toJson(billOrder),
                    mGson.toJson(billInfo.billGoods), mGson.toJson(payInfos), billInfo.shopId, latitude, longitude, subscriber, null);
        }
    }

    /**
     * Single-button notice in a fixed blue; OK only closes it.
     */
    public final void showTip(String content) {
        CustomDialogFragment dialog = CustomDialogFragment.create(getChildFragmentManager());
        dialog.setContent(content).setShowOk(true)
                .setOkColor(Color.parseColor("#1A70FB"))
                .setOkListener(view -> dialog.dismissDialogFragment())
                .show();

    }
}
