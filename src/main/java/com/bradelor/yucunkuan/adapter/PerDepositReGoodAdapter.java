/*
 * Binds each goods row of a pre-deposit list to up to three unit blocks chosen by unit_type. Every
 * edit of a quantity, price or note is written straight back into the row's unit beans. convert
 * first detaches the watchers a recycled row still carries, then fills the fields, and only then
 * attaches new watchers, so filling text never fires a watcher for the old or the new bean. Each
 * quantity or price edit calls calculate, which rewrites info.sum and the subtotal label. When a
 * callback was set through setSumCallBack, calculate also reports the sum of every row's subtotal.
 */
package com.bradelor.yucunkuan.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.ISumCallBack;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodConvertUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.yucunkuan.bean.PreDepositReGoodsBean;

import java.math.BigDecimal;
import java.util.List;

public class PerDepositReGoodAdapter extends SingleRecyclerAdapter<PreDepositReGoodsBean> {
    /**
     * Receives the summed subtotals from calculate; while it is null, calculate only updates the
     * row's own subtotal.
     */
    public ISumCallBack mCallBack;
    public List<String> noteList;

    public PerDepositReGoodAdapter(Activity activity, List<String> noteList) {
        super(R.layout.item_prereservegoods);
        this.noteList = noteList;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(MultipleViewHolder helper, final PreDepositReGoodsBean info) {
        TextView tvName = helper.getView(R.id.tv_good_name);
        TextView tvOrder = helper.getView(R.id.tv_already_order);
        View threeUnitLayout = helper.getView(R.id.three_unit_layout);
        EditText mThreeUnitNum = helper.getView(R.id.et_num_three_unit);
        TextView mThreeUnitName = helper.getView(R.id.tv_three_unit_name);
        EditText mThreeUnitPrice = helper.getView(R.id.et_price_three_unit);
        EditText mThreeNote = helper.getView(R.id.et_note_thee_unit);

        View twoUnitLayout = helper.getView(R.id.two_unit_layout);
        EditText mTwoUnitNum = helper.getView(R.id.et_num_two_unit);
        TextView mTwoUnitName = helper.getView(R.id.tv_two_unit_name);
        EditText mTwoUnitPrice = helper.getView(R.id.et_price_two_unit);
        EditText mTwoNote = helper.getView(R.id.et_note_two_unit);

        View oneUnitLayout = helper.getView(R.id.one_unit_layout);
        EditText mOneUnitNum = helper.getView(R.id.et_num_one_unit);
        TextView mOneUnitName = helper.getView(R.id.tv_one_unit_name);
        EditText mOneUnitPrice = helper.getView(R.id.et_price_one_unit);
        EditText mOneNote = helper.getView(R.id.et_note_one_unit);
        // A recycled row still holds the watchers of the bean it showed before. Removing them
        // before any setText keeps the fields being filled from writing into that old bean and
        // from calling calculate for it.
        for (EditText field : new EditText[]{mThreeUnitNum, mThreeUnitPrice, mThreeNote, mTwoUnitNum,
                mTwoUnitPrice, mTwoNote, mOneUnitNum, mOneUnitPrice, mOneNote}) {
            unwatch(field);
        }

        TextView tvConvert = helper.getView(R.id.tv_convert);
        TextView tvSum = helper.getView(R.id.tv_sum);
        tvSum.setText("小计：" + info.sum);
        tvName.setText(info.goods_name + info.goods_specs);
        tvOrder.setText("已下单：" + info.goods_num);
        List<PreDepositReGoodsBean.UnitListBean> unitList = info.unit_list;
        //换算率
        tvConvert.setText("换算：" + GoodConvertUtils.format(info.goods_convert, unitList));
        // Runs on every bind, before the null check, so a row with no units still gets a subtotal
        // computed from zero, and the callback total is refreshed each time a row is bound.
        calculate(info, tvSum);
        if (unitList == null) {
            return;
        }
        // unit_type 3 fills threeUnitLayout, 2 fills twoUnitLayout, and 1 fills oneUnitLayout.
        // Other types are ignored. A layout is shown only if a unit of its type is present.
        boolean hasThreeUnit = false;
        boolean hasTwoUnit = false;
        boolean hasOneUnit = false;
        for (final PreDepositReGoodsBean.UnitListBean bean : unitList) {
            switch (bean.unit_type) {
                case 3:
                    hasThreeUnit = true;
                    mThreeNote.setText(bean.note);
                    mThreeUnitName.setText(bean.unit_name);
                    mThreeUnitNum.setText(bean.num);
                    mThreeUnitPrice.setText(bean.goods_price);
                    noteClick(mThreeNote, helper.getAdapterPosition(),bean);

                    // Watchers are added only after the fields are filled, so the setText calls
                    // above never feed back into the bean or into calculate.
                    watch(mThreeUnitNum, new AddGoodsTextWatcher(){
                        @Override
                        public void afterTextChanged(Editable editable) {
                            // An emptied field stores "0" rather than an empty string, so
                            // calculate gets a number. For example, clearing a quantity of 5 makes
                            // bean.num "0" and drops that unit's product from the subtotal.
                            bean.num = editable.length() > 0 ? editable.toString() : "0";
                            calculate(info,tvSum);
                        }
                    });

                    watch(mThreeUnitPrice, new AddGoodsTextWatcher(){
                        @Override
                        public void afterTextChanged(Editable editable) {
                            bean.goods_price = editable.length() > 0 ? editable.toString() : "0";
                            calculate(info,tvSum);
                        }
                    });

                    break;
                case 2:
                    hasTwoUnit = true;
                    mTwoNote.setText(bean.note);
                    mTwoUnitName.setText(bean.unit_name);
                    mTwoUnitNum.setText(bean.num);
                    mTwoUnitPrice.setText(bean.goods_price);
                    noteClick(mTwoNote, helper.getAdapterPosition(),bean);

                    watch(mTwoUnitNum, new AddGoodsTextWatcher(){
                        @Override
                        public void afterTextChanged(Editable editable) {
                            bean.num = editable.length() > 0 ? editable.toString() : "0";
                            calculate(info,tvSum);
                        }
                    });

                    watch(mTwoUnitPrice, new AddGoodsTextWatcher(){
                        @Override
                        public void afterTextChanged(Editable editable) {
                            bean.goods_price = editable.length() > 0 ? editable.toString() : "0";
                            calculate(info,tvSum);
                        }
                    });

                    break;
                case 1:
                    hasOneUnit = true;
                    mOneNote.setText(bean.note);
                    mOneUnitName.setText(bean.unit_name);
                    mOneUnitNum.setText(bean.num);
                    mOneUnitPrice.setText(bean.goods_price);
                    noteClick(mOneNote, helper.getAdapterPosition(),bean);

                    watch(mOneUnitNum, new AddGoodsTextWatcher(){
                        @Override
                        public void afterTextChanged(Editable editable) {
                            bean.num = editable.length() > 0 ? editable.toString() : "0";
                            calculate(info,tvSum);
                        }
                    });

                    watch(mOneUnitPrice, new AddGoodsTextWatcher(){
                        @Override
                        public void afterTextChanged(Editable editable) {
                            bean.goods_price = editable.length() > 0 ? editable.toString() : "0";
                            calculate(info,tvSum);
                        }
                    });
                    break;
            }
        }
        // A block whose type is absent is hidden but keeps its old text; its watchers were already
        // removed at the top, so nothing left in it is tied to a bean.
        threeUnitLayout.setVisibility(hasThreeUnit ? View.VISIBLE : View.GONE);
        twoUnitLayout.setVisibility(hasTwoUnit ? View.VISIBLE : View.GONE);
        oneUnitLayout.setVisibility(hasOneUnit ? View.VISIBLE : View.GONE);
    }

    //计算单个商品的和 与 订单总金额的和
    public final void calculate(PreDepositReGoodsBean info, TextView tvSum) {
        // Each unit's price times quantity goes into the slot of its unit_type, and the three
        // slots are then added. For example, price "2.5" with num "4" on type 1 and "10" with "2"
        // on type 3 gives 10 + 0 + 20 = 30 before formatting. A second unit of the same type
        // replaces the earlier product instead of adding to it, and types other than 1 to 3 are
        // left out.
        BigDecimal two = BigDecimal.ZERO;
        BigDecimal one = BigDecimal.ZERO;
        BigDecimal three = BigDecimal.ZERO;
        List<PreDepositReGoodsBean.UnitListBean> unitList = info.unit_list;
        if (unitList != null) {
            for (PreDepositReGoodsBean.UnitListBean item : unitList) {
                switch (item.unit_type) {
                    case 1:
                        one = BigDecimalUtil.mul(item.goods_price, item.num);
                        break;
                    case 2:
                        two = BigDecimalUtil.mul(item.goods_price, item.num);
                        break;
                    case 3:
                        three = BigDecimalUtil.mul(item.goods_price, item.num);
                        break;
                }

            }
        }
        //小计 数量 * 单价
        info.sum = BigDecimalUtil.toFormatString(BigDecimalUtil.add(BigDecimalUtil.add(one, two), three));
        tvSum.setText("小计：" + info.sum);
        if (mCallBack != null) {
            //计算 所有商品小计和，不是总计
            String sum = "0.00";
            // Adds the stored sum string of every row in the adapter's data, not just the bound
            // rows, starting from "0.00". A row never bound or edited contributes whatever sum it
            // arrived with.
            for (PreDepositReGoodsBean item : getData()) {
                sum = BigDecimalUtil.toFormatString(BigDecimalUtil.add(sum, item.sum));
            }
            // Only the fourth argument carries a value; the first three are passed as empty
            // strings.
            mCallBack.total("", "", "", "" + sum);
        }
    }

    /**
     * Replaces any watcher on the note field with one that copies every change into bean.note.
     * Unlike quantity and price, an emptied note stays empty and no recalculation runs.
     */
    public final void noteClick(final EditText editText, final int adapterPosition,final PreDepositReGoodsBean.UnitListBean bean) {
        unwatch(editText);
        watch(editText, new AddGoodsTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                bean.note = editable.toString();
            }
        });
    }


    /**
     * The tag holds the one watcher this adapter keeps on the field, which is how unwatch finds it
     * later. Call unwatch before watching again, or the earlier listener stays attached without a
     * tag pointing to it.
     */
    private static void watch(EditText editText, TextWatcher watcher) {
        editText.setTag(watcher);
        editText.addTextChangedListener(watcher);
    }

    /**
     * Removes only a watcher stored through watch, then clears the tag; a field with no tag or a
     * non-watcher tag is left as it is.
     */
    private static void unwatch(EditText editText) {
        Object old = editText.getTag();
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
            editText.setTag(null);
        }
    }

    public void setSumCallBack(ISumCallBack callBack) {
        this.mCallBack = callBack;
    }


}
