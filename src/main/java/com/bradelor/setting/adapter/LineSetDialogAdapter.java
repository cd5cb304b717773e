/*
 * Binds User items to check boxes labelled with the user name, for picking users.
 */
package com.bradelor.setting.adapter;

import android.widget.CheckBox;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.transfer.bean.User;

public class LineSetDialogAdapter extends BaseQuickAdapter<User, BaseViewHolder> {
    public LineSetDialogAdapter() {
        super(R.layout.item_line_set_dialog);
    }

    @Override
    public void convert(BaseViewHolder holder, final User item) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        checkBox.setChecked(item.isChecked);
        checkBox.setText(item.user_name);

        // The box toggles itself; the click flips isChecked on the model to match, and the host
        // reads the selections from the users.
        checkBox.setOnClickListener(view -> item.isChecked = !item.isChecked);
    }
}
