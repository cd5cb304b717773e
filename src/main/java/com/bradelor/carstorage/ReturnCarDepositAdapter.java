/*
 * Binds CarDeposit rows for choosing goods and entering counts in up to three units. Each row's
 * selection flag and unit counts live on the item itself. Tapping the header toggles isChosed, and
 * typing a count runs setNum, which selects the item on a nonzero entry and deselects it once
 * every unit is back to zero. Each EditText keeps its current watcher in its view tag, so convert
 * can detach it before rebinding a recycled view.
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
import com.bradelor.carstorage.bean.CarDeposit;
import com.bradelor.carstorage.bean.GoodsUnitBean;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.view.AddGoodsTextWatcher;

import java.util.List;

public class ReturnCarDepositAdapter extends SingleRecyclerAdapter<CarDeposit> implements LoadMoreModule {

    /**
     * The same NumInputFilter(4) array instance is applied to every count EditText in every row.
     */
    public InputFilter[] filters = {new NumInputFilter(4)};

    public ReturnCarDepositAdapter() {
        super(R.layout.return_goods_item);
    }

    @Override
    public void convert(@NonNull MultipleViewHolder helper, CarDeposit info) {
        View llType = helper.getView(R.id.ll_type);
        CheckBox checkBox = helper.getView(R.id.cb);

        TextView tvCarNum = helper.getView(R.id.tv_car_num);
        // The car count shows when the preference flag_hide_carnum is "1", which is also the
        // default when it was never set; any other value hides it.
        String flagCarNum = SharedPref.getInstance(getContext()).getString("flag_hide_carnum", "1");
        if (flagCarNum.equals("1")) {
            tvCarNum.setVisibility(View.VISIBLE);
            tvCarNum.setText("车存数量：" + info.balance_count);
        } else {
            tvCarNum.setVisibility(View.GONE);
        }

        checkBox.setText(info.goods_name);
        checkBox.setChecked(info.isChosed);
        // Deselecting also blanks every unit count, and the row is rebound so the fields show the
        // cleared values. The listener then gets the item, a fixed 0 and the adapter position read
        // at click time.
        llType.setOnClickListener(v -> {
            info.isChosed = !info.isChosed;
            if (!info.isChosed)
                for (GoodsUnitBean unitBean : info.goods_unit) {
                    unitBean.count = "";
                }
            ListUtils.notifyItemChanged(getRecyclerView(), this, helper.getLayoutPosition());
            if (mListener != null) {
                mListener.onClick(info, 0, helper.getAdapterPosition());
            }
        });

        boolean isCount = false, isCount2 = false, isCount3 = false;

        for (GoodsUnitBean unit : info.goods_unit) {
            switch (unit.type) {
                case 1:
                    isCount = true;
                    EditText et_num_unit = helper.getView(R.id.et_num_unit);
                    et_num_unit.setFilters(filters);
                    AddGoodsTextWatcher textWatcher = (AddGoodsTextWatcher) et_num_unit.getTag();
                    // The old watcher must go before setText: on a recycled view it still points
                    // at a previous item's unit, and setText would fire it and write this item's
                    // count into that unit.
                    if (textWatcher != null) et_num_unit.removeTextChangedListener(textWatcher);
                    helper.setText(R.id.et_num_unit, unit.count)
                            .setText(R.id.tv_name_unit, unit.name);

                    // Each watcher closes over this bind's unit, info and checkBox, so edits go to
                    // the item currently shown.
                    AddGoodsTextWatcher addGoodsTextWatcher = new AddGoodsTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            setNum(s, unit, info, checkBox, info.goods_unit);
                        }
                    };
                    et_num_unit.addTextChangedListener(addGoodsTextWatcher);
                    // Stored in the tag so the next bind of this view can find and remove it.
                    et_num_unit.setTag(addGoodsTextWatcher);
                    break;
                case 2:
                    isCount2 = true;

                    EditText et_num_unit2 = helper.getView(R.id.et_num_unit2);
                    et_num_unit2.setFilters(filters);
                    AddGoodsTextWatcher textWatcher2 = (AddGoodsTextWatcher) et_num_unit2.getTag();
                    if (textWatcher2 != null) et_num_unit2.removeTextChangedListener(textWatcher2);
                    helper.setText(R.id.et_num_unit2, unit.count)
                            .setText(R.id.tv_name_unit2, unit.name);

                    AddGoodsTextWatcher addGoodsTextWatcher2 = new AddGoodsTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            setNum(s, unit, info, checkBox, info.goods_unit);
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
                    helper.setText(R.id.et_num_unit3, unit.count)
                            .setText(R.id.tv_name_unit3, unit.name);

                    AddGoodsTextWatcher addGoodsTextWatcher3 = new AddGoodsTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            setNum(s, unit, info, checkBox, info.goods_unit);
                        }
                    };
                    et_num_unit3.addTextChangedListener(addGoodsTextWatcher3);
                    et_num_unit3.setTag(addGoodsTextWatcher3);
                    break;
            }
        }

        // A row shows whenever the item has a unit of that type, even with an empty or zero count,
        // unlike the unit rows in PayListAdapter.
        helper.setGone(R.id.ll_big_unit, !isCount3)
                .setGone(R.id.ll_middle_unit, !isCount2)
                .setGone(R.id.ll_small_unit, !isCount);
    }

    /**
     * Writes the typed text into unit.count and keeps isChosed and the captured checkbox in step
     * with it. Example: the item is chosen, small unit is "0" and big unit is "2"; clearing big to
     * "0" scans all units, finds none nonzero and deselects. If small were "1", the scan returns
     * early and the item stays chosen.
     */
    public final void setNum(Editable s, GoodsUnitBean unit, CarDeposit info, CheckBox checkBox, List<GoodsUnitBean> goodsUnit) {
        unit.count = s.toString();
        if (!info.isChosed && !BigDecimalUtil.isZero(unit.count)) {
            info.isChosed = true;
            // Only the checkbox view is updated and no rebind is requested, so the EditText being
            // edited is left untouched.
            checkBox.setChecked(true);
        } else if (BigDecimalUtil.isZero(unit.count) && info.isChosed) {//减数量到0的时候
            for (GoodsUnitBean unitBean : goodsUnit) {
                if (!BigDecimalUtil.isZero(unitBean.count)) return;
            }
            //执行到这里说明当前所有单位为0
            info.isChosed = false;
            checkBox.setChecked(false);
        }
    }
}
