/*
 * Binds a paged list of purchase return orders into the item_buyer_po layout and marks each
 * supplier name with a status drawable. onAttachedToRecyclerView loads the three drawables and the
 * marker size once, and convert relies on them, so the adapter must be attached before rows are
 * bound. Clicks go to the shared mListener with the bean, action code 0 and the row position.
 */
package com.bradelor.buyer.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.buyer.bean.BuyerOrderBean;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.OnItemClick;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;

public class POReturnAdapter extends SingleRecyclerAdapter<BuyerOrderBean.OrderBean> implements LoadMoreModule {
    /**
     * One instance of each drawable is shared by every row. Each is given the same bounds on every
     * use, so sharing keeps all rows consistent.
     */
    public Drawable drawableDsh, drawableYsh, drawableYzf;
    public int mWidth, mHeight;

    public POReturnAdapter() {
        super(R.layout.item_buyer_po);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        Context context = recyclerView.getContext();
        if (null == context) {
            return;
        }
        Resources resources = context.getResources();
        drawableDsh = context.getResources().getDrawable(R.drawable.order_not_processed);
        drawableYzf = resources.getDrawable(R.drawable.order_part_in_stock);
        drawableYsh = context.getResources().getDrawable(R.drawable.order_reviewed);
        // The marker is xml_3dp wide and xml_17dp tall, converted to pixels.
        mWidth = resources.getDimensionPixelSize(R.dimen.xml_3dp);
        mHeight = resources.getDimensionPixelSize(R.dimen.xml_17dp);
    }

    @Override
    public void convert(MultipleViewHolder holder, BuyerOrderBean.OrderBean bean) {
        View view = holder.getView(R.id.ll);
        TextView order_time_tv = ((TextView) holder.getView(R.id.amount_tv));
        TextView name_tv = (TextView) holder.getView(R.id.sku_tv);
        name_tv.setText(bean.supp_name);
        // Status "0" gets the order_not_processed marker, "2" gets order_part_in_stock, and any
        // other value gets order_reviewed. status must not be null, because equals is called on
        // it.
        if (bean.status.equals("0")) {
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
            // before each use.
            drawableDsh.setBounds(0, 0, mWidth, mHeight);
            name_tv.setCompoundDrawables(null, null, drawableDsh, null);
        } else if (bean.status.equals("2")) {
            drawableYzf.setBounds(0, 0, mWidth, mHeight);
            name_tv.setCompoundDrawables(null, null, drawableYzf, null);
        } else {
            drawableYsh.setBounds(0, 0, mWidth, mHeight);
            name_tv.setCompoundDrawables(null, null, drawableYsh, null);
        }
        holder.setText(R.id.tv_time, bean.create_at);
        holder.setText(R.id.name_tv, bean.depot_name);
        holder.setText(R.id.num_tv, bean.create_name);
        // The total amount goes into the amount_tv view, centred on every bind.
        order_time_tv.setGravity(Gravity.CENTER);
        order_time_tv.setText(bean.total_amount);
        view.setOnClickListener(v -> {
            // mListener is read at click time, and getAdapterPosition gives the row's position at
            // that moment rather than at bind.
            if (mListener != null)
                mListener.onClick(bean, 0, holder.getAdapterPosition());
        });
    }


}
