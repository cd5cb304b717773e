/*
 * Binds gift goods rows for the join flow: up to three quantity inputs chosen by unit type, a
 * conversion line, a delete button and an editable note. Each bind hides the inputs and detaches
 * the watchers kept in their tags. initUnitView then fills the inputs for the item's units and
 * attaches new watchers that write edits back into the unit beans, and setNote does the same for
 * the note text.
 */
package com.bradelor.yucunkuan.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.GoodConvertUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.yucunkuan.bean.YCKDatas;

import java.util.List;

public class PreJoinGiftAdapter extends SingleRecyclerAdapter<YCKDatas.DetailListBean.GiveListBean> {

    public PreJoinGiftAdapter(Activity activity, List<String> list) {
        super(R.layout.addgoods_gift_item_layout);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NonNull MultipleViewHolder holder, YCKDatas.DetailListBean.GiveListBean info) {
        final TextView name = holder.getView(R.id.name);
        final ImageView delete = holder.getView(R.id.delete);
        final EditText num1 = holder.getView(R.id.num_1);
        final TextView unit1 = holder.getView(R.id.unit_1);
        final EditText num2 = holder.getView(R.id.num_2);
        final TextView unit2 = holder.getView(R.id.unit_2);
        final EditText num3 = holder.getView(R.id.num_3);
        final TextView unit3 = holder.getView(R.id.unit_3);
        final TextView convert = holder.getView(R.id.convert);
        final EditText note = holder.getView(R.id.note);
        final View delNote = holder.getView(R.id.delete_remark);

        name.setText(info.goods_name);

        //数量
        num1.setVisibility(View.GONE);
        unit1.setVisibility(View.GONE);
        num2.setVisibility(View.GONE);
        unit2.setVisibility(View.GONE);
        num3.setVisibility(View.GONE);
        unit3.setVisibility(View.GONE);
        removeTextWatCher(num1, num2, num3);

        List<YCKDatas.DetailListBean.GiveListBean.UnitListBean> unit_list = info.unit_list;
        if (unit_list != null && unit_list.size() > 0) {
            for (YCKDatas.DetailListBean.GiveListBean.UnitListBean bean : unit_list) {

                // Type 3 goes to the first input, 2 to the second and 1 to the third. Other types
                // are skipped, and a duplicate type rebinds the same input with the later bean.
                switch (bean.unit_type) {
                    case 1:
                        initUnitView(num3, unit3, bean);
                        break;
                    case 2:
                        initUnitView(num2, unit2, bean);
                        break;
                    case 3:
                        initUnitView(num1, unit1, bean);
                        break;
                }
            }
        }
        // The conversion text is built from goods_convert and the whole unit list, which may be
        // null.
        convert.setText("换算：" + GoodConvertUtils.format(info.goods_convert, unit_list));

        delete.setOnClickListener(v -> remove(info));

        setNote(note, delNote, info);
        delete.setOnClickListener((v) -> remove(info));

    }

    /**
     * Only tags that are TextWatchers are detached; the tag itself is not cleared.
     */
    public final void removeTextWatCher(EditText num1, EditText num2, EditText num3) {
        Object tag = num1.getTag();
        if (tag != null && tag instanceof TextWatcher) {
            num1.removeTextChangedListener((TextWatcher) tag);
        }

        tag = num2.getTag();
        if (tag != null && tag instanceof TextWatcher) {
            num2.removeTextChangedListener((TextWatcher) tag);
        }

        tag = num3.getTag();
        if (tag != null && tag instanceof TextWatcher) {
            num3.removeTextChangedListener((TextWatcher) tag);
        }
    }

    public final void initUnitView(EditText num, TextView unit, YCKDatas.DetailListBean.GiveListBean.UnitListBean bean) {
        // Values are set before the new watcher is attached, so filling the row does not write
        // back into the bean.
        num.setText(bean.goods_num);
        unit.setText(bean.unit_name);

        AddGoodsTextWatcher numWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field stores "0" in the bean.
                bean.goods_num = s.length() > 0 ? s.toString() : "0";
            }
        };
        num.addTextChangedListener(numWatcher);
        num.setTag(numWatcher);

        num.setVisibility(View.VISIBLE);
        unit.setVisibility(View.VISIBLE);
    }

    public final void setNote(EditText note, View delNote, YCKDatas.DetailListBean.GiveListBean info) {
        String content = info.note;

        // The previous item's note watcher must be removed before setText, or loading this note
        // would overwrite that item's note.
        Object tag = note.getTag();
        if (tag != null && tag instanceof TextWatcher) {
            note.removeTextChangedListener((TextWatcher) tag);
        }
        note.setText(content);

        AddGoodsTextWatcher noteWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The note is stored as typed, so clearing the field leaves an empty string.
                info.note = s.toString();
            }
        };
        note.addTextChangedListener(noteWatcher);
        note.setTag(noteWatcher);
    }
}
