/*
 * Binds each Goods item to a pay-transfer row. convert writes the goods name, appends the child
 * attribute as coloured text, and appends a gift icon when give_type is 2. It then walks item.unit
 * and passes every unit with a nonzero num to initView, which fills one of three column groups
 * chosen by unit_type. Groups left unfilled are hidden, and the view with id root is hidden when
 * no unit qualified. The span field is created on first need and reused for every later row.
 */
package com.bradelor.transfer.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;

public class PayListAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
    /**
     * Built lazily inside convert and then shared by all rows; it only styles the appended text
     * through updateDrawState.
     */
    public ClickableSpan span;

    public PayListAdapter() {
        super(R.layout.item_pay_transfer_goods);
    }

    @Override
    public void convert(BaseViewHolder holder, Goods item) {
        // Because setText here replaces the whole name on every bind, the appends below never pile
        // up on a recycled view.
        holder.setGone(R.id.ll_remark, true)
                .setGone(R.id.tv_goods_name, false)
                .setGone(R.id.view_split_line1, false)
                .setText(R.id.tv_goods_name, item.goods_name);
        if (!TextUtils.isEmpty(item.goods_child_attr)) {
            SpannableString spannableString = new SpannableString(" (" + item.goods_child_attr + ")");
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
            // The span covers the whole " (attr)" string, so the leading space and brackets take
            // the same colour as the attribute.
            spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textView = holder.getView(R.id.tv_goods_name);
            textView.append(spannableString);
        }
        if (item.give_type == 2) {
            TextView textView = holder.getView(R.id.tv_goods_name);
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.zengs);
            //图片大小限制
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imgSpan = new ImageSpan(drawable);
            // A single space is the placeholder character the image span replaces, so the icon
            // lands after the name and any attribute text.
            SpannableString spanString = new SpannableString(" ");
            spanString.setSpan(imgSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.append(spanString);//在末尾添加图片
        }
        boolean isCheckJian = false;
        boolean isCheckZhong = false;
        boolean isCheckDa = false;

        for (UnitBean value : item.unit) {
            // Units with a zero num get no column group; their group stays hidden by the setGone
            // calls below.
            if (BigDecimalUtil.isZero(value.num)) {
                continue;
            }
            // unit_type 1, 2 and 3 go to the tv_sml, tv_snd and tv_frist groups, and any other
            // value is skipped. A later unit with the same type overwrites the earlier one's
            // views.
            switch (value.unit_type) {
                case 1:
                    isCheckJian = true;
                    initView(item, value, holder.getView(R.id.tv_sml_num),
                            holder.getView(R.id.tv_sml_price),
                            holder.getView(R.id.tv_sml_money),
                            holder.getView(R.id.tv_sml_remark));
                    break;
                case 2:
                    isCheckZhong = true;
                    initView(item, value, holder.getView(R.id.tv_snd_num),
                            holder.getView(R.id.tv_snd_price),
                            holder.getView(R.id.tv_snd_money),
                            holder.getView(R.id.tv_snd_remark));
                    break;
                case 3:
                    isCheckDa = true;
                    initView(item, value, holder.getView(R.id.tv_frist_num),
                            holder.getView(R.id.tv_frist_price),
                            holder.getView(R.id.tv_frist_money),
                            holder.getView(R.id.tv_frist_remark));
                    break;
            }
        }

        // These calls run after initView, so a filled group's remark view ends up visible again
        // even though initView set it GONE.
        holder.setGone(R.id.ll_sml, !isCheckJian)
                .setGone(R.id.ll_snd, !isCheckZhong)
                .setGone(R.id.ll_frist, !isCheckDa)
                .setGone(R.id.tv_sml_remark, !isCheckJian)
                .setGone(R.id.tv_snd_remark, !isCheckZhong)
                .setGone(R.id.tv_frist_remark, !isCheckDa);

        if (!isCheckJian && !isCheckDa && !isCheckZhong) {
            holder.setGone(R.id.root, true);
        } else {
            holder.setGone(R.id.root, false);
        }
    }

    /**
     * Writes num followed by unit_name, the unit price as given, and a total of num times price
     * formatted by BigDecimalUtil.toString2. For example, num 3 and price 2.5 give a product of
     * 7.5 before formatting.
     */
    public final void initView(Goods item, UnitBean value, TextView tv_num, TextView tv_price,
                          TextView tv_total_price, TextView tv_det_price) {
        tv_num.setText(value.num + value.unit_name);

        // Gift lines (give_type 2) always show "0.00" as their total, whatever the price.
        if (item.give_type == 2) {
            tv_total_price.setText("0.00");
        } else {
            tv_total_price.setText(BigDecimalUtil.toString2(BigDecimalUtil.mul(value.num, value.price)));
        }
        tv_price.setText(value.price);
        tv_det_price.setVisibility(View.GONE);
    }
}
