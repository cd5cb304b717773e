/*
 * Renders a tie-in gift's goods as one list mixing an amount-total row (type 1, goods with an
 * empty id) and gift goods rows (type 2), shown as a plain list or with a thumbnail depending on
 * layoutType. currentBean must be set before rows bind, because both row types read its
 * is_change_goods and is_change_gift flags. Each gift row fills its big, middle and small unit
 * lines through the per-unit initView. Its text watchers write typed quantities and prices back
 * into the UnitBean and then call the subclass's edit hook. The total row's add button calls
 * addGoods(1).
 */
package com.bradelor.sale.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsImage;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.sale.BigImageDialog;
import com.bradelor.sale.bean.TieInGiftBean;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Subclasses supply edit, called after any quantity or price change, and addGoods, called from the
 * total row.
 */
public abstract class TieInGiftGoodsListAdapter extends BaseMultiItemQuickAdapter<Goods, BaseViewHolder> {
    /**
     * Source of the change permissions and the gift price limit; it is not null-checked in convert
     * or in the permission test in initView.
     */
    public TieInGiftBean currentBean;

    /**
     * Shared by every quantity and price field; the same array is reused for all rows.
     */
    public InputFilter[] numFilters;
    public boolean isEditPrice = true;

    public int layoutType; //1. 大图模式  0. 列表模式


    /**
     * Only type is stored. The number filter is built once here, and the price-edit switch is read
     * from shared preferences with a default of 1, which means editable.
     */
    public TieInGiftGoodsListAdapter(int type, int fee_scale) {
        layoutType = type;
        if (numFilters == null) {
            numFilters = new InputFilter[]{new NumInputFilter(4),};
        }
        isEditPrice = SharedPref.getInstance(ToastUtils.getApp()).getInt("edit_price", 1) == 1;
        // Item type 1 uses the amount-total layout and type 2 the gift goods layout;
        // getItemViewType picks between them.
        addItemType(1, R.layout.item_goods_amount);
        addItemType(2, R.layout.item_tie_in_gift_goods);
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
        ListUtils.notifyDataSetChanged(getRecyclerView(), this);
    }

    public void setCurrentBean(TieInGiftBean currentBean) {
        this.currentBean = currentBean;
    }

    @Override
    public int getItemViewType(int position) {
        int itemType = super.getItemViewType(position);
        // Values matching these four constants are returned unchanged; every other position is
        // treated as a data row.
        if (itemType == 268435729 || itemType == 268436002 || itemType == 268436275 || itemType == 268436821) {
            return itemType;
        }
        //id为空的是金额合计行(1)，否则为赠品商品(2)
        Goods goodsBean = getItem(position - getHeaderLayoutCount());
        return TextUtils.isEmpty(goodsBean.id) ? 1 : 2;
    }

    @Override
    public void convert(BaseViewHolder helper, Goods item) {
        // This local holds the row type (1 or 2) and shadows the field of the same name, which
        // holds the display mode (0 or 1) used by the switch below.
        int layoutType = helper.getItemViewType();
        //赠品商品
        if (layoutType == 2) {
            switch (this.layoutType) {
                case 0: //列表模式
                    initView(helper, item);
                    helper.setGone(R.id.image, true).setGone(R.id.iv_shadow, true);
                    break;
                case 1: //大图模式
                    initView(helper, item);
                    helper.setGone(R.id.image, false).setGone(R.id.iv_shadow, false);
                    ImageView imgGoods = helper.getView(R.id.img_goods);
                    boolean flag = false;
                    // Only the first image with is_default equal to 1 is loaded, with an
                    // image-resize query appended to its URL. If there is none, flag stays false
                    // and the placeholder is shown.
                    if (item.imgs != null) {
                        for (GoodsImage image : item.imgs) {
                            if (image.is_default == 1) {
                                GlideUtils.load(getContext(), image.img_url + "?x-oss-process=image/resize,m_fill,w_41,h_41",
                                        imgGoods, R.mipmap.pro_default);
                                flag = true;
                                break;
                            }
                        }
                    }
                    if (!flag) {
                        imgGoods.setImageResource(R.mipmap.pro_default);
                    }
                    //有图片时才可点击查看大图
                    if (item.imgs != null && item.imgs.size() > 0) {
                        // The click listener is replaced on every bind, so a recycled view always
                        // opens the images of the item now bound to it.
                        imgGoods.setClickable(true);
                        // Casts the current activity to XActivity to get its fragment manager, so
                        // this only works while an XActivity is in front.
                        imgGoods.setOnClickListener(v -> BigImageDialog.create(((XActivity) ActivityManager.getInstance().currentActivity()).getSupportFragmentManager())
                                .setImageList(item.imgs)
                                .show());
                    } else {
                        imgGoods.setClickable(false);
                    }
                    break;
            }
        } else if (layoutType == 1) {
            //金额合计
            helper.setText(R.id.tv_goods_amount, "金额合计：" + item.getSpecs());
            // When gifts may be changed, the limit shown is num times gift_price_total; for
            // example num 2 and gift_price_total 15.5 give a limit of 31.
            if (currentBean.is_change_gift == 1) {
                helper.setVisible(R.id.tv_date, true).setText(R.id.tv_date, "货值需 <= " + BigDecimalUtil.toString(
                        BigDecimalUtil.mul("" + currentBean.num, currentBean.gift_price_total)));
            } else {
                helper.setGone(R.id.tv_date, true);
            }
            //添加商品，在可追加的时候显示
            helper.setVisible(R.id.tv_add, currentBean.is_change_goods == 1);
            if (currentBean.is_change_goods == 1) {
                helper.getView(R.id.tv_add).setOnClickListener(view -> addGoods(1));
            }
        }
    }

    public abstract void addGoods(int type);

    /**
     * Fills the shared parts of a gift row and shows only the unit lines that are bound.
     */
    public final void initView(BaseViewHolder helper, Goods item) {
        helper.setText(R.id.tv_good_name, item.goods_name + " " + item.getSpecs())
                .setGone(butterknife.R.id.title, helper.getAdapterPosition() != 0);
        helper.setGone(R.id.tv_date, true);
        ArrayList<UnitBean> units = item.unit;
        boolean bigShow = false;
        boolean midShow = false;
        boolean smlShow = false;
        boolean is_activity = item.is_activity;
        if (units != null) {
            for (UnitBean unit : units) {
                switch (unit.unit_type) {
                    case 1: //小
                        // Outside an activity, a unit whose give_num is zero is skipped and its
                        // line stays hidden. In an activity every unit is shown.
                        if (!is_activity && BigDecimalUtil.isZero(unit.give_num)) {
                            continue;
                        }
                        smlShow = true;
                        initView(item, unit,
                                helper.getView(R.id.et_num_sml), helper.getView(R.id.et_unit_price_sml)
                                , helper.getView(R.id.tv_unit_sml));
                        break;
                    case 2: //中
                        if (!is_activity && BigDecimalUtil.isZero(unit.give_num)) {
                            continue;
                        }
                        midShow = true;
                        initView(item, unit,
                                helper.getView(R.id.et_num_mid), helper.getView(R.id.et_unit_price_mid)
                                , helper.getView(R.id.tv_unit_mid));
                        break;
                    case 3: //大
                        if (!is_activity && BigDecimalUtil.isZero(unit.give_num)) {
                            continue;
                        }
                        bigShow = true;
                        initView(item, unit,
                                helper.getView(R.id.et_num_big), helper.getView(R.id.et_unit_price_big)
                                , helper.getView(R.id.tv_unit_big));
                        break;
                }
            }
        }
        helper.setGone(R.id.line_scheme_big, !bigShow)
                .setGone(R.id.line_scheme_mid, !midShow)
                .setGone(R.id.line_scheme_sml, !smlShow);
        // When no unit line is shown, the big line is made INVISIBLE rather than GONE, so the row
        // keeps that line's height.
        if (!bigShow && !midShow && !smlShow) {
            helper.getView(R.id.line_scheme_big).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Binds one unit's quantity field, price field and unit label. Each field's current watcher is
     * kept in its tag, so a recycled view can drop the previous row's watcher before the new
     * values are set.
     */
    public final void initView(Goods goodsBean, UnitBean unit, EditText etSmlNum, EditText etSmlPrice, TextView tvUnit) {
        //移除前一个关联的监听器
        AddGoodsTextWatcher txWatcher = (AddGoodsTextWatcher) etSmlNum.getTag();
        if (txWatcher != null) {
            // Without this removal, the setText calls below would fire the old watcher and write
            // this row's text into the previous row's UnitBean.
            etSmlNum.removeTextChangedListener(txWatcher);
        }
        txWatcher = (AddGoodsTextWatcher) etSmlPrice.getTag();
        if (txWatcher != null) {
            etSmlPrice.removeTextChangedListener(txWatcher);
        }

        // Text is set before the new watchers are attached, so binding itself does not trigger
        // edit.
        etSmlNum.setText(unit.num);
        etSmlPrice.setText(unit.price);
        tvUnit.setText(unit.unit_name);
        
        etSmlNum.setFilters(numFilters);
        etSmlPrice.setFilters(numFilters);

        //允许修改商品或赠品时数量才可编辑
        if (goodsBean.give_type == 1 && currentBean.is_change_goods == 1 ||
                goodsBean.give_type == 2 && currentBean.is_change_gift == 1) {
            // Quantity is editable for a goods entry (give_type 1) when is_change_goods is 1, or
            // for a gift entry (give_type 2) when is_change_gift is 1.
            txWatcher = new AddGoodsTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Writes the typed quantity into the unit, flags currentBean as changed
                    // (isChanged for goods, isGiftChanged for gifts) and then notifies the
                    // subclass.
                    unit.num = etSmlNum.getText().toString();
                    if (currentBean != null) {
                        if (goodsBean.give_type == 1)
                            currentBean.isChanged = true;
                        else currentBean.isGiftChanged = true;
                    }
                    edit(goodsBean, goodsBean.give_type);
                }
            };
            etSmlNum.addTextChangedListener(txWatcher);
            // The tag is what the next bind reads to remove this watcher.
            etSmlNum.setTag(txWatcher);
            etSmlNum.setEnabled(true);
        } else {
            etSmlNum.setEnabled(false);
        }

        //如果全局可改价才能使用
        if (isEditPrice) {
            // Price editing needs both the global isEditPrice switch and sell_price_change equal
            // to 2. Otherwise the field is disabled and no price watcher is attached.
            if (goodsBean.sell_price_change == 2) {
                txWatcher = new AddGoodsTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Stores the raw text, even non-numeric, as the unit price before calling
                        // edit; checking happens only when focus is lost.
                        unit.price = etSmlPrice.getText().toString();
                        edit(goodsBean, goodsBean.give_type);
                    }
                };
                etSmlPrice.addTextChangedListener(txWatcher);
                etSmlPrice.setTag(txWatcher);
                etSmlPrice.setEnabled(true);

                // Runs the check when the field loses focus, and only for entries that are not
                // gifts (give_type not 2).
                etSmlPrice.setOnFocusChangeListener((v, hasFocus) -> {
                    if (!hasFocus && goodsBean.give_type != 2) {
                        BigDecimal maxPrice;
                        BigDecimal minPrice;
                        if (TextUtils.isEmpty(unit.scheme_price)) { //没有阶梯价，取售价上下限
                            // Without a scheme_price, the sell-price limits are used; otherwise
                            // the scheme limits. A missing limit becomes 0, which turns that bound
                            // off.
                            maxPrice = new BigDecimal(TextUtils.isEmpty(unit.max_sell_price) ? "0" : unit.max_sell_price);
                            minPrice = new BigDecimal(TextUtils.isEmpty(unit.min_sell_price) ? "0" : unit.min_sell_price);
                        } else {//取阶梯价的值
                            maxPrice = new BigDecimal(TextUtils.isEmpty(unit.scheme_max_price) ? "0" : unit.scheme_max_price);
                            minPrice = new BigDecimal(TextUtils.isEmpty(unit.scheme_min_price) ? "0" : unit.scheme_min_price);
                        }
                        //是否填写了有效价格
                        if (BigDecimalUtil.isNumeric(etSmlPrice.getText().toString())) {
                            BigDecimal price = new BigDecimal(etSmlPrice.getText().toString());
                            // With min 5 and max 10, a price of 12 reports the 5~10 range and a
                            // price of 3 reports that it should be above 5. With max 0, only the
                            // lower bound is checked.
                            boolean lessThanMin = minPrice.compareTo(BigDecimal.ZERO) > 0 &&
                                    price.compareTo(minPrice) < 0;
                            if (maxPrice.compareTo(BigDecimal.ZERO) > 0 &&
                                    price.compareTo(maxPrice) > 0 || lessThanMin) {
                                // These messages only warn; the entered price stays in unit.price.
                                if (!lessThanMin)
                                    ToastUtils.showToast(goodsBean.goods_name + "价格应该在" + minPrice.toString() + "~" + maxPrice.toString() + "范围内");
                                else
                                    ToastUtils.showToast(goodsBean.goods_name + "价格应该高于" + minPrice.toString());
                            }
                        } else {
                            // Shown when the text is not numeric, including when it is empty.
                            ToastUtils.showToast("请输入价格");
                        }
                    }
                });
            } else {
                etSmlPrice.setEnabled(false);
            }
        } else {
            etSmlPrice.setEnabled(false);
        }
    }

    /**
     * Has an empty body, so calling it changes nothing.
     */
    public void setShowBarCode(int showBarCode) {
    }

    /**
     * Called after each quantity or price change, with the goods entry and its give_type.
     */
    public abstract void edit(Goods goodsBean, int give_type);
}
