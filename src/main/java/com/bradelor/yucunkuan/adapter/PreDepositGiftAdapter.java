/*
 * Binds gift goods rows, each with up to three quantity inputs chosen by unit type, a conversion
 * line, a delete button and an editable note. convert resets the row, then initUnitView fills each
 * unit's input and attaches a watcher that writes edits back into the unit bean. That watcher is
 * kept in the view tag so removeTextWatCher can detach it on the next bind. The remark popup is
 * created in onAttachedToRecyclerView, so setRemark must be called after the adapter is attached.
 * Picking a remark writes it into the note of the row whose position setNote recorded before
 * showing the popup.
 */
package com.bradelor.yucunkuan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.GoodConvertUtils;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.RemarkPopWindow;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;

import java.util.List;

@SuppressLint("ClickableViewAccessibility")
public class PreDepositGiftAdapter extends SingleRecyclerAdapter<PreDepositOrderDetailBean.GiveListBean> {
    /**
     * Preset remarks shown in the popup; the note button opens the popup only when this list is
     * non-empty.
     */
    public List<GoodsRemark> mRemarkList;
    public RemarkPopWindow<GoodsRemark> mPopWindow;

    public PreDepositGiftAdapter( ) {
        super(R.layout.addgoods_gift_item_layout);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        Context context = recyclerView.getContext();
        // The popup is built here because a Context is first available once the adapter is
        // attached; attaching again replaces it.
        mPopWindow = new RemarkPopWindow<>(context);
        mPopWindow.setOnItemClick((adapter, view, position, id) -> {
            // mPosition includes header rows, so the header count is subtracted to reach the data
            // index; e.g. with one header and a row at data index 2, mPosition is 3 and this
            // writes getData().get(2).note.
            getData().get(mPosition - getHeaderLayoutCount()).note = mRemarkList.get(position).mark_content;
            mPopWindow.dismiss();
            // Rebinding the row makes setNote load the chosen remark into the EditText.
            ListUtils.notifyItemChanged(getRecyclerView(), PreDepositGiftAdapter.this, mPosition);

        });
    }

    public void setRemark(List<GoodsRemark> list) {
        // Precondition: the popup only exists after attachment, so calling earlier fails fast
        // instead of leaving the remark list unset.
        if (mPopWindow == null) {
            throw new RuntimeException("you must call recycleView.setAdapter first");
        }
        mRemarkList = list;
        mPopWindow.setList(list);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void convert(@NonNull MultipleViewHolder holder, PreDepositOrderDetailBean.GiveListBean info) {
        final int position = holder.getLayoutPosition();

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

        //数量
        num1.setVisibility(View.GONE);
        unit1.setVisibility(View.GONE);
        num2.setVisibility(View.GONE);
        unit2.setVisibility(View.GONE);
        num3.setVisibility(View.GONE);
        unit3.setVisibility(View.GONE);
        removeTextWatCher(num1, num2, num3);

        name.setText(info.goods_name);
        List<PreDepositOrderDetailBean.GiveListBean.UnitListBean> unit_list = info.unit_list;
        if (unit_list != null && unit_list.size()>0) {
            for (PreDepositOrderDetailBean.GiveListBean.UnitListBean bean : unit_list) {

                // Unit types map in reverse order: type 3 fills the first input, 2 the second and
                // 1 the third. Other types are ignored, and a repeated type rebinds the same input
                // with the later bean.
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
        // format receives the conversion value and the unit list as they are, and the list may be
        // null.
        convert.setText("换算：" + GoodConvertUtils.format(info.goods_convert, unit_list));

        delete.setOnClickListener(v -> remove(info));

        setNote(note, delNote,position, info);

    }

    /**
     * Each input's tag holds the watcher last attached by initUnitView; tags of any other type are
     * left alone.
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

    public final void initUnitView(EditText num, TextView unit, PreDepositOrderDetailBean.GiveListBean.UnitListBean bean) {
        // The text is set before the watcher is attached, so loading the value does not write it
        // back into the bean.
        num.setText(bean.goods_num);
        unit.setText(bean.unit_name);

        AddGoodsTextWatcher numWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field is stored as "0" rather than as an empty string.
                bean.goods_num = s.length()>0?s.toString():"0";
            }
        };
        num.addTextChangedListener(numWatcher);
        // The tag keeps the watcher reachable so the next bind can detach it.
        num.setTag(numWatcher);

        num.setVisibility(View.VISIBLE);
        unit.setVisibility(View.VISIBLE);
    }

    public final void setNote(EditText note, View delNote, int position, PreDepositOrderDetailBean.GiveListBean info) {
        String content = info.note;

        // The old note watcher is detached first; otherwise setText below would write this item's
        // note into the item the row showed before.
        Object tag = note.getTag();
        if (tag != null && tag instanceof TextWatcher) {
            note.removeTextChangedListener((TextWatcher) tag);
        }
        note.setText(content);

        AddGoodsTextWatcher noteWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is stored as typed, including clearing, so the note can become empty.
                info.note = s.toString();
            }
        };
        note.addTextChangedListener(noteWatcher);
        note.setTag(noteWatcher);

        delNote.setOnClickListener((v) -> {
            if (mRemarkList != null && mRemarkList.size() > 0) {
                // The position is looked up from the item at click time rather than captured at
                // bind, so it stays correct after other rows are removed.
                mPosition = getData().indexOf(info) + getHeaderLayoutCount();
                // The popup width spans the note field plus the delete button beside it.
                mPopWindow.setWidth(note.getWidth() + delNote.getWidth());
                mPopWindow.showAtTop(note);
                // The keyboard is hidden and focus is dropped so the popup is not covered and
                // typing does not continue underneath it.
                SoftInputUtils.hideSoftInput(getContext(), note);
                note.clearFocus();
            }
        });
    }
}
