/*
 * Binds each gift goods row in a recycler list to a PreGoodsUpBean.GoodsListBean, showing name and
 * specs, up to three unit quantity fields, a note and a unit conversion line. Edits flow straight
 * back into the bound bean through text watchers, so the adapter's items hold the live form state.
 * rebindText keeps a single watcher per EditText by storing it in a view tag, so a recycled row
 * never writes into the bean it showed before. The delete icon passes the bean to the base
 * adapter's remove.
 */
package com.bradelor.yuncunhuo.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.yuncunhuo.bean.PreGoodsUpBean;

import java.util.List;

public class PreGoodsUpGiftAdapter extends SingleRecyclerAdapter<PreGoodsUpBean.GoodsListBean> {

    public PreGoodsUpGiftAdapter(Activity context, List<String> brandList) {
        super(R.layout.item_pre_goods_up_gift);

    }

    @Override
    public void convert(MultipleViewHolder helper, PreGoodsUpBean.GoodsListBean info) {
        TextView tvName = helper.getView(R.id.tv_goods_name);
        ImageView btnDel = helper.getView(R.id.iv_item_del);

        EditText etNum1 = helper.getView(R.id.et_num1);
        TextView tvUnit1 = helper.getView(R.id.tv_unit1);

        EditText etNum2 = helper.getView(R.id.et_num2);
        TextView tvUnit2 = helper.getView(R.id.tv_unit2);

        EditText etNum3 = helper.getView(R.id.et_num3);
        TextView tvUnit3 = helper.getView(R.id.tv_unit3);
        TextView tvConvert = helper.getView(R.id.tv_conver);

        EditText etNote = helper.getView(R.id.et_note);
        // The note is written back on every change; unlike the quantities, a cleared note is
        // stored as an empty string.
        rebindText(etNote, info.note, new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                info.note = s.toString();
            }
        });


        tvName.setText(info.goods_name + info.goods_specs);

        List<PreGoodsUpBean.GoodsListBean.GoodsUnitBean> goodsUnitBeans = info.goods_unit;
        int unitSize = goodsUnitBeans.size();
        // Quantity fields bind in order to goods_unit entries 0, 1 and 2; the third binds only
        // when there are exactly three entries.
        if (unitSize >= 1) {
            PreGoodsUpBean.GoodsListBean.GoodsUnitBean firstUnit = goodsUnitBeans.get(0);
            tvUnit1.setText(firstUnit.unit_name);
            rebindText(etNum1, firstUnit.goods_num, new AddGoodsTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // A cleared field stores "0" instead of an empty string, so goods_num is not
                    // left blank after an edit.
                    firstUnit.goods_num = s.length() > 0 ? s.toString() : "0";
                }
            });
        }
        if (unitSize >= 2) {
            PreGoodsUpBean.GoodsListBean.GoodsUnitBean secondUnit = goodsUnitBeans.get(1);
            tvUnit2.setText(secondUnit.unit_name);
            rebindText(etNum2, secondUnit.goods_num, new AddGoodsTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    secondUnit.goods_num = s.length() > 0 ? s.toString() : "0";
                }
            });

        }
        if (unitSize == 3) {
            PreGoodsUpBean.GoodsListBean.GoodsUnitBean thirdUnit = goodsUnitBeans.get(2);
            tvUnit3.setText(thirdUnit.unit_name);
            rebindText(etNum3, thirdUnit.goods_num, new AddGoodsTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    thirdUnit.goods_num = s.length() > 0 ? s.toString() : "0";
                }
            });

        }
        // Visibility is set again on every bind because recycled views keep the state of their
        // last row; INVISIBLE keeps the hidden fields' space in the layout. A count of zero or
        // above three changes no visibility.
        if (unitSize == 1) {
            etNum2.setVisibility(View.INVISIBLE);
            tvUnit2.setVisibility(View.INVISIBLE);
            etNum3.setVisibility(View.INVISIBLE);
            tvUnit3.setVisibility(View.INVISIBLE);
        }
        if (unitSize == 2) {
            etNum2.setVisibility(View.VISIBLE);
            tvUnit2.setVisibility(View.VISIBLE);
            etNum3.setVisibility(View.INVISIBLE);
            tvUnit3.setVisibility(View.INVISIBLE);
        }

        if (unitSize == 3) {
            etNum2.setVisibility(View.VISIBLE);
            tvUnit2.setVisibility(View.VISIBLE);
            etNum3.setVisibility(View.VISIBLE);
            tvUnit3.setVisibility(View.VISIBLE);
        }

        // Each unit name is paired with the goods_cv of the unit at the mirrored index: with units
        // A (goods_cv "1") and B (goods_cv "12"), i=0 appends "12A=" and i=1 appends "1B=", giving
        // "12A=1B=", after StringUtils.deleteAllDotZero is applied to each goods_cv.
        StringBuilder convertText = new StringBuilder();
        for (int i = 0; i < info.unit.size(); i++) {
            PreGoodsUpBean.GoodsListBean.UnitBean unitBean = info.unit.get(i);
            convertText.append(StringUtils.deleteAllDotZero(info.unit.get(info.unit.size() - i - 1).goods_cv)).append(unitBean.unit_name).append("=");
        }
        // The last character, the trailing "=", is cut by taking length minus one, so info.unit
        // must hold at least one entry; the example above shows "换算：12A=1B".
        tvConvert.setText("换算：" + convertText.toString().substring(0, convertText.toString().length() - 1));


        btnDel.setOnClickListener(view -> remove(info));

    }

    /**
     * The watcher is kept under the R.id.et_note tag key on each EditText, whatever field it is.
     * The old watcher is removed before setText so loading this row's text cannot fire the
     * previous row's watcher into its bean.
     */
    private static void rebindText(EditText et, String text, TextWatcher watcher) {
        Object old = et.getTag(R.id.et_note);
        if (old instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) old);
        }
        // setText runs before the new watcher is added, so showing the stored value does not echo
        // back into the bean or turn an empty value into "0".
        et.setText(text);
        et.addTextChangedListener(watcher);
        et.setTag(R.id.et_note, watcher);
    }


}
