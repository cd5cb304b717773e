/*
 * Presenter for the pre-stock detail screen, which fetches a bill and flattens it into a list of
 * multi-type entities for a recycler view. Item type 0 is the bill header and 1 is a section title
 * row. Type 2 holds stock goods rows, 3 and 4 hold return-log headers and their goods, and 5 holds
 * collection rows. The finished list and the raw bill go to showEntityList. preGoodsCheckOrder is
 * a separate request that reports its result and calls checkOk on success.
 */
package com.bradelor.yuncunhuo.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.net.NetWork;
import com.bradelor.yuncunhuo.activity.PreGoodsDetailActivity;
import com.bradelor.yuncunhuo.bean.YCGoods;

import java.util.ArrayList;
import java.util.List;

public class PreGoodsDetailPresent extends XPresent<PreGoodsDetailActivity> {

    /**
     * The response code is not checked; any non-null data is rendered, and null data leaves the
     * list untouched.
     */
    public void yuCunGoodsDetail(int billId, int type) {
        getV().showLoadingDialog();
        NetWork.yuCunGoodsDetail(billId, new ApiSubscriber<NetResult<YCGoods>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<YCGoods> result) {
                getV().dismissLoadingDialog();
                if (result.data != null) {
                    buildEntity(result.data, type);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * The entities are added in display order: header, stock section, then, when allowed, the
     * return and collection sections.
     */
    public final void buildEntity(YCGoods data, int type) {
        List entities = new ArrayList<>();

        entities.add(new MultipleItemEntityBuilder().setItemType(0)
                .setField("bill_code", data.bill_code)
                .setField("cust_name", data.cust_name)
                .setField("info_name", data.info_name)
                .setField("staff_name", data.staff_name)
                .setField("total_amount", data.total_amount)
                .setField("receive_amount", data.receive_amount)
                .setField("arrears_amount", data.arrears_amount)
                .setField("already_amount", data.already_amount)
                .setField("back_amount", data.back_amount)
                .setField("status", data.status_text)
                .setField("create_at", data.create_at)
                .build());

        // The stock section title is always added, even when goods_list is empty.
        entities.add(new MultipleItemEntityBuilder().setItemType(1)
                .setField("title", "存货一览")
                .setField("left","商品名称")
                .setField("middle","存货数量")
                .setField("right","余货数量")
                .build());
        if (data.goods_list != null && data.goods_list.size() > 0) {
            for (YCGoods.GoodsListBean item : data.goods_list) {
                entities.add(new MultipleItemEntityBuilder().setItemType(2)
                        .setField("item", item)
                        .build());
            }
        }

        if (type != 5) { // 类型为5时不显示还货记录和收款记录
            // The return-log and collection titles are added only when their lists are non-empty,
            // so empty sections show nothing.
            if(data.return_log!=null && data.return_log.size()>0) {
                entities.add(new MultipleItemEntityBuilder().setItemType(1)
                        .setField("title", "还货记录")
                        .setField("left","商品名称")
                        .setField("middle","还货数量")
                        .setField("right","余货数量")
                        .build());
                for (YCGoods.ReturnLogBean item : data.return_log) {
                    // Each return record adds a type 3 row followed directly by its goods as type
                    // 4 rows, keeping each record's goods under its own header.
                    entities.add(new MultipleItemEntityBuilder().setItemType(3)
                            .setField("bill_code", item.bill_code)
                            .setField("create_at", item.create_at)
                            .build());
                    if(item.goods_list!=null){
                        for(YCGoods.ReturnLogBean.GoodsListBean bean:item.goods_list){
                            entities.add(new MultipleItemEntityBuilder().setItemType(4)
                                    .setField("item", bean)
                                    .build());
                        }
                    }
                }
            }

            if (data.collection_log != null && data.collection_log.size() > 0) {
                entities.add(new MultipleItemEntityBuilder().setItemType(1)
                        .setField("title", "收款记录")
                        .setField("left","收款人")
                        .setField("middle","金额")
                        .setField("right","日期")
                        .build());
                for (YCGoods.CollectionLogBean item : data.collection_log) {
                    entities.add(new MultipleItemEntityBuilder().setItemType(5)
                            .setField("item", item)
                            .build());
                }
            }

        }

        getV().showEntityList(data, entities);
    }

    public void preGoodsCheckOrder(String billCode) {
        getV().showLoadingDialog();
        // Sends the bill code with the fixed value -1; the server message is always shown, and
        // checkOk runs only on code 200.
        NetWork.preGoodsCheckOrder(billCode, -1, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if (result.code == 200) {
                    getV().checkOk();
                }
            }
        }, getV().bindToLifecycle());
    }
}
