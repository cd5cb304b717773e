/*
 * Shows a bottom, full-width dialog where the user enters a quantity, unit price and note for each
 * packaging unit of one goods item, using an in-dialog numeric KeyboardView. Callers chain the
 * setters after create() and then call show(). bindView binds the views, hides all three unit rows
 * and calls initData. initData goes to initGoodsPrice directly, or first fetches stock and prices
 * in getGoodsInfo and merges them into the units. Text watchers write every edit back into the
 * UnitBean objects of mGoods, and confirm or the keyboard's done key totals them in getGoodsMoney
 * and hands mGoods to the callback. mTargetEditText is the state shared between focus listeners
 * and onKey: it is the field the custom keyboard types into.
 */
package com.bradelor.prize.dialog;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodConvertUtils;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.display.IAddGoodsCallBack;
import com.bradelor.goods.GoodsUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.net.NetWork;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener of its own keyboard view, so every key press arrives in onKey and edits
 * whichever field mTargetEditText holds.
 */
public class BuyerAddGoodsDialog extends BaseDialogFragment implements KeyboardView.OnKeyboardActionListener {
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_convert)
    public TextView tvConvert;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;


    @BindView(R.id.et_top)
    public EditText etTop;
    @BindView(R.id.tv_top_unit)
    public TextView tvTopUnit;
    @BindView(R.id.et_top_price)
    public EditText etTopPrice;
    @BindView(R.id.et_top_note)
    public EditText etTopNote;
    @BindView(R.id.fl_top_note)
    public View flTopNote;
    @BindView(R.id.cut_frist)
    public View cutFrist;
    @BindView(R.id.add_frist)
    public View addFrist;

    @BindView(R.id.ll_middle)
    public LinearLayout llMiddle;
    @BindView(R.id.et_middle)
    public EditText etMiddle;
    @BindView(R.id.tv_middle_unit)
    public TextView tvMiddleUnit;
    @BindView(R.id.et_middle_price)
    public EditText etMiddlePrice;
    @BindView(R.id.et_middle_note)
    public EditText etMiddleNote;
    @BindView(R.id.fl_mid_note)
    public View flMidNote;
    @BindView(R.id.cut_snd)
    public View cutSnd;
    @BindView(R.id.add_snd)
    public View addSnd;


    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.et_sml_num)
    public EditText etBottom;
    @BindView(R.id.tv_bottom_unit)
    public TextView tvBottomUnit;
    @BindView(R.id.et_bottom_price)
    public EditText etBottomPrice;
    @BindView(R.id.et_bottom_note)
    public EditText etBottomNote;
    @BindView(R.id.fl_bottom_note)
    public View flBottomNote;
    @BindView(R.id.cut_sml)
    public View cutSml;
    @BindView(R.id.add_sml)
    public View addSml;

    @BindView(R.id.tv_goods_money)
    public TextView tvGoodsMoney;
    @BindView(R.id.tv_mid) //单据价格
    public TextView tvMid;

    /**
     * These three values are written in onSaveInstanceState and read back in onCreate. Before that
     * they start from the base class getters, or from setHeight.
     */
    public boolean mIsCancelOutside = false;
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();

    public Unbinder mBinder;
    public FragmentManager mFragmentManager;
    /**
     * Its unit beans are changed in place by the text watchers and by getGoodsInfo, and this same
     * object is passed to the callback on confirm.
     */
    public Goods mGoods;
    /**
     * In gift mode the rows read and write give_num, give_price and giveRemark instead of num,
     * cost_price and remark. Price fields are disabled and getGoodsMoney reports "0".
     */
    public boolean mIsGift = false;
    public boolean isInOut = false;
    /**
     * When true, initGoodsPrice focuses the default unit's quantity field and shows the keyboard.
     */
    public boolean isBarCode = true;
    public ArrayList<GoodsRemark> mRemarkList;
    /**
     * Only used as the depot argument of the stock and price request.
     */
    public int mDepotId;
    public IAddGoodsCallBack callBack;

    public SpinerPopWindow<GoodsRemark> remarkPop;

    /**
     * Stores the manager so the no-argument show() can use it later.
     */
    public static BuyerAddGoodsDialog create(@NonNull FragmentManager manager) {

        final BuyerAddGoodsDialog dialogFragment = new BuyerAddGoodsDialog();
        dialogFragment.setFragmentManager(manager);
        return dialogFragment;
    }

    public final void setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
    }

    public BuyerAddGoodsDialog setGoods(Goods goods) {
        mGoods = goods;
        return this;
    }

    public BuyerAddGoodsDialog setIsBarCode(boolean isBarCode) {
        this.isBarCode = isBarCode;
        return this;
    }

    public BuyerAddGoodsDialog setIsGift(boolean mIsGift) {
        this.mIsGift = mIsGift;
        return this;
    }

    public BuyerAddGoodsDialog setIsInOut(boolean isInOut) {
        this.isInOut = isInOut;
        return this;
    }

    public BuyerAddGoodsDialog setHeight(int height) {
        this.mHeight = height;
        return this;
    }

    public BuyerAddGoodsDialog setRemarks(ArrayList<GoodsRemark> mRemarkList) {
        this.mRemarkList = mRemarkList;
        return this;
    }

    public BuyerAddGoodsDialog setDepotId(int mDepotId) {
        this.mDepotId = mDepotId;
        return this;
    }

    public BuyerAddGoodsDialog setCallBack(IAddGoodsCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_list_estimate_main;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setLocal(Local.BOTTOM);
        setFullWidth(true);
        super.onCreate(savedInstanceState);
        // After recreation, the saved values replace the defaults; the keys must match those
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Gives focus back to the keyboard target when the dialog resumes, so key presses keep
        // landing in a focused field.
        if (mTargetEditText != null)
            mTargetEditText.requestFocus();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View v) {
        mBinder = ButterKnife.bind(this, v);
        // Built once and shared by every quantity field that fillGoodUnit sets up.
        if (numFilters == null)
            numFilters = new InputFilter[]{new NumInputFilter(4)};
        // Rows stay hidden until initGoodsPrice finds a unit of the matching type; goods without
        // units leave all three hidden.
        llTop.setVisibility(View.GONE);
        llMiddle.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);

        if (isInOut) tvMid.setText("价格");

        keyboardView = (KeyboardView) v.findViewById(R.id.main_keyButton);
        // Keys come from R.xml.keyboard and are delivered to onKey through the listener set below.
        keyboardView.setPreviewEnabled(false);
        Keyboard keyboard = new Keyboard(getContext(), R.xml.keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(this);

        // Must run after binding, because initData writes into the bound views.
        initData();
    }

    public final void initData() {
        // Without goods nothing is filled, and the dialog shows only its static parts.
        if (mGoods == null) return;

        String standard = mGoods.specs;
        if (TextUtils.isEmpty(standard)) {
            tvTitle.setText(mGoods.goods_name);
        } else {
            tvTitle.setText(mGoods.goods_name + "(" + standard + ")");
        }

        tvConvert.setText(mGoods.goods_left_min_num);
        tvGoodsMoney.setText(GoodConvertUtils.format(mGoods.goods_convert, mGoods.unit));

        //如果有单位信息
        ArrayList<UnitBean> unit = mGoods.unit;
        // An empty first-unit price sends the dialog to the network, whose response ends in
        // initGoodsPrice. Otherwise the local unit data is used at once.
        if (unit != null && unit.size() > 0) {
            //如果商品信息没填价格
            boolean noPrice = TextUtils.isEmpty(unit.get(0).price);
            if (noPrice) {
                getGoodsInfo();
            } else {
                initGoodsPrice();
            }
        }

    }

    //填充商品价格信息
    public final void initGoodsPrice() {
        // Reached either straight from initData or from the getGoodsInfo response after the server
        // prices are merged.
        ArrayList<UnitBean> units = mGoods.unit;
        if (units == null) return;

        int defaultType = 0;//默认单位类型
        for (UnitBean bean : units) {
            // If several units carry is_default 2, the last one wins. If none does, defaultType
            // stays 0 and the delayed task falls back to the bottom field.
            if (bean.is_default == 2) {
                defaultType = bean.unit_type;//最终的默认单位类型
            }

            // unit_type picks the row: 3 fills the top row, 2 the middle and 1 the bottom; any
            // other type is skipped.
            switch (bean.unit_type) {
                case 3:
                    llTop.setVisibility(View.VISIBLE);
                    fillGoodUnit(bean, etTop, tvTopUnit, etTopPrice, etTopNote, flTopNote, addFrist, cutFrist);
                    break;
                case 2:
                    llMiddle.setVisibility(View.VISIBLE);
                    fillGoodUnit(bean, etMiddle, tvMiddleUnit, etMiddlePrice, etMiddleNote, flMidNote, addSnd, cutSnd);
                    break;
                case 1:
                    llBottom.setVisibility(View.VISIBLE);
                    fillGoodUnit(bean, etBottom, tvBottomUnit, etBottomPrice, etBottomNote, flBottomNote, addSml, cutSml);
                    break;
            }
        }

        llContent.setVisibility(View.VISIBLE);

        if (isBarCode) {
            final int targetType = defaultType;
            // Posted on the main handler with a 100 ms delay; dismissDialogFragment removes it if
            // the dialog closes first.
            handler.postDelayed(() -> {
                    EditText target = etBottom;
                    switch (targetType) {
                        case 3:
                            target = etTop;
                            break;
                        case 2:
                            target = etMiddle;
                            break;
                        case 1:
                            target = etBottom;
                            break;
                    }
                    // For example, defaultType 2 selects and focuses etMiddle and makes it the
                    // field the keyboard edits.
                    target.setSelected(true);
                    mTargetEditText = target;
                    target.requestFocus();
                    keyboardView.setVisibility(View.VISIBLE);
            }, 100);
        }

    }

    /**
     * Binds one row to one UnitBean. The lambdas capture the bean, and the watchers keep its
     * fields equal to the row's text from then on.
     */
    public final void fillGoodUnit(UnitBean bean, EditText etNum, TextView tvName, EditText etPrice, EditText etNote, View flNote, View add, View cut) {
        if (mIsGift) {
            etPrice.setEnabled(false);
        }
        // Stops the system keyboard from opening on focus, so number and price entry go through
        // the custom keyboard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            etNum.setShowSoftInputOnFocus(false);
            etPrice.setShowSoftInputOnFocus(false);
        }

        //商品数量
        etNum.setFilters(numFilters);
        // The text is set before the watcher is attached, so loading the initial value does not
        // write back into the bean.
        etNum.setText(mIsGift ? bean.give_num : bean.num);
        etNum.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mIsGift) {
                    // A cleared quantity is stored as "0", so the add button still has a number to
                    // add to and getGoodsMoney skips the unit.
                    bean.give_num = s.length() > 0 ? s.toString() : "0";
                } else {
                    bean.num = s.length() > 0 ? s.toString() : "0";
                }
            }
        });


        tvName.setText(bean.unit_name);
        //单价
        etPrice.setText(mIsGift ? bean.give_price : bean.cost_price);
        etPrice.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mIsGift) {
                    bean.give_price = s.length() > 0 ? s.toString() : "0.00";
                } else {
                    // A cleared cost price is stored as an empty string, while a cleared gift
                    // price falls back to "0.00".
                    bean.cost_price = s.length() > 0 ? s.toString() : "";
                }
            }
        });

        etNote.setText(mIsGift ? bean.giveRemark : bean.remark);
        etNote.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mIsGift) {
                    bean.giveRemark = s.toString();
                } else {
                    bean.remark = s.toString();
                }
            }
        });

        // The picker is attached only when remarks exist, and each click builds a new popup.
        // Picking an item sets the note text, which the note watcher then copies into the bean.
        if (mRemarkList != null && mRemarkList.size() > 0) {
            flNote.setOnClickListener((View v) -> {
                remarkPop = new SpinerPopWindow<>(getActivity(), mRemarkList,
                        (AdapterView.OnItemClickListener) (parent, view, position, id) -> {
                            etNote.setText(mRemarkList.get(position).mark_content);
                            remarkPop.dismiss();
                        });
                remarkPop.setHeight(getDiaHeight(), 0);
                remarkPop.setWidth(etNote.getWidth() * 2);
                remarkPop.showInDialog(etNote);
            });
        }

        add.setOnClickListener(view -> {
            // Reads the bean rather than the field; the watcher keeps them equal. For example, num
            // "2.5" becomes "3.5", formatted by BigDecimalUtil.toString with 4 as its second
            // argument.
            String addNum = mIsGift ? BigDecimalUtil.toString(BigDecimalUtil.add(bean.give_num, "1"), 4) :
                    BigDecimalUtil.toString(BigDecimalUtil.add(bean.num, "1"), 4);
            etNum.setText(addNum);
        });
        cut.setOnClickListener(v -> {
            String oldNum = etNum.getText().toString();
            // Subtracts only when the current value is at least 1: "1.5" becomes "0.5", while
            // "0.5" is left unchanged, so this button does not take the quantity below zero.
            if (BigDecimalUtil.compare(BigDecimal.ONE, oldNum) <= 0) {
                etNum.setText(BigDecimalUtil.toString(BigDecimalUtil.sub(oldNum, "1"), 4));
            }
        });

        // Returning false lets the EditText still handle the touch. Tapping a field that already
        // has focus brings back a hidden keyboard, which the focus listener would not do because
        // focus does not change.
        etNum.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && etNum.hasFocus()) {
                keyboardView.setVisibility(View.VISIBLE);
            }
            return false;
        });
        // Gaining focus makes this field the keyboard target and shows the keyboard; the selected
        // state follows focus.
        etNum.setOnFocusChangeListener((v, hasFocus) -> {
            XLog.e("MSG", "etSmlNum hasfocus=" + hasFocus);
            if (!hasFocus) {
                v.setSelected(false);
            } else {
                v.setSelected(true);
                mTargetEditText = etNum;
                keyboardView.setVisibility(View.VISIBLE);
            }
        });

        etPrice.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && etPrice.hasFocus()) {
                keyboardView.setVisibility(View.VISIBLE);
            }
            return false;
        });
        etPrice.setOnFocusChangeListener((v, hasFocus) -> {
            XLog.e("MSG", "etSmlNum hasfocus=" + hasFocus);
            if (!hasFocus) {
                v.setSelected(false);
            } else {
                v.setSelected(true);
                mTargetEditText = etPrice;
                keyboardView.setVisibility(View.VISIBLE);
            }
        });

        // Note fields use the system soft input, so focusing one hides the custom keyboard, and
        // leaving it hides the soft input.
        etNote.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                SoftInputUtils.hideSoftInput(getContext(), etNote);
            } else {
                keyboardView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Relies on the manager stored by create or setFragmentManager.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public KeyboardView keyboardView;
    public EditText mTargetEditText;  //输入框
    /**
     * Bound to the main looper; holds the delayed initial-focus task.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Pending callbacks are removed before dismissing, so the delayed focus task cannot touch the
     * views after the dialog closes.
     */
    public void dismissDialogFragment() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        dismissDialog();
    }


    /**
     * Only cancel and confirm have cases here; the other bound ids fall through with no action.
     */
    @OnClick({R.id.tv_cancle, R.id.tv_confirm, R.id.tv_del, R.id.tv_del_good, R.id.tv_fabu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                clearFocus();
                dismissDialogFragment();
                break;
            case R.id.tv_confirm:
                // Focus is cleared first and the sum is taken from the current bean values. With
                // no callback, the dialog just closes without reporting.
                clearFocus();
                if (callBack != null) {
                    mGoods.sum = getGoodsMoney();
                    callBack.addGoodsCallBack(false, mGoods, false);
                }
                dismissDialogFragment();
                break;
        }
    }

    public final void clearFocus() {
        // Needs the dialog to be showing, because it looks up the focused view in the dialog's
        // window. It then hides the system soft input for that view's window.
        View focusView = getDialog().getWindow().getDecorView().findFocus();
        if (focusView != null) {
            focusView.clearFocus();//防止页面留下cursor
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in bindView once the view is gone.
        mBinder.unbind();
    }

    /**
     * Adds num × cost_price over the units whose num is nonzero. For example, a bottom row of 3 at
     * 2.5 plus a top row of 1 at 30 gives 37.5.
     */
    public final String getGoodsMoney() {
        if (mIsGift) return "0";

        BigDecimal decimal = BigDecimal.ZERO;
        if (mGoods.unit == null) return BigDecimalUtil.toString(decimal);
        for (UnitBean bean : mGoods.unit) {
            if (BigDecimalUtil.isZero(bean.num)) continue;

            decimal = BigDecimalUtil.add(decimal, BigDecimalUtil.mul(bean.num, bean.cost_price));
        }
        String result = BigDecimalUtil.toString(decimal);


        return result;
    }


    /**
     * Loads stock and prices for this goods item in mDepotId, bound to the dialog's lifecycle. A
     * failure does nothing, so the rows stay hidden.
     */
    public void getGoodsInfo() {
        NetWork.getGoodsStockAndPrices(mGoods.id, 0, mDepotId, 0,
                new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                // A non-200 code or empty data returns before initGoodsPrice, leaving all rows
                // hidden.
                if (result.code != 200) return;
                if (result.data == null || result.data.size() <= 0) return;

                GoodsStock goodsStock = result.data.get(0);
                // The production date is copied only when the first record's goods id matches. The
                // stock text and unit prices below are applied either way.
                if (goodsStock.goods_id.equals(mGoods.id)) {
                    if (mIsGift) mGoods.createGiftDate = goodsStock.production_date;
                    else mGoods.createDate = goodsStock.production_date;
                }
                String actualText = goodsStock.actual_text;
                if (TextUtils.isEmpty(actualText)) {
                    tvConvert.setText("(暂无库存)");
                } else {
                    tvConvert.setText(actualText);
                }
                // Runs before the merge loop, which pairs server and local units by both unit id
                // and unit type.
                GoodUnitUtil.initUnitId(goodsStock, mGoods);
                List<GoodsStock.UnitBean> serverUnits = goodsStock.unit;
                if (serverUnits != null && serverUnits.size() > 0) {
                    for (GoodsStock.UnitBean serverUnit : serverUnits) {
                        for (UnitBean localUnit : mGoods.unit) {
                            if (serverUnit.unit_id.equals(localUnit.id) && serverUnit.unit_type == localUnit.unit_type) {
                                localUnit.sell_price = serverUnit.sell_price;
                                localUnit.scheme_price = serverUnit.scheme_price;
                                localUnit.channel_price = serverUnit.channel_price;
                                localUnit.before_price = serverUnit.last_price;
                                localUnit.scheme_max_price = serverUnit.scheme_max_price;
                                localUnit.scheme_min_price = serverUnit.scheme_min_price;
                                localUnit.return_price = serverUnit.return_price;

                                // Gift mode zeroes cost and price. Setting price here also fills
                                // the field that initData checks to decide whether the prices are
                                // already known.
                                localUnit.cost_price = mIsGift ? "0" : GoodsUtils.getCostPrice(serverUnit);
                                localUnit.give_price = "0";
                                localUnit.price = mIsGift ? "0" : GoodsUtils.getCostPrice(serverUnit);

                                // Two display lines, the last price and the purchase price, stored
                                // on the unit.
                                List<String> priceList = new ArrayList<>();
                                priceList.add("前次价：" + serverUnit.getCostLastPrice());
                                priceList.add("进货价：" + serverUnit.getCost_price());
                                localUnit.priceList = priceList;
                            }
                        }
                    }
                }

                // Builds the rows only now, from the merged unit data.
                initGoodsPrice();
            }
        }, bindToLifecycle()
        );
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Cancel only hides the keyboard. The -4 key takes the same path as the confirm button.
        // Every other key needs a target field.
        if (primaryCode == Keyboard.KEYCODE_CANCEL) { //隐藏键盘
            keyboardView.setVisibility(View.GONE);
            return;
        } else if (primaryCode == -4) {//完成
            clearFocus();
            if (callBack != null) {
                mGoods.sum = getGoodsMoney();
                callBack.addGoodsCallBack(false, mGoods, false);
            }
            dismissDialogFragment();
            return;
        }

        if (mTargetEditText == null) return;
        if (mTargetEditText != null && !mTargetEditText.hasFocus())
            mTargetEditText.requestFocus();
        Editable editable = mTargetEditText.getText();
        // Start may be greater than end after a backwards selection, which is why each delete
        // orders the two bounds.
        int selectionEnd = mTargetEditText.getSelectionEnd();
        int selectStart = mTargetEditText.getSelectionStart();
        XLog.e("MSG", "start = " + selectStart + ",end = " + selectionEnd);


        // 清空
        if (primaryCode == -6) {
            mTargetEditText.setText("");
            return;

        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {// 回退
            // With a selection, the whole range is removed; otherwise the character before the
            // caret is. At position 0 nothing happens. For example, "12.5" with the caret at 2
            // becomes "1.5".
            if (editable == null || editable.length() <= 0) return;
            if (selectStart != selectionEnd) {//选中区域内容
                if (selectStart > selectionEnd)
                    editable.delete(selectionEnd, selectStart);
                else
                    editable.delete(selectStart, selectionEnd);
            } else //无选中区域
                if (selectStart > 0) {
                editable.delete(selectStart - 1, selectStart);
            }

        } else {  //正常输入数字
            // Any selection is replaced: the key code is inserted as a character at the lower
            // bound. For example, "125" with "2" selected and key '7' gives "175". The field's
            // watchers see these edits, so the bean updates too.
            if (selectStart != selectionEnd) {//选中区域内容
                if (selectStart > selectionEnd)
                    editable.delete(selectionEnd, selectStart);
                else
                    editable.delete(selectStart, selectionEnd);
            }
            editable.insert(Math.min(selectStart, selectionEnd), Character.toString((char) primaryCode));
        }
    }

    /**
     * The remaining listener callbacks are required by the interface and have no behaviour here.
     */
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

    /**
     * Left null until bindView first creates it, then reused on later binds.
     */
    public InputFilter[] numFilters;
}
