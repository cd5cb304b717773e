/*
 * Binds CarDeposit rows showing the name, an optional spec and the balance count, with a checkbox
 * that only mirrors each item's isChosed flag. setCheckAll changes the flag on every loaded item,
 * then refreshes the list so the bound checkboxes are redrawn from it.
 */
package com.bradelor.carstorage;

import android.text.TextUtils;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.carstorage.bean.CarDeposit;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.ListUtils;

import java.util.List;

public class RealTimeCarStorageAdapter extends SingleRecyclerAdapter<CarDeposit> implements LoadMoreModule {
    public RealTimeCarStorageAdapter(List<CarDeposit> data) {
        super(R.layout.real_time_carstorage_list_item, data);
    }

    @Override
    public void convert(@NonNull MultipleViewHolder holder, CarDeposit item) {
        // A space separates name and spec only when the spec is nonempty, so there is no trailing
        // space.
        if (TextUtils.isEmpty(item.goods_spec)) {
            holder.setText(R.id.tv_name, item.goods_name);
        } else {
            holder.setText(R.id.tv_name,
                    item.goods_name + " " + item.goods_spec);
        }
        holder.setText(R.id.tv_num, item.getBalance_count());
        CheckBox checkBox = holder.getView(R.id.cb);
        checkBox.setChecked(item.isChosed);
    }

    public void setCheckAll(boolean isChecked) {
        for (CarDeposit deposit : getData()) {
            deposit.isChosed = isChecked;
        }
        // The flags are set before the refresh, so convert reads the new value for every visible
        // row.
        ListUtils.notifyDataSetChanged(getRecyclerView(), this);
    }
}
