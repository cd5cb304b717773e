/*
 * Binds each order to a row whose checkbox is labelled with the customer name and bill code,
 * beside the bill status and creation time. The status is grey when it reads "已到货" and
 * accent-coloured otherwise. Toggling the checkbox writes isCheck back to the item and notifies
 * mListener.
 */
package com.bradelor.carstorage;

import android.widget.CheckBox;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.carstorage.bean.OkListBean;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;

public class OkGoodsAdapter extends SingleRecyclerAdapter<OkListBean> {
    public OkGoodsAdapter() {
        super(R.layout.car_ok_goods_item);
    }

    @Override
    public void convert(MultipleViewHolder helper, OkListBean item) {
        CheckBox checkBox = (CheckBox) helper.getView(R.id.checkbox);
        TextView tv_status = (TextView) helper.getView(R.id.tv_status);
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        checkBox.setText(item.cust_name + "\n" + item.bill_code);
        tv_status.setText(item.bill_status);
        tv_time.setText(item.create_at);

        if (item.bill_status.equals("已到货")) {
            tv_status.setTextColor(getContext().getResources().getColor(R.color.grey_99));
        } else {
            tv_status.setTextColor(getContext().getResources().getColor(R.color.color_accent));
        }
        // The old listener is removed before setChecked, so restoring a recycled row's state does
        // not fire a change for the item that row showed before.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isCheck);
        checkBox.setOnCheckedChangeListener((button, isCheck) -> {
            item.isCheck = isCheck;
            if (mListener != null)
                mListener.onClick(item, 0, 0);
        });
    }
}
