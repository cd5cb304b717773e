package com.bradelor.net;
import android.text.TextUtils;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.display.bean.AttendDisplay;
import com.bradelor.display.bean.CustDisplayBean;
import com.bradelor.display.bean.DirectCashHistory;
import com.bradelor.display.bean.Display;
import com.bradelor.display.bean.DisplayBean;
import com.bradelor.display.bean.DisplayCashBean;
import com.bradelor.display.bean.DisplayImage;
import com.bradelor.display.bean.DisplayInfo;
import com.bradelor.prize.bean.BaseBean;
import com.bradelor.prize.bean.CashBean;
import com.bradelor.prize.bean.CashInfo;
import com.bradelor.prize.bean.CashOrderBean;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.prize.bean.OrderResult;
import com.bradelor.prize.bean.PayBean;
import com.bradelor.sale.bean.CostBean;
import com.bradelor.sale.bean.CustArrearsBean;
import com.bradelor.setting.bean.DepartBean;
import com.bradelor.statistics.bean.RateBrandBean;
import com.bradelor.statistics.bean.RateShopBean;
import com.bradelor.statistics.bean.RateShopDetailBean;
import com.bradelor.supp_pay.bean.SuppPayBean;
import com.bradelor.supp_pay.bean.SuppPayDetailBean;
import com.bradelor.supp_pay.bean.SuppPayListBean;
import com.bradelor.transfer.bean.User;
import com.bradelor.transfer.bean.UserBean;
import com.trello.rxlifecycle2.LifecycleTransformer;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import okhttp3.RequestBody;

/**
 * Each method collects its form fields in a TreeMap, so keys reach getBody in ascending string
 * order whatever order the puts run in. An int argument of -1 usually means "no filter" and drops
 * its key. An empty or null string does the same through TextUtils.isEmpty.
 */
public class NetWork {

    /**
     * page, limit and order are always sent, order even when null. The area, user and goods
     * filters are left out at -1, and the time bounds when empty. Example: areaId -1 with userId 5
     * sends user_id but no area_id.
     */
    public static void saleMarketForm(int page, int limit, int areaId, int userId, int goodsId, String startTime, String endTime, String order, ApiSubscriber<NetResult<List<RateShopBean>>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("limit", limit);
        if (areaId != -1) {
            map.put("area_id", areaId);
        }
        if (userId != -1) {
            map.put("user_id", userId);
        }
        if (goodsId != -1) {
            map.put("goods_id", goodsId);
        }
        if (!TextUtils.isEmpty(startTime)) {
            map.put("start_time", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("end_time", endTime);
        }
        map.put("order", order);
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().saleMarketForm(body), subscriber, transformer);
    }

    //品牌
    public static void saleMarketBrandForm(int page, int limit, int areaId, int userId, String brandId, String startTime, String endTime, String order, ApiSubscriber<NetResult<List<RateBrandBean>>> subscriber, LifecycleTransformer transformer) {
        // Same form as saleMarketForm, but the brand filter is a string, so it is dropped on null
        // or "" rather than on -1.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("limit", limit);
        if (areaId != -1) {
            map.put("area_id", areaId);
        }
        if (userId != -1) {
            map.put("user_id", userId);
        }
        if (!TextUtils.isEmpty(brandId)) {
            map.put("brand_id", brandId);
        }

        if (!TextUtils.isEmpty(startTime)) {
            map.put("start_time", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("end_time", endTime);
        }
        map.put("order", order);
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().saleMarketBrandForm(body), subscriber, transformer);
    }

    public static void saleMarketDetail(int areaId, int userId, int goodsId, String startTime, String endTime, ApiSubscriber<NetResult<RateShopDetailBean>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (areaId != -1) {
            map.put("area_id", areaId);
        }
        if (userId != -1) {
            map.put("user_id", userId);
        }
        // goods_id is always put, with no -1 check unlike area_id and user_id, so a caller passing
        // -1 sends goods_id = -1.
        map.put("goods_id", goodsId);
        if (!TextUtils.isEmpty(startTime)) {
            map.put("start_time", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("end_time", endTime);
        }
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().saleMarketDetail(body), subscriber, transformer);
    }

    public static void saleMarketDetailNo(int areaId, int userId, int goodsId, String startTime, String endTime, ApiSubscriber<NetResult<RateShopDetailBean>> subscriber, LifecycleTransformer transformer) {
        // Builds the same fields as saleMarketDetail and differs only in the service call it posts
        // to.
        TreeMap<String, Object> map = new TreeMap<>();
        if (areaId != -1) {
            map.put("area_id", areaId);
        }
        if (userId != -1) {
            map.put("user_id", userId);
        }
        map.put("goods_id", goodsId);
        if (!TextUtils.isEmpty(startTime)) {
            map.put("start_time", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("end_time", endTime);
        }
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().saleMarketDetailNo(body), subscriber, transformer);
    }

    //供应商欠款汇总
    public static void suppArrearsSummary(int page, int limit, int suppId, String keyword, ApiSubscriber<NetResult<SuppPayBean>> subscriber, LifecycleTransformer transformer) {
        // supp_id is dropped at -1 and keyword when null or empty. A keyword of only spaces is
        // still sent, since TextUtils.isEmpty checks just null and length 0.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("limit", limit);
        if (suppId != -1) {
            map.put("supp_id", suppId);
        }
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().suppArrearsSummary(body), subscriber, transformer);
    }
    //欠款明细
    public static void suppArrearsList(int page, int limit, int suppId, ApiSubscriber<NetResult<SuppPayListBean>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("limit", limit);
        if (suppId != -1) {
            map.put("supp_id", suppId);
        }
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().suppArrearsList(body), subscriber, transformer);
    }
    //欠款详情
    public static void suppArrearsDetail(int id, ApiSubscriber<NetResult<SuppPayDetailBean>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("id", id);
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().suppArrearsDetail(body), subscriber, transformer);
    }

    //去还款
    public static void supplierGoPay(String suppId, String arrearsIds, int accountId, String payAmount, String zeroAmount, ApiSubscriber<NetResult> subscriber, LifecycleTransformer transformer) {
        // All five fields are sent unconditionally. The amounts go as the caller's strings, with
        // no parsing or rounding here, so any formatting has to be done before this call.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("supp_id", suppId);
        map.put("arrears_ids", arrearsIds);
        map.put("account_id", accountId);
        map.put("pay_amount", payAmount);
        map.put("zero_amount", zeroAmount);
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().supplierGoPay(body), subscriber, transformer);
    }
    /**
     * Here the int filters use > -1 rather than != -1, so any negative status, role or account
     * status drops the key, while 0 is sent.
     */
    public static void getUserList(int status, int role, String keyword, int accountStatus, String departId, ApiSubscriber<NetResult<UserBean>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (status > -1) {
            map.put("status", status);
        }
        if (role > -1) {
            map.put("role", role);
        }
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (accountStatus > -1) {
            map.put("account_status", accountStatus);
        }
        if (!TextUtils.isEmpty(departId)) {
            map.put("depart_id", departId);
        }
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().getUserList(body), subscriber, transformer);
    }
    //送货员列表
    public static void getPsUserList(ApiSubscriber<NetResult<ArrayList<User>>> subscriber, LifecycleTransformer transformer) {
        // The map stays empty, so the request carries no fields; getBody is still called to build
        // the body.
        TreeMap<String, Object> map = new TreeMap<>();

        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().getPsUserList(body), subscriber, transformer);
    }

    public static void getCashInfo(String cashId, ApiSubscriber<NetResult<CashInfo>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cash_id", cashId);
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().getCashInfo(body), subscriber, transformer);
    }

    public static void getCashOrderList(int custId, int page, ApiSubscriber<NetResult<BaseBean<CashOrderBean>>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cust_id", custId);
        map.put("page", page);

        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().getCashOrderList(body), subscriber, transformer);
    }

    public static void getCashList(int page, int limit, ApiSubscriber<NetResult<BaseBean<CashBean>>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("limit", limit);

        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().getCashList(body), subscriber, transformer);
    }

    //领取
    public static void submitCash(int saleType, String cashIds, String depotId, String driverId, int custId, String goodsJiezhi, String goodsPrize, String giveMoney, String goodsAmount, String remark, ApiSubscriber<NetResult<OrderResult>> subscriber, LifecycleTransformer transformer) {
        // cash_ids, cust_id, goods_jiezhi, goods_prize, goods_amount, sale_type and remark are
        // always sent, null values included. depot_id, driver_id and give_money go only when
        // non-empty.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cash_ids", cashIds);
        if (!TextUtils.isEmpty(depotId))
            map.put("depot_id", depotId);
        if (!TextUtils.isEmpty(driverId))
            map.put("driver_id", driverId);
        map.put("cust_id", custId);
        map.put("goods_jiezhi", goodsJiezhi);

        map.put("goods_prize", goodsPrize);
        if (!TextUtils.isEmpty(giveMoney))
            map.put("give_money", giveMoney);
        map.put("goods_amount", goodsAmount);
        map.put("sale_type", saleType);
        map.put("remark",remark);
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().submitCash(body), subscriber, transformer);
    }

    //陈列审核
    public static void getDisplayList(int page, int limit, int areaId, int channelId, int staffId, String startTime, String endTime,
                                      String custKey, int stepStatus, String modelId, ApiSubscriber<NetResult<CustDisplayBean>> subscriber, LifecycleTransformer transformer) {
        // Posts to the same service call as displayMReviewList, but adds is_form fixed at 1 and
        // sends step_status and model_id without any check, a null model_id included. It has no
        // cust_id filter.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("limit", limit);
        if (areaId != -1) {
            map.put("area_id", areaId);
        }
        if (channelId != -1) {
            map.put("channel_id", channelId);
        }
        if (staffId != -1) {
            map.put("staff_id", staffId);
        }
        if (!TextUtils.isEmpty(startTime)) {
            map.put("start_time", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("end_time", endTime);
        }
        if (!TextUtils.isEmpty(custKey)) {
            map.put("cust_key", custKey);
        }
        map.put("step_status", stepStatus);
        map.put("model_id", modelId);
        map.put("is_form", 1);
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().displayMReviewList(body), subscriber, transformer);
    }

    //陈列审核
    public static void displayMReviewList(int page, int limit, int areaId,
                                          int channelId, int staffId,
                                          String startTime, String endTime,
                                          String custKey, int custId,
                                          ApiSubscriber<NetResult<CustDisplayBean>> subscriber,
                                          LifecycleTransformer transformer) {
        // Same filters as the list method above minus step_status, model_id and is_form, plus
        // cust_id, which is dropped at -1.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("limit", limit);
        if (areaId != -1) {
            map.put("area_id", areaId);
        }
        if (channelId != -1) {
            map.put("channel_id", channelId);
        }
        if (staffId != -1) {
            map.put("staff_id", staffId);
        }
        if (!TextUtils.isEmpty(startTime)) {
            map.put("start_time", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("end_time", endTime);
        }
        if (!TextUtils.isEmpty(custKey)) {
            map.put("cust_key", custKey);
        }
        if (custId != -1) {
            map.put("cust_id", custId);
        }
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().displayMReviewList(body), subscriber, transformer);

    }

    //陈列审核
    public static void displayMNoReviewList(int page, int limit, int areaId, int channelId, int staffId,
                                            String startTime, String endTime,
                                            String custKey, int custId,
                                            ApiSubscriber<NetResult<CustDisplayBean>> subscriber,
                                            LifecycleTransformer transformer) {
        // Field for field the same as displayMReviewList; only the service call differs.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("limit", limit);
        if (areaId != -1) {
            map.put("area_id", areaId);
        }
        if (channelId != -1) {
            map.put("channel_id", channelId);
        }
        if (staffId != -1) {
            map.put("staff_id", staffId);
        }
        if (!TextUtils.isEmpty(startTime)) {
            map.put("start_time", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("end_time", endTime);
        }
        if (!TextUtils.isEmpty(custKey)) {
            map.put("cust_key", custKey);
        }
        if (custId != -1) {
            map.put("cust_id", custId);
        }
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().displayMNoReviewList(body), subscriber, transformer);
    }

    //待审核点击
    public static void displayMToExamine(int dCustId, ApiSubscriber<NetResult> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("d_cust_id", dCustId);
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().displayMToExamine(body), subscriber, transformer);
    }

    //一键审核
    public static void displayMToExamineAll(ApiSubscriber<NetResult> subscriber, LifecycleTransformer transformer) {
        // The body is built from an empty map, so no id or filter travels with this call.
        TreeMap<String, Object> map = new TreeMap<>();
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().displayMToExamineAll(body), subscriber, transformer);
    }

    //陈列列表
    public static void getDisplayList(int page, int custId, ApiSubscriber<NetResult<BaseBean<Display>>> subscriber, LifecycleTransformer transformer) {
        // Overload of the eleven-argument getDisplayList. This one posts to getDisplayList with
        // only page and cust_id.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("cust_id", custId);

        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getDisplayList(body),subscriber,transformer);
    }

    //陈列列表
    public static void getAttendDisplayList(int page, int custId,int normal, String startTime, String endTime,ApiSubscriber<NetResult<BaseBean<AttendDisplay>>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("page", page);
        map.put("cust_id", custId);
        // normal is sent only when positive, so 0 and -1 both leave it out.
        if(normal>0){
            map.put("normal", normal);
        }
        // end_time rides on start_time. It is sent, even if null or empty, whenever startTime is
        // non-empty. It is dropped when startTime is empty, even if endTime is set.
        if(!TextUtils.isEmpty(startTime)) {
            map.put("start_time", startTime);
            map.put("end_time", endTime);
        }
        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getAttendDisplayList(body),subscriber,transformer);
    }

    //查看详情拍的照片
    public static void getDisplayImage(int dCustId, String photoId, int page, ApiSubscriber<NetResult<BaseBean<DisplayImage>>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("d_cust_id", dCustId);
        map.put("photo_id", photoId);
        map.put("page", page);

        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getDisplayImage(body),subscriber,transformer);
    }
    //上传陈列照片
    public static void uploadDisplayPhoto(int dCustId, String photoId,
                                          String file, String latitude, String longitude,
                                          ApiSubscriber<NetResult> subscriber, LifecycleTransformer transformer) {
        // file goes into the map as a String like every other field. latitude and longitude are
        // each checked on their own, so one may be sent without the other.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("d_cust_id", dCustId);
        map.put("photo_id", photoId);
        map.put("file", file);
        if (!TextUtils.isEmpty(latitude))
            map.put("latitude", latitude);
        if (!TextUtils.isEmpty(longitude))
            map.put("longitude", longitude);
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().uploadDisplayPhoto(body), subscriber, transformer);
    }

    //陈列提交(现金陈列)
    public static void submitDisplayCash(String phaseInfo,String orderInfo,
                                          String goodsInfo, String latitude, String longitude,
                                          ApiSubscriber<NetResult<com.bradelor.display.bean.OrderResult>> subscriber,
                                          LifecycleTransformer transformer) {
        // The three info strings are sent as given, null included. Coordinates follow the same
        // rule as in uploadDisplayPhoto.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("phase_info",phaseInfo);
        map.put("order_info",orderInfo);
        map.put("goods_info",goodsInfo);
        if (!TextUtils.isEmpty(latitude))
            map.put("latitude", latitude);
        if (!TextUtils.isEmpty(longitude))
            map.put("longitude", longitude);
        RequestBody body = getBody(map);
        setSubscribe(NetApi.getNetWorkService().submitDisplayCash(body), subscriber, transformer);
    }

    //现金陈列信息查看
    public static void getDisplayCashDetail(int dPhaseId, ApiSubscriber<NetResult<DisplayCashBean>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("d_phase_id", dPhaseId);
        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getDisplayCashDetail(body),subscriber,transformer);
    }

    //现金陈列历史记录
    public static void getDisplayCashHistory(int dPhaseId, ApiSubscriber<NetResult<DirectCashHistory>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("d_phase_id", dPhaseId);
        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getDisplayCashHistory(body),subscriber,transformer);
    }

    //获取各分类需拍照的照片列表
    public static void getDisplayPhotoType(int dCustId, ApiSubscriber<NetResult<ArrayList<DisplayBean.ModelphotoBean>>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("d_cust_id", dCustId);

        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getDisplayPhotoType(body),subscriber,transformer);
    }

    //陈列信息详情查看
    public static void getDisplayInfoDetail(int dCustId, ApiSubscriber<NetResult<DisplayBean>> subscriber,
                                            LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("d_cust_id", dCustId);
        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getDisplayInfoDetail(body),subscriber,transformer);
    }

    //陈列排期点击关闭
    public static void stopDisplay(int dCustId, ApiSubscriber<NetResult> subscriber,
                                   LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("d_cust_id", dCustId);
        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().stopDisplay(body),subscriber,transformer);
    }

    //陈列计划详情
    public static void getDisplayDetail(int modelId, int custId,
                                        ApiSubscriber<NetResult<DisplayInfo>> subscriber,
                                        LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("model_id", modelId);
        map.put("cust_id", custId);
        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getDisplayDetail(body),subscriber,transformer);
    }

    //领取陈列品
    public static void attendDisplay(int modelId,
                                     int custId,String startTime,
                                     String endTime,String modelGoods,
                                     String modelCashPhase,
                                     String modelCashPhaseGoods,
                                     ApiSubscriber<NetResult<com.bradelor.display.bean.OrderResult>> subscriber,
                                     LifecycleTransformer transformer) {
        // All fields are sent unconditionally. The three model keys are lower case without
        // underscores, unlike the snake_case keys elsewhere, so changing their spelling changes
        // the field names in the body.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("model_id", modelId);
        map.put("cust_id", custId);
        map.put("start_time", startTime);
        map.put("end_time",endTime);

        map.put("modelgoods", modelGoods);
        map.put("modelcashphase", modelCashPhase);
        map.put("modelcashphasegoods", modelCashPhaseGoods);
        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().attendDisplay(body),subscriber,transformer);
    }

    //获取支付方式
    public static void getPayType(ApiSubscriber<NetResult<ArrayList<PayBean>>> subscriber, LifecycleTransformer transformer) {
        // No fields are sent; the body comes from an empty map.
        TreeMap<String, Object> map = new TreeMap<>();
        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getPayType(body),subscriber,transformer);
    }

    public static void getCustArrears(int custId, ApiSubscriber<NetResult<List<CustArrearsBean>>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cust_id", custId);

        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getCustArrears(body),subscriber,transformer);
    }

    public static void getCustCost(int custId, String orderId,ApiSubscriber<NetResult<List<CostBean>>> subscriber, LifecycleTransformer transformer) {
        // cust_id is always sent; order_id only when non-empty.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cust_id", custId);
        if(!TextUtils.isEmpty(orderId))
            map.put("order_id", orderId);

        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getCustCost(body),subscriber,transformer);
    }
    public static void getDrivers(ApiSubscriber<NetResult<ArrayList<DriverBean>>> subscriber, LifecycleTransformer transformer) {
        // No fields are sent. Drivers are not narrowed by depot here, unlike getStockDrivers.
        TreeMap<String, Object> map = new TreeMap<>();

        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getDrivers(body),subscriber,transformer);
    }
    public static void getStockDrivers(int depotId,ApiSubscriber<NetResult<ArrayList<DriverBean>>> subscriber, LifecycleTransformer transformer) {
        // depot_id is an int here and is always sent, -1 included, while submitCash takes depotId
        // as a String.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("depot_id",depotId);
        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getStockDrivers(body),subscriber,transformer);
    }

    public static void getDepartList(int status, int isAll,ApiSubscriber<NetResult<ArrayList<DepartBean>>> subscriber, LifecycleTransformer transformer) {
        TreeMap<String, Object> map = new TreeMap<>();
        // status and is_all are dropped at -1 only, so 0 and other negatives are sent.
        if(status!=-1){
            map.put("status", status);
        }
        if(isAll!=-1){
            map.put("is_all",isAll);
        }

        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().getDepartList(body),subscriber,transformer);
    }

    public static void departStatus(int departId, int status,ApiSubscriber<NetResult> subscriber, LifecycleTransformer transformer) {
        // Both fields are always sent; nothing here checks the status value.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("depart_id",departId);
        map.put("status",status);

        RequestBody body=getBody(map);
        setSubscribe(NetApi.getNetWorkService().departStatus(body),subscriber,transformer);
    }

}
