/*
 * Binds the add-goods list, where each Goods has up to three units. Type 1 uses the sml views,
 * type 2 the snd views and type 3 the frist views, and rows with no matching unit are hidden.
 * initView() loads each unit's quantity, price and remark and attaches watchers that write back
 * into the UnitBean. edit() then sets goods_money to the sum of quantity × price over the units
 * and shows it. Price fields can be edited only if the "edit_price" preference is 1 and the item's
 * sell_price_change is 2. When a price field loses focus, the entry is checked against a min/max
 * pair and the item's is_activity flag is set. isSetPrice suppresses that check and the price
 * watcher while a price picked from the popup is written.
 */
package com.bradelor.yuncunhuo.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PreGoodsAddGoodsAdapter extends SingleRecyclerAdapter<Goods> {

    /**
     * Reassigned on every click of a price icon; the item-click callback reads whichever window
     * was created last.
     */
    public SpinerPopWindow<String> mPopWindow;
    public boolean isEditPrice = true;//是否允许修改销售价格
    /**
     * initView raises it only around the programmatic setText from the price popup, so the price
     * watcher and the focus check skip that write.
     */
    public boolean isSetPrice = false;//是否已经自动设置了价格
    public Activity mActivity;
    /**
     * One filter array, NumInputFilter(4), shared by every quantity and price field the adapter
     * binds.
     */
    public InputFilter[] numFilters;

    public PreGoodsAddGoodsAdapter(Activity activity) {
        super(R.layout.item_pre_goods_add_goods);
        this.mActivity = activity;
        if (numFilters == null)
            numFilters = new InputFilter[]{new NumInputFilter(4)};
        // Read once when the adapter is built; a missing preference defaults to 1, which allows
        // price editing.
        isEditPrice = SharedPref.getInstance(activity).getInt("edit_price", 1) == 1;
    }

    @Override
    public void convert(final MultipleViewHolder helper, final Goods item) {
        helper.setGone(R.id.gp_frist, true).setGone(R.id.gp_snd, true).setGone(R.id.gp_sml, true);
        final TextView tv_unit_convert = helper.getView(R.id.tv_goods_content);//换算
        final TextView tv_single_price = helper.getView(R.id.tv_goods_money);//小计
        helper.setText(R.id.tv_goods_name, item.goods_name)
                .setGone(R.id.ll_goods_product, true)
                .setText(R.id.tv_goods_money, item.goods_money);
        // Shadows the field for this item only: editing needs both the global setting and
        // sell_price_change == 2.
        boolean isEditPrice = this.isEditPrice && item.sell_price_change == 2;

        helper.setEnabled(R.id.et_sml_num, true)
                .setEnabled(R.id.et_sml_price, isEditPrice)
                .setEnabled(R.id.et_snd_num, true)
                .setEnabled(R.id.et_snd_price, isEditPrice)
                .setVisible(R.id.iv_sml_select_price, isEditPrice)
                .setVisible(R.id.iv_snd_select_price, isEditPrice)
                .setVisible(R.id.iv_frist_select_price, isEditPrice)
                .setEnabled(R.id.et_frist_num, true)
                .setEnabled(R.id.et_frist_price, isEditPrice)
        ;

        final ImageView iv_delete = helper.getView(R.id.iv_delete);
        iv_delete.setOnClickListener(v -> {
            // Subtracts the header count so the index matches the data list, then reports the item
            // with action code 0.
            removeAt(getPosition(helper));
            if (mListener != null) {
                mListener.onClick(item, 0, helper.getAdapterPosition());
            }
        });

        // Note the mapping: unit_type 1 sets has3, type 3 sets has1. The flags decide which unit
        // rows stay visible afterwards.
        boolean has3 = false, has2 = false, has1 = false;
        // item.unit must not be null; unit types outside 1–3 are skipped.
        for (int i = 0; i < item.unit.size(); i++) {
            final UnitBean unit = item.unit.get(i);
            switch (unit.unit_type) {
                case 1: {
                    final EditText edt_unit_num = helper.getView(R.id.et_sml_num);
                    final EditText edt_unit_price = helper.getView(R.id.et_sml_price);
                    final EditText edt_unit_remark = helper.getView(R.id.et_sml_remark);
                    final TextView tv_unit_name = helper.getView(R.id.tv_sml_unit);
                    ImageView price = helper.getView(R.id.iv_sml_select_price);
                    initView(item, unit, edt_unit_num, edt_unit_price, tv_unit_name, edt_unit_remark, tv_single_price, price);
                    has3 = true;
                }
                break;
                case 2: {
                    final EditText edt_unit_num = helper.getView(R.id.et_snd_num);
                    final EditText edt_unit_price = helper.getView(R.id.et_snd_price);
                    final EditText edt_unit_remark = helper.getView(R.id.et_snd_remark);
                    final TextView tv_unit_name = helper.getView(R.id.tv_snd_unit);
                    ImageView price = helper.getView(R.id.iv_snd_select_price);
                    initView(item, unit, edt_unit_num, edt_unit_price, tv_unit_name, edt_unit_remark, tv_single_price, price);
                    has2 = true;
                }
                break;
                case 3: {
                    final EditText edt_unit_num = helper.getView(R.id.et_frist_num);
                    final EditText edt_unit_price = helper.getView(R.id.et_frist_price);
                    final EditText edt_unit_remark = helper.getView(R.id.et_frist_remark);
                    final TextView tv_unit_name = helper.getView(R.id.tv_frist_unit);
                    ImageView price = helper.getView(R.id.iv_frist_select_price);
                    initView(item, unit, edt_unit_num, edt_unit_price, tv_unit_name, edt_unit_remark, tv_single_price, price);
                    has1 = true;
                }
                break;
                default:
                    break;
            }
        }

        // The conversion text is shown as stored on the item; nothing is computed here, unlike the
        // detail adapters.
        tv_unit_convert.setText(item.goods_convert);


        helper.setGone(R.id.ll_frist_num, !has1)
                .setGone(R.id.ll_snd_num, !has2)
                .setGone(R.id.ll_sml_num, !has3);
    }


    /**
     * Rebinds one unit row in a fixed order. It first removes the watchers left in the three tags,
     * then loads the texts, and only then attaches new watchers, so loading does not trigger
     * edit() or overwrite the unit's fields. An empty unit.price is replaced by sell_price and
     * written back, so edit() sees a price even if the user never touches the field.
     */
    public final void initView(final Goods goodsBean, final UnitBean unit, final EditText edt_unit_num, final EditText edt_unit_price, final TextView tv_unit_name,
                          final EditText edt_unit_remark, final TextView tv_price, final ImageView iv_price) {
        Object tag = edt_unit_price.getTag();
        if (tag != null && tag instanceof AddGoodsTextWatcher) {
            edt_unit_price.removeTextChangedListener((AddGoodsTextWatcher) tag);
        }
        tag = edt_unit_num.getTag();
        if (tag != null && tag instanceof AddGoodsTextWatcher) {
            edt_unit_num.removeTextChangedListener((AddGoodsTextWatcher) tag);
        }
        tag = edt_unit_remark.getTag();
        if (tag != null && tag instanceof AddGoodsTextWatcher) {
            edt_unit_remark.removeTextChangedListener((AddGoodsTextWatcher) tag);
        }


        edt_unit_num.setText(unit.num);
        // For example, price "" and sell_price "12" give "12", and unit.price is set to "12".
        String money = TextUtils.isEmpty(unit.price) ? unit.sell_price : unit.price;
        unit.price = money;
        edt_unit_price.setText(money);
        edt_unit_remark.setText(unit.remark);
        tv_unit_name.setText(unit.unit_name);

        edt_unit_num.setFilters(numFilters);

        edt_unit_price.setFilters(numFilters);

        final AddGoodsTextWatcher burdenTextWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // An emptied quantity becomes "0", then the whole item's money is recomputed.
                unit.num = s.length() > 0 ? s.toString() : "0";
                edit(0, goodsBean, tv_price);
            }

        };
        edt_unit_num.addTextChangedListener(burdenTextWatcher);
        edt_unit_num.setTag(burdenTextWatcher);

        AddGoodsTextWatcher sellPriceWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // While isSetPrice is true, the popup callback handles unit.price and edit()
                // itself, so the watcher skips them.
                if (!isSetPrice) {
                    unit.price = edt_unit_price.getText().toString();
                    edit(0, goodsBean, tv_price);
                }
            }

        };

        // setOnFocusChangeListener replaces any earlier listener, so each bind leaves just one
        // check on the field. The bounds are the scheme pair when scheme_price is non-empty,
        // otherwise the sell pair. A bound of zero or below is not checked. For example, with min
        // 5 and max 10, 12 gives the range message and is_activity = true, 3 gives the minimum
        // message, and 8 sets is_activity = false. Input that is not numeric only shows a prompt
        // and leaves is_activity unchanged.
        edt_unit_price.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !isSetPrice) {
                BigDecimal big_max;
                BigDecimal big_min;
                if (TextUtils.isEmpty(unit.scheme_price)) {
                    big_max = BigDecimalUtil.stringToBig(unit.max_sell_price);
                    big_min = BigDecimalUtil.stringToBig(unit.min_sell_price);
                } else {
                    big_max = BigDecimalUtil.stringToBig(unit.scheme_max_price);
                    big_min = BigDecimalUtil.stringToBig(unit.scheme_min_price);
                }
                if (BigDecimalUtil.isNumeric(edt_unit_price.getText().toString())) {
                    boolean inputMin = false, inputMax = false;
                    BigDecimal input = new BigDecimal(edt_unit_price.getText().toString());
                    if (big_min.compareTo(BigDecimal.ZERO) > 0) {

                        if (input.compareTo(big_min) < 0) {
                            inputMin = true;
                        }
                    }
                    if (big_max.compareTo(BigDecimal.ZERO) > 0) {

                        if (input.compareTo(big_max) > 0) {
                            inputMax = true;
                        }
                    }

                    // When both flags could apply, the minimum message wins.
                    if (inputMin || inputMax) {
                        if (inputMin) {
                            ToastUtils.showToast("价格应该高于" + big_min.toString());
                        } else {
                            ToastUtils.showToast("价格应该在" + big_min.toString() + "~" + big_max.toString() + "范围内");
                        }
                        goodsBean.is_activity = true;
                    } else {
                        goodsBean.is_activity = false;
                    }
                } else {
                    ToastUtils.showToast("请输入价格");
                }
            }
        });
        edt_unit_price.addTextChangedListener(sellPriceWatcher);
        edt_unit_price.setTag(sellPriceWatcher);

        AddGoodsTextWatcher remarkWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                unit.remark = edt_unit_remark.getText().toString();
            }

        };
        edt_unit_remark.addTextChangedListener(remarkWatcher);
        edt_unit_remark.setTag(remarkWatcher);

        // Runs after the setVisible call in convert, so this unit's price icon is shown only when
        // more than one price entry exists. INVISIBLE keeps its layout space.
        final List<String> list = unit.priceList;
        if (list != null && list.size() > 1) {
            iv_price.setVisibility(View.VISIBLE);
            iv_price.setOnClickListener(v -> {
                mPopWindow = new SpinerPopWindow<>(mActivity, null, (parent, view, position, id) -> {
                    isSetPrice = true;
                    // Each entry must contain the full-width colon '：'. The text between the first
                    // colon and any second one becomes the price, e.g. "label：12.5" gives "12.5".
                    edt_unit_price.setText(mPopWindow.getList().get(position).split("：", -1)[1]);
                    unit.price = edt_unit_price.getText().toString();
                    edit(0, goodsBean, tv_price);
                    isSetPrice = false;
                    mPopWindow.dismiss();
                });
                mPopWindow.setList(list);
                // The popup is twice as wide as the price field and anchored to it.
                mPopWindow.setWidth(edt_unit_price.getWidth() * 2);
                mPopWindow.show(edt_unit_price);
            });
        } else {
            iv_price.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * positionList is not read. Units whose num BigDecimalUtil.isZero reports as zero are skipped;
     * every other unit adds num × price to the sum. For example, (2 × 3) + (0 × 5) gives 6. The
     * sum is formatted by toString2, stored in goods_money and shown in the given view.
     */
    public void edit(final int positionList, final Goods goodsBeans, final TextView tv_subtotal) {
        ArrayList<UnitBean> saleGsonDetail = goodsBeans.unit;
        BigDecimal sum = new BigDecimal("0");
        final int size = saleGsonDetail.size();
        for (int i = 0; i < size; i++) {
            final UnitBean unit = saleGsonDetail.get(i);
            if (!BigDecimalUtil.isZero(unit.num)) {
                BigDecimal total = BigDecimalUtil.mul(unit.num, unit.price);
                sum = BigDecimalUtil.add(sum, total);
            }
        }
        tv_subtotal.setText(goodsBeans.goods_money = BigDecimalUtil.toString2(sum));
    }

    /**
     * The adapter position counts header views, so the header count is subtracted to get the index
     * into the data list used by removeAt.
     */
    public final int getPosition(final MultipleViewHolder helper) {
        return helper.getAdapterPosition() - getHeaderLayoutCount();
    }

}
