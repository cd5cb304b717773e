/*
 * Shows a centred dialog for entering a quantity, price and note per unit level (unit_type 3, 2
 * and 1 map to the top, middle and bottom rows) of one goods item, and lets the user switch
 * between its child variants. The caller builds it with create, the fluent setters and show().
 * bindView finds the views and starts initData, which requests stock and prices from the network;
 * the unit rows are only filled once that request succeeds or fails. Edits are written straight
 * into the UnitBean objects of mGoods, and the goods is handed to the IAddGoodsCallBack on save
 * and whenever another variant is picked.
 */
package com.bradelor.prize.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodConvertUtils;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.display.IAddGoodsCallBack;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.net.NetWork;
import com.bradelor.sale.adapter.SaleGoodsChildAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PromotionGoodsDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * These three values are put into the saved-instance Bundle and read back in onCreate, so they
     * survive the fragment being recreated; their starting values come from the base class getters
     * when the object is built.
     */
    public boolean mIsCancelOutside = false;
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();
    /**
     * The no-argument show() uses this manager, so the dialog must be built through create or have
     * setFragmentManager called first.
     */
    public FragmentManager mFragmentManager;
    public int mDepotId = 0;
    public Goods mGoods;
    public int shopId;
    public IAddGoodsCallBack callBack;

    /**
     * Created once in bindView and applied to every count and price field that initUnitView binds.
     */
    public InputFilter[] numFilters;
    public Gson mGson;
    public static PromotionGoodsDialog create(FragmentManager fragmentManager) {
        PromotionGoodsDialog dialog = new PromotionGoodsDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }
    public final void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    /**
     * The Gson round trip builds a separate Goods, so edits made in the dialog do not change the
     * object the caller passed in.
     */
    public PromotionGoodsDialog setGoods(Goods goods) {
        if (mGson == null) {
            mGson = GsonFactory.getSingletonGson();

        }
        mGoods = mGson.fromJson(mGson.toJson(goods), Goods.class);
        return this;
    }

    public PromotionGoodsDialog setIsBarCode(boolean isBarCode) {

        return this;
    }
    /**
     * When the user switches variant, an entry here with the same id and goods_child_id supplies
     * the values entered for it earlier.
     */
    public List<Goods> goodsList;
    public PromotionGoodsDialog setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
        return this;
    }

    public PromotionGoodsDialog setShopId(int shopId) {
        this.shopId = shopId;
        return this;
    }

    public PromotionGoodsDialog setDepotId(int depotId) {
        mDepotId = depotId;
        return this;
    }

    public PromotionGoodsDialog setCallBack(IAddGoodsCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_promotion_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The position is set before super.onCreate, presumably so the base class already sees it
        // when it sets up the dialog.
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // The Bundle is only non-null when the fragment is being recreated; on a first launch the
        // field defaults are kept.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    public TextView mTvTitle,mTvConvert,mTvTopUnit,mTvMiddleUnit,mTvBottomUnit;
    public EditText mEtBottom,mEtBottomPrice,mEtBottomNote,mEtMiddle,mEtMiddlePrice,mEtMiddleNote,mEtTop,mEtTopPrice,mEtTopNote;

    public View mLlContent,mTopView,mMiddleView,mBottomView;

    public RecyclerView rcvChild;

    /**
     * When false, initUnitView disables the price fields and attaches no range check.
     */
    public boolean isEditPrice = true;

    @Override
    public boolean isCancel() {
        return false;

    }

    public SaleGoodsChildAdapter childAdapter;


    @Override
    public void bindView(View v) {
        mTvTitle = v.findViewById(R.id.tv_title);
        mTvConvert = v.findViewById(R.id.tv_convert);

        mEtTop = v.findViewById(R.id.et_top);
        mTvTopUnit = v.findViewById(R.id.tv_top_unit);
        mEtTopPrice = v.findViewById(R.id.et_top_price);
        mEtTopNote = v.findViewById(R.id.et_top_note);
        mMiddleView = v.findViewById(R.id.middle_view);
        mEtMiddle = v.findViewById(R.id.et_middle);
        mTvMiddleUnit = v.findViewById(R.id.tv_middle_unit);
        mEtMiddlePrice = v.findViewById(R.id.et_middle_price);
        mEtMiddleNote = v.findViewById(R.id.et_middle_note);
        mBottomView = v.findViewById(R.id.bottom_view);
        mEtBottom = v.findViewById(R.id.et_bottom);
        mTvBottomUnit = v.findViewById(R.id.tv_bottom_unit);
        mEtBottomPrice = v.findViewById(R.id.et_bottom_price);
        mEtBottomNote = v.findViewById(R.id.et_bottom_note);

        mTopView = v.findViewById(R.id.top_view);
        mLlContent = v.findViewById(R.id.ll_content);

        rcvChild = v.findViewById(R.id.rcv_child);

        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        tvCancel.setText("取消");
        TextView tvSave = v.findViewById(R.id.tv_save);

        // The filter array is built only once, so later calls to bindView reuse the same instance.
        if(numFilters == null) {
            numFilters = new InputFilter[]{new NumInputFilter(4)};
        }

        tvCancel.setOnClickListener(this);
        tvSave.setOnClickListener(this);

        // Views must be bound before this runs, because initData writes into them straight away.
        initData();
    }

    /**
     * getGoodsInfo is asynchronous, so the initGoodsPrice call that follows normally returns at
     * once through its hasGetPrices guard; the real fill happens in the network callback.
     * initChild does not depend on prices and builds the variant strip right away.
     */
    public final void initData(){
        String titleTag = mGoods.specs;
        if (TextUtils.isEmpty(titleTag))
            mTvTitle.setText(mGoods.goods_name);
        else
            mTvTitle.setText(mGoods.goods_name + "(" + titleTag + ")");

        mTvConvert.setText(GoodConvertUtils.format(mGoods.goods_convert,mGoods.unit));
        getGoodsInfo();
        initGoodsPrice();
        initChild();
    }

    public final void initChild() {
        // When is_child_Indep is "2", no variant strip is built at all.
        if (mGoods.is_child_Indep.equals("2")) {
            return;
        }
        ArrayList<MoreTasteBean> child = mGoods.child;
        if (child == null || child.size() <= 0) {
            return;
        }
        // Only the variant whose id matches the current goods_child_id starts out marked as
        // chosen.
        for (MoreTasteBean stockSample : mGoods.child) {
            if (mGoods.goods_child_id.equals(stockSample.id))
                stockSample.isChosed = true;
            else
                stockSample.isChosed = false;
        }
        rcvChild.setVisibility(View.VISIBLE);
        childAdapter = new SaleGoodsChildAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvChild.setLayoutManager(layoutManager);
        rcvChild.setAdapter(childAdapter);
        childAdapter.setNewInstance(mGoods.child);

        childAdapter.addChildClickViewIds(R.id.flow_tv);
        // Switching variant: save the current one, then reuse an entry from goodsList if present
        childAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MoreTasteBean item = childAdapter.getItem(position);
            // Tapping the variant that is already chosen changes nothing, so it is neither saved
            // again nor reloaded.
            if (item.isChosed) {
                return;
            }
            // The variant being left is saved first, while mGoods still holds its child id and
            // entered values.
            saveToSql();
            item.isChosed = true;
            if(mGson == null){
                mGson = GsonFactory.getSingletonGson();
            }

            // A fresh copy is taken so that the Goods just passed to the callback is not changed
            // by the edits that follow.
            mGoods = mGson.fromJson(mGson.toJson(mGoods), Goods.class);

            mGoods.goods_child_id = item.id;
            mGoods.goods_child_attr = item.attr;

            boolean find = false;

            // Example: if goodsList holds this goods id with child id 7 and the user taps variant
            // 7, that saved entry replaces mGoods and its quantities come back. Otherwise the
            // branch below starts the variant empty.
            if (goodsList != null && goodsList.size() > 0) {
                for (Goods goods : goodsList) {
                    if (goods.id.equals(mGoods.id) && goods.goods_child_id.equals(mGoods.goods_child_id)) {
                        find = true;
                        if (mGson == null) {
                            mGson = GsonFactory.getSingletonGson();

                        }
                        mGoods = mGson.fromJson(mGson.toJson(goods), Goods.class);
                        break;
                    }
                }
            }
            // A variant with no earlier entry starts with blank quantities and notes, key 0 and no
            // goods_money.
            if (!find) {
                if (mGoods.unit != null) {
                    for (UnitBean unit : mGoods.unit) {
                        unit.num = null;
                        unit.remark = null;
                    }
                }
                mGoods.key = 0;
                mGoods.goods_money = null;

            }
            // This rebinds every unit row to the UnitBean objects of the new mGoods, so the text
            // watchers and focus listeners now write into that variant.
            initGoodsPrice();


            // The other items are cleared by hand because the adapter keeps no single-selection
            // state.
            int childCount = childAdapter.getItemCount();
            for (int i = 0; i < childCount; i++) {
                if (i != position) {
                    MoreTasteBean itemIndex = childAdapter.getItem(i);
                    itemIndex.isChosed = false;
                }
            }
            ListUtils.notifyDataSetChanged(rcvChild, childAdapter);
        });
    }

    /**
     * Removing focus from the focused EditText runs its focus-loss listener, which commits a
     * pending note or price to the UnitBean before the goods is handed to the callback. The field
     * is kept in currEdit so initGoodsPrice can give it focus back.
     */
    public final void saveToSql() {
        View view = getDialog().getWindow().getDecorView().findFocus();
        if (view != null && view instanceof EditText) {
            currEdit = (EditText) view;
            currEdit.clearFocus();
        }
        if (callBack != null) {
            XLog.e("MSG", "添加商品-" + mGoods.goods_child_attr);
            callBack.addGoodsCallBack(false, mGoods, false);
        }
    }


    /**
     * hasGetPrices turns true when the price request ends either way. hasInitPrice makes
     * initGoodsPrice do nothing while it is true.
     */
    public boolean hasInitPrice = false;
    public boolean hasGetPrices = false;
    public EditText currEdit;

    public final void initGoodsPrice() {
        // Both guards must pass. Called from initData before prices arrive, the method returns
        // here.
        if (hasInitPrice || !hasGetPrices) {
            return;
        }
        if(mGoods == null){
            return;
        }
        ArrayList<UnitBean> unitList = mGoods.unit;
        boolean hasTop = false,hasMiddle = false,hasBottom = false;

        int defaultUnit = 0;
        if (unitList != null && unitList.size() > 0) {
            for (UnitBean unit : unitList) {
                // A unit with is_default 2 chooses which row gets the keyboard. If several units
                // have it, the last one in the list wins.
                if(unit.is_default == 2)
                    defaultUnit = unit.unit_type;
                switch (unit.unit_type) {
                    case 1:
                        hasBottom = true;
                        initUnitView(unit, mTvBottomUnit, mEtBottom, mEtBottomPrice, mEtBottomNote);
                        break;
                    case 2:
                        hasMiddle = true;
                        initUnitView(unit, mTvMiddleUnit, mEtMiddle, mEtMiddlePrice, mEtMiddleNote);
                        break;
                    case 3:
                        hasTop = true;
                        initUnitView(unit, mTvTopUnit, mEtTop, mEtTopPrice,mEtTopNote);
                        break;
                    default:
                        break;
                }
            }
        }


        // A row is shown only when a unit of its type was found. With an empty or null unit list,
        // all three rows are hidden but the content area still appears.
        mTopView.setVisibility(hasTop ? View.VISIBLE : View.GONE);
        mMiddleView.setVisibility(hasMiddle ? View.VISIBLE : View.GONE);
        mBottomView.setVisibility(hasBottom ? View.VISIBLE : View.GONE);

        mLlContent.setVisibility(View.VISIBLE);

        // Example: with units of types 1 and 3 where the type 3 unit has is_default 2, the top
        // count field gets the keyboard. If no unit is marked default, defaultUnit stays 0 and the
        // bottom field is used.
        EditText focusField = mEtBottom;
        switch (defaultUnit){
            case 1:
                focusField = mEtBottom;
                break;
            case 2:
                focusField = mEtMiddle;
                break;
            case 3:
                focusField = mEtTop;
                break;
            default:
                break;
        }
        SoftInputUtils.showSoftInput(getContext(), focusField);
        // After a variant switch, focus returns to the field that saveToSql cleared.
        if (currEdit != null) {
            currEdit.requestFocus();
        }

    }

    /**
     * Binds one row to one UnitBean: quantity changes are written at once, while note and price
     * are written only when their field loses focus.
     */
    public final void initUnitView(UnitBean unit, TextView tvUnit, EditText etCount, EditText tvPrice, EditText etNote) {
        tvUnit.setText(unit.unit_name);
        tvPrice.setText(unit.price);
        etNote.setText(unit.remark);
        etCount.setFilters(numFilters);
        tvPrice.setFilters(numFilters);


        // The watcher for the previous UnitBean is kept in the view's tag. It is removed before
        // setText so the new text does not overwrite the old bean and watchers do not pile up
        // across rebinds.
        Object oldTextWatcher = etCount.getTag();
        if (oldTextWatcher != null && oldTextWatcher instanceof TextWatcher)
            etCount.removeTextChangedListener((TextWatcher) oldTextWatcher);

        // The text is set before the new watcher is attached, so filling the field does not
        // trigger a write back into the bean.
        etCount.setText(unit.num);
        AddGoodsTextWatcher textWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                unit.num = s.toString();
            }
        };

        etCount.addTextChangedListener(textWatcher);
        etCount.setTag(textWatcher);

        etNote.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                unit.remark = etNote.getText().toString();
            }
        });


        // The scheme bounds apply only when the unit has a scheme_price; otherwise the sell price
        // bounds from the unit are used.
        String scheme_price = unit.scheme_price;
        if (isEditPrice) {
            BigDecimal bigMax, bigMin;
            if (TextUtils.isEmpty(scheme_price)) {
                bigMax = BigDecimalUtil.stringToBig(unit.max_sell_price);
                bigMin = BigDecimalUtil.stringToBig(unit.min_sell_price);

            } else {
                bigMax = BigDecimalUtil.stringToBig(unit.scheme_max_price);
                bigMin = BigDecimalUtil.stringToBig(unit.scheme_min_price);
            }
            tvPrice.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {

                    if (BigDecimalUtil.isNumeric(tvPrice.getText().toString())) {
                        BigDecimal price = new BigDecimal(tvPrice.getText().toString());
                        // A bound of zero or less disables that side of the check. Example: with
                        // min 5 and max 10, entering 12 sets maxRes and shows the range message,
                        // entering 3 sets minRes, and entering 7 is stored in unit.price.
                        boolean minRes = bigMin.compareTo(BigDecimal.ZERO) > 0 && price.compareTo(bigMin) < 0;
                        boolean maxRes = bigMax.compareTo(BigDecimal.ZERO) > 0 && price.compareTo(bigMax) > 0;

                        if (!maxRes && !minRes) {
                            unit.price = tvPrice.getText().toString();
                        } else {
                            if (minRes) {
                                ToastUtils.showToast("价格应该高于" + bigMin.toString());

                            } else
                                ToastUtils.showToast("价格应该在" + bigMin.toString() + "~" + bigMax.toString() + "范围内");

                            // A rejected value is replaced by the last accepted price, so
                            // unit.price never takes a value outside the bounds.
                            tvPrice.setText(unit.price);
                        }
                    } else {
                        // Text that is not a number is left in the field, but unit.price keeps its
                        // previous value.
                        ToastUtils.showToast("请输入价格");
                    }
                }
            });
            tvPrice.setEnabled(true);
        } else {
            tvPrice.setEnabled(false);
        }

    }

    /**
     * Uses the manager stored by create or setFragmentManager.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismissDialogFragment();
                break;
            case R.id.tv_save:
                // Clearing focus first lets the focus-loss listeners store the last edited price
                // or note before mGoods is passed to the callback.
                View view = getDialog().getWindow().getDecorView().findFocus();
                if(view != null) {
                    view.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                if (callBack != null) {
                    callBack.addGoodsCallBack(false, mGoods, false);
                }
                dismissDialogFragment();
                break;
        }
    }

    public void getGoodsInfo() {
        // The result is applied to mGoods and then drawn by initGoodsPrice; bindToLifecycle() is
        // passed along with the subscriber.
        NetWork.getGoodsStockAndPrices(mGoods.id, shopId, mDepotId,0, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onFail(NetError error) {
                // On failure the rows are still shown, using only the unit data the Goods already
                // carried.
                hasGetPrices = true;
                initGoodsPrice();
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> arrayListNetResult) {
                hasGetPrices = true;
                // Only the first GoodsStock entry is used. Any response with another code, no data
                // or an empty list leaves the units unchanged.
                if (arrayListNetResult.code == 200 && arrayListNetResult.data != null && arrayListNetResult.data.size() > 0) {
                    GoodUnitUtil.initUnitId(arrayListNetResult.data.get(0), mGoods);
                    List<GoodsStock.UnitBean> units = arrayListNetResult.data.get(0).unit;
                    if (units != null && units.size() > 0) {
                        for (GoodsStock.UnitBean unitBean : units) {
                            for (UnitBean unitBeanNew : mGoods.unit) {
                                // Units are matched on the stock unit_id against UnitBean.id,
                                // after initUnitId has been run on the goods with that entry.
                                // Units that match nothing keep their old price fields.
                                if (unitBean.unit_id.equals(unitBeanNew.id)) {
                                    unitBeanNew.sell_price = unitBean.sell_price;
                                    unitBeanNew.scheme_price = unitBean.scheme_price;
                                    unitBeanNew.channel_price = unitBean.channel_price;
                                    unitBeanNew.before_price = unitBean.last_price;
                                    unitBeanNew.scheme_max_price = unitBean.scheme_max_price;
                                    unitBeanNew.scheme_min_price = unitBean.scheme_min_price;
                                    unitBeanNew.return_price = unitBean.return_price;

                                    // A price the goods already holds, such as one entered
                                    // earlier, is kept; only an empty price takes the value from
                                    // GoodUnitUtil.getPrice.
                                    if (TextUtils.isEmpty(unitBeanNew.price)) {
                                        unitBeanNew.price = GoodUnitUtil.getPrice(unitBean);
                                    }
                                }
                            }
                        }
                    }
                }
                initGoodsPrice();
            }
        }, bindToLifecycle());
    }

}
