/*
 * Renders the contents of one stock bill as a flat list with four row types: a head row with bill
 * data, a goods name row, a price row per SubBean, and a summary row with a total. mType is fixed
 * at construction and picks between two warehouse labels on the head row. Each row type reads its
 * data from MultipleItemEntity fields, mostly under the "item" key.
 */
package com.bradelor.depot_search.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.depot_search.bean.DepotIODetailBean;

public class DepotInDetailAdapter extends MultipleRecyclerAdapter {

    /**
     * Only compared against 2, when the head row is bound.
     */
    public int mType;

    public DepotInDetailAdapter(int type) {
        addItemType(1, R.layout.item_depot_in_detail_head);
        addItemType(2, R.layout.item_depot_in_detail_foot);
        addItemType(3, R.layout.item_depot_in_detail);
        addItemType(4, R.layout.item_depot_in_detail_foot2);
        mType = type;
    }


    @Override
    public void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        switch (entity.getItemType()) {
            case 1:
                DepotIODetailBean.InfoBean ib = (DepotIODetailBean.InfoBean) entity.getField("item");
                holder.setText(R.id.tv1, ib.bill_code);//单号
                // A type of 2 selects the first label; any other value, including 0, selects the
                // second.
                holder.setText(R.id.tv2, mType == 2 ? "入库仓库：" : "出库仓库：");
                holder.setText(R.id.tv3, ib.depot_name);
                holder.setGone(R.id.llSupply, true);
                holder.setGone(R.id.tvShop, true);
                holder.setText(R.id.tvShop, ib.depot_name);
                holder.setText(R.id.tvSP, ib.add_name);
                holder.setText(R.id.tvCheck, ib.check_name);
                holder.setText(R.id.tvStock, ib.check_time + "");
                holder.setText(R.id.tvSupply, ib.remark);//备注
                break;
            case 2:
                // The divider line4 is hidden only for the row at adapter position 1; the else
                // branch is needed because holders are reused and could keep a hidden divider.
                if (holder.getAdapterPosition() == 1) {
                    holder.getView(R.id.line4).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.line4).setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tvGoodsName, entity.getField("goods_name") + "  " + entity.getField("goods_spec"));//信息
                break;
            case 3:
                DepotIODetailBean.GoodsBean.SubBean sub = (DepotIODetailBean.GoodsBean.SubBean) entity.getField("item");
                holder.setText(R.id.tvUnit, sub.read_num);//数量
                // This row puts the unit price into the view with id tvGoodsName and centres it.
                TextView tvPrice = (TextView) holder.getView(R.id.tvGoodsName);
                tvPrice.setGravity(Gravity.CENTER);
                tvPrice.setText(sub.goods_price);
                holder.setText(R.id.tvPraise, sub.total_price);//金额
                break;
            case 4:
                holder.setVisible(R.id.line4, true);
                ((TextView) holder.getView(R.id.tvUnit)).setText((CharSequence) entity.getField("item"));//信息
                holder.setText(R.id.tvPraise, (CharSequence) entity.getField("total"));//信息
                break;
        }
    }
}
