package com.bradelor.net;

import android.text.TextUtils;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.completethedelivery.bean.AllotInfoBean;
import com.bradelor.completethedelivery.bean.OrderPreIndexBeen;
import com.bradelor.deliveryorder.bean.DeliveryOrderBean;
import com.bradelor.deliveryorder.bean.OrderGoodsInfo;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.prize.bean.OrderResult;
import com.bradelor.promotion.bean.AtDetailInfo;
import com.bradelor.promotion.bean.DetailInfo;
import com.bradelor.promotion.bean.PromotionBean;
import com.bradelor.promotion.bean.PromotionHistoryResult;
import com.bradelor.sale.bean.BillInfo;
import com.bradelor.sale.bean.HistoryGoods;
import com.bradelor.sale.bean.SubSaleResult;
import com.bradelor.sale.bean.TieInGiftBean;
import com.bradelor.yucunkuan.bean.Brand;
import com.trello.rxlifecycle2.LifecycleTransformer;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.TreeMap;

// Builds request bodies for shop, order, goods, sale, accumulation promotion and
// delivery calls, then sends each one through the shared subscription helper.
public class NetWork {


    public static void changeShopStaff(int shopId, String staffId, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        // A TreeMap keeps its keys in ascending order, so the order of the put calls does not
        // change the order getBody iterates. The same holds in every method here. An empty or null
        // staffId omits staff_id; cust_id is always sent.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("cust_id", shopId);

        if (!TextUtils.isEmpty(staffId))
            treeMap.put("staff_id", staffId);

        Flowable<NetResult> flowable = NetApi.getNetWorkService().changeShopStaff(getBody(treeMap));

        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * @param depot_id 仓库id
     * @param bill_id  单据id
     */
    public static void getOrderPreIndex(int type, String depot_id, String bill_id,
                                        String staff_id, int line_id,
                                        String city_id, String custom_id,
                                        int staff_type,
                                        ApiSubscriber<NetResult<OrderPreIndexBeen>> orderListSubscriber,
                                        LifecycleTransformer lifecycleTransformer) {
        // city_id goes out under sort and custom_id under order, each only when non-empty.
        // staff_type is always sent as order_type, so zero still reaches the server. line_id is
        // dropped when zero or negative, and bill_id is sent as bill_code.
        TreeMap<String, Object> treeMap = new TreeMap<>();

        if (!TextUtils.isEmpty(bill_id))
            treeMap.put("bill_code", bill_id);

        if (!TextUtils.isEmpty(staff_id))
            treeMap.put("staff_id", staff_id);

        if (line_id > 0)
            treeMap.put("line_id", line_id);

        if (!TextUtils.isEmpty(depot_id))
            treeMap.put("depot_id", depot_id);

        if (!TextUtils.isEmpty(city_id))
            treeMap.put("sort", city_id);

        if (!TextUtils.isEmpty(custom_id))
            treeMap.put("order", custom_id);

        treeMap.put("order_type", staff_type);

        Flowable<NetResult<OrderPreIndexBeen>> flowable = NetApi.getNetWorkService().getOrderPreIndex(getBody(treeMap));

        setSubscribe(flowable, orderListSubscriber, lifecycleTransformer);
    }

    public static void getAllotInfo(String noAllotIds, ApiSubscriber<NetResult<AllotInfoBean>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // When noAllotIds is null or empty, the request still goes out with an empty body.
        if (!TextUtils.isEmpty(noAllotIds))
            treeMap.put("order_ids", noAllotIds);

        Flowable<NetResult<AllotInfoBean>> info = NetApi.getNetWorkService().getAllotInfo(getBody(treeMap));

        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    public static void getDisplayType(ApiSubscriber<NetResult<ArrayList<com.bradelor.commen.bean.BaseBean>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        // No parameters are sent; the body is built from an empty map.
        TreeMap<String, Object> treeMap = new TreeMap<>();

        Flowable<NetResult<ArrayList<com.bradelor.commen.bean.BaseBean>>> info = NetApi.getNetWorkService().getDisplayType(getBody(treeMap));

        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    public static void getGoodsSaleHistory(String goodsIds, int custId, ApiSubscriber<NetResult<ArrayList<HistoryGoods>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // goodsIds is sent as it is under goods_id. Both keys are always present.
        treeMap.put("custom_id", custId);
        treeMap.put("goods_id", goodsIds);

        Flowable<NetResult<ArrayList<HistoryGoods>>> info = NetApi.getNetWorkService().getGoodsSaleHistory(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    public static void getPreGoodsSaleHistory(String activityId, String goodsIds, int custId, ApiSubscriber<NetResult<ArrayList<HistoryGoods>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // Same body as getGoodsSaleHistory, plus activity_id, which is always put even when null.
        treeMap.put("custom_id", custId);
        treeMap.put("goods_id", goodsIds);
        treeMap.put("activity_id", activityId);

        Flowable<NetResult<ArrayList<HistoryGoods>>> info = NetApi.getNetWorkService().getPreGoodsSaleHistory(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    public static void getPreMoneySaleHistory(String activityId, String goodsIds, int custId, ApiSubscriber<NetResult<ArrayList<HistoryGoods>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("custom_id", custId);
        treeMap.put("goods_id", goodsIds);
        treeMap.put("activity_id", activityId);

        Flowable<NetResult<ArrayList<HistoryGoods>>> info = NetApi.getNetWorkService().getPreMoneySaleHistory(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    /**
     * A positive is_promotion is sent as parent_id. Zero or negative is_promotion or depot_id
     * leaves that key out. A null or empty bill_code omits order_id; cust_id and goods_info are
     * always sent.
     */
    public static void getGoodsStockAndPrices(String bill_code, String goods_ids, int cust_id, int depot_id, int is_promotion, ApiSubscriber<NetResult<ArrayList<GoodsStock>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("cust_id", cust_id);
        treeMap.put("goods_info", goods_ids);

        if (!TextUtils.isEmpty(bill_code))
            treeMap.put("order_id", bill_code);

        if (is_promotion > 0)
            treeMap.put("parent_id", is_promotion);

        if (depot_id > 0)
            treeMap.put("depot_id", depot_id);

        Flowable<NetResult<ArrayList<GoodsStock>>> info = NetApi.getNetWorkService().getGoodsStockAndPrices(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    /**
     * Unlike the other overloads, this one drops cust_id when it is zero or negative. Passing 0
     * here omits the key, while passing 0 to the other overloads sends cust_id 0. It never sends
     * order_id or extra_goods.
     */
    public static void getGoodsStockAndPrices(String goods_ids, int cust_id, int depot_id, int is_promotion, ApiSubscriber<NetResult<ArrayList<GoodsStock>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();

        if (cust_id > 0)
            treeMap.put("cust_id", cust_id);

        treeMap.put("goods_info", goods_ids);

        if (is_promotion > 0)
            treeMap.put("parent_id", is_promotion);

        if (depot_id > 0)
            treeMap.put("depot_id", depot_id);

        Flowable<NetResult<ArrayList<GoodsStock>>> info = NetApi.getNetWorkService().getGoodsStockAndPrices(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    /**
     * Same rules as the overload without extraGoods, plus extra_goods when extraGoods is
     * non-empty. cust_id is always sent here, even when zero.
     */
    public static void getGoodsStockAndPrices(String goods_ids, int cust_id, int depot_id, int is_promotion, String extraGoods, ApiSubscriber<NetResult<ArrayList<GoodsStock>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("cust_id", cust_id);

        treeMap.put("goods_info", goods_ids);

        if (is_promotion > 0)
            treeMap.put("parent_id", is_promotion);

        if (depot_id > 0)
            treeMap.put("depot_id", depot_id);

        if (!TextUtils.isEmpty(extraGoods))
            treeMap.put("extra_goods", extraGoods);

        Flowable<NetResult<ArrayList<GoodsStock>>> info = NetApi.getNetWorkService().getGoodsStockAndPrices(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    /**
     * Combines both optional extras: order_id from a non-empty bill_code and extra_goods from a
     * non-empty extraGoods. Every other key follows the same positive-only rules as the shorter
     * overloads.
     */
    public static void getGoodsStockAndPrices(String bill_code, String goods_ids, int cust_id, int depot_id, int is_promotion, String extraGoods, ApiSubscriber<NetResult<ArrayList<GoodsStock>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("cust_id", cust_id);

        treeMap.put("goods_info", goods_ids);

        if (!TextUtils.isEmpty(bill_code))
            treeMap.put("order_id", bill_code);

        if (is_promotion > 0)
            treeMap.put("parent_id", is_promotion);

        if (depot_id > 0)
            treeMap.put("depot_id", depot_id);

        if (!TextUtils.isEmpty(extraGoods))
            treeMap.put("extra_goods", extraGoods);

        Flowable<NetResult<ArrayList<GoodsStock>>> info = NetApi.getNetWorkService().getGoodsStockAndPrices(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    /**
     * is_relevance is sent under depot_id, and only when positive. cust_id and goods_info are
     * always sent.
     */
    public static void getGoodsStockAndPricesNoStock(String goods_ids, int cust_id, int is_relevance, ApiSubscriber<NetResult<ArrayList<GoodsStock>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("cust_id", cust_id);
        treeMap.put("goods_info", goods_ids);

        if (is_relevance > 0)
            treeMap.put("depot_id", is_relevance);

        Flowable<NetResult<ArrayList<GoodsStock>>> info = NetApi.getNetWorkService().getGoodsStockAndPricesNoStock(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    /**
     * is_relevance goes out as depot_id and is_promotion as parent_id, each only when positive.
     */
    public static void getGoodsStockAndPricesNoStock(String goods_ids, int cust_id, int is_relevance, int is_promotion, ApiSubscriber<NetResult<ArrayList<GoodsStock>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("cust_id", cust_id);
        treeMap.put("goods_info", goods_ids);

        if (is_promotion > 0)
            treeMap.put("parent_id", is_promotion);

        if (is_relevance > 0)
            treeMap.put("depot_id", is_relevance);

        Flowable<NetResult<ArrayList<GoodsStock>>> info = NetApi.getNetWorkService().getGoodsStockAndPricesNoStock(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    /**
     * The key decides what the server receives, not the parameter name. goodsName is sent as
     * depot_id and bill_code as search, so callers pass the depot in the second slot and the
     * search text in the third. Both keys are always present, even when the value is null.
     */
    public static void getOftenGoods(String goodsName, int custom_id, String bill_code, ApiSubscriber<NetResult<ArrayList<Goods>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("custom_id", custom_id);
        treeMap.put("depot_id", goodsName);
        treeMap.put("search", bill_code);

        Flowable<NetResult<ArrayList<Goods>>> info = NetApi.getNetWorkService().getOftenGoods(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    /**
     * goodsName is always sent as depot_id. search is added only when bill_code is non-empty, so
     * an empty search omits the key instead of sending an empty value.
     */
    public static void getGiftGoods(String goodsName, int sealType, String bill_code, int customId, ApiSubscriber<NetResult<ArrayList<TieInGiftBean>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("seal_type", sealType);
        treeMap.put("depot_id", goodsName);
        treeMap.put("cust_id", customId);

        if (!TextUtils.isEmpty(bill_code)) {
            treeMap.put("search", bill_code);
        }

        Flowable<NetResult<ArrayList<TieInGiftBean>>> info = NetApi.getNetWorkService().getGiftGoods(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    public static void getReturnGoods(int customId, String goods, int type, ApiSubscriber<NetResult<ArrayList<BillInfo>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("seal_type", type);

        if (!TextUtils.isEmpty(goods))
            treeMap.put("depot_id", goods);

        treeMap.put("cust_id", customId);

        Flowable<NetResult<ArrayList<BillInfo>>> info = NetApi.getNetWorkService().getReturnGoods(getBody(treeMap));

        setSubscribe(info, apiSubscriber, lifecycleTransformer);
    }

    /**
     * -1 is the marker for absent: a depotId or driverId of -1 omits its key, while 0 and other
     * negative values are sent as they are. orderId goes out as phase. give_money is added only
     * when give is non-empty; is_change, goods_prize and sale_type are always sent.
     */
    public static void accumAddOrder(String accumId, int shopId, int is_change, String goods, String give, int depotId, int driverId, int saleType, String orderId, ApiSubscriber<NetResult<OrderResult>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("accum_id", accumId);
        treeMap.put("cust_id", shopId);
        treeMap.put("phase", orderId);
        treeMap.put("is_change", is_change);
        treeMap.put("goods_prize", goods);

        if (!TextUtils.isEmpty(give))
            treeMap.put("give_money", give);

        if (depotId != -1)
            treeMap.put("depot_id", depotId);

        if (driverId != -1)
            treeMap.put("driver_id", driverId);

        treeMap.put("sale_type", saleType);

        Flowable<NetResult<OrderResult>> flowable = NetApi.getNetWorkService().accumAddOrder(getBody(treeMap));

        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    public static void accumJoin(int promotionId, int shopId, ApiSubscriber<NetResult> netResultApiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("accum_id", promotionId);
        treeMap.put("cust_id", shopId);

        Flowable<NetResult> info = NetApi.getNetWorkService().accumJoin(getBody(treeMap));

        setSubscribe(info, netResultApiSubscriber, lifecycleTransformer);
    }

    /**
     * All five keys are always put, so null time bounds or a null keyword still appear as entries
     * in the map passed to getBody.
     */
    public static void accumHistory(int customId, String startTime, String endTime, int page, String keyword, ApiSubscriber<NetResult<PromotionHistoryResult>> promotionHistoryResultApiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("cust_id", customId);
        treeMap.put("page", page);
        treeMap.put("start_time", startTime);
        treeMap.put("end_time", endTime);
        treeMap.put("keyword", keyword);

        Flowable<NetResult<PromotionHistoryResult>> info = NetApi.getNetWorkService().accumHistory(getBody(treeMap));

        setSubscribe(info, promotionHistoryResultApiSubscriber, lifecycleTransformer);
    }

    /**
     * status is sent under the limit key, not under a status key.
     */
    public static void accumInfoList(int custId, int page, int status, int type, ApiSubscriber<NetResult<PromotionBean>> promotionBeanApiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("cust_id", custId);
        treeMap.put("page", page);
        treeMap.put("limit", status);
        treeMap.put("type", type);

        Flowable<NetResult<PromotionBean>> info = NetApi.getNetWorkService().accumInfoList(getBody(treeMap));

        setSubscribe(info, promotionBeanApiSubscriber, lifecycleTransformer);
    }

    public static void accumDetail(int promotionId, int custId, ApiSubscriber<NetResult<AtDetailInfo>> promotionResultApiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("id", promotionId);
        treeMap.put("cust_id", custId);

        Flowable<NetResult<AtDetailInfo>> info = NetApi.getNetWorkService().accumDetail(getBody(treeMap));

        setSubscribe(info, promotionResultApiSubscriber, lifecycleTransformer);
    }

    public static void accumDetailNew(int promotionId, int custId, ApiSubscriber<NetResult<DetailInfo>> promotionResultApiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("id", promotionId);
        treeMap.put("cust_id", custId);

        Flowable<NetResult<DetailInfo>> info = NetApi.getNetWorkService().accumDetailNew(getBody(treeMap));

        setSubscribe(info, promotionResultApiSubscriber, lifecycleTransformer);
    }

    public static void getPreBrands(int sealType, ApiSubscriber<NetResult<ArrayList<Brand>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // sealType is sent under order_id.
        treeMap.put("order_id", sealType);

        Flowable<NetResult<ArrayList<Brand>>> flowable = NetApi.getNetWorkService().getPreBrands(getBody(treeMap));

        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * big_stock is set to 1 only when isOpened is true; false leaves the key out rather than
     * sending 0. brand_id and search are always put, even when null.
     */
    public static void getPreGoodsByBrand(int billId, String brandId, String search, int isGift, int page, int sealType, int depotId, boolean isOpened, ApiSubscriber<NetResult<ArrayList<Goods>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("order_id", billId);
        treeMap.put("brand_id", brandId);
        treeMap.put("search", search);
        treeMap.put("is_gift", isGift);
        treeMap.put("page", page);
        treeMap.put("seal_type", sealType);

        if (isOpened) {
            treeMap.put("big_stock", 1);
        }

        // depot only sent for seal type 1
        if (sealType == 1) {
            treeMap.put("depot_id", depotId);
        }

        Flowable<NetResult<ArrayList<Goods>>> flowable = NetApi.getNetWorkService().getPreGoodsByBrand(getBody(treeMap));
        setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
    }

    /**
     * All three branches send the same body; only the endpoint differs. Type 1 goes to
     * checkBillOrder, type 2 to checkStockSale, and any other value to checkSaleBillOrder. depotId
     * is sent as cust_id. order_info and goods_info are put even when null.
     */
    public static void checkBillOrder(int type, String checkOrderInfo, String checkGoodsInfo, int depotId, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("order_info", checkOrderInfo);
        treeMap.put("goods_info", checkGoodsInfo);
        treeMap.put("cust_id", depotId);

        Flowable<NetResult> flowable;
        if (type == 1) {
            flowable = NetApi.getNetWorkService().checkBillOrder(getBody(treeMap));

            setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
        } else if (type == 2) {
            flowable = NetApi.getNetWorkService().checkStockSale(getBody(treeMap));

            setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
        } else {
            flowable = NetApi.getNetWorkService().checkSaleBillOrder(getBody(treeMap));
            setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
        }
    }

    /**
     * type 1 or 11 goes to subBillOrder, type 2 to subStockSale, and any other value to
     * subSaleBillOrder. key is sent as latitude and key1 as longitude. Type 2 never sends
     * coordinates, and the other types drop each one when it is empty. depotId always goes out
     * under cust_id.
     */
    public static void subBillOrder(int type, String checkOrderInfo, String checkGoodsInfo, String payInfo, int depotId, String key, String key1, ApiSubscriber<NetResult<SubSaleResult>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();

        if (!TextUtils.isEmpty(checkOrderInfo))
            treeMap.put("order_info", checkOrderInfo);

        if (!TextUtils.isEmpty(checkGoodsInfo))
            treeMap.put("goods_info", checkGoodsInfo);

        if (!TextUtils.isEmpty(payInfo))
            treeMap.put("pay_info", payInfo);

        treeMap.put("cust_id", depotId);

        if (type != 2) {
            if (!TextUtils.isEmpty(key))
                treeMap.put("latitude", key);

            if (!TextUtils.isEmpty(key1))
                treeMap.put("longitude", key1);
        }

        Flowable<NetResult<SubSaleResult>> flowable;

        if (type == 1 || type == 11) {
            flowable = NetApi.getNetWorkService().subBillOrder(getBody(treeMap));

            setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
        } else if (type == 2) {
            flowable = NetApi.getNetWorkService().subStockSale(getBody(treeMap));

            setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
        } else {
            flowable = NetApi.getNetWorkService().subSaleBillOrder(getBody(treeMap));
            setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
        }
    }

    /**
     * There are only two endpoints here: type 1 or 11 goes to updatePreSaleBillOrder, and every
     * other value, 2 included, goes to updateSaleBillOrder. Type 2 still leaves out latitude and
     * longitude even though it shares that endpoint with the other types. key maps to latitude,
     * key1 to longitude, and depotId to cust_id.
     */
    public static void editBillOrder(int type, String checkOrderInfo, String checkGoodsInfo, String payInfo, int depotId, String key, String key1, ApiSubscriber<NetResult<SubSaleResult>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();

        if (!TextUtils.isEmpty(checkOrderInfo))
            treeMap.put("order_info", checkOrderInfo);

        if (!TextUtils.isEmpty(checkGoodsInfo))
            treeMap.put("goods_info", checkGoodsInfo);

        if (!TextUtils.isEmpty(payInfo))
            treeMap.put("pay_info", payInfo);

        treeMap.put("cust_id", depotId);

        if (type != 2) {
            if (!TextUtils.isEmpty(key))
                treeMap.put("latitude", key);

            if (!TextUtils.isEmpty(key1))
                treeMap.put("longitude", key1);
        }

        Flowable<NetResult<SubSaleResult>> flowable;

        if (type == 1 || type == 11) {
            flowable = NetApi.getNetWorkService().updatePreSaleBillOrder(getBody(treeMap));

            setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
        } else {
            flowable = NetApi.getNetWorkService().updateSaleBillOrder(getBody(treeMap));
            setSubscribe(flowable, apiSubscriber, lifecycleTransformer);
        }
    }

    public static void getGiftBrands(int goodsId, int customId, ApiSubscriber<NetResult<ArrayList<GoodsBrand>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // goodsId is sent under parent_id.
        treeMap.put("parent_id", goodsId);
        treeMap.put("cust_id", customId);

        Flowable<NetResult<ArrayList<GoodsBrand>>> info = NetApi.getNetWorkService().getGiftBrands(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);

    }

    /**
     * brandId goes out as parent_id, the String page as depot_id and goodsId as page. big_stock is
     * set to 1 only when isCup is true; false sends no key rather than 0. search is left out when
     * null or empty.
     */
    public static void getGiftBrandGoods(int brandId, int customId, String search, String page, int goodsId, boolean isCup, ApiSubscriber<NetResult<ArrayList<Goods>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("parent_id", brandId);
        treeMap.put("cust_id", customId);

        if (isCup)
            treeMap.put("big_stock", 1);

        if (!TextUtils.isEmpty(search))
            treeMap.put("search", search);

        treeMap.put("depot_id", page);

        treeMap.put("page", goodsId);

        Flowable<NetResult<ArrayList<Goods>>> info = NetApi.getNetWorkService().getGiftBrandGoods(getBody(treeMap));
        setSubscribe(info, apiSubscriber, lifecycleTransformer);

    }

    /**
     * The coordinate order is the reverse of subBillOrder and editBillOrder: key is sent as
     * longitude and key1 as latitude. Both are always put, even when null or empty.
     */
    public static void getDeliveryOrderList(
            String key,
            String key1,
            String depot_id,
            String line_id,
            String staff_id,
            int delivery_ask,
            String time1,
            String time2,
            String keyword,
            ApiSubscriber<NetResult<ArrayList<DeliveryOrderBean>>> apiSubscriber,
            LifecycleTransformer lifecycleTransformer) {

        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("longitude", key);
        treeMap.put("latitude", key1);

        // The string "0" counts as absent, the same as null or empty, for depot_id, line_id and
        // staff_id. Passing "0" therefore sends no filter rather than a zero id.
        if (!TextUtils.isEmpty(depot_id) && !depot_id.equals("0"))
            treeMap.put("depot_id", depot_id);

        if (!TextUtils.isEmpty(line_id) && !line_id.equals("0"))
            treeMap.put("line_id", line_id);

        if (!TextUtils.isEmpty(staff_id) && !staff_id.equals("0"))
            treeMap.put("staff_id", staff_id);

        if (delivery_ask > 0)
            treeMap.put("delivery_ask", delivery_ask);

        if (!TextUtils.isEmpty(time1))
            treeMap.put("start_time", time1);

        if (!TextUtils.isEmpty(time2))
            treeMap.put("end_time", time2);

        if (!TextUtils.isEmpty(keyword))
            treeMap.put("keyword", keyword);

        Flowable<NetResult<ArrayList<DeliveryOrderBean>>> orderInfo = NetApi.getNetWorkService().getDeliveryOrderList(getBody(treeMap));
        setSubscribe(orderInfo, apiSubscriber, lifecycleTransformer);
    }

    public static void getDeliveryOrderInfo(String keyword, ApiSubscriber<NetResult<OrderGoodsInfo>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // keyword is passed through unchanged as order_ids and is always sent, even when empty.
        treeMap.put("order_ids", keyword);

        Flowable<NetResult<OrderGoodsInfo>> orderInfo = NetApi.getNetWorkService().getDeliveryOrderInfo(getBody(treeMap));
        setSubscribe(orderInfo, apiSubscriber, lifecycleTransformer);
    }

    public static void deliveryOrder(String keyword, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("order_ids", keyword);

        Flowable<NetResult> orderInfo = NetApi.getNetWorkService().deliveryOrder(getBody(treeMap));
        setSubscribe(orderInfo, apiSubscriber, lifecycleTransformer);
    }

    public static void getDriverUser(int tag, ApiSubscriber<NetResult<ArrayList<DriverBean>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // tag is sent under is_normal.
        treeMap.put("is_normal", tag);

        Flowable<NetResult<ArrayList<DriverBean>>> orderInfo = NetApi.getNetWorkService().getDriverUser(getBody(treeMap));
        setSubscribe(orderInfo, apiSubscriber, lifecycleTransformer);
    }

    public static void getDeliveryApplyOrder(String keyword, ApiSubscriber<NetResult<AllotInfoBean>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("order_ids", keyword);

        Flowable<NetResult<AllotInfoBean>> orderInfo = NetApi.getNetWorkService().getDeliveryApplyOrder(getBody(treeMap));
        setSubscribe(orderInfo, apiSubscriber, lifecycleTransformer);
    }

    /**
     * 支付宝支付， 锁定中文件
     */
    public static void payAlipyLock(String phone, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        // phone is sent under id.
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("id", phone);

        Flowable<NetResult> orderInfo = NetApi.getNetWorkService().payAlipyLock(getBody(treeMap));
        setSubscribe(orderInfo, apiSubscriber, lifecycleTransformer);
    }

    public static void subDeliveryApplyOrder(String keyword, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        // The whole payload is one string under data and is always sent, even when empty.
        treeMap.put("data", keyword);

        Flowable<NetResult> orderInfo = NetApi.getNetWorkService().subDeliveryApplyOrder(getBody(treeMap));
        setSubscribe(orderInfo, apiSubscriber, lifecycleTransformer);
    }

    public static void subApply(String keyword, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap<String, Object> treeMap = new TreeMap<>();
        treeMap.put("data", keyword);

        Flowable<NetResult> orderInfo = NetApi.getNetWorkService().subApply(getBody(treeMap));
        setSubscribe(orderInfo, apiSubscriber, lifecycleTransformer);
    }

}
