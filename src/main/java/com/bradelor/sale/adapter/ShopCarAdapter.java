/*
 * Binds a cart list of CarGoods rows in three view types: a title row (0), a goods row with
 * quantity, price and remark editors for each unit (1), and an editable money row (2). Text
 * watchers, plus and minus buttons and the two popups write changes back into the UnitBean and
 * CarGoods objects. Each change either recomputes the row total through edit(type, goods, tv) or
 * goes straight to the abstract edit(type, goods) that a subclass supplies; choseProduct and
 * delete are also subclass hooks. The popups are created once and shared by all rows, so the
 * fields mEtRemark, mUnit, mGoodsBean and mTvMoney record which row a popup click must update, and
 * they have to be set before the popup is shown. Each watcher is kept in its view's tag so that a
 * recycled view can drop the previous item's watcher before new values are written into it.
 */
package com.bradelor.sale.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.sale.SaleUtils;
import com.bradelor.sale.SoftNumListener;
import com.bradelor.sale.bean.CarGoods;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public abstract class ShopCarAdapter extends BaseMultiItemQuickAdapter<CarGoods, BaseViewHolder> {
    /**
     * Must be a FragmentActivity at runtime, because showDeleteDialog casts it to get the fragment
     * manager.
     */
    public Activity activity;
    public InputFilter[] numFilters;
    /**
     * Target EditText for whichever popup is open. The price popup also stores the price field
     * here, so it is not always a remark field.
     */
    public EditText mEtRemark;
    public TextView mTvMoney;
    public UnitBean mUnit;
    public CarGoods mGoodsBean;
    /**
     * Read from the "edit_price" preference in the constructor (default 1 means editable). It is
     * one of the conditions convert checks before it unlocks a price field.
     */
    public boolean isEditPrice = true;
    public boolean isEditOrder = false;
    public List<GoodsRemark> saleRemarks;
    public List<GoodsRemark> giftRemarks;
    public List<GoodsRemark> returnRemarks;
    public List<GoodsRemark> clRemark;
    /**
     * Set to true the first time a money row (type 2) is bound and never reset here. The
     * goods-delete path reads it to decide whether to keep a header row for billtype 51.
     */
    public boolean hasCash = false;
    /**
     * True when the "flag_change_price" preference is 1. It makes changePrice copy a price edit
     * into the item's other units.
     */
    public boolean isAutoPrice = false;
    public int mOrderType;
    /**
     * Label texts for the stock line, picked once in the constructor from the order type: stockS1
     * when there is no stock text, and stockS2 as the prefix before the stock number.
     */
    public String stockS1, stockS2;
    public SoftNumListener softNumListener;
    public SpinerPopWindow<GoodsRemark> popWindow;
    public SpinerPopWindow<String> pricePop;

    /**
     * Order types 0 and 10 use the vehicle-stock labels. The same two values make convert read the
     * "flag_hide_carnum" key instead of "flag_hide_depotnum".
     */
    public ShopCarAdapter(Activity activity, ArrayList<CarGoods> data, int orderType) {
        super(data);
        this.activity = activity;
        this.mOrderType = orderType;
        if (orderType == 0 || orderType == 10) {
            stockS1 = "暂无车存";
            stockS2 = "车存:";
        } else {
            stockS1 = "暂无库存";
            stockS2 = "库存:";
        }
        // A single filter array is shared by every quantity and price field this adapter binds.
        if (null == numFilters) numFilters = new InputFilter[]{new NumInputFilter(4)};
        isAutoPrice = SharedPref.getInstance(activity).getInt("flag_change_price", 0) == 1;
        // The view types used by convert map to these layouts: 0 is the title, 1 is a goods row
        // and 2 is a money row.
        addItemType(0, R.layout.item_shopcart_goods);
        addItemType(1, R.layout.item_shopcart_deposit);
        addItemType(2, R.layout.item_shopcart_money);
        isEditPrice = SharedPref.getInstance(activity).getInt("edit_price", 1) == 1;
        // Clicking a remark copies its mark_content into both the EditText and the UnitBean, then
        // reports the change to the subclass with type 1. Every remark path passes type 1, while
        // quantity, price and money paths pass 0.
        popWindow = new SpinerPopWindow<>(activity, null, (parent, view, position, id) -> {
            List<GoodsRemark> list = popWindow.getList();
            mEtRemark.setText(list.get(position).mark_content);
            mUnit.remark = list.get(position).mark_content;
            edit(1, mGoodsBean);
            popWindow.dismiss();
        });
        // Both popups get the screen height in pixels as their height limit.
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        popWindow.setHeight(h, 0);
        // Price entries are built in initView as "label：value" with a full-width colon, so
        // split[1] is the number; for example "前次价：8" gives "8". The price field's watcher ignores
        // text set while the field is unfocused, so mUnit.price is assigned explicitly and the
        // total is recomputed through the three-argument edit.
        pricePop = new SpinerPopWindow<>(activity, null, (parent, view, position, id) -> {
            //条目格式为“名称：价格”
            String[] split = pricePop.getList().get(position).split("：");
            mEtRemark.setText(split[1]);
            mUnit.price = mEtRemark.getText().toString();
            edit(0, mGoodsBean, mTvMoney);
            pricePop.dismiss();
        });
        pricePop.setHeight(h, 0);
    }

    //数字键盘切换监听
    public ShopCarAdapter setSoftNumListener(SoftNumListener softNumListener) {
        this.softNumListener = softNumListener;
        return this;
    }

    public void setRemarks(ArrayList<GoodsRemark> saleRemarks, ArrayList<GoodsRemark> giftRemarks, ArrayList<GoodsRemark> returnRemarks, ArrayList<GoodsRemark> clRemark) {
        this.saleRemarks = saleRemarks;
        this.giftRemarks = giftRemarks;
        this.returnRemarks = returnRemarks;
        this.clRemark = clRemark;
    }

    /**
     * When true, rows with billtype 5 or 3 get both quantity and price locked in convert, whatever
     * the other rules allow.
     */
    public void setEditOrder(boolean editOrder) {
        isEditOrder = editOrder;
    }

    @Override
    public void convert(BaseViewHolder helper, CarGoods item) {
        XLog.e("MSG", "设置数据");
        switch (helper.getItemViewType()) {
            case 0:
                // Title rows show only the goods name.
                helper.setText(R.id.tv_car_title, item.goods_name);
                break;
            case 1:
                helper.setText(R.id.tv_production_date, item.goods_production_date).
                        setText(R.id.tv_gift_total, item.goods_money).
                        setGone(R.id.tv_ll, item.must_choose_date != 1).setText(R.id.tv_conversion, item.goods_convert);

                // For billtypes 11 and 42, and for returns (2) with give_type 2, the total is
                // shown as "0". edit() also skips refreshing the total text when billtype is 11 or
                // 42 or give_type is 2, so the "0" set here stays on screen after edits.
                int billtype = item.billtype;
                int give_type = item.give_type;
                if ((billtype == 2 && give_type == 2) || billtype == 11 || billtype == 42) {
                    helper.setText(R.id.tv_gift_total, "0");
                }
                TextView textView = helper.getView(R.id.tv_depot_num);
                String vis;
                // The visibility flag is stored as a string preference, and only "1" (the default)
                // shows the stock line. The text turns red when isNoStock is set and orange
                // otherwise; the quantity watchers repaint it with the same colours after each
                // change.
                if (mOrderType == 0 || mOrderType == 10)
                    vis = SharedPref.getInstance(getContext()).getString("flag_hide_carnum", "1");
                else
                    vis = SharedPref.getInstance(getContext()).getString("flag_hide_depotnum", "1");
                if (vis.equals("1")) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(TextUtils.isEmpty(item.stock_num_text) ? stockS1 : stockS2 + item.stock_num_text);
                    int color = item.isNoStock ? Color.parseColor("#FF3841") : Color.parseColor("#FF9C05");
                    textView.setTextColor(color);
                } else
                    textView.setVisibility(View.GONE);

                TextView tvName = helper.getView(R.id.tv_product_name);
                TextView tvMoney = helper.getView(R.id.tv_gift_total);
                TextView tvDate = helper.getView(R.id.tv_production_date);
                // The list number comes from item.sortNum, not from the adapter position.
                helper.setText(R.id.tv_num, item.sortNum + "、");
                tvDate.setText(item.goods_production_date);
                // Without a child attribute the plain name view carries the name and the child
                // views are hidden. With one, the child date text shows name plus attribute, and
                // its icon calls choseProduct with index 2. The main date icon and date text pass
                // 1 and 0.
                if (TextUtils.isEmpty(item.goods_child_attr)) {
                    helper.setGone(R.id.iv_product_date, true).setGone(R.id.tv_product_child_name, true).
                            setVisible(R.id.tv_product_name, true);
                    setName(item, billtype, give_type, tvName, false);
                } else {
                    helper.setGone(R.id.iv_product_date, false).setGone(R.id.tv_product_child_name, false).
                            setGone(R.id.tv_product_name, true).setText(R.id.tv_child_production_date, item.goods_name + item.goods_child_attr);
                    TextView tvChildName = helper.getView(R.id.tv_product_child_name);
                    TextView tvChildDate = helper.getView(R.id.tv_child_production_date);
                    helper.getView(R.id.iv_product_date).setOnClickListener(v -> choseProduct(item, tvChildDate, 2, v));
                    setName(item, billtype, give_type, tvChildName, true);
                }
                ImageView ivProduct = helper.getView(R.id.iv_name_date);
                ivProduct.setOnClickListener(v -> choseProduct(item, tvDate, 1, v));
                tvDate.setOnClickListener(v -> choseProduct(item, tvDate, 0, v));

                boolean hasPrice; //数量是否可修改
                boolean totalPrice; //价格是否可修改
                // Editing rules: billtype 4 locks both fields; 3 and 12 allow quantity only; 13
                // allows both. Any other billtype gets an editable price only when isEditPrice is
                // on and the change flag equals 2. That flag is return_price_change (with
                // give_type at most 1) for billtype 2 and sell_price_change otherwise. For
                // billtype 5, price_status must also be 1. For example, billtype 1 with
                // sell_price_change 2 unlocks both fields, while sell_price_change 1 unlocks
                // quantity only.
                if (billtype == 4) {
                    hasPrice = false;
                    totalPrice = false;
                } else if (billtype == 3 || billtype == 12) {
                    //不可改价格
                    hasPrice = true;
                    totalPrice = false;
                } else {
                    if (billtype == 13) {
                        //可改数量和价格
                        hasPrice = true;
                        totalPrice = true;
                    } else {
                        if (isEditPrice && (billtype == 2 ? (give_type <= 1 && item.return_price_change == 2) : (item.sell_price_change == 2)) && (billtype != 5 || item.price_status == 1)) {
                            hasPrice = true;
                            totalPrice = true;
                        } else {
                            hasPrice = true;
                            totalPrice = false;
                        }
                    }
                }
                if (isEditOrder && (billtype == 5 || billtype == 3)) {
                    hasPrice = false;
                    totalPrice = false;
                }
                XLog.d("ShopCarAdapter ==" + totalPrice + "，isEditPrice= " + isEditPrice);
                // The quantity step buttons are hidden when quantity is locked, and the
                // price-history icons are shown only when price is editable. initView may later
                // re-enable a price field for scheme prices, and it also sets the history icons'
                // visibility again.
                helper.setEnabled(R.id.et_goods_num, hasPrice).
                        setEnabled(R.id.et_goods_price, totalPrice).
                        setGone(R.id.iv_goods_num_add, !hasPrice).
                        setGone(R.id.iv_goods_num_remove, !hasPrice).
                        setGone(R.id.iv_goods_num_edit, !hasPrice).
                        setEnabled(R.id.et_smlgoods_num, hasPrice).
                        setEnabled(R.id.et_smlgoods_price, totalPrice).
                        setVisible(R.id.iv_goods_price_add, totalPrice).
                        setVisible(R.id.iv_smlgoods_price_add, totalPrice).
                        setVisible(R.id.iv_biggoods_price_add, totalPrice).
                        setEnabled(R.id.et_biggoods_num, hasPrice).
                        setEnabled(R.id.et_biggoods_price, totalPrice);

                //删除
                helper.getView(R.id.iv_delete).setOnClickListener(v -> showDeleteDialog(item, helper));

                List<UnitBean> unit = item.unit;
                boolean is_activity = item.is_activity;

                boolean mainVisible = false, smlVisible = false, bigVisible = false;
                // Each unit_type has its own block of views: 1 is the main unit, 2 the small unit
                // and 3 the big unit. A unit is skipped only on billtype 4 rows that are not an
                // activity and whose give_num is zero. Any section with no unit bound to it is
                // hidden after the loop.
                for (UnitBean unitBean : unit) {
                    switch (unitBean.unit_type) {
                        case 1:
                            if (!(billtype == 4 && !is_activity && BigDecimalUtil.isZero(unitBean.give_num))) {
                                mainVisible = true;
                                EditText etNum = helper.getView(R.id.et_goods_num);
                                EditText etPrice = helper.getView(R.id.et_goods_price);
                                EditText etRemark = helper.getView(R.id.et_goods_remark);
                                ImageView ivHistoryPrice = helper.getView(R.id.iv_goods_price_add);
                                ImageView ivRemark = helper.getView(R.id.iv_goods_remark_add);
                                TextView tvMainUnit = helper.getView(R.id.tv_main_unit);
                                TextView tvAdd = helper.getView(R.id.tv_goods_add);
                                TextView tvSub = helper.getView(R.id.tv_goods_sub);
                                initView(helper, item, unitBean, etNum, etPrice, tvMainUnit, etRemark, tvMoney, ivHistoryPrice, textView, ivRemark, tvAdd, tvSub);
                            }
                            break;

                        case 2:
                            if (!(billtype == 4 && !is_activity && BigDecimalUtil.isZero(unitBean.give_num))) {
                                smlVisible = true;
                                EditText etSmlNum = helper.getView(R.id.et_smlgoods_num);
                                EditText etSmlPrice = helper.getView(R.id.et_smlgoods_price);
                                EditText etSmlRemark = helper.getView(R.id.et_smlgoods_remark);
                                ImageView ivSmlHis = helper.getView(R.id.iv_smlgoods_price_add);
                                ImageView ivSmlRemark = helper.getView(R.id.iv_smlgoods_remark_add);
                                TextView tvSmlUnit = helper.getView(R.id.tv_smlgoods_num_unit);
                                TextView tvSmlAdd = helper.getView(R.id.tv_smlgoods_add);
                                TextView tvSmlSub = helper.getView(R.id.tv_smlgoods_sub);
                                initView(helper, item, unitBean, etSmlNum, etSmlPrice, tvSmlUnit, etSmlRemark, tvMoney, ivSmlHis, textView, ivSmlRemark, tvSmlAdd, tvSmlSub);
                            }
                            break;

                        case 3:
                            if (!(billtype == 4 && !is_activity && BigDecimalUtil.isZero(unitBean.give_num))) {
                                bigVisible = true;
                                EditText etBigNum = helper.getView(R.id.et_biggoods_num);
                                EditText etBigPrice = helper.getView(R.id.et_biggoods_price);
                                EditText etBigRemark = helper.getView(R.id.et_biggoods_remark);
                                ImageView ivBigHis = helper.getView(R.id.iv_biggoods_price_add);
                                ImageView ivBigRemark = helper.getView(R.id.iv_biggoods_remark_add);
                                TextView tvBigUnit = helper.getView(R.id.tv_biggoods_num_unit);
                                TextView tvBigAdd = helper.getView(R.id.tv_biggoods_add);
                                TextView tvBigSub = helper.getView(R.id.tv_biggoods_sub);
                                initView(helper, item, unitBean, etBigNum, etBigPrice, tvBigUnit, etBigRemark, tvMoney, ivBigHis, textView, ivBigRemark, tvBigAdd, tvBigSub);
                            }
                            break;
                    }
                }
                helper.setGone(R.id.ll_big_goods, !bigVisible).
                        setGone(R.id.ll_sml_goods, !smlVisible).
                        setGone(R.id.ll_main_goods, !mainVisible);
                break;
            case 2:
                // The top divider shows when this row is at position 0 or 1, or when the row
                // before it is a title row (type 0); it is hidden otherwise.
                hasCash = true;
                int layoutPosition = helper.getLayoutPosition();
                if (layoutPosition > 1) {
                    CarGoods preGoods = getItem(layoutPosition - 1);
                    if (preGoods.getItemType() == 0)
                        helper.setVisible(R.id.top, true);
                    else
                        helper.setGone(R.id.top, true);
                } else
                    helper.setVisible(R.id.top, true);
                //修改商品金额
                EditText etRealEdit = helper.getView(R.id.et_real_money);
                // The old watcher must be removed before setText. If it were not, binding would
                // fire the previous item's watcher, overwriting its goods_money and its saved
                // preference with this item's value.
                Object moneyTag = etRealEdit.getTag();
                if (moneyTag instanceof AddGoodsTextWatcher) {
                    etRealEdit.removeTextChangedListener((AddGoodsTextWatcher) moneyTag);
                }
                etRealEdit.setText(item.goods_money);

                //指定经销商可输入负数和小数
                if (StringUtils.toInt(item.dealer_id) == 11198) {
                    etRealEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
                // Typed money is stored on the item and also saved under a key built from shopId,
                // order type and billId. For example, shop 5, order type 0 and bill 7 give
                // "dui_money_5_0_7". It then goes straight to the subclass edit, so the typed
                // amount is not recomputed from units.
                AddGoodsTextWatcher textWatcher = new AddGoodsTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        item.goods_money = s.toString();
                        SharedPref.getInstance(getContext()).putString("dui_money_" + item.shopId + "_" + mOrderType + "_" + item.billId, s.toString());
                        edit(0, item);
                    }
                };

                etRealEdit.addTextChangedListener(textWatcher);
                etRealEdit.setTag(textWatcher);
                break;
        }
    }

    /**
     * Builds the name text from the goods name and two spaces (left out for child rows, whose name
     * is shown elsewhere), then the specs. For billtypes 4, 2, 5 and 3 with give_type 2, 3 or 4,
     * it appends an icon drawn as an ImageSpan over one space character. give_type 3 uses the ssh
     * image and the other two use pm.
     */
    public final void setName(CarGoods item, int billtype, int give_type, TextView tvName, boolean hasChild) {
        tvName.setText("");
        if (!hasChild && !TextUtils.isEmpty(item.goods_name)) {
            tvName.append(item.goods_name);
            tvName.append("  ");
        }
        if (!TextUtils.isEmpty(item.specs)) tvName.append(item.specs);

        if (billtype == 4 || billtype == 2 || billtype == 5 || billtype == 3) {
            if (give_type == 2 || give_type == 3 || give_type == 4) {
                Drawable drawable;
                if (give_type == 3)
                    drawable = getContext().getResources().getDrawable(R.mipmap.ssh);
                else
                    drawable = getContext().getResources().getDrawable(R.mipmap.pm);

                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan iconSpan = new ImageSpan(drawable);
                SpannableString spanStr = new SpannableString(" ");
                spanStr.setSpan(iconSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvName.append(spanStr);
            }
        }
    }

    /**
     * Binds one unit's controls, and is called from convert once per visible unit. Soft input is
     * turned off on API 21 and above because the keyboard for these fields is shown through
     * softNumListener instead.
     */
    public final void initView(BaseViewHolder helper, CarGoods item, UnitBean unitBean, EditText etNum, EditText etPrice, TextView tvUnit, EditText etRemark, TextView tvMoney, ImageView ivHistoryPrice, TextView tvStockNum, ImageView ivRemark, TextView tvAdd, TextView tvSub) {
        if (Build.VERSION.SDK_INT >= 21){
            etNum.setShowSoftInputOnFocus(false);
            etPrice.setShowSoftInputOnFocus(false);
        }
        int billtype = item.billtype;
        // Watchers from an earlier bind are detached first. Otherwise the setText calls below
        // would run them against the previously bound UnitBean and recompute that item's money.
        Object tag1 = etNum.getTag();
        if (null != tag1 && tag1 instanceof AddGoodsTextWatcher) {
            etNum.removeTextChangedListener(((AddGoodsTextWatcher) tag1));
        }
        Object tag2 = etPrice.getTag();
        if (null != tag2 && tag2 instanceof AddGoodsTextWatcher) {
            etPrice.removeTextChangedListener(((AddGoodsTextWatcher) tag2));
        }
        // Values are set before the new watchers are attached, so filling the fields does not
        // count as a user edit.
        etNum.setText(unitBean.num);
        etPrice.setText(unitBean.price);
        etRemark.setText(unitBean.remark);
        tvUnit.setText(unitBean.unit_name);
        //限制小数位
        etNum.setFilters(numFilters);
        etPrice.setFilters(numFilters);
        // A quantity edit stores the text, checks stock for the whole item with
        // SaleUtils.checkStockNum, repaints the stock line red when the check fails and orange
        // when it passes, and then recomputes the row total.
        AddGoodsTextWatcher numWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                unitBean.num = etNum.getText().toString();
                if (!SaleUtils.checkStockNum(item, true)) {
                    tvStockNum.setTextColor(Color.parseColor("#FF3841"));
                } else {
                    tvStockNum.setTextColor(Color.parseColor("#FF9C05"));
                }
                edit(0, item, tvMoney);
            }
        };
        //数量变化监听
        etNum.addTextChangedListener(numWatcher);
        etNum.setTag(numWatcher);
        // Acts only while the field has focus. Text set from code (changePrice filling sibling
        // units, the price popup, the scheme-price reset) lands in unfocused fields, so it cannot
        // trigger a chain of watcher calls.
        AddGoodsTextWatcher priceWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (etPrice.hasFocus()) {
                    unitBean.price = etPrice.getText().toString();
                    changePrice(unitBean, helper, item);
                    edit(0, item, tvMoney);
                }
            }
        };

        //有方案价时允许改价
        if (!isEditPrice && !TextUtils.isEmpty(unitBean.scheme_price)) {
            if (billtype == 1)
                etPrice.setEnabled(true);
        }
        etPrice.addTextChangedListener(priceWatcher);
        etPrice.setTag(priceWatcher);
        // On blur, the price is checked against bounds. The scheme min and max are used for
        // billtype 1 with a scheme price; billtype 2 uses 0 and 0, which skips both checks; other
        // billtypes use min_sell_price and max_sell_price. An empty bound becomes "0", and a bound
        // of zero is not enforced. For example, with min 10, max 0 and price 8 the min check
        // fires; with max 11 and price 12 the range toast appears. Only the scheme case resets the
        // price to scheme_price; the other cases just show the toast.
        etPrice.setOnFocusChangeListener((v, hasFocus) -> {
            XLog.e("MSG", "价格焦点变化-" + hasFocus);
            if (!hasFocus) {
                //失去焦点回调
                etPrice.setSelected(false);
                String minPrice;
                String maxPrice;
                if (!TextUtils.isEmpty(unitBean.scheme_price) && billtype == 1) {
                    minPrice = unitBean.scheme_min_price;
                    maxPrice = unitBean.scheme_max_price;
                } else if (billtype == 2) {
                    minPrice = "0";
                    maxPrice = "0";
                } else {
                    minPrice = unitBean.min_sell_price;
                    maxPrice = unitBean.max_sell_price;
                }
                if (BigDecimalUtil.isNumeric(etPrice.getText().toString())) {
                    if (TextUtils.isEmpty(minPrice))
                        minPrice = "0";
                    if (TextUtils.isEmpty(maxPrice))
                        maxPrice = "0";
                    BigDecimal nowPrice = new BigDecimal(etPrice.getText().toString());
                    BigDecimal minB = new BigDecimal(minPrice);
                    BigDecimal maxB = new BigDecimal(maxPrice);
                    boolean min = minB.compareTo(BigDecimal.ZERO) > 0 && nowPrice.compareTo(minB) < 0;
                    boolean max = maxB.compareTo(BigDecimal.ZERO) > 0 && nowPrice.compareTo(maxB) > 0;
                    if (max || min) {
                        if (min)
                            ToastUtils.showToast("价格应该高于" + minPrice);
                        else
                            ToastUtils.showToast("价格应该在" + minPrice + "~" + maxPrice + "范围内");

                        if (!TextUtils.isEmpty(unitBean.scheme_price) && billtype == 1) {
                            unitBean.price = unitBean.scheme_price;
                            etPrice.setText(unitBean.price);
                            edit(0, item, tvMoney);
                        }
                    }
                } else {
                    ToastUtils.showToast("请输入价格");
                }

            } else {
                //设置选中背景
                v.setSelected(true);
                if (null != softNumListener) {
                    //设置键盘
                    softNumListener.showOrHide(helper.getLayoutPosition(), etPrice, 0);
                }
            }
        });

        //监听按下事件
        etNum.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (etNum.hasFocus()) {
                    if (null != softNumListener) {
                        //设置键盘
                        softNumListener.showOrHide(helper.getLayoutPosition(), etNum, 0);
                    }
                }
            }
            return false;
        });
        etNum.setOnFocusChangeListener((v, hasFocus) -> {
           if (!hasFocus) {
                //失去焦点回调
                v.setSelected(false);
            } else {
                //设置选中背景
                v.setSelected(true);
                if (null != softNumListener) {
                    //设置键盘
                    softNumListener.showOrHide(helper.getLayoutPosition(), etNum, 0);
                }
            }
        });
        etPrice.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (etPrice.hasFocus()) {
                    if (null != softNumListener) {
                        //设置键盘
                        softNumListener.showOrHide(helper.getLayoutPosition(), etPrice, 0);
                    }
                }
            }
            return false;
        });

        // Records which field, unit and item the remark popup will write to, then picks the list
        // by billtype: 11 and 12 use gift remarks, 2 uses return remarks, 51 uses clRemark and all
        // others use sale remarks. The popup is 200 px wider than the field.
        ivRemark.setOnClickListener(v -> {
            mEtRemark = etRemark;
            mUnit = unitBean;
            mGoodsBean = item;
            switch (item.billtype) {
                default:
                    popWindow.setList(saleRemarks);
                    break;
                case 11:
                case 12:
                    popWindow.setList(giftRemarks);
                    break;
                case 2:
                    popWindow.setList(returnRemarks);
                    break;
                case 51:
                    popWindow.setList(clRemark);
                    break;
            }
            popWindow.setWidth(etRemark.getWidth() + 200);
            popWindow.show(etRemark);
        });
        //单据类型3、5不显示备注选择
        if (item.billtype == 5 || item.billtype == 3)
            ivRemark.setVisibility(View.GONE);
        else
            ivRemark.setVisibility(View.VISIBLE);

        //修改商品价格
        if (etPrice.isEnabled()) {
            // The price list is built on each bind from the current unit and kept in the icon's
            // tag; anything left from an earlier bind of this view is cleared first.
            ivHistoryPrice.setTag(null);
            ivHistoryPrice.setOnClickListener(null);
            ArrayList<String> priceList = (ArrayList<String>) ivHistoryPrice.getTag();
            if (null == priceList) {
                //有方案价时不提供价格选择
                if (TextUtils.isEmpty(unitBean.scheme_price)) {
                    if (TextUtils.isEmpty(unitBean.before_price) && TextUtils.isEmpty(unitBean.channel_price)) {
                        ivHistoryPrice.setVisibility(View.INVISIBLE);
                    } else {
                        ivHistoryPrice.setVisibility(View.VISIBLE);
                        ArrayList<String> list = new ArrayList<>();
                        if (!TextUtils.isEmpty(unitBean.before_price)) list.add("前次价：" + unitBean.before_price);
                        if (!TextUtils.isEmpty(unitBean.channel_price))
                            list.add("渠道价：" + unitBean.channel_price);
                        list.add("销售价：" + unitBean.sell_price);
                        if (billtype == 2)
                            list.add("退货价：" + unitBean.return_price);
                        ivHistoryPrice.setTag(list);
                        // Sets the shared target fields to this row's price field, unit, item and
                        // total view, so the price popup's click handler updates this row.
                        ivHistoryPrice.setOnClickListener(v -> {
                            mTvMoney = tvMoney;
                            mEtRemark = etPrice;
                            mUnit = unitBean;
                            mGoodsBean = item;
                            pricePop.setList(list);
                            pricePop.setWidth(etPrice.getWidth() + 200);
                            pricePop.show(etPrice);
                        });
                    }
                }
            } else {
                ivHistoryPrice.setOnClickListener(v -> {
                    mTvMoney = tvMoney;
                    mEtRemark = etPrice;
                    mUnit = unitBean;
                    mGoodsBean = item;
                    pricePop.setList(priceList);
                    pricePop.setWidth(etPrice.getWidth() + 200);
                    pricePop.show(etPrice);
                });
            }
        }

        //加减逻辑,最小步长1，且不可输入负数
        tvAdd.setOnClickListener(v -> {
            BigDecimal add = BigDecimalUtil.add(unitBean.num, "1");
            unitBean.num = BigDecimalUtil.toString(add, 4);
            etNum.setText(unitBean.num);

            if (!SaleUtils.checkStockNum(item, true)) {
                tvStockNum.setTextColor(Color.parseColor("#FF3841"));
            } else {
                tvStockNum.setTextColor(Color.parseColor("#FF9C05"));
            }
            edit(0, item, tvMoney);
        });
        tvSub.setOnClickListener(v -> {
            // Steps down only while the quantity is at least 1, so the value never goes below zero
            // through this button. For example, "1.5" becomes "0.5", and "0.5" stays unchanged.
            if (BigDecimalUtil.compare(BigDecimal.ONE, unitBean.num) <= 0) {
                BigDecimal sub = BigDecimalUtil.sub(unitBean.num, "1");
                unitBean.num = BigDecimalUtil.toString(sub, 4);
                etNum.setText(unitBean.num);

                if (!SaleUtils.checkStockNum(item, true)) {
                    tvStockNum.setTextColor(Color.parseColor("#FF3841"));
                } else {
                    tvStockNum.setTextColor(Color.parseColor("#FF9C05"));
                }

                edit(0, item, tvMoney);
            }
        });
        // A remark is saved when its field loses focus, and is reported with type 1 without
        // recomputing the money.
        etRemark.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                //失去焦点时保存备注
                unitBean.remark = etRemark.getText().toString();
                edit(1, item);
            }
        });
    }

    /**
     * With auto-pricing on and more than one unit, a price edit is copied to the other units
     * through goods_cv. Editing the main unit sets each other unit to main price × its goods_cv.
     * Editing a small or big unit first derives the main price as edited price ÷ edited goods_cv,
     * then sets the remaining unit from that main price. For example, big price 24 with goods_cv
     * 12 gives main 2, and a small goods_cv of 6 then gives a small price of 12. If there is no
     * main unit, the derived price stays zero. Values are written with four decimals.
     */
    public final void changePrice(UnitBean edit, BaseViewHolder helper, CarGoods mCarGoods) {
        if (isAutoPrice) {
            List<UnitBean> list = mCarGoods.unit;
            if (list.size() == 1) return;
            BigDecimal totalPrice;
            BigDecimal bigPrice;
            switch (edit.unit_type) {
                case 1:
                    for (UnitBean unitBean : list) {
                        // When the main unit is edited, unit_type 2 goes to the small field and
                        // any other non-main unit goes to the big field.
                        if (unitBean.unit_type != edit.unit_type) {
                            bigPrice = BigDecimalUtil.mul(edit.price, unitBean.goods_cv);
                            unitBean.price = BigDecimalUtil.toString(bigPrice, 4);
                            if (unitBean.unit_type == 2)
                                helper.setText(R.id.et_smlgoods_price, unitBean.price);
                            else
                                helper.setText(R.id.et_biggoods_price, unitBean.price);
                        }
                    }
                    break;
                case 2:
                    totalPrice = BigDecimal.ZERO;
                    for (UnitBean unitBean : list) {
                        if (unitBean.unit_type == 1) {
                            totalPrice = BigDecimalUtil.div(edit.price, edit.goods_cv, 4);
                            unitBean.price = BigDecimalUtil.toString(totalPrice, 4);
                            helper.setText(R.id.et_goods_price, unitBean.price);
                            break;
                        }
                    }
                    for (UnitBean unitBean : list) {
                        if (unitBean.unit_type == 3) {
                            bigPrice = BigDecimalUtil.mul(totalPrice, unitBean.goods_cv);
                            unitBean.price = BigDecimalUtil.toString(bigPrice, 4);
                            helper.setText(R.id.et_biggoods_price, unitBean.price);
                            break;
                        }
                    }
                    break;
                case 3:
                    totalPrice = BigDecimal.ZERO;
                    for (UnitBean unitBean : list) {
                        if (unitBean.unit_type == 1) {
                            totalPrice = BigDecimalUtil.div(edit.price, edit.goods_cv, 4);
                            unitBean.price = BigDecimalUtil.toString(totalPrice, 4);
                            helper.setText(R.id.et_goods_price, unitBean.price);
                            break;
                        }
                    }
                    for (UnitBean unitBean : list) {
                        if (unitBean.unit_type == 2) {
                            bigPrice = BigDecimalUtil.mul(totalPrice, unitBean.goods_cv);
                            unitBean.price = BigDecimalUtil.toString(bigPrice, 4);
                            helper.setText(R.id.et_smlgoods_price, unitBean.price);
                            break;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Sums num × price over units whose num is not zero, stores the sum as goods_money through
     * toString2, then calls the subclass edit. For example, 3 × 2.5 plus 1 × 30 gives 37.5.
     * goods_money is always updated, but the on-screen total is not refreshed for billtypes 11 and
     * 42 or for give_type 2.
     */
    public void edit(int type, CarGoods carGoods, TextView tvMor) {
        List<UnitBean> unit = carGoods.unit;
        BigDecimal total = new BigDecimal("0");
        for (UnitBean unitBean : unit) {
            if (!BigDecimalUtil.isZero(unitBean.num)) {
                total = BigDecimalUtil.add(total, BigDecimalUtil.mul(unitBean.num, unitBean.price));
            }
        }
        carGoods.goods_money = BigDecimalUtil.toString2(total);
        int billtype = carGoods.billtype;
        //单据类型11、42及give_type为2时不刷新金额显示
        if (billtype != 11 && billtype != 42 && carGoods.give_type != 2) {
            tvMor.setText(carGoods.goods_money);
        }
        edit(type, carGoods);
    }

    /**
     * Receives every committed change. Within this class, type 0 comes from quantity, price and
     * money edits and type 1 from remark edits.
     */
    public abstract void edit(int type, CarGoods carGoods);

    /**
     * index tells which control fired: 0 for the date text, 1 for the date icon, 2 for the
     * child-attribute icon. tv is the text view that shows the result.
     */
    public abstract void choseProduct(CarGoods item, TextView tv, int index, View v);

    /**
     * Called after the adapter has already removed the row or rows.
     */
    public abstract void delete(CarGoods item);

    /**
     * Confirming a gift (billtype 4) walks the list from the end so that removeAt leaves the lower
     * indices unchanged. It removes every billtype 4 row with the same non-empty gift_id, counting
     * all billtype 4 rows in count and the removed ones in count2. index starts at 0 and ends at
     * the lowest billtype 4 row with no gift_id. When exactly one billtype 4 row would remain, the
     * row at index is removed as well. For example, with a row at 3 that has no gift_id and two
     * rows at 4 and 5 sharing gift A, rows 5, 4 and then 3 are removed.
     */
    public final void showDeleteDialog(CarGoods item, BaseViewHolder helper) {
        CustomDialogFragment dialog = CustomDialogFragment.create(((FragmentActivity) activity).getSupportFragmentManager());
        dialog.setContent("确定要删除‘" + item.goods_name + "'吗?").
                setOkContent("确定").
                setOkColor(Color.parseColor("#1A70FB")).
                setCancelContent("再想想").
                setCancelColor(Color.parseColor("#333333")).
                setOkListener(v -> {
                    if (item.billtype == 4) {
                        //赠品
                        XLog.e("MSG", "删除搭赠");
                        List<CarGoods> data = getData();
                        int count = 0;
                        int count2 = 0;
                        int index = 0;
                        for (int i = data.size() - 1; i > -1; i--) {
                            CarGoods carGoods = data.get(i);
                            if (carGoods.billtype == 4) {
                                count++;
                                //删除gift_id相同的赠品
                                if (!TextUtils.isEmpty(item.gift_id) && !TextUtils.isEmpty(carGoods.gift_id) &&
                                        item.gift_id.equals(carGoods.gift_id)) {
                                    count2++;
                                    removeAt(i);
                                } else {
                                    if (TextUtils.isEmpty(carGoods.gift_id))
                                        index = i;
                                }
                            }
                        }
                        if (count - count2 == 1) {
                            removeAt(index);
                        } else
                            ListUtils.notifyDataSetChanged(getRecyclerView(), this);

                    } else {
                        //商品
                        int preP = helper.getAdapterPosition() - 1;
                        int nextP = helper.getAdapterPosition() + 1;
                        if (preP > -1) {
                            //先拿前的
                            CarGoods preBean = getItem(preP);
                            //前一项无id，且本项是最后一项或下一项单据类型不同
                            if (TextUtils.isEmpty(preBean.id) && ((nextP < getData().size() && item.billtype != getItem(nextP).billtype) || nextP == getData().size())) {
                                if (!(item.billtype == 51 && hasCash))
                                    removeAt(preP);
                            }
                        }
                        remove(item);
                    }
                    delete(item);

                    dialog.dismiss();
                }).
                setCancelListener(v -> dialog.dismiss()).
                show();


    }
}
