package com.bradelor.cangku.adapter;

import com.bradelor.R;
import com.bradelor.cangku.bean.AuthorityBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * Fixed left column of the rights table: the person and their role.
 */
public class AuthorityLeftAdapter extends BaseQuickAdapter<AuthorityBean, BaseViewHolder> {

    public AuthorityLeftAdapter() {
        super(R.layout.item_authority_left);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, AuthorityBean item) {
        holder.setText(R.id.tv_name, item.user_name + "\n" + item.role);
    }
}
