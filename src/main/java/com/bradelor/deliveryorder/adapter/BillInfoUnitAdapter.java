/*
 * Draws one price row per UnitInfoBean: quantity and unit name, price, total, and a remark that is
 * hidden when info is empty. In mode 1, set through setType, the price and total cells get a
 * second line. A non-empty goods_child_attr adds an orange, non-underlined suffix after the
 * quantity text. Tag and abnormal icons, picked from goods_type and is_abnormal_type, are drawn
 * next to the text through StringUtils.setTextAndImage.
 */
package com.bradelor.deliveryorder.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.deliveryorder.bean.UnitInfoBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class BillInfoUnitAdapter extends BaseQuickAdapter<UnitInfoBean, BaseViewHolder> {

    /**
     * One span, created the first time it is needed and reused for every later row. Its onClick
     * does nothing, so it only changes how the text is drawn.
     */
    public ClickableSpan span;

    /**
     * A value of 1 puts goods_base_price under the price and goods_maoli under the total. Any
     * other value shows single values.
     */
    public int type;

    public BillInfoUnitAdapter() {
        super(R.layout.item_bill_info_price);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, UnitInfoBean unitInfoBean) {
        Spanned saletitle = new SpannableString(unitInfoBean.quantity + unitInfoBean.unit_name);
        // quantity and unit_name are joined with no separator. When is_small is 1, the unit name
        // is drawn in red through HTML markup.
        if (unitInfoBean.is_small == 1) {
            saletitle = Html.fromHtml(unitInfoBean.quantity + "<font color=\"#ff0000\">" + unitInfoBean.unit_name + "</font>");
        }
        helper.setText(R.id.tv_price_unit, saletitle)
                .setText(R.id.tv_price_num, unitInfoBean.goods_price)
                .setText(R.id.tv_price_total, unitInfoBean.goods_money)
                .setText(R.id.tv_price, unitInfoBean.info)
                .setGone(R.id.ll_remark, TextUtils.isEmpty(unitInfoBean.info));

        if (type == 1) {
            helper.setText(R.id.tv_price_num, unitInfoBean.goods_price + "\n" + unitInfoBean.goods_base_price)
                    .setText(R.id.tv_price_total, unitInfoBean.goods_money + "\n" + unitInfoBean.goods_maoli);
        }

        //子属性图标
        TextView tv_price_unit = helper.getView(R.id.tv_price_unit);
        // Drawable ids to draw with the unit text. goods_type 10 or 11 adds one tag and
        // is_abnormal_type 1 adds another, so the list holds zero to two entries.
        ArrayList<Integer> intImg = new ArrayList<>();
        if (!TextUtils.isEmpty(unitInfoBean.goods_child_attr)) {
            //设置文字
            SpannableString span_name = new SpannableString(" (" + unitInfoBean.goods_child_attr + ")");
            //改变色彩、去掉下划线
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
            // The span covers the whole suffix, including its leading space and brackets.
            span_name.setSpan(span, 0, span_name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            switch (unitInfoBean.goods_type) {
                case 10:
                    intImg.add(R.drawable.purple_tag);
                    break;
                case 11:
                    intImg.add(R.drawable.red_tag);
                    break;
                default:
                    break;
            }

            if (unitInfoBean.is_abnormal_type==1){
                intImg.add(R.drawable.icon_unusual);//异常
            }

            // With icons, setTextAndImage receives the quantity text, the icons and the suffix.
            // Without icons, the suffix is appended to the text already set on tv_price_unit.
            if (intImg.size() > 0) {
                StringUtils.setTextAndImage(getContext(), tv_price_unit, saletitle, intImg, span_name);
            } else {
                tv_price_unit.append(span_name);
            }
        } else {
            switch (unitInfoBean.goods_type) {
                case 10:
                    intImg.add(R.drawable.purple_tag);
                    break;
                case 11:
                    intImg.add(R.drawable.red_tag);
                    break;
                default:
                    break;
            }

            if (unitInfoBean.is_abnormal_type==1){
                intImg.add(R.drawable.icon_unusual);//异常
            }

            // With no child attribute and no icons, the text set earlier is left unchanged.
            if (intImg.size() > 0) {
                StringUtils.setTextAndImage(getContext(), tv_price_unit, saletitle, intImg);
            }
        }
    }
}
