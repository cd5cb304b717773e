/*
 * Renders a transfer order's detail list from MultipleItemEntity rows whose item type picks one of
 * six layouts: order info, goods title, per-line price and quantity, totals, an original order
 * code, and original-record info. Each type reads its data from the entity fields item, info or
 * num. The last two types forward taps to the shared listener with action code 0 for a code string
 * and 1 for an old_id. from decides whether line quantities show apply_read_num or read_num.
 */
package com.bradelor.transfer.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.transfer.bean.BillAllotDetailBean;

import java.util.ArrayList;

public class TransferOrderDetailAdapter extends MultipleRecyclerAdapter {

    /**
     * from     为1时显示申请数量
     */
    public int from;

    public TransferOrderDetailAdapter(int from) {
        this.from = from;
        addItemType(1, R.layout.item_transfer_order_detail_top);
        addItemType(2, R.layout.item_transfer_order_detail_bottom);
        addItemType(3, R.layout.item_print_submit_detail);//数据
        addItemType(4, R.layout.item_print_submit_detail_total);//总计
        addItemType(5, R.layout.item_credit_order_old);//原始单号
        addItemType(6, R.layout.item_load_detail_old);//原始信息
        imgs.add(R.mipmap.icon_prize);
    }

    /**
     * Created on first need and reused for every child-attribute suffix; its click does nothing,
     * so it only colors the text and removes the underline.
     */
    public ClickableSpan span;

    /**
     * Icons passed to setTextAndImage for goods titles whose goods_type is not 1.
     */
    public ArrayList<Integer> imgs = new ArrayList<>();

    @Override
    public void convert(MultipleViewHolder holder, MultipleItemEntity entity) {

        switch (entity.getItemType()) {
            case 1:
                BillAllotDetailBean.InfoBean item = entity.getField("item");
                holder.setText(R.id.tv_code, item.allot_code)
                        .setText(R.id.tv_out, item.depot_out)
                        .setText(R.id.tv_in, item.depot_in)
                        .setText(R.id.tv_add_user, item.add_name)
                        .setText(R.id.tv_add_time, item.add_time + "")
                        .setText(R.id.tv_check_user, item.check_name)
                        .setText(R.id.tv_check_time, item.check_time + "")
                        .setText(R.id.tv_type, item.allot_type)
                        .setText(R.id.tv_status, item.allot_status)
                        .setText(R.id.tv_payment, item.is_wxpay == 1 ? "在线支付" : "现金");
                // The remark title and value appear only when the remark is non-empty.
                if (TextUtils.isEmpty(item.remark)) {
                    holder.setGone(R.id.tv_remark_title, true)
                            .setGone(R.id.tv_remark_data, true);
                } else {
                    holder.setGone(R.id.tv_remark_title, false)
                            .setGone(R.id.tv_remark_data, false)
                            .setText(R.id.tv_remark_data, item.remark);
                }

                // Scrap info takes precedence over cancel info when both names exist; the row is
                // hidden when neither does.
                if (TextUtils.isEmpty(item.scrap_name) && TextUtils.isEmpty(item.cancel_name)) {
                    holder.setGone(R.id.tv_scrap_title, true)
                            .setGone(R.id.tv_scrap_data, true);
                } else {
                    holder.setGone(R.id.tv_scrap_title, false).setGone(R.id.tv_scrap_data, false)
                            .setText(R.id.tv_scrap_data, !TextUtils.isEmpty(item.scrap_name) ? item.scrap_name + " " + item.scrap_time : item.cancel_name + " " + item.cancel_time);
                }
                break;
            case 2:
                View top = holder.getView(R.id.line_top);
                // The divider above the title is hidden at adapter position 1 and shown elsewhere,
                // and both branches reset recycled views.
                if (holder.getAdapterPosition() == 1) {
                    top.setVisibility(View.GONE);
                } else {
                    top.setVisibility(View.VISIBLE);
                }
                TextView tvTitle = holder.getView(R.id.tv_title);

                BillAllotDetailBean.GoodsBean goods = entity.getField("info");
                // goods_type 1 titles are plain text; the others go through setTextAndImage with
                // imgs.
                if (goods.goods_type == 1) {
                    tvTitle.setText((CharSequence) entity.getField("item"));
                } else {
                    StringUtils.setTextAndImage(getContext(), tvTitle, entity.getField("item").toString(), imgs);
                }
                break;
            case 3:
                BillAllotDetailBean.GoodsBean.SubBean item3 = entity.getField("item");
                holder.setText(R.id.tv_price, item3.goods_price)
                        .setText(R.id.tv_num, from == 1 ? item3.apply_read_num : item3.read_num)
                        .setText(R.id.tv_total, item3.total_price);
                // Because append runs after setText, the suffix follows the quantity just set, so
                // 12 with attribute red shows as "12 (red)".
                if (!TextUtils.isEmpty(item3.goods_child_attr)) {
                    SpannableString spannableString = new SpannableString(" (" + item3.goods_child_attr + ")");
                    if (span == null) {
                        span = new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#FF9C05"));
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View widget) {

                            }
                        };
                    }
                    spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    TextView tvNum = holder.getView(R.id.tv_num);
                    tvNum.append(spannableString);
                }
                break;
            case 4:
                holder.setText(R.id.tv_num, (CharSequence) entity.getField("num"))
                        .setText(R.id.tv_total, (CharSequence) entity.getField("item"));
                break;
            case 5:
                String code = entity.getField("item");
                holder.setText(R.id.tv_code, code);
                // Action code 0 tells the listener that the payload is the order code string.
                holder.getView(R.id.tv_look).setOnClickListener(v -> {
                    if (mListener != null)
                        mListener.onClick(code, 0, 0);
                });
                break;
            case 6:
                BillAllotDetailBean.InfoBean itemLoad = entity.getField("item");
                holder.setText(R.id.tv_old_code, itemLoad.old_code)
                        .setText(R.id.tv_user, itemLoad.update_name)
                        .setText(R.id.tv_time, itemLoad.update_time);
                // Action code 1 tells the listener that the payload is old_id.
                holder.getView(R.id.tv_look).setOnClickListener(v -> {
                    if (mListener != null)
                        mListener.onClick(itemLoad.old_id, 1, 0);
                });
                break;
        }
    }

}
