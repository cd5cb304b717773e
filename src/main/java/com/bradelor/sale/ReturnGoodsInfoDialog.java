/*
 * Shows a bottom dialog where the user enters return quantities for one goods item in up to three
 * units, typing through a custom number keyboard. The builder setters configure it, and setGoods
 * must run before show, because bindView reads mGoods to start the stock and sale-history
 * requests. bindView then swaps in any matching entry from goodsBeans, fills one row per unit and
 * builds the variant selector. Each typed count is written to its UnitBean and edit() recomputes
 * goods_money. Submitting runs SaleUtils.checkStockNum, passes mGoods to callBack and dismisses
 * the dialog.
 */
package com.bradelor.sale;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.display.IAddGoodsCallBack;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.net.NetWork;
import com.bradelor.sale.adapter.SaleGoodsChildAdapter;
import com.bradelor.sale.adapter.SaleHistoryAdapter;
import com.bradelor.sale.bean.HistoryGoods;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Acts as its own listener for the reset, submit and order-toggle clicks and for every key of the
 * custom keyboard.
 */
public class ReturnGoodsInfoDialog extends BaseDialogFragment implements View.OnClickListener, KeyboardView.OnKeyboardActionListener {
    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.alert_returngoods;
    }

    public String mOrderId;//上一单的订单id
    public TextView tvRemark;
    public View llRemark;
    public TextView tvGoodsName;
    public TextView tvGoodsStock;
    public TextView tvFristUnit;
    public TextView tvGoodsPrices;
    public TextView tvGoodsUnit;
    public TextView tvGoodsNum;
    public TextView tvReset;
    public TextView tvSmlUnit;
    public TextView tvSndUnit;
    public EditText etFristNum;
    public View llOpenOrder;
    public View viewOrderList;
    public ImageView ivOpenOrder;
    public RecyclerView rcvOrderList;
    public EditText etSmlNum;
    public EditText etSndNum;
    public EditText etFristRemark;
    public EditText etSndRemark;
    public EditText etSmlRemark;
    public LinearLayout llFrist;
    public LinearLayout llSml;
    public LinearLayout llSnd;
    public TextView tvSubmit;
    /**
     * Filled from depot_stock_num when the stock request succeeds, and passed to
     * SaleUtils.checkStockNum on submit.
     */
    public String stockNum;
    /**
     * Starts at -1, as does mIsLimitOrder, until the stock request copies is_minus and
     * is_limit_order from the server.
     */
    public int mIsMinus;
    public int mIsLimitOrder;
    public RecyclerView rcvChild;

    public Gson gson;

    /**
     * Read only by saveToSql as the first argument of the stock check; submit passes 11 instead.
     */
    public int type;
    public String mRemark;
    public int shopId;//商家id
    public boolean isEditOrder;//是否是修改

    public int stockId;
    public int mOrderType;
    /**
     * Written to the saved-state bundle with mHeight and mDimAmount, and read back from it in
     * onCreate.
     */
    public boolean mIsCancelOutside = false;

    public FragmentManager mFragmentManager;
    public float mDimAmount;
    public int mHeight;
    public KeyboardView keyboardView;
    public View cutFrist;
    public View cutSnd;
    public View cutSml;
    public View addFrist;
    public View addSnd;
    public View addSml;
    public SaleGoodsChildAdapter childAdapter;
    /**
     * The quantity field that custom-keyboard input goes into; set by a default unit in
     * setUnitInfo and whenever a quantity field gains focus.
     */
    public EditText mTargetEditText;
    /**
     * The field that had focus when saveToSql ran; initView(false) gives focus back to it after a
     * variant switch.
     */
    public EditText currEdit;
    /**
     * Built once in bindView and applied only on the first initView pass.
     */
    public InputFilter[] numFilters;

    /**
     * Entries already added by the caller; checkGoods and the variant click handler search it for
     * this item.
     */
    public ArrayList<Goods> goodsBeans;
    public IAddGoodsCallBack callBack;
    public Goods mGoods;
    public SaleHistoryAdapter historyAdapter;
    /**
     * Set true once the stock request ends, whether it succeeds or fails.
     */
    public boolean hasGetPrices;

    /**
     * The -1 values mean "not yet known" until getGoodsInfo answers.
     */
    public ReturnGoodsInfoDialog() {
        mDimAmount = getDimAmount();
        mHeight = getHeight();
        mIsMinus = -1;
        mIsLimitOrder = -1;
        gson = GsonFactory.getSingletonGson();
        isEditOrder = false;
    }

    /**
     * The manager stored here is the one the no-argument show() uses.
     */
    public static ReturnGoodsInfoDialog create(FragmentManager manager) {
        ReturnGoodsInfoDialog dialog = new ReturnGoodsInfoDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    public ReturnGoodsInfoDialog setEditOrder(boolean edit) {
        isEditOrder = edit;
        return this;
    }

    public ReturnGoodsInfoDialog setOrderId(String orderId) {
        mOrderId = orderId;
        return this;
    }

    public ReturnGoodsInfoDialog setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }

    public ReturnGoodsInfoDialog setRemark(String remark) {
        mRemark = remark;
        return this;
    }

    public ReturnGoodsInfoDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * Order types 0 and 10 make the stock label follow the "flag_hide_carnum" setting; any other
     * type follows "flag_hide_depotnum".
     */
    public ReturnGoodsInfoDialog setOrderType(int orderType) {
        mOrderType = orderType;
        return this;
    }

    public ReturnGoodsInfoDialog setGoodsList(ArrayList<Goods> list) {
        this.goodsBeans = list;
        return this;
    }

    /**
     * On recreation, restores height, dim amount and the cancel-outside flag from the bundle that
     * onSaveInstanceState wrote.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(BaseDialogFragment.Local.BOTTOM);
        setFullWidth(true);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt(BOTTOM_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(BOTTOM_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(BOTTOM_CANCEL_OUTSIDE);
        }
    }

    /**
     * Bundle keys shared by onSaveInstanceState and onCreate.
     */
    private static final String BOTTOM_HEIGHT = "bottom_height";
    private static final String BOTTOM_DIM = "bottom_dim";
    private static final String BOTTOM_CANCEL_OUTSIDE = "bottom_cancel_outside";


    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(BOTTOM_HEIGHT, mHeight);
        outState.putFloat(BOTTOM_DIM, mDimAmount);
        outState.putBoolean(BOTTOM_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    /**
     * Gives focus back to the keyboard's target field, so keys keep landing in the same quantity
     * box.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mTargetEditText != null) {
            mTargetEditText.requestFocus();
        }
    }

    /**
     * Order matters here: both network calls read mGoods.id; checkGoods may replace mGoods with a
     * stored entry of the same id; numFilters must exist before initView(true) applies them;
     * initChild runs last, once the rows are filled.
     */
    @Override
    public void bindView(View v) {
        tvRemark = v.findViewById(R.id.tv_remark);
        llRemark = v.findViewById(R.id.ll_remark);
        tvGoodsName = v.findViewById(R.id.tv_goods_name);
        tvGoodsStock = v.findViewById(R.id.tv_goods_stock);
        tvFristUnit = v.findViewById(R.id.tv_frist_unit);
        tvGoodsPrices = v.findViewById(R.id.tv_goods_prices);
        tvGoodsUnit = v.findViewById(R.id.tv_goods_unit);
        tvGoodsNum = v.findViewById(R.id.tv_goods_num);
        tvReset = v.findViewById(R.id.tv_reset);
        tvSmlUnit = v.findViewById(R.id.tv_sml_unit);
        tvSndUnit = v.findViewById(R.id.tv_snd_unit);
        etFristNum = v.findViewById(R.id.et_frist_num);
        llOpenOrder = v.findViewById(R.id.ll_open_order);
        viewOrderList = v.findViewById(R.id.view_order_list);
        ivOpenOrder = v.findViewById(R.id.iv_open_order);
        rcvOrderList = v.findViewById(R.id.rcv_order_list);
        etSmlNum = v.findViewById(R.id.et_sml_num);
        etSndNum = v.findViewById(R.id.et_snd_num);
        etFristRemark = v.findViewById(R.id.et_frist_remark);
        etSndRemark = v.findViewById(R.id.et_snd_remark);
        etSmlRemark = v.findViewById(R.id.et_sml_remark);
        llFrist = v.findViewById(R.id.ll_frist);
        llSml = v.findViewById(R.id.ll_sml);
        llSnd = v.findViewById(R.id.ll_snd);
        tvSubmit = v.findViewById(R.id.tv_submit);


        tvReset.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        rcvChild = v.findViewById(R.id.rcv_child);
        cutFrist = v.findViewById(R.id.cut_frist);
        cutSnd = v.findViewById(R.id.cut_snd);
        cutSml = v.findViewById(R.id.cut_sml);
        addFrist = v.findViewById(R.id.add_frist);
        addSnd = v.findViewById(R.id.add_snd);
        addSml = v.findViewById(R.id.add_sml);


        ((TextView) v.findViewById(R.id.tv_frist_remark)).setText("还货日期");
        ((TextView) v.findViewById(R.id.tv_frist_num)).setText("剩余");

        llOpenOrder.setOnClickListener(this);

        keyboardView = v.findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        Keyboard keyboard = new Keyboard(getContext(), R.xml.qwerty);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(this);
        String hide;
        // The stock label is shown when the chosen flag is "1", which is also the default when the
        // flag is unset.
        if (mOrderType == 0 || mOrderType == 10) {
            hide = SharedPref.getInstance(getContext()).getString("flag_hide_carnum", "1");
        } else {
            hide = SharedPref.getInstance(getContext()).getString("flag_hide_depotnum", "1");
        }
        if (hide.equals("1")) {
            tvGoodsStock.setVisibility(View.VISIBLE);
        } else {
            tvGoodsStock.setVisibility(View.GONE);
        }

        getGoodsInfo();
        getSaleHistory();


        checkGoods();//判断之前有没有add过该商品


        if (numFilters == null) {
            numFilters = new InputFilter[]{new NumInputFilter(4)};
        }

        initView(true);
        initChild();
    }

    /**
     * Builds the variant selector only when is_child_Indep is not "2" and the item has children,
     * and marks as chosen the child whose id equals goods_child_id.
     */
    public final void initChild() {
        if (!mGoods.is_child_Indep.equals("2") && mGoods.child != null && mGoods.child.size() > 0) {

            for (MoreTasteBean child : mGoods.child) {
                if (mGoods.goods_child_id.equals(child.id)) {
                    child.isChosed = true;
                } else {
                    child.isChosed = false;
                }
            }

            rcvChild.setVisibility(View.VISIBLE);
            childAdapter = new SaleGoodsChildAdapter();
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.HORIZONTAL);
            rcvChild.setLayoutManager(manager);
            rcvChild.setAdapter(childAdapter);
            childAdapter.setNewInstance(mGoods.child);
            childAdapter.addChildClickViewIds(R.id.tv_name);
            childAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                MoreTasteBean item = childAdapter.getItem(position);
                // Tapping the variant that is already chosen does nothing.
                if (item.isChosed) return;

                // Hands the current variant's entry to the callback before the dialog switches to
                // another variant.
                saveToSql();

                item.isChosed = true;
                // A JSON round-trip copy, so the edits that follow do not touch the object just
                // passed to the callback.
                mGoods = gson.fromJson(gson.toJson(mGoods), Goods.class);
                mGoods.goods_child_id = item.id;
                mGoods.goods_child_attr = item.attr;

                //规格id改变
                if (mGoods.unit != null) {
                    for (UnitBean bean : mGoods.unit) {
                        switch (bean.unit_type) {
                            case 3:
                                if (!TextUtils.isEmpty(item.big_unit_code)) {
                                    bean.unit_code = item.big_unit_code;
                                }
                                break;
                            case 2:
                                if (!TextUtils.isEmpty(item.middle_unit_code)) {
                                    bean.unit_code = item.middle_unit_code;
                                }
                                break;
                            case 1:
                                if (!TextUtils.isEmpty(item.small_unit_code)) {
                                    bean.unit_code = item.small_unit_code;
                                }
                                break;
                        }
                    }
                }

                //找是否已加过
                boolean isOk = false;
                if (goodsBeans != null && goodsBeans.size() > 0) {
                    for (Goods goods : goodsBeans) {
                        if (goods.id.equals(mGoods.id) && goods.goods_child_id.equals(mGoods.goods_child_id) && mGoods.give_type == goods.give_type) {
                            if (mOrderId == null || (mOrderId != null && mOrderId.equals(goods.order_id))) {
                                mGoods = gson.fromJson(gson.toJson(goods), Goods.class);
                                isOk = true;
                                break;
                            }

                        }
                    }
                }
                // No stored entry: start clean, with empty counts, the dialog's default remark,
                // key 0 and no money.
                if (!isOk) {
                    if (mGoods.unit != null) {
                        for (UnitBean bean : mGoods.unit) {
                            bean.num = null;
                            bean.remark = mRemark;
                        }
                    }
                    mGoods.key = 0;
                    mGoods.goods_money = null;
                }

                //刷新UI
                initView(false);

                // Unchecks every other variant; the tapped one was checked above.
                int count = childAdapter.getItemCount();
                for (int i = 0; i < count; i++) {
                    if (i != position) {
                        childAdapter.getItem(i).isChosed = false;
                    }
                }
                ListUtils.notifyDataSetChanged(rcvChild, childAdapter);
            });
        }
    }

    /**
     * Clears focus so the focused field's focus listener runs, and remembers that field so
     * initView can refocus it.
     */
    public final void saveToSql() {
        View focus = getDialog().getWindow().getDecorView().findFocus();
        if (focus != null && focus instanceof EditText) {
            currEdit = (EditText) focus;
            currEdit.clearFocus();
        }

        // Outside edit mode, a failed stock check keeps the entry from reaching the callback.
        if (!isEditOrder && !SaleUtils.checkStockNum(type, mGoods, stockNum, mIsMinus, mIsLimitOrder)) {
            return;
        }


        if (callBack != null) {
            callBack.addGoodsCallBack(false, mGoods, false);
        }
    }

    //初始化单位
    public final void initView(boolean isFrist) {
        String hide;
        if (mOrderType == 0 || mOrderType == 10) {
            hide = SharedPref.getInstance(getContext()).getString("flag_hide_carnum", "1");
        } else {
            hide = SharedPref.getInstance(getContext()).getString("flag_hide_depotnum", "1");
        }

        if (hide.equals("1")) {
            tvGoodsStock.setVisibility(View.VISIBLE);
        } else {
            tvGoodsStock.setVisibility(View.GONE);
        }
        // Returns before any row is filled if no goods was set or the views are not bound yet.
        if (mGoods == null || tvGoodsName == null) return;

        String spec = mGoods.specs;//销售规格
        if (TextUtils.isEmpty(spec)) {
            tvGoodsName.setText(mGoods.goods_name);
        } else {
            tvGoodsName.setText(mGoods.goods_name + "(" + spec + ")");
        }
        if (TextUtils.isEmpty(mGoods.remark)) {
            llRemark.setVisibility(View.GONE);
        } else {
            llRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(mGoods.remark);
        }


        tvGoodsNum.setText(mGoods.goods_left_min_num_text);//剩余可售数量
        tvGoodsPrices.setText(mGoods.suggest_price);//建议售价
        tvGoodsUnit.setText(mGoods.goods_convert);

        // A row shows only when a unit of its type exists; for units of types 3 and 1, the first
        // and small rows show and the middle row is hidden.
        boolean fristShow = false, sndShow = false, smlShow = false;
        if (mGoods.unit != null && mGoods.unit.size() > 0) {
            for (UnitBean bean : mGoods.unit) {
                switch (bean.unit_type) {
                    case 3:
                        setUnitInfo(bean, tvFristUnit, etFristNum, etFristRemark,
                                isFrist, addFrist, cutFrist);
                        fristShow = true;
                        break;
                    case 2:
                        setUnitInfo(bean, tvSndUnit, etSndNum, etSndRemark,
                                isFrist, addSnd, cutSnd);
                        sndShow = true;
                        break;
                    case 1:
                        setUnitInfo(bean, tvSmlUnit, etSmlNum, etSmlRemark,
                                isFrist, addSml, cutSml);
                        smlShow = true;
                        break;
                }
            }
        }
        llFrist.setVisibility(fristShow ? View.VISIBLE : View.GONE);
        llSnd.setVisibility(sndShow ? View.VISIBLE : View.GONE);
        llSml.setVisibility(smlShow ? View.VISIBLE : View.GONE);

        if (!isFrist && currEdit != null) {
            currEdit.requestFocus();
        }


    }

    public ReturnGoodsInfoDialog setShopId(int shopId) {
        this.shopId = shopId;
        return this;
    }

    public ReturnGoodsInfoDialog setStockId(int stockId, int orderType) {
        this.stockId = stockId;
        mOrderType = orderType;
        return this;
    }


    /**
     * Binds one unit row to its UnitBean, so edits to the field, the +/- buttons and the remark
     * all write back into that bean.
     */
    public final void setUnitInfo(UnitBean bean, TextView name, EditText num, EditText remark,
                             boolean isFrist, View add, View cut) {

        // A unit with no price is priced at promote_price, which edit() then uses.
        if (TextUtils.isEmpty(bean.price)) {
            bean.price = bean.promote_price;
        }

        // A default unit (is_default 2) takes focus, becomes the keyboard target and opens the
        // custom keyboard.
        if (bean.is_default == 2) {//默认开单
            num.setSelected(true);
            num.requestFocus();
            mTargetEditText = num;
            keyboardView.setVisibility(View.VISIBLE);//弹出自定义键盘
        }

        // From API 21, focus no longer opens the system keyboard, so only the custom keyboard
        // appears.
        if (Build.VERSION.SDK_INT >= 21) {
            num.setShowSoftInputOnFocus(false);
        }
        // The view tag holds the watcher from the last bind. It is removed before setText so that
        // the new text is not written into the previous variant's bean.
        AddGoodsTextWatcher oldNumWatcher = (AddGoodsTextWatcher) num.getTag();
        if (oldNumWatcher != null) {
            num.removeTextChangedListener(oldNumWatcher);
        }
        TextWatcher oldRemarkWatcher = (TextWatcher) remark.getTag();
        if (oldRemarkWatcher != null) {
            remark.removeTextChangedListener(oldRemarkWatcher);
        }


        name.setText(bean.unit_name);
        num.setText(bean.num);
        remark.setText(bean.remark);
        // Filters are applied only on the first pass; the same EditTexts are reused afterwards.
        if (isFrist) {
            num.setFilters(numFilters);
        }
        // Added after setText, so filling the field does not itself call edit().
        AddGoodsTextWatcher numWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                bean.num = s.toString();
                edit();
            }
        };

        num.addTextChangedListener(numWatcher);
        num.setTag(numWatcher);

        // Returns false so the EditText still handles the touch normally. A tap on a field that
        // already has focus reopens the keyboard; the first tap is handled by the focus listener.
        num.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (num.hasFocus()) {
                    keyboardView.setVisibility(View.VISIBLE);//弹出自定义键盘
                }
            }
            return false;
        });

        num.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                v.setSelected(false);
            } else {
                v.setSelected(true);
                mTargetEditText = num;
                keyboardView.setVisibility(View.VISIBLE);//弹出自定义键盘
            }
        });


        TextWatcher remarkWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                bean.remark = s.toString();
            }
        };


        // A remark field uses the system keyboard, so the number keyboard hides when it gains
        // focus, and the system keyboard is hidden when it loses focus.
        remark.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                keyboardView.setVisibility(View.GONE);//隐藏数字键盘
            } else {
                SoftInputUtils.hideSoftInput(getContext(), remark);

            }
        });

        remark.addTextChangedListener(remarkWatcher);
        remark.setTag(remarkWatcher);

        // Adds 1 and keeps up to 4 decimals, so "2.5" becomes "3.5". The setText also fires the
        // watcher.
        add.setOnClickListener(v -> {
            //加法
            bean.num = BigDecimalUtil.toString(BigDecimalUtil.add(bean.num, "1"), 4);
            num.setText(bean.num);

            edit();
        });

        // Subtracts only when the count is at least 1, so "3" becomes "2" and "0.5" stays; the
        // watcher reruns edit() through setText.
        cut.setOnClickListener(v -> {
            //减法
            String old = bean.num;
            if (BigDecimalUtil.compare(BigDecimal.ONE, old) <= 0) {
                bean.num = BigDecimalUtil.toString(BigDecimalUtil.sub(old, "1"), 4);
                num.setText(bean.num);
            }
        });
    }

    /**
     * Sums num × price over every unit with a non-zero count; for example, 2 × "30" plus 5 × "1.5"
     * gives 67.5, formatted by toString2. mGoods.unit must not be null here.
     */
    public final void edit() {
        ArrayList<UnitBean> unit = mGoods.unit;
        BigDecimal money = BigDecimal.ZERO;
        for (UnitBean bean : unit) {
            if (!BigDecimalUtil.isZero(bean.num)) {
                money = BigDecimalUtil.add(money, BigDecimalUtil.mul(bean.num, bean.price));
            }
        }
        mGoods.goods_money = BigDecimalUtil.toString2(money);
    }

    /**
     * Needs a manager from create or setFragmentManager first.
     */
    public ReturnGoodsInfoDialog show() {
        show(mFragmentManager);
        return this;
    }

    public ReturnGoodsInfoDialog setCallBack(IAddGoodsCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }


    /**
     * Keeps a JSON round-trip copy, so edits in the dialog do not change the caller's object.
     */
    public ReturnGoodsInfoDialog setGoods(Goods goods) {
        Gson gson = GsonFactory.getSingletonGson();
        mGoods = gson.fromJson(gson.toJson(goods), Goods.class);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_open_order://订单
                // Toggles the history list and swaps the arrow icon to match.
                if (viewOrderList.getVisibility() == View.GONE) {
                    viewOrderList.setVisibility(View.VISIBLE);
                    ivOpenOrder.setImageResource(R.mipmap.icon_open_top);
                } else {
                    viewOrderList.setVisibility(View.GONE);
                    ivOpenOrder.setImageResource(R.mipmap.icon_open_right);
                }
                break;
            case R.id.tv_reset:
                dismissDialogFragment();
                break;
            case R.id.tv_submit:
                //判断库存

                View focus = getDialog().getWindow().getDecorView().findFocus();
                if (focus != null) {
                    focus.clearFocus();
                }

                // Always checks with type 11, even when editing; if the check fails the dialog
                // stays open.
                if (!SaleUtils.checkStockNum(11, mGoods, stockNum, mIsMinus, mIsLimitOrder)) {
                    return;
                }

                if (callBack != null) {
                    callBack.addGoodsCallBack(false, mGoods, false);
                }


                dismissDialogFragment();
                break;
        }
    }

    //查询商品信息
    public void getGoodsInfo() {
        NetWork.getGoodsStockAndPrices(mGoods.id, shopId, stockId, 0, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onFail(NetError error) {
                hasGetPrices = true;
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                hasGetPrices = true;
                if (result.code == 200 && result.data != null && result.data.size() > 0) {
                    GoodsStock bean = result.data.get(0);
                    mIsMinus = bean.is_minus;
                    mIsLimitOrder = bean.is_limit_order;

                    GoodUnitUtil.initUnitId(bean, mGoods);

                    // An empty stock text is shown as "暂无库存"; otherwise it is wrapped as "(库存：…)".
                    tvGoodsStock.setText(TextUtils.isEmpty(bean.depot_stock_num_text) ? "暂无库存"
                            : "(库存：" + bean.depot_stock_num_text + ")");

                    stockNum = bean.depot_stock_num;
                    tvGoodsPrices.setText(bean.suggest_price + "/" + bean.suggest_unit_name);

                }
            }
        }, bindToLifecycle());
    }

    /**
     * Unlike the variant handler, matching ignores goods_child_id: the first entry with the same
     * id and give_type (and order_id when mOrderId is set) replaces mGoods, with key reset to 0.
     */
    public final void checkGoods() {
        if (goodsBeans != null && goodsBeans.size() > 0) {
            Gson gson = GsonFactory.getSingletonGson();
            for (Goods goods : goodsBeans) {
                if (goods.id.equals(mGoods.id) && goods.give_type == mGoods.give_type) {
                    if (mOrderId == null || (mOrderId != null && mOrderId.equals(goods.order_id))) {
                        mGoods = gson.fromJson(gson.toJson(goods), Goods.class);
                        mGoods.key = 0;
                        break;
                    }

                }

            }
        }
    }

    /**
     * Key -3 hides the keyboard and -4 submits the same way the submit button does. Every other
     * key needs a target field: -6 clears it, -5 deletes, and any other code is inserted as that
     * character.
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (primaryCode == -3) {//隐藏键盘
            keyboardView.setVisibility(View.GONE);
            return;
        } else if (primaryCode == -4) {//提交
            View focus = getDialog().getWindow().getDecorView().findFocus();
            if (focus != null) {
                focus.clearFocus();
            }
            if (!SaleUtils.checkStockNum(11, mGoods, stockNum, mIsMinus, mIsLimitOrder)) {
                return;
            }

            if (callBack != null) {
                callBack.addGoodsCallBack(false, mGoods, false);
            }


            dismissDialogFragment();
            return;
        }
        if (mTargetEditText == null) {
            return;
        }
        // The target may have lost focus, for example to a remark field; refocusing keeps the
        // selection valid for the edits below.
        if (mTargetEditText != null && !mTargetEditText.hasFocus()) {
            mTargetEditText.requestFocus();
        }
        Editable editable = mTargetEditText.getText();
        // Start can be greater than end when text is selected backwards, so each deletion goes
        // from the smaller index to the larger one.
        int selectEnd = mTargetEditText.getSelectionEnd();
        int selectStart = mTargetEditText.getSelectionStart();
        XLog.e("MSG", "start = " + selectStart + ",end = " + selectEnd);

        if (primaryCode == -6) { //清空
            mTargetEditText.setText("");
        } else if (primaryCode == -5) { // 回退
            if (editable != null && editable.length() > 0) {
                if (selectStart != selectEnd) {//光标变化：删除一段字符
                    if (selectStart > selectEnd) {
                        editable.delete(selectEnd, selectStart);
                    } else {
                        editable.delete(selectStart, selectEnd);
                    }
                } else {
                    // With no selection, backspace removes the character before the cursor: "123"
                    // with the cursor at 3 becomes "12". At position 0 nothing happens.
                    if (selectStart > 0) {
                        editable.delete(selectStart - 1, selectStart);//没有变化：删除光标前面的一个字符
                    }
                }
            }
        } else { //正常输入
            // Typing replaces a selection: with "123" and 1..3 selected, pressing 5 deletes "23"
            // and inserts at 1, giving "15".
            if (selectStart != selectEnd) {//光标变化：先删除光标选择的部分字符
                if (selectStart > selectEnd) {
                    editable.delete(selectEnd, selectStart);
                } else {
                    editable.delete(selectStart, selectEnd);
                }
            }
            editable.insert(Math.min(selectStart, selectEnd), Character.toString((char) primaryCode));//再在光标位置插入输入字符
        }

    }

    @Override
    public void onPress(int primaryCode) {

    }

    @Override
    public void onRelease(int primaryCode) {

    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }

    //历史订单
    public void getSaleHistory() {
        NetWork.getPreGoodsSaleHistory(mOrderId, mGoods.id, shopId, new ApiSubscriber<NetResult<ArrayList<HistoryGoods>>>() {
            @Override
            public void onNext(NetResult<ArrayList<HistoryGoods>> result) {
                if (result.code == 200) {
                    if (result.data == null || result.data.size() <= 0) {
                        llOpenOrder.setVisibility(View.GONE);
                        viewOrderList.setVisibility(View.GONE);
                    } else {
                        initSaleHistory(result.data);
                    }
                }
            }

            @Override
            public void onFail(NetError error) {

            }
        }, bindToLifecycle());
    }

    /**
     * The adapter and layout manager are created once; later calls only replace the adapter's
     * data.
     */
    public void initSaleHistory(ArrayList<HistoryGoods> data) {
        if (historyAdapter == null) {
            historyAdapter = new SaleHistoryAdapter(null);
            rcvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvOrderList.setAdapter(historyAdapter);
        }
        historyAdapter.setNewInstance(data);
    }

}
