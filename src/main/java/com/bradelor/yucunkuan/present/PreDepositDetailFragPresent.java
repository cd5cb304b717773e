/*
 * Builds the typed rows of PreDepositDetailFragment's list from a PreDepositOrderDetailBean and
 * passes them to fillList. The rows come in this order: type 1 is the header with the order fields
 * and the whole bean, type 2 is one row per gift, type 3 holds the note, type 4 appears once
 * before the logs and type 5 is one row per log. A null bean still produces an empty header row
 * and an empty note row.
 */
package com.bradelor.yucunkuan.present;

import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;
import com.bradelor.yucunkuan.fragment.PreDepositDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class PreDepositDetailFragPresent extends XPresent<PreDepositDetailFragment> {
    public void buildInfo(PreDepositOrderDetailBean info) {
        List data = new ArrayList<>();

        if (info == null) {
            // These two rows carry no fields, so the fragment gets only the header and note slots.
            data.add(new MultipleItemEntityBuilder().setItemType(1).build());
            data.add(new MultipleItemEntityBuilder().setItemType(3).build());
            getV().fillList(data);

            return;
        }
        data.clear();

        data.add(new MultipleItemEntityBuilder().setItemType(1)
                .setField("order_id", info.order_id)
                .setField("deposit_id", info.deposit_id)
                .setField("bill_code", info.bill_code)
                .setField("check_status", info.check_status)
                .setField("check_status_text", info.check_status_text)
                .setField("cust_name", info.cust_name)
                .setField("create_at", info.create_at)
                .setField("staff_name", info.staff_name)
                .setField("name", info.name)
                .setField("total_amount", info.total_amount)
                .setField("gift_amount", info.gift_amount)
                .setField("receive_amount", info.receive_amount)
                .setField("already_amount", info.already_amount)
                .setField("begin_amount", info.begin_amount)
                .setField("left_amount", info.left_amount)
                .setField("disable_amount", info.disable_amount)
                .setField("bean", info)
                .setField("wait_amount", info.wait_amount)
                .build());

        List<PreDepositOrderDetailBean.GiveListBean> giveLists = info.give_list;
        // Gift rows are added only when the list is non-empty, and each one sits between the
        // header and the note row.
        if (giveLists != null && giveLists.size() > 0) {
            for (PreDepositOrderDetailBean.GiveListBean give : info.give_list) {
                data.add(new MultipleItemEntityBuilder().setItemType(2)
                        .setField("item", give)
                        .build());
            }
        }

        data.add(new MultipleItemEntityBuilder().setItemType(3)
                .setField("note", info.note)
                .setField("gift_goods_type", info.gift_goods_type)
                .build());

        List<PreDepositOrderDetailBean.LogListBean> logList = info.log_list;
        // The type 4 row is added only when logs exist. For example, two log entries add rows 4,
        // 5, 5 at the end, and no logs add nothing.
        if (logList != null && logList.size() > 0) {
            data.add(new MultipleItemEntityBuilder().setItemType(4).build());

            for (PreDepositOrderDetailBean.LogListBean log : info.log_list) {
                data.add(new MultipleItemEntityBuilder().setItemType(5)
                        .setField("item", log)
                        .build());
            }
        }

        getV().fillList(data);
    }
}
