package com.bradelor.net;

import android.os.Build;
import android.text.TextUtils;
import com.bradelor.buyer.bean.UserRelBean;
import com.bradelor.cangku.bean.SaleListBean;
import com.bradelor.carstorage.bean.CarLoadingCollectBean;
import com.bradelor.carstorage.bean.CarLoadingDetailBean;
import com.bradelor.commen.bean.BarCodeBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.depot_search.bean.DepotAllTypeBean;
import com.bradelor.depot_search.bean.DepotIOAddOkBean;
import com.bradelor.depot_search.bean.DepotIOBean;
import com.bradelor.depot_search.bean.DepotIODetailBean;
import com.bradelor.depot_search.bean.StockGoodsBean;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.home.bean.VersionBean;
import com.bradelor.home.bean.VersionCheckBean;
import com.bradelor.print.bean.PrintDepotBean;
import com.bradelor.prize.bean.BaseBean;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.sale.bean.StockGoods;
import com.bradelor.statistics.bean.CommissionInfo;
import com.bradelor.statistics.bean.CommissionInfoDetail;
import com.bradelor.statistics.bean.CommissionTotalBean;
import com.bradelor.statistics.bean.RankCustomerBean;
import com.bradelor.statistics.bean.RankGoodsBean;
import com.bradelor.statistics.bean.ReturnStatistics;
import com.bradelor.statistics.bean.ReturnStatisticsDetail;
import com.bradelor.statistics.bean.SaleStatistics;
import com.bradelor.statistics.bean.SaleTypeBean;
import com.bradelor.statistics.bean.UserRank;
import com.trello.rxlifecycle2.LifecycleTransformer;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Every method builds a fresh TreeMap of request keys, turns it into a body with getBody, and
 * passes the service call, the subscriber and the lifecycle transformer to setSubscribe. A TreeMap
 * iterates its keys in sorted name order, so the order of the put calls below has no effect on the
 * map's order.
 */
public class NetWork {

    public static void depotTruckApplyInfo(int id,
                                           ApiSubscriber<NetResult<CarLoadingDetailBean>> subscriber,
                                           LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        setSubscribe(NetApi.getNetWorkService().depotTruckApplyInfo(getBody(params)), subscriber, transformer);

    }

    public static void depotTruckApplySum(String depotId,
                                          String startTime,
                                          String endTime,
                                          String keyword,
                                          int page,
                                          int limit,
                                          ApiSubscriber<NetResult<CarLoadingCollectBean>> subscriber,
                                          LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // depot_id is added only when StringUtils.toInt gives a value above 0. What gets sent is
        // the original string, so "15" goes out as the string "15", not the number 15. The date
        // and keyword keys are always added, even when null or empty.
        if (StringUtils.toInt(depotId) > 0)
            params.put("depot_id", depotId);
        params.put("start_date", startTime);
        params.put("end_date", endTime);
        params.put("keyword", keyword);
        // page and limit are always sent; the print variant below has neither.
        params.put("page", page);
        params.put("limit", limit);
        setSubscribe(NetApi.getNetWorkService().depotTruckApplySum(getBody(params)), subscriber, transformer);

    }

    /**
     * Takes the same filters as depotTruckApplySum but has no page or limit, and it calls the
     * print endpoint.
     */
    public static void depotTruckApplySumPrint(String depotId,//打印
                                               String startTime,
                                               String endTime,
                                               String keyword,
                                               ApiSubscriber<NetResult<PrintDepotBean>> subscriber,
                                               LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (StringUtils.toInt(depotId) > 0)
            params.put("depot_id", depotId);
        params.put("start_date", startTime);
        params.put("end_date", endTime);
        params.put("keyword", keyword);
        setSubscribe(NetApi.getNetWorkService().depotTruckApplyPrint(getBody(params)), subscriber, transformer);

    }


    public static void getGoodsRemarks(int sign,
                                       ApiSubscriber<NetResult<ArrayList<GoodsRemark>>> subscriber,
                                       LifecycleTransformer transformer) {

        TreeMap<String, Object> params = new TreeMap<>();
        // type_id is sent only when sign is greater than 7. For 7 and below the map stays empty
        // and the call goes out with no filter.
        if (sign > 7)
            params.put("type_id", sign);

        setSubscribe(NetApi.getNetWorkService().getGoodsRemarks(getBody(params)), subscriber, transformer);

    }

    public static void editPassWord(String old, String newPassword,
                                    ApiSubscriber<NetResult> subscriber,
                                    LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("old_password", old);
        params.put("new_password", newPassword);
        setSubscribe(NetApi.getNetWorkService().editPassWord(getBody(params)), subscriber, transformer);
    }

    public static void getGoodsIdBarCode(String code,
                                         ApiSubscriber<NetResult<BarCodeBean>> subscriber,
                                         LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("unit_code", code);
        setSubscribe(NetApi.getNetWorkService().getGoodsIdBarCode(getBody(params)), subscriber, transformer);
    }


    public static void versionList(ApiSubscriber<NetResult<List<VersionBean>>> subscriber,
                                   LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Both version calls send type 1.
        params.put("type", 1);
        setSubscribe(NetApi.getNetWorkService().versionList(getBody(params)), subscriber, transformer);
    }

    public static void versionCheck(int versionCode,
                                    ApiSubscriber<NetResult<VersionCheckBean>> subscriber,
                                    LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("type", 1);
        params.put("code", versionCode);
        String brand = Build.BRAND;
        // Build.BRAND is upper-cased using the device's default locale. A null brand is sent as
        // "UNKNOWN", so this key is never null.
        params.put("brand", brand != null ? brand.toUpperCase() : "UNKNOWN");
        params.put("sys", getSystemVersion());
        setSubscribe(NetApi.getNetWorkService().versionCheck(getBody(params)), subscriber, transformer);
    }

    public static void getHasStockGoods(int depotId,
                                        ApiSubscriber<NetResult<ArrayList<StockGoods>>> subscriber,
                                        LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (depotId > 0)
            params.put("depot_id", depotId);
        setSubscribe(NetApi.getNetWorkService().getHasStockGoods(getBody(params)), subscriber, transformer);
    }

    /**
     * Uses the same endpoint as the one-argument overload. With depotId 0 or less and an empty
     * goodsId, both overloads send an empty map.
     */
    public static void getHasStockGoods(
            int depotId, String goodsId,
            ApiSubscriber<NetResult<ArrayList<StockGoods>>> subscriber,
            LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (depotId > 0)
            params.put("depot_id", depotId);
        // TextUtils.isEmpty is true for null and for length 0, so a whitespace-only goodsId is
        // still sent.
        if (!TextUtils.isEmpty(goodsId))
            params.put("goods_id", goodsId);

        setSubscribe(NetApi.getNetWorkService().getHasStockGoods(getBody(params)), subscriber, transformer);
    }

    /**
     * Sends an empty map, so the body carries no keys of its own.
     */
    public static void userSecret(ApiSubscriber<NetResult> subscriber,
                                  LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().userSecret(getBody(params)), subscriber, transformer);
    }

    /**
     * start_time and end_time are always sent. staff_id and depart_id are sent only when
     * non-empty.
     */
    public static void getSaleStatics(int page, String start, String end, String staffId, String departId,
                                      int type,
                                      ApiSubscriber<NetResult<SaleStatistics>> subscriber,
                                      LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", page);

        params.put("start_time", start);
        params.put("end_time", end);


        // Only type 1 to 4 set a sort. 1 and 2 sort by quantity, ascending and descending. 3 and 4
        // sort by goods_money, ascending and descending. Any other value sends neither sort nor
        // order.
        switch (type) {
            case 1:
                params.put("sort", "quantity");
                params.put("order", "asc");
                break;
            case 2:
                params.put("sort", "quantity");
                params.put("order", "desc");
                break;
            case 3:
                params.put("sort", "goods_money");
                params.put("order", "asc");
                break;
            case 4:
                params.put("sort", "goods_money");
                params.put("order", "desc");
                break;

        }

        if (!TextUtils.isEmpty(staffId))
            params.put("staff_id", staffId);
        if (!TextUtils.isEmpty(departId))
            params.put("depart_id", departId);
        setSubscribe(NetApi.getNetWorkService().getSaleStatics(getBody(params)), subscriber, transformer);
    }

    public static void getReturnStatics(int page, String month, String order, String user_name, String depatId,
                                        ApiSubscriber<NetResult<ArrayList<ReturnStatistics>>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", page);
        // order and month are always put, even when null; only user_name and depart_id are
        // optional. TreeMap accepts null values, so a null here is passed on to getBody instead of
        // failing at put.
        params.put("order", order);
        params.put("month", month);
        if (!TextUtils.isEmpty(user_name))
            params.put("user_name", user_name);
        if (!TextUtils.isEmpty(depatId))
            params.put("depart_id", depatId);
        setSubscribe(NetApi.getNetWorkService().getReturnStatics(getBody(params)), subscriber, transformer);
    }

    /**
     * month and user_id are both sent unconditionally, null included.
     */
    public static void getReturnStaticsDetail(String month, String userId,
                                              ApiSubscriber<NetResult<ReturnStatisticsDetail>> subscriber,
                                              LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("month", month);
        params.put("user_id", userId);
        setSubscribe(NetApi.getNetWorkService().getReturnStaticsDetail(getBody(params)), subscriber, transformer);
    }

    public static void cancelSaleOrder(int type, String orderId,
                                       ApiSubscriber<NetResult> subscriber,
                                       LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", orderId);
        // type 0 goes to cancelPreOrder. Every other value, negatives included, goes to
        // cancelSaleOrder. Both send the same single id key, with orderId as a string.
        if (type == 0)
            setSubscribe(NetApi.getNetWorkService().cancelPreOrder(getBody(params)), subscriber, transformer);
        else
            setSubscribe(NetApi.getNetWorkService().cancelSaleOrder(getBody(params)), subscriber, transformer);

    }


    /**
     * With an empty or null departId the map stays empty.
     */
    public static void userRelList(String departId,
                                   ApiSubscriber<NetResult<List<UserRelBean>>> subscriber,
                                   LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (!TextUtils.isEmpty(departId))
            params.put("depart_id", departId);
        setSubscribe(NetApi.getNetWorkService().userRelList(getBody(params)), subscriber, transformer);

    }

    /**
     * bill_type and page are always sent. keyword, start_time and end_time are sent only when
     * non-empty, and depot_id and user_id only when above 0.
     */
    public static void getSaleList(int status, String key, int depotId,
                                   String startTime, String endTime, int page, int userId,
                                   ApiSubscriber<NetResult<BaseBean<SaleListBean>>> subscriber,
                                   LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (!TextUtils.isEmpty(key))
            params.put("keyword", key);
        if (depotId > 0)
            params.put("depot_id", depotId);
        if (userId > 0)
            params.put("user_id", userId);
        params.put("bill_type", status);
        if (!TextUtils.isEmpty(startTime))
            params.put("start_time", startTime);
        if (!TextUtils.isEmpty(endTime))
            params.put("end_time", endTime);
        params.put("page", page);
        setSubscribe(NetApi.getNetWorkService().getSaleList(getBody(params)), subscriber, transformer);
    }

    public static void distributeStaff(ApiSubscriber<NetResult<List<DriverBean>>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().distributeStaff(getBody(params)), subscriber, transformer);
    }

    public static void getStaffList(ApiSubscriber<NetResult<ArrayList<DriverBean>>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getStaffList(getBody(params)), subscriber, transformer);
    }

    /**
     * An empty or null departId gives the same empty map as the no-argument overload, so both
     * reach getStaffList with identical bodies.
     */
    public static void getStaffList(String departId,
                                    ApiSubscriber<NetResult<ArrayList<DriverBean>>> subscriber,
                                    LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (!TextUtils.isEmpty(departId))
            params.put("depart_id", departId);
        setSubscribe(NetApi.getNetWorkService().getStaffList(getBody(params)), subscriber, transformer);
    }


    /**
     * user_type is always sent, 0 included, unlike depart_id in the overload above.
     */
    public static void getStaffList(int type,
                                    ApiSubscriber<NetResult<ArrayList<DriverBean>>> subscriber,
                                    LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("user_type", type);
        setSubscribe(NetApi.getNetWorkService().getStaffList(getBody(params)), subscriber, transformer);
    }

    public static void getShopStaffList(ApiSubscriber<NetResult<ArrayList<DriverBean>>> subscriber,
                                        LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getShopStaffList(getBody(params)), subscriber, transformer);
    }

    /**
     * comm_id comes from id and staff_key from key. page and limit are always sent.
     */
    public static void commissionPhaseTotal(String id, String key, int page, int limit,
                                            ApiSubscriber<NetResult<CommissionTotalBean>> subscriber,
                                            LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (!TextUtils.isEmpty(id))
            params.put("comm_id", id);
        if (!TextUtils.isEmpty(key))
            params.put("staff_key", key);
        params.put("page", page);
        params.put("limit", limit);
        setSubscribe(NetApi.getNetWorkService().commissionPhaseTotal(getBody(params)), subscriber, transformer);
    }


    public static void getCommissionInfo(String userId,
                                         ApiSubscriber<NetResult<CommissionInfo>> subscriber,
                                         LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (!TextUtils.isEmpty(userId))
            params.put("user_id", userId);
        setSubscribe(NetApi.getNetWorkService().getCommissionInfo(getBody(params)), subscriber, transformer);
    }

    public static void getCommissionInfoDetail(String userId, String phaseId,
                                               ApiSubscriber<NetResult<CommissionInfoDetail>> subscriber,
                                               LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (!TextUtils.isEmpty(userId))
            params.put("user_id", userId);
        if (!TextUtils.isEmpty(phaseId))
            params.put("phase_id", phaseId);
        setSubscribe(NetApi.getNetWorkService().getCommissionInfoDetail(getBody(params)), subscriber, transformer);
    }

    public static void giveCommission(String userId, String amount, int payType,
                                      ApiSubscriber<NetResult> subscriber,
                                      LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (!TextUtils.isEmpty(userId))
            params.put("user_id", userId);
        if (!TextUtils.isEmpty(amount))
            params.put("amount", amount);
        // payment_account is always sent. user_id and amount are dropped when null or empty, and
        // amount goes out as the caller's string without parsing.
        params.put("payment_account", payType);
        setSubscribe(NetApi.getNetWorkService().giveCommission(getBody(params)), subscriber, transformer);
    }

    /**
     * Only page is always sent; every string filter is dropped when null or empty.
     */
    public static void getUserRank(int page, String departId, String userName, String startTime, String endTime, String order, String sort,
                                   ApiSubscriber<NetResult<ArrayList<UserRank>>> subscriber,
                                   LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (!TextUtils.isEmpty(departId))
            params.put("depart_id", departId);
        if (!TextUtils.isEmpty(userName))
            params.put("user_name", userName);
        if (!TextUtils.isEmpty(startTime))
            params.put("start_time", startTime);
        if (!TextUtils.isEmpty(endTime))
            params.put("end_time", endTime);
        params.put("page", page);

        if (!TextUtils.isEmpty(order))
            params.put("order", order);
        if (!TextUtils.isEmpty(sort))
            params.put("sort", sort);

        setSubscribe(NetApi.getNetWorkService().getUserRank(getBody(params)), subscriber, transformer);
    }

    /**
     * page and limit always go out. user_id is sent only when above 0, and the other filters only
     * when non-empty.
     */
    public static void rankGoodsTop(int page, int limit, String type, String brandId, String goodsId, String startTime, String endTime
            , String order, String sort, int userId,
                                    ApiSubscriber<NetResult<RankGoodsBean>> subscriber,
                                    LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (!TextUtils.isEmpty(type))
            params.put("type", type);

        params.put("page", page);
        params.put("limit", limit);
        if (!TextUtils.isEmpty(brandId))
            params.put("brand_id", brandId);
        if (!TextUtils.isEmpty(goodsId))
            params.put("goods_id", goodsId);
        if (!TextUtils.isEmpty(startTime))
            params.put("start_time", startTime);
        if (!TextUtils.isEmpty(endTime))
            params.put("end_time", endTime);
        if (!TextUtils.isEmpty(order))
            params.put("order", order);
        if (!TextUtils.isEmpty(sort))
            params.put("sort", sort);
        if (userId > 0)
            params.put("user_id", userId);
        setSubscribe(NetApi.getNetWorkService().rankGoodsTop(getBody(params)), subscriber, transformer);
    }

    public static void goodsType(ApiSubscriber<NetResult<List<SaleTypeBean>>> subscriber,
                                 LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().goodsType(getBody(params)), subscriber, transformer);
    }

    public static void rankCustomerTop(int page, int limit, String custId, String custName
            , String channel, String area, String startTime, String endTime, String order, String sort, int userId,
                                       String brandId, String goodsId,
                                       ApiSubscriber<NetResult<RankCustomerBean>> subscriber,
                                       LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();


        // channel and area are sent under the keys channel_id and area_id. page and limit are
        // always sent, and user_id only when above 0.
        params.put("page", page);
        params.put("limit", limit);
        if (!TextUtils.isEmpty(brandId))
            params.put("brand_id", brandId);
        if (!TextUtils.isEmpty(goodsId))
            params.put("goods_id", goodsId);

        if (!TextUtils.isEmpty(custId))
            params.put("cust_id", custId);
        if (!TextUtils.isEmpty(custName))
            params.put("cust_name", custName);
        if (!TextUtils.isEmpty(channel))
            params.put("channel_id", channel);
        if (!TextUtils.isEmpty(area))
            params.put("area_id", area);

        if (!TextUtils.isEmpty(startTime))
            params.put("start_time", startTime);
        if (!TextUtils.isEmpty(endTime))
            params.put("end_time", endTime);
        if (!TextUtils.isEmpty(order))
            params.put("order", order);
        if (!TextUtils.isEmpty(sort))
            params.put("sort", sort);
        if (userId > 0)
            params.put("user_id", userId);
        setSubscribe(NetApi.getNetWorkService().rankCustomerTop(getBody(params)), subscriber, transformer);
    }

    /**
     * goods_id is filled from sign here. For out, in and inout_type, -1 means "leave the key out".
     * Any other value is sent as given, including 0 and other negatives. inout_class, page and
     * limit are always sent.
     */
    public static void depotInOutList(
            int sign, int inout_class, int page, int limit, int out, int in, int inout_type,
            String keyword, String startTime,
            String endTime,
            ApiSubscriber<NetResult<DepotIOBean>> subscriber,
            LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();

        params.put("inout_class", inout_class);
        params.put("page", page);
        params.put("goods_id", sign);
        params.put("limit", limit);
        if (out != -1)
            params.put("out_id", out);
        if (in != -1)
            params.put("in_id", in);
        if (inout_type != -1)
            params.put("inout_type", inout_type);
        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);
        if (!TextUtils.isEmpty(startTime))
            params.put("start_time", startTime);
        if (!TextUtils.isEmpty(endTime))
            params.put("end_time", endTime);
        setSubscribe(NetApi.getNetWorkService().depotInOutList(getBody(params)), subscriber, transformer);
    }

    /**
     * Uses the same filter rules as depotInOutList, with -1 meaning omitted, but there is no
     * goods_id key.
     */
    public static void getStockGoods(
            int inout_class, int page, int limit, int out, int in, int inout_type,
            String keyword, String startTime,
            String endTime,
            ApiSubscriber<NetResult<BaseBean<StockGoodsBean>>> subscriber,
            LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();

        params.put("inout_class", inout_class);
        params.put("page", page);
        params.put("limit", limit);
        if (out != -1)
            params.put("out_id", out);
        if (in != -1)
            params.put("in_id", in);
        if (inout_type != -1)
            params.put("inout_type", inout_type);
        if (!TextUtils.isEmpty(keyword))
            params.put("keyword", keyword);
        if (!TextUtils.isEmpty(startTime))
            params.put("start_time", startTime);
        if (!TextUtils.isEmpty(endTime))
            params.put("end_time", endTime);
        setSubscribe(NetApi.getNetWorkService().getStockGoods(getBody(params)), subscriber, transformer);
    }

    public static void depotInAllType(
            ApiSubscriber<NetResult<List<DepotAllTypeBean>>> subscriber,
            LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();

        setSubscribe(NetApi.getNetWorkService().depotInAllType(getBody(params)), subscriber, transformer);

    }

    public static void depotOutAllType(
            ApiSubscriber<NetResult<List<DepotAllTypeBean>>> subscriber,
            LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();

        setSubscribe(NetApi.getNetWorkService().depotOutAllType(getBody(params)), subscriber, transformer);

    }

    public static void depotIODetail(int id,
                                     ApiSubscriber<NetResult<DepotIODetailBean>> subscriber,
                                     LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        // The detail request keys the record as inout_id, not id as in depotTruckApplyInfo.
        params.put("inout_id", id);
        setSubscribe(NetApi.getNetWorkService().depotIODetail(getBody(params)),
                subscriber, transformer);
    }

    public static void depotIOAdd(
            String depotId,
            String billType,
            int autoUpdatePrice,
            String goods,
            ApiSubscriber<NetResult<DepotIOAddOkBean>> subscriber,
            LifecycleTransformer transformer) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("depot_id", depotId);
        params.put("bill_type", billType);
        params.put("goods", goods);
        // remark is always the empty string. depot_id, bill_type, goods and auto_update_price are
        // sent as given, with no emptiness check.
        params.put("remark", "");
        params.put("auto_update_price", autoUpdatePrice);
        setSubscribe(NetApi.getNetWorkService().depotIOAdd(getBody(params)),
                subscriber, transformer);
    }

}
