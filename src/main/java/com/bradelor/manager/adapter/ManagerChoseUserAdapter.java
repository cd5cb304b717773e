/*
 * Lists DriverBean users with department and name. Tapping a row toggles isChosed on the bean,
 * which is where the caller reads the chosen users from afterwards.
 */
package com.bradelor.manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.prize.bean.DriverBean;

public class ManagerChoseUserAdapter extends BaseQuickAdapter<DriverBean, BaseViewHolder> {
    public ManagerChoseUserAdapter() {
        super(R.layout.item_manger_choseuser);
    }

    @Override
    public void convert(BaseViewHolder helper, DriverBean item) {
        helper.setText(R.id.tv_depart, item.depart_name)
                .setText(R.id.tv_uname, item.user_name)
                .setImageResource(R.id.iv_choose, item.isChosed ? R.mipmap.ic_check_true : R.mipmap.ic_check_false);


        // The toggle and icon change happen on the holder directly; no change is reported to the
        // adapter or to any listener.
        helper.itemView.setOnClickListener(view -> {
            item.isChosed = !item.isChosed;
            helper.setImageResource(R.id.iv_choose, item.isChosed ? R.mipmap.ic_check_true : R.mipmap.ic_check_false);
        });
    }
}
