/*
 * Renders a sale summary as a multi-type list of a header, section titles, goods names followed by
 * their price rows, a total line, and total-amount cards. Each row is a MultipleItemEntity: its
 * item type selects one of the layouts registered in the constructor, and its named fields
 * ("title", "itemH", "item", "last", "total") carry the data for that type. The constructor works
 * out a popup width and offset from the screen width once, so that any total-amount card can later
 * open a SummaryPopWindow centred horizontally under itself.
 */
package com.bradelor.shop.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.utils.DimenUtils;
import com.bradelor.shop.bean.SaleSumBean;
import com.bradelor.summary.SummaryPopWindow;
import com.bradelor.summary.SummaryTotalAdapter;
import com.bradelor.summary.bean.HuizongBean;

public class ShopSaleSummaryAdapter extends MultipleRecyclerAdapter {
    public Activity mActivity;
    public int mPopWidth;
    public int mOff;
    public int mPadding;

    public ShopSaleSummaryAdapter(Activity activity) {
        super();
        // Each number is the item type an entity must report to get that layout. Types 0 to 5 are
        // the ones convert handles.
        addItemType(0, R.layout.item_head_salesum);
        addItemType(1, R.layout.item_middle_huizong);
        addItemType(2, R.layout.item_sc_goods_info);
        addItemType(3, R.layout.item_sc_goods_info_prize);
        addItemType(4, R.layout.item_view_bottom_total);
        addItemType(5, R.layout.item_sc_totalamount);

        mActivity = activity;

        // The popup is screen width minus sx_40, and the offset is half the remainder so it sits
        // centred. Example: screen 1080 and sx_40 of 80 give width 1000 and offset 40.
        int sw = DimenUtils.getScreenWidth(activity);
        mPopWidth = sw - activity.getResources().getDimensionPixelSize(R.dimen.sx_40);
        mOff = (sw - mPopWidth) / 2;
        // This padding is used on the sides of every price row and under the last one only.
        mPadding = activity.getResources().getDimensionPixelOffset(R.dimen.sx_8);
    }

    @Override
    public void convert(MultipleViewHolder holder, MultipleItemEntity item) {
        switch (item.getItemType()) {
            // The header layout needs no binding.
            case 0://标头

                break;
            case 1://中间
                holder.setText(R.id.tv_title, (CharSequence) item.getField("title"));
                break;
            case 2://商品
                holder.setText(R.id.tv_title, ((SaleSumBean.GoodsSummaryBean.GoodsListBean) item.getField("itemH")).goods_name);

                break;
            case 3://规格
                SaleSumBean.GoodsSummaryBean.GoodsListBean.PriceListBean data = (SaleSumBean.GoodsSummaryBean.GoodsListBean.PriceListBean) item.getField("item");

                View itemView = holder.getView(R.id.ll_item);
                holder.setText(R.id.tv_name, data.quantity);
                holder.setText(R.id.tv_price, data.goods_price);
                holder.setText(R.id.tv_time, data.goods_money);


                // "last" marks the final price row of a goods block. That row gets bottom padding
                // so the block closes with a gap, while the other rows keep zero bottom padding.
                boolean isLast = (Boolean) item.getField("last");
                if (isLast){
                    itemView.setPadding(mPadding,0,mPadding,mPadding);
                }else {
                    itemView.setPadding(mPadding,0,mPadding,0);
                }

                break;
            case 4://底信息
                holder.setText(R.id.tv_total, (String) item.getField("total"));
                break;
            case 5://合计金额


                HuizongBean bean = (HuizongBean) item.getField("item");
                View layoutExpand = holder.getView(R.id.layout_expand);
                View layoutClose = holder.getView(R.id.layout_close);
                View ll = holder.getView(R.id.fl_order_total);
                TextView tvTile = holder.getView(R.id.tv_title);
                RecyclerView mRecycler = holder.getView(R.id.recycler_view);
                // A new inner adapter and a two-column grid are built on every bind, and are then
                // filled from bean.list.
                SummaryTotalAdapter mAdapter = new SummaryTotalAdapter();

                // sub is the adapter position of the last data row. A header layout shifts all
                // data positions by one, so with a header the last row sits at size(), and without
                // one at size() minus 1. Example: 5 entities plus a header puts the last at 5.
                int sub;
                if (hasHeaderLayout()) {
                    sub = getData().size();
                } else {
                    sub = getData().size() - 1;
                }

                // Only the card in the last row shows the closed layout. All other cards show the
                // expanded one.
                if (holder.getAdapterPosition() == sub) {
                    layoutExpand.setVisibility(View.GONE);
                    layoutClose.setVisibility(View.VISIBLE);
                } else {
                    layoutExpand.setVisibility(View.VISIBLE);
                    layoutClose.setVisibility(View.GONE);
                }

                //底部合计
                tvTile.setText(bean.tile);

                mRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
                mRecycler.setAdapter(mAdapter);
                mAdapter.setList(bean.list);

                // Each click creates a new popup with the precomputed width and bean.remak as its
                // type. It drops below the card, shifted right by mOff.
                ll.setOnClickListener(v -> {
                    SummaryPopWindow popWindow = new SummaryPopWindow(mActivity);
                    popWindow.setWidth(mPopWidth);
                    popWindow.setType(bean.remak);
                    popWindow.showAsDropDown(ll, mOff, 0);
                });
                break;
        }
    }
}
