/*
 * Renders each PrintType as a radio button labelled with name and checked when isCheck is true.
 * The button keeps no selection of its own, so changing the choice means updating isCheck on the
 * items and rebinding.
 */
package com.bradelor.print;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.print.bean.PrintType;

public class PrintTypeAdapter extends BaseQuickAdapter<PrintType, BaseViewHolder> {
    public PrintTypeAdapter() {
        super(R.layout.item_print_type);
    }

    @Override
    public void convert(BaseViewHolder helper, PrintType item) {
        RadioButton rb = helper.getView(R.id.rb_spec);
        rb.setText(item.name);
        rb.setChecked(item.isCheck);
    }
}
