/*
 * Renders a flat list of order relations, where each MultipleItemEntity's item type picks one of
 * six layouts: order header, category title, goods title, per-unit line, subtotal and summary.
 * convert reads fields by name from the entity, so whoever builds the list must store them under
 * the keys used here ("index", "info", "cate_type_text", "cate_num", "goods_name", "specs",
 * "item", "total_goods_money", "num", "price"). Unit lines may append the child attribute through
 * the shared span field.
 */
package com.bradelor.transfer.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.transfer.bean.TRelOrdersBean;

public class TRelOrdersAdapter extends MultipleRecyclerAdapter {
    public TRelOrdersAdapter() {
        addItemType(1, R.layout.item_trel_order_head);
        addItemType(2, R.layout.item_trel_cate);
        addItemType(3, R.layout.item_transfer_goods_title);
        addItemType(4, R.layout.item_trel_unit);
        addItemType(5, R.layout.item_transfer_subtotal);
        addItemType(6, R.layout.item_trel_summary);
    }

    @Override
    public void convert(MultipleViewHolder holder, MultipleItemEntity item) {
        switch (item.getItemType()) {
            case 1:
                // The cast requires "index" to be stored as a CharSequence; any other type throws
                // ClassCastException.
                holder.setText(R.id.tv_index, (CharSequence) item.getField("index"));
                TRelOrdersBean.DataListBean.OrderInfoBean info = item.getField("info");
                holder.setText(R.id.tv_order, info.bill_code);
                // The customer is shown as the name, followed by boss and mobile inside full-width
                // brackets.
                holder.setText(R.id.tv_customer, info.cust_name + "（" + info.boss + "  " + info.mobile + "）");
                holder.setText(R.id.tv_address, info.address);
                break;
            case 2:
                // String concatenation turns both fields into text, so they may be of any type;
                // the count is followed by "种".
                holder.setText(R.id.tv_title, item.getField("cate_type_text") + "(" + item.getField("cate_num") + "种)");
                break;
            case 3:
                holder.setText(R.id.tv_name, item.getField("goods_name") + "  " + item.getField("specs"));
                break;
            case 4:
                TRelOrdersBean.DataListBean.OrderGoodsBean.GoodsInfoBean.UnitInfoBean bean = item.getField("item");
                // Quantity and unit name are joined without a separator; the price and money
                // columns reuse the tv_apply_num and tv_out_num views.
                holder.setText(R.id.tv_name, bean.quantity + bean.unit_name);
                holder.setText(R.id.tv_apply_num, bean.goods_price);
                holder.setText(R.id.tv_out_num, bean.goods_money);

                TextView tv_init_info = holder.getView(R.id.tv_node);
                // The note view is switched both ways, so a recycled row never keeps a previous
                // item's note.
                if (TextUtils.isEmpty(bean.info)) {
                    tv_init_info.setVisibility(View.GONE);
                } else {
                    tv_init_info.setVisibility(View.VISIBLE);
                    tv_init_info.setText("备注：" + bean.info);
                }

                // setText above resets tv_name on each bind, so appending the attribute here
                // cannot repeat on recycled rows.
                if (!TextUtils.isEmpty(bean.goods_child_attr)) {
                    SpannableString spannableString = new SpannableString(" (" + bean.goods_child_attr + ")");
                    // Created once on first use and then attached to every later attribute string;
                    // it serves to recolour the text and drop the underline.
                    if (span == null) {
                        span = new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {// 重写此方法可以改变字体的颜色、大小以及添加下划线等信息
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#FF9C05"));//设置文字颜色
                                ds.setUnderlineText(false);// 点击后的颜色为设置的颜色，并且取消下划线。
                            }

                            @Override
                            public void onClick(View widget) {
                            }
                        };
                    }
                    spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    TextView textView = holder.getView(R.id.tv_name);
                    textView.append(spannableString);
                }
                break;
            case 5:
                TextView tv_total_num = holder.getView(R.id.tv_sum);
                TextView tv_paid_price_num = holder.getView(R.id.tv_apply_num);
                TextView tv_paid_price = holder.getView(R.id.tv_out_num);

                tv_total_num.setText("小计：" + item.getField("total_goods_money"));

                // The subtotal layout is also used by TransferCheckAdapter; here only the "小计："
                // text stays, and the two number columns are hidden.
                tv_paid_price_num.setVisibility(View.GONE);
                tv_paid_price.setVisibility(View.GONE);
                break;
            case 6:
                TextView tv_yh_num = holder.getView(R.id.tv_total_amount);
                TextView tv_yh_price = holder.getView(R.id.tv_total_price);
                // Both fields must hold CharSequence values, or the casts fail.
                tv_yh_num.setText((CharSequence) item.getField("num"));
                tv_yh_price.setText((CharSequence) item.getField("price"));
                break;
        }
    }

    public ClickableSpan span;
}
