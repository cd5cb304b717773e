/*
 * Binds one goods node of a direct-attend list: the goods name plus up to three unit rows, each
 * showing a unit name, a price, an editable count and a line total. When a count field loses
 * focus, its listener writes the text back into the matching DisplayGoodsUnit, recomputes that
 * unit's goods_value from count and price, shows it, and reports code 0 through editCallBack. The
 * delete button removes the node from the adapter and then reports code -4. Listeners are
 * re-created on every bind, so they act on the units of the item currently bound to the view
 * holder.
 */
package com.bradelor.display.adapter;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bradelor.R;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.display.IDisPlayCallback;
import com.bradelor.display.bean.DisplayGoods;
import com.bradelor.display.bean.DisplayGoodsUnit;

import java.util.List;

public class DisplayAttendDirectGoodsProvider extends BaseNodeProvider {
    /**
     * Created lazily on the first bind and then shared by all three count fields of every row.
     * NumInputFilter is constructed with 4.
     */
    public InputFilter[] filters;
    /**
     * Receives edit events as (false, node, code, null): -4 after a delete and 0 after a count
     * change. It is set through setEditCallBack. While it is null, edits still update the units
     * but nothing is reported.
     */
    public IDisPlayCallback editCallBack;

    @Override
    public int getItemViewType() {
        // Type 0 is the goods row; the title row's provider in this package uses 1.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.display_attend_direct_goods_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, final BaseNode item) {

        if (filters == null) {
            filters = new InputFilter[]{new NumInputFilter(4)};
        }
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The node leaves the adapter before the callback runs, so the receiver sees the
                // list already without it.
                getAdapter().remove(item);
                if (editCallBack != null) {
                    editCallBack.iDisplayCallback(false, item, -4, null);
                }
            }
        });
        if (item instanceof DisplayGoods) {
            DisplayGoods child = (DisplayGoods) item;
            helper.setText(R.id.tv_goods_name, child.goods_name);
            List<DisplayGoodsUnit> arr_unit = child.arr_unit;
            // With a null unit list, only the goods name is bound. The unit rows are hidden or
            // emptied and the focus listeners are cleared.
            if (arr_unit != null) {
                final EditText et_number_1 = helper.getView(R.id.et_frist_num);
                final EditText et_number_2 = helper.getView(R.id.et_snd_num);
                final EditText et_number_3 = helper.getView(R.id.et_sml_num);

                et_number_1.setFilters(filters);
                et_number_2.setFilters(filters);
                et_number_3.setFilters(filters);
                // The last unit always goes into the third row
                switch (arr_unit.size()) {
                    case 1:
                        helper.setGone(R.id.ll_frist, true)
                                .setGone(R.id.ll_snd, true)
                                .setText(R.id.tv_sml_unit, arr_unit.get(0).unit_name)
                                .setText(R.id.tv_sml_price, arr_unit.get(0).goods_price)
                                .setText(R.id.et_sml_num, arr_unit.get(0).number)
                                .setText(R.id.tv_sml_total, arr_unit.get(0).goods_value);
                        break;
                    case 2:
                        helper.setGone(R.id.ll_frist, false)
                                .setGone(R.id.ll_snd, true)
                                .setText(R.id.tv_frist_unit, arr_unit.get(0).unit_name)
                                .setText(R.id.tv_frist_price, arr_unit.get(0).goods_price)
                                .setText(R.id.et_frist_num, arr_unit.get(0).number)
                                .setText(R.id.tv_frist_total, arr_unit.get(0).goods_value)
                                .setText(R.id.tv_sml_unit, arr_unit.get(1).unit_name)
                                .setText(R.id.tv_sml_price, arr_unit.get(1).goods_price)
                                .setText(R.id.et_sml_num, arr_unit.get(1).number)
                                .setText(R.id.tv_sml_total, arr_unit.get(1).goods_value);
                        break;
                    case 3:
                        helper.setGone(R.id.ll_frist, false)
                                .setGone(R.id.ll_snd, false)
                                .setText(R.id.tv_frist_unit, arr_unit.get(0).unit_name)
                                .setText(R.id.tv_frist_price, arr_unit.get(0).goods_price)
                                .setText(R.id.et_frist_num, arr_unit.get(0).number)
                                .setText(R.id.tv_frist_total, arr_unit.get(0).goods_value)
                                .setText(R.id.tv_snd_unit, arr_unit.get(1).unit_name)
                                .setText(R.id.tv_snd_price, arr_unit.get(1).goods_price)
                                .setText(R.id.et_snd_num, arr_unit.get(1).number)
                                .setText(R.id.tv_snd_total, arr_unit.get(1).goods_value)
                                .setText(R.id.tv_sml_unit, arr_unit.get(2).unit_name)
                                .setText(R.id.tv_sml_price, arr_unit.get(2).goods_price)
                                .setText(R.id.et_sml_num, arr_unit.get(2).number)
                                .setText(R.id.tv_sml_total, arr_unit.get(2).goods_value);
                        break;
                }
                // Row one shows unit 0 in both the two-unit and three-unit layouts, so this
                // listener reads index 0 and writes tv_frist_total.
                et_number_1.setOnFocusChangeListener((v, hasFocus) -> {
                    if (!hasFocus) {
                        DisplayGoodsUnit p = arr_unit.get(0);
                        String number = et_number_1.getText().toString();
                        // An empty field is stored as "0", so clearing a count stores 0 and the
                        // total becomes 0 times the price.
                        if (TextUtils.isEmpty(number)) {
                            number = "0";
                        }
                        p.number = number;
                        // The assignment inside setText updates the unit's goods_value and the
                        // shown total in one step, using the product of number and goods_price
                        // formatted by BigDecimalUtil.toString with 2. For example, typing 3
                        // against a price of 4 stores number "3" and a goods_value built from 3 ×
                        // 4.
                        helper.setText(R.id.tv_frist_total, p.goods_value = BigDecimalUtil.toString(BigDecimalUtil.mul(number, p.goods_price), 2));
                        if (editCallBack != null) {
                            // Code 0 carries the whole goods node, not the single unit that
                            // changed.
                            editCallBack.iDisplayCallback(false, item, 0, null);
                        }
                    }

                });
                et_number_2.setOnFocusChangeListener((v, hasFocus) -> {
                    if (!hasFocus) {
                        // Row two is only visible when there are three units, and in that layout
                        // it holds index 1.
                        DisplayGoodsUnit p = arr_unit.get(1);
                        String number = et_number_2.getText().toString();
                        if (TextUtils.isEmpty(number)) {
                            number = "0";
                        }
                        p.number = number;
                        helper.setText(R.id.tv_snd_total, p.goods_value = BigDecimalUtil.toString(BigDecimalUtil.mul(number, p.goods_price), 2));
                        if (editCallBack != null) {
                            editCallBack.iDisplayCallback(false, item, 0, null);
                        }
                    }
                });
                et_number_3.setOnFocusChangeListener((v, hasFocus) -> {
                    if (!hasFocus && !arr_unit.isEmpty()) {
                        // The third row maps to the last unit rather than a fixed index: index 0
                        // with one unit, 1 with two, 2 with three. The isEmpty check above keeps
                        // size() - 1 from becoming -1.
                        DisplayGoodsUnit p = arr_unit.get(arr_unit.size() - 1);
                        String number = et_number_3.getText().toString();
                        if (TextUtils.isEmpty(number)) {
                            number = "0";
                        }
                        p.number = number;
                        helper.setText(R.id.tv_sml_total, p.goods_value = BigDecimalUtil.toString(BigDecimalUtil.mul(number, p.goods_price), 2));
                        if (editCallBack != null) {
                            editCallBack.iDisplayCallback(false, item, 0, null);
                        }
                    }
                });
            } else {
                // The third row is blanked so that a recycled view holder does not keep showing
                // the units of the goods it was last bound to.
                helper.setGone(R.id.ll_frist, true)
                        .setGone(R.id.ll_snd, true)
                        .setText(R.id.tv_sml_unit, null)
                        .setText(R.id.tv_sml_price, null)
                        .setText(R.id.et_sml_num, null)
                        .setText(R.id.tv_sml_total, null);
                // Without this, the listeners from an earlier bind would still write into that
                // earlier item's unit list when these fields lose focus.
                helper.getView(R.id.et_frist_num).setOnFocusChangeListener(null);
                helper.getView(R.id.et_snd_num).setOnFocusChangeListener(null);
                helper.getView(R.id.et_sml_num).setOnFocusChangeListener(null);
            }

        }
    }

    public void setEditCallBack(IDisPlayCallback editCallBack) {
        this.editCallBack = editCallBack;
    }

}
