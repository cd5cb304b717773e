/*
 * Lists bills in the same selector layout as the brand list. Each bill is named by info_name or,
 * when that is empty, by bill_code. A chosen bill gets a white background, the disabled icon,
 * selected text and a larger font, while the arrow and divider stay hidden.
 */
package com.bradelor.sale.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.sale.bean.BillInfo;

import java.util.List;

public class ReturnGoodsBrandAdapter extends BaseQuickAdapter<BillInfo, BaseViewHolder> {

    /**
     * Holds the current bill for callers. convert ignores it and reads isChosed from each item.
     */
    public BillInfo brand;

    public ReturnGoodsBrandAdapter(List<BillInfo> brands) {
        super(R.layout.adapter_brand_layout, brands);
    }

    @Override
    public void convert(BaseViewHolder helper, BillInfo item) {
        String name = TextUtils.isEmpty(item.info_name) ? item.bill_code : item.info_name;
        helper.setText(R.id.tv_name, name)
                .setGone(R.id.iv_disabled, !item.isChosed)
                .setBackgroundColor(R.id.rl_content, item.isChosed ? Color.WHITE : Color.parseColor("#F1F3F5"));

        TextView tv = helper.getView(R.id.tv_name);
        tv.setSelected(item.isChosed);

        helper.setGone(R.id.iv_arrow, true).setGone(R.id.view_line, true);
        if (item.isChosed)
            //设置字体大小
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_16));
        else
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.textHintSize));
    }

    public void setBrand(BillInfo brand) {
        this.brand = brand;

        // Every row is rebound after the bill changes, through ListUtils with the attached
        // RecyclerView.
        ListUtils.notifyDataSetChanged(getRecyclerView(),this);
    }

    public BillInfo getBrand() {
        return brand;
    }
}
