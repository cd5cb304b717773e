/*
 * Binds arrears bills with a checkbox each. The selection lives in the bean's isChosed field, so a
 * recycled view shows the right state when it is bound again.
 */
package com.bradelor.saledebt.adapter;

import android.widget.CheckBox;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.saledebt.bean.ArrearBean;

public class ShopArrearAdapter extends BaseQuickAdapter<ArrearBean, BaseViewHolder> implements LoadMoreModule {
    public ShopArrearAdapter() {
        super(R.layout.item_shop_arrear);
    }

    @Override
    public void convert(BaseViewHolder holder, ArrearBean arrearBean) {
        holder.setText(R.id.tv_bill_code, arrearBean.order_ori_code)
                .setText(R.id.tv_time, arrearBean.create_at)
                .setText(R.id.tv_name, arrearBean.create_name)
                .setText(R.id.tv_money, arrearBean.qing_money + "\n" + arrearBean.qian_money);

        CheckBox checkbox = holder.getView(R.id.cb_choose);
        // The checked state is restored from the bean before any listener is attached.
        checkbox.setChecked(arrearBean.isChosed);
        // The checkbox toggles itself first, and this listener copies the new state into the bean.
        checkbox.setOnClickListener(v -> arrearBean.isChosed = checkbox.isChecked());

        // Tapping the surrounding area flips the bean and pushes the result to the checkbox. Both
        // paths leave the bean and the checkbox in agreement.
        holder.getView(R.id.choose).setOnClickListener(v -> checkbox.setChecked(arrearBean.isChosed = !arrearBean.isChosed));
    }
}
