/*
 * Shows a fixed list of filter options, each row with a name and a choose icon, where rows form
 * exclusive pairs by position (0/1, 2/3, 4/5, 6/7, 8/9, 10/11). Tapping a row flips its isChosed
 * flag. If that selects it, its partner is cleared, and the whole list is then rebound so both
 * icons match the beans. Rows get alternating backgrounds by position.
 */
package com.bradelor.shop.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.shop.bean.BaseBean;

import java.util.List;

public class ShopSaleInfosAdapter extends BaseQuickAdapter<BaseBean, BaseViewHolder> {
    public ShopSaleInfosAdapter(List<BaseBean> datas) {
        super(R.layout.item_shop_sale_filter,datas);
    }

    @Override
    public void convert(BaseViewHolder holder, BaseBean item) {
        // ll_one and gv are hidden in every row. The icon is blue_r when the bean is chosen and
        // circle_r otherwise.
        holder.setText(R.id.tv_name,item.name)
                .setGone(R.id.ll_one,true)
                .setGone(R.id.gv,true)
                .setImageResource(R.id.iv_choose,item.isChosed?R.mipmap.blue_r:R.mipmap.circle_r)
                .itemView.setOnClickListener(v -> {
            item.isChosed = !item.isChosed;
            // The partner is set to !item.isChosed, which is false here. Deselecting a row leaves
            // its partner alone, so a pair can end with neither chosen. Example: tapping unchosen
            // row 3 makes row 3 true and row 2 false.
            if (item.isChosed){
                // The position is read when the click happens, not at bind time. Positions above
                // 11 match no case and change no partner.
                switch (holder.getAdapterPosition()) {
                case 0:
                    getData().get(1).isChosed = !item.isChosed;
                    break;
                case 1:
                    getData().get(0).isChosed = !item.isChosed;
                    break;
                case 2:
                    getData().get(3).isChosed = !item.isChosed;
                    break;
                case 3:
                    getData().get(2).isChosed = !item.isChosed;
                    break;
                case 4:
                    getData().get(5).isChosed = !item.isChosed;
                    break;
                case 5:
                    getData().get(4).isChosed = !item.isChosed;
                    break;
                case 6:
                    getData().get(7).isChosed = !item.isChosed;
                    break;
                case 7:
                    getData().get(6).isChosed = !item.isChosed;
                    break;
                case 8:
                    getData().get(9).isChosed = !item.isChosed;
                    break;
                case 9:
                    getData().get(8).isChosed = !item.isChosed;
                    break;
                case 10:
                    getData().get(11).isChosed = !item.isChosed;
                    break;
                case 11:
                    getData().get(10).isChosed = !item.isChosed;
                    break;
            }
            }

            // A full rebind is needed because the partner row's icon changes too, not only the
            // tapped one.
            notifyDataSetChanged();
        });
        // The parity is taken at bind time. Even positions (0, 2, ...) are white and odd positions
        // are #F0F0F0.
        if (holder.getAdapterPosition() % 2 == 0) {
            //偶数
            holder.itemView.setBackgroundColor(Color.WHITE);
        } else {
            //奇数
            holder.itemView.setBackgroundColor(Color.parseColor("#F0F0F0"));
        }
    }
}
