/*
 * Shows each goods row of a transfer order as up to three unit sections, chosen by unit_type 1, 2
 * and 3, whose price and quantity fields write straight back into that row's UnitBean. Text
 * watchers, plus/minus buttons and a focus-loss price range check update the bean. calculate then
 * refreshes the row total and, when an ISumCallBack is set, getTotal re-sums every row and reports
 * unit counts and the amount. Quantity edits also run checkStock, which flags the Goods through
 * left_num and recolors the stock label. The public flags are read each time a row binds, so a
 * change shows only on the next bind.
 */
package com.bradelor.transfer.adapter;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.ISumCallBack;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.transfer.IChoseGoodsListener;

import java.math.BigDecimal;
import java.util.ArrayList;

public class TransferOrderAddAdapter extends SingleRecyclerAdapter<Goods> {

    /**
     * Receives the summary from getTotal; while it is null, calculate skips re-summing.
     */
    public ISumCallBack mCallBack;
    public boolean showPrice = true;
    public boolean isEditPrice = false;
    /**
     * When false, checkStock returns at once and left_num keeps whatever value it had.
     */
    public boolean isCheckStock = true;//是否检测库存
    /**
     * Selects the price-editing rules in initUnit: when true, editing also depends on the min/max
     * price bounds.
     */
    public boolean isAllot = false;

    public IChoseGoodsListener choseGoodsListener;
    /**
     * Icon resources handed to StringUtils.setTextAndImage for rows whose give_type is not 1.
     */
    public final ArrayList<Integer> imgs = new ArrayList<>();

    public void setAllot(boolean allot) {
        isAllot = allot;
    }

    public void setCallBack(ISumCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public void setChoseGoodsListener(IChoseGoodsListener choseGoodsListener) {
        this.choseGoodsListener = choseGoodsListener;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public void setEditPrice(boolean editPrice) {
        isEditPrice = editPrice;
    }

    public TransferOrderAddAdapter() {
        super(R.layout.item_transfer_order_goods);
        imgs.add(R.mipmap.icon_prize);
    }

    @Override
    public void convert(MultipleViewHolder holder, Goods item) {
        TextView goodsName = holder.getView(R.id.tv_title);
        LinearLayout layoutBig = holder.getView(R.id.layout_big);
        EditText etPriceB = holder.getView(R.id.et_price_b);
        EditText etNumB = holder.getView(R.id.et_num_b);
        TextView tvUnitB = holder.getView(R.id.tv_unit_b);
        TextView tvTotalB = holder.getView(R.id.tv_b_total);
        LinearLayout layoutM = holder.getView(R.id.layout_m);
        EditText etPriceM = holder.getView(R.id.et_price_m);
        EditText etNumM = holder.getView(R.id.et_num_m);
        TextView tvUnitM = holder.getView(R.id.tv_unit_m);
        TextView tvTotalM = holder.getView(R.id.tv_m_total);
        LinearLayout layoutS = holder.getView(R.id.layout_s);
        EditText etPriceS = holder.getView(R.id.et_price_s);
        EditText etNumS = holder.getView(R.id.et_num_s);
        TextView tvUnitS = holder.getView(R.id.tv_unit_s);
        TextView tvTotalS = holder.getView(R.id.tv_s_total);
        TextView tvDel = holder.getView(R.id.tv_del);
        // Hide all three unit sections first so a recycled view keeps none from its previous row;
        // the unit loop below shows only the types this Goods has.
        layoutBig.setVisibility(View.GONE);
        layoutM.setVisibility(View.GONE);
        layoutS.setVisibility(View.GONE);

        // A Goods with a child attribute shows a selectable search field instead of the plain
        // title, but only while a chooser listener is registered; a tap passes the Goods and that
        // field to it.
        if (!TextUtils.isEmpty(item.goods_child_attr) && choseGoodsListener != null) {
            holder.setGone(R.id.tv_title, true)
                    .setGone(R.id.layout_select, false)
                    .setGone(R.id.tv_child_attr, false)
                    .setText(R.id.et_search, item.goods_name + item.goods_child_attr);
            TextView tvChildAttr = holder.getView(R.id.tv_child_attr);
            if (item.give_type != 1) {
                StringUtils.setTextAndImage(getContext(), tvChildAttr, item.specs, imgs);
            } else {
                tvChildAttr.setText(item.specs);
            }
            holder.getView(R.id.layout_select).setOnClickListener(v ->
                    choseGoodsListener.choseGoodsAction(item, holder.getView(R.id.et_search), v));

        } else {
            holder.setGone(R.id.tv_title, false)
                    .setGone(R.id.layout_select, true)
                    .setGone(R.id.tv_child_attr, true);
            if (item.give_type == 1) {
                goodsName.setText(item.goods_name + "  " + item.specs);
            } else {
                StringUtils.setTextAndImage(getContext(), goodsName, item.goods_name + "  " + item.specs, imgs);
            }
        }


        // The stock text is hidden when goods_use_num is empty; its color follows left_num, which
        // checkStock sets when quantities exceed the stock.
        holder.setGone(R.id.tv_stock, TextUtils.isEmpty(item.goods_use_num))
                .setTextColor(R.id.tv_stock, TextUtils.isEmpty(item.left_num) ? Color.parseColor("#FF9C05") : Color.parseColor("#FF3841"))
                .setText(R.id.tv_stock, item.goods_use_num);
        TextView tvStock = holder.getView(R.id.tv_stock);

        if (item.unit != null) {
            // Each unit type binds to its own section; a type outside 1 to 3 is ignored, and a
            // repeated type binds the same section again, so the later bean wins.
            for (UnitBean unitBean : item.unit) {
                switch (unitBean.unit_type) {
                    case 1:
                        layoutS.setVisibility(View.VISIBLE);
                        initUnit(etPriceS, etNumS, tvUnitS, tvTotalS, unitBean, item, tvStock, holder.getView(R.id.iv_add_s), holder.getView(R.id.iv_minus_s));
                        break;
                    case 2:
                        layoutM.setVisibility(View.VISIBLE);
                        initUnit(etPriceM, etNumM, tvUnitM, tvTotalM, unitBean, item, tvStock, holder.getView(R.id.iv_add_m), holder.getView(R.id.iv_minus_m));
                        break;
                    case 3:
                        layoutBig.setVisibility(View.VISIBLE);
                        initUnit(etPriceB, etNumB, tvUnitB, tvTotalB, unitBean, item, tvStock, holder.getView(R.id.iv_add_b), holder.getView(R.id.iv_minus_b));
                        break;
                }
            }
        }

        tvDel.setOnClickListener(v -> {
            // Layout position counts header rows, so subtracting them gives the data-list index
            // used by removeAt and passed to the listener.
            int pos = holder.getLayoutPosition() - getHeaderLayoutCount();
            removeAt(pos);
            // Re-sum after removal so the summary drops the deleted row.
            getTotal();
            if (mListener != null)
                mListener.onClick(item, 0, pos);
        });

    }

    /**
     * Binds one unit section to a UnitBean. The old watchers are detached before the fields are
     * filled, so setText on a recycled view does not write into the bean of the row shown there
     * before. The new watchers are attached only afterwards, so the initial setText calls do not
     * fire them; that is why the row total is computed explicitly first.
     */
    public final void initUnit(EditText etPrice, EditText etNum, TextView tvUnit, TextView tvTTotal, UnitBean unitBean, Goods item
            , TextView tvStock, TextView iv_add, TextView iv_minus) {
        calculate(unitBean, tvTTotal, item);

        Object tagPrice = etPrice.getTag();
        if (tagPrice != null && tagPrice instanceof AddGoodsTextWatcher) {
            etPrice.removeTextChangedListener((TextWatcher) tagPrice);
        }
        Object tagNum = etNum.getTag();
        if (tagNum != null && tagNum instanceof AddGoodsTextWatcher) {
            etNum.removeTextChangedListener((TextWatcher) tagNum);
        }

        etPrice.setText(unitBean.price);
        etNum.setText(unitBean.num);
        tvUnit.setText(unitBean.unit_name);

        // A bound counts as set when BigDecimalUtil.isZero reports it non-zero; the focus-loss
        // range check is installed only when at least one bound is set.
        boolean showMax = !BigDecimalUtil.isZero(unitBean.scheme_max_price);
        boolean showMin = !BigDecimalUtil.isZero(unitBean.scheme_min_price);
        // Clear any focus listener left from an earlier bind, because listenerPriceChange is
        // installed only in some branches.
        etPrice.setOnFocusChangeListener(null);
        if (isAllot) {
            if (isEditPrice) {
                if (showMin || showMax) {
                    etPrice.setEnabled(true);
                    listenerPriceChange(etPrice, unitBean, showMax, showMin);
                } else {
                    // Reached when neither bound counts as set: the field stays editable only when
                    // both bound strings are empty, otherwise it is locked.
                    if (TextUtils.isEmpty(unitBean.scheme_max_price) && TextUtils.isEmpty(unitBean.scheme_min_price)) {
                        etPrice.setEnabled(true);
                    } else {
                        etPrice.setEnabled(false);
                    }
                }
            } else {
                etPrice.setEnabled(false);
            }
        } else {
            // Outside allot mode, editability follows isEditPrice alone, while the range check is
            // attached whenever a bound is set.
            etPrice.setEnabled(isEditPrice);//设置价格是否可改
            if (showMin || showMax) {
                listenerPriceChange(etPrice, unitBean, showMax, showMin);
            }
        }

        // Hidden prices override every earlier choice: the field is locked, shows a placeholder
        // and gets no price watcher, so unitBean.price is left untouched.
        if (!showPrice) {//不显示价格
            etPrice.setEnabled(false);
            etPrice.setText("--");
        } else {
            AddGoodsTextWatcher textWatcherPrice = new AddGoodsTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // An emptied field stores 0.00 so arithmetic on the price still gets a number.
                    unitBean.price = s.length() > 0 ? s.toString() : "0.00";
                    calculate(unitBean, tvTTotal, item);
                }
            };
            etPrice.addTextChangedListener(textWatcherPrice);
            // The watcher is kept in the view tag so the next bind of this view can find and
            // remove it.
            etPrice.setTag(textWatcherPrice);
        }

        AddGoodsTextWatcher textWatcherNum = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                unitBean.num = s.length() > 0 ? s.toString() : "0";
                // Each quantity change rechecks stock across all units of this Goods, then
                // refreshes the row total and the overall summary.
                checkStock(unitBean, item, tvStock);
                calculate(unitBean, tvTTotal, item);
            }
        };
        etNum.addTextChangedListener(textWatcherNum);
        etNum.setTag(textWatcherNum);

        iv_add.setOnClickListener(v -> {
            // Adds one to the stored quantity; setting the text then fires the quantity watcher,
            // which stores the value again and reruns the stock check and totals.
            unitBean.num = BigDecimalUtil.toString(BigDecimalUtil.add(unitBean.num, "1"), 4);
            etNum.setText(unitBean.num);
        });

        iv_minus.setOnClickListener(v -> {
            // Subtracts only when the quantity is at least 1, so the button never makes it
            // negative; at 0.5 it does nothing.
            if (BigDecimalUtil.compare(BigDecimal.ONE, unitBean.num) <= 0) {
                unitBean.num = BigDecimalUtil.toString(BigDecimalUtil.sub(unitBean.num, "1"), 4);
                etNum.setText(unitBean.num);
            }
        });

    }

    /**
     * Checks the typed price when the field loses focus. A price below a set minimum shows the
     * minimum message, and one above a set maximum shows the range message. Either way the text is
     * reset to scheme_price, which also resets unitBean.price when a price watcher is attached.
     * Example: with min 5 and max 10, typing 12 and leaving the field restores scheme_price.
     */
    public static void listenerPriceChange(EditText etPrice, UnitBean unitBean, boolean showMax, boolean showMin) {
        etPrice.setOnFocusChangeListener((v1, hasFocus) -> {
            if (!hasFocus) {
                Editable s = etPrice.getText();
                // isFaction marks a price under the minimum and decides which of the two messages
                // is shown.
                boolean isFaction = showMin && BigDecimalUtil.compare(s.toString(), unitBean.scheme_min_price) < 0;
                if ((showMax && BigDecimalUtil.compare(s.toString(), unitBean.scheme_max_price) > 0) || isFaction) {
                    if (isFaction) {
                        ToastUtils.showToast("价格应该高于" + unitBean.scheme_min_price);
                    } else {
                        ToastUtils.showToast("价格应该在" + unitBean.scheme_min_price + "~" + unitBean.scheme_max_price + "范围内");
                    }
                    etPrice.setText(unitBean.scheme_price);
                }
            }
        });
    }

    /**
     * 检测库存是否不足
     */
    public final void checkStock(UnitBean unitBean, Goods item, TextView tvStock) {
        if (!isCheckStock) return;//不需要检查
        // Sums num times goods_cv over every unit with a non-zero quantity, then compares the sum
        // with goods_left_min_num. Example: 2 units at goods_cv 12 plus 3 units at goods_cv 1 give
        // 27, so against 20 the Goods is flagged and against 30 the flag is cleared.
        BigDecimal stock = BigDecimal.ZERO;
        if (item.unit != null) {
            for (UnitBean uBean : item.unit) {
                if (!BigDecimalUtil.isZero(uBean.num)) {
                    stock = BigDecimalUtil.add(stock, BigDecimalUtil.mul(uBean.num, uBean.goods_cv));
                }
            }
        }
        if (BigDecimalUtil.compare(stock, item.goods_left_min_num) > 0) {
            item.left_num = "库存不足";
        } else {
            item.left_num = null;
        }
        // Recolors the label directly because this runs from a watcher, without the row being
        // rebound.
        tvStock.setTextColor(TextUtils.isEmpty(item.left_num) ? Color.parseColor("#FF9C05") : Color.parseColor("#FF3841"));
    }

    /**
     * The row total is num times price only for give_type 1; other rows always show 0. For
     * example, num 3 at price 2.50 shows toFormatString of 7.50, or the placeholder while prices
     * are hidden.
     */
    public final void calculate(UnitBean unitBean, TextView tvTTotal, Goods item) {
        if (item.give_type == 1) {
            BigDecimal total = BigDecimalUtil.mul(unitBean.num, unitBean.price);
            if (showPrice) {
                tvTTotal.setText(BigDecimalUtil.toFormatString(total));
            } else {
                tvTTotal.setText("--");
            }
        } else {
            tvTTotal.setText("0");//设置成0
        }
        // getTotal dereferences mCallBack, so it is reached from here only when a callback is set.
        if (mCallBack == null) return;
        getTotal();
    }

    // 汇总大中小单位数量及总金额
    public void getTotal() {
        // Walks every Goods in the data list, adding up quantities per unit type but money only
        // from give_type 1 goods. Other goods therefore add to the counts and not to the amount.
        // Example: small units of 2 at 1.50 and 3 at 2.00 on give_type 1 rows add 3.00 + 6.00 =
        // 9.00 to the amount.
        BigDecimal totalBig = new BigDecimal("0");
        BigDecimal totalMid = new BigDecimal("0");
        BigDecimal totalSmall = new BigDecimal("0");

        String big = "";
        String mid = "";
        String small = "";
        for (Goods goods : getData()) {
            if (goods.unit == null) continue;
            for (UnitBean unitBean : goods.unit) {
                switch (unitBean.unit_type) {
                    case 1:
                        if (goods.give_type == 1) {
                            totalSmall = BigDecimalUtil.add(totalSmall, BigDecimalUtil.mul(unitBean.num, unitBean.price));
                        }
                        small = BigDecimalUtil.add(unitBean.num, small).toPlainString();
                        break;
                    case 2:
                        if (goods.give_type == 1) {
                            totalMid = BigDecimalUtil.add(totalMid, BigDecimalUtil.mul(unitBean.num, unitBean.price));
                        }
                        mid = BigDecimalUtil.add(unitBean.num, mid).toString();
                        break;
                    case 3:
                        if (goods.give_type == 1) {
                            totalBig = BigDecimalUtil.add(totalBig, BigDecimalUtil.mul(unitBean.num, unitBean.price));
                        }
                        big = BigDecimalUtil.add(unitBean.num, big).toString();
                        break;
                }
            }
        }
        BigDecimal total = BigDecimalUtil.add(BigDecimalUtil.add(totalBig, totalMid), totalSmall);
        String finalTotal = BigDecimalUtil.toFormatString(total);


        // A zero quantity drops out of the summary; a non-zero one gets a one-character size
        // suffix.
        String bigFin = BigDecimalUtil.isZero(big) ? "" : big + "大";
        String midFin = BigDecimalUtil.isZero(mid) ? "" : mid + "中";
        String smallFin = BigDecimalUtil.isZero(small) ? "" : small + "小";

        mCallBack.total(bigFin, midFin, smallFin, finalTotal);
    }

    public void setCheckStock(boolean checkStock) {
        isCheckStock = checkStock;
    }
}
