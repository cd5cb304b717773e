/*
 * Binds stock-check rows with up to three unit quantity fields per goods item and keeps each
 * unit's num in step with what is typed. setEdit gives each field a focus listener. On focus it
 * records the active row (mPosition) and unit (mIndex) and attaches the single shared MyWatcher;
 * on focus loss it detaches the watcher and normalizes every unit's num. MyWatcher writes the
 * typed text into the recorded unit and reports the goods through onEditListener. An item with no
 * real number in any unit shows "--" in all its fields until one is entered.
 */
package com.bradelor.carstorage;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.carstorage.bean.CarInventoryDetailBean;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.view.AddGoodsTextWatcher;

import java.util.List;

/**
 * 库存盘点 当前
 */
public class CarInventoryCurrentAdapter extends SingleRecyclerAdapter<CarInventoryDetailBean.GoodsListBean> implements LoadMoreModule {

    public CarInventoryCurrentAdapter() {
        super(R.layout.item_car_inventory_current);
    }

    /**
     * One NumInputFilter(4) array shared by all three fields of every row.
     */
    public InputFilter[] numInputFilter = {new NumInputFilter(4)};

    @Override
    public void convert(MultipleViewHolder holder, CarInventoryDetailBean.GoodsListBean goods) {

        View unit3 = holder.getView(R.id.ll_right);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvNum = holder.getView(R.id.tv_car_stock);

        EditText etNum3 = holder.getView(R.id.et_right);
        TextView tvUnit3 = holder.getView(R.id.tv_right);
        View unit2 = holder.getView(R.id.ll_middle);
        EditText etNum2 = holder.getView(R.id.et_middle);
        TextView tvUnit2 = holder.getView(R.id.tv_middle);
        EditText etNum1 = holder.getView(R.id.et_left);
        TextView tvUnit1 = holder.getView(R.id.tv_left);

        tvName.setText(goods.goods_name + goods.specs);
        tvNum.setText(goods.stock_num);

        etNum1.setFilters(numInputFilter);
        etNum2.setFilters(numInputFilter);
        etNum3.setFilters(numInputFilter);

        List<CarInventoryDetailBean.GoodsListBean.UnitListBean> unitList = goods.unit_list;
        // unit_list must be non-null. A size of 1 shows only the left field, 2 shows left and
        // middle, and 3 shows all three; any other size leaves visibility as the recycled view had
        // it.
        int unitSize = unitList.size();

        if (unitSize == 1) {
            unit2.setVisibility(View.GONE);
            unit3.setVisibility(View.GONE);
        }
        if (unitSize == 2) {
            unit2.setVisibility(View.VISIBLE);
            unit3.setVisibility(View.GONE);
        }
        if (unitSize == 3) {
            unit2.setVisibility(View.VISIBLE);
            unit3.setVisibility(View.VISIBLE);
        }

        if (unitSize >= 1) {
            CarInventoryDetailBean.GoodsListBean.UnitListBean firstUnit = unitList.get(0);
            tvUnit1.setText(firstUnit.unit_name);
            // Each call passes the field's own unit index and the other two fields, so focusing
            // one field can clear or fill all three.
            setEdit(holder.getAdapterPosition(), 0, etNum1, firstUnit, etNum2, etNum3, goods);
        }

        if (unitSize >= 2) {
            CarInventoryDetailBean.GoodsListBean.UnitListBean secondUnit = unitList.get(1);
            setEdit(holder.getAdapterPosition(), 1, etNum2, secondUnit, etNum1, etNum3, goods);
            tvUnit2.setText(secondUnit.unit_name);
        }

        if (unitSize == 3) {
            CarInventoryDetailBean.GoodsListBean.UnitListBean thirdUnit = unitList.get(2);
            setEdit(holder.getAdapterPosition(), 2, etNum3, thirdUnit, etNum2, etNum1, goods);
            tvUnit3.setText(thirdUnit.unit_name);
        }

        // Tapping the row reports the goods with action 0 and the adapter position read at tap
        // time.
        View item = holder.getView(R.id.ll_item);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(goods, 0, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * One watcher instance serves every field. It is created on the first focus change and is
     * attached only to the focused field, so typing is routed by mPosition and mIndex rather than
     * by per-field state.
     */
    public MyWatcher mWatcher;
    /**
     * Index into unit_list of the focused field, set together with mPosition when a field gains
     * focus.
     */
    public int mIndex;

    @SuppressLint("ClickableViewAccessibility")
    public final void setEdit(int position, int index, EditText numField, CarInventoryDetailBean.GoodsListBean.UnitListBean bean, EditText otherField1, EditText otherField2, CarInventoryDetailBean.GoodsListBean goods) {
        // The field starts unfocused with its cursor hidden, and the cursor is shown only once the
        // field gains focus.
        numField.clearFocus();
        numField.setCursorVisible(false);
        numField.setText(bean.num);
        numField.setOnFocusChangeListener((v, hasFocus) -> {
            EditText editText = (EditText) v;
            if (mWatcher == null) mWatcher = new MyWatcher();
            // On focus, remember the active row and unit so that MyWatcher writes to the right
            // bean.
            if (hasFocus) {
                XLog.e("MSG", numField + "hasFocus");
                mIndex = index;
                mPosition = position;
                if (!numField.isCursorVisible())
                    numField.setCursorVisible(true);
                // If the item is not yet edited and its units hold only placeholders (empty, "--",
                // "-" or "."), all three fields are emptied; these setText calls run before the
                // watcher is added, so they do not change unit.num.
                if (!goods.isEdit) {
                    boolean hasNumber = false;
                    List<CarInventoryDetailBean.GoodsListBean.UnitListBean> unit_list = goods.unit_list;
                    for (CarInventoryDetailBean.GoodsListBean.UnitListBean unit : unit_list) {
                        if (!TextUtils.isEmpty(unit.num) && !unit.num.equals("--") && !unit.num.equals("-") && !unit.num.equals(".")) {
                            hasNumber = true;
                            break;
                        }
                    }
                    if (!hasNumber) {
                        editText.setText("");
                        otherField1.setText("");
                        otherField2.setText("");
                    }

                }
                // The watcher is added after the clearing above and removed on focus loss, so only
                // typing in the focused field reaches the beans.
                editText.addTextChangedListener(mWatcher);

            } else {
                // The watcher is detached first, so the setText("--") calls below do not write
                // back into unit_list.
                editText.removeTextChangedListener(mWatcher);
                List<CarInventoryDetailBean.GoodsListBean.UnitListBean> unit_list = goods.unit_list;
                boolean hasNumber = false;
                for (CarInventoryDetailBean.GoodsListBean.UnitListBean unit : unit_list) {
                    if (!TextUtils.isEmpty(unit.num) && !unit.num.equals("--") && !unit.num.equals("-") && !unit.num.equals(".")) {
                        hasNumber = true;
                        break;
                    }
                }
                // isEdit becomes true only if at least one unit holds a real number.
                goods.isEdit = hasNumber;

                // With a real number present, placeholder units become empty strings; with none,
                // every unit becomes "--". For example, nums "3", "-", "" become "3", "", "",
                // while "", "." become "--", "--".
                if (hasNumber) {
                    for (CarInventoryDetailBean.GoodsListBean.UnitListBean unit : unit_list) {
                        if (TextUtils.isEmpty(unit.num) || unit.num.equals("--") || unit.num.equals("-") || unit.num.equals(".")) {
                            unit.num = "";
                        }
                    }
                } else {
                    for (CarInventoryDetailBean.GoodsListBean.UnitListBean unit : unit_list) {
                        unit.num = "--";
                    }
                }

                // The fields show the "--" reset only for unedited items; edited items keep the
                // typed text.
                if (!goods.isEdit) {
                    editText.setText("--");
                    otherField1.setText("--");
                    otherField2.setText("--");
                }
            }
        });
        numField.setText(bean.num);
    }

    /**
     * Acts on getData().get(mPosition).unit_list.get(mIndex), that is, on whichever field last
     * gained focus.
     */
    public class MyWatcher extends AddGoodsTextWatcher {

        private MyWatcher() {
        }

        @Override
        public void afterTextChanged(Editable s) {
            List<CarInventoryDetailBean.GoodsListBean> goodsList = getData();
            // Skips the update when mPosition is past the end of the current data.
            if (goodsList != null && mPosition < goodsList.size()) {
                CarInventoryDetailBean.GoodsListBean good = goodsList.get(mPosition);
                List<CarInventoryDetailBean.GoodsListBean.UnitListBean> unit_list = good.unit_list;
                // Non-empty text is stored and marks the goods as edited. Clearing the field
                // stores an empty string but leaves isEdit alone; the focus-loss pass recomputes
                // it.
                if (s.length() > 0) {
                    unit_list.get(mIndex).num = s.toString();
                    good.isEdit = true;
                } else {
                    unit_list.get(mIndex).num = "";
                }
                // The listener receives the whole goods item after every change, deletions
                // included.
                if (onEditListener != null)
                    onEditListener.onEdit(good);
            }
        }
    }

    public OnEditListener onEditListener;

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }


    /**
     * Host callback for each change the shared watcher writes into a goods item.
     */
    public interface OnEditListener {
        void onEdit(CarInventoryDetailBean.GoodsListBean goods);
    }

}
