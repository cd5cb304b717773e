/*
 * Renders the supplier payment detail screen from MultipleItemEntity rows built by
 * SuppPayDetailPresent.buildEntity. Type 1 is the header, which holds supplier, bill and arrears
 * figures, and type 2 is one payment record. The adapter reads each entity's "item" field and, for
 * the header only, its "total" field.
 */
package com.bradelor.supp_pay.adapter;

import android.text.TextUtils;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.supp_pay.bean.SuppPayDetailBean;

public class SuppPayDetailAdapter extends MultipleRecyclerAdapter {

    public SuppPayDetailAdapter() {
        // These type numbers must match the setItemType values used in
        // SuppPayDetailPresent.buildEntity, or rows will get the wrong layout.
        addItemType(1, R.layout.item_supp_pay_detail1);
        addItemType(2, R.layout.item_supp_pay_detail2);
    }

    /**
     * entity.getField("item") 是取出数据bean
     * entity.getItemType() 是取出当前条目的类型
     **/
    @Override
    public void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        switch (entity.getItemType()) {
            case 1:
                SuppPayDetailBean.InfoBean infoBean = (SuppPayDetailBean.InfoBean) entity.getField("item");

                // TextUtils.isEmpty is also true for null, so a missing contact or phone becomes
                // "" here; without it the concatenation below would print the text "null". This
                // writes to the bean held by the entity.
                if (TextUtils.isEmpty(infoBean.supp_contact)) {
                    infoBean.supp_contact = "";
                }
                if (TextUtils.isEmpty(infoBean.supp_phone)) {
                    infoBean.supp_phone = "";
                }

                holder.setText(R.id.tatv_supplier, infoBean.supp_name);
                holder.setText(R.id.tatv_contact, infoBean.supp_contact + "  " + infoBean.supp_phone);
                holder.setText(R.id.tatv_txn_no, infoBean.bill_code);
                holder.setText(R.id.tatv_front_desk, infoBean.create_name);
                holder.setText(R.id.tatv_create_time, infoBean.add_time);

                holder.setText(R.id.tatv_arrears, infoBean.zero_amount);
                // The "total" field exists only on the header entity and holds the totalArrears
                // string given to suppArrearsDetail. The cast picks the CharSequence overload of
                // setText.
                holder.setText(R.id.tatv_total_arrears, (CharSequence) entity.getField("total"));
                holder.setText(R.id.tatv_arrears_amount, infoBean.arrears);
                break;
            case 2:
                SuppPayDetailBean.ListBean listBean = (SuppPayDetailBean.ListBean) entity.getField("item");
                holder.setText(R.id.tatv_money, listBean.money);
                // The record's create_at timestamp is shown in the view whose id is tatv_name.
                holder.setText(R.id.tatv_name, listBean.create_at);
                holder.setText(R.id.tatv_operator, listBean.add_name);

                break;
        }
    }
}
