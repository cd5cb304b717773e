/*
 * Centred dialog for settling payment when a delivery is completed: it shows the bill's amounts,
 * lets the user adjust the actual amount, discount, cost deduction and refund style, and collects
 * one or more payment rows before submitting. Chained setters (setBillInfo, setCostInfo,
 * setShopId, setOrderId, setPayWay, setReturn, setEdit, setSubGoods) must run before show(),
 * because bindView and initView read those fields. initView fills the amounts and fetches customer
 * info, and that reply may fetch the cost list that sets totalCost. Every amount watcher, the cost
 * picker and the refund-style picker funnel into initPayMoney, which rebuilds payMoney,
 * realPayMoney and the receivable text. subSaleBill checks the payment rows against that
 * receivable text, sends everything to NetWork.completeDelivery, and on code 200 switches screens
 * and posts EventBus events.
 */
package com.bradelor.completethedelivery;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.bean.BaseBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.completethedelivery.activity.OrdersArrivalActivity;
import com.bradelor.completethedelivery.bean.BillMoneyBean;
import com.bradelor.completethedelivery.bean.SubResult;
import com.bradelor.deliveryorder.IDeliveryCallBack;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.net.NetWork;
import com.bradelor.prize.adapter.PayMoneyAdapter;
import com.bradelor.prize.bean.PayBean;
import com.bradelor.sale.ChoseArrearsDialog;
import com.bradelor.sale.ChoseCostDialog;
import com.bradelor.sale.activity.OrderResultActivity;
import com.bradelor.sale.bean.CostBean;
import com.bradelor.sale.bean.SubSaleResult;
import com.bradelor.shop.bean.CustomerInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles its own buttons as the click listener and also receives the add-row click forwarded by
 * the payment adapter.
 */
public class PayMoneyDialog extends BaseDialogFragment implements View.OnClickListener {

    public FragmentManager mFragmentManager;

    /**
     * Written to and restored from the saved-state bundle under "bottom_cancel_outside".
     */
    public boolean mIsCancelOutside = false; // 是否点击外部取消对话框

    /**
     * Starts from the base class value and is replaced by the saved value on recreation.
     */
    public float mDimAmount = super.getDimAmount(); // 背景陷入程度

    public int mHeight = super.getHeight(); // 对话框高度

    public TextView tvShopMoney, tvPrizeMoney, tvCashMoney, tvBackMoney, tvCancel, tvDiscount, tvPayMoney, tvPreMoney,
            tvReturnMoney, tvReturnStyle, tvSaleMoney, tvSubmit, tvReturnGoodsMoney, tvShouldPayMoney,tvPayT;
    public LinearLayout llReturn, llPreMoney, llBackMoney, llSaleMoney, llDiMoney, llYouhui, llReturnMoney;

    public View llShopMoney, llPrizeMoney, llCashMoney;
    public RecyclerView rcvPayStyle;
    public LinearLayout llYhTop;
    public EditText etYhMoney;

    /**
     * Holds the payment rows, each a PayBean with a type and an amount; it starts with exactly one
     * row.
     */
    public PayMoneyAdapter adapter;

    /**
     * Built lazily on the first tap of the refund-style field and reused afterwards, so its option
     * list is read from SharedPref only once.
     */
    public SpinerPopWindow<BaseBean> spReturn;
    /**
     * Recreated on every tap of a row's pay-type field, bound to that row's bean.
     */
    public SpinerPopWindow spinerPopWindow;

    /**
     * Payment types taken from billInfo.arr_pay_type; the first entry is the default type for
     * every new row.
     */
    public List<BaseBean> payBeanList;

    public BillMoneyBean billInfo;
    public TextView tvDiAllMoney, tvPayType;
    public String orderId, subGoodsBeans;

    public EditText etDiMoney, etMoney;

    /**
     * hasExIn disables the refund-style picker, forces cash refund unless the bill already says
     * "1", and turns on the permission check in subSaleBill.
     */
    public boolean hasExIn, hasReturn, isEdit;

    /**
     * payWay 1 labels the dialog as pay-on-delivery and auto-fills a lone payment row with the
     * receivable; any other value labels it as account settlement.
     */
    public int shopId, payWay;

    /**
     * costIds is a comma-separated id list of the chosen costs; costMoney is the preloaded
     * deduction amount.
     */
    public String costIds, costMoney;

    /**
     * Set only by the arrears picker when refund type 4 is chosen and reset to null for other
     * types; sent as-is on submit.
     */
    public String orderIds = null;

    public IDeliveryCallBack callBack;

    /**
     * Copied from the customer info; 1 enables the cost-deduction row and the cost list request.
     */
    public int isFun;

    /**
     * Receivable before the cost deduction, kept as a string and rebuilt by initPayMoney.
     */
    public String payMoney = "";

    public Gson mGson;

    /**
     * Reused across submits and cleared each time; it keeps only rows with a non-zero amount and a
     * positive type.
     */
    public List<PayBean> payInfos;

    public InputFilter[] filters;//小数点

    public String realPayMoney;//扣除抵扣后的应收

    /**
     * Null means no cost has been chosen; set by setCostInfo, replaced by getList and by the cost
     * picker callback.
     */
    public BigDecimal totalCost;//抵扣费用总额


    /**
     * The manager stored here is the one show() uses later.
     */
    public static PayMoneyDialog create(FragmentManager f) {
        PayMoneyDialog dialog = new PayMoneyDialog();
        dialog.setFragmentManager(f);
        return dialog;
    }

    public PayMoneyDialog setFragmentManager(FragmentManager f) {
        this.mFragmentManager = f;
        return this;
    }

    /**
     * hasExIn and hasReturn together decide whether submit requires the cash-refund permission
     * flag.
     */
    public PayMoneyDialog setReturn(boolean hasExIn, boolean hasReturn) {
        this.hasExIn = hasExIn;
        this.hasReturn = hasReturn;
        return this;
    }

    public PayMoneyDialog setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        return this;
    }

    public PayMoneyDialog setPayWay(int payWay) {
        this.payWay = payWay;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dailog_pay;
    }

    /**
     * The shared filter array is built here so it exists before bindView applies it to the three
     * amount fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        filters = new InputFilter[]{new NumInputFilter(2)};

        // On recreation, height, dim level and cancel-outside flag come back from the keys written
        // in onSaveInstanceState.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean(
                    "bottom_cancel_outside");
        }


    }

    /**
     * Writes the same three keys that onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    public PayMoneyDialog setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    /**
     * Reads payWay, payBeanList, hasExIn and costMoney, so the matching setters must already have
     * run.
     */
    @Override
    public void bindView(@NonNull View v) {
        llShopMoney = v.findViewById(R.id.ll_shop_money);
        tvShopMoney = v.findViewById(R.id.tv_shop_money);

        llPrizeMoney = v.findViewById(R.id.ll_prize_money);
        tvPrizeMoney = v.findViewById(R.id.tv_prize_money);

        llCashMoney = v.findViewById(R.id.ll_cash_money);
        tvCashMoney = v.findViewById(R.id.tv_cash_money);

        etMoney = v.findViewById(R.id.et_money);
        tvBackMoney = v.findViewById(R.id.tv_back_money);
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvDiscount = v.findViewById(R.id.tv_discount);
        tvPayMoney = v.findViewById(R.id.tv_pay);
        tvPreMoney = v.findViewById(R.id.tv_pre_money);
        rcvPayStyle = v.findViewById(R.id.rcv_pay_style);
        tvReturnMoney = v.findViewById(R.id.tv_return_money);
        tvReturnStyle = v.findViewById(R.id.tv_return_style);
        tvSaleMoney = v.findViewById(R.id.tv_sale_money);
        tvSubmit = v.findViewById(R.id.tv_submit);
        llReturn = v.findViewById(R.id.ll_return3);
        tvReturnGoodsMoney = v.findViewById(R.id.tv_return_goods_money);
        tvShouldPayMoney = v.findViewById(R.id.tv_should_pay_money);

        llPreMoney = v.findViewById(R.id.ll_pre_money);
        llBackMoney = v.findViewById(R.id.ll_back_money);
        llSaleMoney = v.findViewById(R.id.ll_sale_money);

        llYouhui = v.findViewById(R.id.ll_youhui);
        llYhTop = v.findViewById(R.id.ll_youhui_top);
        etYhMoney = v.findViewById(R.id.et_money2);

        tvPayT = v.findViewById(R.id.tv_pay_type);
        if (payWay == 1) {
            tvPayT.setText("货到付款");
        } else {
            tvPayT.setText("账期结算");
        }

        llReturnMoney = v.findViewById(R.id.ll_return_money);

        tvCancel.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvReturnStyle.setOnClickListener(this);
        if (hasExIn) {
            tvReturnStyle.setEnabled(false);
        }
        rcvPayStyle.setLayoutManager(new LinearLayoutManager(getContext()));
        // The starting row takes the first payment type's id and name when the type list is
        // non-empty.
        List<PayBean> list = new ArrayList<>();
        PayBean payBean = new PayBean();
        if (payBeanList != null && payBeanList.size() > 0) {
            payBean.pay_type = payBeanList.get(0).id;
            payBean.pay_name = payBeanList.get(0).name;
        }
        list.add(payBean);
        adapter = new PayMoneyAdapter(list) {

        };
        // Tapping a row's pay-type field opens a popup of payBeanList; the pick writes id and name
        // into that row's bean and onto the tapped view, which is kept in tvPayType.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            int id = view.getId();
            if (id == R.id.tv_pay_type) {
                tvPayType = (TextView) view;
                PayBean item = adapter.getItem(position);
                spinerPopWindow = new SpinerPopWindow<>(getActivity(), payBeanList, (parent, itemView, pos, itemId) -> {
                    BaseBean payType = payBeanList.get(pos);
                    tvPayType.setText(payType.name);
                    item.pay_type = payType.id;
                    item.pay_name = payType.name;
                    spinerPopWindow.dismiss();
                });
                spinerPopWindow.setHeight(getDiaHeight(), 0);
                spinerPopWindow.setWidth(tvPayType.getWidth());
                spinerPopWindow.show(tvPayType);
            }
        });
        adapter.setClickListener(this);
        rcvPayStyle.setAdapter(adapter);


        etDiMoney = v.findViewById(R.id.tv_di_money);
        llDiMoney = v.findViewById(R.id.ll_di_money);
        tvDiAllMoney = v.findViewById(R.id.tv_di_all);
        tvDiAllMoney.setOnClickListener(this);

        tvDiAllMoney.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        etYhMoney.setFilters(filters);
        etDiMoney.setFilters(filters);
        etMoney.setFilters(filters);
        // Filled before the watcher below is attached, so this preload does not trigger it.
        if (!TextUtils.isEmpty(costMoney)) {
            etDiMoney.setText(costMoney);
        }

        // Reacts only while the deduction field has focus, so text set from code in initPayMoney
        // or the cost picker callback is ignored. The cap is the smaller of payMoney and
        // totalCost: with totalCost 50 and payMoney 30, typing 40 resets the field to 30. That
        // reset re-enters this watcher while still focused, and since 30 is within the cap,
        // initPayMoney(true) then runs.
        etDiMoney.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etDiMoney.hasFocus()) {
                    if (totalCost != null) {
                        if (BigDecimalUtil.compare(totalCost, payMoney) > 0) {
                            if (BigDecimalUtil.compare(payMoney, s.toString()) < 0) {
                                ToastUtils.showRoundRectToast("抵扣金额应小于应收款");
                                etDiMoney.setText(payMoney);
                                SoftInputUtils.hideSoftInput(getActivity(), etDiMoney);
                            } else {
                                initPayMoney(true);
                            }
                        } else {
                            if (BigDecimalUtil.compare(totalCost, s.toString()) < 0) {
                                ToastUtils.showRoundRectToast("抵扣金额应小于勾选费用总额");
                                etDiMoney.setText(BigDecimalUtil.toString(totalCost));
                                SoftInputUtils.hideSoftInput(getActivity(), etDiMoney);
                            } else {
                                initPayMoney(true);
                            }
                        }

                    } else if (StringUtils.toDouble(s) > 0) {
                        ToastUtils.showRoundRectToast("还未勾选抵扣费用");
                        etDiMoney.setText("0");
                        SoftInputUtils.hideSoftInput(getActivity(), etDiMoney);
                    }
                }
            }
        });

        initView();
    }

    /**
     * Must run after billInfo is set; it also attaches the watchers for the actual-amount and
     * discount fields.
     */
    public final void initView() {
        // When the cash-order flag is not "1", the discount rows are hidden and both the actual
        // amount and the discount are locked.
        if (!SharedPref.getInstance(getContext()).getString("flag_cash_order", "1").equals("1")) {
            llYhTop.setVisibility(View.GONE);
            llYouhui.setVisibility(View.GONE);
            etMoney.setEnabled(false);
            etYhMoney.setEnabled(false);
        }


        if (billInfo != null) {
            tvSaleMoney.setText(billInfo.sale_amount);
            tvReturnMoney.setText(billInfo.refund_goods_amount);
            tvPreMoney.setText(billInfo.deposit_amount);
            tvBackMoney.setText(billInfo.return_amount);
            etMoney.setText(billInfo.discounted_amount);
            // Discount equals sale minus discounted amount, for example 100 and 90 give 10.
            etYhMoney.setText(BigDecimalUtil.toString(BigDecimalUtil.sub(billInfo.sale_amount, billInfo.discounted_amount)));
            tvPayMoney.setText(billInfo.staff_pay_amount);
            tvShouldPayMoney.setText(billInfo.left_amount);
            tvDiscount.setText("(" + billInfo.discount_rate + "折)");
            tvReturnGoodsMoney.setText(billInfo.refund_goods_amount);
            // Adds the preloaded deduction back onto left_amount, for example a left amount of 80
            // with costMoney 20 gives 100.
            payMoney = BigDecimalUtil.add(billInfo.left_amount, costMoney).toString();
            // The tag holds the refund type id as a string and is the value initPayMoney compares
            // with "1"; when hasExIn is set and the bill's type is not "1", cash refund is forced.
            if (!hasExIn || billInfo.refund_type.equals("1")) {
                tvReturnStyle.setText(billInfo.refund_type_text);
                tvReturnStyle.setTag(billInfo.refund_type);
            } else {
                tvReturnStyle.setText("退现金");
                tvReturnStyle.setTag("1");
            }

            // A zero sale amount hides the sale, discount header and discount rows.
            if (BigDecimalUtil.isZero(billInfo.sale_amount)) {
                llSaleMoney.setVisibility(View.GONE);
                llYhTop.setVisibility(View.GONE);
                llYouhui.setVisibility(View.GONE);
            }
            if (BigDecimalUtil.isZero(billInfo.refund_goods_amount)) {
                llReturn.setVisibility(View.GONE);
                llReturnMoney.setVisibility(View.GONE);
            }
            // Called after payMoney is set, because the reply compares payMoney with zero to
            // decide whether the deduction row is shown.
            getCustomerInfo(shopId);

            if (BigDecimalUtil.isZero(billInfo.deposit_amount)) {
                llPreMoney.setVisibility(View.GONE);
            }

            if (BigDecimalUtil.isZero(billInfo.return_amount)) {
                llBackMoney.setVisibility(View.GONE);
            }

            //货到付款默认填充应收款
            if (payWay == 1 && adapter.getData() != null && adapter.getData().size() == 1) {
                adapter.getData().get(0).money = billInfo.left_amount;
            }

            // Cash and prize rows appear only when non-zero; initPayMoney subtracts both amounts.
            if (!BigDecimalUtil.isZero(billInfo.cash_amount)) {
                llCashMoney.setVisibility(View.VISIBLE);
                tvCashMoney.setText(billInfo.cash_amount);
            }
            if (!BigDecimalUtil.isZero(billInfo.prize_amount)) {
                llPrizeMoney.setVisibility(View.VISIBLE);
                tvPrizeMoney.setText(billInfo.prize_amount);
            }
        }

        //实收改变
        etMoney.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etMoney.hasFocus()) {
                    String actualMoney = etMoney.getText().toString();
                    if (TextUtils.isEmpty(actualMoney)) {
                        actualMoney = billInfo.discounted_amount;
                    }
                    String discountMoney = BigDecimalUtil.toString(BigDecimalUtil.sub(billInfo.sale_amount, actualMoney), 2);
                    etYhMoney.setText(discountMoney);

                    tvDiscount.setText("(" + BigDecimalUtil.toString(BigDecimalUtil.mul(BigDecimalUtil.div(actualMoney, billInfo.sale_amount, 2), "100"), 0) + "折)");
                    initPayMoney(false);
                }
            }
        });

        //优惠修改
        etYhMoney.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etYhMoney.hasFocus()) {
                    String discountMoney = etYhMoney.getText().toString();
                    if (TextUtils.isEmpty(discountMoney)) {
                        discountMoney = "0";
                    }
                    if (BigDecimalUtil.compare(discountMoney, billInfo.sale_amount) > 0) {
                        ToastUtils.showRoundRectToast("优惠不能大于销售金额");
                        if (discountMoney.length() > 0) {

                            etYhMoney.setText(discountMoney.substring(0, discountMoney.length() - 1));
                        } else etYhMoney.setText("0");
                        etYhMoney.selectAll();
                        return;
                    }

                    String actualMoney = BigDecimalUtil.toString(BigDecimalUtil.sub(billInfo.sale_amount, discountMoney), 2);
                    etMoney.setText(actualMoney);

                    tvDiscount.setText("(" + BigDecimalUtil.toString(BigDecimalUtil.mul(BigDecimalUtil.div(actualMoney, billInfo.sale_amount, 2), "100"), 0) + "折)");

                    initPayMoney(false);
                }
            }
        });

    }

    /**
     * Failure only shows a toast and leaves the arrears and deduction rows as they are.
     */
    public void getCustomerInfo(int shopId) {

        NetWork.getCustemFuns(shopId, orderId, new ApiSubscriber<NetResult<CustomerInfo>>() {

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast("获取客户信息失败");
            }

            @Override
            public void onNext(NetResult<CustomerInfo> result) {
                CustomerInfo infoBean = result.data;
                // The arrears row becomes visible only for a non-zero amount.
                tvShopMoney.setText(infoBean.getQiankuan());
                if (!BigDecimalUtil.isZero(infoBean.getQiankuan()))
                    llShopMoney.setVisibility(View.VISIBLE);

                tvDiAllMoney.setText("未结：" + infoBean.fun_total);

                isFun = infoBean.is_fun;
                // For deduction-enabled customers, the row shows only while payMoney is above
                // zero, and the cost list is loaded to rebuild totalCost.
                if (infoBean.is_fun == 1) {
                    if (BigDecimalUtil.compare(BigDecimal.ZERO, payMoney) < 0) {
                        llDiMoney.setVisibility(View.VISIBLE);
                    } else llDiMoney.setVisibility(View.GONE);
                    getList();
                } else llDiMoney.setVisibility(View.GONE);
            }

        }, bindToLifecycle());


    }

    /**
     * Marks each cost whose id appears in costIds and sums their left_amount into totalCost,
     * replacing the value from setCostInfo. For example, ids "3,7" with left amounts 10 and 15
     * give 25. Nothing changes when the request fails, the list is empty or costIds is null.
     */
    public final void getList() {

        NetWork.getCustCost(shopId, orderId, new ApiSubscriber<NetResult<List<CostBean>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<List<CostBean>> result) {
                List<CostBean> list = result.data;
                if (list != null && list.size() > 0 && costIds != null) {
                    String[] split = costIds.split(",");
                    BigDecimal totalCost = new BigDecimal(0);
                    for (CostBean bean : list) {
                        for (String s : split) {
                            if (bean.id.equals(s)) {
                                bean.isChosed = true;
                                totalCost = BigDecimalUtil.add(totalCost, bean.left_amount);
                            }
                        }
                    }
                    // The local total shadows the field, so the field is assigned through the
                    // outer instance.
                    PayMoneyDialog.this.totalCost = totalCost;
                }

            }
        }, bindToLifecycle());


    }

    /**
     * isDi is true when the change came from the deduction itself, so the entered deduction is
     * kept unless it exceeds payMoney.
     */
    public final void initPayMoney(boolean isDi) {
        //重算应收
        String money = etMoney.getText().toString();
        // Starts from the actual amount, or discounted_amount when the field is empty.
        if (TextUtils.isEmpty(money)) money = billInfo.discounted_amount;
        // The returned-goods amount is subtracted only for cash refund (tag "1"), which matches
        // the picker showing 0 for other types.
        if (tvReturnStyle.getTag().equals("1")) {
            payMoney = BigDecimalUtil.toString2(BigDecimalUtil.sub(money, billInfo.refund_goods_amount));
        } else payMoney = money;
        // Staff, prize and cash amounts are subtracted in turn: actual 100, cash refund 10 and
        // staff 5 give 85.
        if (StringUtils.toDouble(billInfo.staff_pay_amount) > 0) {
            payMoney = BigDecimalUtil.toString2(BigDecimalUtil.sub(payMoney, billInfo.staff_pay_amount));
        }
        if (!BigDecimalUtil.isZero(billInfo.prize_amount)) {//有奖品金额
            payMoney = BigDecimalUtil.toString2(BigDecimalUtil.sub(payMoney, billInfo.prize_amount));
        }
        if (!BigDecimalUtil.isZero(billInfo.cash_amount)) {
            payMoney = BigDecimalUtil.toString2(BigDecimalUtil.sub(payMoney, billInfo.cash_amount));
        }

        realPayMoney = payMoney;
        // When costs are chosen, a deduction above payMoney is clamped to payMoney, or to 0 if
        // payMoney is negative. Otherwise, for non-deduction changes, the deduction is reset to
        // the smaller of totalCost and payMoney. Then realPayMoney becomes payMoney minus
        // deduction: payMoney 85 with totalCost 30 gives deduction 30 and realPayMoney 55.
        if (totalCost != null) {
            if (BigDecimalUtil.compare(realPayMoney, etDiMoney.getText().toString()) < 0) {
                if (BigDecimalUtil.compare(BigDecimal.ZERO, payMoney) > 0) {
                    etDiMoney.setText("0");
                } else etDiMoney.setText(payMoney);
            } else if (!isDi) {
                if (BigDecimalUtil.compare(totalCost, payMoney) > 0) {
                    etDiMoney.setText(payMoney);
                } else etDiMoney.setText(BigDecimalUtil.toString2(totalCost));
            }

            realPayMoney = BigDecimalUtil.toString2(BigDecimalUtil.sub(payMoney, etDiMoney.getText().toString()));
        }

        // Deduction-row visibility is refreshed only for non-deduction changes of a
        // deduction-enabled customer.
        if (!isDi && isFun == 1) {
            if (BigDecimalUtil.compare(BigDecimal.ZERO, payMoney) < 0) {
                llDiMoney.setVisibility(View.VISIBLE);
            } else llDiMoney.setVisibility(View.GONE);
        }
        // subSaleBill reads this text as the receivable, so it must stay in step with
        // realPayMoney.
        tvShouldPayMoney.setText(realPayMoney);


        List<PayBean> list = adapter.getData();
        //货到付款默认填充应收款
        if (payWay == 1 && list != null && list.size() == 1) {
            list.get(0).money = realPayMoney;
            ListUtils.notifyDataSetChanged(adapter.getRecyclerView(), adapter);
        }
    }

    /**
     * Uses the manager given to create or setFragmentManager.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    /**
     * Must precede show(), since bindView builds the first payment row from the types read here.
     */
    public PayMoneyDialog setBillInfo(BillMoneyBean infoBean) {
        this.billInfo = infoBean;
        payBeanList = billInfo.arr_pay_type;
        return this;
    }

    public void dismissDialogFragment() {
        super.dismissDialog();
    }

    /**
     * totalCost starts as the parsed preloaded amount until getList recomputes it from the actual
     * cost list.
     */
    public PayMoneyDialog setCostInfo(String ids, String money) {
        costIds = ids;
        this.costMoney = money;
        totalCost = BigDecimalUtil.stringToBig(money);
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismissDialogFragment();
                break;

            // The picker receives the current deduction, chosen ids, payMoney and order; its
            // callback stores the new deduction, total and ids, then recomputes with isDi true so
            // the chosen amount is kept.
            case R.id.tv_di_all: {
                ChoseCostDialog.create(getChildFragmentManager()).setShopId(shopId)
                        .setCostMoney(etDiMoney.getText().toString()).setIds(costIds).setPayMoney(payMoney).setOrderId(orderId).setCallback(
                        (ids, costs, chooseCost) -> {
                            etDiMoney.setText(costs);
                            totalCost = chooseCost;
                            costIds = ids;
                            initPayMoney(true);
                        }).show();
            }
            break;
            case R.id.tv_return_style:
                // Options come from four SharedPref flags that default to 1, with ids 1 to 4; if
                // every flag is off, cash refund is the only option.
                if (spReturn == null) {
                    List<BaseBean> beans = new ArrayList<>();
                    SharedPref sp = SharedPref.getInstance(getContext());
                    int type1 = sp.getInt("return_type1", 1);
                    int type2 = sp.getInt("return_type2", 1);
                    int type3 = sp.getInt("return_type3", 1);
                    int type4 = sp.getInt("return_type4", 1);
                    if (type1 == 1) beans.add(new BaseBean(1, "退现金"));
                    if (type2 == 1) beans.add(new BaseBean(2, "转存货"));
                    if (type3 == 1) beans.add(new BaseBean(3, "自动抵旧欠款"));
                    if (type4 == 1) beans.add(new BaseBean(4, "选单抵欠款"));
                    if (beans.size() == 0) beans.add(new BaseBean(1, "退现金"));
                    spReturn = new SpinerPopWindow<>(getActivity(), beans, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            BaseBean refundType = beans.get(position);
                            tvReturnStyle.setText(refundType.name);
                            tvReturnStyle.setTag("" + refundType.id);
                            // The chosen type is also written to billInfo, because submit sends
                            // billInfo.refund_type.
                            billInfo.refund_type = "" + refundType.id;

                            // Type 4 opens the arrears picker, whose result is stored in orderIds;
                            // any other type clears it.
                            if (refundType.id == 4) {
                                ChoseArrearsDialog.create(getChildFragmentManager()).setShopId(shopId)
                                        .setReturnMoney(billInfo.refund_goods_amount).setCallback(s -> orderIds =s).show();
                            } else {
                                orderIds = null;
                            }

                            // Only cash refund shows the returned-goods amount; other types show
                            // 0.
                            if (refundType.id == 1) {
                                tvReturnGoodsMoney.setText(billInfo.refund_goods_amount);
                            } else {
                                tvReturnGoodsMoney.setText("0");
                            }
                            initPayMoney(false);
                            spReturn.dismiss();
                        }
                    });
                    spReturn.setWidth(tvReturnStyle.getWidth());
                    spReturn.setHeight(getDiaHeight(), 0);
                }
                spReturn.show(tvReturnStyle);
                break;


            case R.id.tv_submit:


                subSaleBill();

                break;

            // Forwarded from the adapter's add button; the new row gets the default payment type.
            case R.id.iv_add_type:
                PayBean payBean = new PayBean();
                if (payBeanList != null && payBeanList.size() > 0) {
                    payBean.pay_type = payBeanList.get(0).id;
                    payBean.pay_name = payBeanList.get(0).name;
                }
                adapter.addData(payBean);
                break;
        }


    }


    /**
     * Validates the payment rows against the receivable text and submits; every early return
     * dismisses the progress dialog it opened.
     */
    public void subSaleBill() {

        // When both flags are set, submit is blocked unless the cash-refund permission flag is 1.
        if (hasExIn) {
            if (hasReturn) {
                //有退货退款权限
                int return_type1 = SharedPref.getInstance(getContext()).getInt("return_type1", 1);
                if (return_type1 != 1) {
                    ToastUtils.showToast("由于没有退货退现金权限，此订单无法提交");
                    return;
                }
            }
        }


        ProgressDialog progressDialog = ProgressDialog.show(getContext(), "", "正在提交...", true, false);
        if (mGson == null) mGson = GsonFactory.getSingletonGson();
        if (payInfos == null) payInfos = new ArrayList<>();
        else payInfos.clear();
        // Rows with a zero amount or a non-positive type are dropped; the kept rows get amount
        // copied from money and are summed into payMoneyB.
        List<PayBean> data = adapter.getData();
        BigDecimal payMoneyB = BigDecimal.ZERO;
        for (PayBean p : data) {
            if (!BigDecimalUtil.isZero(p.money) && p.pay_type > 0) {
                p.amount = p.money;
                payInfos.add(p);
                payMoneyB = BigDecimalUtil.add(payMoneyB, p.money);
            }
        }
        // The overpay flag defaults to 1, which allows a total above the receivable.
        boolean isCover = SharedPref.getInstance(getContext()).getInt("flag_cash_over", 1) == 1 ? true : false;

        String shouldPay = tvShouldPayMoney.getText().toString();
        int compare = BigDecimalUtil.compare(payMoneyB, BigDecimal.ZERO);
        // A negative receivable (a refund) requires a total of 0 or less; otherwise the total must
        // be 0 or more.
        if (shouldPay.startsWith("-")) {//退货款
            if (compare > 0) {//支付大于0
                if (null != progressDialog) progressDialog.dismiss();
                ToastUtils.showToast("收款金额应小于等于0");
                return;
            }
        } else {
            if (compare < 0) {//支付小于0
                if (null != progressDialog) progressDialog.dismiss();
                ToastUtils.showToast("收款金额应大于等于0");
                return;
            }
        }


        // Without overpay, the total may not pass the receivable in its own direction: receivable
        // 55 with rows totalling 60 is rejected, and receivable -20 with rows totalling -25 is
        // rejected too.
        if (!isCover && ((compare > 0 && BigDecimalUtil.compare(payMoneyB, shouldPay) > 0) || (compare < 0 && BigDecimalUtil.compare(payMoneyB, shouldPay) < 0))) {
            //收款金额只能小于等于
            if (null != progressDialog) progressDialog.dismiss();
            ToastUtils.showToast("收款金额应小于等于应收金额" + shouldPay);
            return;
        }


        // Sends the actual amount, falling back to discounted_amount, or to "0" when there is no
        // bill.
        String goodMoney = etMoney.getText().toString();//传过去应收款
        if (TextUtils.isEmpty(goodMoney)) {
            if (billInfo == null) goodMoney = "0";
            else goodMoney = billInfo.discounted_amount;
        }

        // The payment rows go as JSON, or null when none remain; the refund type goes as an int, 1
        // when there is no bill, together with the picked orders, cost ids and deduction text.
        NetWork.completeDelivery(orderId, subGoodsBeans, payInfos.size() > 0 ? mGson.toJson(payInfos) : null,
                StringUtils.toInt(billInfo == null ? "1" : billInfo.refund_type), isEdit, goodMoney, orderIds, costIds, etDiMoney.getText().toString(), new ApiSubscriber<NetResult<SubSaleResult>>() {
                    @Override
                    public void onFail(NetError error) {
                        // onFail and onComplete both dismiss the progress dialog.
                        if (null != progressDialog) progressDialog.dismiss();
                        ToastUtils.showToast("提交失败");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (null != progressDialog) progressDialog.dismiss();
                    }

                    @Override
                    public void onNext(NetResult<SubSaleResult> result) {
                        int code = result.code;
                        // On success, any open result screen is closed before a new one is
                        // launched (type 2 for edit, 1 otherwise). The arrival screen is closed,
                        // plus the bill info screen when editing. Then the callback runs, the
                        // result data is posted sticky with a SubResult event, and the dialog
                        // closes.
                        if (code == 200) {
                            ActivityManager.getInstance().finishActivity(OrderResultActivity.class);
                            Router.newIntent(getActivity()).to(OrderResultActivity.class).putInt("order_type", 1)
                                    .putInt("type", isEdit ? 2 : 1).launch();
                            //关闭页面
                            ActivityManager.getInstance().finishActivity(OrdersArrivalActivity.class);
                            if (isEdit) {
                                ActivityManager.getInstance().finishActivity(BillOrderInfoActivity.class);
                            }
                            if (callBack != null) callBack.delivery("");
                            EventBus.getDefault().postSticky(result.data);
                            EventBus.getDefault().post(new SubResult());
                            dismissDialogFragment();
                        } else if (code == 470) {
                            showTip(result.message);
                            return;
                        }
                        if (result.code != 200) {
                            ToastUtils.showToast(result.message);
                            return;
                        }


                    }
                }, bindToLifecycle());

    }


    /**
     * The tip's OK button closes only the tip, leaving this dialog open.
     */
    public final void showTip(String s) {

        CustomDialogFragment tipDialog = CustomDialogFragment.create(getChildFragmentManager());
        tipDialog.setContent(s).setShowOk(true).setOkColor(Color.parseColor("#1A70FB")).setOkListener(v -> {
            tipDialog.dismissDialogFragment();
        }).show();
    }

    /**
     * Passed unchanged to completeDelivery on submit.
     */
    public PayMoneyDialog setSubGoods(String subGoodsBeans) {
        this.subGoodsBeans = subGoodsBeans;
        return this;
    }

    /**
     * Used by the customer info and cost requests and both pickers, so it must be set before the
     * dialog is shown.
     */
    public PayMoneyDialog setShopId(int shopId) {
        this.shopId = shopId;
        return this;
    }

}
