/*
 * Presenter for the related-orders screen: billAllotRelOrders fetches a TRelOrdersBean for one
 * order id, and buildData flattens its nested tree into one list of typed rows for the view's
 * multi-type list. Row types follow nesting depth, so order, goods category, goods item, unit
 * info, item total and a final summary appear in reading order and the view can draw them without
 * walking the tree.
 */
package com.bradelor.transfer.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.net.NetWork;
import com.bradelor.transfer.activity.TransferRelOrdersActivity;
import com.bradelor.transfer.bean.TRelOrdersBean;

import java.util.ArrayList;
import java.util.List;

public class TransferRelOrdersPresent extends XPresent<TransferRelOrdersActivity> {

    /**
     * Shows the loading dialog on every call. A 200 reply with null data closes the dialog and
     * leaves the list as it was, while any other code shows the server message.
     */
    public void billAllotRelOrders(int order_id) {
        getV().showLoadingDialog();
        NetWork.billAllotRelOrders(order_id, new ApiSubscriber<NetResult<TRelOrdersBean>>() {
            @Override
            public void onNext(NetResult<TRelOrdersBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    if (result.data != null) {
                        buildData(result.data);
                    }
                } else {
                    getV().showMsg(result.message);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Rows are added depth-first so each child follows its parent: type 1 for each order, type 2
     * for each goods category, type 3 for each goods item followed by its type 4 unit rows and a
     * closing type 5 total, and one type 6 summary at the very end. For one order with one
     * category holding one item with two units, the types run 1,2,3,4,4,5,6.
     */
    public final void buildData(TRelOrdersBean result) {
        List<MultipleItemEntity> data = new ArrayList<>();
        List<TRelOrdersBean.DataListBean> data_list = result.data_list;
        for (int i = 0, size = data_list.size(); i < size; i++) {
            TRelOrdersBean.DataListBean dataListBean = data_list.get(i);
            // i + 1 is added as ints before the string join, so the first order (i = 0) is
            // labelled "1.", not "01.".
            data.add(new MultipleItemEntityBuilder()
                    .setItemType(1)
                    .setField("index", i + 1 + ".")
                    .setField("info", dataListBean.order_info)
                    .build());
            List<TRelOrdersBean.DataListBean.OrderGoodsBean> order_goods = dataListBean.order_goods;
            // A null nested list only skips that level; the same check guards goods_info and
            // unit_info below.
            if (order_goods != null) {
                for (TRelOrdersBean.DataListBean.OrderGoodsBean goodsBean : order_goods) {
                    data.add(new MultipleItemEntityBuilder()
                            .setItemType(2)
                            .setField("cate_money", goodsBean.cate_money)
                            .setField("cate_num", goodsBean.cate_num)
                            .setField("cate_type", goodsBean.cate_type)
                            .setField("cate_type_text", goodsBean.cate_type_text)
                            .setField("cate_unit_type", goodsBean.cate_unit_type)
                            .build());
                    List<TRelOrdersBean.DataListBean.OrderGoodsBean.GoodsInfoBean> goods_info = goodsBean.goods_info;
                    if (goods_info != null) {
                        for (TRelOrdersBean.DataListBean.OrderGoodsBean.GoodsInfoBean goodsInfo : goods_info) {
                            data.add(new MultipleItemEntityBuilder()
                                    .setItemType(3)
                                    .setField("goods_convert", goodsInfo.goods_convert)
                                    .setField("goods_id", goodsInfo.goods_id)
                                    .setField("goods_name", goodsInfo.goods_name)
                                    .setField("goods_production_date", goodsInfo.goods_production_date)
                                    .setField("must_choose_date", goodsInfo.must_choose_date)
                                    .setField("specs", goodsInfo.specs)
                                    .build());
                            List<TRelOrdersBean.DataListBean.OrderGoodsBean.GoodsInfoBean.UnitInfoBean> unit_info = goodsInfo.unit_info;
                            if (unit_info != null) {
                                for (TRelOrdersBean.DataListBean.OrderGoodsBean.GoodsInfoBean.UnitInfoBean bean : unit_info) {
                                    // Each unit row carries the whole UnitInfoBean under the key
                                    // item rather than single fields.
                                    data.add(new MultipleItemEntityBuilder()
                                            .setItemType(4)
                                            .setField("item", bean)
                                            .build());
                                }
                            }
                            // Added after the unit rows, so each goods item's total sits below its
                            // units.
                            data.add(new MultipleItemEntityBuilder()
                                    .setItemType(5)
                                    .setField("total_goods_money", goodsInfo.total_goods_money)
                                    .build());
                        }
                    }
                }
            }
        }
        TRelOrdersBean.DataNumBean data_num = result.data_num;
        // One summary row with the overall number and price closes the list, even when data_list
        // is empty.
        data.add(new MultipleItemEntityBuilder()
                .setItemType(6)
                .setField("num", data_num.number)
                .setField("price", data_num.price)
                .build());
        getV().fillList(data);
    }


}
