/*
 * Renders a return order's detail as a head item of type 0 followed by goods lines of type 1,
 * reading each payload from its MultipleItemEntity by field key.
 */
package com.bradelor.carstorage;

import com.bradelor.R;
import com.bradelor.carstorage.bean.ReturnOrderBean;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;

public class ReturnCarDepositInfoAdapter extends MultipleRecyclerAdapter {
    public ReturnCarDepositInfoAdapter() {
        addItemType(0, R.layout.goods_return_apply_head);
        addItemType(1, R.layout.return_car_deposit_info_item);
    }

    @Override
    public void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        int itemType = item.getItemType();
        switch (itemType) {
            case 0:
                // The head entity must carry a ReturnOrderBean under "head"; any other type fails
                // this cast.
                ReturnOrderBean orderDetail = (ReturnOrderBean) item.getField("head");
                helper.setText(R.id.tv_order_num, orderDetail.bill_no);
                helper.setText(R.id.tv_submitter, orderDetail.check_name);
                helper.setText(R.id.tv_add_time, orderDetail.add_time);
                helper.setText(R.id.tv_status, orderDetail.allot_status_text);
                helper.setText(R.id.tv_store_name, orderDetail.id_name);
                break;
            case 1:
                ReturnOrderBean.GoodsDataBean goods = (ReturnOrderBean.GoodsDataBean) item.getField("item");
                // Goods lines reuse the tv_order_num id for name plus spec, joined with no
                // separator, and the tv_create_time id for goods_num.
                helper.setText(R.id.tv_order_num, goods.goods_name + goods.goods_spec)
                        .setText(R.id.tv_create_time, goods.goods_num);
                break;
            // Entities of any other type are left unbound.
            default:
                break;
        }
    }
}
