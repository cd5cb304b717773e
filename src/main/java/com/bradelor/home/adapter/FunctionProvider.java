/*
 * Draws leaf function rows for the node adapter and toggles their chosen flag on tap. The type
 * field chosen at construction sets the mode: with type 1 a checkbox is shown and tapping flips
 * isChosed, while with type 0 the checkbox stays hidden and taps change nothing. The view type 1
 * matches the value AllFunctionAdapter gives plain leaf functions.
 */
package com.bradelor.home.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.home.bean.FunctionBean;

import org.jetbrains.annotations.NotNull;

public class FunctionProvider extends BaseNodeProvider {

    /**
     * Mode flag. Only 0 and 1 are tested: 1 enables the checkbox and toggling, and 0 always hides
     * the checkbox.
     */
    public int type;

    public FunctionProvider(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_myfunction;
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, BaseNode node) {
        FunctionBean functionBean = (FunctionBean) node;
        // The checkbox is hidden when type is 0, when status is 0, or when url is the literal
        // "-1". For example, type 1 with status 1 and url "a" shows it.
        holder.setText(R.id.functionName, functionBean.title).setGone(R.id.functionCheck,
                        type == 0 || functionBean.status == 0
                                ||
                                (functionBean.url != null && functionBean.url.equals("-1"))
                )
        ;
        // The checkbox state is set only in type 1. In type 0 it is hidden, so its state is never
        // read.
        if (type == 1) {
            CheckBox check = (CheckBox) holder.getView(R.id.functionCheck);
            check.setChecked(functionBean.isChosed);
        }
        GlideUtils.load(getContext(), functionBean.icon, (ImageView) holder.getView(R.id.functionImg));
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public void onClick(@NotNull BaseViewHolder holder, @NotNull View view, BaseNode node, int position) {
        super.onClick(holder, view, node, position);
        FunctionBean functionBean = (FunctionBean) node;
        // Only status 1 entries toggle. A status 2 entry in type 1 shows its checkbox but ignores
        // taps.
        if (type == 1 && functionBean.status == 1) {
            functionBean.isChosed = !functionBean.isChosed;
            // The whole list is refreshed, so the checkbox re-renders from the updated isChosed in
            // convert.
            ListUtils.notifyDataSetChanged(getAdapter().getRecyclerView(), getAdapter());
        }
    }
}
