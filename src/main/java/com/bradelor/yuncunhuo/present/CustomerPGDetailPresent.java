/*
 * Loads one pre-deposit record by id and flattens it into a typed row list for the detail screen.
 * preDepositDetail shows the loading dialog, requests the record, and on code 200 hands the
 * payload to buildEntity; other codes show the server message instead. buildEntity always emits a
 * summary row, then up to three optional sections, each led by a header row, and finally passes
 * the rows together with the raw record to the view's fillList.
 */
package com.bradelor.yuncunhuo.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.net.NetWork;
import com.bradelor.yuncunhuo.activity.CustomerPGDetailActivity;
import com.bradelor.yuncunhuo.bean.YCGoods;

import java.util.ArrayList;
import java.util.List;

public class CustomerPGDetailPresent extends XPresent<CustomerPGDetailActivity> {


    public void preDepositDetail(int id) {
        getV().showLoadingDialog();
        NetWork.yuCunGoodsDetail(id, new ApiSubscriber<NetResult<YCGoods>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<YCGoods> netResult) {
                // The dialog is closed before the code is checked, so both the success branch and
                // the message branch start with it hidden.
                getV().dismissLoadingDialog();
                if (netResult.code== 200){
                    buildEntity(netResult.data);
                }else {
                    getV().showMsg(netResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Row item types: 0 is the summary, 1 a section header, 2 a stored-goods row, 3 a return-log
     * heading, 4 a goods row under that heading, 5 a collection row. Example: two stored goods,
     * one return log with three goods and no collections give 1 + (1+2) + (1+1+3) = 9 rows.
     */
    public final void buildEntity(YCGoods data) {
        List list=new ArrayList<>();
        // The summary row is always added and copies the record's scalar fields under fixed keys;
        // the "status" key carries data.status_text.
        list.add(new MultipleItemEntityBuilder()
                .setItemType(0)
                .setField("bill_code",data.bill_code)
                .setField("cust_name",data.cust_name)
                .setField("info_name",data.info_name)
                .setField("staff_name",data.staff_name)
                .setField("total_amount",data.total_amount)
                .setField("receive_amount",data.receive_amount)
                .setField("arrears_amount",data.arrears_amount)
                .setField("already_amount",data.already_amount)
                .setField("back_amount",data.back_amount)
                .setField("remark",data.remark)
                .setField("status",data.status_text)
                .setField("create_at",data.create_at)
                .build());

        List<YCGoods.GoodsListBean> goods_list = data.goods_list;
        // A section and its header are added only when the list is non-null and non-empty, so an
        // empty list produces no header at all.
        if (goods_list!=null&&goods_list.size()>0) {
            list.add(new MultipleItemEntityBuilder().setItemType(1)
                    .setField("title","存货一览")
                    .setField("left","商品名称")
                    .setField("middle","存货数量")
                    .setField("right","余货数量")
                    .build());
            for (YCGoods.GoodsListBean goodsListBean : data.goods_list) {
                // Each goods bean is stored whole under "item" for the row to read.
                list.add(new MultipleItemEntityBuilder().setItemType(2).
                        setField("item",goodsListBean)
                        .build());
            }
        }


        List<YCGoods.ReturnLogBean> return_log = data.return_log;
        if (return_log!=null&&return_log.size()>0) {
            list.add(new MultipleItemEntityBuilder().setItemType(1)
                    .setField("title","还货记录")
                    .setField("left","商品名称")
                    .setField("middle","还货数量")
                    .setField("right","余货数量")
                    .build());
            // Each return log adds its own heading row with its bill code and time, followed by
            // its goods rows; a log with a null goods list still gets its heading.
            for (YCGoods.ReturnLogBean returnLogBean : data.return_log) {
                list.add(new MultipleItemEntityBuilder().setItemType(3)
                        .setField("bill_code",returnLogBean.bill_code)
                        .setField("create_at",returnLogBean.create_at)
                        .build());

                List<YCGoods.ReturnLogBean.GoodsListBean> returnGoodsList = returnLogBean.goods_list;
                // Only null is checked here; an empty goods list simply adds no rows.
                if (returnGoodsList!=null) {
                    for (YCGoods.ReturnLogBean.GoodsListBean goodsListBean : returnGoodsList) {
                        list.add(new MultipleItemEntityBuilder().setItemType(4)
                                .setField("item",goodsListBean)
                                .build());
                    }
                }
            }
        }


        List<YCGoods.CollectionLogBean> collection_log = data.collection_log;
        if (collection_log!=null&&collection_log.size()>0) {
            list.add(new MultipleItemEntityBuilder().setItemType(1)
                    .setField("title","收款记录")
                    .setField("left","收款人")
                    .setField("middle","金额")
                    .setField("right","日期")
                    .build());
            for (YCGoods.CollectionLogBean collectionLogBean : data.collection_log) {
                // Collection beans are stored whole under "item", one type-5 row each.
                list.add(new MultipleItemEntityBuilder().setItemType(5)
                        .setField("item",collectionLogBean)
                        .build());
            }
        }
        // The record is passed along with the rows, so the view also has fields that were not
        // copied into any row.
        getV().fillList(list,data);
    }
}
