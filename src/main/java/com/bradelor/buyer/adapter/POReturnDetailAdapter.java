/*
 * Renders a return document's detail as one list of mixed rows: a header, goods names, per-unit
 * lines, a totals row, a heading for payment records and one row per payment. The constructor maps
 * item types to layouts, and convert reads each item's values by key from its MultipleItemEntity.
 * The code that builds the list must therefore use the same type numbers and keys. The key "item"
 * holds a different object per type: a goods bean, a unit bean, a payment bean or a plain amount.
 */
package com.bradelor.buyer.adapter;

import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.buyer.bean.BOReturnDetailBean;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.utils.StringUtils;

public class POReturnDetailAdapter extends MultipleRecyclerAdapter {

    /**
     * Type numbers here are the contract with the code that builds the entities, and the switch in
     * convert uses the same numbers.
     */
    public POReturnDetailAdapter() {
        addItemType(1, R.layout.item_bo_re_detail_head);
        addItemType(2, R.layout.item_bo_in_detail_name);
        addItemType(3, R.layout.item_bo_in_detail_info);
        addItemType(4, R.layout.item_buy_return_detail_total);
        addItemType(5, R.layout.item_head_bo);
        addItemType(6, R.layout.item_buyer_pay_info);
    }

    @Override
    public void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        switch (item.getItemType()) {
            case 1:
                // Each field is cast to CharSequence, so header values must be stored as strings
                // or other CharSequence values; any other type throws ClassCastException here.
                helper.setText(R.id.v_no, (CharSequence) item.getField("bill_code"));
                helper.setText(R.id.v_supp, (CharSequence) item.getField("supp_name"));
                helper.setText(R.id.v_stock, (CharSequence) item.getField("depot"));
                helper.setText(R.id.v_user, (CharSequence) item.getField("operator_name"));
                helper.setText(R.id.v_time, (CharSequence) item.getField("create_at"));
                helper.setText(R.id.v_remark, (CharSequence) item.getField("remark"));
                break;
            case 2:
                View viewLine = helper.getView(R.id.view_line);
                // Hides the divider on the row at adapter position 1 and shows it everywhere else.
                // The else branch matters because recycled holders keep the visibility they last
                // had.
                if (helper.getAdapterPosition() == 1) {
                    viewLine.setVisibility(View.GONE);
                } else {
                    viewLine.setVisibility(View.VISIBLE);
                }

                BOReturnDetailBean.GoodsListBean goods = item.getField("item");
                TextView tvName = helper.getView(R.id.v_name);
                // Goods of type 2 get the other_gift image with the name through StringUtils, then
                // the specs appended after it. Other types get name and specs joined by one space,
                // e.g. "Tea" and "500g" give "Tea 500g".
                if (goods.goods_type == 2) {
                    StringUtils.setTextAndImage2(getContext(), tvName, goods.goods_name, R.mipmap.other_gift);
                    tvName.append(" " + goods.goods_specs);
                } else {
                    tvName.setText(goods.goods_name + " " + goods.goods_specs);
                }
                break;
            case 3:
                helper.setGone(R.id.view_line, true);
                BOReturnDetailBean.GoodsListBean.UnitsBean unit = item.getField("item");
                helper.setText(R.id.v_price, unit.goods_price);
                // Count and unit name are joined with no space, e.g. "5" and "box" give "5box".
                helper.setText(R.id.v_count, unit.goods_num + unit.goods_unit_name);
                helper.setText(R.id.total, unit.sum_money);
                break;
            case 4:
                // Fields are concatenated as objects, so a missing key shows as the text null
                // after the label.
                helper.setText(R.id.total, "金额合计：" + item.getField("total_amount"));
                helper.setText(R.id.v_paid, "实收金额：" + item.getField("item"));
                helper.setText(R.id.v_left, "剩余应收：" + item.getField("arrears"));

                helper.setGone(R.id.tv_name, true);
                break;
            case 5:
                helper.setText(R.id.v_head, "收款记录");

                helper.setText(R.id.tv_name, "收款人/时间");
                helper.setText(R.id.v_total, "收款金额");
                helper.setText(R.id.v_num, "收款账户");
                break;
            case 6:
                BOReturnDetailBean.PaymentLogBean paymentLog = item.getField("item");
                TextView view = helper.getView(R.id.v_name);
                // Creator name and time share one view, split onto two lines.
                view.setText(paymentLog.create_name + "\n" + paymentLog.create_at);
                helper.setText(R.id.v_total, paymentLog.amount);
                helper.setText(R.id.v_num, paymentLog.pay_account);
                break;
            case 7:
                helper.setGone(R.id.line, true);
                helper.setText(R.id.v_rebate, "合计：" + item.getField("item"));
                TextView tvLeft = helper.getView(R.id.v_arrears);
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("剩余应收：" + item.getField("arrears"));
                break;
            default:
                break;
        }
    }
}
