/*
 * Binds brand rows that show the brand name and a delete icon, which removes the row's item from
 * the adapter data. The icon is visible only when the adapter was built with userClose true.
 */
package com.bradelor.yucunkuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;

public class    PreDepositOLBrandAdapter extends SingleRecyclerAdapter<PreDepositOrderDetailBean.BrandListBean> {
    /**
     * Fixed at construction; decides for every row whether the delete icon is visible.
     */
    public boolean mUserClose;

    public PreDepositOLBrandAdapter(boolean userClose) {
        super(R.layout.predeposit_ol_brand_item_layout);
        mUserClose = userClose;
    }

    @Override
    public void convert(@NonNull MultipleViewHolder holder, PreDepositOrderDetailBean.BrandListBean info) {
        final TextView name = holder.getView(R.id.name);
        final ImageView close = holder.getView(R.id.img_delete);

        name.setText(info.brand_name);

        if (mUserClose) {
            close.setVisibility(View.VISIBLE);

        } else {
            close.setVisibility(View.GONE);
        }

        // The listener is set even when the icon is hidden, but a GONE view receives no taps.
        close.setOnClickListener(v -> {
            remove(info);
        });
    }
}
