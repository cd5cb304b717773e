/*
 * Fetches one return order's detail and turns it into a flat list for a multi-type list view. The
 * list holds a header entry for the whole order, then one entry per goods line.
 */
package com.bradelor.carstorage.present;

import com.bradelor.carstorage.activity.ReturnCarDepositInfoActivity;
import com.bradelor.carstorage.bean.ReturnOrderBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.List;

public class ReturnCarDepositInfoPresent extends XPresent<ReturnCarDepositInfoActivity> {
    /**
     * 获取退库单详情
     * @param id 退库单ID
     */
    public void getInfo(int id){
        getV().showLoadingDialog();
        NetWork.getReturnOrderDetail(id, new ApiSubscriber<NetResult<ReturnOrderBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ReturnOrderBean> data) {
                getV().dismissLoadingDialog();
                // A non-200 response only closes the dialog and leaves the list unfilled.
                if (data.code == 200){
                    buildEntity(data.data);
                }
            }
        },getV().bindToLifecycle());
    }

    public final void buildEntity(ReturnOrderBean data) {
        List<MultipleItemEntity> list=new ArrayList<>();
        // Type 0 under key "head" carries the full order. Type 1 entries under key "item" each
        // carry one goods line, in the order received. A null goods_data still yields the header
        // entry.
        list.add(new MultipleItemEntityBuilder().setItemType(0).setField("head",data).build());
        if (data.goods_data!=null){
            for (ReturnOrderBean.GoodsDataBean item:data.goods_data){
                list.add(new MultipleItemEntityBuilder().setItemType(1).setField("item",item).build());
            }
        }
        getV().fillList(list);
    }
}
