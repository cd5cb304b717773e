/*
 * Builds request parameters for print-data endpoints and sends each request. Every method fills a
 * new TreeMap, which orders its keys alphabetically no matter the order of the put calls, and
 * turns it into a body with NetWork.getBody. It passes that body to the matching
 * NetApi.getNetWorkService() method, then hands the resulting call, the caller's ApiSubscriber and
 * the LifecycleTransformer to NetWork.setSubscribe. Results reach the caller only through the
 * subscriber. The three summary methods share one filter scheme in which empty or non-positive
 * arguments drop their keys, and no method keeps state between calls.
 */
package com.bradelor.net;

import android.text.TextUtils;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.print.bean.ArrearsPrintBean;
import com.bradelor.print.bean.BillLossPrintBean;
import com.bradelor.print.bean.BuyerBean;
import com.bradelor.print.bean.DepotCheckPrintBean;
import com.bradelor.print.bean.DepotInOutBean;
import com.bradelor.print.bean.DisplayPrintBean;
import com.bradelor.print.bean.PreDepositPrintBean;
import com.bradelor.print.bean.PreGoodsPrintBean;
import com.bradelor.print.bean.PrintHeader;
import com.bradelor.print.bean.SummaryByOrder;
import com.bradelor.print.bean.SuppArrearsPrintBean;
import com.bradelor.print.bean.TransferBean;
import com.bradelor.summary.bean.SummaryByMoney;
import com.bradelor.summary.bean.SummaryByShop;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.TreeMap;

/**
 * Has only static methods and no fields, so each call builds its own map and calls can be made in
 * any order.
 */
public class ApiPrintWork {

    /**
     * Unlike the summary methods, this always sends all four keys. is_min is sent as given, zero
     * included, and app_time is added from the moment of the call.
     */
    public static void getPrintHeader(int type, String id, int is_min,
                                      ApiSubscriber<NetResult<PrintHeader>> subscriber,
                                      LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("type", type);
        params.put("id", id);
        params.put("is_min", is_min);
        // The clock is read at call time and formatted by Kits.Date.getYmdhms, so calling again,
        // for a retry for example, sends a new timestamp rather than the first one.
        params.put("app_time", Kits.Date.getYmdhms(System.currentTimeMillis()));

        NetWork.setSubscribe(NetApi.getNetWorkService().getPrintHeader(NetWork.getBody(params)),
                subscriber, lifecycleTransformer);
    }

    /**
     * start_time, end_time and time_type are always put, even when null or empty. Every other
     * filter is added only when set, so the request carries no key at all rather than an empty
     * one. The same rules are repeated line for line in getSummaryByMoneyPrint and
     * getSummaryByOrderPrint, so a change to one filter has to be made in all three.
     */
    public static void getSummaryByShopPrint(int cust_id, String user_id, String start_time,
                                             String end_time,
                                             String bill_type, String keyword_cust, String keyword_goods,
                                             String pay_status, String bill_status, String sale_type,
                                             String order_class, String time_type, int from_history,
                                             ApiSubscriber<NetResult<SummaryByShop>> subscriber,
                                             LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("time_type", time_type);
        // A cust_id of 0 or below means no customer filter. For example, 0 omits the key and 12
        // sends cust_id=12.
        if (cust_id > 0) {
            params.put("cust_id", cust_id);
        }
        // TextUtils.isEmpty is true for null and for "", so both leave the key out. A string of
        // spaces is not empty and is sent as it is.
        if (!TextUtils.isEmpty(bill_type)) {
            params.put("bill_type", bill_type);
        }
        if (!TextUtils.isEmpty(keyword_cust)) {
            params.put("keyword_cust", keyword_cust);
        }
        if (!TextUtils.isEmpty(keyword_goods)) {
            params.put("keyword_goods", keyword_goods);
        }
        // The single user_id argument is sent under the plural key user_ids. The string goes out
        // unchanged, so any multi-user format has to be built by the caller.
        if (!TextUtils.isEmpty(user_id)) {
            params.put("user_ids", user_id);
        }
        if (!TextUtils.isEmpty(pay_status)) {
            params.put("pay_status", pay_status);
        }
        if (!TextUtils.isEmpty(bill_status)) {
            params.put("bill_status", bill_status);
        }
        if (!TextUtils.isEmpty(sale_type)) {
            params.put("sale_type", sale_type);
        }
        if (!TextUtils.isEmpty(order_class)) {
            params.put("order_class", order_class);
        }
        // Any positive from_history is normalised to 1, so 5 sends from_history=1. A value of 0 or
        // below omits the key.
        if (from_history > 0) {
            params.put("from_history", 1);
        }
        NetWork.setSubscribe(NetApi.getNetWorkService().getSummaryByShopPrint(NetWork.getBody(params)),
                subscriber, lifecycleTransformer);
    }

    /**
     * Uses the same filter rules as getSummaryByShopPrint. It differs only in the service call and
     * the SummaryByMoney result type.
     */
    public static void getSummaryByMoneyPrint(int cust_id, String user_id, String start_time, String end_time,
                                              String bill_type, String keyword_cust, String keyword_goods,
                                              String pay_status, String bill_status, String sale_type,
                                              String order_class, String time_type, int from_history,
                                              ApiSubscriber<NetResult<SummaryByMoney>> subscriber,
                                              LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("time_type", time_type);
        if (cust_id > 0) {
            params.put("cust_id", cust_id);
        }
        if (!TextUtils.isEmpty(bill_type)) {
            params.put("bill_type", bill_type);
        }
        if (!TextUtils.isEmpty(keyword_cust)) {
            params.put("keyword_cust", keyword_cust);
        }
        if (!TextUtils.isEmpty(keyword_goods)) {
            params.put("keyword_goods", keyword_goods);
        }
        if (!TextUtils.isEmpty(user_id)) {
            params.put("user_ids", user_id);
        }
        if (!TextUtils.isEmpty(pay_status)) {
            params.put("pay_status", pay_status);
        }
        if (!TextUtils.isEmpty(bill_status)) {
            params.put("bill_status", bill_status);
        }
        if (!TextUtils.isEmpty(sale_type)) {
            params.put("sale_type", sale_type);
        }
        if (!TextUtils.isEmpty(order_class)) {
            params.put("order_class", order_class);
        }
        if (from_history > 0) {
            params.put("from_history", 1);
        }
        NetWork.setSubscribe(NetApi.getNetWorkService().getSummaryByMoneyPrint(NetWork.getBody(params)),
                subscriber, lifecycleTransformer);
    }

    /**
     * Uses the same filter rules as getSummaryByShopPrint. The response comes from
     * getSummaryByOrderPrint and is typed as SummaryByOrder.
     */
    public static void getSummaryByOrderPrint(int cust_id, String user_id, String start_time, String end_time,
                                              String bill_type, String keyword_cust, String keyword_goods,
                                              String pay_status, String bill_status, String sale_type,
                                              String order_class, String time_type, int from_history,
                                              ApiSubscriber<NetResult<SummaryByOrder>> subscriber,
                                              LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("time_type", time_type);
        if (cust_id > 0) {
            params.put("cust_id", cust_id);
        }
        if (!TextUtils.isEmpty(bill_type)) {
            params.put("bill_type", bill_type);
        }
        if (!TextUtils.isEmpty(keyword_cust)) {
            params.put("keyword_cust", keyword_cust);
        }
        if (!TextUtils.isEmpty(keyword_goods)) {
            params.put("keyword_goods", keyword_goods);
        }
        if (!TextUtils.isEmpty(user_id)) {
            params.put("user_ids", user_id);
        }
        if (!TextUtils.isEmpty(pay_status)) {
            params.put("pay_status", pay_status);
        }
        if (!TextUtils.isEmpty(bill_status)) {
            params.put("bill_status", bill_status);
        }
        if (!TextUtils.isEmpty(sale_type)) {
            params.put("sale_type", sale_type);
        }
        if (!TextUtils.isEmpty(order_class)) {
            params.put("order_class", order_class);
        }
        if (from_history > 0) {
            params.put("from_history", 1);
        }
        NetWork.setSubscribe(NetApi.getNetWorkService().getSummaryByOrderPrint(NetWork.getBody(params)),
                subscriber, lifecycleTransformer);
    }

    /**
     * The bill_id argument goes out under the generic key id, so the parameter name and the sent
     * key differ.
     */
    public static void billLossPrint(int bill_id, ApiSubscriber<NetResult<BillLossPrintBean>> subscriber,
                                     LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", bill_id);
        NetWork.setSubscribe(NetApi.getNetWorkService().billLossPrint(NetWork.getBody(params)),
                subscriber, lifecycleTransformer);
    }

    /**
     * The endpoint depends on order_type. 15 sends only id to printPurchase, 115 adds is_order=1
     * to the same endpoint, and 16 sends id to printPurchaseReturn. Any other value builds the map
     * but makes no request, so the subscriber is never called.
     */
    public static void printPurchase(int id, int order_type,
                                     ApiSubscriber<NetResult<BuyerBean>> subscriber,
                                     LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        if (order_type == 15) {
            //采购
            NetWork.setSubscribe(NetApi.getNetWorkService().printPurchase(NetWork.getBody(params)),
                    subscriber, lifecycleTransformer);
        } else if (order_type == 115) {
            // is_order=1 is the only difference between the 115 and 15 requests, and both
            // responses are typed as BuyerBean.
            params.put("is_order", 1);
            NetWork.setSubscribe(NetApi.getNetWorkService().printPurchase(NetWork.getBody(params)),
                    subscriber, lifecycleTransformer);
        } else if (order_type == 16) {
            //采购退货
            NetWork.setSubscribe(NetApi.getNetWorkService().printPurchaseReturn(NetWork.getBody(params)),
                    subscriber, lifecycleTransformer);
        }
    }

    /**
     * turn_id is sent under the key id, as in the other single-id print requests.
     */
    public static void printAllot(int turn_id,
                                  ApiSubscriber<NetResult<TransferBean>> subscriber,
                                  LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", turn_id);
        NetWork.setSubscribe(NetApi.getNetWorkService().printAllot(NetWork.getBody(params)),
                subscriber, lifecycleTransformer);
    }

    /**
     * Sends only the id, with no check for zero or negative values, and types the response as
     * DepotInOutBean.
     */
    public static void printDepotInOut(int id,
                                       ApiSubscriber<NetResult<DepotInOutBean>> subscriber,
                                       LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        NetWork.setSubscribe(NetApi.getNetWorkService().printDepotInOut(NetWork.getBody(params)),
                subscriber, lifecycleTransformer);
    }

    /**
     * Uses the same single-key id request as printDepotInOut, but calls printPreGoods and returns
     * PreGoodsPrintBean.
     */
    public static void printPreGoods(int id,
                                     ApiSubscriber<NetResult<PreGoodsPrintBean>> subscriber,
                                     LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        NetWork.setSubscribe(NetApi.getNetWorkService().printPreGoods(NetWork.getBody(params)),
                subscriber, lifecycleTransformer);
    }

    /**
     * Sends a single-key id request to printArrears. printSuppArrears below uses the same key but
     * a different endpoint and result type.
     */
    public static void printArrears(int id,
                                    ApiSubscriber<NetResult<ArrearsPrintBean>> subscriber,
                                    LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        NetWork.setSubscribe(NetApi.getNetWorkService().printArrears(NetWork.getBody(params)),
                subscriber, lifecycleTransformer);
    }

    public static void printSuppArrears(int id,
                                        ApiSubscriber<NetResult<SuppArrearsPrintBean>> subscriber,
                                        LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        NetWork.setSubscribe(NetApi.getNetWorkService().printSuppArrears(NetWork.getBody(params)),
                subscriber, lifecycleTransformer);
    }

    /**
     * Sends a single-key id request to printDisplay and returns DisplayPrintBean.
     */
    public static void printDisplay(int id,
                                    ApiSubscriber<NetResult<DisplayPrintBean>> subscriber,
                                    LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        NetWork.setSubscribe(NetApi.getNetWorkService().printDisplay(NetWork.getBody(params)),
                subscriber, lifecycleTransformer);
    }

    /**
     * Sends a single-key id request to printPreDeposit and returns PreDepositPrintBean.
     */
    public static void printPreDeposit(int id,
                                       ApiSubscriber<NetResult<PreDepositPrintBean>> subscriber,
                                       LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        NetWork.setSubscribe(NetApi.getNetWorkService().printPreDeposit(NetWork.getBody(params)),
                subscriber, lifecycleTransformer);
    }

    /**
     * Sends a single-key id request to printCheck, with the response typed as DepotCheckPrintBean.
     */
    public static void printCheck(int id,
                                  ApiSubscriber<NetResult<DepotCheckPrintBean>> subscriber,
                                  LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        NetWork.setSubscribe(NetApi.getNetWorkService().printCheck(NetWork.getBody(params)),
                subscriber, lifecycleTransformer);
    }
}
