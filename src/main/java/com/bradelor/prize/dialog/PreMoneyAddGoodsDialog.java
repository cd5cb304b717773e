/*
 * Shows a dialog for one goods item: its name and specs, suggested price, a unit conversion line,
 * a remark field and up to three quantity fields, one per unit type. A caller builds it with
 * create(), sets the goods, callback and barcode flag through the chained setters, then calls
 * show(). After bindView finds the views it calls initData, which fills them from mGoods. Each
 * edit is written straight back into mGoods or its UnitBean objects when that field loses focus.
 * The confirm button hands the same mGoods instance to the callback.
 */
package com.bradelor.prize.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.utils.GoodConvertUtils;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.display.IAddGoodsCallBack;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;

import java.util.ArrayList;

public class PreMoneyAddGoodsDialog extends BaseDialogFragment implements View.OnClickListener {

    public TextView mTvTitle, mTvMoney, mTvConvert, mTvLeft,mTvMiddleB, mTvRight;
    public EditText mEtLeft, mEtMiddleB, mEtRight, mEtNote;

    public LinearLayout mLlTop, mllMid, mLlBottom, mLlHeader, mLlContent;
    public boolean mIsCancelOutside = false;
    /**
     * Both values are read from the base class when the object is built; onCreate replaces them
     * with saved values when the fragment is recreated.
     */
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();

    public Handler handler = new Handler(Looper.getMainLooper());

    public InputFilter[] numFilters;
    public boolean isBarCode = false;
    public Goods mGoods;

    public FragmentManager mFragmentManager;

    public IAddGoodsCallBack callBack;

    /**
     * show() relies on the manager stored here, so dialogs built another way need
     * setFragmentManager called first.
     */
    public static PreMoneyAddGoodsDialog create(FragmentManager manager) {
        PreMoneyAddGoodsDialog dialog = new PreMoneyAddGoodsDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    public final void setFragmentManager(FragmentManager manager) {
        this.mFragmentManager = manager;
    }

    public PreMoneyAddGoodsDialog setGoods(Goods goods) {
        mGoods = goods;
        return this;
    }

    public PreMoneyAddGoodsDialog setShopId(int shopId) {
        return this;
    }

    public PreMoneyAddGoodsDialog setIsBarCode(boolean isBarCode) {
        this.isBarCode = isBarCode;
        return this;
    }

    public PreMoneyAddGoodsDialog setCallBack(IAddGoodsCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // Keys match those written in onSaveInstanceState, so height, dim and outside-cancel
        // survive recreation.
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

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_add_goods_love;
    }

    @Override
    public void bindView(View view) {
        mTvTitle = view.findViewById(R.id.tv_dialog_chose_num_title);
        mTvMoney = view.findViewById(R.id.tv_dialog_chose_num_price);
        mTvConvert = view.findViewById(R.id.tv_dialog_chose_num_convert_desc);

        mEtLeft = view.findViewById(R.id.et_unit);
        mTvLeft = view.findViewById(R.id.tv_unit1_name);

        mEtMiddleB = view.findViewById(R.id.et_dialog_chose_num_number_b);
        mTvMiddleB = view.findViewById(R.id.tv_dialog_chose_num_unit_b);

        mEtRight = view.findViewById(R.id.et_dialog_chose_num_number);
        mTvRight = view.findViewById(R.id.tv_dialog_chose_num_unit);

        mEtNote = view.findViewById(R.id.et_dialog_chose_num_remark);

        mLlTop = view.findViewById(R.id.ll_dialog_chose_profix);//隐藏
        mllMid = view.findViewById(R.id.ll_dialog_chose_middle);//隐藏
        mLlBottom = view.findViewById(R.id.ll_dialog_chose_num_bottom);//隐藏

        mLlHeader = view.findViewById(R.id.ll_included_cancel_confirm_buttons);//隐藏
        mLlContent = view.findViewById(R.id.ll_dialog_chose_num_content);

        TextView btn_cancel = view.findViewById(R.id.btn_cancel);
        TextView btn_confirm = view.findViewById(R.id.btn_confirm);

        // One filter array is shared by every unit field. It is built only when still null, so a
        // caller may assign numFilters before the view is bound.
        if (numFilters == null) {
            numFilters = new InputFilter[]{new NumInputFilter(4)};
        }

        btn_cancel.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);

        mLlTop.setVisibility(View.GONE);
        mllMid.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.GONE);
        mLlHeader.setVisibility(View.GONE);

        // Runs last because initData and initGoodsPrice write into the views found above.
        initData();
    }

    public final void initData() {
        // With no goods set, every view keeps its layout default and no listeners are attached.
        if (mGoods == null) {
            return;
        }
        String specs = mGoods.specs;
        // Specs are appended in parentheses when present, e.g. name "Cola" with specs "500ml"
        // shows "Cola(500ml)".
        if (TextUtils.isEmpty(specs)) {
            mTvTitle.setText(mGoods.goods_name);
        } else {
            mTvTitle.setText(mGoods.goods_name + "(" + specs + ")");
        }
        mTvMoney.setText(mGoods.suggest_price);
        mTvConvert.setText(GoodConvertUtils.format(mGoods.goods_convert, mGoods.unit));

        if (mGoods != null) {
            mEtNote.setText(mGoods.goods_remark);
            // The remark is copied into mGoods only when focus leaves the field; clearFocus in
            // onClick forces this for the field still being edited.
            mEtNote.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    mGoods.goods_remark = mEtNote.getText().toString();
                }
            });
        }
        initGoodsPrice();
    }

    /**
     * unit_type: 1整件单位,2中盒单位,3小件单位
     * is_default: 默认单位 1不是 2是
     */
    public final void initGoodsPrice() {
        if (mGoods != null) {
            // Unit type 1 fills the right field, 2 the middle field and 3 the left field; other
            // types are ignored. If two beans share a type, the later one overwrites the text and
            // focus listener. If several beans are marked default, the last one wins. With none,
            // defaultUnitType stays 0.
            boolean showZ = false, showZc = false, showL = false;
            int defaultUnitType = 0;
            ArrayList<UnitBean> unitBeans = mGoods.unit;
            if (unitBeans != null && unitBeans.size() > 0) {
                for (UnitBean bean : unitBeans) {
                    if (bean.is_default == 2) {//默认单位
                        defaultUnitType = bean.unit_type;
                    }
                    switch (bean.unit_type) {
                        case 1:
                            initUnitView(bean, mEtRight, mTvRight);
                            showZ = true;
                            break;
                        case 2:
                            initUnitView(bean, mEtMiddleB, mTvMiddleB);
                            showZc = true;
                            break;
                        case 3:
                            initUnitView(bean, mEtLeft, mTvLeft);
                            showL = true;
                            break;
                    }
                }
            }
            // A field and its label show only when some unit of that type exists, so a goods item
            // with only type 1 shows just the right field.
            mEtLeft.setVisibility(showL ? View.VISIBLE : View.GONE);
            mTvLeft.setVisibility(showL ? View.VISIBLE : View.GONE);
            mEtMiddleB.setVisibility(showZc ? View.VISIBLE : View.GONE);
            mTvMiddleB.setVisibility(showZc ? View.VISIBLE : View.GONE);
            mEtRight.setVisibility(showZ ? View.VISIBLE : View.GONE);
            mTvRight.setVisibility(showZ ? View.VISIBLE : View.GONE);

            mLlContent.setVisibility(View.VISIBLE);

            if (isBarCode) {
                // The loop reassigns defaultUnitType, so it is copied into a local that never
                // changes and the lambda can capture it.
                int unitType = defaultUnitType;
                // The keyboard is opened 100 ms later on the main looper. Type 2 focuses the
                // middle field, 3 the left, and anything else, including 0, the right.
                // dismissDialogFragment cancels it if still pending.
                handler.postDelayed(() -> {
                    EditText focusField = mEtRight;
                    switch (unitType) {
                        case 2:
                            focusField = mEtMiddleB;
                            break;
                        case 3:
                            focusField = mEtLeft;
                            break;
                    }
                    SoftInputUtils.showSoftInput(getContext(), focusField);
                }, 100);
            }
        }
    }

    /**
     * The bean passed in is the same object held in mGoods.unit, so the listener updates the goods
     * item directly rather than a copy.
     */
    public final void initUnitView(UnitBean bean, EditText et, TextView tv) {
        et.setFilters(numFilters);
        // The current quantity string is shown first, and the filter is applied before it.
        et.setText(bean.num);

        tv.setText(bean.unit_name);

        et.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                bean.num = et.getText().toString();
            }
        });

    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    /**
     * Clearing the handler stops a pending keyboard callback from running against a dismissed
     * dialog.
     */
    public void dismissDialogFragment() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        dismissDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel: {
                // Clearing focus also runs the write-back listeners, so edits stay in mGoods even
                // when the dialog is cancelled.
                clearFocus();
                dismissDialogFragment();
                break;
            }
            case R.id.btn_confirm: {
                // Focus must be cleared before the callback so the focused field's listener has
                // stored its text in mGoods before the callback reads it.
                clearFocus();

                if (callBack != null) {
                    // The callback gets the same mGoods instance with its edited quantities and
                    // remark, and false for both flags.
                    callBack.addGoodsCallBack(false, mGoods, false);
                }

                dismissDialogFragment();
                break;
            }
        }
    }

    public final void clearFocus() {
        // findFocus returns null when no view in the dialog has focus, and then the keyboard is
        // left as it is.
        View view = getDialog().getWindow().getDecorView().findFocus();
        if (view != null) {
            view.clearFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
