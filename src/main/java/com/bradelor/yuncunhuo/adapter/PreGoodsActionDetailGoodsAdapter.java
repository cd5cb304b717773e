/*
 * Binds one goods line of an action detail: name and spec, editable quantity, price and remark,
 * the unit name, a live subtotal and a unit conversion line. The quantity and price watchers write
 * into the bean, set total_sum to quantity × price through calculate(), and refresh the subtotal
 * label right away. Each watcher is kept in its EditText's tag so detachWatcher() can remove it
 * before the view is rebound. The new watcher is attached only after setText, so binding does not
 * trigger a recompute.
 */
package com.bradelor.yuncunhuo.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.yuncunhuo.bean.PreGoodsActionDetailBean;

import java.util.List;

public class PreGoodsActionDetailGoodsAdapter extends SingleRecyclerAdapter<PreGoodsActionDetailBean.DetailBean.DetailGoodsBean> {


    public List<String> mNoteList;

    public PreGoodsActionDetailGoodsAdapter(Activity activity, List<String> noteList) {
        super(R.layout.item_pre_goods_action_detail_goods);
        mNoteList = noteList;
    }


    @Override
    public void convert(MultipleViewHolder helper, PreGoodsActionDetailBean.DetailBean.DetailGoodsBean info) {
        TextView tv_name = helper.getView(R.id.tv_name);
        EditText edt_goods_num = helper.getView(R.id.et_num);
        TextView tv_unit = helper.getView(R.id.tv_unit);
        EditText edt_price = helper.getView(R.id.et_price);
        ImageView tv_order_remark_list = helper.getView(R.id.iv_price_sel);
        EditText tvNote = helper.getView(R.id.et_note);
        TextView tv_convert = helper.getView(R.id.tv_convert);
        TextView tv_subtotal = helper.getView(R.id.tv_sum);
        // Detach first, so setText for this item cannot fire the watcher that belongs to the item
        // the row showed before.
        detachWatcher(tvNote);
        tvNote.setText(info.remark);
        AddGoodsTextWatcher noteWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                info.remark = s.toString();
            }

        };
        tvNote.addTextChangedListener(noteWatcher);
        tvNote.setTag(noteWatcher);

        List<PreGoodsActionDetailBean.DetailBean.DetailGoodsBean.UnitBean> list = info.unit;
        // info.unit must not be null here, because size() is called on it with no check.
        int size = list.size();
        tv_name.setText(info.goods_name + info.goods_specs);
        detachWatcher(edt_goods_num);
        edt_goods_num.setText(info.goods_num);
        AddGoodsTextWatcher numWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // An emptied quantity counts as "0", so the subtotal drops to zero instead of
                // failing on an empty string.
                info.goods_num = s.length() > 0 ? s.toString() : "0";
                info.total_sum = calculate(info.goods_num, info.getInputPrice());
                tv_subtotal.setText("小计：" + info.getTotalSum());
            }

        };
        edt_goods_num.addTextChangedListener(numWatcher);
        edt_goods_num.setTag(numWatcher);
        detachWatcher(edt_price);
        edt_price.setText(info.goods_price);
        AddGoodsTextWatcher priceWatcher = new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // An emptied price falls back to goods_price, so the subtotal uses the list price
                // rather than nothing.
                info.input_price = s.length() > 0 ? s.toString() : info.goods_price;
                // Uses the current goods_num, so price and quantity edits both recompute from the
                // latest values of the other.
                info.total_sum = calculate(info.goods_num, info.getInputPrice());
                tv_subtotal.setText("小计：" + info.getTotalSum());
            }

        };
        edt_price.addTextChangedListener(priceWatcher);
        edt_price.setTag(priceWatcher);

        tv_unit.setText(info.unit_name);

        // Shows the stored total when the row is bound; it changes only after an edit fires a
        // watcher.
        tv_subtotal.setText("小计：" + info.getTotalSum());

        StringBuilder convert = new StringBuilder();
        // Same pairing as the gift rows: cv value i goes with unit name size-1-i.
        for (int i = 0; i < size; i++) {
            String goods_cv = StringUtils.deleteAllDotZero(list.get(i).goods_cv);
            String unit_name = list.get(size - 1 - i).unit_name;
            convert.append(goods_cv).append(unit_name).append("=");
        }
        String sConvert = convert.toString();
        // Guards the empty unit list, where the string has no trailing '=' to cut.
        tv_convert.setText("换算：" + (sConvert.length() > 0 ? sConvert.substring(0, sConvert.length() - 1) : ""));
    }


    /**
     * Multiplies the two decimal strings with BigDecimalUtil.mul and returns the product's string
     * form, which becomes total_sum.
     */
    public final String calculate(String count, String inputPrice) {
        return BigDecimalUtil.mul(count, inputPrice).toString();
    }

    /**
     * Removes any TextWatcher held in the tag. The tag itself is left in place and is overwritten
     * by the setTag that follows each new watcher.
     */
    private static void detachWatcher(EditText edt) {
        Object old = edt.getTag();
        if (old instanceof TextWatcher) {
            edt.removeTextChangedListener((TextWatcher) old);
        }
    }


}
