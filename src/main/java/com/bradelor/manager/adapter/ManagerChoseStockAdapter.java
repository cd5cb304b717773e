/*
 * Lists ManagerConfig.Config depots, each with a check icon. Tapping a row flips isCheck on the
 * bean itself, so the caller reads the selection back from the data list.
 */
package com.bradelor.manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.manager.bean.ManagerConfig;

public class ManagerChoseStockAdapter extends BaseQuickAdapter<ManagerConfig.Config, BaseViewHolder> {
    public ManagerChoseStockAdapter() {
        super(R.layout.item_manager_chosestock);
    }

    @Override
    public void convert(BaseViewHolder helper, ManagerConfig.Config item) {
        helper.setText(R.id.tv_name, item.depot_name)
                .setImageResource(R.id.iv_choose, item.isCheck ? R.mipmap.ic_check_true : R.mipmap.ic_check_false);

        // Only this holder's icon is updated; the adapter is not notified, so the row is not
        // rebound.
        helper.itemView.setOnClickListener(view -> {
            item.isCheck = !item.isCheck;
            helper.setImageResource(R.id.iv_choose, item.isCheck ? R.mipmap.ic_check_true : R.mipmap.ic_check_false);
        });
    }
}
