/*
 * Binds BluetoothDevice rows in item_print, showing the device name or, if the name is blank, its
 * address. Taps on the check icon go to the shared item listener together with the row's current
 * position. type decides only whether iv_five is hidden.
 */
package com.bradelor.print;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.view.View;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.OnItemClick;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;

public class PrintChoseAdapter extends SingleRecyclerAdapter<BluetoothDevice> {
    public PrintChoseAdapter() {
        super(R.layout.item_print);
    }

    /**
     * 0 keeps iv_five visible and any other value hides it. setType does not refresh rows itself,
     * so a change shows on the next bind.
     */
    public int type=0;
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(MultipleViewHolder helper, BluetoothDevice item) {
        View iv = helper.getView(R.id.iv_check);
        helper.setText(R.id.tv_bluth_name, getName(item))
                .setGone(R.id.iv_five, type != 0);
        iv.setOnClickListener(view -> {
            // mListener and the adapter position are read when the tap happens, so a listener set
            // after binding still gets the tap, along with the row's position at that moment.
            OnItemClick listener = mListener;
            if (listener != null) {
                listener.onClick(item, 0, helper.getAdapterPosition());
            }
        });
    }

    // Falls back to the address when the device has no name
    public final String getName(BluetoothDevice item) {
        // isEmpty treats a null name the same as an empty one.
        if (TextUtils.isEmpty(item.getName())) {
            return item.getAddress();
        } else {
            return item.getName();
        }
    }
}
