package com.bradelor.net;
import android.text.TextUtils;
import com.bradelor.buyer.bean.UserRelBean;
import com.bradelor.cangku.bean.AuthorityResult;
import com.bradelor.carstorage.bean.AllClear;
import com.bradelor.carstorage.bean.GoodsAllClear;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commission.bean.CommissionInfoResult;
import com.bradelor.commission.bean.CommissionResult;
import com.bradelor.completethedelivery.bean.DriverDoor;
import com.bradelor.completethedelivery.bean.OrderGuideBean;
import com.bradelor.display.bean.DisplaySBean;
import com.bradelor.display.bean.DisplaySumBean;
import com.bradelor.goods.bean.GoodsSysBean;
import com.bradelor.pay.DouPayBean;
import com.bradelor.print.bean.CommissionPrintBean;
import com.bradelor.profit.bean.ProfitCustBean;
import com.bradelor.profit.bean.ProfitSumBean;
import com.bradelor.profit.bean.ProfitUserBean;
import com.bradelor.sale.bean.SchemeBean;
import com.bradelor.setting.bean.DepartUser;
import com.bradelor.setting.bean.SaleGoods;
import com.bradelor.setting.bean.SaleUser;
import com.bradelor.setting.bean.StockPerissionBean;
import com.bradelor.setting.bean.UserBrand;
import com.bradelor.setting.bean.UserChannel;
import com.bradelor.setting.bean.UserClass;
import com.bradelor.setting.bean.UserDepart;
import com.bradelor.setting.bean.UserGoods;
import com.bradelor.statistics.bean.SaleSummary;
import com.bradelor.summary.bean.PreSaleBean;
import com.bradelor.summary.bean.PreSaleGoods;
import com.bradelor.summary.bean.PreSaleRowBean;
import com.bradelor.summary.bean.PreSaleSumBean;
import com.trello.rxlifecycle2.LifecycleTransformer;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 网络层总代理类
 */
public class NetWork {


    public static void getSaleGoodsList(int id, int page, String brandId, String name, ApiSubscriber<NetResult<ArrayList<SaleGoods>>> subscribe, LifecycleTransformer transformer) {
        // The raw TreeMap orders parameters by key name, so the order of the put calls does not
        // change what getBody receives. Every key here is a String, which keeps the keys
        // comparable.
        TreeMap map = new TreeMap();
        map.put("id", id);
        map.put("page", page);
        // TextUtils.isEmpty is true for both null and "", so either value leaves the filter out of
        // the request.
        if(!TextUtils.isEmpty(brandId)){
            map.put("brand_id", brandId);
        }
        if(!TextUtils.isEmpty(name)){
            map.put("goods_name", name);
        }
        setSubscribe(NetApi.getNetWorkService().getSaleGoodsList(getBody(map)), subscribe, transformer);
    }

    public static void getSaleUserList(int id, ApiSubscriber<NetResult<ArrayList<SaleUser>>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("id", id);
        setSubscribe(NetApi.getNetWorkService().getSaleUserList(getBody(map)), subscribe, transformer);
    }

    public static void setSaleStatus( int id, int is_close, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("id", id);
        // is_close is passed through as given, and the method does not restrict it to particular
        // values.
        map.put("is_close", is_close);
        setSubscribe(NetApi.getNetWorkService().setSaleStatus(getBody(map)), subscribe, transformer);
    }
    public static void setSaleGoods(int id,  String goods, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("id", id);
        map.put("goods", goods);
        setSubscribe(NetApi.getNetWorkService().setSaleGoods(getBody(map)), subscribe, transformer);
    }
    public static void setSaleUser( int id,  String user, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("id", id);
        map.put("user", user);
        setSubscribe(NetApi.getNetWorkService().setSaleUser(getBody(map)), subscribe, transformer);
    }
    public static void getPersonnelList( String depotId, ApiSubscriber<NetResult<AuthorityResult>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        // depotId is put without an empty check, so null or "" still reaches getBody.
        map.put("depot_id", depotId);
        setSubscribe(NetApi.getNetWorkService().getPersonnelList(getBody(map)), subscribe, transformer);
    }
    public static void submitAuthority( String depotId,  String depotData, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("depot_id", depotId);
        map.put("depot_data", depotData);
        setSubscribe(NetApi.getNetWorkService().submitAuthority(getBody(map)), subscribe, transformer);
    }

    public static void deleteSaleGoods(int id, String goods, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("id", id);

        // When goods is null or empty, the request carries only id.
        if (!TextUtils.isEmpty(goods)) {
            map.put("goods", goods);
        }
        setSubscribe(NetApi.getNetWorkService().deleteSaleGoods(getBody(map)), subscribe, transformer);
    }

    public static void getOrderGuide(int index, ApiSubscriber<NetResult<List<OrderGuideBean>>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        // Only an index of -1 or below leaves order_type out. 0 is a real value and is sent.
        if (index > -1) {
            map.put("order_type", index);
        }
        setSubscribe(NetApi.getNetWorkService().getOrderGuide(getBody(map)), subscribe, transformer);
    }

    public static void getDisplaySList(int page, String keyword, ApiSubscriber<NetResult<List<DisplaySBean>>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("page", page);
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        setSubscribe(NetApi.getNetWorkService().getDisplaySList(getBody(map)), subscribe, transformer);
    }

    public static void getPreUserList(ApiSubscriber<NetResult<List<UserRelBean>>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        // The map is empty, but it still goes through getBody, so this request is built the same
        // way as every other call.
        setSubscribe(NetApi.getNetWorkService().getPreUserList(getBody(map)), subscribe, transformer);
    }

    /**
     * type 1 selects the per-user endpoint, and every other value, 0 and negatives included,
     * selects the per-order endpoint. step_status is always sent, but model_id only when it is
     * non-empty.
     */
    public static void getDisplaySumList(int type, String startTime, String endTime, String modelId, int mod,
                                         ApiSubscriber<NetResult<List<DisplaySumBean>>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        if (!TextUtils.isEmpty(modelId)) {
            map.put("model_id", modelId);
        }
        map.put("step_status", mod);
        if (type == 1) {
            setSubscribe(NetApi.getNetWorkService().getDisplaySumUserList(getBody(map)), subscribe, transformer);
        } else {
            setSubscribe(NetApi.getNetWorkService().getDisplaySumOrderList(getBody(map)), subscribe, transformer);
        }
    }

    /**
     * Filters use -1 to mean "not set". Only exactly -1 leaves a key out, so any other negative
     * value, such as -2, is sent as is.
     */
    public static void getPreSaleUserList(String startTime, String endTime, int billType, int billStatus, int payStatus,
                                          int userId, int accountType, int mod, String deliverId,
                                          ApiSubscriber<NetResult<PreSaleBean<PreSaleRowBean>>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        // Each filter below is checked on its own, so any mix of set and unset filters is allowed.
        if (billType != -1) {
            map.put("bill_type", billType);
        }
        if (userId != -1) {
            // The same userId goes out under both staff_id and user_id for this endpoint, while
            // getPreSaleSumList sends it only as user_id, so the two summary calls do not share
            // one filter map.
            map.put("staff_id", userId);
            map.put("user_id", userId);
        }
        // The check uses the parsed value but the original string is sent. Only a deliverId that
        // StringUtils.toInt turns into a number above 0 reaches the request. For example, "0" is
        // left out and "12" is sent as "12".
        if (StringUtils.toInt(deliverId) > 0) {
            map.put("deliver_id", deliverId);
        }
        if (payStatus != -1) {
            map.put("pay_status", payStatus);
        }
        if (billStatus != -1) {
            map.put("bill_status", billStatus);
        }
        if (accountType != -1) {
            map.put("account_type", accountType);
        }
        // mod 2 selects the per-user endpoint. Every other mod value, including 0 and 1, goes to
        // the per-order endpoint.
        if (mod == 2) {
            setSubscribe(NetApi.getNetWorkService().getPreSaleUserList(getBody(map)), subscribe, transformer);
        } else {
            setSubscribe(NetApi.getNetWorkService().getPreSaleOrderList(getBody(map)), subscribe, transformer);
        }
    }

    /**
     * This applies the same -1 filters as getPreSaleUserList, except that userId is put only under
     * user_id.
     */
    public static void getPreSaleSumList(String startTime, String endTime, int billType, int billStatus, int payStatus,
                                         int userId, int accountType, int mod, String deliverId,
                                         ApiSubscriber<NetResult<PreSaleBean<PreSaleSumBean>>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        if (billType != -1) {
            map.put("bill_type", billType);
        }
        if (userId != -1) {
            map.put("user_id", userId);
        }
        if (StringUtils.toInt(deliverId) > 0) {
            map.put("deliver_id", deliverId);
        }
        if (payStatus != -1) {
            map.put("pay_status", payStatus);
        }
        if (billStatus != -1) {
            map.put("bill_status", billStatus);
        }
        if (accountType != -1) {
            map.put("account_type", accountType);
        }

        // mod 2 calls getPreSaleByUser. Any other value calls getPreSaleByStatus.
        if (mod == 2) {
            setSubscribe(NetApi.getNetWorkService().getPreSaleByUser(getBody(map)), subscribe, transformer);
        } else {
            setSubscribe(NetApi.getNetWorkService().getPreSaleByStatus(getBody(map)), subscribe, transformer);
        }
    }

    public static void getPreSaleGoodsList(String startTime, String endTime, String type,
                                           ApiSubscriber<NetResult<PreSaleGoods>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        // The type argument is sent under the key ids.
        map.put("ids", type);
        setSubscribe(NetApi.getNetWorkService().getPreSaleGoodsList(getBody(map)), subscribe, transformer);
    }

    public static void getCommissionList(int page, int limit, String startTime, String endTime,
                                         String userKeyword, ApiSubscriber<NetResult<CommissionResult>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        // user_keyword is put unconditionally, so a null or empty keyword is still passed to
        // getBody rather than left out.
        map.put("user_keyword", userKeyword);
        // page and limit are sent as given, with no lower bound applied here.
        map.put("page", page);
        map.put("limit", limit);
        setSubscribe(NetApi.getNetWorkService().getCommissionList(getBody(map)), subscribe, transformer);
    }

    /**
     * getCommissionDetail and getCommissionPrint build identical maps and differ only in endpoint
     * and result type. A parameter added to one should usually be added to the other.
     */
    public static void getCommissionDetail(int type, String staffId, String startTime, String endTime,
                                           ApiSubscriber<NetResult<CommissionResult>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("type", type);
        map.put("user_id", staffId);
        setSubscribe(NetApi.getNetWorkService().getCommissionDetail(getBody(map)), subscribe, transformer);
    }

    public static void getCommissionPrint(int type, String staffId, String startTime, String endTime,
                                          ApiSubscriber<NetResult<CommissionPrintBean>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("type", type);
        map.put("user_id", staffId);
        setSubscribe(NetApi.getNetWorkService().getCommissionPrint(getBody(map)), subscribe, transformer);
    }

    public static void closeGoods(String id, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("id", id);
        setSubscribe(NetApi.getNetWorkService().closeGoods(getBody(map)), subscribe, transformer);
    }

    public static void getScanGoodsInfo(String code, ApiSubscriber<NetResult<GoodsSysBean>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        // The scanned code is sent under unit_code.
        map.put("unit_code", code);
        setSubscribe(NetApi.getNetWorkService().getScanGoodsInfo(getBody(map)), subscribe, transformer);
    }

    public static void getCommissionDInfo( String infoId,  ApiSubscriber<NetResult<CommissionInfoResult>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        // infoId is sent under info_id with no empty check.
        map.put("info_id", infoId);
        setSubscribe(NetApi.getNetWorkService().getCommissionDInfo(getBody(map)), subscribe, transformer);
    }

    public static void getSchemeLimit(int custId, ApiSubscriber<NetResult<SchemeBean>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        // custId is sent as an int under cust_id with no range check, so 0 and negatives are
        // passed through.
        map.put("cust_id", custId);
        setSubscribe(NetApi.getNetWorkService().getSchemeLimit(getBody(map)), subscribe, transformer);
    }

    public static void getDriverDoor(ApiSubscriber<NetResult<DriverDoor>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        // The map is empty, but it still goes through getBody like the other calls.
        setSubscribe(NetApi.getNetWorkService().getDriverDoor(getBody(map)), subscribe, transformer);
    }

    /**
     * 業務員保存仓库权限
     */
    public static void saveUserDepot(int id, String goodsClassData, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        // The int id is sent under user_id, and goodsClassData is sent as depot_data.
        treeMap.put("user_id", id);
        treeMap.put("depot_data", goodsClassData);
        setSubscribe(NetApi.getNetWorkService().saveUserDepot(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 业务员仓库权限
     */
    public static void getUserDepot(int id,  ApiSubscriber<NetResult<StockPerissionBean>> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        setSubscribe(NetApi.getNetWorkService().getUserDepot(getBody(treeMap)), subscribe, transformer);
    }
    /**
     * 业务员部门列表
     */
    public static void getUserDepart(int id,  ApiSubscriber<NetResult<UserDepart>> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        setSubscribe(NetApi.getNetWorkService().getUserDepart(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 通过部门ID获取人员
     *
     * @param ids  不大于0时不传部门ID
     */
    public static void getDepartUser(int id, int ids, ApiSubscriber<NetResult<List<DepartUser>>> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        // user_id is always sent, even when depart_id is left out.
        treeMap.put("user_id", id);
        if (ids > 0) {
            treeMap.put("depart_id", ids);
        }
        setSubscribe(NetApi.getNetWorkService().getDepartUser(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 设置业务员的上级
     */
    public static void saveDepartUser(int id, String superId, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        treeMap.put("rel_data", superId);
        // type is fixed at 2 for this call, and superId is sent under rel_data.
        treeMap.put("type", 2);
        setSubscribe(NetApi.getNetWorkService().saveDepartUser(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 业务员客户分类
     */
    public static void getUserClass(int id, ApiSubscriber<NetResult<List<UserClass>>> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        setSubscribe(NetApi.getNetWorkService().getUserClass(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 业务员客户级别
     */
    public static void getUserLevel(int id, ApiSubscriber<NetResult<List<UserClass>>> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        setSubscribe(NetApi.getNetWorkService().getUserLevel(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 业务员渠道
     */
    public static void getUserChannel(int id, ApiSubscriber<NetResult<List<UserChannel>>> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        setSubscribe(NetApi.getNetWorkService().getUserChannel(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 业务员商品
     *
     * @param brandId 大于0时按品牌筛选
     */
    public static void getUserGoods(int id,int brandId, ApiSubscriber<NetResult<List<UserGoods>>> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        if (brandId > 0) {
            treeMap.put("brand_id", brandId);
        }
        setSubscribe(NetApi.getNetWorkService().getUserGoods(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 业务员品牌
     */
    public static void getUserBrand(int id, ApiSubscriber<NetResult<UserBrand>> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        setSubscribe(NetApi.getNetWorkService().getUserBrand(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 业务员区域
     */
    public static void getUserArea(int id, ApiSubscriber<NetResult<UserBrand>> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        setSubscribe(NetApi.getNetWorkService().getUserArea(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 业务员开单商品保存
     *
     * @param isAll     是否全部
     * @param allClear  清空权限标记
     */
    public static void saveUserGoods(int id, int allClear, String goodsClassData, String brandData, String goodsData, String isAll, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transformer) {
        // All five values are sent even when null or empty. isAll goes out as a String, while
        // allClear goes out as an int.
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        treeMap.put("goods_class_data", goodsClassData);
        treeMap.put("brand_data", brandData);
        treeMap.put("goods_data", goodsData);
        treeMap.put("is_all", isAll);
        treeMap.put("all_clear", allClear);
        setSubscribe(NetApi.getNetWorkService().saveUserGoods(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 业务员开单客户保存
     *
     * @param allClear 清空权限标记
     */
    public static void saveUserCust(int id, int allClear, String area, String channel, String classes, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transformer) {
        // classes is sent under customer_class_data. All four values are put unconditionally, so
        // empty selections still reach the request.
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        treeMap.put("customer_class_data", classes);
        treeMap.put("area_data", area);
        treeMap.put("channel_data", channel);
        treeMap.put("all_clear", allClear);
        setSubscribe(NetApi.getNetWorkService().saveUserCust(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 支付信息获取
     *
     * @param app_schema 为null时不传
     */
    public static void getPayInfo(String id, String app_schema, ApiSubscriber<NetResult<DouPayBean>> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("id", id);
        // Only null leaves app_schema out. Unlike the TextUtils.isEmpty checks elsewhere in this
        // class, an empty string is still sent.
        if (app_schema != null) {
            treeMap.put("app_schema", app_schema);
        }
        setSubscribe(NetApi.getNetWorkService().getDouPayInfo(getBody(treeMap)), subscribe, transformer);
    }

    public static void getAllClear(int id, ApiSubscriber<NetResult<AllClear>> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        setSubscribe(NetApi.getNetWorkService().getAllClear(getBody(treeMap)), subscribe, transformer);
    }

    public static void getGoodsAllClear(int id, ApiSubscriber<NetResult<GoodsAllClear>> subscribe, LifecycleTransformer transformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("user_id", id);
        setSubscribe(NetApi.getNetWorkService().getGoodsAllClear(getBody(treeMap)), subscribe, transformer);
    }

    /**
     * 利润统计列表
     */
    public static void getProfitSumList(int mod, String startTime, String endTime,
                                        ApiSubscriber<NetResult<ProfitSumBean>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        // mod is sent under the key day, not mod.
        map.put("day", mod);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        setSubscribe(NetApi.getNetWorkService().getProfitSumList(getBody(map)), subscribe, transformer);
    }

    public static void getProfitSumListByCust(int mod, int page, String startTime, String endTime,
                                              ApiSubscriber<NetResult<ProfitSumBean>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        // mod is sent under day here as well, alongside the page number.
        map.put("day", mod);
        map.put("page", page);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        setSubscribe(NetApi.getNetWorkService().getProfitSumListByCust(getBody(map)), subscribe, transformer);
    }

    public static void getProfitCustDetail(int day, int page, String id, String startTime, String endTime,
                                           ApiSubscriber<NetResult<ProfitUserBean>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("day", day);
        map.put("page", page);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        // The id is sent as cust_id here, while getProfitUserDetail sends the same parameter as
        // staff_id.
        map.put("cust_id", id);
        setSubscribe(NetApi.getNetWorkService().getProfitCustDetail(getBody(map)), subscribe, transformer);
    }

    public static void getProfitUserDetail(int day, int page, String id, String startTime, String endTime,
                                           ApiSubscriber<NetResult<ProfitCustBean>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("day", day);
        map.put("page", page);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        // The id is sent as staff_id here, while getProfitCustDetail sends it as cust_id.
        map.put("staff_id", id);
        setSubscribe(NetApi.getNetWorkService().getProfitUserDetail(getBody(map)), subscribe, transformer);
    }

    /**
     * 销售汇总
     */
    public static void getSaleSummaryList(int mod, int pay_status, String startTime, String endTime, int status,// 0为desc 其他为asc
                                          ApiSubscriber<NetResult<SaleSummary>> subscribe, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        String time_type = "";
        // mod 1 filters on arrive_at and mod 3 on pay_status_time. Any other value, including 2
        // and 0, falls back to create_at.
        switch (mod) {
            case 1:
                time_type = "arrive_at";
                break;
            case 3:
                time_type = "pay_status_time";
                break;
            default:
                time_type = "create_at";
        }
        map.put("time_type", time_type);
        // pay_status is sent under has_yu with no sentinel check, so every value reaches the
        // request, -1 included.
        map.put("has_yu", pay_status);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        // Any nonzero status sorts ascending, negatives included.
        map.put("order", status == 0 ? "desc" : "asc");
        setSubscribe(NetApi.getNetWorkService().getSaleSummaryList(getBody(map)), subscribe, transformer);
    }

}
