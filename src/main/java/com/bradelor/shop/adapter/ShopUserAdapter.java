/*
 * Selectable list of staff showing department and user name with a choose icon. A tap toggles
 * is_check between 1 and 0, but only for users whose is_able is 1, and redraws that row's icon in
 * place without rebinding the list. A search keyword set through setKeyword bolds the names that
 * contain it.
 */
package com.bradelor.shop.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.shop.bean.ShopUserBean;

public class ShopUserAdapter extends BaseQuickAdapter<ShopUserBean, BaseViewHolder> {
    /**
     * Both typefaces are created once per adapter and reused on every bind.
     */
    public Typeface bold = Typeface.defaultFromStyle(Typeface.BOLD);
    public Typeface normal = Typeface.defaultFromStyle(Typeface.NORMAL);
    public String keyword;

    public ShopUserAdapter() {
        super(R.layout.item_visit_shop_user);
    }

    @Override
    public void convert(BaseViewHolder holder, ShopUserBean item) {
        holder.setText(R.id.tv_part_name, item.depart_name)
                .setText(R.id.tv_user_name, item.user_name)
                .setImageResource(R.id.iv_choose, item.is_check == 1 ? R.mipmap.blue_r : R.mipmap.circle_r);

        holder.itemView.setOnClickListener(v -> {
            if (item.is_able == 1) {
                // Any is_check value other than 0 becomes 0. For example, 2 turns into 0, while 0
                // turns into 1.
                item.is_check = item.is_check == 0 ? 1 : 0;
                holder.setImageResource(R.id.iv_choose, item.is_check == 1 ? R.mipmap.blue_r : R.mipmap.circle_r);
            }
        });

        TextView textView = holder.getView(R.id.tv_user_name);
        // A null or empty keyword leaves every name normal. Otherwise contains is a case-sensitive
        // substring test, so the keyword "An" bolds "Ann" but not "ann".
        if (TextUtils.isEmpty(keyword)) {
            textView.setTypeface(normal);
        } else {
            if (item.user_name.contains(keyword)) {
                textView.setTypeface(bold);
            } else {
                textView.setTypeface(normal);
            }
        }
    }

    /**
     * The full rebind is what makes visible rows recompute their typeface for the new keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        ListUtils.notifyDataSetChanged(getRecyclerView(), this);
    }
}
