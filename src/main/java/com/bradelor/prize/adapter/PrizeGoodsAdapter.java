/*
 * Shows prize goods rows in a swipeable list, each with its name, unit and quantity. Goods with a
 * child attribute show a combined name that opens the chose-goods listener when clicked, and a
 * stock line appears while mShowDepot is on. Swiping to reveal the row menu works only when
 * isDelete is true. Taps on the top layout go to the item click listener inherited from
 * SingleRecyclerAdapter.
 */
package com.bradelor.prize.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.OnItemClick;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.view.EasySwipeMenuLayout;
import com.bradelor.prize.bean.CashPrizeBean;
import com.bradelor.transfer.IChoseGoodsListener;

public class PrizeGoodsAdapter extends SingleRecyclerAdapter<CashPrizeBean> {
    /**
     * Read on every bind. setIsDelete does not refresh the list, so rows already bound keep their
     * swipe setting until they rebind.
     */
    public boolean isDelete = false;
    public IChoseGoodsListener<CashPrizeBean> choseGoodsListener;
    public boolean mShowDepot = true;

    public PrizeGoodsAdapter() {
        super(R.layout.item_gift_goods);
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setChoseGoodsListener(IChoseGoodsListener<CashPrizeBean> choseGoodsListener) {
        this.choseGoodsListener = choseGoodsListener;
    }

    /**
     * altFlag 为 true 时取 showGoodsAlt，否则取 showGoods；有变化时刷新列表
     */
    public void setShowDepot(boolean altFlag, boolean showGoods, boolean showGoodsAlt) {
        // Only the flag chosen by altFlag counts. For example, altFlag true, showGoods false and
        // showGoodsAlt true sets mShowDepot to true, and the list refreshes only if it was false
        // before.
        if (altFlag) {
            if (mShowDepot != showGoodsAlt) {
                mShowDepot = showGoodsAlt;
                ListUtils.notifyDataSetChanged(getRecyclerView(), this);
            }
        } else {
            if (mShowDepot != showGoods) {
                mShowDepot = showGoods;
                ListUtils.notifyDataSetChanged(getRecyclerView(), this);
            }
        }
    }

    public boolean isShowDepot() {
        return mShowDepot;
    }

    @Override
    public void convert(MultipleViewHolder helper, CashPrizeBean item) {
        helper.setText(R.id.tv_name, item.goods_name)
                .setText(R.id.tv_unit, item.goods_unit)
                .setText(R.id.tv_num, item.goods_num);

        // With a child attribute, the plain name is hidden and ll_name shows the name followed by
        // the attribute. Without one, ll_name is hidden, but any click listener from an earlier
        // bind stays on the hidden view.
        if (!TextUtils.isEmpty(item.goods_child_attr)) {//存在属性
            helper.setGone(R.id.tv_name, true)
                    .setGone(R.id.ll_name, false)
                    .setText(R.id.tv_child_name, item.goods_name + item.goods_child_attr);

            // The listener receives the item, the tv_child_name view so the caller can update the
            // shown name, and the clicked layout.
            helper.getView(R.id.ll_name).setOnClickListener(view -> {
                if (choseGoodsListener != null)
                    choseGoodsListener.choseGoodsAction(item, (TextView) helper.getView(R.id.tv_child_name), view);
            });
        } else {
            helper.setGone(R.id.tv_name, false)
                    .setGone(R.id.ll_name, true);
        }

        TextView tvStock = helper.getView(R.id.tv_seller_stock);

        if (mShowDepot) {
            tvStock.setVisibility(View.VISIBLE);
            // A depot_stock_num of zero or below, compared as decimal strings against "0", shows a
            // red shortage label. Otherwise the label shows depot_stock_num_text, so the compared
            // value and the shown text come from different fields.
            if (BigDecimalUtil.compare(item.depot_stock_num, "0") <= 0) {
                tvStock.setText("库存不足");
                tvStock.setTextColor(getContext().getResources().getColor(R.color.red));
            } else {
                tvStock.setTextColor(getContext().getResources().getColor(R.color.colorImg));
                tvStock.setText("库存：" + item.depot_stock_num_text);
            }
        } else {
            tvStock.setVisibility(View.GONE);
        }
        EasySwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe);
        // Both swipe directions follow isDelete together.
        swipeMenuLayout.setCanRightSwipe(isDelete);
        swipeMenuLayout.setCanLeftSwipe(isDelete);

        // mListener and the adapter position are read at click time, so a listener set later or a
        // row moved after binding is still reflected. 0 is always passed as the second argument.
        helper.getView(R.id.top_layout).setOnClickListener(v -> {
            OnItemClick listener = mListener;
            if (listener != null) listener.onClick(item, 0, helper.getAdapterPosition());
        });
    }
}
