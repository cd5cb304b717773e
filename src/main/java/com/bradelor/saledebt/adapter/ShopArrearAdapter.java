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
    public void convert(BaseViewHolder baseViewHolder, ArrearBean arrearBean) {
        baseViewHolder.setText(2131297861, arrearBean.order_ori_code)
                .setText(2131298683, arrearBean.create_at)
                .setText(2131298287, arrearBean.create_name)
                .setText(2131298270, arrearBean.qing_money + "\n" + arrearBean.qian_money);

        CheckBox checkbox = baseViewHolder.getView(2131296432);
        // The check state is reset from the bean on every bind, so a recycled holder cannot keep
        // another row's check.
        checkbox.setChecked(arrearBean.isChosed);
        checkbox.setOnClickListener(v -> arrearBean.isChosed = checkbox.isChecked());

        // Tapping the row flips the bean flag first, then mirrors it to the checkbox, keeping both
        // in step.
        baseViewHolder.getView(2131296515).setOnClickListener(v -> checkbox.setChecked(arrearBean.isChosed = !arrearBean.isChosed));
    }
}
