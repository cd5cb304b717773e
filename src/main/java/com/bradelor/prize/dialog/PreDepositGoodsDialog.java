/*
 * Shows a centered dialog for one goods item with its name and specs, suggested price, unit
 * conversion and up to three editable unit price rows. Callers chain create, the setters and show.
 * bindView then finds the views and runs initData, which reads mGoods directly, so setGoods must
 * come first. initData starts a stock-and-price request whose callbacks merge server prices into
 * mGoods.unit and build the rows through initGoodsPrice and initUnitView. Edited prices are
 * checked against limits when a field loses focus and written back into the unit beans, and the
 * add and cancel buttons hand the same mGoods to the callback before closing.
 */
package com.bradelor.prize.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodConvertUtils;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.ToastUtils;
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

/**
 * 功能:商品价格弹窗
 */
public class PreDepositGoodsDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * These three settings survive recreation through the bundle keys written in
     * onSaveInstanceState and read back in onCreate.
     */
    public boolean mIsCancelOutside = false;
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();
    public FragmentManager mFragmentManager;
    public IAddGoodsCallBack callBack;
    public List<String> mPricePlanList;
    public TextView mTvTitle, mTvMoney, mTvConvert, mTvTopUnit, mTvMiddleUnit, mTvBottomUnit;
    public ImageView mIvTop, mIvMiddle, mIvBottom;
    public EditText mEtTopPrice, mEtMiddlePrice, mEtBottomPrice;
    public View mFristView, mMiddleView, mBottomView, mLlContent;
    public Goods mGoods;
    public int mShopId;
    public SpinerPopWindow mPopWindow;
    /**
     * showPop sets this before the drop-down opens, and the popup's item listener reads it to pick
     * which price field gets the chosen entry.
     */
    public int mPopType;//0.最大1.中间2.小
    /**
     * hasGetPrices is set by both request callbacks and gates initGoodsPrice. isEditPrice chooses
     * between editable rows with limit checks and disabled rows without the drop-down arrow.
     */
    public boolean hasInitPrice = false, hasGetPrices = false, isEditPrice = true;
    /**
     * Created once in bindView and shared by all three price fields.
     */
    public InputFilter[] numFilters;

    /**
     * Stores the manager so the no-argument show() can use it later.
     */
    public static PreDepositGoodsDialog create(FragmentManager mFragmentManager) {
        PreDepositGoodsDialog fragment = new PreDepositGoodsDialog();
        fragment.setFragmentManager(mFragmentManager);
        return fragment;
    }

    public final void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public PreDepositGoodsDialog setGoods(Goods goods) {
        mGoods = goods;
        return this;
    }

    public PreDepositGoodsDialog setShopId(int shopId) {
        mShopId = shopId;
        return this;
    }


    public PreDepositGoodsDialog setCallBack(IAddGoodsCallBack callBack) {
        this.callBack = callBack;
        return this;
    }


    @Override
    public boolean isCancel() {
        return false;
    }

    public PreDepositGoodsDialog setIsBarCode(boolean isBarCode) {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // On a first creation the bundle is null and the field initializers stay in effect.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_predeposit_goods;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        // The keys must match the ones read in onCreate, or restored values fall back to defaults.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View v) {
        mTvTitle = v.findViewById(R.id.tv_title);
        mTvMoney = v.findViewById(R.id.tv_money);
        mTvConvert = v.findViewById(R.id.tv_convert);
        mTvTopUnit = v.findViewById(R.id.tv_top_unit);
        mEtTopPrice = v.findViewById(R.id.et_top_price);
        mIvTop = v.findViewById(R.id.iv_top_select);
        mMiddleView = v.findViewById(R.id.content_middle_view);
        mTvMiddleUnit = v.findViewById(R.id.tv_middle_unit);
        mEtMiddlePrice = v.findViewById(R.id.et_middle_price);
        mIvMiddle = v.findViewById(R.id.iv_middle_select);
        mBottomView = v.findViewById(R.id.content_bottom_view);
        mFristView = v.findViewById(R.id.content_first_view);
        mTvBottomUnit = v.findViewById(R.id.tv_bottom_unit);
        mEtBottomPrice = v.findViewById(R.id.et_bottom_price);
        mIvBottom = v.findViewById(R.id.iv_bottom_select);
        mLlContent = v.findViewById(R.id.ll_content);
        TextView tvAdd = v.findViewById(R.id.tv_add);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        mIvTop.setOnClickListener(this);
        mIvMiddle.setOnClickListener(this);
        mIvBottom.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // The array is built only once, so a second bindView reuses the same filter instance.
        if (numFilters == null) {
            numFilters = new InputFilter[]{new NumInputFilter(4)};
        }
        // Runs last because initData writes into the views bound above.
        initData();
    }


    public final void initData() {
        // mGoods must already be set. Specs are appended in parentheses, so a name "Tea" with
        // specs "500g" shows as "Tea(500g)".
        String specs = mGoods.specs;
        if (TextUtils.isEmpty(specs)) {
            mTvTitle.setText(mGoods.goods_name);
        } else {
            mTvTitle.setText(mGoods.goods_name + "(" + specs + ")");
        }
        mTvMoney.setText(mGoods.suggest_price);
        mTvConvert.setText(GoodConvertUtils.format(mGoods.goods_convert, mGoods.unit));

        // The popup lists mPricePlanList. A click copies the clicked entry into the field chosen
        // by mPopType and then closes the popup.
        mPopWindow = new SpinerPopWindow(getActivity(), mPricePlanList, (parent, v, position, id) -> {
            String priceStr = mPricePlanList.get(position);
            switch (mPopType) {
                case 0:
                    mEtTopPrice.setText(priceStr);
                    break;
                case 1:
                    mEtMiddlePrice.setText(priceStr);
                    break;
                case 2:
                    mEtBottomPrice.setText(priceStr);
                    break;
            }
            mPopWindow.dismiss();
        });
        // The request is asynchronous and bound to the dialog lifecycle, so its callbacks run
        // after this method returns.
        getGoodsInfo();
        initGoodsPrice();
    }


    /**
     * Uses the manager given to create and returns this dialog so the caller can keep a reference.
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
            case R.id.iv_top_select:
                showPop(0, mEtTopPrice, mIvTop);
                break;
            case R.id.iv_middle_select:
                showPop(1, mEtMiddlePrice, mIvMiddle);
                break;
            case R.id.iv_bottom_select:
                showPop(2, mEtBottomPrice, mIvBottom);
                break;
            case R.id.tv_add:
                // Clearing focus fires the focused price field's focus listener, so the last typed
                // price is validated and stored in its bean before the callback receives mGoods.
                View pView = getDialog().getWindow().getDecorView().findFocus();
                if (pView != null) {
                    pView.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(pView.getWindowToken(), 0);
                }
                    // The goods is handed back with isChosed reset and true as the first callback
                    // argument.
                    mGoods.isChosed=false;
                    if (callBack != null) {
                        callBack.addGoodsCallBack(true, mGoods, false);
                    }
                dismissDialogFragment();
                break;
            case R.id.tv_cancel:
                // Cancel also clears focus, so an in-range price typed just before is already
                // written into the bean, even though the callback gets false.
                View pView1 = getDialog().getWindow().getDecorView().findFocus();
                if (pView1 != null) {
                    pView1.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(pView1.getWindowToken(), 0);
                }
                if (callBack != null) {
                    callBack.addGoodsCallBack(false, mGoods, false);
                }
                dismissDialogFragment();
                break;
        }
    }

    /**
     * The drop-down takes the width of the price field and is anchored below the arrow icon.
     */
    public final void showPop(int popType, TextView priceView, ImageView arrowView) {
        mPopType = popType;
        mPopWindow.setWidth(priceView.getWidth());
        mPopWindow.showAsDropDown(arrowView);
    }

    public final void initGoodsPrice() {
        // Builds the unit rows only after the price request has set hasGetPrices. The call from
        // initData usually comes before that and does nothing, so the rows and mLlContent appear
        // on the call from onNext. On failure the call from onFail builds them from the existing data.
        if (!hasInitPrice && hasGetPrices && mGoods != null) {
            ArrayList<UnitBean> unit = mGoods.unit;
            boolean hasTop = false;
            boolean hasMiddle = false;
            boolean hasBottom = false;
            if (unit != null && unit.size() > 0) {
                for (UnitBean bean : unit) {
                    // unit_type 1 fills the bottom row, 2 the middle and 3 the top. Other types
                    // are ignored, and if two units share a type, the later one overwrites that
                    // row.
                    switch (bean.unit_type) {
                        case 1:
                            hasBottom = true;
                            initUnitView(bean, mTvBottomUnit, mEtBottomPrice, mIvBottom);
                            break;
                        case 2:
                            hasMiddle = true;
                            initUnitView(bean, mTvMiddleUnit, mEtMiddlePrice, mIvMiddle);
                            break;
                        case 3:
                            hasTop = true;
                            initUnitView(bean, mTvTopUnit, mEtTopPrice, mIvTop);
                            break;
                    }
                }
            }
            // Rows without a matching unit are hidden. With a null or empty unit list all three
            // rows are hidden, but the container is still shown.
            mFristView.setVisibility(hasTop ? View.VISIBLE : View.GONE);
            mMiddleView.setVisibility(hasMiddle ? View.VISIBLE : View.GONE);
            mBottomView.setVisibility(hasBottom ? View.VISIBLE : View.GONE);
            mLlContent.setVisibility(View.VISIBLE);
        }
    }

    public final void initUnitView(UnitBean bean, TextView tvUnit, EditText etPrice, ImageView ivPrice) {
        tvUnit.setText(bean.unit_name);
        // The starting price is set before the filters are attached, so the filters do not apply
        // to it.
        etPrice.setText(bean.price);
        etPrice.setFilters(numFilters);
        String schemePrice = bean.scheme_price;
        String beforePrice = bean.before_price;
        String channelPrice = bean.channel_price;
        String sell_price = bean.sell_price;

        if (isEditPrice) {
            BigDecimal maxLimit, minLimit;
            // Without a scheme price the limits come from the max and min sell prices. With a
            // scheme price the scheme max and min are used instead.
            if (TextUtils.isEmpty(schemePrice)) {
                maxLimit = BigDecimalUtil.stringToBig(bean.max_sell_price);
                minLimit = BigDecimalUtil.stringToBig(bean.min_sell_price);
            } else {
                maxLimit = BigDecimalUtil.stringToBig(bean.scheme_max_price);
                minLimit = BigDecimalUtil.stringToBig(bean.scheme_min_price);
            }
            etPrice.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    String priceText = etPrice.getText().toString();
                    // A limit of zero or less counts as no bound. With max 10 and min 0, typing 12
                    // restores the previous price, and typing 8 is stored in bean.price.
                    if (BigDecimalUtil.isNumeric(priceText)) {
                        BigDecimal price = new BigDecimal(priceText);
                        // Out of the allowed price range: restore the previous price
                        if ((maxLimit.compareTo(BigDecimal.ZERO) > 0 && price.compareTo(maxLimit) > 0) ||
                                (minLimit.compareTo(BigDecimal.ZERO) > 0 && price.compareTo(minLimit) < 0)) {
                            etPrice.setText(bean.price);
                        } else {
                            bean.price = priceText;
                        }
                    } else {
                        // Non-numeric text, including an empty field, only shows a toast. The
                        // field keeps the text and bean.price stays unchanged.
                        ToastUtils.showToast("请输入价格");
                    }
                }
            });
            etPrice.setEnabled(true);
            // The drop-down arrow is shown only when there is no scheme price and a previous or
            // channel price exists.
            if (TextUtils.isEmpty(schemePrice)) {
                boolean isHasTips = false;
                ArrayList<String> tips = new ArrayList<>();
                if (!TextUtils.isEmpty(beforePrice)) {
                    isHasTips = true;
                    tips.add("前次价：" + beforePrice);
                }
                if (!TextUtils.isEmpty(channelPrice)) {
                    isHasTips = true;
                    tips.add("渠道价：" + channelPrice);
                }

                if (isHasTips) {
                    tips.add("销售价:" + sell_price);
                    ivPrice.setVisibility(View.VISIBLE);
                } else {
                    ivPrice.setVisibility(View.GONE);
                }
            } else {
                ivPrice.setVisibility(View.GONE);
            }
        } else {
            // In read-only mode no focus listener is attached, so bean.price can only come from
            // the server merge.
            etPrice.setEnabled(false);
            ivPrice.setVisibility(View.GONE);
        }
    }

    public void getGoodsInfo() {
        // The response is delivered through this subscriber, and bindToLifecycle ties the request
        // to the dialog's lifecycle.
        NetWork.getGoodsStockAndPricesNoStock(mGoods.id, mShopId, 0, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onFail(NetError error) {
                // On failure the flag is still set, so the rows are built from the prices already
                // on mGoods.
                hasGetPrices = true;
                initGoodsPrice();
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                hasGetPrices = true;
                // Only a code of 200 with a non-empty list counts, and only its first stock entry
                // is used.
                if (result.code == 200 && result.data != null && result.data.size() > 0) {
                    // initUnitId runs before the matching loop below, which pairs server units
                    // with local units by comparing unit_id to bean.id.
                    GoodUnitUtil.initUnitId(result.data.get(0), mGoods);
                    List<GoodsStock.UnitBean> unit = result.data.get(0).unit;
                    if (unit != null && unit.size() > 0) {
                        for (GoodsStock.UnitBean unitBean : unit) {
                            for (UnitBean bean : mGoods.unit) {
                                // Local units with no matching server unit keep their old values.
                                // The server's last_price becomes before_price.
                                if (unitBean.unit_id.equals(bean.id)) {
                                    bean.sell_price = unitBean.sell_price;
                                    bean.scheme_price = unitBean.scheme_price;
                                    bean.channel_price = unitBean.channel_price;
                                    bean.before_price = unitBean.last_price;
                                    bean.scheme_max_price = unitBean.scheme_max_price;
                                    bean.scheme_min_price = unitBean.scheme_min_price;
                                    bean.return_price = unitBean.return_price;
                                    // An existing price is kept, and a server-derived price is
                                    // filled in only when the bean has none.
                                    if (TextUtils.isEmpty(bean.price)) {
                                        bean.price = GoodUnitUtil.getPrice(unitBean);
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs whatever the result code, because hasGetPrices is already set.
                initGoodsPrice();
            }
        }, bindToLifecycle());
    }

}
