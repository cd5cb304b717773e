/*
 * Binds each CarDeposit as a read-only payment line. convert sets the goods name, appends optional
 * attribute and image spans to that same TextView, then fills up to three unit rows through
 * initView and hides any row without a nonzero count. The ClickableSpan field is created on the
 * first row that needs it and then shared by every later row, so all attribute suffixes get its
 * colour and its empty click handler. The visibility calls come after the unit loop because they
 * depend on flags the loop sets.
 */
package com.bradelor.carstorage;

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

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.carstorage.bean.CarDeposit;
import com.bradelor.carstorage.bean.GoodsUnitBean;
import com.bradelor.commen.utils.BigDecimalUtil;

public class PayListAdapter extends BaseQuickAdapter<CarDeposit, BaseViewHolder> {
    /**
     * Stays null until some item has a nonempty goods_child_attr, then is reused for every row.
     */
    public ClickableSpan span;

    public PayListAdapter() {
        super(R.layout.pay_goods);
    }

    @Override
    public void convert(BaseViewHolder helper, CarDeposit item) {
        // Views are recycled, so every bind resets the unit block and replaces the name text,
        // which drops spans appended by an earlier bind.
        helper.setGone(R.id.ll_unit, true)
                .setGone(R.id.tv_name, false)
                .setGone(R.id.tv_gift, false)
                .setText(R.id.tv_name, item.goods_name);

        if (!TextUtils.isEmpty(item.goods_child_attr)) {
            SpannableString span = new SpannableString(" (" + item.goods_child_attr + ")");
            if (this.span == null) {
                this.span = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // The colour is applied here, so every row sharing this span gets it;
                        // underline is off so the suffix reads as plain coloured text.
                        ds.setColor(Color.parseColor("#FF9C05"));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {

                    }
                };
            }
            // The span covers the whole suffix: attr "red" gives " (red)", length 6, so indices 0
            // to 6.
            span.setSpan(this.span, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.tv_name)).append(span);
        }

        if (item.goods_type == 2) {
            TextView tv = helper.getView(R.id.tv_name);
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.zengs);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(drawable);
            SpannableString spannableString = new SpannableString(" ");// 空格作为图片的占位字符
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 将这个Span应用于新增的占位字符
            tv.append(spannableString);
        }
        boolean isCount = false, isCount2 = false, isCount3 = false;
        for (GoodsUnitBean unitBean : item.goods_unit) {
            // Units with a zero count add no row; types other than 1, 2 or 3 are ignored.
            if (BigDecimalUtil.isZero(unitBean.count)) continue;
            switch (unitBean.type) {
                case 1:
                    initView(item, unitBean, helper.getView(R.id.tv_num_unit),
                            helper.getView(R.id.tv_price_unit),
                            helper.getView(R.id.tv_amount_unit),
                            helper.getView(R.id.tv_remark_unit));
                    isCount = true;
                    break;
                case 2:
                    initView(item, unitBean, helper.getView(R.id.tv_num_unit2),
                            helper.getView(R.id.tv_price_unit2),
                            helper.getView(R.id.tv_amount_unit2),
                            helper.getView(R.id.tv_remark_unit2));
                    isCount2 = true;
                    break;
                case 3:
                    initView(item, unitBean, helper.getView(R.id.tv_num_unit3),
                            helper.getView(R.id.tv_price_unit3),
                            helper.getView(R.id.tv_amount_unit3),
                            helper.getView(R.id.tv_remark_unit3));
                    isCount3 = true;
                    break;
            }
        }

        // Example: type 1 with count "0" and type 3 with count "2" leave only isCount3 true, so
        // only the big-unit row and its remark show.
        helper.setGone(R.id.ll_small_unit, !isCount)
                .setGone(R.id.ll_middle_unit, !isCount2)
                .setGone(R.id.ll_big_unit, !isCount3)
                .setGone(R.id.tv_remark_unit, !isCount)
                .setGone(R.id.tv_remark_unit2, !isCount2)
                .setGone(R.id.tv_remark_unit3, !isCount3);

        // tv_zero shows only when no unit had a nonzero count, including when goods_unit is empty.
        if (!isCount && !isCount2 && !isCount3) {
            helper.setGone(R.id.tv_zero, false);
        } else {
            helper.setGone(R.id.tv_zero, true);
        }
    }

    /**
     * The amount is count times sell_price passed to BigDecimalUtil.toString2, e.g. "3" and "2.5"
     * multiply to 7.5; goods_type 2 always shows "0.00".
     */
    public final void initView(@NonNull CarDeposit item, @NonNull GoodsUnitBean unitBean, TextView tvCount, TextView tvPrice, TextView tvAmount, TextView tvBack) {
        // Count and unit name are joined directly: "3" and "box" give "3box".
        tvCount.setText(unitBean.count + unitBean.name);
        if (item.goods_type == 2) tvAmount.setText("0.00");
        else
            tvAmount.setText(BigDecimalUtil.toString2(BigDecimalUtil.mul(unitBean.count, unitBean.sell_price)));
        tvPrice.setText(unitBean.sell_price);
        // convert resets the remark visibility after its loop, so this GONE is undone for each
        // unit type that was filled.
        tvBack.setVisibility(View.GONE);
    }
}
