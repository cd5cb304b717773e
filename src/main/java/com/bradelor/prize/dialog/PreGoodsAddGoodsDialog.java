/*
 * Shows a centered dialog for editing one goods item: quantity, price, note and gift quantity for
 * each of up to three unit levels, plus a goods remark and a running total. Callers build it with
 * the chained setters and then call show(). bindView finds the views and starts initData, which
 * asks the server for stock prices. Only after that reply, success or failure, does initGoodsPrice
 * bind each UnitBean to its row, and initUnitView writes edits straight back into the shared Goods
 * object. The confirm and cancel buttons clear focus so pending edits are committed, then pass the
 * same Goods to the callback and dismiss.
 */
package com.bradelor.prize.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodConvertUtils;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.display.IAddGoodsCallBack;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.net.NetWork;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PreGoodsAddGoodsDialog extends BaseDialogFragment implements View.OnClickListener {

    // 获取Fragment管理者
    public FragmentManager mFragmentManager;
    /**
     * Saved in onSaveInstanceState and restored in onCreate, so it survives the dialog being
     * recreated.
     */
    public boolean mIsCancelOutside = false;
    public TextView mTvMoney;
    public TextView mTvConvert;
    public EditText mEtTop;
    public EditText mEtTopPrice;
    public TextView mTvTopUnit;
    public EditText mEtMiddle;
    public EditText mEtMiddlePrice;
    public EditText mEtBottom;
    public TextView mTvBottomUnit;
    public EditText mEtBottomPrice;
    public EditText mEtBottomNote;
    public EditText mEtMiddleNote;
    public EditText mEtTopNote;
    public TextView mTvMiddleUnit;
    public ImageView mIvTop;
    public ImageView mIvMiddle;
    public ImageView mIvBottom;
    public List<String> mPricePlanList;
    public Goods mGoods;
    public SpinerPopWindow mPopWindow;
    public int mPopType;//0表示大单位  1表示中单位  2表示小单位
    public View mMiddleView;
    public View mBottomView;
    public EditText mEtMiddleB;
    public TextView mTvMiddleB;
    public EditText mEtRight;
    public TextView mTvRight;
    public TextView mTvTitle;
    public EditText mEtNote;
    public int shopId;
    public EditText mEtLeft;
    public TextView mTvLeft;
    /**
     * Starts from the base dialog's defaults; onCreate replaces it, and mHeight below, with the
     * saved values when the dialog is recreated.
     */
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();
    /**
     * One filter array, built once in bindView, is shared by every quantity and price field that
     * initUnitView sets up.
     */
    public InputFilter[] numFilters;
    public LinearLayout mLlTop, mllMid, mLlBottom;
    /**
     * When false, bindView hides the three unit rows and the header, and initGoodsPrice leaves
     * their visibility alone. The per-unit gift fields still follow the units that are present.
     */
    public boolean showGift = true;
    public LinearLayout mLlContent;
    public LinearLayout mLlHeader;
    /**
     * Gate checked at the top of initGoodsPrice; while it is true the price setup is skipped.
     */
    public boolean hasInitPrice = false;
    /**
     * Set only by the price request's reply. Until then, initGoodsPrice returns without binding
     * any rows.
     */
    public boolean hasGetPrices = false;
    /**
     * Rebuilt on every tap of a unit's price-history arrow. Its item listener reads the list back
     * from this field.
     */
    public SpinerPopWindow<String> spinerPopWindow;

    /**
     * The manager stored here is the one show() later uses.
     */
    public static PreGoodsAddGoodsDialog create(FragmentManager fragmentManager) {
        PreGoodsAddGoodsDialog dialog = new PreGoodsAddGoodsDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public final void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    /**
     * The dialog edits this object in place: unit beans, goods_remark, goods_money and isChosed. A
     * null value makes bindView dismiss at once.
     */
    public PreGoodsAddGoodsDialog setGoods(Goods data) {
        mGoods = data;
        return this;
    }

    /**
     * When true, initGoodsPrice opens the keyboard on the default unit's gift field.
     */
    public PreGoodsAddGoodsDialog setIsBarCode(boolean isBarCode) {
        this.isBarCode = isBarCode;
        return this;
    }

    /**
     * Sent with the stock and price request in getGoodsInfo.
     */
    public PreGoodsAddGoodsDialog setShopId(int shopId) {
        this.shopId = shopId;
        return this;
    }

    public IAddGoodsCallBack callBack;

    public PreGoodsAddGoodsDialog setCallBack(IAddGoodsCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public PreGoodsAddGoodsDialog setShowGift(boolean showGift) {
        this.showGift = showGift;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The placement is set before the base onCreate runs.
        super.setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // Only a recreated dialog has saved values. The keys match those written in
        // onSaveInstanceState.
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
    public boolean isCancel() {
        // Always false, so the base dialog is told it is not cancelable. The two buttons are the
        // way out.
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_pre_add_goods;
    }

    @Override
    public void bindView(View v) {
        mTvTitle = v.findViewById(R.id.tv_title);
        mTvMoney = v.findViewById(R.id.tv_money);
        mTvConvert = v.findViewById(R.id.tv_convert);

        mEtTop = v.findViewById(R.id.et_top);
        mTvTopUnit = v.findViewById(R.id.tv_topUnit);
        mEtTopPrice = v.findViewById(R.id.et_topPrice);
        mIvTop = v.findViewById(R.id.iv_topPrice);
        mEtTopNote = v.findViewById(R.id.et_topNote);

        mMiddleView = v.findViewById(R.id.middle_view);
        mEtMiddle = v.findViewById(R.id.et_middle);
        mTvMiddleUnit = v.findViewById(R.id.tv_middleUnit);
        mEtMiddlePrice = v.findViewById(R.id.et_middlePrice);
        mIvMiddle = v.findViewById(R.id.iv_middlePrice);
        mEtMiddleNote = v.findViewById(R.id.et_middleNote);

        mBottomView = v.findViewById(R.id.bottom_view);
        mEtBottom = v.findViewById(R.id.et_bottom);
        mTvBottomUnit = v.findViewById(R.id.tv_bottomUnit);
        mEtBottomPrice = v.findViewById(R.id.et_bottomPrice);
        mIvBottom = v.findViewById(R.id.iv_bottomPrice);
        mEtBottomNote = v.findViewById(R.id.et_bottomNote);

        mEtLeft = v.findViewById(R.id.et_left);
        mTvLeft = v.findViewById(R.id.tv_left);
        mEtMiddleB = v.findViewById(R.id.et_middleB);
        mTvMiddleB = v.findViewById(R.id.tv_middleB);
        mEtRight = v.findViewById(R.id.et_right);
        mTvRight = v.findViewById(R.id.tv_right);
        mEtNote = v.findViewById(R.id.et_note);

        mLlTop = v.findViewById(R.id.ll_top);
        mllMid = v.findViewById(R.id.middle_view);
        mLlBottom = v.findViewById(R.id.bottom_view);
        mLlContent = v.findViewById(R.id.ll_content);
        mLlHeader = v.findViewById(R.id.ll_header);

        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        TextView tv_true = v.findViewById(R.id.tv_true);

        // The rows are hidden before any data arrives. initGoodsPrice later shows only the rows
        // whose unit type exists, and only when showGift is true.
        if (!showGift) {
            mLlTop.setVisibility(View.GONE);
            mLlBottom.setVisibility(View.GONE);
            mllMid.setVisibility(View.GONE);
            mLlHeader.setVisibility(View.GONE);
        }

        // Built before initUnitView runs, so every field it configures gets a non-null filter
        // array.
        if (numFilters == null)
            numFilters = new InputFilter[]{new NumInputFilter(4)};

        mIvTop.setOnClickListener(this);
        mIvMiddle.setOnClickListener(this);
        mIvBottom.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_true.setOnClickListener(this);

        // initData and all later steps dereference mGoods, so with no goods the dialog closes
        // without binding anything.
        if (mGoods == null) {
            dismissDialogFragment();
            return;
        }
        initData();
    }

    public final void initData() {
        String specs = mGoods.specs;
        // With a name "A" and specs "B" the title reads "A(B)". Empty specs leave only the name.
        if (TextUtils.isEmpty(specs))
            mTvTitle.setText(mGoods.goods_name);
        else
            mTvTitle.setText(mGoods.goods_name + "(" + specs + ")");

        // Shows suggest_price until the first quantity or price edit makes getMoney replace it
        // with the computed total.
        mTvMoney.setText(mGoods.suggest_price);
        mTvConvert.setText(GoodConvertUtils.format(mGoods.goods_convert, mGoods.unit));

        // One popup is shared by the three price fields. showPop sets mPopType before opening it,
        // and the item listener uses mPopType to pick which field receives the chosen entry.
        mPopWindow = new SpinerPopWindow<String>(getActivity(), mPricePlanList, (parent, view, position, id) -> {
            String pricePlan = mPricePlanList.get(position);
            switch (mPopType) {
                case 0:
                    mEtTopPrice.setText(pricePlan);
                    break;
                case 1:
                    mEtMiddlePrice.setText(pricePlan);
                    break;
                case 2:
                    mEtBottomPrice.setText(pricePlan);
                    break;
            }

            mPopWindow.dismiss();
        });

        if (mGoods != null) {
            mEtNote.setText(mGoods.goods_remark);
            // The remark is committed only when the field loses focus. The button handlers clear
            // focus first, so it is saved before the callback runs.
            mEtNote.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus)
                    mGoods.goods_remark = mEtNote.getText().toString();
            });

        }

        // Asynchronous. The reply sets hasGetPrices and calls initGoodsPrice itself.
        getGoodsInfo();

        // On this first pass hasGetPrices is normally still false, so this call returns at once
        // and the real setup happens from the network reply.
        initGoodsPrice();
    }

    /**
     * Computed in initGoodsPrice before any initUnitView call, which reads it to choose between
     * editable and locked prices.
     */
    public boolean isEditPrice = true;

    public final void initGoodsPrice() {
        if (hasInitPrice)
            return;
        if (!hasGetPrices)
            return;
        if (mGoods == null) {
            return;
        }

        // Prices are editable only when the stored preference is 1 (its default) and the goods'
        // sell_price_change equals 2. Any other combination locks every price field.
        boolean per_edit_price = SharedPref.getInstance(getContext()).getInt("edit_price", 1) == 1;
        isEditPrice = per_edit_price && mGoods.sell_price_change == 2;

        boolean hasTop = false, hasMid = false, hasBottom = false;
        int defaultType = 0;
        ArrayList<UnitBean> unit = mGoods.unit;
        if (unit != null && unit.size() > 0) {
            // Unit type 3 binds the top/left views, 2 the middle views, and 1 the bottom/right
            // views. defaultType keeps the last bean marked is_default == 2 and stays 0 if none is
            // marked.
            for (UnitBean bean : unit) {
                if (bean.is_default == 2) {
                    defaultType = bean.unit_type;
                }
                switch (bean.unit_type) {
                    case 1:
                        hasBottom = true;
                        initUnitView(bean, mTvBottomUnit, mTvRight, mEtBottom, mEtBottomPrice, mEtBottomNote, mIvBottom, mEtRight);
                        break;
                    case 2:
                        hasMid = true;
                        initUnitView(bean, mTvMiddleUnit, mTvMiddleB, mEtMiddle, mEtMiddlePrice, mEtMiddleNote, mIvMiddle, mEtMiddleB);
                        break;
                    case 3:
                        hasTop = true;
                        initUnitView(bean, mTvTopUnit, mTvLeft, mEtTop, mEtTopPrice, mEtTopNote, mIvTop, mEtLeft);
                        break;
                }
            }
        }
        // A row is shown only when a unit of its type was found, so a goods with units 1 and 3
        // hides the middle row.
        if (showGift) {
            mLlTop.setVisibility(hasTop ? View.VISIBLE : View.GONE);
            mllMid.setVisibility(hasMid ? View.VISIBLE : View.GONE);
            mLlBottom.setVisibility(hasBottom ? View.VISIBLE : View.GONE);
        }
        mEtLeft.setVisibility(hasTop ? View.VISIBLE : View.GONE);
        mTvLeft.setVisibility(hasTop ? View.VISIBLE : View.GONE);
        mEtMiddleB.setVisibility(hasMid ? View.VISIBLE : View.GONE);
        mTvMiddleB.setVisibility(hasMid ? View.VISIBLE : View.GONE);
        mEtRight.setVisibility(hasBottom ? View.VISIBLE : View.GONE);
        mTvRight.setVisibility(hasBottom ? View.VISIBLE : View.GONE);

        // The content area appears only now, after prices have been fetched and the rows filled.
        mLlContent.setVisibility(View.VISIBLE);

        // If defaultType is 1 or 0, the keyboard opens on the right-hand gift field. Type 2
        // selects the middle gift field and type 3 the left one.
        if (isBarCode) {
            // 扫码进入时，在默认单位的赠品输入框弹出键盘
            EditText view = mEtRight;
            switch (defaultType) {
                case 2:
                    view = mEtMiddleB;
                    break;
                case 3:
                    view = mEtLeft;
                    break;
            }
            SoftInputUtils.showSoftInput(getContext(), view);
        }
    }

    /**
     * Fills one unit row from bean and keeps bean in sync. The quantity is written on every change
     * and recomputes the total. The remark and gift are written on focus loss. The price is
     * written on focus loss only if it passes the range check.
     */
    public final void initUnitView(UnitBean bean, TextView unit, TextView unitParent, EditText num, EditText price,
                              EditText remark, ImageView ivPrice, EditText give) {
        unitParent.setText(bean.unit_name);
        unit.setText(bean.unit_name);
        num.setText(bean.num);
        price.setText(bean.price);
        remark.setText(bean.remark);
        num.setFilters(numFilters);
        price.setFilters(numFilters);

        give.setText(bean.give_num);//赠品
        give.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                bean.give_num = give.getText().toString();
            }
        });

        // Attached after setText, so filling in the initial quantity neither writes back nor
        // triggers getMoney. Later edits do both.
        num.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                bean.num = s.toString();
                getMoney();
            }
        });
        remark.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                bean.remark = remark.getText().toString();
            }
        });

        String scheme_price = bean.scheme_price;//方案价
        String before_price = bean.before_price;//前次价
        String channelPrice = bean.channel_price;//渠道价
        String sellPrice = bean.sell_price;//销售价
        // Without a scheme price the bounds are max/min_sell_price, otherwise
        // scheme_max/min_price. A bound that is not above zero turns off that side of the check.
        if (isEditPrice) {
            BigDecimal maxPrice, minPrice;
            if (TextUtils.isEmpty(scheme_price)) {
                maxPrice = BigDecimalUtil.stringToBig(bean.max_sell_price);
                minPrice = BigDecimalUtil.stringToBig(bean.min_sell_price);
            } else {
                maxPrice = BigDecimalUtil.stringToBig(bean.scheme_max_price);
                minPrice = BigDecimalUtil.stringToBig(bean.scheme_min_price);
            }

            price.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    if (BigDecimalUtil.isNumeric(price.getText().toString())) {
                        BigDecimal bdPrice = new BigDecimal(price.getText().toString());
                        // With min 10 and max 20, an entry of 25 sets rankMax and shows the range
                        // message, and 5 sets rankMin and shows the minimum message. Either way
                        // the field reverts to bean.price.
                        boolean rankMin = minPrice.compareTo(BigDecimal.ZERO) > 0 && bdPrice.compareTo(minPrice) < 0;
                        boolean rankMax = maxPrice.compareTo(BigDecimal.ZERO) > 0 && bdPrice.compareTo(maxPrice) > 0;
                        if (rankMax || rankMin) {
                            if (rankMin) {
                                ToastUtils.showToast("价格应该高于" + minPrice.toString());
                            } else {
                                ToastUtils.showToast("价格应该在" + minPrice.toString() + "~" + maxPrice.toString() + "范围内");
                            }
                            price.setText(bean.price);
                        } else {
                            bean.price = price.getText().toString();
                        }
                        // Runs after both acceptance and reverting, so the total always reflects
                        // the price kept in bean.
                        getMoney();
                    } else {
                        // Non-numeric text is left in the field, but bean.price keeps its previous
                        // value.
                        ToastUtils.showToast("请输入价格");
                    }
                }
            });
            price.setEnabled(true);

            // The history arrow appears only when there is no scheme price and at least a previous
            // or channel price exists. The sale price is then always appended as the last entry.
            if (TextUtils.isEmpty(scheme_price)) {
                if (TextUtils.isEmpty(before_price) && TextUtils.isEmpty(channelPrice)) {
                    ivPrice.setVisibility(View.GONE);
                } else {
                    ivPrice.setVisibility(View.VISIBLE);
                    ArrayList<String> priceList = new ArrayList<>();
                    if (!TextUtils.isEmpty(before_price))//前次价
                        priceList.add("前次价：" + before_price);
                    if (!TextUtils.isEmpty(channelPrice))//渠道价
                        priceList.add("渠道价：" + channelPrice);
                    priceList.add("销售价：" + sellPrice);
                    bean.priceList = priceList;
                    ivPrice.setOnClickListener(v -> {
                        spinerPopWindow = new SpinerPopWindow<>(getActivity(), null, (parent, view, position, id) -> {
                            String entry = spinerPopWindow.getList().get(position);
                            // Entries are built as label, full-width colon, value. Splitting on
                            // that colon takes the value, so "前次价：12.5" puts 12.5 in the field and
                            // in bean.price.
                            price.setText(entry.split("：", -1)[1]);
                            bean.price = price.getText().toString();
                            getMoney();
                            spinerPopWindow.dismiss();
                        });
                        spinerPopWindow.setList(priceList);
                        // The popup is twice as wide as the price field, which leaves room for the
                        // label.
                        spinerPopWindow.setWidth(price.getWidth() * 2);
                        spinerPopWindow.showInDialog(price);
                    });
                }
            } else {
                ivPrice.setVisibility(View.GONE);
            }

        } else {
            // When locked, the field cannot be edited and no history list is offered, so
            // bean.price stays as loaded or as merged from the server.
            price.setEnabled(false);
            ivPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Relies on the manager passed to create or setFragmentManager.
     */
    public BaseDialogFragment show() {
        super.show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top:
                showPop(0, mEtTopPrice, mIvTop);
                break;
            case R.id.iv_middle:
                showPop(1, mEtMiddlePrice, mIvMiddle);
                break;
            case R.id.iv_bottom:
                showPop(2, mEtBottomPrice, mIvBottom);
                break;
            case R.id.tv_cancel: {
                // Clearing focus fires the focus-loss listeners, which commit the remark, gift and
                // price edits into mGoods before the callback receives it.
                View focused = getDialog().getWindow().getDecorView().findFocus();

                if (focused != null) {
                    focused.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focused.getWindowToken(), 0); //强制隐藏键盘
                }

                // Cancel clears isChosed and reports with a first argument of true. Confirm leaves
                // isChosed as is and reports with false.
                mGoods.isChosed = false;
                if (callBack != null)
                    callBack.addGoodsCallBack(true, mGoods, false);
                dismissDialogFragment();
            }
            break;
            case R.id.tv_true: {
                View focused = getDialog().getWindow().getDecorView().findFocus();

                if (focused != null) {
                    focused.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focused.getWindowToken(), 0); //强制隐藏键盘
                }
                if (callBack != null)
                    callBack.addGoodsCallBack(false, mGoods, false);
                dismissDialogFragment();
            }
            break;
        }
    }

    /**
     * mPopType must be set before the popup opens, because its item listener reads it to pick the
     * target field. The list width matches the price field.
     */
    public final void showPop(int type, final TextView priceView, ImageView arrowView) {
        mPopType = type;
        mPopWindow.setWidth(priceView.getWidth());
        mPopWindow.showAsDropDown(arrowView);
    }

    public boolean isBarCode = false;

    /**
     * Requests stock and prices for the goods id and shopId with a fixed 0 argument. The
     * subscription is tied to the dialog's lifecycle.
     */
    public void getGoodsInfo() {
        // Both success and failure mark the prices as fetched and run the price setup; only a 200
        // reply with at least one stock record merges server prices first.
        NetWork.getGoodsStockAndPricesNoStock(mGoods.id, shopId, 0, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onFail(NetError error) {
                hasGetPrices = true;
                initGoodsPrice();
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> homeData) {
                hasGetPrices = true;
                if (homeData.code == 200 && homeData.data != null && homeData.data.size() > 0) {
                    // Runs before the matching loop below, which pairs each server unit with a
                    // local unit by comparing unit_id to the local id.
                    GoodUnitUtil.initUnitId(homeData.data.get(0), mGoods);

                    // Only the first stock record is merged. Any others in the reply are ignored.
                    List<GoodsStock.UnitBean> unit = homeData.data.get(0).unit;
                    if (unit != null && unit.size() > 0) {
                        for (GoodsStock.UnitBean stockUnit : unit) {
                            for (UnitBean oldUnit : mGoods.unit) {
                                if (stockUnit.unit_id.equals(oldUnit.id)) {
                                    oldUnit.sell_price = stockUnit.sell_price;//销售价
                                    oldUnit.scheme_price = stockUnit.scheme_price;//方案价
                                    oldUnit.channel_price = stockUnit.channel_price;//渠道价
                                    // The server's last_price becomes before_price, which
                                    // initUnitView offers as the previous-price entry.
                                    oldUnit.before_price = stockUnit.last_price;

                                    oldUnit.scheme_max_price = stockUnit.scheme_max_price;
                                    oldUnit.scheme_min_price = stockUnit.scheme_min_price;
                                    oldUnit.return_price = stockUnit.return_price;//退货价

                                    // A server price fills bean.price only when it is empty, so a
                                    // price already set on the goods is kept.
                                    if (TextUtils.isEmpty(oldUnit.price))
                                        oldUnit.price = GoodUnitUtil.getPrice(stockUnit);
                                }
                            }
                        }
                    }
                }
                initGoodsPrice();

            }
        }, bindToLifecycle());
    }

    /**
     * Adds num × price for every unit. For example, units 2 × 5.00 and 3 × 1.50 give 14.5 before
     * formatting.
     */
    public final void getMoney() {
        //根据数量和价格计算该单价格总共是多少钱
        BigDecimal money = new BigDecimal("0");
        ArrayList<UnitBean> list = mGoods.unit;
        if (list != null && list.size() > 0) {
            for (UnitBean bean : list) {
                money = BigDecimalUtil.add(money, BigDecimalUtil.mul(bean.num, bean.price));
            }
        }
        mTvMoney.setText(BigDecimalUtil.toString2(money));
        // goods_money is copied from the formatted text, so the stored value matches what the
        // dialog displays.
        mGoods.goods_money = mTvMoney.getText().toString();

    }

}
