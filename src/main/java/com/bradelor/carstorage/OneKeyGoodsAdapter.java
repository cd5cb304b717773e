/*
 * Binds goods rows for one-key loading, where each item has up to three unit entries, unit_type 1,
 * 2 and 3, each edited in its own input with plus and minus buttons. convert hides every unit
 * widget, shows the name in one of two layouts, then shows and wires only the units in unit_list.
 * initEditText ties one input and its buttons to one unit entry: it writes num back into the model
 * and calls getMoney. getMoney sets goods_money to the sum of num times sell_price over the item's
 * units. Numbers stay as strings and are computed through BigDecimalUtil.
 */
package com.bradelor.carstorage;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.carstorage.bean.OkGoodsBean;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.transfer.IChoseGoodsListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OneKeyGoodsAdapter extends SingleRecyclerAdapter<OkGoodsBean.ListBean> {

    /**
     * When setShowNum turns one of these off, the car or depot stock column shows "-" in place of
     * the count.
     */
    public boolean mShowCarNum = true;
    public boolean mShowDepotNum = true;
    /**
     * This one filter array is shared by every quantity input in every row.
     */
    public InputFilter[] filters = new InputFilter[]{new NumInputFilter(4)};
    public IChoseGoodsListener<OkGoodsBean.ListBean> choseGoodsListener;

    public void setChoseGoodsListener(IChoseGoodsListener<OkGoodsBean.ListBean> choseGoodsListener) {
        this.choseGoodsListener = choseGoodsListener;
    }

    public void setShowNum(boolean showCarNum, boolean showDepotNum) {
        mShowCarNum = showCarNum;
        mShowDepotNum = showDepotNum;

    }

    public OneKeyGoodsAdapter() {
        super(R.layout.item_car_search_goods);
        // The single image in imgs is passed to StringUtils.setTextAndImage for names of
        // goods_type 2.
        imgs.add(R.mipmap.sample_action);
    }

    @Override
    public void convert(MultipleViewHolder helper, OkGoodsBean.ListBean item) {
        TextView tv_name2 = (TextView) helper.getView(R.id.tv_name2);

        //装货数量
        EditText et_box = (EditText) helper.getView(R.id.et_box);
        TextView tv_unit_box = (TextView) helper.getView(R.id.tv_unit_box);
        EditText et_bottle = (EditText) helper.getView(R.id.et_bottle);
        TextView tv_unit_bottle = (TextView) helper.getView(R.id.tv_unit_bottle);
        EditText et_g = (EditText) helper.getView(R.id.et_g);
        TextView tv_unit_g = (TextView) helper.getView(R.id.tv_unit_g);
        //单价
        TextView tv_g_price = (TextView) helper.getView(R.id.tv_g_price);
        TextView tv_unit_box_money = (TextView) helper.getView(R.id.tv_unit_box_money);
        TextView tv_unit_bottle_money = (TextView) helper.getView(R.id.tv_unit_bottle_money);
        TextView tv_depot_num = (TextView) helper.getView(R.id.tv_depot_num);
        TextView tv_car_num = (TextView) helper.getView(R.id.tv_car_num);
        //加减按钮
        TextView tv_01_jia = (TextView) helper.getView(R.id.tv_01_jia);
        TextView tv_02_jia = (TextView) helper.getView(R.id.tv_02_jia);
        TextView tv_03_jia = (TextView) helper.getView(R.id.tv_03_jia);
        TextView tv_01_jian = (TextView) helper.getView(R.id.tv_01_jian);
        TextView tv_02_jian = (TextView) helper.getView(R.id.tv_02_jian);
        TextView tv_03_jian = (TextView) helper.getView(R.id.tv_03_jian);

        //根据单位类型显示、隐藏
        View ll_unit_box = helper.getView(R.id.ll_unit_box);
        View ll_unit_bottle = helper.getView(R.id.ll_unit_bottle);
        View ll_unit_g = helper.getView(R.id.ll_unit_g);
        // Rows are recycled, so every unit block starts hidden and is shown again below only for
        // the unit types found in unit_list.
        ll_unit_box.setVisibility(View.GONE);
        ll_unit_g.setVisibility(View.GONE);
        ll_unit_bottle.setVisibility(View.GONE);
        et_box.setVisibility(View.GONE);
        tv_unit_box.setVisibility(View.GONE);
        tv_unit_box_money.setVisibility(View.GONE);
        et_bottle.setVisibility(View.GONE);
        tv_unit_bottle.setVisibility(View.GONE);
        tv_unit_bottle_money.setVisibility(View.GONE);
        et_g.setVisibility(View.GONE);
        tv_unit_g.setVisibility(View.GONE);
        tv_g_price.setVisibility(View.GONE);
        // With a child attribute, the name and attribute are joined in tv_name inside ll_name.
        // tv_double is hidden for goods_type 1 and gets the image for type 2. The search-or-change
        // icon passes the item and the name view to choseGoodsListener.
        if (!TextUtils.isEmpty(item.goods_child_attr)) {
            helper.setGone(R.id.ll_name, false);//显示带有子属性的商品名称
            tv_name2.setVisibility(View.GONE);
            helper.setText(R.id.tv_name, item.goods_name + item.goods_child_attr);
            helper.setGone(R.id.tv_double, item.goods_type == 1);
            TextView tv_double = (TextView) helper.getView(R.id.tv_double);
            if (item.goods_type == 2) {
                StringUtils.setTextAndImage(getContext(), tv_double, "", imgs);
            }
            if (choseGoodsListener != null)
                helper.getView(R.id.iv_search_or_change).setOnClickListener(v ->
                        choseGoodsListener.choseGoodsAction(item, (TextView) helper.getView(R.id.tv_name), v));
        } else {
            // Without a child attribute, only tv_name2 shows the name, with the image added for
            // goods_type 2.
            helper.setGone(R.id.ll_name, true);//普通名称隐藏带有属性的名称
            tv_name2.setVisibility(View.VISIBLE);
            if (item.goods_type == 2) {
                StringUtils.setTextAndImage(getContext(), tv_name2, item.goods_name, imgs);
            } else {
                tv_name2.setText(item.goods_name);
            }
        }
        // Null counts are replaced by empty strings on the item itself, so the two count views
        // never receive null.
        if (item.depot_count == null)
            item.depot_count = "";
        if (item.truck_count == null)
            item.truck_count = "";

        tv_car_num.setText(mShowCarNum ? item.truck_count : "-");
        tv_depot_num.setText(mShowDepotNum ? item.depot_count : "-");
        // Delete passes the item and its current layout position as the third argument to
        // mListener.
        helper.getView(R.id.iv_delete).setOnClickListener(v -> {
            if (mListener != null)
                mListener.onClick(item, 0, helper.getLayoutPosition());
        });

        List<OkGoodsBean.ListBean.UnitListBean> unitListBeans = item.unit_list;
        // Without unit_list, the unit blocks stay hidden and no inputs or buttons are rewired.
        if (unitListBeans == null)
            return;
        //防止点击加减时，widget被错位的item潜入
        TextWatcher oldWatcher01 = (TextWatcher) et_box.getTag();
        // initEditText keeps each input's current watcher in its tag. Removing that watcher before
        // setText stops the watcher bound to the row's previous item from writing this item's
        // values into the previous item.
        if (oldWatcher01 != null) {
            et_box.removeTextChangedListener(oldWatcher01);
        }
        TextWatcher oldWatcher02 = (TextWatcher) et_bottle.getTag();
        if (oldWatcher02 != null) {
            et_bottle.removeTextChangedListener(oldWatcher02);
        }
        TextWatcher oldWatcher03 = (TextWatcher) et_g.getTag();
        if (oldWatcher03 != null) {
            et_g.removeTextChangedListener(oldWatcher03);
        }

        // Type 1 fills the g row, 2 the bottle row and 3 the box row. Each shows its price as
        // "sell_price/unit_name", the current num, and its own pair of buttons. Any other type
        // matches no case and is skipped. setText runs before initEditText adds the new watcher,
        // so filling the input does not write back into the model.
        for (OkGoodsBean.ListBean.UnitListBean unitListBean : unitListBeans) {

            switch (unitListBean.unit_type) {
                case 1:
                    ll_unit_g.setVisibility(View.VISIBLE);
                    et_g.setVisibility(View.VISIBLE);
                    tv_unit_g.setVisibility(View.VISIBLE);
                    tv_g_price.setVisibility(View.VISIBLE);
                    tv_g_price.setText(unitListBean.sell_price + "/" + unitListBean.unit_name);
                    et_g.setText(unitListBean.num);
                    tv_unit_g.setText(unitListBean.unit_name);
                    et_g.setFilters(filters);
                    initEditText(et_g, unitListBean, item, tv_03_jia, tv_03_jian);
                    break;
                case 2:
                    ll_unit_bottle.setVisibility(View.VISIBLE);
                    et_bottle.setVisibility(View.VISIBLE);
                    tv_unit_bottle.setVisibility(View.VISIBLE);
                    tv_unit_bottle_money.setVisibility(View.VISIBLE);
                    tv_unit_bottle_money.setText(unitListBean.sell_price + "/" + unitListBean.unit_name);
                    et_bottle.setText(unitListBean.num);
                    tv_unit_bottle.setText(unitListBean.unit_name);
                    et_bottle.setFilters(filters);
                    initEditText(et_bottle, unitListBean, item, tv_02_jia, tv_02_jian);
                    break;
                case 3:
                    ll_unit_box.setVisibility(View.VISIBLE);
                    et_box.setVisibility(View.VISIBLE);
                    tv_unit_box.setVisibility(View.VISIBLE);
                    tv_unit_box_money.setVisibility(View.VISIBLE);
                    tv_unit_box_money.setText(unitListBean.sell_price + "/" + unitListBean.unit_name);
                    et_box.setText(unitListBean.num);
                    tv_unit_box.setText(unitListBean.unit_name);
                    et_box.setFilters(filters);
                    initEditText(et_box, unitListBean, item, tv_01_jia, tv_01_jian);

                    break;
            }
        }
    }

    /**
     * Wires one input and its plus and minus buttons to one unit entry of info. The watcher is
     * stored in the view's tag so that the next convert on this view can remove it.
     */
    public final void initEditText(EditText etLeft, OkGoodsBean.ListBean.UnitListBean bean, OkGoodsBean.ListBean info, TextView jia, TextView jian) {
        final TextWatcher watcher = new AddGoodsTextWatcher() {//输入框监听
            @Override
            public void afterTextChanged(Editable s) {
                if (etLeft.hasFocus()) {//确保是输入触发的监听
                    bean.num = s.toString();
                    getMoney(info);
                }
            }
        };
        etLeft.addTextChangedListener(watcher);
        etLeft.setTag(watcher);
        // Focus is cleared first, so the watcher ignores the setText below, and the button itself
        // updates num and the total.
        jia.setOnClickListener(v -> {
            etLeft.clearFocus();
            // Adds 1 to num as a decimal string; for example "2" becomes 3 before
            // BigDecimalUtil.toString formats it with 4.
            bean.num = BigDecimalUtil.toString(BigDecimalUtil.add(bean.num, "1"), 4);
            etLeft.setText(bean.num);
            getMoney(info);
        });
        jian.setOnClickListener(v -> {
            etLeft.clearFocus();
            // Minus acts only when num is at least 1, so a whole step never takes it below 0: "1"
            // becomes 0, and "0.5" is left as it is.
            if (BigDecimalUtil.compare(BigDecimal.ONE, bean.num) <= 0) {
                bean.num = BigDecimalUtil.toString(BigDecimalUtil.sub(bean.num, "1"), 4);
                etLeft.setText(bean.num);
                getMoney(info);
            }
        });
    }

    public ArrayList<Integer> imgs = new ArrayList<>();

    /**
     * Rebuilds goods_money from zero on every call. Entries whose num is zero are skipped, and
     * each other entry adds num times sell_price; for example, 2 at 3.5 and 1 at 10 give 17. A
     * null unit_list gives a zero total. Only the model changes, and no view is refreshed here.
     */
    public final void getMoney(OkGoodsBean.ListBean info) {
        BigDecimal total = BigDecimal.ZERO;
        List<OkGoodsBean.ListBean.UnitListBean> unitListBeans = info.unit_list;
        if (unitListBeans != null)
            for (OkGoodsBean.ListBean.UnitListBean unitListBean : unitListBeans) {
                if (BigDecimalUtil.isZero(unitListBean.num))
                    continue;
                total = BigDecimalUtil.add(total,
                        BigDecimalUtil.mul(unitListBean.num, unitListBean.sell_price));
            }
        info.goods_money = BigDecimalUtil.toString(total);
    }
}
