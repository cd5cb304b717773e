package com.bradelor.net;

import android.text.TextUtils;
import com.bradelor.carstorage.bean.ApplyCarDepositOkBean;
import com.bradelor.carstorage.bean.CarDeposit;
import com.bradelor.carstorage.bean.CarInventoryBean;
import com.bradelor.carstorage.bean.CarInventoryDetailBean;
import com.bradelor.carstorage.bean.CarInventoryInfoBean;
import com.bradelor.carstorage.bean.CreateCheckResult;
import com.bradelor.carstorage.bean.OKGoodsStockBean;
import com.bradelor.carstorage.bean.OkGoodsBean;
import com.bradelor.carstorage.bean.OkListBean;
import com.bradelor.carstorage.bean.RealTimeCarDeposit;
import com.bradelor.carstorage.bean.ReturnGoods;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.print.bean.PrintHeader;
import com.bradelor.setting.bean.LineStaffBean;
import com.bradelor.shop.bean.ShopStockListBean;
import com.bradelor.visitroute.bean.LineInfo;
import com.bradelor.visitroute.bean.VisitRouterBean;
import com.bradelor.yucunkuan.bean.ActionBean;
import com.bradelor.yucunkuan.bean.Brand;
import com.bradelor.yucunkuan.bean.YCKDatas;
import com.bradelor.yuncunhuo.bean.PreGoodsActionDetailBean;
import com.bradelor.yuncunhuo.bean.PreGoodsAddBean;
import com.bradelor.yuncunhuo.bean.PreGoodsBackBean;
import com.bradelor.yuncunhuo.bean.PreGoodsUpBean;
import com.bradelor.yuncunhuo.bean.YuCunGoods;
import com.trello.rxlifecycle2.LifecycleTransformer;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Request methods that build a parameter map, convert it to a request body
 * and send it through the network service.
 */
public class NetWork {

    /**
     * 新预付款：退订/换货申请列表
     *
     * @param custId
     * @param page
     * @param limit
     * @param listener
     */
    public static void preDepositInfoList(int custId, int page, int limit,
                                          ApiSubscriber<NetResult<ArrayList<ActionBean>>> listener,
                                          LifecycleTransformer<NetResult<ArrayList<ActionBean>>> lifecycle) {
        // A TreeMap iterates its keys in ascending string order, not in insertion order, so here
        // getBody sees "cust_id", "limit", "page" in that order. The same holds in every method
        // below, so reordering put calls changes nothing that depends on iteration order.
        TreeMap treeMap = new TreeMap();
        treeMap.put("cust_id", custId);
        treeMap.put("page", page);
        treeMap.put("limit", limit);
        Flowable flowable = NetApi.getNetWorkService().preDepositInfoList(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * 预付款退订/换货申请详情
     *
     * @param id
     * @param listener
     */
    public static void preGoodsInfoDetail(int id, ApiSubscriber<NetResult<PreGoodsActionDetailBean>> listener,
                                          LifecycleTransformer<NetResult<PreGoodsActionDetailBean>> lifecycle) {
        // The map holds only "id", so the body carries just this one key.
        TreeMap treeMap = new TreeMap();
        treeMap.put("id", id);
        Flowable flowable = NetApi.getNetWorkService().preGoodsInfoDetail(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * 旧预付款：预存和订单列表
     *
     * @param custId
     * @param page
     * @param limit
     * @param normal
     * @param listener
     */
    public static void getYuCunGoodsList(int custId, int page, int limit, int normal, String start_time, String end_time, ApiSubscriber<NetResult<ArrayList<YuCunGoods>>> listener,
                                         LifecycleTransformer<NetResult<ArrayList<YuCunGoods>>> lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("cust_id", custId);
        treeMap.put("page", page);
        treeMap.put("limit", limit);
        treeMap.put("normal", normal);
        // end_time is guarded only by start_time. A non-empty start_time with a null end_time
        // still puts end_time with a null value. A null or empty start_time drops both keys,
        // whatever end_time holds.
        if (!TextUtils.isEmpty(start_time)) {
            treeMap.put("start_time", start_time);
            treeMap.put("end_time", end_time);
        }
        Flowable flowable = NetApi.getNetWorkService().yuCunGoodsList(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * 新预付款：退订/换货申请提交
     *
     * @param detailId
     * @param totalAmount
     * @param payData
     * @param isEdit
     * @param note
     * @param remark
     * @param listener
     */
    public static void preDepositInfoJoin(int infoId, int detailId, int custId, String totalAmount,
                                          String giftAmount, String payData, String giveData, int isEdit, String note, String remark,
                                          ApiSubscriber<NetResult> listener,
                                          LifecycleTransformer<NetResult<NetResult>> lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("info_id", infoId);
        treeMap.put("detail_id", detailId);
        treeMap.put("cust_id", custId);
        treeMap.put("total_amount", totalAmount);
        // gift_amount, pay_data and give_data are left out when null or empty, since
        // TextUtils.isEmpty covers both. total_amount, note and remark are always put, even when
        // null, because TreeMap accepts null values.
        if (!TextUtils.isEmpty(giftAmount)) {
            treeMap.put("gift_amount", giftAmount);
        }
        if (!TextUtils.isEmpty(payData)) {
            treeMap.put("pay_data", payData);
        }
        if (!TextUtils.isEmpty(giveData)) {
            treeMap.put("give_data", giveData);
        }
        treeMap.put("is_edit", isEdit);
        treeMap.put("note", note);
        treeMap.put("remark", remark);
        Flowable flowable = NetApi.getNetWorkService().preDepositInfoJoin(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * 预付款退货收款
     *
     * @param orderId
     * @param amount
     * @param listener
     */
    public static void preGoodsRefund(int orderId, String amount,
                                      ApiSubscriber<NetResult> listener,
                                      LifecycleTransformer<NetResult<NetResult>> lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("order_id", orderId);
        // The amount travels under the key "pay_data", not "amount". preGoodsCollection builds the
        // same map for a different endpoint.
        treeMap.put("pay_data", amount);
        Flowable flowable = NetApi.getNetWorkService().preGoodsRefund(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * 预付款退货详情信息
     *
     * @param orderId
     * @param listener
     */
    public static void preGoodsReturnInfo(int orderId, ApiSubscriber<NetResult<PreGoodsBackBean>> listener,
                                          LifecycleTransformer<NetResult<NetResult<PreGoodsBackBean>>> lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("order_id", orderId);
        // Only order_id is sent. The same single key is used by preGoodsOrderEdit.
        Flowable flowable = NetApi.getNetWorkService().preGoodsReturnInfo(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * 预付款退货收款
     *
     * @param orderId
     * @param amount
     * @param listener
     * @param lifecycle
     */
    public static void preGoodsCollection(int orderId, String amount, ApiSubscriber<NetResult> listener,
                                          LifecycleTransformer<NetResult<NetResult>> lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("order_id", orderId);
        treeMap.put("pay_data", amount);
        Flowable flowable = NetApi.getNetWorkService().preGoodsCollection(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * 预付款提交订单
     *
     * @param custId
     * @param infoId
     * @param detailId
     * @param totalAmount
     * @param goodsData
     * @param payData
     * @param isChange
     * @param giftType
     * @param remark
     * @param listener
     * @param lifecycle
     */
    public static void preGoodsAddOrder(int custId, int infoId, int detailId, String totalAmount,
                                        String goodsData, String payData, int isChange, int giftType, String remark,
                                        ApiSubscriber<NetResult<PreGoodsAddBean>> listener,
                                        LifecycleTransformer<NetResult<NetResult>> lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("cust_id", custId);
        // -1 marks "not set". info_id and detail_id are dropped only for -1, so 0 or any other
        // value is still sent.
        if (infoId != -1) {
            treeMap.put("info_id", infoId);
        }
        if (detailId != -1) {
            treeMap.put("detail_id", detailId);
        }
        treeMap.put("total_amount", totalAmount);
        treeMap.put("goods_data", goodsData);
        treeMap.put("pay_data", payData);
        treeMap.put("is_change", isChange);
        // gift_type follows the same -1 rule. is_change has no such rule and is always sent.
        if (giftType != -1) {
            treeMap.put("gift_type", giftType);
        }
        treeMap.put("remark", remark);
        Flowable flowable = NetApi.getNetWorkService().preGoodsAddOrder(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * 预存款：预存款详情
     *
     * @param id
     * @param listener
     */
    public static void perDepositInfoDetail(int id,
                                            ApiSubscriber<NetResult<YCKDatas>> listener,
                                            LifecycleTransformer<NetResult<NetResult<YCKDatas>>> lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("id", id);
        Flowable flowable = NetApi.getNetWorkService().perDepositInfoDetail(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * 预付款修改订单详情
     *
     * @param orderId
     * @param listener
     * @param lifecycle
     */
    public static void preGoodsOrderEdit(int orderId, ApiSubscriber<NetResult<PreGoodsUpBean>> listener,
                                         LifecycleTransformer<NetResult<PreGoodsUpBean>> lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("order_id", orderId);
        Flowable flowable = NetApi.getNetWorkService().preGoodsOrderEdit(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * Sends the same fields as preGoodsAddOrder plus order_id, with the same -1 rule for info_id,
     * detail_id and gift_type. remark is put before gift_type here, which has no effect because
     * the TreeMap sorts the keys.
     */
    public static void preGoodsUpdateOrder(int orderId, int custId, int infoId, int detailId, String totalAmount,
                                           String goodsData, String payData, int isChange, int giftType, String remark,
                                           ApiSubscriber<NetResult> listener,
                                           LifecycleTransformer<NetResult> lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("order_id", orderId);
        treeMap.put("cust_id", custId);
        if (infoId != -1) {
            treeMap.put("info_id", infoId);
        }
        if (detailId != -1) {
            treeMap.put("detail_id", detailId);
        }
        treeMap.put("total_amount", totalAmount);
        treeMap.put("goods_data", goodsData);
        treeMap.put("pay_data", payData);
        treeMap.put("is_change", isChange);
        treeMap.put("remark", remark);
        if (giftType != -1) {
            treeMap.put("gift_type", giftType);
        }
        Flowable flowable = NetApi.getNetWorkService().preGoodsUpdateOrder(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    //lineUserAllInfo  当前人所有线路
    public static void getUserAllLine(ApiSubscriber<NetResult<ArrayList<VisitRouterBean>>> listener,
                                      LifecycleTransformer lifecycle) {
        // No parameters are needed, but an empty map is still passed to getBody, so this call goes
        // through the same path as the others.
        TreeMap treeMap = new TreeMap();
        Flowable flowable = NetApi.getNetWorkService().getUserAllLine(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    //userLineListAll 线路列默认是
    public static void getUserAllLines(ApiSubscriber<NetResult<ArrayList<VisitRouterBean>>> listener,
                                       LifecycleTransformer lifecycle) {
        // Same as getUserAllLine, with a different endpoint.
        TreeMap treeMap = new TreeMap();
        Flowable flowable = NetApi.getNetWorkService().getUserAllLines(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    //userLineList 全部线路
    public static void getAllLine(ApiSubscriber<NetResult<ArrayList<VisitRouterBean>>> listener,
                                  LifecycleTransformer lifecycle) {
        // Same as getUserAllLine, with a different endpoint.
        TreeMap treeMap = new TreeMap();
        Flowable flowable = NetApi.getNetWorkService().getAllLine(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    //保存新增
    public static void lineAdd(String line_name, String cust_data,
                               ApiSubscriber<NetResult> listener,
                               LifecycleTransformer lifecycle) {
        // line_name is always put, even when null. cust_data is left out when null or empty.
        TreeMap treeMap = new TreeMap();
        treeMap.put("line_name", line_name);
        if (!TextUtils.isEmpty(cust_data)) {
            treeMap.put("cust_data", cust_data);
        }
        Flowable flowable = NetApi.getNetWorkService().lineAdd(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void lineUserListByLine(int line_id, ApiSubscriber<NetResult<LineStaffBean>> listener, LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("line_id", line_id);
        Flowable flowable = NetApi.getNetWorkService().lineUserListByLine(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * Both id lists are single strings passed through unchanged. Any separator between ids is up
     * to the caller.
     */
    public static void lineBatchSet(String line_ids, String user_ids,
                                    ApiSubscriber<NetResult> listener, LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("line_ids", line_ids);
        treeMap.put("user_ids", user_ids);
        Flowable flowable = NetApi.getNetWorkService().lineBatchSet(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * Empty map, as in getUserAllLine.
     */
    public static void getUserPlanLine(ApiSubscriber<NetResult<ArrayList<VisitRouterBean>>> listener, LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        Flowable flowable = NetApi.getNetWorkService().getUserPlanLine(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * addUserPlanLine
     * @param line_id
     * @param cust_ids
     * @param line_name
     * @param tian
     * @param listener
     * @param lifecycle
     */
    public static void addUserPlanLine(int line_id, String cust_ids, String line_name, String tian,
                                       ApiSubscriber<NetResult> listener, LifecycleTransformer lifecycle) {
        // line_id and cust_ids are always sent. line_name and tian are sent only when non-empty.
        TreeMap treeMap = new TreeMap();
        treeMap.put("line_id", line_id);
        if (!TextUtils.isEmpty(line_name)) {
            treeMap.put("line_name", line_name);
        }
        treeMap.put("cust_ids", cust_ids);
        if (!TextUtils.isEmpty(tian)) {
            treeMap.put("tian", tian);
        }

        Flowable flowable = NetApi.getNetWorkService().addUserPlanLine(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void getLineInfo(int line_id, ApiSubscriber<NetResult<List<LineInfo>>> listener,
                                   LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("line_id", line_id);
        Flowable flowable = NetApi.getNetWorkService().getLineInfo(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void lineCustSort(int line_id, String cust_data,
                                    ApiSubscriber<NetResult> listener, LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("line_id", line_id);
        // cust_data is always put, even when null or empty, unlike in lineAdd.
        treeMap.put("cust_data", cust_data);
        Flowable flowable = NetApi.getNetWorkService().lineCustSort(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void lineDelUser(int line_id, int user_id, ApiSubscriber<NetResult> listener,
                                   LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("line_id", line_id);
        treeMap.put("user_id", user_id);
        Flowable flowable = NetApi.getNetWorkService().lineDelUser(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    //设置今日推荐
    public static void setTodayLinePlan(int line_id, ApiSubscriber<NetResult> listener,
                                        LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("line_id", line_id);
        Flowable flowable = NetApi.getNetWorkService().setTodayLinePlan(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * No parameter is filtered. Null strings are put as null values, and day and bill_status are
     * sent as given.
     */
    public static void replenishIndex(int day, int billStatus, String cust_name,
                                      String start_time, String end_time,
                                      ApiSubscriber<NetResult<List<OkListBean>>> listener,
                                      LifecycleTransformer<List<OkListBean>> lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("day", day);
        treeMap.put("bill_status", billStatus);
        treeMap.put("cust_name", cust_name);
        treeMap.put("start_time", start_time);
        treeMap.put("end_time", end_time);
        Flowable flowable = NetApi.getNetWorkService().replenishIndex(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * 商品客户库存
     *
     * @param custId
     * @param listener
     * @param lifecycle
     */
    public static void goodsCustomerStock(int page, int limit, int custId,
                                          ApiSubscriber<NetResult<List<ShopStockListBean>>> listener,
                                          LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("page", page);
        treeMap.put("limit", limit);
        // A custId of -1 drops cust_id. page and limit are always sent.
        if (custId != -1) {
            treeMap.put("cust_id", custId);
        }
        Flowable flowable = NetApi.getNetWorkService().goodsCustomerStock(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void replenishDetail(String order_id,String base_id,
                                       ApiSubscriber<NetResult<OkGoodsBean>> listener,
                                       LifecycleTransformer<OkGoodsBean> lifecycle){
        TreeMap treeMap = new TreeMap();
        // The singular parameters are sent under the plural keys "order_ids" and "base_ids". The
        // strings pass through unchanged, so any joining of several ids must happen before the
        // call.
        treeMap.put("order_ids",order_id);
        treeMap.put("base_ids",base_id);
        Flowable flowable=NetApi.getNetWorkService().replenishDetail(getBody(treeMap));
        setSubscribe(flowable,listener,lifecycle);
    }

    /**
     * truck_id is a String while depot_id is an int. goods_ids passes through as one string.
     */
    public static void replenishStock(int depot_id,String truck_id,String goods_ids,
                                      ApiSubscriber<NetResult<List<OKGoodsStockBean>>> listener,
                                      LifecycleTransformer<List<OKGoodsStockBean>> lifecycle){
        TreeMap treeMap = new TreeMap();
        treeMap.put("depot_id",depot_id);
        treeMap.put("truck_id",truck_id);
        treeMap.put("goods_ids",goods_ids);
        Flowable flowable=NetApi.getNetWorkService().replenishStock(getBody(treeMap));
        setSubscribe(flowable,listener,lifecycle);
    }

    public static void replenishSubmit(int depot_id,String goods,
                                       String order_ids,String base_ids,
                                       ApiSubscriber<NetResult<ApplyCarDepositOkBean>> listener,
                                       LifecycleTransformer lifecycle){
        TreeMap treeMap = new TreeMap();
        // All four keys are always put, with no empty or -1 checks.
        treeMap.put("depot_id",depot_id);
        treeMap.put("goods",goods);
        treeMap.put("order_ids",order_ids);
        treeMap.put("base_ids",base_ids);
        Flowable flowable=NetApi.getNetWorkService().replenishSubmit(getBody(treeMap));
        setSubscribe(flowable,listener,lifecycle);
    }

    //仓库盘点：全部盘点，根据id删除，异常预览，完成盘点，查看明细
    public static void depotCheckIndex(int type, int depotId, int page, int limit,
                                       String start_time, String end_time, int status_type,
                                       ApiSubscriber<NetResult<CarInventoryBean>> listener,
                                       LifecycleTransformer lifecycle) {
        // Only type is always sent. depot_id, page and limit are dropped when -1, the dates when
        // null or empty, and status_type unless it is above 0. For example, depotCheckIndex(1, -1,
        // 1, 20, "", null, 0) sends only type, limit and page.
        TreeMap treeMap = new TreeMap();
        treeMap.put("type", type);
        if (depotId != -1) {
            treeMap.put("depot_id", depotId);
        }
        if (page != -1) {
            treeMap.put("page", page);
        }
        if (limit != -1) {
            treeMap.put("limit", limit);
        }
        if (!TextUtils.isEmpty(start_time)) {
            treeMap.put("start_time", start_time);
        }
        if (!TextUtils.isEmpty(end_time)) {
            treeMap.put("end_time", end_time);
        }
        if (status_type > 0) {
            treeMap.put("status_type", status_type);
        }
        Flowable flowable = NetApi.getNetWorkService().depotCheckIndex(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void depotCheckCreate(int type, int depotId, int checkUserId,
                                        ApiSubscriber<NetResult<CreateCheckResult>> listener,
                                        LifecycleTransformer lifecycle) {
        // type is always sent. depot_id and check_user_id are dropped only for -1.
        TreeMap treeMap = new TreeMap();
        treeMap.put("type", type);
        if (depotId != -1) {
            treeMap.put("depot_id", depotId);
        }
        if (checkUserId != -1) {
            treeMap.put("check_user_id", checkUserId);
        }
        Flowable flowable = NetApi.getNetWorkService().depotCheckCreate(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    //盘点列表
    public static void depotCheckDetail(int checkId, String goodsName, int brandId, int classId,
                                        int page, int limit, int zeroHide,
                                        ApiSubscriber<NetResult<CarInventoryDetailBean>> listener,
                                        LifecycleTransformer lifecycle) {
        // page, limit and zero_hide are always sent here, even when -1, unlike depotCheckIndex,
        // where -1 drops page and limit. Only brand_id and class_id use the -1 rule.
        TreeMap treeMap = new TreeMap();
        treeMap.put("check_id", checkId);
        if (!TextUtils.isEmpty(goodsName)) {
            treeMap.put("goods_name", goodsName);
        }
        if (brandId != -1) {
            treeMap.put("brand_id", brandId);
        }
        if (classId != -1) {
            treeMap.put("class_id", classId);
        }
        treeMap.put("zero_hide", zeroHide);
        treeMap.put("page", page);
        treeMap.put("limit", limit);
        Flowable flowable = NetApi.getNetWorkService().depotCheckDetail(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void depotCheckGoods(boolean isZero, int checkId, String goodsData,
                                       ApiSubscriber<NetResult> listener,
                                       LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("check_id", checkId);
        treeMap.put("goods_data", goodsData);
        // The boolean is sent as the integer 1 or 0.
        treeMap.put("is_zero", isZero ? 1 : 0);
        Flowable flowable = NetApi.getNetWorkService().depotCheckGoods(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * deleteStockCheck, outStockCheck, depotCheckComplete and depotCheckVerify each send only
     * check_id and differ only in the endpoint they call.
     */
    public static void deleteStockCheck(int checkId,
                                        ApiSubscriber<NetResult> listener,
                                        LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("check_id", checkId);
        Flowable flowable = NetApi.getNetWorkService().deleteStockCheck(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void outStockCheck(int checkId,
                                     ApiSubscriber<NetResult> listener,
                                     LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("check_id", checkId);
        Flowable flowable = NetApi.getNetWorkService().outStockCheck(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void depotCheckComplete(int checkId,
                                          ApiSubscriber<NetResult> listener,
                                          LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("check_id", checkId);
        Flowable flowable = NetApi.getNetWorkService().depotCheckComplete(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void depotCheckVerify(int checkId,
                                        ApiSubscriber<NetResult> listener,
                                        LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("check_id", checkId);
        Flowable flowable = NetApi.getNetWorkService().depotCheckVerify(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void depotCheckDiff(int check_id, int goodsId, int page, int limit,
                                      ApiSubscriber<NetResult<CarInventoryInfoBean>> listener,
                                      LifecycleTransformer lifecycle) {
        // All four keys are always sent, goods_id included, with no -1 check.
        TreeMap treeMap = new TreeMap();
        treeMap.put("check_id", check_id);
        treeMap.put("goods_id", goodsId);
        treeMap.put("page", page);
        treeMap.put("limit", limit);
        Flowable flowable = NetApi.getNetWorkService().depotCheckDiff(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void getRealTimeCarStorage(int page, int brandId, String classId, String keyword,
                                             ApiSubscriber<NetResult<RealTimeCarDeposit>> listener,
                                             LifecycleTransformer lifecycle) {
        // The page size is fixed at 10. brand_id is sent only when above 0. classId is compared
        // with equals on itself, so it must not be null, and "0" means no class filter. keyword is
        // always put, even when null or empty.
        TreeMap treeMap = new TreeMap();
        treeMap.put("page", page);
        treeMap.put("limit", 10);
        if (brandId > 0) {
            treeMap.put("brand_id", brandId);
        }
        if (!classId.equals("0")) {
            treeMap.put("class_id", classId);
        }
        treeMap.put("keyword", keyword);
        Flowable flowable = NetApi.getNetWorkService().getRealTimeCarStorage(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void getPrintStorage(int depotId, int classId, int brandId,
                                       String keyword, String goodsId,
                                       ApiSubscriber<NetResult<PrintHeader>> listener,
                                       LifecycleTransformer lifecycle) {
        // class_id and brand_id are ints here and are sent only when above 0. keyword and goods_id
        // are sent only when non-empty, while depot_id is always sent.
        TreeMap treeMap = new TreeMap();
        treeMap.put("depot_id", depotId);
        if (classId > 0) {
            treeMap.put("class_id", classId);
        }
        if (brandId > 0) {
            treeMap.put("brand_id", brandId);
        }
        if (!TextUtils.isEmpty(keyword)) {
            treeMap.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(goodsId)) {
            treeMap.put("goods_id", goodsId);
        }
        Flowable flowable = NetApi.getNetWorkService().getPrintStorage(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * 归还商品
     *
     * @param keyword
     * @param listener
     * @param lifecycle
     */
    public static void truckIndexRet(String goodsId, int brandId, String keyword,
                                     ApiSubscriber<NetResult<ArrayList<CarDeposit>>> listener,
                                     LifecycleTransformer lifecycle) {
        // All three filters are optional. With brandId at 0 or below and both strings null or
        // empty, an empty map is sent.
        TreeMap treeMap = new TreeMap();
        if (brandId > 0) {
            treeMap.put("brand_id", brandId);
        }
        if (!TextUtils.isEmpty(keyword)) {
            treeMap.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(goodsId)) {
            treeMap.put("goods_id", goodsId);
        }
        Flowable flowable = NetApi.getNetWorkService().truckIndexRet(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    public static void getTruckReturn(String startTime, String endTime,
                                      ApiSubscriber<NetResult<ArrayList<ReturnGoods>>> listener,
                                      LifecycleTransformer lifecycle) {
        // Both dates are always put, with no empty check, so null values are put as null.
        TreeMap treeMap = new TreeMap();
        treeMap.put("start_time", startTime);
        treeMap.put("end_time", endTime);
        Flowable flowable = NetApi.getNetWorkService().getTruckReturn(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

    /**
     * Empty map, as in getUserAllLine.
     */
    public static void getReturnBrand(ApiSubscriber<NetResult<ArrayList<Brand>>> listener,
                                      LifecycleTransformer lifecycle) {
        TreeMap treeMap = new TreeMap();
        Flowable flowable = NetApi.getNetWorkService().getReturnBrand(getBody(treeMap));
        setSubscribe(flowable, listener, lifecycle);
    }

}
