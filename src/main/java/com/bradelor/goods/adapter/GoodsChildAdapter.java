/*
 * Edits a goods item's variants, one row per MoreTasteBean, with fields for the attribute name,
 * the child code and the big, middle and small unit codes. Each bind first detaches the text
 * watcher a recycled row still carries, then fills the fields from the variant, then attaches
 * fresh watchers that write edits straight back into that variant. Each scan icon carries its
 * matching EditText in its view tag, and setCheck turns on highlighting of empty attribute names.
 */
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
    /**
     * Shared by every code field; the attribute field is left without it.
     */
    public InputFilter[] mAlphaNumInputFilter;
    /**
     * When true, rows with an empty attr get the warning background.
     */
    public boolean mIsCheck;

    public GoodsChildAdapter() {
        super(R.layout.item_goods_child);
        this.mIsCheck = false;
        AlphaNumInputFilter alphaNumInputFilter = new AlphaNumInputFilter(16);
        alphaNumInputFilter.setMaxInputLength(15);
        this.mAlphaNumInputFilter = new InputFilter[]{alphaNumInputFilter};
        new AlphaNumInputFilter(1).setMaxInputLength(10);
        // Registered so that taps on the three scan icons reach the adapter's item-child click
        // listener.
        addChildClickViewIds(R.id.iv_sml_scan, R.id.iv_snd_scan, R.id.iv_big_scan);
    }

    public void setCheck(boolean isCheck) {
        this.mIsCheck = isCheck;
        // Redraws every row so the warning backgrounds follow the new flag.
        ListUtils.notifyDataSetChanged(getRecyclerView(), this);
    }

    @Override
    public void convert(MultipleViewHolder holder, final MoreTasteBean child) {
        Button button = (Button) holder.getView(R.id.btn_delete);
        final EditText attrEdit = (EditText) holder.getView(R.id.et_kw_name);
        final EditText codeEdit = (EditText) holder.getView(R.id.et_code);
        final EditText smallCodeEdit = (EditText) holder.getView(R.id.et_sml_code);
        final EditText middleCodeEdit = (EditText) holder.getView(R.id.et_snd_code);
        final EditText bigCodeEdit = (EditText) holder.getView(R.id.et_big_code);
        View bigScanView = holder.getView(R.id.iv_big_scan);
        View middleScanView = holder.getView(R.id.iv_snd_scan);
        View smallScanView = holder.getView(R.id.iv_sml_scan);
        // Watchers must be removed before setText, or a recycled row's old watcher would write
        // this variant's values into the variant it was last bound to.
        removeWatcher(attrEdit);
        removeWatcher(codeEdit);
        removeWatcher(bigCodeEdit);
        removeWatcher(middleCodeEdit);
        removeWatcher(smallCodeEdit);
        attrEdit.setText(child.attr);
        codeEdit.setText(child.child_code);
        smallCodeEdit.setText(child.small_unit_code);
        middleCodeEdit.setText(child.middle_unit_code);
        bigCodeEdit.setText(child.big_unit_code);
        // An empty attribute is flagged only after checking is switched on through setCheck.
        if (TextUtils.isEmpty(child.attr) && this.mIsCheck) {
            attrEdit.setBackgroundResource(R.drawable.bg_edit_warn);
        } else {
            attrEdit.setBackgroundResource(R.drawable.bg_edit_normal);
        }
        // The last argument picks the variant field the watcher writes: 1 attr, 2 child_code, 3
        // small, 4 middle, 5 big unit code.
        setEdit(holder.getAdapterPosition(), attrEdit, child, 1);
        setEdit(holder.getAdapterPosition(), codeEdit, child, 2);
        setEdit(holder.getAdapterPosition(), smallCodeEdit, child, 3);
        setEdit(holder.getAdapterPosition(), middleCodeEdit, child, 4);
        setEdit(holder.getAdapterPosition(), bigCodeEdit, child, 5);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onDeleteClick(child, view);
            }
        });
        // Through the tag, each scan icon reaches the field it belongs to, so a scan result can go
        // into the right box.
        smallScanView.setTag(smallCodeEdit);
        middleScanView.setTag(middleCodeEdit);
        bigScanView.setTag(bigCodeEdit);
    }

    private void onDeleteClick(MoreTasteBean child, View view) {
        // The bound variant object is passed, not the holder position, so the delete targets this
        // variant even if rows have shifted.
        remove(child);
    }

    public final void setEdit(final int position, EditText editText, final MoreTasteBean child, final int kind) {
        if (kind != 1) {
            editText.setFilters(this.mAlphaNumInputFilter);
        }
        // Fields start unfocused with the cursor hidden, and onEditTouch shows the cursor on the
        // first tap.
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
                // A kind outside 1 to 5 changes nothing.
                if (kind != 1) {
                    if (kind != 2) {
                        if (kind != 3) {
                            if (kind != 4) {
                                if (kind == 5) {
                                    child.big_unit_code = editable.toString();
                                    return;
                                }
                                return;
                            }
                            child.middle_unit_code = editable.toString();
                            return;
                        }
                        child.small_unit_code = editable.toString();
                        return;
                    }
                    child.child_code = editable.toString();
                    return;
                }
                child.attr = editable.toString();
            }
        };
        editText.addTextChangedListener(addGoodsTextWatcher);
        // Storing the watcher in the tag is how removeWatcher finds it on the next bind.
        editText.setTag(addGoodsTextWatcher);
        // Puts the cursor after the existing text.
        editText.setSelection(editText.getText().length());
    }

    // Shows the cursor only once the field has been tapped
    private static boolean onEditTouch(EditText editText, View view, MotionEvent motionEvent) {
        // Returning false lets the EditText handle the touch as usual.
        if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
            editText.requestFocus();
            editText.setCursorVisible(true);
            return false;
        }
        return false;
    }

    public final void removeWatcher(EditText editText) {
        Object tag = editText.getTag();
        // Only a watcher stored by setEdit is removed; a field with no tag, or with another tag,
        // keeps its listeners.
        if (tag != null && (tag instanceof AddGoodsTextWatcher)) {
            editText.removeTextChangedListener((TextWatcher) tag);
        }
    }
}
