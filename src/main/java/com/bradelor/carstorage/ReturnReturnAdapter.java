/*
 * Binds ReturnGoods rows for entering return quantities in up to three units, with a checkbox and
 * the sale count. Entered text goes straight into each unit's goods_num through a watcher kept in
 * the EditText's tag. Unlike the car-deposit version, typing never changes isChosed and toggling
 * the row never clears quantities. Selection changes only through the header click, which rebinds
 * the row and informs the listener.
 */
package com.bradelor.carstorage;

import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.carstorage.bean.ReturnGoods;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.view.AddGoodsTextWatcher;

public class ReturnReturnAdapter extends SingleRecyclerAdapter<ReturnGoods> implements LoadMoreModule {
    /**
     * One NumInputFilter(4) array is shared by all count fields in this adapter.
     */
    public InputFilter[] filters = {new NumInputFilter(4)};

    public ReturnReturnAdapter() {
        super(R.layout.return_goods_item);
    }

    @Override
    public void convert(@NonNull MultipleViewHolder helper, ReturnGoods item) {
        View llType = helper.getView(R.id.ll_type);
        CheckBox checkBox = helper.getView(R.id.cb);

        TextView tvCarNum = helper.getView(R.id.tv_car_num);

        // The sale count is made visible on every bind, shown after its label prefix.
        helper.setVisible(R.id.tv_sale_count, true)
                .setText(R.id.tv_sale_count, "退货：" + item.sale_count);

        // The car count from depot_count shows only when flag_hide_carnum reads "1", which is the
        // default when it was never set.
        String flagCarNum = SharedPref.getInstance(getContext()).getString("flag_hide_carnum", "1");
        if (flagCarNum.equals("1")) {
            tvCarNum.setVisibility(View.VISIBLE);
            tvCarNum.setText("车存数量：" + item.depot_count);
        } else {
            tvCarNum.setVisibility(View.GONE);
        }

        checkBox.setText(item.goods_name);
        checkBox.setChecked(item.isChosed);
        // Flips isChosed on this bind's item and rebinds the row so the checkbox reflects it. The
        // listener then gets the item, 0 and the position at click time.
        llType.setOnClickListener(v -> {
            item.isChosed = !item.isChosed;
            ListUtils.notifyItemChanged(getRecyclerView(), this, helper.getLayoutPosition());
            if (mListener != null) {
                mListener.onClick(item, 0, helper.getAdapterPosition());
            }
        });

        boolean isCount = false, isCount2 = false, isCount3 = false;

        // Units come from sale_count_arr and go by unit_type 1, 2 or 3 to the small, middle and
        // big rows; other types are ignored, and a row no unit matches stays hidden.
        for (ReturnGoods.SaleCountArrBean unit : item.sale_count_arr) {
            switch (unit.unit_type) {
                case 1:
                    isCount = true;
                    EditText et_num_unit = helper.getView(R.id.et_num_unit);
                    et_num_unit.setFilters(filters);
                    AddGoodsTextWatcher textWatcher = (AddGoodsTextWatcher) et_num_unit.getTag();
                    // Detaching the previous watcher first stops setText from writing this item's
                    // quantity into the unit of whatever item this view showed before.
                    if (textWatcher != null) et_num_unit.removeTextChangedListener(textWatcher);
                    helper.setText(R.id.et_num_unit, unit.goods_num)
                            .setText(R.id.tv_name_unit, unit.unit_name);

                    AddGoodsTextWatcher addGoodsTextWatcher = new AddGoodsTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            // Only the quantity is stored and the selection is left as it is, so a
                            // row can hold a quantity while unchosen.
                            unit.goods_num = s.toString();
                        }
                    };
                    et_num_unit.addTextChangedListener(addGoodsTextWatcher);
                    // The tag holds the watcher so the next bind can remove it.
                    et_num_unit.setTag(addGoodsTextWatcher);
                    break;
                case 2:
                    isCount2 = true;

                    EditText et_num_unit2 = helper.getView(R.id.et_num_unit2);
                    et_num_unit2.setFilters(filters);
                    AddGoodsTextWatcher textWatcher2 = (AddGoodsTextWatcher) et_num_unit2.getTag();
                    if (textWatcher2 != null) et_num_unit2.removeTextChangedListener(textWatcher2);
                    helper.setText(R.id.et_num_unit2, unit.goods_num)
                            .setText(R.id.tv_name_unit2, unit.unit_name);

                    AddGoodsTextWatcher addGoodsTextWatcher2 = new AddGoodsTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            unit.goods_num = s.toString();
                        }
                    };
                    et_num_unit2.addTextChangedListener(addGoodsTextWatcher2);
                    et_num_unit2.setTag(addGoodsTextWatcher2);
                    break;
                case 3:
                    isCount3 = true;

                    EditText et_num_unit3 = helper.getView(R.id.et_num_unit3);
                    et_num_unit3.setFilters(filters);
                    AddGoodsTextWatcher textWatcher3 = (AddGoodsTextWatcher) et_num_unit3.getTag();
                    if (textWatcher3 != null) et_num_unit3.removeTextChangedListener(textWatcher3);
                    helper.setText(R.id.et_num_unit3, unit.goods_num)
                            .setText(R.id.tv_name_unit3, unit.unit_name);

                    AddGoodsTextWatcher addGoodsTextWatcher3 = new AddGoodsTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            unit.goods_num = s.toString();
                        }
                    };
                    et_num_unit3.addTextChangedListener(addGoodsTextWatcher3);
                    et_num_unit3.setTag(addGoodsTextWatcher3);
                    break;
            }
        }

        // A row is shown for each unit type present, whatever its quantity.
        helper.setGone(R.id.ll_big_unit, !isCount3)
                .setGone(R.id.ll_middle_unit, !isCount2)
                .setGone(R.id.ll_small_unit, !isCount);
    }
}
