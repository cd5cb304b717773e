/*
 * Binds the money-summary list. The constructor maps each integer item type to a layout, and
 * convert reads that type's named entity fields and fills the matching views. Type 3 rows are the
 * price lines of a goods block. Type 5 rows embed a two-column SummaryTotalAdapter grid with a
 * more button that opens a SummaryPopWindow. Type 7 rows embed a two-column SummaryPayAdapter
 * grid. The popup width and offset are computed once in the constructor and reused by every click
 * listener.
 */
package com.bradelor.summary;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.utils.DimenUtils;
import com.bradelor.summary.bean.HuizongBean;
import com.bradelor.summary.bean.PayHistoryBean;
import com.bradelor.summary.bean.SummaryGoodsBean;

import java.util.List;

public class SummaryMoneyAdapter extends MultipleRecyclerAdapter {
    /**
     * Kept so that click listeners created during binding can build popups against the hosting
     * activity.
     */
    public Activity mActivity;
    public int mPopWidth;
    public int mOff;
    public int mPadding;

    public SummaryMoneyAdapter(Activity activity, Fragment fragment) {
        addItemType(0, R.layout.layout_summary_time);
        addItemType(1, R.layout.item_rcv_title1);
        addItemType(6, R.layout.item_summary_desc);
        addItemType(2, R.layout.item_summary_titleh);
        addItemType(3, R.layout.item_summary_gooditem);
        addItemType(4, R.layout.layout_summary_totalp);
        addItemType(5, R.layout.item_rcv_summary);
        addItemType(7, R.layout.layout_summary_pay);

        mActivity = activity;

        // The popup is the screen width minus the default_m150 dimension, and mOff is half of that
        // gap, which centres the popup; for a 1080px screen and a 150px dimension, mPopWidth is
        // 930 and mOff is 75.
        mPopWidth = DimenUtils.getScreenWidth(activity) - activity.getResources().getDimensionPixelSize(R.dimen.default_m150);
        mOff = (DimenUtils.getScreenWidth(activity) - mPopWidth) / 2;

        // Padding for type 3 price rows: every row gets it on both sides, and only the last row of
        // a block also gets it at the bottom.
        mPadding = activity.getResources().getDimensionPixelOffset(R.dimen.default_m20);

    }

    @Override
    public void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        switch (entity.getItemType()) {
            case 0:
                String num = (String) entity.getField("num");
                String time = (String) entity.getField("time");
                holder.setText(R.id.tv_num, num);
                holder.setText(R.id.tv_date, time);
                break;
            case 1:
                String title1 = (String) entity.getField("title");
                holder.setText(R.id.name, title1);
                break;
            case 6:
                String title6 = (String) entity.getField("title");
                holder.setText(R.id.name, title6);
                break;
            case 2:
                SummaryGoodsBean.GoodsSummaryBean.GoodsListBean itemH = (SummaryGoodsBean.GoodsSummaryBean.GoodsListBean) entity.getField("itemH");
                holder.setText(R.id.name, itemH.goods_name);
                break;
            case 3:
                SummaryGoodsBean.GoodsSummaryBean.GoodsListBean.PriceListBean item = (SummaryGoodsBean.GoodsSummaryBean.GoodsListBean.PriceListBean) entity.getField("item");
                // Unboxing "last" requires every type 3 entity to carry the value; a missing one
                // would throw a NullPointerException on unboxing.
                boolean islast = (boolean) entity.getField("last");

                View root = holder.getView(R.id.root);

                holder.setText(R.id.tv_left, item.quantity);
                holder.setText(R.id.tv_right, item.goods_price);
                holder.setText(R.id.tv_date, item.goods_money);
                if (islast) {
                    // Bottom padding closes off the block after its last price row.
                    root.setPadding(mPadding, 0, mPadding, mPadding);
                } else {
                    root.setPadding(mPadding, 0, mPadding, 0);
                }

                break;
            case 4:
                //显示总计
                String total = (String) entity.getField("total");
                holder.setText(R.id.tv_total, total);
                break;
            case 5:
                HuizongBean bean = (HuizongBean) entity.getField("item");
                View vTop = holder.getView(R.id.view_top);
                View vbottom = holder.getView(R.id.view_bottom);
                View more = holder.getView(R.id.tv_more);
                TextView message = holder.getView(R.id.name);
                RecyclerView rv = holder.getView(R.id.rv);
                // Adapter positions count the header when one exists. With a header, the last data
                // row sits at getData().size(): for 4 items the header is at 0 and the last row at
                // 4. Without a header, it sits at size minus 1.
                int size = hasHeaderLayout() ? getData().size() : getData().size() - 1;

                // Only the last row shows the bottom view; every other row shows the top view
                // instead.
                if (holder.getAdapterPosition() == size) {
                    vTop.setVisibility(View.GONE);
                    vbottom.setVisibility(View.VISIBLE);
                } else {
                    vTop.setVisibility(View.VISIBLE);
                    vbottom.setVisibility(View.GONE);
                }

                message.setText(bean.tile);
                // A fresh nested adapter and layout manager are created on each bind, so a
                // recycled holder never keeps a previous row's grid data.
                SummaryTotalAdapter adapter = new SummaryTotalAdapter();
                rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
                rv.setAdapter(adapter);
                adapter.setList(bean.list);

                // The listener captures this row's bean, so the popup lists that row's remak
                // entries; rebinding replaces the listener.
                more.setOnClickListener(v -> {
                    SummaryPopWindow pop = new SummaryPopWindow(mActivity);
                    pop.setWidth(mPopWidth);
                    pop.setType(bean.remak);
                    pop.showAsDropDown(more, mOff, 0);
                });
                break;
            case 7:
                SummaryPayAdapter adapterpay = new SummaryPayAdapter();
                RecyclerView rvpay = holder.getView(R.id.rcv_pay);
                rvpay.setLayoutManager(new GridLayoutManager(getContext(), 2));
                rvpay.setAdapter(adapterpay);
                List<PayHistoryBean> list = (List<PayHistoryBean>) entity.getField("item");
                adapterpay.setNewInstance(list);
                break;
        }
    }
}
