package com.bradelor.net;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.cangku.bean.CangKubean;
import com.bradelor.cangku.bean.CarBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.goods.bean.AddGoodsResult;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsBase;
import com.bradelor.goods.bean.GoodsClass;
import com.bradelor.goods.bean.GoodsImage;
import com.bradelor.goods.bean.GoodsUnitBean;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.SearchGoodsBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.shop.bean.AddShopBean;
import com.bradelor.shop.bean.ChannelBean;
import com.bradelor.shop.bean.RouteBean;
import com.bradelor.shop.bean.ShopLineInfo;
import com.bradelor.yucunkuan.bean.CustomerPkBean;
import com.bradelor.yucunkuan.bean.PreDepositBean;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;
import com.bradelor.yucunkuan.bean.PreDepositReGoodsBean;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;
import com.trello.rxlifecycle2.LifecycleTransformer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

/**封装网络接口*/
public class NetWork {

    /**增加修改客户,id>0时传id,longitude经度,latitude纬度*/
    public static void addCustomer(int id, String custName, String mobile, String areaId, String channelId,
                                   String classId, String longitude, String latitude, String address, String boss, String custRemark,
                                   String payWay, String lineId, String warnTime, String warnMoney, String photo1, String photo2,
                                   String photo3, String photo4, String visitCycle, String district, String relIds, String birthday,
                                   ApiSubscriber<NetResult<AddShopBean>> apiSubscriber,
                                   LifecycleTransformer<NetResult> lifecycleTransformer) {
        // TreeMap keeps keys in natural String order, so the order of the put calls does not
        // change the order of entries. All keys must be Strings, because mixing key types would
        // throw ClassCastException. TextUtils.isEmpty treats null and "" alike, so optional fields
        // are left out in both cases.
        TreeMap treeMap = new TreeMap();
        // With an id of 0 or below no id key is sent, which lets the same call serve both adding
        // and updating a customer.
        if(id>0)
            treeMap.put("id", id);
        // cust_name, district, longitude and latitude are always put, even when null or empty. The
        // remaining fields are sent only when non-empty.
        treeMap.put("cust_name", custName);
        treeMap.put("district", district);
        if(!TextUtils.isEmpty(mobile))
            treeMap.put("mobile", mobile);
        if(!TextUtils.isEmpty(areaId))
            treeMap.put("area_id", areaId);
        if(!TextUtils.isEmpty(channelId))
            treeMap.put("channel_id", channelId);
        if(!TextUtils.isEmpty(classId))
            treeMap.put("class_id", classId);
        treeMap.put("longitude", longitude);
        treeMap.put("latitude", latitude);
        if(!TextUtils.isEmpty(address))
            treeMap.put("address", address);
        if(!TextUtils.isEmpty(boss))
            treeMap.put("boss", boss);
        if(!TextUtils.isEmpty(custRemark))
            treeMap.put("cust_remark", custRemark);
        if(!TextUtils.isEmpty(payWay))
            treeMap.put("pay_way", payWay);
        if(!TextUtils.isEmpty(lineId))
            treeMap.put("line_id", lineId);
        if(!TextUtils.isEmpty(warnTime))
            treeMap.put("warn_time", warnTime);
        if(!TextUtils.isEmpty(warnMoney))
            treeMap.put("warn_money", warnMoney);
        if(!TextUtils.isEmpty(photo1))
            treeMap.put("photo1", photo1);
        if(!TextUtils.isEmpty(photo2))
            treeMap.put("photo2", photo2);
        if(!TextUtils.isEmpty(photo3))
            treeMap.put("photo3", photo3);
        if(!TextUtils.isEmpty(photo4))
            treeMap.put("photo4", photo4);
        if(!TextUtils.isEmpty(visitCycle))
            treeMap.put("visit_cycle", visitCycle);
        if(!TextUtils.isEmpty(relIds))
            treeMap.put("rel_ids", relIds);
        if(!TextUtils.isEmpty(birthday))
            treeMap.put("birthday", birthday);
        setSubscribe(NetApi.getNetWorkService().addCustomer(getBody(treeMap)),apiSubscriber,lifecycleTransformer);
    }

    /**获取 - 线路列表*/
    public static void getRoute(ApiSubscriber<NetResult<RouteBean>> apiSubscriber,
                                LifecycleTransformer<NetResult<RouteBean>> lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        // This call takes no parameters, so the body is built from an empty map.
        setSubscribe(NetApi.getNetWorkService().getRoute(getBody(treeMap)),apiSubscriber,lifecycleTransformer);
    }

    /**获取客户线路*/
    public static void getCustomerRoute(ApiSubscriber<NetResult<CustomerRouteBean>> apiSubscriber, LifecycleTransformer lifecycleTransformer){
        TreeMap treeMap = new TreeMap();
        setSubscribe(NetApi.getNetWorkService().getCustomerRoute(getBody(treeMap)),apiSubscriber,lifecycleTransformer);
    }

    /**获取 - 线路列表*/
    public static void getLines(ApiSubscriber<NetResult<ShopLineInfo>> apiSubscriber,
                                LifecycleTransformer<NetResult<ShopLineInfo>> lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        setSubscribe(NetApi.getNetWorkService().getLines(getBody(treeMap)),apiSubscriber,lifecycleTransformer);
    }

    /**获取商品分类*/
    public static void getGoodsClass(ApiSubscriber<NetResult<ArrayList<GoodsClass>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        setSubscribe(NetApi.getNetWorkService().getGoodsClass(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
    }

    /**商品列表数据*/
    public static void getGoodsList(String update_at, ApiSubscriber<NetResult<ArrayList<Goods>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        // rows and is_all are always sent with these fixed values. update_at is added only when
        // non-empty, so with no update_at only those two keys go out.
        treeMap.put("rows", -1);
        treeMap.put("is_all", 1);
        if(!TextUtils.isEmpty(update_at))
            treeMap.put("update_at", update_at);
        setSubscribe(NetApi.getNetWorkService().getGoods(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
    }

    /**商品管理列表数据，search中省略为空的筛选条件 */
    public static void getGoodsList(int page, final SearchGoodsBean bean, ApiSubscriber<NetResult<ArrayList<com.bradelor.goods.bean.GoodsBean>>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        // The exclusion strategy reads the captured bean, so a new Gson is built on every call
        // instead of being shared. Fields are matched by name alone, so a field called keyword,
        // class_id and so on inside any nested object is also kept or skipped according to the
        // top-level bean's value.
        Gson gson = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // Null and empty strings both drop brand_id, class_id, unit_code and keyword from
                // search. is_img and is_close are dropped when 0, so a 0 can never be sent for
                // them. Every other field is written as Gson normally writes it.
                if (f.getName().equals("brand_id")) {
                    return TextUtils.isEmpty(bean.brand_id);
                }
                if (f.getName().equals("class_id")) {
                    return TextUtils.isEmpty(bean.class_id);
                }
                if (f.getName().equals("unit_code")) {
                    return TextUtils.isEmpty(bean.unit_code);
                }
                if (f.getName().equals("keyword")) {
                    return TextUtils.isEmpty(bean.keyword);
                }
                if (f.getName().equals("is_img")) {
                    return bean.is_img == 0;
                }
                if (f.getName().equals("is_close")) {
                    return bean.is_close == 0;
                }
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create();
        TreeMap treeMap = new TreeMap();
        treeMap.put("page", page);
        // search is sent as a JSON string inside the map, not as a nested object. For example,
        // keyword "cola", brand_id "", is_img 0 and is_close 1 give a string containing
        // "keyword":"cola" and "is_close":1 but no brand_id or is_img key.
        String search = gson.toJson(bean);
        treeMap.put("search", search);
        setSubscribe(NetApi.getNetWorkService().getGoodsList(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
    }

    /**增加商品，商品增加修改*/
    public static void addGoods(Context context, GoodsBase goods, ArrayList<GoodsUnitBean> unit, ArrayList<GoodsImage> imgs
            , List<MoreTasteBean> child, boolean isSys, ApiSubscriber<NetResult<AddGoodsResult>> apiSubscriber, LifecycleTransformer lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        Gson gson = GsonFactory.getSingletonGson();

        // Rows with a null or empty unit_name are removed from the caller's own list, so the
        // caller sees the shorter list afterwards. Removal goes through the iterator, because
        // removing from the list while iterating would throw ConcurrentModificationException. unit
        // must not be null.
        for (Iterator<GoodsUnitBean> iterator = unit.iterator(); iterator.hasNext();
             ) {
            GoodsUnitBean goodsUnitBean = iterator.next();
            if(TextUtils.isEmpty(goodsUnitBean.unit_name))
                iterator.remove();
        }

        // Each part is sent as a JSON string. The unit filtering above has to run before unit is
        // serialized here, or the blank rows would be sent too.
        treeMap.put("base", gson.toJson(goods));
        treeMap.put("unit", gson.toJson(unit));
        // When imgs is null the key is left out, while an empty list is still sent as "[]". child
        // follows the same rule.
        if (imgs != null)
            treeMap.put("imgs", gson.toJson(imgs));
        // dealer_id falls back to 0 when nothing is stored under that key.
        int dealer_id = SharedPref.getInstance(context).getInt("dealer_id", 0);
        treeMap.put("dealer_id", dealer_id);
        if (child != null) {
            treeMap.put("child", gson.toJson(child));
        }
        // isSys only chooses the service method. Both branches send the same map.
        if (!isSys) {
            setSubscribe(NetApi.getNetWorkService().addGoods(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
        } else {
            setSubscribe(NetApi.getNetWorkService().addSysGoods(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
        }
    }

    public static void cangKuList(String is_close, String depot_type, ApiSubscriber<NetResult<ArrayList<CangKubean>>> lifecycleTransformer
            , LifecycleTransformer<NetResult<ArrayList<CangKubean>>> apiSubscriber) {
        TreeMap treeMap = new TreeMap();
        // is_close is always put, and depot_type is put only when non-empty.
        treeMap.put("is_close", is_close);
        if (!TextUtils.isEmpty(depot_type))
            treeMap.put("depot_type", depot_type);
        setSubscribe(NetApi.getNetWorkService().cangKuList(getBody(treeMap)), lifecycleTransformer, apiSubscriber);
    }

    /**查看仓库或者车辆*/
    public static void getCangDetail(String depot_id, ApiSubscriber<NetResult<CangKubean>> apiSubscriber,
                                     LifecycleTransformer<NetResult<CangKubean>> lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("depot_id", depot_id);
        setSubscribe(NetApi.getNetWorkService().cangKuDetail(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
    }

    /**获取单位列表*/
    public static void getUnitList(int unit_type, ApiSubscriber<NetResult<ArrayList<UnitBean>>> lifecycleTransformer,
                                   LifecycleTransformer apiSubscriber) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("unit_type", unit_type);
        setSubscribe(NetApi.getNetWorkService().getUnitList(getBody(treeMap)), lifecycleTransformer, apiSubscriber);
    }

    /**增加仓库*/
    public static void addCK(String depot_name, String depot_type, String depot_address, String is_minus, String is_close
            , int is_limit_order, int is_limit_allot, ApiSubscriber<NetResult> apiSubscriber,
                             LifecycleTransformer<NetResult> lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        // Every field is put unconditionally, empty strings included. Both int flags are always
        // sent.
        treeMap.put("depot_name", depot_name);
        treeMap.put("depot_type", depot_type);
        treeMap.put("depot_address", depot_address);
        treeMap.put("is_minus", is_minus);
        treeMap.put("is_close", is_close);
        treeMap.put("is_limit_allot", is_limit_allot);
        treeMap.put("is_limit_order", is_limit_order);
        setSubscribe(NetApi.getNetWorkService().addCangKu(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
    }

    /**修改仓库*/
    public static void updateCK(String depot_id, String depot_name, String depot_type, String depot_address, String is_minus, String is_close
            , int is_limit_order, int is_limit_allot, ApiSubscriber<NetResult> apiSubscriber,
                                LifecycleTransformer<NetResult> lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("depot_id", depot_id);
        // As in addCK, every field is put unconditionally, with depot_id added to pick the record.
        treeMap.put("depot_name", depot_name);
        treeMap.put("depot_type", depot_type);
        treeMap.put("depot_address", depot_address);
        treeMap.put("is_minus", is_minus);
        treeMap.put("is_close", is_close);
        treeMap.put("is_limit_allot", is_limit_allot);
        treeMap.put("is_limit_order", is_limit_order);
        setSubscribe(NetApi.getNetWorkService().updateCK(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
    }

    /**增加车辆*/
    public static void addCar(String depot_name, String depot_type, String depot_carno, String driver_id, String is_allot
            , String allot_money, String is_minus
            , String is_close, int is_limit_order, ApiSubscriber<NetResult> apiSubscriber,
                              LifecycleTransformer<NetResult> lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("depot_name", depot_name);
        treeMap.put("depot_type", depot_type);
        treeMap.put("depot_carno", depot_carno);
        // driver_id and allot_money are left out when empty. All other fields are always sent.
        if(!TextUtils.isEmpty(driver_id))
            treeMap.put("driver_id", driver_id);
        treeMap.put("is_allot", is_allot);
        if(!TextUtils.isEmpty(allot_money))
            treeMap.put("allot_money", allot_money);
        treeMap.put("is_minus", is_minus);
        treeMap.put("is_close", is_close);
        treeMap.put("is_limit_order", is_limit_order);
        setSubscribe(NetApi.getNetWorkService().addCar(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
    }

    /**修改车辆*/
    public static void updateCar(String depot_id, String depot_name, String depot_type, String depot_carno, String driver_id
            , String is_allot, String allot_money, String is_minus
            , String is_close, int is_limit_order, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer<NetResult> lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("depot_id", depot_id);
        treeMap.put("depot_name", depot_name);
        treeMap.put("depot_type", depot_type);
        treeMap.put("depot_carno", depot_carno);
        // Unlike addCar, driver_id and allot_money are always put here, even when null or empty.
        treeMap.put("driver_id", driver_id);
        treeMap.put("is_allot", is_allot);
        treeMap.put("allot_money", allot_money);
        treeMap.put("is_minus", is_minus);
        treeMap.put("is_close", is_close);
        treeMap.put("is_limit_order", is_limit_order);
        setSubscribe(NetApi.getNetWorkService().updateCK(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
    }

    /**获取司机列表*/
    public static void getDiverList(ApiSubscriber<NetResult<ArrayList<CarBean>>> apiSubscriber,
                                    LifecycleTransformer<NetResult<ArrayList<CarBean>>> lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        setSubscribe(NetApi.getNetWorkService().getDiverList(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
    }

    /**获取渠道列表信息*/
    public static void getChannelList(ApiSubscriber<NetResult<ArrayList<ChannelBean>>> apiSubscriber,
                                      LifecycleTransformer lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        setSubscribe(NetApi.getNetWorkService().getChannelList(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
    }

    /**
     * 获取商品的单位信息
     */
    public static void getUnitInfo(String goods_id, ApiSubscriber<NetResult<ArrayList<GoodsUnitBean>>> apiSubscriber
            , LifecycleTransformer lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        // The goods id is sent under the key id, not goods_id.
        treeMap.put("id", goods_id);
        setSubscribe(NetApi.getNetWorkService().getUnitInfo(getBody(treeMap)), apiSubscriber, lifecycleTransformer);
    }

    /**
     * 获取商品修改价格历史
     */
    public static void changePriceTime(String goods_id, ApiSubscriber<NetResult<ArrayList<String>>> apiSubLayout
            , LifecycleTransformer lifecycleTransformer) {
        TreeMap treeMap = new TreeMap();
        treeMap.put("goods_id", goods_id);
        setSubscribe(NetApi.getNetWorkService().changePriceTime(getBody(treeMap)), apiSubLayout, lifecycleTransformer);
    }

    /**订货单列表*/
    public static void preDepositOrderList(int cust_id, int page, int limit, int normal, String start_time, String end_time
            , ApiSubscriber<NetResult<PreDepositBean>> lifecycleTransformer, LifecycleTransformer<NetResult<PreDepositBean>> apiSubscriber){
        TreeMap treeMap = new TreeMap();
        // -1 means no customer filter and leaves cust_id out. Any other value, including 0, is
        // sent.
        if(cust_id!=-1)
            treeMap.put("cust_id",cust_id);
        treeMap.put("page",page);
        treeMap.put("limit",limit);
        treeMap.put("normal",normal);
        // end_time is sent only together with a non-empty start_time, and then it is sent as is,
        // even when it is null or empty.
        if(!TextUtils.isEmpty(start_time)){
            treeMap.put("start_time",start_time);
            treeMap.put("end_time",end_time);
        }
        treeMap.put("normal",normal);
        treeMap.put("normal",normal);
        setSubscribe(NetApi.getNetWorkService().preDepositOrderList(getBody(treeMap)),lifecycleTransformer,apiSubscriber);
    }

    /**单个订货单订单列表*/
    public static void getPreDepositOrderList(int cust_id, int page, int check_status
            , ApiSubscriber<NetResult<PreDepositBean>> lifecycleTransformer, LifecycleTransformer<NetResult<PreDepositBean>> apiSubscriber){
        TreeMap treeMap = new TreeMap();
        // All three values are always sent, -1 included. This uses the same service call as
        // preDepositOrderList, with check_status in place of limit and normal.
        treeMap.put("cust_id",cust_id);
        treeMap.put("page",page);
        treeMap.put("check_status",check_status);
        setSubscribe(NetApi.getNetWorkService().preDepositOrderList(getBody(treeMap)),lifecycleTransformer,apiSubscriber);
    }

    /**预存款付款方式列表*/
    public static void preDepositPayType(ApiSubscriber<NetResult<List<ApplyType>>> lifecycleTransformer, LifecycleTransformer<NetResult> apiSubscriber){
        TreeMap treeMap=new TreeMap();
        setSubscribe(NetApi.getNetWorkService().preDepositPayType(getBody(treeMap)),lifecycleTransformer,apiSubscriber);
    }

    /**确认收款*/
    public static void preDepositMakeMoney(int order_id, String pay_data, String note, String money_gift
            , ApiSubscriber<NetResult> lifecycleTransformer, LifecycleTransformer<NetResult> apiSubscriber){
        TreeMap treeMap=new TreeMap();
        treeMap.put("order_id",order_id);
        // All four values are put even when null or empty.
        treeMap.put("pay_data",pay_data);
        treeMap.put("note",note);
        treeMap.put("money_gift",money_gift);
        setSubscribe(NetApi.getNetWorkService().preDepositMakeMoney(getBody(treeMap)),lifecycleTransformer,apiSubscriber);
    }

    /**退货商品列表数据*/
    public static void preDepositBackGoods(int order_id, ApiSubscriber<NetResult<List<PreDepositReGoodsBean>>> lifecycleTransformer, LifecycleTransformer<NetResult> apiSubscriber){
        TreeMap treeMap=new TreeMap();
        treeMap.put("order_id",order_id);
        setSubscribe(NetApi.getNetWorkService().preDepositBackGoods(getBody(treeMap)),lifecycleTransformer,apiSubscriber);
    }


    /**订货单审核列表接口*/
    public static void preDepositIndex(int page, int channel_id, int area_id, int staff_id, int cust_id, String cust_name
            , String start_time, String end_time, int check_status, ApiSubscriber<NetResult<CustomerPkBean>> lifecycleTransformer
            , LifecycleTransformer<NetResult> apiSubscriber){
        TreeMap treeMap=new TreeMap();
        treeMap.put("page",page);
        // The page size for this list is fixed at 10.
        treeMap.put("limit",10);
        // -1 is the no-filter value for the int filters and leaves the key out. The string filters
        // are left out when null or empty. check_status follows the same -1 rule.
        if(channel_id!=-1)
            treeMap.put("channel_id",channel_id);
        if(area_id!=-1)
            treeMap.put("area_id",area_id);
        if(staff_id!=-1)
            treeMap.put("staff_id",staff_id);
        if(cust_id!=-1)
            treeMap.put("cust_id",cust_id);
        if(!TextUtils.isEmpty(cust_name))
            treeMap.put("cust_name",cust_name);
        if(!TextUtils.isEmpty(start_time))
            treeMap.put("start_time",start_time);
        if(!TextUtils.isEmpty(end_time))
            treeMap.put("end_time",end_time);
        if(check_status!=-1)
            treeMap.put("check_status",check_status);
        setSubscribe(NetApi.getNetWorkService().preDepositIndex(getBody(treeMap)),lifecycleTransformer,apiSubscriber);
    }

    /**预存款订货单审核*/
    public static void preDepositCheck(int order_id,int price_status,int exceed_status, ApiSubscriber<NetResult> lifecycleTransformer
            , LifecycleTransformer<NetResult> apiSubscriber){
        TreeMap treeMap=new TreeMap();
        treeMap.put("order_id",order_id);
        treeMap.put("price_status",price_status);
        treeMap.put("exceed_status",exceed_status);
        setSubscribe(NetApi.getNetWorkService().preDepositCheck(getBody(treeMap)),lifecycleTransformer,apiSubscriber);
    }

    /**预存款订货单一键审核*/
    public static void preDepositCheckAll(ApiSubscriber<NetResult> lifecycleTransformer, LifecycleTransformer<NetResult> apiSubscriber){
        TreeMap treeMap=new TreeMap();
        setSubscribe(NetApi.getNetWorkService().preDepositCheckAll(getBody(treeMap)),lifecycleTransformer,apiSubscriber);
    }

    /**毁单*/
    public static void preDepositRuinMoney(int order_id,String note, ApiSubscriber<NetResult> lifecycleTransformer
            , LifecycleTransformer<NetResult> apiSubscriber){
        TreeMap treeMap=new TreeMap();
        treeMap.put("order_id",order_id);
        setSubscribe(NetApi.getNetWorkService().preDepositRuinMoney(getBody(treeMap)),lifecycleTransformer,apiSubscriber);
    }

    /**订货单明细*/
    public static void preDepositOrderDetail(int order_id,ApiSubscriber<NetResult<PreDepositOrderDetailBean>> lifecycleTransformer
            , LifecycleTransformer<NetResult<PreDepositOrderDetailBean>> apiSubscriber){
        TreeMap treeMap=new TreeMap();
        treeMap.put("order_id",order_id);
        setSubscribe(NetApi.getNetWorkService().preDepositOrderDetail(getBody(treeMap)),lifecycleTransformer,apiSubscriber);
    }

    /**新建订货单*/
    public static void preDepositInfoCreate(int cust_id, String total_amount, String gift_amount, String note, int gift_goods_type
            , int gift_status, String pay_data, String goods_data, String brand_data, String give_data
            , int price_status, int exceed_status, ApiSubscriber<NetResult> lifecycleTransformer, LifecycleTransformer<NetResult> apiSubscriber){
        TreeMap treeMap=new TreeMap();
        treeMap.put("cust_id",cust_id);
        treeMap.put("total_amount",total_amount);
        // gift_amount, note and the four data strings are optional here. cust_id, total_amount and
        // the int flags are always sent.
        if(!TextUtils.isEmpty(gift_amount))
            treeMap.put("gift_amount",gift_amount);
        if(!TextUtils.isEmpty(note))
            treeMap.put("note",note);
        treeMap.put("gift_goods_type",gift_goods_type);
        treeMap.put("gift_status",gift_status);
        treeMap.put("price_status",price_status);
        treeMap.put("exceed_status",exceed_status);
        if(!TextUtils.isEmpty(pay_data))
            treeMap.put("pay_data",pay_data);
        if(!TextUtils.isEmpty(goods_data))
            treeMap.put("goods_data",goods_data);
        if(!TextUtils.isEmpty(brand_data))
            treeMap.put("brand_data",brand_data);
        if(!TextUtils.isEmpty(give_data))
            treeMap.put("give_data",give_data);
        setSubscribe(NetApi.getNetWorkService().preDepositInfoCreate(getBody(treeMap)),lifecycleTransformer,apiSubscriber);
    }

    /**修改订货单*/
    public static void preDepositInfoUpdate(int order_id, String total_amount, String gift_amount, String note, int gift_goods_type
            , int gift_status, int price_status, int exceed_status, String goods_data
            , String brand_data, String give_data, String pay_data, ApiSubscriber<NetResult> lifecycleTransformer
            , LifecycleTransformer<NetResult> apiSubscriber){
        TreeMap treeMap=new TreeMap();
        treeMap.put("order_id",order_id);
        treeMap.put("total_amount",total_amount);
        // Unlike the create call, gift_amount is always put on update, even when null or empty.
        treeMap.put("gift_amount",gift_amount);
        if(!TextUtils.isEmpty(note))
            treeMap.put("note",note);
        treeMap.put("gift_goods_type",gift_goods_type);
        treeMap.put("gift_status",gift_status);
        treeMap.put("price_status",price_status);
        treeMap.put("exceed_status",exceed_status);
        if(!TextUtils.isEmpty(pay_data))
            treeMap.put("pay_data",pay_data);
        if(!TextUtils.isEmpty(goods_data))
            treeMap.put("goods_data",goods_data);
        if(!TextUtils.isEmpty(brand_data))
            treeMap.put("brand_data",brand_data);
        if(!TextUtils.isEmpty(give_data))
            treeMap.put("give_data",give_data);
        setSubscribe(NetApi.getNetWorkService().preDepositInfoUpdate(getBody(treeMap)),lifecycleTransformer,apiSubscriber);
    }

}
