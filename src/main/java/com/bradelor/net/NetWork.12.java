package com.bradelor.net;

import android.text.TextUtils;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.depot_search.bean.OtherInOutBean;
import com.bradelor.depot_search.bean.OtherInOutDetail;
import com.bradelor.goods.bean.BrandClass;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.home.bean.ShareBean;
import com.bradelor.manager.bean.ManagerConfig;
import com.bradelor.prize.bean.BaseBean;
import com.bradelor.profit.bean.ProfitBrandBean;
import com.bradelor.sale.bean.SaleFunction;
import com.bradelor.saledebt.bean.DebtDetail;
import com.bradelor.saledebt.bean.UserDebt;
import com.bradelor.setting.bean.SaleManagerBean;
import com.bradelor.shop.bean.DispatchResult;
import com.bradelor.shop.bean.DisplayPhoto;
import com.bradelor.shop.bean.Driver;
import com.bradelor.shop.bean.OrderAllDoneBean;
import com.bradelor.shop.bean.PayType;
import com.bradelor.shop.bean.PhotoList;
import com.bradelor.shop.bean.ShopUserBean;
import com.bradelor.shop.bean.VisitShopPhoto;
import com.bradelor.statistics.bean.BusinessBriefing;
import com.bradelor.statistics.bean.EmployStockBean;
import com.bradelor.statistics.bean.SaleList;
import com.bradelor.statistics.bean.StockBriefing;
import com.bradelor.transfer.bean.User;
import com.bradelor.visitlog.bean.VisitLogBean;
import com.bradelor.yucunkuan.bean.Brand;
import com.trello.rxlifecycle2.LifecycleTransformer;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Request methods that collect parameters into a map, turn them into a request body
 * and send them through the network service.
 */
public class NetWork {

    /**
     * 支付方式列表
     */
    public static void getPayTypeList(ApiSubscriber<NetResult<List<PayType>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        // TreeMap keeps its keys in natural String order, so the order of put calls in these
        // methods does not change the iteration order of the map passed to getBody. Here the map
        // stays empty, so this method sets no parameters.
        TreeMap<String, Object> data = new TreeMap<>();

        Flowable<NetResult<List<PayType>>> flowable = NetApi.getNetWorkService().getPayTypeList(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }


    /**
     * 订单完成
     *
     * @param orderIds
     */
    public static void orderDone(String orderIds, ApiSubscriber<NetResult<OrderAllDoneBean>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // orderIds is sent as one string under order_data, and nothing here splits or checks it.
        data.put("order_data", orderIds);

        Flowable<NetResult<OrderAllDoneBean>> flowable = NetApi.getNetWorkService().orderDone(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 出库前置检查
     *
     * @param orderIds
     */
    public static void preCheck(String orderIds, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // The order ids go under the key id, not order_ids as in the dispatch calls.
        data.put("id", orderIds);

        Flowable<NetResult> flowable = NetApi.getNetWorkService().preCheck(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 自送配送
     *
     * @param orderId
     * @param driverIds
     * @param followIds
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void onlyDeliveryPreOrder(String orderId, String driverIds, String followIds, ApiSubscriber<NetResult<DispatchResult>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("order_ids", orderId);
        data.put("driver_id", driverIds);
        // TextUtils.isEmpty is true for both null and "", so follow_users is left out in either
        // case rather than sent empty. order_ids and driver_id are always put, even when null.
        if (!TextUtils.isEmpty(followIds))
            data.put("follow_users", followIds);

        Flowable<NetResult<DispatchResult>> flowable = NetApi.getNetWorkService().onlyDeliveryPreOrder(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 补货配送
     *
     * @param orderId
     * @param driverIds
     * @param followIds
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void deliveryPreOrder(String orderId, String driverIds, String followIds, ApiSubscriber<NetResult<DispatchResult>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("order_ids", orderId);
        data.put("driver_id", driverIds);
        // The body is built exactly as in onlyDeliveryPreOrder and only the service endpoint
        // differs. A change to the keys belongs in both methods.
        if (!TextUtils.isEmpty(followIds))
            data.put("follow_users", followIds);

        Flowable<NetResult<DispatchResult>> flowable = NetApi.getNetWorkService().deliveryPreOrder(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 配送员列表
     *
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void getDriverList1(String depotIds, ApiSubscriber<NetResult<ArrayList<Driver>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // With null or empty depotIds the map stays empty and no depot filter is sent.
        if (!TextUtils.isEmpty(depotIds))
            data.put("depot_id", depotIds);

        Flowable<NetResult<ArrayList<Driver>>> flowable = NetApi.getNetWorkService().getDriverList1(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 店铺图片
     *
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void getShopPhotos(int page, String area_id, String channel_id, String keyword, String staff_ids,
                                     ApiSubscriber<NetResult<BaseBean<PhotoList>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        if (!TextUtils.isEmpty(area_id))
            data.put("area_id", area_id);
        if (!TextUtils.isEmpty(channel_id))
            data.put("channel_id", channel_id);
        if (!TextUtils.isEmpty(keyword))
            data.put("keyword", keyword);
        // The staff_ids argument is written under the singular key staff_id.
        if (!TextUtils.isEmpty(staff_ids))
            data.put("staff_id", staff_ids);
        // page is always sent, even when every filter above was dropped.
        data.put("page", page);

        Flowable<NetResult<BaseBean<PhotoList>>> flowable = NetApi.getNetWorkService().getShopPhotos(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 店铺标题图片
     *
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void getShopTitlePhotos(int cust_id, String staffIds, String start, String end,
                                          ApiSubscriber<NetResult<ArrayList<DisplayPhoto>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // cust_id is an int and is always sent, so 0 is passed through as it is. Only the string
        // filters below are optional.
        data.put("cust_id", cust_id);
        if (!TextUtils.isEmpty(staffIds))
            data.put("staff_id", staffIds);
        if (!TextUtils.isEmpty(start))
            data.put("start_time", start);
        if (!TextUtils.isEmpty(end))
            data.put("end_time", end);

        Flowable<NetResult<ArrayList<DisplayPhoto>>> flowable = NetApi.getNetWorkService().getShopTitlePhotos(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 陈列-陈列图片
     *
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void getShopDisplayPhotos(int page, int cust_id, String dispaly_id, String staffIds, String start, String end,
                                            ApiSubscriber<NetResult<BaseBean<DisplayPhoto>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("page", page);
        data.put("cust_id", cust_id);
        // The parameter is spelled dispaly_id, but the key written is display_id.
        if (!TextUtils.isEmpty(dispaly_id))
            data.put("display_id", dispaly_id);
        if (!TextUtils.isEmpty(staffIds))
            data.put("staff_id", staffIds);
        if (!TextUtils.isEmpty(start))
            data.put("start_time", start);
        if (!TextUtils.isEmpty(end))
            data.put("end_time", end);

        Flowable<NetResult<BaseBean<DisplayPhoto>>> flowable = NetApi.getNetWorkService().getShopDisplayPhotos(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 拜访图片
     *
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void getVisitShopPhotos(int page, int cust_id, String staffIds, String start, String end,
                                          ApiSubscriber<NetResult<BaseBean<VisitShopPhoto>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // cust_id and page are always present, while staff and time filters are dropped when null
        // or empty.
        data.put("cust_id", cust_id);
        data.put("page", page);
        if (!TextUtils.isEmpty(staffIds))
            data.put("staff_id", staffIds);
        if (!TextUtils.isEmpty(start))
            data.put("start_time", start);
        if (!TextUtils.isEmpty(end))
            data.put("end_time", end);

        Flowable<NetResult<BaseBean<VisitShopPhoto>>> flowable = NetApi.getNetWorkService().getVisitShopPhotos(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 库存汇总列表
     */
    public static void getStockBriefingList(int page, String order, String sort, String brand_id, String depot_id, String goods_name,
                                            ApiSubscriber<NetResult<StockBriefing>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // order and sort are always put, so a null is stored in the map as it is. Only the brand,
        // depot and name filters are dropped when empty.
        data.put("order", order);
        data.put("sort", sort);
        data.put("page", page);
        if (!TextUtils.isEmpty(brand_id))
            data.put("brand_id", brand_id);
        if (!TextUtils.isEmpty(depot_id))
            data.put("depot_id", depot_id);
        if (!TextUtils.isEmpty(goods_name))
            data.put("goods_name", goods_name);

        Flowable<NetResult<StockBriefing>> flowable = NetApi.getNetWorkService().getStockBriefingList(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);

    }

    /**
     * 统计-库存汇总-进销存数据
     */
    public static void getGoodsStockInfo(int page, int size, String goods_id, String depot_ids, String start, String end,
                                         ApiSubscriber<NetResult<com.bradelor.statistics.bean.GoodsStock>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // goods_id is written under the key id, and depot_ids under the singular depot_id.
        data.put("id", goods_id);
        if (!TextUtils.isEmpty(depot_ids))
            data.put("depot_id", depot_ids);
        // page and size are always sent, even when 0.
        data.put("page", page);
        data.put("size", size);
        if (!TextUtils.isEmpty(start))
            data.put("start_time", start);
        if (!TextUtils.isEmpty(end))
            data.put("end_time", end);

        Flowable<NetResult<com.bradelor.statistics.bean.GoodsStock>> flowable = NetApi.getNetWorkService().getGoodsStockInfo(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);

    }

    /**
     * 统计-库存汇总-员工库存
     */
    public static void getEmployStock(int page, String goods_id, String depot_id,
                                      ApiSubscriber<NetResult<EmployStockBean>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // Both ids go in unconditionally, unlike getStockBriefingList, which drops an empty
        // depot_id.
        data.put("goods_id", goods_id);
        data.put("depot_id", depot_id);
        data.put("page", page);

        Flowable<NetResult<EmployStockBean>> flowable = NetApi.getNetWorkService().getEmployStock(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);

    }

    /**
     * 数据统计-商统模块
     */
    public static void getBusinessBriefing(int day, ApiSubscriber<NetResult<ArrayList<BusinessBriefing>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // day is sent as given, and 0 or negative values are not filtered here.
        data.put("day", day);

        Flowable<NetResult<ArrayList<BusinessBriefing>>> flowable = NetApi.getNetWorkService().getBusinessBriefing(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);

    }

    /**
     * 数据统计-商统模块
     */
    public static void getBusinessSaleList(ApiSubscriber<NetResult<ArrayList<SaleList>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();

        Flowable<NetResult<ArrayList<SaleList>>> flowable = NetApi.getNetWorkService().getBusinessSaleList(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);

    }

    /**
     * 注销
     */
    public static void logoff(ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();

        Flowable<NetResult> flowable = NetApi.getNetWorkService().logoff(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);

    }

    /**
     * 按分类获取品牌列表
     *
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void getBrandOfClass1(String classId, ApiSubscriber<NetResult<BrandClass<Brand>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("class_id", classId);

        // The service method called here is getBrandOfClass, with Brand elements. The wrapper
        // getBrandOfClass below calls the service's getBrandOfClass1 with GoodsBrand elements.
        // Both send the same class_id and differ only in endpoint and element type, so keep each
        // endpoint with its generic type when renaming.
        Flowable<NetResult<BrandClass<Brand>>> flowable = NetApi.getNetWorkService().getBrandOfClass(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 按分类获取品牌列表
     *
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void getBrandOfClass(String classId, ApiSubscriber<NetResult<BrandClass<GoodsBrand>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("class_id", classId);

        // Calls the service's getBrandOfClass1, the reverse of the wrapper above. The response
        // element type is GoodsBrand.
        Flowable<NetResult<BrandClass<GoodsBrand>>> flowable = NetApi.getNetWorkService().getBrandOfClass1(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 销售功能列表
     *
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void getSaleFunction(ApiSubscriber<NetResult<ArrayList<SaleFunction>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();

        Flowable<NetResult<ArrayList<SaleFunction>>> flowable = NetApi.getNetWorkService().getSaleFunction(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 拜访日志
     *
     * @param start
     * @param end
     * @param custId
     * @param page
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void getVisitLog(String start, String end, int custId, int page, int is_manager,
                                   ApiSubscriber<NetResult<ArrayList<VisitLogBean>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("cust_id", custId);
        data.put("start", start);
        data.put("end", end);
        data.put("page", page);
        // The is_manager argument is written under the key is_manage. The key, not the parameter
        // name, is what goes into the request body.
        data.put("is_manage", is_manager);

        Flowable<NetResult<ArrayList<VisitLogBean>>> flowable = NetApi.getNetWorkService().getVisitLog(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 新增拜访日志
     *
     * @param custId
     * @param type
     * @param text
     * @param duration 文字为0  ，语音为保存的录音时长秒
     */
    public static void createVisitLog(int custId, int type, String text, int duration, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("cust_id", custId);
        data.put("type", type);
        data.put("text", text);
        // audio_time is added only for a positive duration. A text entry passes 0, per the
        // parameter note, and so carries no audio_time key at all. A negative value is treated the
        // same way.
        if (duration > 0) {
            data.put("audio_time", StringUtils.changeIntToTime(duration));
        }

        Flowable<NetResult> flowable = NetApi.getNetWorkService().createVisitLog(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 利润统计品牌
     *
     * @param start
     * @param end
     * @param staffId 统计的员工
     * @param departId 部门
     * @param brandId 品牌
     * @param statisticsType 统计类型
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void getProfitBrand(String start, String end, String staffId, String departId, String brandId, int statisticsType, ApiSubscriber<NetResult<ProfitBrandBean>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // Every filter is put unconditionally, so an empty or null staff, department or brand id
        // is sent rather than omitted.
        data.put("staff_id", staffId);
        data.put("start_time", start);
        data.put("end_time", end);
        data.put("depart_id", departId);
        data.put("brand_id", brandId);
        data.put("statistics_type", statisticsType);

        Flowable<NetResult<ProfitBrandBean>> flowable = NetApi.getNetWorkService().getProfitBrand(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 利润统计的分类
     *
     * @param start
     * @param end
     * @param staffId  统计的员工
     * @param departId 部门
     * @param classId  分类
     * @param apiSubscriber
     * @param lifecycleTransformer
     */
    public static void getProfitClass(String start, String end, String staffId, String departId, String classId, int statisticsType, ApiSubscriber<NetResult<ProfitBrandBean>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // As in getProfitBrand, all filters are sent even when null or empty. Only the last id key
        // differs: class_id instead of brand_id.
        data.put("staff_id", staffId);
        data.put("start_time", start);
        data.put("end_time", end);
        data.put("depart_id", departId);
        data.put("class_id", classId);
        data.put("statistics_type", statisticsType);

        Flowable<NetResult<ProfitBrandBean>> flowable = NetApi.getNetWorkService().getProfitClass(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void getGoodsProduct(String goods_id, ApiSubscriber<NetResult<ArrayList<String>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("goods_id", goods_id);

        Flowable<NetResult<ArrayList<String>>> flowable = NetApi.getNetWorkService().getGoodsProduct(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void uploadSign(String order_code, String sign_url, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("order_code", order_code);
        data.put("sign_url", sign_url);

        Flowable<NetResult> flowable = NetApi.getNetWorkService().uploadSign(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void uploadParchSign(int is_order, String id, String sign_url,
                                       ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // is_order is put as given, with no range check. The service method called is
        // uploadPurchaSign.
        data.put("id", id);
        data.put("sign_url", sign_url);
        data.put("is_order", is_order);

        Flowable<NetResult> flowable = NetApi.getNetWorkService().uploadPurchaSign(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void uploadAllotSign(String allot_id, String sign_url,
                                       ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("allot_id", allot_id);
        data.put("sign_url", sign_url);

        Flowable<NetResult> flowable = NetApi.getNetWorkService().uploadAllotSign(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void cancelPreSale(String id,
                                     ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("id", id);

        Flowable<NetResult> flowable = NetApi.getNetWorkService().cancelPreSale(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void getOtherDetail(String id,
                                      ApiSubscriber<NetResult<OtherInOutDetail>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // The id is written under the key inout_id.
        data.put("inout_id", id);

        Flowable<NetResult<OtherInOutDetail>> flowable = NetApi.getNetWorkService().getOtherDetail(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void scrapOther(String bill_id, String button_info,
                                  ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("bill_id", bill_id);
        Flowable<NetResult> flowable;
        // Only an exact match with the label "取消" routes to cancelOther. Every other label,
        // including an empty one, scraps the bill through scrapOther instead. equals is called on
        // button_info, so a null label throws before any request is built.
        if (button_info.equals("取消")) {
            flowable = NetApi.getNetWorkService().cancelOther(getBody(data));
            setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
        } else {
            flowable = NetApi.getNetWorkService().scrapOther(getBody(data));
            setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
        }
    }

    //进销存单据
    public static void getOtherList(int page, int order_type, int depot_id, int operator_id, String begin_time, String end_time,
                                    ApiSubscriber<NetResult<ArrayList<OtherInOutBean>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("page", page);
        data.put("bill_type", order_type);
        data.put("start_time", begin_time);
        data.put("end_time", end_time);
        // Only a positive id adds its filter, so 0 or a negative value leaves depot_id or
        // operator_id out. The time range is always sent, even when null.
        if (depot_id > 0) {
            data.put("depot_id", depot_id);
        }
        if (operator_id > 0) {
            data.put("operator_id", operator_id);
        }

        Flowable<NetResult<ArrayList<OtherInOutBean>>> flowable = NetApi.getNetWorkService().getOtherList(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void checkOther(String billId, String goods, boolean autoUpdatePrice, int depot_id,
                                  ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("bill_id", billId);
        data.put("goods", goods);
        // The flag goes out as the integer 1 or 0, not as a boolean.
        data.put("auto_update_price", autoUpdatePrice ? 1 : 0);
        // depot_id is optional here too. A value of 0 or less omits the key.
        if (depot_id > 0) {
            data.put("depot_id", depot_id);
        }

        Flowable<NetResult> flowable = NetApi.getNetWorkService().checkOther(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void getShareList(int page, String start, String end, String user, int label,
                                    ApiSubscriber<NetResult<ArrayList<ShareBean>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("start_time", start);
        data.put("end_time", end);
        // A null or empty user omits parent_id, and label is used as a filter only when greater
        // than 0. start and end are always put.
        if (!TextUtils.isEmpty(user)) {
            data.put("parent_id", user);
        }
        if (label > 0) {
            data.put("label_id", label);
        }
        data.put("page", page);

        Flowable<NetResult<ArrayList<ShareBean>>> flowable = NetApi.getNetWorkService().getShareList(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void getShareLabel(
            ApiSubscriber<NetResult<ArrayList<com.bradelor.commen.bean.BaseBean>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();

        Flowable<NetResult<ArrayList<com.bradelor.commen.bean.BaseBean>>> flowable = NetApi.getNetWorkService().getShareLabel(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void getShareUser(ApiSubscriber<NetResult<ArrayList<User>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();

        Flowable<NetResult<ArrayList<User>>> flowable = NetApi.getNetWorkService().getShareUser(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void editTag(String id, int tag,
                               ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // The tag is written under label_id, the same key getShareList uses for its label filter.
        data.put("id", id);
        data.put("label_id", tag);

        Flowable<NetResult> flowable = NetApi.getNetWorkService().editTag(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void getUserArrears(int page, ApiSubscriber<NetResult<UserDebt>>
            apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("page", page);
        // limit is fixed at -1 on every call and cannot be set by callers. Only page varies
        // between requests.
        data.put("limit", -1);

        Flowable<NetResult<UserDebt>> flowable = NetApi.getNetWorkService().getUserArrears(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void getUserArrearsDetail(String uid, int page,
                                            ApiSubscriber<NetResult<BaseBean<DebtDetail>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("page", page);
        // uid is written under the key user_id.
        data.put("user_id", uid);

        Flowable<NetResult<BaseBean<DebtDetail>>> flowable = NetApi.getNetWorkService().getUserArrearsDetail(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void preDepositCancel(int id,
                                        ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("id", id);

        Flowable<NetResult> flowable = NetApi.getNetWorkService().preDepositCancel(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void preGoodsCancel(int id,
                                      ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        data.put("id", id);

        Flowable<NetResult> flowable = NetApi.getNetWorkService().preGoodsCancel(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void getCustomerRelUser(int shopId,
                                          ApiSubscriber<NetResult<List<ShopUserBean>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // A shopId of 0 or less leaves the map empty, so no cust_id is sent.
        if (shopId > 0) {
            data.put("cust_id", shopId);
        }
        Flowable<NetResult<List<ShopUserBean>>>
                flowable = NetApi.getNetWorkService().getCustomerRelUser(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void getManagerConfig(ApiSubscriber<NetResult<ManagerConfig>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();

        Flowable<NetResult<ManagerConfig>> flowable = NetApi.getNetWorkService().getManagerConfig(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void setManagerConfig(String key, String value, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // The setting name and value go under cfg_name and cfg_value, both as strings.
        data.put("cfg_name", key);
        data.put("cfg_value", value);

        Flowable<NetResult> flowable = NetApi.getNetWorkService().setManagerConfig(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void setUserRelList(String jsondata, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();
        // The JSON text is put as a single string value under user. It is not parsed or validated
        // here.
        data.put("user", jsondata);

        Flowable<NetResult> flowable = NetApi.getNetWorkService().setUserRelList(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void getSaleIndex(ApiSubscriber<NetResult<ArrayList<SaleManagerBean>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> data = new TreeMap<>();

        Flowable<NetResult<ArrayList<SaleManagerBean>>> flowable = NetApi.getNetWorkService().getSaleIndex(getBody(data));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }
}
