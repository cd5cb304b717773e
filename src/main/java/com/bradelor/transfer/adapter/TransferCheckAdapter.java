/*
 * Drives the allot-bill detail screen, where each MultipleItemEntity's item type picks a head,
 * goods title, unit line or subtotal layout. In check mode (isCheck), unit lines become editable:
 * text watchers write price and quantity back into the row's SubBean. calculate then recomputes
 * that line's total, the money of all unit lines and, after quantity changes, the per-unit-type
 * counts, storing both on the last list entry and refreshing it. Price limits are enforced on
 * focus loss by listenerPriceChange, and subclasses supply choseGoodsListener for picking a child
 * goods item.
 */
package com.bradelor.transfer.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.transfer.bean.BillAllotDetailBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 调拨单详情
 */
public abstract class TransferCheckAdapter extends MultipleRecyclerAdapter {
    /**
     * Set before binding: convert reads it to decide editability and which name layout goods
     * titles use.
     */
    public boolean isCheck = false;

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setEditPrice(boolean editPrice) {
        isEditPrice = editPrice;
    }

    /**
     * Decides whether the price field may be enabled in check mode; it only takes effect on unit
     * lines bound while isCheck is true.
     */
    public boolean isEditPrice = false;

    public TransferCheckAdapter() {
        addItemType(1, R.layout.item_transfer_check_head);
        addItemType(2, R.layout.item_transfer_goods_title);
        addItemType(3, R.layout.item_transfer_check_unit);
        addItemType(4, R.layout.item_transfer_subtotal);

        // imgs feeds StringUtils.setTextAndImage for goods names; the single filters array is
        // shared by both EditTexts of every unit line.
        imgs.add(R.mipmap.zengs);
        filters = new InputFilter[]{
                new NumInputFilter(4),
        };
    }

    public ArrayList<Integer> imgs = new ArrayList<>();
    public InputFilter[] filters;

    @Override
    public void convert(MultipleViewHolder holder, MultipleItemEntity item) {
        switch (item.getItemType()) {
            case 1:
                // The four reviewer fields are always hidden in this head.
                holder.setGone(R.id.tv_man, true);
                holder.setGone(R.id.tv_check_man, true);
                holder.setGone(R.id.tv_time1, true);
                holder.setGone(R.id.tv_check_time, true);
                BillAllotDetailBean.InfoBean bean = (BillAllotDetailBean.InfoBean) item.getField("item");
                holder.setText(R.id.tv_out_stock, bean.depot_out);
                holder.setText(R.id.tv_in_stock, bean.depot_in);
                holder.setText(R.id.tv_apply_user, bean.add_name);
                holder.setText(R.id.tv_apply_time, bean.add_time + "");
                holder.setText(R.id.tv_order_type, bean.allot_type);
                TextView tv_stock_num = holder.getView(R.id.tv_num);

                // An is_wxpay of 1 shows "在线支付"; any other value shows "现金".
                holder.setText(R.id.tv_order_status, bean.allot_status).setText(R.id.tv_order_no, bean.allot_code)
                        .setText(R.id.tv_js_type, bean.is_wxpay == 1 ? "在线支付" : "现金");

                if (TextUtils.isEmpty(bean.remark)) {
                    holder.setGone(R.id.tv_remark, true);
                    holder.setGone(R.id.tv_remark_t, true);
                } else {
                    holder.setGone(R.id.tv_remark, false);
                    holder.setGone(R.id.tv_remark_t, false);
                    holder.setText(R.id.tv_remark, bean.remark);
                }
                tv_stock_num.setGravity(Gravity.CENTER);
                String order_code = bean.order_codes;
                if (!TextUtils.isEmpty(order_code)) {
                    holder.setGone(R.id.ll_order, false);
                    holder.setText(R.id.tv_order_list, order_code);
                    // The look link passes the raw order_codes string with type 0 to mListener, so
                    // the listener can tell it apart from the old-bill link, which passes 1.
                    holder.getView(R.id.ll_order)
                            .findViewById(R.id.tv_look)
                            .setOnClickListener(v ->
                            {
                                if (mListener != null) {
                                    mListener.onClick(order_code, 0, 0);
                                }
                            });
                }

                // Only a positive old_id shows the previous-bill block with its update time,
                // editor and code.
                if (bean.old_id > 0) {
                    holder.setGone(R.id.ll_old_order, false);
                    View view = holder.getView(R.id.ll_old_order);
                    TextView tv_add_time = view.findViewById(R.id.tv_time);
                    tv_add_time.setText(bean.update_time);
                    TextView tv_add_name = view.findViewById(R.id.tv_name);
                    tv_add_name.setText(bean.update_name);
                    TextView tv_code = view.findViewById(R.id.tv_code);
                    tv_code.setText(bean.old_code);

                    view.findViewById(R.id.tv_look).setOnClickListener(v -> {
                        if (mListener != null) {
                            mListener.onClick(bean.old_id, 1, 0);
                        }
                    });
                }
                break;
            case 2:
                View view = holder.getView(R.id.view_line);
                // The divider is hidden only for the row at adapter position 1, directly under the
                // first row.
                if (holder.getAdapterPosition() == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                TextView tv_name = holder.getView(R.id.tv_name);
                BillAllotDetailBean.GoodsBean info = (BillAllotDetailBean.GoodsBean) item.getField("info");
                // Outside check mode, or when the goods has no child attribute, a single name text
                // is shown; otherwise the split layout with a tappable child name is used.
                if (TextUtils.isEmpty(info.goods_child_attr) || !isCheck) {
                    holder.setGone(R.id.ll_name, true)
                            .setGone(R.id.tv_goods_spec, true)
                            .setGone(R.id.tv_name, false);
                    boolean no_attr = false;
                    List<BillAllotDetailBean.GoodsBean.SubBean> units = info.units;
                    // no_attr is decided by the first unit alone; a null or empty unit list leaves
                    // it false, so the name goes through setTextAndImage.
                    if (units != null && units.size() > 0) {
                        no_attr = units.get(0).goods_type == 1;
                    }
                    if (no_attr) {
                        tv_name.setText(((CharSequence) item.getField("item")));//显示描述
                    } else {
                        StringUtils.setTextAndImage(getContext(), tv_name, item.getField("item").toString(), imgs);
                    }
                } else {
                    //隐藏名称
                    holder.setGone(R.id.ll_name, false)
                            .setGone(R.id.tv_goods_spec, false)
                            .setGone(R.id.tv_name, true)
                            .setText(R.id.tv_child_name, info.goods_name + info.goods_child_attr);
                    TextView tv_goods_tips = holder.getView(R.id.tv_goods_spec);
                    List<BillAllotDetailBean.GoodsBean.SubBean> units = info.units;
                    if (units != null && units.size() > 0 && units.get(0).goods_type == 1) {
                        tv_goods_tips.setText(info.goods_spec);
                    } else {
                        StringUtils.setTextAndImage(getContext(), tv_goods_tips, info.goods_spec, imgs);
                    }
                    //添加商品
                    holder.getView(R.id.ll_name).setOnClickListener(v -> {
                        choseGoodsListener(info, holder.getView(R.id.tv_child_name), v);
                    });
                }
                break;
            case 3:
                BillAllotDetailBean.GoodsBean.SubBean goodsBean = (BillAllotDetailBean.GoodsBean.SubBean) item.getField("item");
                //商品
                EditText et_price = holder.getView(R.id.tv_name);
                EditText tv_num = holder.getView(R.id.tv_apply_num);
                tv_num.setFilters(filters);
                et_price.setFilters(filters);
                TextView tv_total_price = holder.getView(R.id.tv_out_num);

                holder.setText(R.id.tv_unit_name, goodsBean.goods_unit);


                View add_view = holder.getView(R.id.gp_frist);
                View bac_view = holder.getView(R.id.num_view);

                // Recycled EditTexts still carry the watcher of the row they showed before, tied
                // to that row's SubBean. Removing it first stops the setText calls below from
                // writing this row's values into the old bean and recalculating.
                if (et_price.getTag() != null) {
                    et_price.removeTextChangedListener((TextWatcher) et_price.getTag());
                }
                if (tv_num.getTag() != null) {
                    tv_num.removeTextChangedListener((TextWatcher) tv_num.getTag());
                }

                et_price.setText(goodsBean.goods_price);
                tv_num.setText(goodsBean.apply_goods_num);

                tv_total_price.setText(goodsBean.total_price);

                // Both fields start enabled only in check mode; the limit rules below may change
                // the price field again.
                et_price.setEnabled(isCheck);
                tv_num.setEnabled(isCheck);

                //设置是否可编辑
                if (isCheck) {

                    add_view.setVisibility(View.VISIBLE);

                    //加
                    holder.getView(R.id.tv_add_frist).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The new count is computed from goodsBean.apply_goods_num, which the
                            // quantity watcher keeps in step with the field; setText then fires
                            // that watcher, which stores the value and recalculates.
                            String num = BigDecimalUtil.toString(BigDecimalUtil.add(goodsBean.apply_goods_num, "1"), 4);
                            num = BigDecimalUtil.toString(num, 4);
                            tv_num.setText(num);
                        }
                    });
                    //减
                    holder.getView(R.id.tv_cut_frist).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String num = goodsBean.apply_goods_num;
                            // Decrements only when the count is at least 1, so it never goes
                            // negative: "3" drops to 2, while "0.5" is left unchanged.
                            if (BigDecimalUtil.compare(BigDecimal.ONE, num) <= 0) {
                                num = BigDecimalUtil.toString(BigDecimalUtil.sub(num, "1"), 4);
                                num = BigDecimalUtil.toString(num, 4);
                                tv_num.setText(num);
                            }
                        }
                    });

                    AddGoodsTextWatcher watcher = new AddGoodsTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            // An emptied field is stored as "0.00" for the price (and "0" for the
                            // quantity below), so the multiplication in calculate still gets a
                            // number.
                            goodsBean.goods_price = s.length() > 0 ? s.toString() : "0.00";
                            // Writes the bean back into this row's entity under "item", which is
                            // where calculate reads every unit line from.
                            getData().get(holder.getAdapterPosition()).setField("item", goodsBean);
                            calculate(goodsBean, tv_total_price, false);
                        }
                    };
                    et_price.addTextChangedListener(watcher);
                    et_price.setTag(watcher);

                    AddGoodsTextWatcher watcher1 = new AddGoodsTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            goodsBean.apply_goods_num = s.length() > 0 ? s.toString() : "0";
                            getData().get(holder.getAdapterPosition()).setField("item", goodsBean);
                            // Only quantity edits pass true, so the per-unit-type counts are
                            // rebuilt on quantity changes but left as they were on price changes.
                            calculate(goodsBean, tv_total_price, true);
                        }
                    };

                    tv_num.addTextChangedListener(watcher1);
                    tv_num.setTag(watcher1);

                    // With a nonzero max or min, the price is editable only if isEditPrice, and it
                    // is checked against the limits on focus loss.
                    boolean hasMaxPrice = !BigDecimalUtil.isZero(goodsBean.max_price);
                    boolean hasMinPrice = !BigDecimalUtil.isZero(goodsBean.min_price);
                    if (hasMaxPrice || hasMinPrice) {
                        et_price.setEnabled(isEditPrice);
                        listenerPriceChange(goodsBean, et_price, hasMaxPrice, hasMinPrice);
                    } else {
                        // Clears a limit listener left on a recycled view. If both limits are
                        // empty strings, editability follows isEditPrice; if at least one is
                        // non-empty yet neither counts as nonzero, the price is locked.
                        et_price.setOnFocusChangeListener(null);
                        if (TextUtils.isEmpty(goodsBean.min_price) && TextUtils.isEmpty(goodsBean.max_price)) {
                            et_price.setEnabled(isEditPrice);
                        } else {
                            et_price.setEnabled(false);
                        }
                    }
                } else {
                    // Outside check mode, the plus/minus group is hidden, num_view loses its
                    // background and the quantity gets st_tag_normal; the old watchers were
                    // already removed and none are added.
                    add_view.setVisibility(View.GONE);
                    bac_view.setBackground(null);
                    tv_num.setBackgroundResource(R.drawable.st_tag_normal);
                }
                break;
            case 4:
                // The subtotal row shows the unit-count label stored under "num" and the money
                // total stored under "item", both filled by calculate.
                holder.setText(R.id.tv_apply_num, ((CharSequence) item.getField("num")));
                holder.setText(R.id.tv_out_num, (CharSequence) item.getField("item"));
                break;
        }
    }

    /**
     * Attaches a focus listener that checks the price only when the field loses focus. A value
     * below min_price (when that limit is nonzero) toasts the lower bound, and a value above
     * max_price toasts the range; either way, the text is reset to goodsBean.price, which fires
     * the price watcher and recalculates. For example, with min 5 and max 10, entering 12 shows
     * the range message, 3 shows the lower-bound message, and 7 is kept.
     */
    public static void listenerPriceChange(BillAllotDetailBean.GoodsBean.SubBean goodsBean, EditText et_price, boolean hasMaxPrice, boolean hasMinPrice) {
        et_price.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                Editable text = et_price.getText();
                boolean down = false;
                if (hasMinPrice) {
                    down = BigDecimalUtil.compare(text.toString(), goodsBean.min_price) < 0;
                }
                if ((hasMaxPrice && BigDecimalUtil.compare(text.toString(), goodsBean.max_price) > 0) || down) {
                    if (down) {
                        ToastUtils.showToast("价格应该高于" + goodsBean.min_price);
                    } else {
                        ToastUtils.showToast("价格应该在" + goodsBean.min_price + "~" + goodsBean.max_price + "范围内");
                    }

                    // The reset uses price, not the previous goods_price, so the line falls back
                    // to the bean's base price.
                    et_price.setText(goodsBean.price);
                }
            }
        });
    }

    /**
     * Rebuilds totals after one unit line changes. The line total is goods_price times
     * apply_goods_num formatted with toFormatString, then shown and stored on the bean. Next,
     * every type-3 entry's stored total_price is summed, so lines not yet edited contribute the
     * total they were bound with.
     */
    public final void calculate(BillAllotDetailBean.GoodsBean.SubBean goodsBean, TextView tv_total_price, boolean sum) {
        String total_price = BigDecimalUtil.toFormatString(BigDecimalUtil.mul(goodsBean.goods_price, goodsBean.apply_goods_num));
        total_price = BigDecimalUtil.toFormatString(total_price);
        tv_total_price.setText(total_price);
        goodsBean.total_price = total_price;

        String all_money = "0";
        BigDecimal num_da = BigDecimal.ZERO;
        BigDecimal num_zhong = BigDecimal.ZERO;
        BigDecimal num_jian = BigDecimal.ZERO;
        for (MultipleItemEntity entity : getData()) {
            if (entity.getItemType() == 3) {
                BillAllotDetailBean.GoodsBean.SubBean bean = entity.getField("item");
                all_money = BigDecimalUtil.toString(BigDecimalUtil.add(all_money, bean.total_price), 4);
                all_money = BigDecimalUtil.toFormatString(all_money);

                // Lines with a zero count are skipped, and unit_type values other than 1, 2 or 3
                // are ignored.
                if (sum && !BigDecimalUtil.isZero(bean.apply_goods_num)) {
                    switch (bean.unit_type) {
                        case 1:
                            num_jian = BigDecimalUtil.add(num_jian, bean.apply_goods_num);
                            break;
                        case 2:
                            num_zhong = BigDecimalUtil.add(num_zhong, bean.apply_goods_num);
                            break;
                        case 3:
                            num_da = BigDecimalUtil.add(num_da, bean.apply_goods_num);
                            break;
                    }
                }
            }
        }

        // The last entry of getData() must be the subtotal row; its "item" field receives the
        // money sum even when sum is false.
        MultipleItemEntity summaryRow = getData().get(getData().size() - 1);
        summaryRow.setField("item", all_money);

        if (sum) {
            // Each count is suffixed with its marker and dropped when it prints as exactly "0".
            // For example, counts printing as 2 for type 3, 0 for type 2 and 5 for type 1 give
            // "2大" + "" + "5小", in 大, 中, 小 order.
            String da = BigDecimalUtil.toString(num_da, 4) + "大";
            da = da.equals("0大") ? "" : da;
            String zhong = BigDecimalUtil.toString(num_zhong, 4) + "中";
            zhong = zhong.equals("0中") ? "" : zhong;
            String jian = BigDecimalUtil.toString(num_jian, 4) + "小";
            jian = jian.equals("0小") ? "" : jian;
            summaryRow.setField("num", da + zhong + jian);
        }
        // Refreshes only the subtotal row; the edited line already updated its own total view
        // above.
        ListUtils.notifyItemChanged(getRecyclerView(), this, getData().size() - 1);
    }

    /**
     * Called when the child-name area of a goods title is tapped in check mode, with the goods
     * bean, the tv_child_name view and the tapped view.
     */
    public abstract void choseGoodsListener(BillAllotDetailBean.GoodsBean info, TextView view, View v);
}
