/*
 * Renders the expandable parent rows (view type 1) of ProfitUserAdapter, each a
 * ProfitCustBean.ListBean shown as its number and customer name. Both convert methods apply the
 * same rule: a parent with no children keeps the bottom view visible, an expanded parent shows the
 * close icon and hides it, and a collapsed one shows the open icon and shows it. The payload path
 * redraws only that flag and bottom view, leaving the title text as it is.
 */
package com.bradelor.profit.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.profit.bean.ProfitCustBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ProfitParentProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_profit_parent;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item) {
        ProfitCustBean.ListBean entity = (ProfitCustBean.ListBean) item;
        View bottomView = helper.getView(R.id.vBottom);
        ImageView imgFlag = (ImageView) helper.getView(R.id.imgFlag);
        // A null child list is treated like an empty one.
        int count = entity.child == null ? 0 : entity.child.size();
        if (count == 0) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            if (((ProfitCustBean.ListBean) item).isExpanded()) {
                imgFlag.setImageResource(R.mipmap.ic_menu_close);
                bottomView.setVisibility(View.GONE);
            } else {
                imgFlag.setImageResource(R.mipmap.ic_menu_open);
                bottomView.setVisibility(View.VISIBLE);
            }
        }

        // Number and name are joined with a dot, e.g. no 3 and name Shop become 3.Shop.
        helper.setText(R.id.txt, entity.no +"."+entity.cust_name);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull BaseNode item, @NotNull List<?> payloads) {
        ProfitCustBean.ListBean entity = (ProfitCustBean.ListBean) item;

        int count = entity.child == null ? 0 : entity.child.size();
        View bottomView = helper.getView(R.id.vBottom);
        ImageView imgFlag = (ImageView) helper.getView(R.id.imgFlag);

        // Only an Integer payload equal to 110 acts; any other payload is ignored, and several 110
        // payloads just repeat the same update.
        for (Object payload : payloads) {
            if (payload instanceof Integer) {
                int type = (int) payload;
                // 110: expand/collapse payload
                if (type == 110) {
                    if (count == 0) {
                        bottomView.setVisibility(View.VISIBLE);
                    } else {
                        if (((ProfitCustBean.ListBean) item).isExpanded()) {
                            imgFlag.setImageResource(R.mipmap.ic_menu_close);
                            bottomView.setVisibility(View.GONE);
                        } else {
                            imgFlag.setImageResource(R.mipmap.ic_menu_open);
                            bottomView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }
}
