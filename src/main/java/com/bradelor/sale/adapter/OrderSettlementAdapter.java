/*
 * Binds an order settlement list that mixes two row types: type 0 header rows with a name and
 * money summary, and type 1 goods rows. A goods row shows the default thumbnail, the name with
 * specs, an orange child attribute and an optional gift or discount icon. It then shows one price
 * line for each unit type with a nonzero quantity. initView writes each unit's quantity times
 * price, forced to zero for some bill and gift types, and convert hides the titles, remarks and
 * divider of unit lines that were not filled.
 */
package com.bradelor.sale.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.goods.bean.GoodsImage;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.sale.bean.CarGoods;

import java.util.ArrayList;

public class OrderSettlementAdapter extends BaseMultiItemQuickAdapter<CarGoods, BaseViewHolder> {
    public OrderSettlementAdapter(ArrayList<CarGoods> carGoods) {
        super(carGoods);
        addItemType(0, R.layout.adapter_order_settlement_head);
        addItemType(1, R.layout.adapter_order_settlement_content);
    }

    @Override
    public void convert(BaseViewHolder helper, CarGoods item) {
        switch (helper.getItemViewType()) {
            case 0:
                // The remaining count is appended right after the name with no separator, so name
                // "A" and count "5" give "A5".
                if (TextUtils.isEmpty(item.goods_left_min_num))
                    helper.setText(R.id.tv_top, item.goods_name);
                else
                    helper.setText(R.id.tv_top, item.goods_name + item.goods_left_min_num);

                TextView tvBottom = helper.getView(R.id.tv_shoud_num);
                // For goods_money "12" and goods_num "3" the text becomes "小计：12  兑现金：3". With an
                // empty goods_money it starts at the two spaces before 兑现金.
                tvBottom.setText(TextUtils.isEmpty(item.goods_money) ? "" : "小计：" + item.goods_money);
                if (!TextUtils.isEmpty(item.goods_num)) {
                    tvBottom.append("  兑现金：");
                    tvBottom.append(item.goods_num);
                }
                break;

            case 1:
                ImageView ivImg = helper.getView(R.id.iv_goods);

                boolean isLoad = false;
                //显示默认图片
                if (item.imgs != null) {
                    for (GoodsImage img : item.imgs) {
                        if (img.is_default == 1) {
                            isLoad = true;
                            GlideUtils.loadDisk(getContext(), img.img_url + "?x-oss-process=image/resize,m_fill,w_200,h_200", ivImg, R.mipmap.default_pic);
                            break;
                        }
                    }
                    if (!isLoad)
                        ivImg.setImageResource(R.mipmap.default_pic);
                } else {
                    ivImg.setImageResource(R.mipmap.default_pic);
                }

                // Setting the text here restarts the name, so the child attribute and the gift
                // icon below are appended fresh on each bind, in that order.
                helper.setGone(R.id.tv_goods_name, false)
                        .setGone(R.id.tv_specs, false)
                        .setText(R.id.tv_goods_name, item.goods_name + "  " + item.getSpecs());

                if (!TextUtils.isEmpty(item.goods_child_attr)){
                    SpannableString child = new SpannableString(" ("+item.goods_child_attr+")");

                    // One ClickableSpan is created lazily and shared by every row. It only
                    // restyles the text orange with no underline, and its click does nothing.
                    if (span == null){
                        span = new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#FF9C05"));    // 设置文本颜色
                                // 去掉下划线
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(View widget) {
                            }
                        };
                    }

                    child.setSpan(span,0,child.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ((TextView)helper.getView(R.id.tv_goods_name)).append(child);

                }

                //赠品图标
                if (item.billtype == 2 && item.give_type > 1
                        || item.billtype == 5 && item.give_type > 1) {
                    TextView tvName = helper.getView(R.id.tv_goods_name);
                    Drawable d = getContext().getResources().getDrawable(R.mipmap.gift);
                    // give_type 3 swaps the gift drawable for the discount one. Other values above
                    // 1 keep the gift icon.
                    if (item.give_type == 3)
                        d = getContext().getResources().getDrawable(R.mipmap.discount_culture_s_shape);

                    // ImageSpan sizes itself from the drawable's bounds, which are empty until
                    // set, so without this line the icon would not appear.
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    ImageSpan span = new ImageSpan(d);
                    SpannableString ss = new SpannableString(" ");
                    // The single space is the character that the image is drawn over.
                    ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    tvName.append(ss);
                }

                // These flags record which unit types (1, 2, 3) produced a line. A unit with a
                // zero num is skipped and leaves its flag false.
                boolean ration = false, box = false, unit = false;
                //显示单位
                for (UnitBean u : item.unit) {
                    if (BigDecimalUtil.isZero(u.num))
                        continue;

                    // Unit type 1 fills the ration views and sets ration, type 2 fills the unit
                    // views and sets unit, and type 3 fills the base views and sets box. Other
                    // unit types are ignored.
                    switch (u.unit_type) {
                        case 1:
                            initView(item, u, (TextView) helper.getView(R.id.tv_ration_num), (TextView) helper.getView(R.id.tv_ration_amount), (TextView) helper.getView(R.id.tv_ration_info));
                            ration = true;
                            break;

                        case 2:
                            initView(item, u, (TextView) helper.getView(R.id.tv_unit_num), (TextView) helper.getView(R.id.tv_unit_amount), (TextView) helper.getView(R.id.tv_unit_info));
                            unit = true;
                            break;
                        case 3:
                            initView(item, u, (TextView) helper.getView(R.id.tv_base_num), (TextView) helper.getView(R.id.tv_base_amount), (TextView) helper.getView(R.id.tv_base_info));
                            box = true;
                            break;
                    }
                }

                //隐藏不显示的包、箱、基本单位
                helper.setGone(R.id.tv_base_info_title, !ration)
                        .setGone(R.id.tv_base_amount_title, !unit)
                        .setGone(R.id.tv_base_num_title, !box)
                        .setGone(R.id.tv_ration_info, !ration || helper.getView(R.id.tv_ration_info).getVisibility() == View.GONE)
                        .setGone(R.id.tv_unit_info, !unit || helper.getView(R.id.tv_unit_info).getVisibility() == View.GONE)
                        .setGone(R.id.tv_base_info, !box || helper.getView(R.id.tv_base_info).getVisibility() == View.GONE);

                //是否显示横线
                if (!ration && !box && !unit) {
                    // The divider shows as soon as any unit line was filled; a single unit_type 2
                    // with num 2 is enough.
                    helper.setGone(R.id.line, true);
                } else
                    helper.setGone(R.id.line, false);
                break;
        }
    }

    /**
     * Created the first time a row needs it, then reused for all rows and binds.
     */
    public ClickableSpan span;

    /**
     * Fills one unit line. The price text for price 2.5, num 3 and unit_name "box" reads "￥2.5 x
     * 3box".
     */
    public final void initView(CarGoods item, UnitBean u, TextView num, TextView amount, TextView info) {
        num.setText("￥" + u.price + " x " + u.num + u.unit_name);

        // Bill types 11 and 42 and give types 2 and 3 are charged nothing, so their amount is
        // fixed text. Otherwise num times price, for example 3 x 2.5 = 7.5, is formatted by
        // BigDecimalUtil.toString2.
        if (item.billtype == 11 || item.billtype == 42
                || item.give_type == 2 || item.give_type == 3)
            amount.setText("￥" + "0.00");
        else
            amount.setText("￥" + BigDecimalUtil.toString2(BigDecimalUtil.mul(u.num, u.price)));

        // convert reads back the visibility set here to decide whether the remark stays shown.
        if (TextUtils.isEmpty(u.remark)) {
            info.setVisibility(View.GONE);
        } else {
            info.setVisibility(View.VISIBLE);
            info.setText(u.remark);
        }
    }
}
