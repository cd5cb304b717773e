package com.bradelor.goods.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.AlphaNumInputFilter;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.goods.bean.MoreTasteBean;

@SuppressLint("ClickableViewAccessibility")
public class GoodsChildAdapter extends SingleRecyclerAdapter<MoreTasteBean> {
    public InputFilter[] mAlphaNumInputFilter;
    public boolean mIsCheck;

    public GoodsChildAdapter() {
        super(R.layout.item_goods_child);
        this.mIsCheck = false;
        // All fields except attr share this one filter, capped at 15 characters.
        AlphaNumInputFilter alphaNumInputFilter = new AlphaNumInputFilter(16);
        alphaNumInputFilter.setMaxInputLength(15);
        this.mAlphaNumInputFilter = new InputFilter[]{alphaNumInputFilter};
        new AlphaNumInputFilter(1).setMaxInputLength(10);
        // These views carry their unit-code EditText as a tag (set in convert), so a click handler
        // can reach the field.
        addChildClickViewIds(R.id.iv_sml_scan, R.id.iv_snd_scan, R.id.iv_big_scan);
    }

    public void setCheck(boolean isCheck) {
        this.mIsCheck = isCheck;
        ListUtils.notifyDataSetChanged(getRecyclerView(), this);
    }

    @Override
    public void convert(MultipleViewHolder multipleViewHolder, final MoreTasteBean moreTasteBean) {
        Button button = (Button) multipleViewHolder.getView(R.id.btn_delete);
        final EditText editText = (EditText) multipleViewHolder.getView(R.id.et_kw_name);
        final EditText editText2 = (EditText) multipleViewHolder.getView(R.id.et_code);
        final EditText editText3 = (EditText) multipleViewHolder.getView(R.id.et_sml_code);
        final EditText editText4 = (EditText) multipleViewHolder.getView(R.id.et_snd_code);
        final EditText editText5 = (EditText) multipleViewHolder.getView(R.id.et_big_code);
        View view = multipleViewHolder.getView(R.id.iv_big_scan);
        View view2 = multipleViewHolder.getView(R.id.iv_snd_scan);
        View view3 = multipleViewHolder.getView(R.id.iv_sml_scan);
        // Old watchers must go before setText. On a recycled holder they would otherwise write
        // this bean's values into the previously bound bean.
        removeWatcher(editText);
        removeWatcher(editText2);
        removeWatcher(editText5);
        removeWatcher(editText4);
        removeWatcher(editText3);
        editText.setText(moreTasteBean.attr);
        editText2.setText(moreTasteBean.child_code);
        editText3.setText(moreTasteBean.small_unit_code);
        editText4.setText(moreTasteBean.middle_unit_code);
        editText5.setText(moreTasteBean.big_unit_code);
        // The attr field gets the other background only in check mode when attr is empty. setCheck
        // redraws every row.
        if (TextUtils.isEmpty(moreTasteBean.attr) && this.mIsCheck) {
            editText.setBackgroundResource(R.drawable.bg_edit_warn);
        } else {
            editText.setBackgroundResource(R.drawable.bg_edit_normal);
        }
        // Kind 1..5 maps to attr, child_code, small, middle and big unit code, matching the
        // branches in the watcher.
        setEdit(multipleViewHolder.getAdapterPosition(), editText, moreTasteBean, 1);
        setEdit(multipleViewHolder.getAdapterPosition(), editText2, moreTasteBean, 2);
        setEdit(multipleViewHolder.getAdapterPosition(), editText3, moreTasteBean, 3);
        setEdit(multipleViewHolder.getAdapterPosition(), editText4, moreTasteBean, 4);
        setEdit(multipleViewHolder.getAdapterPosition(), editText5, moreTasteBean, 5);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view4) {
                onDeleteClick(moreTasteBean, view4);
            }
        });
        view3.setTag(editText3);
        view2.setTag(editText4);
        view.setTag(editText5);
    }

    private void onDeleteClick(MoreTasteBean moreTasteBean, View view) {
        // Removes the row by its bean object, not by holder position.
        remove(moreTasteBean);
    }

    public final void setEdit(final int i, EditText editText, final MoreTasteBean moreTasteBean, final int i2) {
        // The attr field is never given the code filter here.
        if (i2 != 1) {
            editText.setFilters(this.mAlphaNumInputFilter);
        }
        // The field starts with no focus and no cursor. onEditTouch shows the cursor on touch-up.
        editText.clearFocus();
        editText.setCursorVisible(false);
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                return onEditTouch(editText, view, motionEvent);
            }
        });
        AddGoodsTextWatcher addGoodsTextWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                int i3 = i2;
                if (i3 != 1) {
                    if (i3 != 2) {
                        if (i3 != 3) {
                            if (i3 != 4) {
                                if (i3 == 5) {
                                    moreTasteBean.big_unit_code = editable.toString();
                                    return;
                                }
                                return;
                            }
                            moreTasteBean.middle_unit_code = editable.toString();
                            return;
                        }
                        moreTasteBean.small_unit_code = editable.toString();
                        return;
                    }
                    moreTasteBean.child_code = editable.toString();
                    return;
                }
                moreTasteBean.attr = editable.toString();
            }
        };
        editText.addTextChangedListener(addGoodsTextWatcher);
        // The watcher is kept as the tag so removeWatcher can find it on the next bind. Only the
        // latest one is stored.
        editText.setTag(addGoodsTextWatcher);
        editText.setSelection(editText.getText().length());
    }

    // Shows the cursor only once the field has been tapped
    private static boolean onEditTouch(EditText editText, View view, MotionEvent motionEvent) {
        // Action 1 is ACTION_UP. Returning false lets the EditText handle the touch as usual.
        if (1 == motionEvent.getAction()) {
            editText.requestFocus();
            editText.setCursorVisible(true);
            return false;
        }
        return false;
    }

    public final void removeWatcher(EditText editText) {
        // Tags that are not an AddGoodsTextWatcher, such as null, are ignored.
        Object tag = editText.getTag();
        if (tag != null && (tag instanceof AddGoodsTextWatcher)) {
            editText.removeTextChangedListener((TextWatcher) tag);
        }
    }
}
