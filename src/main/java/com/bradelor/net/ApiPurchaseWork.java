/*
 * Wraps purchase, purchase-return, payment and supplier requests. Each method copies its arguments
 * into a new TreeMap, turns it into a body with NetWork.getBody, calls the matching NetApi service
 * method, and registers the caller's subscriber and lifecycle transformer through
 * NetWork.setSubscribe. List and summary queries treat sentinel values as no filter: -1 for int
 * ids, any negative pay_status or is_depot, and empty strings. Create, edit, check and payment
 * calls put every argument, nulls included. Some methods share an endpoint and differ only in
 * fixed keys, such as status 0 or 1 sent to getUncheckOrderList.
 */
package com.bradelor.net;

import android.text.TextUtils;

import com.bradelor.buyer.bean.BOReturnDetailBean;
import com.bradelor.buyer.bean.BOTotalBean;
import com.bradelor.buyer.bean.BoAddOkBean;
import com.bradelor.buyer.bean.BuyerInBean;
import com.bradelor.buyer.bean.BuyerOrderBean;
import com.bradelor.buyer.bean.BuyerOrderDetailBean;
import com.bradelor.buyer.bean.CheckOKBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.TreeMap;

public class ApiPurchaseWork {
    //采购开单审核
    public static void purchaseBaseOut(int id, ApiSubscriber<NetResult> subscriber,
                                        LifecycleTransformer lifecycleTransformer) {
        // This overload sends only id. The overload below adds pwd to the same purchaseBaseOut
        // endpoint, so the server receives one request shape with the key and one without it.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        NetWork.setSubscribe(NetApi.getNetWorkService().purchaseBaseOut(NetWork.getBody(params)), subscriber,
                lifecycleTransformer);

    }

    /**
     * Sends the same purchaseBaseOut request as the id-only overload, with security_pwd added
     * under the key pwd. A null password is still put into the map as a null value.
     */
    public static void purchaseBaseOut(int id, String security_pwd, ApiSubscriber<NetResult> subscriber,
                                       LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        params.put("pwd", security_pwd);
        NetWork.setSubscribe(NetApi.getNetWorkService().purchaseBaseOut(NetWork.getBody(params)), subscriber,
                lifecycleTransformer);
    }

    //采购盘点审核
    public static void purchaseCheckOut(int id, ApiSubscriber<NetResult> subscriber,
                                        LifecycleTransformer lifecycleTransformer) {
        // Sends only the id to purchaseCheckOut. No overload here adds a password.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        NetWork.setSubscribe(NetApi.getNetWorkService().purchaseCheckOut(NetWork.getBody(params)), subscriber,
                lifecycleTransformer);
    }

    //采购退货审核
    public static void purchaseReturnOut(int id, ApiSubscriber<NetResult> subscriber,
                                         LifecycleTransformer lifecycleTransformer) {
        // Sends only the id to purchaseReturnOut, with no password and no other fields.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        NetWork.setSubscribe(NetApi.getNetWorkService().purchaseReturnOut(NetWork.getBody(params)), subscriber,
                lifecycleTransformer);
    }

    /**
     * Sends the full return record together with its id. Every field is put even when null or
     * empty, with no filtering. Its keys are those of purChaseAddReturn plus id, so adding a field
     * to one usually means adding it to the other.
     */
    public static void purchaseReturnCheck(int id, String supp_id, String depot_id,
                                           String total_amount, String real_amount, String account_id,
                                           String goods_data, String remark, String operator_id,
                                           ApiSubscriber<NetResult> subscriber,
                                           LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        params.put("supp_id", supp_id);
        params.put("depot_id", depot_id);
        params.put("total_amount", total_amount);
        params.put("real_amount", real_amount);
        params.put("account_id", account_id);
        // goods_data is passed as a ready-made string, so its encoding is built entirely by the
        // caller.
        params.put("goods_data", goods_data);
        params.put("remark", remark);
        params.put("operator_id", operator_id);

        NetWork.setSubscribe(NetApi.getNetWorkService().purchaseReturnCheck(NetWork.getBody(params)), subscriber,
                lifecycleTransformer);
    }

    //采购
    public static void purChaseList(int supp_id, int operator_id,
                                    int depot_id, int pay_status,
                                    String start_time, String end_time,
                                    int page, int limit,
                                    ApiSubscriber<NetResult<BuyerOrderBean>> subscriber,
                                    LifecycleTransformer lifecycleTransformer) {
        // -1 marks an unset supp_id, operator_id or depot_id and omits the key; any other value, 0
        // included, is sent. pay_status uses a different rule: any negative value is dropped, so
        // -1 and -5 both mean no filter, while 0 is sent as pay_status=0.
        TreeMap<String, Object> params = new TreeMap<>();
        if (supp_id != -1) {
            params.put("supp_id", supp_id);
        }
        if (operator_id != -1) {
            params.put("operator_id", operator_id);
        }
        if (depot_id != -1) {
            params.put("depot_id", depot_id);
        }
        if (pay_status >= 0) {
            params.put("pay_status", pay_status);
        }
        // Dates, page and limit are always put. A null start_time or end_time is stored as a null
        // value rather than left out.
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("page", page);
        params.put("limit", limit);

        NetWork.setSubscribe(NetApi.getNetWorkService().purChaseList(NetWork.getBody(params)), subscriber,
                lifecycleTransformer);
    }

    //采购-待盘点单
    public static void getUncheckOrderList(int page, int limit,
                                           ApiSubscriber<NetResult<BuyerOrderBean>> subscriber,
                                           LifecycleTransformer lifecycleTransformer) {
        // status is fixed at 0 here. getPreOrderList calls the same getUncheckOrderList service
        // with status 1, so this fixed value is what separates the two requests.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", page);
        params.put("status", 0);
        params.put("limit", limit);

        NetWork.setSubscribe(NetApi.getNetWorkService().getUncheckOrderList(NetWork.getBody(params)), subscriber,
                lifecycleTransformer);
    }

    //采购-待开单列表
    public static void getPreOrderList(int supp_id, int operator_id,
                                    int depot_id, int pay_status,
                                    String start_time, String end_time,
                                       int is_depot,
                                    int page, int limit,
                                    ApiSubscriber<NetResult<BuyerOrderBean>> subscriber,
                                    LifecycleTransformer lifecycleTransformer) {
        // Applies purChaseList's sentinel rules and also sends is_depot when it is zero or above.
        // For example, is_depot=-1 omits the key and 0 sends is_depot=0.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", page);
        params.put("limit", limit);
        if (supp_id != -1) {
            params.put("supp_id", supp_id);
        }
        if (operator_id != -1) {
            params.put("operator_id", operator_id);
        }
        if (depot_id != -1) {
            params.put("depot_id", depot_id);
        }
        if (pay_status >= 0) {
            params.put("pay_status", pay_status);
        }
        if (is_depot >= 0) {
            params.put("is_depot", is_depot);
        }
        // TreeMap sorts its keys, so putting status after the filters has no effect on its
        // position. The fixed 1 is what tells this request apart from getUncheckOrderList's status
        // 0 on the shared endpoint.
        params.put("status", 1);
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        NetWork.setSubscribe(NetApi.getNetWorkService().getUncheckOrderList(NetWork.getBody(params)), subscriber,
                lifecycleTransformer);
    }

    //采购-单详情
    public static void purChaseDetail(int id,
                                      ApiSubscriber<NetResult<BuyerOrderDetailBean>> subscriber,
                                      LifecycleTransformer lifecycleTransformer) {
        // Three detail lookups share the BuyerOrderDetailBean result but go to different
        // endpoints: purChaseDetail, getUncheckOrderDetail, and getOrderDetail for
        // getPreOrderDetail.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);

        NetWork.setSubscribe(NetApi.getNetWorkService().purChaseDetail(NetWork.getBody(params)), subscriber,
                lifecycleTransformer);
    }

    //采购-待盘点单详情
    public static void getUncheckOrderDetail(int id,
                                             ApiSubscriber<NetResult<BuyerOrderDetailBean>> subscriber,
                                             LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);

        NetWork.setSubscribe(NetApi.getNetWorkService().getUncheckOrderDetail(NetWork.getBody(params)), subscriber,
                lifecycleTransformer);
    }

   //采购-待开单详情
    public static void getPreOrderDetail(int id,
                                         ApiSubscriber<NetResult<BuyerOrderDetailBean>> subscriber,
                                         LifecycleTransformer lifecycleTransformer) {
        // The service method used is getOrderDetail, so renaming either side has to keep this
        // pairing.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);

        NetWork.setSubscribe(NetApi.getNetWorkService().getOrderDetail(NetWork.getBody(params)), subscriber,
                lifecycleTransformer);
    }


    //采购-付款
    public static void purChasePayment(int isOrder, String supp_id, String order_id, String amount, String accountId,
                                      ApiSubscriber<NetResult> subscriber,
                                      LifecycleTransformer lifecycleTransformer) {
        // isOrder is sent as is_order without any range check. The string keys are put even when
        // null. purChaseReturnPayment sends the same keys without is_order to its own endpoint.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("supp_id", supp_id);
        params.put("order_id", order_id);
        params.put("amount", amount);
        params.put("is_order", isOrder);
        params.put("account_id", accountId);

        NetWork.setSubscribe(NetApi.getNetWorkService().purChasePayment(NetWork.getBody(params)), subscriber,
                lifecycleTransformer);
    }

  //取供货商信息
    public static void getBuyerInfo(String id, ApiSubscriber<NetResult<BuyerInBean>> subscriber,
                                             LifecycleTransformer lifecycleTransformer) {
        // The id is a String here, unlike the int ids elsewhere in this class, and it is sent
        // unchanged, null included.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);

        NetWork.setSubscribe(NetApi.getNetWorkService().getBuyerInfo(NetWork.getBody(params)), subscriber,
                lifecycleTransformer);
    }

    public static void purChaseReturnPayment(String supp_id, String order_id, String amount, String accountId,
                                       ApiSubscriber<NetResult> subscriber,
                                       LifecycleTransformer lifecycleTransformer) {
        // Uses the payment key set minus is_order, sent to purChaseReturnPayment. All four values
        // are put unconditionally.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("supp_id", supp_id);
        params.put("order_id", order_id);
        params.put("amount", amount);
        params.put("account_id", accountId);

        NetWork.setSubscribe(NetApi.getNetWorkService().purChaseReturnPayment(NetWork.getBody(params)), subscriber,
                lifecycleTransformer);
    }


    public static void purChaseSummary(int supp_id, int operator_id,
                                    int depot_id, int pay_status,
                                    String start_time, String end_time,
                                    ApiSubscriber<NetResult<BOTotalBean>> subscriber,
                                    LifecycleTransformer lifecycleTransformer) {
        // Uses purChaseList's filter rules exactly but without page and limit, so the request
        // covers the whole filtered range. A filter change in either method should be mirrored in
        // the other so the totals and the list use the same criteria.
        TreeMap<String, Object> params = new TreeMap<>();
        if (supp_id != -1) {
            params.put("supp_id", supp_id);
        }
        if (operator_id != -1) {
            params.put("operator_id", operator_id);
        }
        if (depot_id != -1) {
            params.put("depot_id", depot_id);
        }
        if (pay_status >= 0) {
            params.put("pay_status", pay_status);
        }
        params.put("start_time", start_time);
        params.put("end_time", end_time);

        NetWork.setSubscribe(NetApi.getNetWorkService().purChaseSummary(NetWork.getBody(params)), subscriber,
                lifecycleTransformer);
    }

    public static void purChaseAddBase(boolean isPre, String supp_id, String depot_id, String read_num,
                                              String total_amount, String discount_money, String final_money,
                                              String pay_money, String account_id, String auto_update_price,
                                              String goods_data, String remark,
                                              ApiSubscriber<NetResult<BoAddOkBean>> subscriber,
                                              LifecycleTransformer lifecycleTransformer) {
        // Builds one parameter map and sends it to purChasePreAddBase when isPre is true,
        // otherwise to purChaseAddBase. isPre itself never goes into the map, so both endpoints
        // receive identical bodies.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("supp_id", supp_id);
        params.put("depot_id", depot_id);
        params.put("read_num", read_num);
        params.put("total_amount", total_amount);
        params.put("discount_money", discount_money);
        params.put("final_money", final_money);
        params.put("pay_money", pay_money);
        params.put("account_id", account_id);
        params.put("auto_update_price", auto_update_price);
        params.put("goods_data", goods_data);
        params.put("remark", remark);
        if (isPre) {
            NetWork.setSubscribe(NetApi.getNetWorkService().purChasePreAddBase(NetWork.getBody(params)),
                    subscriber, lifecycleTransformer);
        } else {
            NetWork.setSubscribe(NetApi.getNetWorkService().purChaseAddBase(NetWork.getBody(params)),
                    subscriber, lifecycleTransformer);
        }

    }

    public static void purChaseEditBase(int id, String supp_id, String depot_id, String read_num,
                                        String total_amount, String discount_money, String final_money,
                                        String pay_money, String account_id, String auto_update_price,
                                        String goods_data, String remark,
                                        ApiSubscriber<NetResult<BoAddOkBean>> subscriber,
                                        LifecycleTransformer lifecycleTransformer) {
        // Uses the same keys as purChaseAddBase plus id, and always goes to purChaseEditBase
        // because there is no isPre choice.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        params.put("supp_id", supp_id);
        params.put("depot_id", depot_id);
        params.put("read_num", read_num);
        params.put("total_amount", total_amount);
        params.put("discount_money", discount_money);
        params.put("final_money", final_money);
        params.put("pay_money", pay_money);
        params.put("account_id", account_id);
        params.put("auto_update_price", auto_update_price);
        params.put("goods_data", goods_data);
        params.put("remark", remark);

        NetWork.setSubscribe(NetApi.getNetWorkService().purChaseEditBase(NetWork.getBody(params)),
                subscriber, lifecycleTransformer);
    }

    public static void checkBuyOrder(String order_info, String goods_info, String pay_info,
                                     ApiSubscriber<NetResult<CheckOKBean>> subscriber,
                                     LifecycleTransformer lifecycleTransformer) {
        // Takes order, goods and payment details as three prebuilt strings. addBuyInOrder sends
        // exactly the same three keys to a different endpoint, and both return CheckOKBean.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("order_info", order_info);
        params.put("goods_info", goods_info);
        params.put("pay_info", pay_info);

        NetWork.setSubscribe(NetApi.getNetWorkService().checkBuyOrder(NetWork.getBody(params)),
                subscriber, lifecycleTransformer);
    }

    public static void purChaseVerifyPwd(String pwd, ApiSubscriber<NetResult> subscriber,
                                     LifecycleTransformer lifecycleTransformer) {
        // Sends only pwd. The outcome reaches the caller through the subscriber as an untyped
        // NetResult with no payload type.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("pwd", pwd);

        NetWork.setSubscribe(NetApi.getNetWorkService().purChaseVerifyPwd(NetWork.getBody(params)),
                subscriber, lifecycleTransformer);
    }

    public static void addBuyInOrder(String order_info, String goods_info, String pay_info,
                                     ApiSubscriber<NetResult<CheckOKBean>> subscriber,
                                     LifecycleTransformer lifecycleTransformer) {
        // Has the same body as checkBuyOrder but calls addBuyInOrder, so the endpoint is the only
        // difference between the two.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("order_info", order_info);
        params.put("goods_info", goods_info);
        params.put("pay_info", pay_info);

        NetWork.setSubscribe(NetApi.getNetWorkService().addBuyInOrder(NetWork.getBody(params)),
                subscriber, lifecycleTransformer);
    }

    public static void purChaseReturnList(String supp_id,String depot_id,int page,
                                          String operator_id,String status,
                                          String start_time, String end_time,
                                          ApiSubscriber<NetResult<BuyerOrderBean>> subscriber,
                                          LifecycleTransformer lifecycleTransformer) {
        // String filters here use emptiness instead of -1 as the unset marker, so null or "" for
        // supp_id, depot_id or operator_id omits the key.
        TreeMap<String, Object> params = new TreeMap<>();
        if (!TextUtils.isEmpty(supp_id)) {
            params.put("supp_id", supp_id);
        }
        if (!TextUtils.isEmpty(depot_id)) {
            params.put("depot_id", depot_id);
        }
        if (!TextUtils.isEmpty(operator_id)) {
            params.put("operator_id", operator_id);
        }
        // status is omitted when it is null or exactly "-2"; any other string, including "" and
        // "-1", is sent. The null check comes first, so equals is never called on null.
        if (status!=null&&!status.equals("-2")) {
            params.put("status", status);
        }
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("page", page);
        // The page size is fixed at 10 instead of coming from the caller as it does in
        // purChaseList, so callers paging through results have to assume 10 rows per request.
        params.put("limit", 10);

        NetWork.setSubscribe(NetApi.getNetWorkService().purChaseReturnList(NetWork.getBody(params)), subscriber,
                lifecycleTransformer);
    }

    public static void purChaseReturnDetail(int return_id,ApiSubscriber<NetResult<BOReturnDetailBean>> subscriber,
                                          LifecycleTransformer lifecycleTransformer) {
        // return_id is sent under the key id and the response is typed as BOReturnDetailBean.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", return_id);
        NetWork.setSubscribe(NetApi.getNetWorkService().purChaseReturnDetail(NetWork.getBody(params)), subscriber,
                lifecycleTransformer);
    }

    //添加采购退货
    public static void purChaseAddReturn(String supp_id, String depot_id,
                                   String total_amount, String real_amount, String account_id,
                                   String goods_data, String remark, String operator_id,
                                   ApiSubscriber<NetResult<BoAddOkBean>> subscriber,
                                   LifecycleTransformer lifecycleTransformer) {
        // Sends the same fields as purchaseReturnCheck except id, and puts every one even when
        // null or empty. The response is typed as BoAddOkBean, the same as purChaseAddBase.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("supp_id", supp_id);
        params.put("depot_id", depot_id);
        params.put("total_amount", total_amount);
        params.put("real_amount", real_amount);
        params.put("account_id", account_id);
        params.put("goods_data", goods_data);
        params.put("remark", remark);
        params.put("operator_id", operator_id);

        NetWork.setSubscribe(NetApi.getNetWorkService().purChaseAddReturn(NetWork.getBody(params)), subscriber,
                lifecycleTransformer);
    }

}
