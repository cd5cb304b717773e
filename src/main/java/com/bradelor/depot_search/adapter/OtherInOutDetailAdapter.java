/*
 * Shows the goods of a bill, each with up to three unit sections keyed by unit_type 3, 2 and 1, in
 * either read-only or edit mode. type, isEdit and the listener are read on every bind, so changes
 * take effect on the next bind. In edit mode, text watchers write the typed quantity and price
 * back into each UnitBean, recompute its give_price, then call the listener with null arguments.
 * The same listener also receives date taps together with the goods item.
 */
package com.bradelor.depot_search.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.transfer.IChoseGoodsListener;

public class OtherInOutDetailAdapter extends SingleRecyclerAdapter<Goods> {
    public int type;
    /**
     * False shows stored values read-only and hides units with a zero quantity; true enables the
     * inputs and shows every unit present.
     */
    public boolean isEdit = false;
    /**
     * Called with the item, the date view and the tapped view on date taps, and with three nulls
     * after each edited quantity or price.
     */
    public IChoseGoodsListener<Goods> choseGoodsListener;

    public OtherInOutDetailAdapter() {
        super(R.layout.item_other_in_out_detail);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setChoseGoodsListener(IChoseGoodsListener<Goods> listener) {
        choseGoodsListener = listener;
    }

    @Override
    public void convert(MultipleViewHolder holder, Goods item) {
        holder.setText(R.id.tvGoods, item.goods_name + " " + item.specs);
        // Each flag turns true once a unit of its type is bound; sections whose flag stays false
        // are hidden below, which also covers a null unit list.
        boolean haveBJ = false;
        boolean haveBZ = false;
        boolean haveLS = false;
        if (item.unit != null) {
            for (UnitBean bean : item.unit) {
                switch (bean.unit_type) {
                    case 3:
                        // In read-only mode a zero quantity skips the unit, so its section stays
                        // hidden. A repeated unit_type rebinds the same views, so the last such
                        // unit is what shows.
                        if (!isEdit && BigDecimalUtil.isZero(bean.num)) {
                            continue;
                        }
                        haveBZ = true;
                        TextView tvNumBZ = holder.getView(R.id.tvNumBZ);
                        TextView tvMoneyBZ = holder.getView(R.id.tvMoneyBZ);
                        EditText etMoneyBZ = holder.getView(R.id.etMoneyBZ);
                        EditText etNumBZ = holder.getView(R.id.etNumBZ);
                        initUnitView(bean, tvNumBZ, tvMoneyBZ, etNumBZ, etMoneyBZ);
                        break;
                    case 2:
                        if (!isEdit && BigDecimalUtil.isZero(bean.num)) {
                            continue;
                        }
                        haveLS = true;
                        TextView tvNumLS = holder.getView(R.id.tvNumLS);
                        TextView tvMoneyLS = holder.getView(R.id.tvMoneyLS);
                        EditText etMoneyLS = holder.getView(R.id.etMoneyLS);
                        EditText etNumLS = holder.getView(R.id.etNumLS);
                        initUnitView(bean, tvNumLS, tvMoneyLS, etNumLS, etMoneyLS);
                        break;
                    case 1:
                        if (!isEdit && BigDecimalUtil.isZero(bean.num)) {
                            continue;
                        }
                        haveBJ = true;
                        TextView tvNumBJ = holder.getView(R.id.tvNumBJ);
                        TextView tvMoneyBJ = holder.getView(R.id.tvMoneyBJ);
                        EditText etMoneyBJ = holder.getView(R.id.etMoneyBJ);
                        EditText etNumBJ = holder.getView(R.id.etNumBJ);
                        initUnitView(bean, tvNumBJ, tvMoneyBJ, etNumBJ, etMoneyBJ);
                        break;
                }
            }
        }


        // llTime shows only when must_choose_date is 1.
        holder.setGone(R.id.llBoxMoney, !haveBZ).setGone(R.id.llItemMoney, !haveBJ)
                .setGone(R.id.llbagMoney, !haveLS).setGone(R.id.llTime, item.must_choose_date == 1 ? false : true)
                .setText(R.id.tvDate, item.createDate);//生产日期

        TextView tvTime = (TextView) holder.getView(R.id.tvDate);
        // Holders are reused, so the old click listener must be cleared when the date is not
        // editable; otherwise a tap could report a different goods item.
        if (item.must_choose_date != 1 || !isEdit) {
            tvTime.setOnClickListener(null);
            return;
        }

        tvTime.setOnClickListener(v -> {
            if (choseGoodsListener != null) {
                choseGoodsListener.choseGoodsAction(item, tvTime, v);
            }
        });
    }

    /**
     * Binds one UnitBean to its quantity and price inputs and its total view. Each input's current
     * TextWatcher is kept in the view's tag, so a reused holder can detach it before new text is
     * set; otherwise setText would fire the previous row's watcher and overwrite that row's bean.
     */
    public final void initUnitView(UnitBean bean, TextView textUnit, TextView tvMoney, EditText etNum, EditText etAmount) {
        if (isEdit) {
            Object tag2 = etAmount.getTag();
            if (tag2 != null && tag2 instanceof TextWatcher) {
                etAmount.removeTextChangedListener((TextWatcher) tag2);
            }
            etAmount.setText(bean.price);
            // With type above 0 the price field is locked, and an empty price becomes "0" on both
            // the bean and the field.
            if (type > 0) {
                if (TextUtils.isEmpty(bean.price)) {
                    bean.price = "0";
                    etAmount.setText("0");
                }
                etAmount.setEnabled(false);
            } else {
                etAmount.setEnabled(true);
            }

            Object tag1 = etNum.getTag();
            if (tag1 != null && tag1 instanceof TextWatcher) {
                etNum.removeTextChangedListener((TextWatcher) tag1);
            }
            etNum.setText(bean.num);

            // Watchers are attached only after both fields hold the bean's values, so filling the
            // fields does not trigger a recompute. Each edit stores the text on the bean and sets
            // give_price to num times price: num 3 and price 2.5 give 7.5, formatted by
            // BigDecimalUtil.toString.
            AddGoodsTextWatcher watcher2 = new AddGoodsTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    bean.price = s.toString();
                    bean.give_price = BigDecimalUtil.toString(BigDecimalUtil.mul(bean.num, bean.price));
                    tvMoney.setText(bean.give_price);
                    if (choseGoodsListener != null) {
                        choseGoodsListener.choseGoodsAction(null, null, null);
                    }
                }
            };
            etAmount.addTextChangedListener(watcher2);
            etAmount.setTag(watcher2);

            AddGoodsTextWatcher watcher1 = new AddGoodsTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    bean.num = s.toString();
                    bean.give_price = BigDecimalUtil.toString(BigDecimalUtil.mul(bean.num, bean.price));
                    tvMoney.setText(bean.give_price);
                    if (choseGoodsListener != null) {
                        choseGoodsListener.choseGoodsAction(null, null, null);
                    }
                }
            };
            etNum.addTextChangedListener(watcher1);
            etNum.setTag(watcher1);
            etNum.setEnabled(true);
        } else {
            //非编辑态
            Object tagNum = etNum.getTag();
            // Read-only mode detaches and clears any watcher, so the setText calls below leave the
            // bean untouched.
            if (tagNum instanceof TextWatcher) {
                etNum.removeTextChangedListener((TextWatcher) tagNum);
                etNum.setTag(null);
            }
            Object tagAmount = etAmount.getTag();
            if (tagAmount instanceof TextWatcher) {
                etAmount.removeTextChangedListener((TextWatcher) tagAmount);
                etAmount.setTag(null);
            }
            etNum.setText(bean.num);
            etAmount.setText(bean.price);
            etAmount.setEnabled(false);
            etNum.setEnabled(false);
        }
        // Without a stored give_price the total shows 0.00, even when num and price are set.
        tvMoney.setText(TextUtils.isEmpty(bean.give_price) ? "0.00" : bean.give_price);
        textUnit.setText(bean.unit_name);
    }


}
