/*
 * A centred dialog where the user enters quantity, price and remark for up to three units of one
 * goods item (unit_type 1, 2 and 3) and then reports the edited goods through IAddGoodsCallBack. A
 * caller chains the setters from create() and then calls show(); bindView reads mGoods and mType,
 * so those must be set first. bindView fills the unit rows, starts an asynchronous stock and price
 * request whose reply rewrites the price fields, and builds the flavour list unless mType is 51.
 * Focus-loss listeners copy typed values into the unit beans and recompute goods_money. The first
 * argument of the callback is true for reset and for flavour switches, and false for confirm.
 */
package com.bradelor.display;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.net.NetWork;
import com.bradelor.sale.adapter.SaleGoodsChildAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 加入购物车的弹窗
 */
public class DisplayCashGoodsDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * These four values mirror the base dialog's settings; onSaveInstanceState writes them under
     * "bottom_*" keys and onCreate reads them back after recreation.
     */
    protected String mFragmentTag = super.getFragmentTag();
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();
    public boolean mIsCancelOutside = false;
    /**
     * Created lazily in bindView as a single NumInputFilter(4) and applied only to the three
     * quantity fields.
     */
    public InputFilter[] filters;//小数点限制
    /**
     * The Frist, Sml and Snd prefixes map to unit_type 3, 1 and 2 respectively in initGoodsView
     * and getGoodsInfo.
     */
    public EditText etFristPrice, etSmlPrice, etSndPrice, etFristNum, etSmlNum, etSndNum, etFristRemark, etSmlRemark, etSndRemark;
    public TextView tvFristUnit, tvSmlUnit, tvSndUnit, tvTitle, tvGoodsUnit, tvReset, tvSearch;//单位 商品名称
    public LinearLayout llFrist, llSml, llSnd;
    public FragmentManager mFragmentManager;
    /**
     * setGoods stores a fresh object parsed from the passed goods' JSON, so edits made here do not
     * reach the caller's instance until the callback hands mGoods back.
     */
    public Goods mGoods;//选择的商品
    /**
     * 5 makes every price field read-only, 7 gates price editing on settings and runs the range
     * checks in checkPrice, and 51 skips the flavour list.
     */
    public int mType;// 1 销售单   3 仓调   4 订单  5 天戳销售单 7  折让单  51  陈列费用单
    public int shopId;//客户id
    public Gson mGson;
    public IAddGoodsCallBack callBack;
    /**
     * Read from SharedPref key "car_stock_id" in bindView; the price request uses it only when
     * mDepotId is 0.
     */
    public int stockId;//车销/天鲜的仓库Id  在原仓库存没有 取记录的
    /**
     * Reassigned on every remark-area tap; the item-click lambda dismisses the popup through this
     * field, so it always refers to the latest popup.
     */
    public SpinerPopWindow<GoodsRemark> remarkPop;

    public ArrayList<GoodsRemark> mRemarkList;//备注
    /**
     * Searched on a flavour switch for an entry with the same id and goods_child_id, whose values
     * then replace the current ones.
     */
    public List<Goods> goodsList;
    public View flSndRemark, flSmlRemark, flFirstRemark;
    public int mDepotId;

    /**
     * Set to true when the price request finishes, whether it succeeds or fails.
     */
    public boolean hasGetPrices;
    public boolean isBarCode = false;

    public SaleGoodsChildAdapter childAdapter;//口味的adapter
    public LinearLayout llContent;//布局
    public RecyclerView rcvChild;//单品 口味

    /**
     * Posts on the main thread; dismissDialogFragment removes every pending post, so the delayed
     * keyboard request cannot run after the dialog is gone.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Entry point of the builder chain, for example
     * create(manager).setGoods(g).setType(1).setCallBack(cb).show(); the manager stored here is
     * the one show() uses.
     */
    public static DisplayCashGoodsDialog create(FragmentManager manager) {
        return new DisplayCashGoodsDialog().setFragmentManager(manager);
    }

    public DisplayCashGoodsDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public DisplayCashGoodsDialog setIsBarCode(boolean barCode){
        isBarCode = barCode;
        return this;
    }

    /**
     * Obtains the singleton Gson only on first use; initChild reuses the same instance for its
     * copies.
     */
    public DisplayCashGoodsDialog setGoods(Goods goods) {
        if (mGson == null) {
            mGson = GsonFactory.getSingletonGson();
        }
        mGoods = mGson.fromJson(mGson.toJson(goods), Goods.class);
        return this;
    }
    public DisplayCashGoodsDialog setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
        return this;
    }

    public DisplayCashGoodsDialog setRemarks(ArrayList<GoodsRemark> mRemarkList) {
        this.mRemarkList = mRemarkList;
        return this;
    }

    public DisplayCashGoodsDialog setShopId(int shopId) {
        this.shopId = shopId;
        return this;
    }

    public DisplayCashGoodsDialog setDepotId(int mDepotId) {
        this.mDepotId = mDepotId;
        return this;
    }

    public DisplayCashGoodsDialog setType(int type) {
        this.mType = type;
        return this;
    }

    public DisplayCashGoodsDialog setCallBack(IAddGoodsCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * The centre position is set before super.onCreate. Saved values, when present, override the
     * defaults taken from the base class at construction.
     */
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);//居中显示
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_display_add_show_cash_goods;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    /**
     * The order of steps matters. The mType 7 branch reads mGoods.sell_price_change, stockId must
     * be read before getGoodsInfo sends the request, and filters must exist before initGoodsView
     * applies them.
     */
    public void bindView(View v) {
        tvTitle = v.findViewById(R.id.tvTitle);
        tvFristUnit = v.findViewById(R.id.tvFristUnit);
        tvGoodsUnit = v.findViewById(R.id.tvGoodsUnit);
        tvReset = v.findViewById(R.id.tvReset);
        tvSearch = v.findViewById(R.id.tvSearch);
        tvSmlUnit = v.findViewById(R.id.tvSmlUnit);
        tvSndUnit = v.findViewById(R.id.tvSndUnit);
        etFristPrice = v.findViewById(R.id.etFristPrice);
        etSndPrice = v.findViewById(R.id.etSndPrice);
        etSmlPrice = v.findViewById(R.id.etSmlPrice);
        etFristRemark = v.findViewById(R.id.etFristRemark);
        etSndRemark = v.findViewById(R.id.etSndRemark);
        etSmlRemark = v.findViewById(R.id.etSmlRemark);
        etFristNum = v.findViewById(R.id.etFristNum);
        etSndNum = v.findViewById(R.id.etSndNum);
        etSmlNum = v.findViewById(R.id.etSmlNum);
        llFrist = v.findViewById(R.id.llFrist);
        llSml = v.findViewById(R.id.llSml);
        llSnd = v.findViewById(R.id.llSnd);
        rcvChild = v.findViewById(R.id.rcvChild);
        flFirstRemark = v.findViewById(R.id.flFristRemark);
        flSndRemark = v.findViewById(R.id.flSndRemark);
        flSmlRemark = v.findViewById(R.id.flSmlRemark);
        llContent = v.findViewById(R.id.llContent);

        if (mType == 5) {
            etSndPrice.setEnabled(false);
            etFristPrice.setEnabled(false);
            etSmlPrice.setEnabled(false);
        } else if (mType == 7) {
            //先是系统设置允许  再是商品设置可改
            boolean can = (SharedPref.getInstance(ToastUtils.getApp()).getInt("edit_price", 1) ==
                    1) && mGoods.sell_price_change == 2;
            etSndPrice.setEnabled(can);
            etFristPrice.setEnabled(can);
            etSmlPrice.setEnabled(can);
        }

        tvSearch.setOnClickListener(this);
        tvReset.setOnClickListener(this);

        stockId = StringUtils.toInt(SharedPref.getInstance(getContext()).getString("car_stock_id", ""));

        initViewType();
        // Runs asynchronously; when the reply arrives, prices fill any unit whose price is still
        // empty and overwrite the price fields.
        getGoodsInfo();
        if (mType != 51)
            initChild();

        if (filters == null)
            filters = new InputFilter[]{new NumInputFilter(4)};

        // The title combines name and specs, for example name "Cola" with specs "500ml" shows
        // "Cola(500ml)"; empty specs shows the name alone.
        if (mGoods != null) {
            String specs = mGoods.specs;
            if (TextUtils.isEmpty(specs)) {
                tvTitle.setText(mGoods.goods_name);
            } else {
                tvTitle.setText(mGoods.goods_name + "(" + specs + ")");
            }
            tvGoodsUnit.setText(mGoods.goods_convert);
            initGoodsView();
        }
    }

    /**
     * Fills one row per unit according to unit_type. Every listener captures that unit bean, so
     * typed values go straight into mGoods.unit. The method runs again after a flavour switch.
     * Focus and click listeners are replaced, but text watchers pile up on the same fields, which
     * is why each watcher asks isCurrentUnit before writing.
     */
    public final void initGoodsView() {
        boolean hasSmlUnit = false;
        boolean hasSndUnit = false;
        boolean hasFristUnit = false;
        // Holds the unit_type of the unit whose is_default is 2; it stays 0 when none is, and the
        // barcode focus below then falls back to the small unit.
        int type = 0;

        for (UnitBean unit : mGoods.unit) {
            if (unit.is_default == 2) type = unit.unit_type;
            switch (unit.unit_type) {
                case 1://小单位
                    hasSmlUnit = true;
                    tvSmlUnit.setText(unit.unit_name);
                    etSmlRemark.setText(unit.remark);
                    etSmlPrice.setText(unit.price);
                    etSmlNum.setText(unit.num);
                    etSmlNum.setFilters(filters);
                    // On losing focus, the typed quantity is stored and the unit's line amount in
                    // custParam is recomputed from num and price with BigDecimalUtil, followed by
                    // the goods total.
                    etSmlNum.setOnFocusChangeListener((view, hasFocus) -> {
                        if (!hasFocus) {
                            unit.num = etSmlNum.getText().toString();
                            unit.custParam = BigDecimalUtil.toString(BigDecimalUtil.mul(unit.num, unit.price));
                            initGoodsMoney();
                        }
                    });

                    etSmlPrice.setOnFocusChangeListener((view, hasFocus) -> {
                        if (!hasFocus) {
                            changePrice(unit, etSmlPrice);
                        }
                    });

                    // Keeps unit.remark in step with the field on every edit, including text set
                    // by the remark picker below.
                    etSmlRemark.addTextChangedListener(new AddGoodsTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            if (isCurrentUnit(unit))
                                unit.remark = s.toString();
                        }
                    });
                    // The picker is wired only when there are preset remarks; choosing one writes
                    // its mark_content into the field and closes the popup.
                    if (mRemarkList != null && mRemarkList.size() > 0) {
                        flSmlRemark.setOnClickListener(view -> {
                            remarkPop = new SpinerPopWindow<>(getActivity(), mRemarkList, (parent, itemView, position, id) -> {
                                etSmlRemark.setText(mRemarkList.get(position).mark_content);
                                remarkPop.dismiss();
                            });
                            // The popup takes its height from getDiaHeight and is twice as wide as
                            // the remark field it is anchored to.
                            remarkPop.setHeight(getDiaHeight(), 0);
                            remarkPop.setWidth(etSmlRemark.getWidth() * 2);
                            remarkPop.showInDialog(etSmlRemark);
                        });
                    }
                    break;

                case 2://大单位
                    hasSndUnit = true;

                    tvSndUnit.setText(unit.unit_name);
                    etSndRemark.setText(unit.remark);
                    etSndPrice.setText(unit.price);
                    etSndNum.setText(unit.num);
                    etSndNum.setFilters(filters);
                    etSndNum.setOnFocusChangeListener((view, hasFocus) -> {
                        if (!hasFocus) {
                            unit.num = etSndNum.getText().toString();
                            unit.custParam = BigDecimalUtil.toString(BigDecimalUtil.mul(unit.num, unit.price));
                            initGoodsMoney();
                        }
                    });
                    etSndPrice.setOnFocusChangeListener((view, hasFocus) -> {
                        if (!hasFocus) {
                            changePrice(unit, etSndPrice);
                        }
                    });
                    etSndRemark.addTextChangedListener(new AddGoodsTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            if (isCurrentUnit(unit))
                                unit.remark = s.toString();
                        }
                    });
                    if (mRemarkList != null && mRemarkList.size() > 0) {
                        flSndRemark.setOnClickListener(view -> {
                            remarkPop = new SpinerPopWindow<>(getActivity(), mRemarkList, (parent, itemView, position, id) -> {
                                etSndRemark.setText(mRemarkList.get(position).mark_content);
                                remarkPop.dismiss();
                            });
                            remarkPop.setHeight(getDiaHeight(), 0);
                            remarkPop.setWidth(etSndRemark.getWidth() * 2);
                            remarkPop.showInDialog(etSndRemark);
                        });
                    }
                    break;

                case 3://中单位
                    hasFristUnit = true;
                    tvFristUnit.setText(unit.unit_name);
                    etFristRemark.setText(unit.remark);
                    etFristPrice.setText(unit.price);
                    etFristNum.setText(unit.num);
                    etFristNum.setFilters(filters);
                    etFristNum.setOnFocusChangeListener((view, hasFocus) -> {
                        if (!hasFocus) {
                            unit.num = etFristNum.getText().toString();
                            unit.custParam = BigDecimalUtil.toString(BigDecimalUtil.mul(unit.num, unit.price));
                            initGoodsMoney();
                        }
                    });
                    etFristPrice.setOnFocusChangeListener((view, hasFocus) -> {
                        if (!hasFocus) {
                            changePrice(unit, etFristPrice);
                        }
                    });
                    etFristRemark.addTextChangedListener(new AddGoodsTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            if (isCurrentUnit(unit))
                                unit.remark = s.toString();
                        }
                    });
                    // Tapping this area opens the remark picker for the middle unit; the chosen
                    // text reaches unit.remark through the watcher above.
                    flFirstRemark.setOnClickListener(view -> {
                        remarkPop = new SpinerPopWindow<>(getActivity(), mRemarkList, (parent, itemView, position, id) -> {
                            etFristRemark.setText(mRemarkList.get(position).mark_content);
                            remarkPop.dismiss();
                        });
                        remarkPop.setHeight(getDiaHeight(), 0);
                        remarkPop.setWidth(etFristRemark.getWidth() * 2);
                        remarkPop.showInDialog(etFristRemark);
                    });
                    break;
            }

        }

        // Rows for unit types the goods lacks are hidden, and the content container is shown only
        // once the rows are filled.
        llFrist.setVisibility(hasFristUnit ? View.VISIBLE : View.GONE);
        llSnd.setVisibility(hasSndUnit ? View.VISIBLE : View.GONE);
        llSml.setVisibility(hasSmlUnit ? View.VISIBLE : View.GONE);
        llContent.setVisibility(View.VISIBLE);

        // After a barcode scan, the keyboard opens 100 ms later on the default unit's quantity
        // field: type 2 picks the large unit, type 3 the middle unit, and any other value the
        // small unit.
        if (isBarCode) { //扫描条码 焦点 默认单位
            int finalType = type;
            handler.postDelayed(() -> {
                EditText focusField = etSmlNum;
                switch (finalType) {
                    case 2:
                        focusField = etSndNum;
                        break;
                    case 3:
                        focusField = etFristNum;
                        break;
                }
                SoftInputUtils.showSoftInput(getContext(), focusField);
            },100);
        }
        // currEdit is the field saveToSql took focus from before a flavour switch; focusing it
        // again returns the user to the same field after the rebuild.
        if(currEdit != null)
            currEdit.requestFocus();
    }

    /**
     * Stores the typed price. For type 7, a price that checkPrice rejects restores the previous
     * unit.price and leaves custParam and the total untouched. Otherwise the line amount and goods
     * total are recomputed as for a quantity change.
     */
    public final void changePrice(UnitBean unit, EditText etPrice) {
        String oldPrice = unit.price;
        unit.price = etPrice.getText().toString();
        if (mType == 7 && checkPrice(unit)) {
            unit.price = oldPrice;
        } else {
            unit.custParam = BigDecimalUtil.toString(BigDecimalUtil.mul(unit.num, unit.price));
            initGoodsMoney();
        }
    }

    /**
     * Compares by identity, so a watcher left over from an earlier initGoodsView call, whose unit
     * belongs to a goods object since replaced, finds no match and writes nothing.
     */
    private boolean isCurrentUnit(UnitBean unit) {
        for (UnitBean u : mGoods.unit) {
            if (u == unit) return true;
        }
        return false;
    }

    /**
     * Sums custParam over every unit through BigDecimalUtil.add, starting from zero, and stores
     * the result as a string in goods_money.
     */
    public final void initGoodsMoney() {
        BigDecimal total = BigDecimal.ZERO;
        for (UnitBean unit : mGoods.unit) {
            total = BigDecimalUtil.add(total, unit.custParam);
        }
        mGoods.goods_money = BigDecimalUtil.toString(total);
    }

    /**
     * Relies on the manager from create or setFragmentManager; calling it without one passes null
     * to the base show.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    /**
     * Pending handler posts are cleared before the dialog closes.
     */
    public void dismissDialogFragment() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        dismissDialog();
    }

    @Override
    public void onClick(View view) {
        // Both branches first clear the focused view. That makes its focus-change listener commit
        // any half-typed quantity or price into the unit before mGoods is handed to the callback.
        switch (view.getId()) {
            case R.id.tvReset:
                View focus = getDialog().getWindow().getDecorView().findFocus();
                if (focus != null) {
                    focus.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
                //单品商品 清除数据
                for (UnitBean unitBean : mGoods.unit) {
                    unitBean.custParam = null;
                    unitBean.custParamId = 0;
                }
                mGoods.isChosed = false;
                if (callBack != null)
                    callBack.addGoodsCallBack(true, mGoods, false);
                dismissDialogFragment();
                break;
            case R.id.tvSearch:
                View focused = getDialog().getWindow().getDecorView().findFocus();
                if (focused != null) {
                    focused.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                }

                // For type 7, each unit whose num is not zero according to BigDecimalUtil.isZero
                // is range-checked. The first failure returns early, so the dialog stays open with
                // its toast shown.
                if (mType == 7) {
                    if (mGoods.unit != null && mGoods.unit.size() > 0) {
                        for (UnitBean unit : mGoods.unit) {
                            if (!BigDecimalUtil.isZero(unit.num)) {
                                if (checkPrice(unit)) {
                                    return;
                                }
                            }
                        }
                    }
                }

                // Confirm reports the edited goods with first argument false and closes the
                // dialog.
                if (callBack != null)
                    callBack.addGoodsCallBack(false, mGoods, false);
                dismissDialogFragment();
                break;
        }
    }

    //校验 价格是否在上下限之间
    public final boolean checkPrice(UnitBean unit) {
        BigDecimal priceMax;
        BigDecimal priceMin;
        if (TextUtils.isEmpty(unit.scheme_price)) {
            priceMax = new BigDecimal(TextUtils.isEmpty(unit.max_sell_price) ? "0" : unit.max_sell_price);
            priceMin = new BigDecimal(TextUtils.isEmpty(unit.min_sell_price) ? "0" : unit.min_sell_price);
        } else {
            priceMax = new BigDecimal(TextUtils.isEmpty(unit.scheme_max_price) ? "0" : unit.scheme_max_price);
            priceMin = new BigDecimal(TextUtils.isEmpty(unit.scheme_min_price) ? "0" : unit.scheme_min_price);
        }

        if (BigDecimalUtil.isNumeric(unit.price)) {
            BigDecimal newPrice = new BigDecimal(unit.price);
            // The lower-bound failure is tested first so that its message wins when both bounds
            // are broken.
            boolean priceError = priceMin.compareTo(BigDecimal.ZERO) > 0 && newPrice.compareTo(priceMin) < 0;
            if ((priceMax.compareTo(BigDecimal.ZERO) > 0 && newPrice.compareTo(priceMax) > 0)
                    || priceError) {
                if (priceError) {
                    ToastUtils.showToast("价格应该高于" + priceMin.toString());
                    return true;
                } else {
                    ToastUtils.showToast("价格应该在" + priceMin.toString() + "~" + priceMax.toString() + "范围内");
                    return true;
                }
            }
        } else {
            ToastUtils.showToast("请输入价格");
            return true;
        }
        return false;
    }

    /**
     * Queries stock and prices for mGoods.id and the customer at mDepotId, or at stockId when
     * mDepotId is 0; bindToLifecycle ties the subscription to the dialog's lifecycle.
     */
    public void getGoodsInfo() {
        NetWork.getGoodsStockAndPrices(mGoods.id, shopId, mDepotId == 0 ? stockId : mDepotId, 0, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onFail(NetError error) {
                hasGetPrices = true;
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                hasGetPrices = true;
                // Only a code of 200 with at least one GoodsStock is used, and only its first
                // element; the other replies change nothing except hasGetPrices.
                if (result.code == 200 && result.data != null && result.data.size() > 0) {
                    GoodUnitUtil.initUnitId(result.data.get(0), mGoods);

                    List<GoodsStock.UnitBean> unitList = result.data.get(0).unit;
                    if (unitList != null && unitList.size() > 0) {
                        for (GoodsStock.UnitBean unitBean : unitList) {
                            for (UnitBean oldUnitBean : mGoods.unit) {
                                // Matches each returned unit to a local unit by unit_id equal to
                                // id, then copies the price fields, with last_price stored as
                                // before_price.
                                if (unitBean.unit_id.equals(oldUnitBean.id)) {
                                    oldUnitBean.sell_price = unitBean.sell_price;
                                    oldUnitBean.scheme_price = unitBean.scheme_price;
                                    oldUnitBean.channel_price = unitBean.channel_price;
                                    oldUnitBean.before_price = unitBean.last_price;
                                    oldUnitBean.scheme_max_price = unitBean.scheme_max_price;
                                    oldUnitBean.scheme_min_price = unitBean.scheme_min_price;
                                    oldUnitBean.return_price = unitBean.return_price;

                                    // A price already present, for example one restored from an
                                    // earlier entry, is kept. An empty one becomes sell_price for
                                    // type 5 and the value from GoodUnitUtil.getPrice otherwise.
                                    if (TextUtils.isEmpty(oldUnitBean.price)) {
                                        if (mType == 5) {
                                            oldUnitBean.price = unitBean.sell_price;
                                        } else {
                                            oldUnitBean.price = GoodUnitUtil.getPrice(unitBean);
                                        }
                                    }
                                    switch (oldUnitBean.unit_type) {
                                        case 3:
                                            etFristPrice.setText(oldUnitBean.price);
                                            break;
                                        case 2:
                                            etSndPrice.setText(oldUnitBean.price);
                                            break;
                                        case 1:
                                            etSmlPrice.setText(oldUnitBean.price);
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }, bindToLifecycle());
    }

    //口味搭配
    public final void initChild() {

        if (!mGoods.is_child_Indep.equals("2") && mGoods.child != null && mGoods.child.size() > 0) {
            for (MoreTasteBean bean : mGoods.child) {
                if (mGoods.goods_child_id.equals(bean.id)) {
                    bean.isChosed = true;
                } else {
                    bean.isChosed = false;
                }
            }

            rcvChild.setVisibility(View.VISIBLE);
            childAdapter = new SaleGoodsChildAdapter();

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rcvChild.setLayoutManager(layoutManager);
            rcvChild.setAdapter(childAdapter);
            childAdapter.setNewInstance(mGoods.child);
            // Only taps on the tvSort view inside an item reach the listener below.
            childAdapter.addChildClickViewIds(R.id.tvSort);

            childAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                MoreTasteBean childSelected = childAdapter.getItem(position);
                // Tapping the selected flavour does nothing. Otherwise the current entry is
                // reported through saveToSql, and the dialog switches to the tapped flavour.
                if (!childSelected.isChosed) {
                    //口味

                    saveToSql();

                    childSelected.isChosed = true;

                    if (mGson == null) {
                        mGson = GsonFactory.getSingletonGson();
                    }
                    // A fresh copy is taken after saveToSql so that further edits do not change
                    // the object just given to the callback.
                    mGoods = mGson.fromJson(mGson.toJson(mGoods), Goods.class);
                    mGoods.goods_child_id = childSelected.id;
                    mGoods.goods_child_attr = childSelected.attr;

                    boolean hasData = false;
                    // An entry already in goodsList for this goods and flavour is loaded,
                    // restoring its quantities and remarks; initGoodsView then redraws the rows
                    // from it.
                    if (goodsList != null && goodsList.size() > 0) {
                        for (Goods listedGoods : goodsList) {
                            if (listedGoods.id.equals(mGoods.id) && listedGoods.goods_child_id.equals(mGoods.goods_child_id)) {
                                hasData = true;
                                if (mGson == null) {
                                    mGson = GsonFactory.getSingletonGson();
                                }
                                mGoods = mGson.fromJson(mGson.toJson(listedGoods), Goods.class);
                                initGoodsView();
                                break;
                            }
                        }
                    }

                    // Without a listed entry, the flavour starts empty: quantities and remarks are
                    // cleared, key is reset to 0 and goods_money is cleared, while prices are
                    // kept.
                    if (!hasData) {
                        if (mGoods.unit != null) {
                            for (UnitBean unitBean : mGoods.unit) {
                                unitBean.num = null;
                                unitBean.remark = null;
                            }
                        }
                        mGoods.key = 0;
                        mGoods.goods_money = null;
                        initGoodsView();
                    }

                    // Every other item is deselected before the list is refreshed, so only one
                    // flavour shows as chosen.
                    int count = childAdapter.getItemCount();
                    for (int j = 0; j < count; j++) {
                        if (j != position) {
                            MoreTasteBean item = childAdapter.getItem(j);
                            item.isChosed = false;
                        }
                    }
                    ListUtils.notifyDataSetChanged(rcvChild, childAdapter);
                }
            });
        }
    }

    //保存
    public final void saveToSql() {
        View focused = getDialog().getWindow().getDecorView().findFocus();
        if (focused != null) {
            if (focused instanceof EditText) {
                currEdit = (EditText) focused;
                currEdit.clearFocus();
            }
        }
        // Reported with first argument true, the same flag reset uses, and the dialog stays open.
        if (callBack != null)
            callBack.addGoodsCallBack(true, mGoods, false);
    }

    public EditText currEdit;

    public final void initViewType() {
    }

}
