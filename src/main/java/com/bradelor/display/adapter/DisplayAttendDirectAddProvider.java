/*
 * Draws the "add item" row of the direct cash goods list and sends user actions to an
 * IDisPlayCallback. The money field is written back to the node when it loses focus, and then the
 * callback is told. A tap on the title asks the callback to add an item. Both actions pass the
 * total view so the receiver can update it.
 */
package com.bradelor.display.adapter;

import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.display.IDisPlayCallback;
import com.bradelor.display.bean.DisplayGoods;

public class DisplayAttendDirectAddProvider extends BaseNodeProvider {

    /**
     * Both the focus listener and the title listener call this without a null check, so it must be
     * set before the user touches the row.
     */
    public IDisPlayCallback editCallBack;
    public InputFilter[] filters;

    @Override
    public void convert(BaseViewHolder holder, final BaseNode node) {
        // Built on the first bind and shared by every bind after that. The money field uses
        // NumInputFilter(2).
        if (filters == null) {
            filters = new InputFilter[]{new NumInputFilter(2)};
        }

        EditText moneyView = (EditText) holder.getView(R.id.addPrice);
        moneyView.setFilters(filters);

        // node must be a DisplayGoods. The adapter sends here nodes that have no children and
        // goods_id 0.
        holder.setText(R.id.addTvTitle, "添加兑付品")
                .setText(R.id.addTvTotalMoney, ((DisplayGoods) node).total)
                .setText(R.id.addPrice, ((DisplayGoods) node).money);

        TextView totalView = (TextView) holder.getView(R.id.addTvTotalMoney);
        // Money is saved only when focus leaves the field, not on each keystroke. The node is
        // updated before the callback runs, so the callback sees the new value. false marks an
        // edit, not an add.
        moneyView.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                ((DisplayGoods) node).money = moneyView.getText().toString();
                editCallBack.iDisplayCallback(false, node, 0, totalView);
            }
        });
        // true marks the add action. Both calls pass 0 as the third argument.
        holder.getView(R.id.addTvTitle).setOnClickListener(v -> editCallBack.iDisplayCallback(true, node, 0, totalView));
    }

    /**
     * Type 2 matches what DisplayAttendDirectGoodsAdapter returns for childless nodes whose
     * goods_id is 0.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_display_cell_add;
    }

    public void setEditCallBack(IDisPlayCallback editCallBack) {
        this.editCallBack = editCallBack;
    }
}
