package com.bradelor.summary;

import android.widget.CheckBox;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.transfer.bean.User;

/**
 * Shows each User as a checkbox labelled with user_name and keeps the checked state on the User
 * itself.
 */
public class SummaryStaffAdapter extends SingleRecyclerAdapter<User> {
    public SummaryStaffAdapter() {
        super(R.layout.item_summary_staff);
    }

    @Override
    public void convert(MultipleViewHolder helper, User item) {
        CheckBox checkBox = helper.getView(R.id.checkbox);
        checkBox.setText(item.user_name);
        checkBox.setChecked(item.isChecked);

        // Flipping the model flag on click keeps the state correct when the row is recycled and
        // rebound.
        checkBox.setOnClickListener(v -> {
            item.isChecked = !item.isChecked;
        });
    }
}
