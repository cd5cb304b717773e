package com.bradelor.net;
import android.text.TextUtils;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.saledebt.bean.CustomerArrearsBean;
import com.bradelor.saledebt.bean.CustomerDebtBean;
import com.bradelor.saledebt.bean.CustomerDebtClearBean;
import com.bradelor.saledebt.bean.CustomerDebtListBean;
import com.bradelor.saledebt.bean.CustomerDebtShouldBean;
import com.bradelor.saledebt.bean.CustomerTipsBean;
import com.bradelor.saledebt.bean.CustomerUserBean;
import com.bradelor.shop.bean.Driver;
import com.bradelor.summary.bean.CustomerAccountsBean;
import com.bradelor.summary.bean.SummaryGoodsBean;
import com.bradelor.transfer.bean.BillAllotBean;
import com.bradelor.transfer.bean.BillAllotDetailBean;
import com.bradelor.transfer.bean.OrderStatus;
import com.bradelor.transfer.bean.OrderType;
import com.bradelor.transfer.bean.TOAddOkBean;
import com.bradelor.transfer.bean.TRelOrdersBean;
import com.bradelor.warning.bean.CashWarningBean;
import com.bradelor.warning.bean.LeakageShopBean;
import com.bradelor.warning.bean.PreMonyWarningBean;
import com.bradelor.warning.bean.PreWarningDetail;
import com.bradelor.warning.bean.RunOffBean;
import com.bradelor.warning.bean.StockWarning;
import com.bradelor.warning.bean.StockWarningBean;
import com.bradelor.warning.bean.TickBean;
import com.bradelor.warning.bean.WarningBean;
import com.trello.rxlifecycle2.LifecycleTransformer;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Static request builders. Each method collects its parameters in a TreeMap, turns the map into a
 * request body with getBody, calls the matching NetApi service method, and passes the resulting
 * Flowable to setSubscribe with the caller's subscriber and lifecycle transformer. A TreeMap keeps
 * its keys in natural string order, so the order of the put calls never changes the order in which
 * the map yields its entries. Keys must not be null, but values may be.
 */
public class NetWork {
   /**
    * Goods summary with the full set of filters. The int filters cust_id and order_type are sent
    * only when positive, so 0 and negative values both mean no filter. Each string filter is sent
    * only when it is neither null nor empty. start_time, end_time and time_type are always sent,
    * even when they are null.
    */
   public static void summaryGoodsSummary(int cust_id, String user_ids, String start_time, String end_time, String bill_type,
                                          String keyword_cust, String keyword_goods, String pay_status,
                                          String bill_status, String sale_type, String order_class,
                                          int order_type, String time_type, int from_history, ApiSubscriber<NetResult<SummaryGoodsBean>> subscriber,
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
      if (!TextUtils.isEmpty(user_ids)) {
         params.put("user_ids", user_ids);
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
      if (order_type > 0) {
         params.put("order_type", order_type);
      }
      // Any positive from_history is sent as 1, so 3 goes out as 1. A value of 0 or less leaves
      // the key out instead of sending 0.
      if (from_history > 0) {
         params.put("from_history", 1);
      }
      Flowable<NetResult<SummaryGoodsBean>> flowable = NetApi.getNetWorkService().summaryGoodsSummary(getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * Short goods summary. cust_id is always sent here, including 0 and negative values, unlike the
    * full overload, which drops ids that are not positive. start_time and end_time are always
    * sent, even when null. Only from_history is optional, and it follows the same rule: any
    * positive value is sent as 1.
    */
   public static void summaryGoodsSummary(int custId, String startTime, String endTimer, int from_history, ApiSubscriber<NetResult<SummaryGoodsBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("start_time", startTime);
      params.put("end_time", endTimer);
      params.put("cust_id", custId);
      if (from_history > 0) {
         params.put("from_history", 1);
      }
      Flowable<NetResult<SummaryGoodsBean>> flowable = NetApi.getNetWorkService().summaryGoodsSummary(getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 客户对账
    */
   public static void summaryCustomerAccount(int page, int limit, int area_id, String keyword, int cust_id, int customer_class, String start_time,
                                             String end_time, String order, ApiSubscriber<NetResult<CustomerAccountsBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      // In this method only -1 marks an int filter as unset, so 0 is a real value and is sent.
      // page and limit are always sent. The string filters are dropped when null or empty.
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("page", page);
      params.put("limit", limit);
      if (area_id != -1) {
         params.put("area_id", area_id);
      }
      if (!TextUtils.isEmpty(keyword)) {
         params.put("keyword", keyword);
      }
      if (cust_id != -1) {
         params.put("cust_id", cust_id);
      }
      // The customer class value is sent under the key channel_id, not under its own name.
      if (customer_class != -1) {
         params.put("channel_id", customer_class);
      }

      if (!TextUtils.isEmpty(start_time)) {
         params.put("start_time", start_time);
      }

      if (!TextUtils.isEmpty(end_time)) {
         params.put("end_time", end_time);
      }

      if (!TextUtils.isEmpty(order)) {
         params.put("order", order);
      }

      Flowable<NetResult<CustomerAccountsBean>> flowable = NetApi.getNetWorkService().summaryCustomerAccount(getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 欠款单列表
    */
   public static void cashArrearsListManager(int is_manage, int area_id, int channel_id, String start_time, String end_time, int user_id, String
          keyword, int is_display_clear, int page, int limit, int cust_id, ApiSubscriber<NetResult<CustomerDebtShouldBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      // -1 marks every int filter in this method as unset, and 0 is sent as a real value. Null or
      // empty strings are dropped. page and limit are always sent, whatever their value.
      if (is_manage != -1) {
         params.put("is_manage", is_manage);
      }
      if (area_id != -1) {
         params.put("area_id", area_id);
      }
      if (channel_id != -1) {
         params.put("channel_id", channel_id);
      }
      if (!TextUtils.isEmpty(start_time)) {
         params.put("start_time", start_time);
      }
      if (!TextUtils.isEmpty(end_time)) {
         params.put("end_time", end_time);
      }
      if (user_id != -1) {
         params.put("user_id", user_id);
      }
      if (!TextUtils.isEmpty(keyword)) {
         params.put("keyword", keyword);
      }
      if (is_display_clear != -1) {
         params.put("is_display_clear", is_display_clear);
      }
      params.put("page", page);
      params.put("limit", limit);
      if (cust_id != -1) {
         params.put("cust_id", cust_id);
      }
      Flowable<NetResult<CustomerDebtShouldBean>> flowable = NetApi.getNetWorkService().cashArrearsListManager(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 欠款单列表
    */
   public static void cashArrearsList(int is_manage, int area_id, int channel_id, String start_time, String end_time, int user_id, String
          keyword, int is_display_clear, int page, int limit, int cust_id, String remark, ApiSubscriber<NetResult<CustomerArrearsBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      // Same rules as cashArrearsListManager. The extra remark filter is also dropped when null or
      // empty.
      TreeMap<String, Object> params = new TreeMap<>();
      if (is_manage != -1) {
         params.put("is_manage", is_manage);
      }
      if (area_id != -1) {
         params.put("area_id", area_id);
      }
      if (channel_id != -1) {
         params.put("channel_id", channel_id);
      }
      if (!TextUtils.isEmpty(start_time)) {
         params.put("start_time", start_time);
      }
      if (!TextUtils.isEmpty(end_time)) {
         params.put("end_time", end_time);
      }
      if (user_id != -1) {
         params.put("user_id", user_id);
      }
      if (!TextUtils.isEmpty(keyword)) {
         params.put("keyword", keyword);
      }
      if (!TextUtils.isEmpty(remark)) {
         params.put("remark", remark);
      }
      if (is_display_clear != -1) {
         params.put("is_display_clear", is_display_clear);
      }
      params.put("page", page);
      params.put("limit", limit);
      if (cust_id != -1) {
         params.put("cust_id", cust_id);
      }
      Flowable<NetResult<CustomerArrearsBean>> flowable = NetApi.getNetWorkService().cashArrearsList(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 欠款单详情
    */
   public static void cashArrearsOrderDetail(int id, ApiSubscriber<NetResult<CustomerDebtBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("id", id);
      Flowable<NetResult<CustomerDebtBean>> flowable = NetApi.getNetWorkService().cashArrearsOrderDetail(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 欠款单详情 提交销账
    */
   public static void submitZero(int id, ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("id", id);
      Flowable<NetResult> flowable = NetApi.getNetWorkService().submitZero(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * app端批量清账-行销人员数据
    */
   public static void getQingUserList(ApiSubscriber<NetResult<List<Driver>>> subscriber, LifecycleTransformer lifecycleTransformer) {
      // Takes no filters. The body is built from an empty map.
      TreeMap<String, Object> params = new TreeMap<>();
      Flowable<NetResult<List<Driver>>> flowable = NetApi.getNetWorkService().getQingUserList(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 欠款清账列表-清账详情
    */
   public static void cashArrearsClearList(int id, ApiSubscriber<NetResult<CustomerDebtListBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("id", id);
      Flowable<NetResult<CustomerDebtListBean>> flowable = NetApi.getNetWorkService().cashArrearsClearList(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 欠款清账列表-代收详情
    */
   public static void cashCollectDetail(int id, ApiSubscriber<NetResult<CustomerDebtClearBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("id", id);
      Flowable<NetResult<CustomerDebtClearBean>> flowable = NetApi.getNetWorkService().cashCollectDetail(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 欠款清账列表-代收作废
    */
   public static void cashCollectScrap(int id, ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("id", id);
      Flowable<NetResult> flowable = NetApi.getNetWorkService().cashCollectScrap(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 欠款清账列表-行销人员数据
    */
   public static void cashArrearsUserList(ApiSubscriber<NetResult<List<CustomerUserBean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      Flowable<NetResult<List<CustomerUserBean>>> flowable = NetApi.getNetWorkService().cashArrearsUserList(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 欠款清账列表-批量清账
    */
   public static void cashArrearsBatchClear(String arrearsIdData, String payData, int clear_type, String remark, ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
      // All four values are always sent, so null or empty strings reach getBody unchanged.
      // arrears_id_data and pay_data are passed as ready-made strings and are not parsed or
      // checked here.
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("arrears_id_data", arrearsIdData);//是欠款单id集合
      params.put("pay_data", payData);
      params.put("clear_type", clear_type);
      params.put("remark", remark);
      Flowable<NetResult> flowable = NetApi.getNetWorkService().cashArrearsBatchClear(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 清账列表-全部
    */
   public static void cashArrearsClearListAll(int cust_id, int user_id, String start_time, String end_time, int page, int limit, int area_id,
                                              int customer_class, String keyword, ApiSubscriber<NetResult<CustomerTipsBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      // cust_id, user_id, area_id and customer_class are dropped when -1. start_time, end_time and
      // keyword are always put in, even when they are null or empty, so an empty keyword is sent
      // rather than left out.
      TreeMap<String, Object> params = new TreeMap<>();
      if (cust_id != -1) {
         params.put("cust_id", cust_id);
      }
      if (user_id != -1) {
         params.put("user_id", user_id);
      }
      params.put("start_time", start_time);
      params.put("end_time", end_time);
      params.put("page", page);
      params.put("limit", limit);
      if (area_id != -1) {
         params.put("area_id", area_id);
      }
      if (customer_class != -1) {
         // The customer class value is sent under the key channel_id.
         params.put("channel_id", customer_class);
      }
      params.put("keyword", keyword);
      Flowable<NetResult<CustomerTipsBean>> flowable = NetApi.getNetWorkService().cashArrearsClearListAll(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 清账
    */
   public static void cashArrearsClear(int arrears_id, String pay_data, String remark, String user_id, String zero_amount, ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
      // arrears_id, pay_data, remark and user_id are always sent, whatever their value. user_id is
      // a String here, unlike the int user_id filters in the list methods, so it is sent as given,
      // with no -1 check.
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("arrears_id", arrears_id);
      params.put("pay_data", pay_data);
      params.put("remark", remark);
      params.put("user_id", user_id);
      // zero_amount is left out when null or empty, so it never goes out as an empty value.
      if (!TextUtils.isEmpty(zero_amount)) {
         params.put("zero_amount", zero_amount);
      }
      Flowable<NetResult> flowable = NetApi.getNetWorkService().cashArrearsClear(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }


   /**
    * 转仓单列表
    */
   public static void billAllotList(int page, int outId, int inId, int addId, int allotType, int allotStatus,
                                    String startTime, String endTime, int limit, ApiSubscriber<NetResult<BillAllotBean>> subscriber,
                                    LifecycleTransformer<BillAllotBean> lifecycleTransformer) {
      // Each int filter is dropped when -1, and 0 is sent. Start and end dates are dropped when
      // null or empty. page and limit are always sent.
      TreeMap<String, Object> params = new TreeMap<>();
      if (outId != -1) {
         params.put("out_id", outId);
      }
      if (inId != -1) {
         params.put("in_id", inId);
      }
      if (addId != -1) {
         params.put("add_id", addId);
      }
      if (allotType != -1) {
         params.put("allot_type", allotType);
      }
      if (allotStatus != -1) {
         params.put("allot_status", allotStatus);
      }
      if (!TextUtils.isEmpty(startTime)) {
         params.put("start_time", startTime);
      }
      if (!TextUtils.isEmpty(endTime)) {
         params.put("end_time", endTime);
      }
      params.put("page", page);
      params.put("limit", limit);
      setSubscribe(NetApi.getNetWorkService().billAllotList(getBody(params)),
              subscriber,
              lifecycleTransformer);
   }

   /**
    * 消息预警初始值
    */
   public static void customerWarningCounts(ApiSubscriber<NetResult<WarningBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      Flowable<NetResult<WarningBean>> flowable = NetApi.getNetWorkService().customerWarningCounts(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 流失店铺预警
    */
   public static void customerWarningCycleList(int page, int limit, int line_id, String keyword, int class_id, int channel_id, int user_id, ApiSubscriber<NetResult<LeakageShopBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      // line_id, class_id, channel_id and user_id are dropped when -1. keyword is always sent,
      // even when null or empty.
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("page", page);
      params.put("limit", limit);
      if (line_id != -1) {
         params.put("line_id", line_id);
      }
      params.put("keyword", keyword);
      if (class_id != -1) {
         params.put("class_id", class_id);
      }
      if (channel_id != -1) {
         params.put("channel_id", channel_id);
      }
      if (user_id != -1) {
         params.put("user_id", user_id);
      }
      Flowable<NetResult<LeakageShopBean>> flowable = NetApi.getNetWorkService().customerWarningCycleList(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 店铺预存款预警
    */
   public static void getPremoneyWarning(int page, String warnningDeposit, String keyword, String class_id, String
           area_id, ApiSubscriber<NetResult<List<PreMonyWarningBean>>> subscriber, LifecycleTransformer lifecycleTransformer) {
      // In this method class_id and area_id are strings, so they count as unset when null or empty
      // rather than when -1. keyword is always sent.
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("page", page);
      if (!TextUtils.isEmpty(warnningDeposit)) {
         // The key is spelled warnning_deposit and is sent exactly as written. Renaming it changes
         // the parameter name in the request.
         params.put("warnning_deposit", warnningDeposit);
      }
      // The page size is fixed at 12 here instead of coming from the caller.
      params.put("limit", 12);
      params.put("keyword", keyword);
      if (!TextUtils.isEmpty(class_id)) {
         params.put("class_id", class_id);
      }
      if (!TextUtils.isEmpty(area_id)) {
         params.put("area_id", area_id);
      }

      Flowable<NetResult<List<PreMonyWarningBean>>> flowable = NetApi.getNetWorkService().getPremonyWarning(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 店铺预存款预警-详情
    */
   public static void getPreWarningDetail(String cust_id, ApiSubscriber<NetResult<PreWarningDetail>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      // cust_id is a String and is always sent as given, including null.
      params.put("cust_id", cust_id);
      Flowable<NetResult<PreWarningDetail>> flowable = NetApi.getNetWorkService().getPreWarningDetail(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 现金预警
    */
   public static void customerWarningCashingList(int page, int limit, int line_id, String keyword, ApiSubscriber<NetResult<CashWarningBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      // line_id is dropped when -1. keyword is always sent, even when null.
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("page", page);
      params.put("limit", limit);
      if (line_id != -1) {
         params.put("line_id", line_id);
      }
      params.put("keyword", keyword);
      Flowable<NetResult<CashWarningBean>> flowable = NetApi.getNetWorkService().customerWarningCashingList(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 缺货预警
    */
   public static void customerWarningScarceList(int page, int limit, int depot_id, String keyword, String order, String type, ApiSubscriber<NetResult<StockWarningBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("page", page);
      params.put("limit", limit);
      if (depot_id != -1) {
         params.put("depot_id", depot_id);
      }
      // Note the mapping here: the argument named order is sent under the key sort, and the
      // argument named type is sent under the key order. Both are always sent, even when null.
      params.put("keyword", keyword);
      params.put("sort", order);
      params.put("order", type);
      Flowable<NetResult<StockWarningBean>> flowable = NetApi.getNetWorkService().customerWarningScarceList(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 查数量缺货预警
    */
   public static void getStockWarning(int page, int limit, int depot_id, String keyword, String sort, String order, int type, ApiSubscriber<NetResult<List<StockWarning>>> subscriber, LifecycleTransformer lifecycleTransformer) {
      // Unlike customerWarningScarceList, sort and order are sent under their own names. type is
      // always sent, including 0 and -1, so it has no unset value.
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("page", page);
      params.put("limit", limit);
      if (depot_id != -1) {
         params.put("depot_id", depot_id);
      }
      params.put("keyword", keyword);
      params.put("sort", sort);
      params.put("order", order);
      params.put("type", type);
      Flowable<NetResult<List<StockWarning>>> flowable = NetApi.getNetWorkService().getStockWarning(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 断流预警
    */

   public static void customerWarningLossList(int page, int limit, int line_id, String keyword, ApiSubscriber<NetResult<RunOffBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      // line_id is dropped when -1. keyword is always sent.
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("page", page);
      params.put("limit", limit);
      if (line_id != -1) {
         params.put("line_id", line_id);
      }
      params.put("keyword", keyword);
      Flowable<NetResult<RunOffBean>> flowable = NetApi.getNetWorkService().customerWarningLossList(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 欠款预警
    */
   public static void customerWarningOwedList(int page, int limit, String staff_id, String keyword, ApiSubscriber<NetResult<TickBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("page", page);
      params.put("limit", limit);
      // staff_id uses the string "-1" as its unset marker. staff_id must not be null: equals is
      // called on it, so a null argument throws NullPointerException before any request is built.
      // An empty string is not "-1", so it is sent.
      if (!staff_id.equals("-1")) {
         params.put("staff_id", staff_id);
      }
      params.put("keyword", keyword);
      Flowable<NetResult<TickBean>> flowable = NetApi.getNetWorkService().customerWarningOwedList(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 积压预警
    */
   public static void customerWarningOverStockList(int page, int limit, int depot_id, String keyword, String order, String type, ApiSubscriber<NetResult<StockWarningBean>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("page", page);
      params.put("limit", limit);
      if (depot_id != -1) {
         params.put("depot_id", depot_id);
      }
      params.put("keyword", keyword);
      // Same mapping as customerWarningScarceList: the order argument goes out as sort, and type
      // goes out as order.
      params.put("sort", order);
      params.put("order", type);
      Flowable<NetResult<StockWarningBean>> flowable = NetApi.getNetWorkService().customerWarningOverStockList(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 刷新缓存
    */
   public static void refreshWarning(ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {
      // Takes no parameters. The body is built from an empty map.
      TreeMap<String, Object> params = new TreeMap<>();
      Flowable<NetResult> flowable = NetApi.getNetWorkService().refreshWarning(NetWork.getBody(params));
      setSubscribe(flowable, subscriber, lifecycleTransformer);
   }

   /**
    * 获取转仓单信息
    */
   public static void billAllotInfo(int allotId, ApiSubscriber<NetResult<BillAllotDetailBean>> subscriber,
                                    LifecycleTransformer<BillAllotDetailBean> lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("allot_id", allotId);
      setSubscribe(NetApi.getNetWorkService().billAllotInfo(getBody(params)),
              subscriber,
              lifecycleTransformer);
   }

   /**
    * Goods price lookup. The int type is sent as depot_id and from_id as depot_id2. All three
    * values are always sent, with no -1 or empty check.
    */
   public static void getGoodsPrice(String goods_info, int type, String from_id,
                                    ApiSubscriber<NetResult<ArrayList<GoodsStock>>> subscriber,
                                    LifecycleTransformer<BillAllotDetailBean> lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("goods_info", goods_info);
      params.put("depot_id", type);
      params.put("depot_id2", from_id);
      setSubscribe(NetApi.getNetWorkService().getGoodsPrice(getBody(params)),
              subscriber,
              lifecycleTransformer);
   }


   /**
    * 新建转仓单
    */
   public static void billAllotAdd(int depot_in, int depot_out, String goods, String remark,
                                   ApiSubscriber<NetResult<TOAddOkBean>> subscriber,
                                   LifecycleTransformer lifecycleTransformer) {
      // Every field is always sent. depot_in and depot_out have no -1 check, so any value,
      // including -1 or 0, goes out. goods is passed as a ready-made string.
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("depot_in", depot_in);
      params.put("depot_out", depot_out);
      params.put("goods", goods);
      params.put("remark", remark);
      setSubscribe(NetApi.getNetWorkService().billAllotAdd(getBody(params)),
              subscriber,
              lifecycleTransformer);
   }

   /**
    * 修改转仓单
    */
   public static void billAllotUpdate(int allotId, int depot_in, int depot_out,
                                      String goods, String remark,
                                      ApiSubscriber<NetResult<TOAddOkBean>> subscriber,
                                      LifecycleTransformer lifecycleTransformer) {
      // Same fields as billAllotAdd, plus allot_id to pick the transfer order. None of the values
      // is filtered.
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("allot_id", allotId);
      params.put("depot_in", depot_in);
      params.put("depot_out", depot_out);
      params.put("goods", goods);
      params.put("remark", remark);
      setSubscribe(NetApi.getNetWorkService().billAllotUpdate(getBody(params)),
              subscriber,
              lifecycleTransformer);
   }


   /**
    * 删除转仓单
    */
   public static void billAllotDelete(int allotId, ApiSubscriber<NetResult> subscriber,
                                      LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("allot_id", allotId);
      setSubscribe(NetApi.getNetWorkService().billAllotDelete(getBody(params)),
              subscriber,
              lifecycleTransformer);
   }

   /**
    * 审核转仓单
    */
   public static void billAllotCheck(int allotId, String goods, ApiSubscriber<NetResult> subscriber,
                                     LifecycleTransformer lifecycleTransformer) {
      // allot_id and goods are both always sent. goods is passed as given and is not checked here.
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("allot_id", allotId);
      params.put("goods", goods);
      setSubscribe(NetApi.getNetWorkService().billAllotCheck(getBody(params)),
              subscriber,
              lifecycleTransformer);
   }

   /**
    * Takes no parameters. The body is built from an empty map.
    */
   public static void getTransferStatus(ApiSubscriber<NetResult<ArrayList<OrderStatus>>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      setSubscribe(NetApi.getNetWorkService().getTransferStatus(getBody(params)),
              subscriber,
              lifecycleTransformer);
   }

   public static void billAllotRelOrders(int allotId, ApiSubscriber<NetResult<TRelOrdersBean>> subscriber,
                                         LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      params.put("allot_id", allotId);
      setSubscribe(NetApi.getNetWorkService().billAllotRelOrders(getBody(params)),
              subscriber,
              lifecycleTransformer);
   }

   /**
    * Takes no parameters. The body is built from an empty map.
    */
   public static void getTransferTypes(ApiSubscriber<NetResult<ArrayList<OrderType>>> subscriber, LifecycleTransformer lifecycleTransformer) {
      TreeMap<String, Object> params = new TreeMap<>();
      setSubscribe(NetApi.getNetWorkService().getTransferTypes(getBody(params)),
              subscriber,
              lifecycleTransformer);
   }

}
