/*
 * Binds one unit row of a goods item: its display type, unit name and an editable count. Taps on
 * the type and the unit name go to SelectDisplayType with the tapped view and codes 1 and 2. Typed
 * counts are written straight into the unit's number field.
 */
package com.bradelor.display.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.display.SelectDisplayType;
import com.bradelor.display.bean.DisplayGoodsUnit;

import java.util.List;

public class DisplayAttendInfoUnitAdapter extends BaseQuickAdapter<DisplayGoodsUnit, BaseViewHolder> {

    public InputFilter[] filters = new InputFilter[]{new NumInputFilter(4)};
    public SelectDisplayType callBack;

    public DisplayAttendInfoUnitAdapter(List<DisplayGoodsUnit> data) {
        super(R.layout.item_display_attend_info_unit, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final DisplayGoodsUnit item) {

        TextView tv_type = helper.getView(R.id.tv_frist_type);
        TextView tv_unit_name = helper.getView(R.id.tv_frist_unit);
        tv_type.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.selectCallBack(tv_type, item, 1);
            }
        });
        tv_unit_name.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.selectCallBack(tv_unit_name, item, 2);
            }
        });

        EditText et_number = helper.getView(R.id.et_frist_num);
        et_number.setFilters(filters);
        // The view's tag holds the watcher added on the previous bind. Removing it first stops the
        // setText below from writing this item's text into the unit that the row showed before.
        if (et_number.getTag() instanceof TextWatcher) {
            et_number.removeTextChangedListener((TextWatcher) et_number.getTag());
        }
        helper.setText(R.id.tv_frist_unit, item.unit_name)
                .setText(R.id.tv_frist_type, item.display_type_text)
                .setText(R.id.et_frist_num, item.number);
        TextWatcher watcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                item.number = s.toString();
            }
        };
        // The watcher is added only after the text is set, so binding itself does not fire it. It
        // is kept in the tag so the next bind can remove it.
        et_number.addTextChangedListener(watcher);
        et_number.setTag(watcher);
    }


    public void setCallBack(SelectDisplayType callBack) {
        this.callBack = callBack;
    }
}
