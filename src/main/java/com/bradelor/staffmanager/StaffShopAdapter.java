/*
 * Binds each ShopVisitBean to one item_staff_shop row: customer name and address on two lines, the
 * line name, and a visit status whose text and color depend on the bean's type.
 */
package com.bradelor.staffmanager;

import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.staffmanager.bean.ShopVisitBean;

public class StaffShopAdapter extends BaseQuickAdapter<ShopVisitBean, BaseViewHolder> {
    public StaffShopAdapter() {
        super(R.layout.item_staff_shop);
    }
    @Override
    public void convert(BaseViewHolder holder, ShopVisitBean shopVisitBean) {
        TextView tvCustName=holder.getView(R.id.tv_name_address);
        TextView tvWeekdays=holder.getView(R.id.tv_action);
        TextView tvStatus=holder.getView(R.id.tv_time);

        tvCustName.setText(shopVisitBean.cust_name+"\n"+shopVisitBean.address);
        tvWeekdays.setText(shopVisitBean.line_name);
        // Only type 2 counts as visited (已拜访) and appends visit_time on a second line in
        // text_gray_c; every other type shows 未拜访 (not visited) in text_gray3.
        if (shopVisitBean.type==2){
            tvStatus.setText("已拜访\n"+shopVisitBean.visit_time);
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.text_gray_c));
        }else {
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.text_gray3));
            tvStatus.setText("未拜访");
        }
    }
}
