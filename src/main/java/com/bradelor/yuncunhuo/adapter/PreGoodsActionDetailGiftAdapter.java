/*
 * Binds one gift line per row: name with spec, a remark field, up to three quantity fields picked
 * by each unit's unit_type, and a conversion line. Every edit is written straight back into the
 * bound bean by a text watcher. Each watcher is recorded in its EditText's tag by track() and
 * removed by clearWatcher() at the start of the next bind, so a recycled row never writes into the
 * item it showed before. The delete icon removes the item and then reports it to mListener.
 */
package com.bradelor.yuncunhuo.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.yuncunhuo.bean.PreGoodsActionDetailBean;

import java.util.List;

public class PreGoodsActionDetailGiftAdapter extends SingleRecyclerAdapter<PreGoodsActionDetailBean.DetailBean.DetailGoodsBean> {


    public PreGoodsActionDetailGiftAdapter(Activity activity, List<String> noteList) {
        super(R.layout.item_pre_goods_action_detail_gift);
    }


    @Override
    public void convert(MultipleViewHolder helper, PreGoodsActionDetailBean.DetailBean.DetailGoodsBean info) {
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView iv_delete = helper.getView(R.id.iv_delete);
        EditText edt_goods_num1 = helper.getView(R.id.et_left);
        TextView tv_unit_name1 = helper.getView(R.id.tv_left);
        EditText edt_goods_num2 = helper.getView(R.id.et_middle);
        TextView tv_unit_name2 = helper.getView(R.id.tv_middle);
        EditText edt_goods_num3 = helper.getView(R.id.et_right);
        TextView tv_unit_name3 = helper.getView(R.id.tv_right);
        TextView tv_convert = helper.getView(R.id.tv_convert);
        EditText tvNote = helper.getView(R.id.et_note);
        // Detach the previous item's watcher before setText, or loading this item's remark would
        // overwrite the old item's remark.
        clearWatcher(tvNote);
        tvNote.setText(info.remark);
        // The watcher is added after setText, so loading the remark does not fire it.
        tvNote.addTextChangedListener(track(tvNote, new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                info.remark = tvNote.getText().toString();
            }

        }));


        tv_name.setText(info.goods_name + " " + info.goods_specs);

        // Removes the item by identity, then passes action code 0 and the row position to
        // mListener if one is set.
        iv_delete.setOnClickListener(v -> {
            remove(info);
            if (mListener != null) {
                mListener.onClick(info, 0, helper.getAdapterPosition());
            }

        });

        List<PreGoodsActionDetailBean.DetailBean.DetailGoodsBean.UnitBean> list = info.unit;
        // A null unit list is treated like an empty one.
        int size = list == null ? 0 : list.size();

        // A recycled row may have shown a different set of units, so all six views are hidden and
        // all three watchers detached before only this item's units are shown again.
        edt_goods_num2.setVisibility(View.GONE);
        tv_unit_name2.setVisibility(View.GONE);
        edt_goods_num3.setVisibility(View.GONE);
        tv_unit_name3.setVisibility(View.GONE);
        tv_unit_name1.setVisibility(View.GONE);
        edt_goods_num1.setVisibility(View.GONE);
        clearWatcher(edt_goods_num1);
        clearWatcher(edt_goods_num2);
        clearWatcher(edt_goods_num3);


        // With no units, every quantity field stays hidden and the method returns here.
        if (size == 0) return;

        for (int i = 0; i < size; i++) {
            PreGoodsActionDetailBean.DetailBean.DetailGoodsBean.UnitBean bean = list.get(i);
            // unit_type 1 uses the right pair, 2 the middle and 3 the left; any other type shows
            // nothing.
            switch (bean.unit_type) {
                case 1:
                    edt_goods_num3.setVisibility(View.VISIBLE);
                    tv_unit_name3.setVisibility(View.VISIBLE);
                    // The watcher is attached before setText, so binding runs it once, and a null
                    // or empty unit_num is stored back as "0" through getNum.
                    edt_goods_num3.addTextChangedListener(track(edt_goods_num3, new AddGoodsTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            bean.unit_num = getNum(s.toString());

                        }
                    }));
                    edt_goods_num3.setText(bean.unit_num);
                    tv_unit_name3.setText(bean.unit_name);
                    break;
                case 2:
                    edt_goods_num2.setVisibility(View.VISIBLE);
                    tv_unit_name2.setVisibility(View.VISIBLE);
                    edt_goods_num2.addTextChangedListener(track(edt_goods_num2, new AddGoodsTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            bean.unit_num = getNum(s.toString());
                        }

                    }));
                    edt_goods_num2.setText(bean.unit_num);
                    tv_unit_name2.setText(bean.unit_name);
                    break;
                case 3:
                    tv_unit_name1.setVisibility(View.VISIBLE);
                    edt_goods_num1.setVisibility(View.VISIBLE);
                    edt_goods_num1.addTextChangedListener(track(edt_goods_num1, new AddGoodsTextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                            bean.unit_num = getNum(s.toString());
                        }

                    }));
                    edt_goods_num1.setText(bean.unit_num);
                    tv_unit_name1.setText(bean.unit_name);
                    break;
            }
        }

        // Builds the conversion text only when goods_convert is empty. It pairs the goods_cv of
        // unit i with the unit_name of unit size-1-i. For example, with units [box, piece] whose
        // cv values come out of deleteAllDotZero as "1" and "12", the text is "1piece=12box="
        // before the trailing '=' is cut.
        if (TextUtils.isEmpty(info.goods_convert)) {
            StringBuilder convert = new StringBuilder();
            for (int i = 0; i < size; i++) {
                String goods_cv = StringUtils.deleteAllDotZero(list.get(i).goods_cv);
                String unit_name = list.get(size - 1 - i).unit_name;
                convert.append(goods_cv).append(unit_name).append("=");
            }
            String sConvert = convert.toString();
            // size is at least 1 here because of the early return, so the string ends with '=' and
            // the substring is always in range.
            tv_convert.setText("换算：" + sConvert.substring(0, sConvert.length() - 1));
        } else {
            tv_convert.setText("换算：" + info.goods_convert);
        }
    }

    /**
     * Maps null or empty input to "0", so a cleared field stores zero rather than an empty
     * quantity.
     */
    public final String getNum(String num) {
        return TextUtils.isEmpty(num) ? "0" : num;
    }

    /**
     * Removes only a watcher this adapter stored through track(), then clears the tag so a later
     * call finds nothing to remove.
     */
    private void clearWatcher(EditText edt) {
        Object old = edt.getTag();
        if (old instanceof AddGoodsTextWatcher) {
            edt.removeTextChangedListener((AddGoodsTextWatcher) old);
        }
        edt.setTag(null);
    }

    /**
     * Stores the watcher in the view's tag and returns it, so it can be passed inline to
     * addTextChangedListener and still be found by clearWatcher on the next bind.
     */
    private AddGoodsTextWatcher track(EditText edt, AddGoodsTextWatcher watcher) {
        edt.setTag(watcher);
        return watcher;
    }

}
