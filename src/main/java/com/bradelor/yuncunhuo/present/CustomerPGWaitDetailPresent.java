/*
 * Drives the pending pre-deposit detail screen: loading a record, flattening it into rows, and the
 * check and cancel actions. yuCunGoodsDetail fetches by id and, on code 200, passes the record to
 * buildEntity, which builds a summary row plus optional stored-goods and collection sections, then
 * calls fillList with the rows alone. preGoodsCheckOrder and cancelOrder each send one request and
 * report back through checkOk or cancelOk. Every request shows the loading dialog first and is
 * bound to the view's lifecycle.
 */
package com.bradelor.yuncunhuo.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.net.NetWork;
import com.bradelor.yuncunhuo.activity.CustomerPGWaitDetailActivity;
import com.bradelor.yuncunhuo.bean.YCGoods;

import java.util.ArrayList;
import java.util.List;

public class CustomerPGWaitDetailPresent extends XPresent<CustomerPGWaitDetailActivity> {
    public void yuCunGoodsDetail(int id) {
        getV().showLoadingDialog();
        NetWork.yuCunGoodsDetail(id, new ApiSubscriber<NetResult<YCGoods>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<YCGoods> netResult) {
                // The dialog is closed before the code check, so a non-200 message appears with it
                // already hidden.
                getV().dismissLoadingDialog();
                if (netResult.code == 200) {
                    buildEntity(netResult.data);
                } else {
                    getV().showMsg(netResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Uses the same row types as CustomerPGDetailPresent.buildEntity but emits no return-log rows
     * (types 3 and 4). Example: three stored goods and two collections give 1 + (1+3) + (1+2) = 8
     * rows.
     */
    public final void buildEntity(YCGoods data) {
        List list = new ArrayList<>();
        // The summary row is always present; the "status" key holds data.status_text.
        list.add(new MultipleItemEntityBuilder()
                .setItemType(0)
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
                .setField("remark", data.remark)
                .setField("create_at", data.create_at)
                .build());

        List<YCGoods.GoodsListBean> goods_list = data.goods_list;
        // The header and rows are added only when the list is non-null and non-empty.
        if (goods_list != null && goods_list.size() > 0) {
            list.add(new MultipleItemEntityBuilder().setItemType(1)
                    .setField("title", "存货一览")
                    .setField("left", "商品名称")
                    .setField("middle", "存货数量")
                    .setField("right", "余货数量")
                    .build());
            for (YCGoods.GoodsListBean goodsListBean : data.goods_list) {
                list.add(new MultipleItemEntityBuilder().setItemType(2).
                        setField("item", goodsListBean)
                        .build());
            }
        }

        List<YCGoods.CollectionLogBean> collection_log = data.collection_log;
        // Same rule for collections: no header for a null or empty list; each bean becomes one
        // type-5 row under "item".
        if (collection_log != null && collection_log.size() > 0) {
            list.add(new MultipleItemEntityBuilder().setItemType(1)
                    .setField("title", "收款记录")
                    .setField("left", "收款人")
                    .setField("middle", "金额")
                    .setField("right", "日期")
                    .build());
            for (YCGoods.CollectionLogBean collectionLogBean : data.collection_log) {
                list.add(new MultipleItemEntityBuilder().setItemType(5)
                        .setField("item", collectionLogBean)
                        .build());
            }
        }
        // Only the rows are passed here, not the record itself.
        getV().fillList(list);

    }

    /**
     * Passes -1 as the second argument, where CustomerPGWaitPresent forwards a caller-supplied
     * verify_cust_id.
     */
    public void preGoodsCheckOrder(String id) {
        getV().showLoadingDialog();
        NetWork.preGoodsCheckOrder(id, -1, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult netResult) {
                getV().dismissLoadingDialog();
                // The server message is shown on every response, success or not; checkOk runs only
                // on code 200.
                getV().showMsg(netResult.message);
                if (netResult.code == 200) {
                    getV().checkOk();
                }
            }
        }, getV().bindToLifecycle());


    }

    /**
     * deleteDialog is not touched here; it is only handed back through cancelOk on success.
     */
    public void cancelOrder(int itemId, CustomDialogFragment deleteDialog) {
        getV().showLoadingDialog();
        NetWork.preGoodsCancel(itemId, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            // Dismissal of the dialog happens in onComplete, after super.onComplete(), rather than
            // in onNext.
            @Override
            public void onComplete() {
                super.onComplete();
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult netResult) {
                // Success is judged by isSuccess() here rather than by the code == 200 test the
                // other requests use.
                if (netResult.isSuccess()){
                    getV().cancelOk(deleteDialog);
                }else {
                    getV().showMsg(netResult.message);
                }
            }
        },getV().bindToLifecycle());
    }
}
