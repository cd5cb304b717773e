/*
 * Draws a list of brands where the chosen one stands out with a white background, the disabled
 * icon shown, selected text state and a larger font. Each brand carries a red badge with its num
 * that is hidden at zero, and the arrow and divider are always hidden.
 */
package com.bradelor.sale.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.yucunkuan.bean.Brand;

import java.util.List;

public class PreMoneySaleBrandAdapter extends BaseQuickAdapter<Brand, BaseViewHolder> {

    /**
     * Stored by setBrand for callers to read back. convert styles rows from each item's isChosed,
     * not from this field.
     */
    public Brand brand;

    public PreMoneySaleBrandAdapter(List<Brand> brands) {
        super(R.layout.adapter_brand_layout,brands);
    }

    @Override
    public void convert(BaseViewHolder helper, Brand item) {
        helper.setText(R.id.tv_name, item.brand_name)
                .setBackgroundColor(R.id.rl_content, item.isChosed ? Color.WHITE : Color.parseColor("#F1F3F5"))
                .setGone(R.id.iv_disabled, !item.isChosed)
                .setText(R.id.tv_red_point, item.num + "")
                .setGone(R.id.tv_red_point, item.num == 0);

        TextView tv = helper.getView(R.id.tv_name);
        tv.setSelected(item.isChosed);

        helper.setGone(R.id.iv_arrow, true).setGone(R.id.view_line, true);
        // Both branches set a pixel size from dimension resources, so recycled rows never keep the
        // chosen size.
        if (item.isChosed)
            //设置字体大小
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
        else
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.textHintSize));
    }

    public void setBrand(Brand brand) {
        this.brand = brand;

        notifyDataSetChanged();
    }

    public Brand getBrand() {
        return brand;
    }
}
