/*
 * Lists ApplyType entries by name as a single-choice list: the row whose adapter position equals
 * mPosition gets a light grey background and every other row white. Tapping a row first calls
 * setPosition with that row's position, then, if a listener is set, reports the item, code 0 and
 * mPosition as read after that call.
 */
package com.bradelor.money.adapter;

import android.graphics.Color;
import android.view.View;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.money.bean.ApplyType;

public class AccountTypeAdapter extends SingleRecyclerAdapter<ApplyType> {

    public AccountTypeAdapter() {
        super(R.layout.item_chose_name);
    }

    @Override
    public void convert(MultipleViewHolder helper, ApplyType item) {
        View name_layout = helper.getView(R.id.ll);
        helper.setText(R.id.tv_name, item.name);

        if (mPosition == helper.getAdapterPosition()) {
            name_layout.setBackgroundColor(Color.parseColor("#F3F3F3"));
        } else {
            name_layout.setBackgroundColor(Color.WHITE);
        }

        name_layout.setOnClickListener(v -> {
            setPosition(helper.getAdapterPosition());

            if (mListener != null) {
                mListener.onClick(item, 0, mPosition);
            }
        });


    }

}
