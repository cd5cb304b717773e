/*
 * Renders a two-level list. Department totals use TitleProvider, and the staff entries under them
 * use DetailProvider. getItemType picks the provider for each flattened position, and the type
 * numbers it returns must match each provider's getItemViewType.
 */
package com.bradelor.saledebt.adapter;

import android.graphics.Color;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.saledebt.bean.UserDebtBean;

import java.util.List;

public class UserDebtAdapter extends BaseNodeAdapter implements LoadMoreModule {

    public UserDebtAdapter() {
        addItemProvider(new TitleProvider());
        addItemProvider(new DetailProvider());
    }

    /**
     * Any BaseExpandNode maps to type 1, the title, and every other node maps to 0, the detail.
     */
    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof BaseExpandNode) {
            return 1;
        }

        return 0;
    }

    public static class TitleProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_user_debt;
        }

        @Override
        public void convert(BaseViewHolder holder, BaseNode data) {
            // A node of another class leaves the holder unchanged.
            if (data instanceof UserDebtBean) {
                UserDebtBean userDebtBean = (UserDebtBean) data;
                holder.setText(R.id.tv_name, userDebtBean.depart_name)
                        .setText(R.id.tv_num, userDebtBean.arrears_count + "笔")
                        .setText(R.id.tv_money, userDebtBean.arrears_money);
                // The arrow follows the node's expanded flag: up when open, down when closed.
                if (userDebtBean.isExpanded()) {
                    holder.setImageResource(R.id.iv_spinner, R.mipmap.st_arrow_up);
                } else {
                    holder.setImageResource(R.id.iv_spinner, R.mipmap.st_arrow_down);
                }
            }
        }

    }

    public static class DetailProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_user_debt_3b1;
        }

        @Override
        public void convert(BaseViewHolder holder, BaseNode data) {
            if (data instanceof UserDebtBean.ListBean) {
                UserDebtBean.ListBean listBean = (UserDebtBean.ListBean) data;
                holder.setText(R.id.tv_name, listBean.user_name)
                        .setText(R.id.tv_num, listBean.arrears_count + "笔")
                        .setText(R.id.tv_money, listBean.arrears_money);
                // Both branches set a colour, so a recycled holder never keeps a background from
                // its previous item.
                if (listBean.isWhite) {
                    holder.itemView.setBackgroundColor(Color.WHITE);
                } else {
                    holder.itemView.setBackgroundColor(Color.parseColor("#F0F0F0"));
                }
            }
        }
    }
}
