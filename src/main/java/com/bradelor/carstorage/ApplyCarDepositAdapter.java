/*
 * Binds each CarDeposit row to a list item with up to three unit rows (types 1, 2 and 3), each
 * with a count field and plus and minus buttons. convert fills in the name and stock figures, then
 * shows the unit rows. initEditText then attaches a TextWatcher and button handlers that write
 * counts back into each GoodsUnitBean. Every count change runs getMoney, which recomputes the
 * item's money and stock status and then notifies mCallBack. Each EditText keeps its watcher in
 * its tag, and the next bind removes it, so recycled views do not keep writing into an earlier
 * item's beans.
 */
package com.bradelor.carstorage;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.carstorage.bean.CarDeposit;
import com.bradelor.carstorage.bean.GoodsUnitBean;
import com.bradelor.commen.ISumCallBack;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.transfer.IChoseGoodsListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ApplyCarDepositAdapter extends SingleRecyclerAdapter<CarDeposit> implements LoadMoreModule {
    /**
     * Images passed to StringUtils.setTextAndImage for goods whose goods_type is not 1; the
     * constructor adds one mipmap.
     */
    public ArrayList<Integer> imgs = new ArrayList<>();
    /**
     * Called with four null arguments after each getMoney run, so the listener has to read the
     * totals from the data itself.
     */
    public ISumCallBack mCallBack;
    /**
     * When non-null, convert makes the ll_name area of items that have a child attribute clickable
     * and passes this listener the item, the child name view and the clicked view.
     */
    public IChoseGoodsListener<CarDeposit> choseGoodsListener;
    /**
     * True unless the flag_hide_carnum preference holds something other than "1"; when false the
     * truck count shows "-".
     */
    public boolean mShowCarNum = true;
    public boolean mShowDepotNum = true;

    /**
     * Chooses which flag gates the stock warning in getMoney: mShowCarNum when true, mShowDepotNum
     * when false.
     */
    public boolean isReturn = false;

    public void setmCallBack(ISumCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public void setReturn(boolean aReturn) {
        isReturn = aReturn;
    }

    public ApplyCarDepositAdapter() {
        super(R.layout.item_apply_car_deposit);
        imgs.add(R.mipmap.zengs);
        // Both flags count as shown when the preference keys are absent, because the default value
        // "1" compares equal.
        mShowCarNum = SharedPref.getInstance(ToastUtils.getApp()).getString("flag_hide_carnum", "1")
                .equals("1");
        mShowDepotNum = SharedPref.getInstance(ToastUtils.getApp()).getString("flag_hide_depotnum", "1")
                .equals("1");
    }

    public void setChoseGoodsListener(IChoseGoodsListener choseGoodsListener) {
        this.choseGoodsListener = choseGoodsListener;
    }

    /**
     * One NumInputFilter(4) array shared by every count field this adapter binds.
     */
    public InputFilter[] filters = {new NumInputFilter(4)};

    @Override
    public void convert(MultipleViewHolder holder, CarDeposit item) {
        TextView goods_name_apply_deposit = holder.getView(R.id.tv_goods_name);
        EditText count3 = holder.getView(R.id.et_frist_num);
        View unit3 = holder.getView(R.id.ll_first);

        View unit2 = holder.getView(R.id.ll_snd);
        View unit1 = holder.getView(R.id.ll_sml);
        TextView unitName3 = holder.getView(R.id.tv_frist_unit);
        EditText count2 = holder.getView(R.id.et_snd_num);
        TextView unitName2 = holder.getView(R.id.tv_snd_unit);
        EditText count1 = holder.getView(R.id.et_sml_num);
        TextView unitName1 = holder.getView(R.id.tv_sml_unit);
        TextView goodsPrice3 = holder.getView(R.id.tv_frist_price);
        TextView goodsPrice2 = holder.getView(R.id.tv_snd_price);
        TextView goodsPrice1 = holder.getView(R.id.tv_sml_price);
        TextView tv_truck_count = holder.getView(R.id.tv_car_stock);
        TextView tv_usable_count = holder.getView(R.id.tv_stock);

        TextView add_spec_3 = holder.getView(R.id.tv_add_frist);
        TextView subtract_spec_3 = holder.getView(R.id.tv_cut_frist);
        TextView add_spec_2 = holder.getView(R.id.tv_add_snd);
        TextView subtract_spec_2 = holder.getView(R.id.tv_cut_snd);
        TextView add_spec_1 = holder.getView(R.id.tv_add_sml);
        TextView subtract_spec_1 = holder.getView(R.id.tv_cut_sml);
        TextView tv_detail = holder.getView(R.id.tv_delete);
        TextView tv_stock_status = holder.getView(R.id.tv_no_stock);
        // All three unit rows start hidden and only the types found in goods_unit are made visible
        // below, so a recycled view never shows rows from a previous item.
        unit3.setVisibility(View.GONE);
        unit2.setVisibility(View.GONE);
        unit1.setVisibility(View.GONE);
        holder.setText(R.id.tv_no_stock, item.stock_status);
        // Without a child attribute, the name and spec go into the single title view, with imgs
        // added through setTextAndImage when goods_type is not 1; with a child attribute, the
        // separate child layout is used instead.
        if (TextUtils.isEmpty(item.goods_child_attr)) {
            if (item.goods_type == 1) {
                goods_name_apply_deposit.setText(item.goods_name + " " + item.goods_spec);
            } else {
                StringUtils.setTextAndImage(getContext(), goods_name_apply_deposit, item.goods_name + " " + item.goods_spec, imgs);
            }
            goods_name_apply_deposit.setVisibility(View.VISIBLE);
            holder.setGone(R.id.ll_child, true);
        } else {
            goods_name_apply_deposit.setVisibility(View.GONE);
            holder.setGone(R.id.ll_child, false)
                    .setText(R.id.tv_child_name, item.goods_name + item.goods_child_attr)
                    .setGone(R.id.tv_goods_spec, item.goods_type == 1);
            if (item.goods_type != 1) {
                TextView tv_comprehensive = holder.getView(R.id.tv_goods_spec);
                StringUtils.setTextAndImage(getContext(), tv_comprehensive, "", imgs);
            }
            if (choseGoodsListener != null) {
                View action = holder.getView(R.id.ll_name);
                action.setOnClickListener(v -> {
                    choseGoodsListener.choseGoodsAction(item, holder.getView(R.id.tv_child_name), v);
                });
            }
        }
        tv_truck_count.setText(mShowCarNum ? item.getTruck_count() : "-");
        tv_usable_count.setText(mShowDepotNum ? item.getUsable_count() : "-");

        // The delete view reports through mListener with action 0 and the adapter position read at
        // click time, not at bind time.
        tv_detail.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(item, 0, holder.getAdapterPosition());
            }
        });
        List<GoodsUnitBean> goods_unit = item.goods_unit;
        // Without unit data the method returns before any watcher or unit row is set up, so the
        // item shows only its name and stock figures.
        if (goods_unit == null) {
            return;
        }
        // Each count field carries its last watcher in its tag. Removing it before the setText
        // calls below stops the text set for this item from firing the previous item's watcher and
        // writing into that item's bean.
        TextWatcher tag3 = (TextWatcher) count3.getTag();
        if (tag3 != null) {
            count3.removeTextChangedListener(tag3);
        }
        TextWatcher tag2 = (TextWatcher) count2.getTag();
        if (tag2 != null) {
            count2.removeTextChangedListener(tag2);
        }
        TextWatcher tag1 = (TextWatcher) count1.getTag();
        if (tag1 != null) {
            count1.removeTextChangedListener(tag1);
        }
        // The unit type picks the row: 1 for the sml views, 2 for snd, 3 for frist. Other types
        // are ignored, and if two beans share a type, the later one overwrites the displayed row.
        for (GoodsUnitBean bean : goods_unit) {
            switch (bean.type) {
                case 1:
                    unit1.setVisibility(View.VISIBLE);
                    goodsPrice1.setText(bean.sell_price);
                    // The count is set before initEditText adds the new watcher, so binding does
                    // not trigger a recalculation.
                    count1.setText(bean.count);
                    unitName1.setText(bean.name);
                    count1.setFilters(filters);
                    initEditText(count1, bean, item, tv_stock_status, add_spec_1, subtract_spec_1);
                    break;
                case 2:
                    unit2.setVisibility(View.VISIBLE);
                    goodsPrice2.setText(bean.sell_price);
                    count2.setText(bean.count);
                    unitName2.setText(bean.name);
                    count2.setFilters(filters);
                    initEditText(count2, bean, item, tv_stock_status, add_spec_2, subtract_spec_2);
                    break;
                case 3:
                    unit3.setVisibility(View.VISIBLE);
                    goodsPrice3.setText(bean.sell_price);
                    count3.setText(bean.count);
                    unitName3.setText(bean.name);
                    count3.setFilters(filters);
                    initEditText(count3, bean, item, tv_stock_status, add_spec_3, subtract_spec_3);
                    break;
                default:

                    break;
            }
        }


    }


    /**
     * Wires one count field to its GoodsUnitBean. Typed text, the add button and the subtract
     * button each update bean.count and then call getMoney for the whole item.
     */
    public final void initEditText(EditText countField, GoodsUnitBean bean, CarDeposit item, TextView tv_stock_status, TextView add, TextView subtract) {
        AddGoodsTextWatcher textWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                // Only edits made while the field has focus are taken, so setText calls from
                // convert and from the button handlers are not written back a second time.
                if (countField.hasFocus()) {
                    bean.count = s.toString();
                    getMoney(item, tv_stock_status);
                }
            }
        };
        countField.addTextChangedListener(textWatcher);
        // The tag lets the next convert on this recycled view find and remove this watcher.
        countField.setTag(textWatcher);

        add.setOnClickListener(view -> {
            // Clearing focus first makes the watcher ignore the setText below, so the value
            // computed here is the one stored.
            countField.clearFocus();
            // Adds one to the current count; for example 2.5 becomes 3.5, which is then formatted
            // through BigDecimalUtil.toString with 4.
            bean.count = BigDecimalUtil.toString(BigDecimalUtil.add(bean.count, "1"), 4);
            countField.setText(bean.count);
            getMoney(item, tv_stock_status);

        });

        subtract.setOnClickListener(view -> {
            countField.clearFocus();
            String num = bean.count;

            // Subtracts only when the count is at least 1, so it never goes below zero: 1 becomes
            // 0, but 0.5 is left unchanged.
            if (BigDecimalUtil.compare(BigDecimal.ONE, num) <= 0) {
                bean.count = BigDecimalUtil.toString(BigDecimalUtil.sub(num, "1"), 4);
                countField.setText(bean.count);
                getMoney(item, tv_stock_status);

            }

        });

    }

    /**
     * Recomputes the item from all its units. Money is the sum of count × sell_price, and the
     * stock quantity is the sum of count × cv; units with a zero count are skipped.
     */
    public final void getMoney(CarDeposit item, TextView tv_stock_status) {
        List<GoodsUnitBean> goods_unit = item.goods_unit;
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal carNum = BigDecimal.ZERO;
        if (goods_unit != null) {
            for (GoodsUnitBean bean : goods_unit) {
                // For example, counts 2 and 3 with prices 10 and 1 and cv 12 and 1 give a total of
                // 23 and a carNum of 27.
                if (!BigDecimalUtil.isZero(bean.count)) {
                    total = BigDecimalUtil.add(total, BigDecimalUtil.mul(bean.count, bean.sell_price));
                    carNum = BigDecimalUtil.add(carNum, BigDecimalUtil.mul(bean.count, bean.cv));
                }
            }
        }

        // The warning is set only when the relevant stock column is shown (depot count for a
        // deposit, car count for a return) and carNum exceeds stock_min. For example, 27 against a
        // stock_min of 24 sets it, while 24 against 24 clears it.
        if ((!isReturn && mShowDepotNum || isReturn && mShowCarNum) && BigDecimalUtil.compare(carNum, item.stock_min) > 0) {
            item.stock_status = "库存不足";
        } else {
            item.stock_status = null;
        }
        tv_stock_status.setText(item.stock_status);
        // The new total is stored on the item itself, because the callback below carries no
        // values.
        item.goods_money = BigDecimalUtil.toString(total);
        if (mCallBack != null) {
            mCallBack.total(null, null, null, null);
        }
    }


}
