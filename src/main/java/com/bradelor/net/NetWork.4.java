package com.bradelor.net;
import android.text.TextUtils;
import com.bradelor.cangku.bean.StockChangeBean;
import com.bradelor.cangku.bean.StockIndex;
import com.bradelor.carstorage.bean.ApplyCarDepositOkBean;
import com.bradelor.carstorage.bean.CarDeposit;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.reconciliation.bean.ReconciliationBillsBean;
import com.bradelor.reconciliation.bean.ReconciliationDetailBean;
import com.bradelor.reconciliation.bean.ReconciliationQueryBean;
import com.bradelor.reconciliation.bean.ReconciliationStockBean;
import com.bradelor.reconciliation.bean.SaleDetaiBean;
import com.bradelor.reconciliation.bean.SaleDzAddBean;
import com.bradelor.reconciliation.bean.StaffBillBean;
import com.bradelor.reconciliation.bean.StaffDzAddBean;
import com.bradelor.reconciliation.bean.StaffLogBean;
import com.bradelor.summary.bean.SummaryOrderBean;
import com.bradelor.yuncunhuo.bean.CustomerPGBean;
import com.bradelor.yuncunhuo.bean.PreGoodsActionBean;
import com.bradelor.yuncunhuo.bean.YCGoods;
import com.trello.rxlifecycle2.LifecycleTransformer;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Static request helpers. Each method collects its parameters in a TreeMap, builds the body with
 * getBody, calls the matching NetApi service method and passes the Flowable, subscriber and
 * lifecycle transformer to setSubscribe. Optional parameters are left out of the map rather than
 * sent empty. The "not set" marker differs by method: -1, 0 or below, "0", or a null or empty
 * string.
 */
public class NetWork {

    /**
     * 车销库存申请-搜索商品
     */
    public static void getApplyGoodsList(String keyword, int depot_id, int page, int limit,
                                         ApiSubscriber<NetResult<ArrayList<CarDeposit>>> subscriber, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        // TreeMap keeps its keys in sorted String order, so the order of the put calls never
        // matters. This map iterates as depot_id, keyword, limit, page. Every key must be a
        // non-null String, because TreeMap throws on a null key. Values may be a mix of Integer
        // and String, since only keys are compared.
        map.put("page", page);
        map.put("keyword", keyword);
        map.put("depot_id", depot_id);
        map.put("limit", limit);
        // The result type of the service method fixes the type of the subscriber. The transformer
        // is raw, so it is not checked against it.
        Flowable<NetResult<ArrayList<CarDeposit>>> observable = NetApi.getNetWorkService().getApplyGoodsList(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 车销申请-移除商品
     */
    public static void deleteApplyGoods(String goods_ids, int goods_type, String goods_child_id, ApiSubscriber<NetResult> subscriber,
                                        LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("goods_ids", goods_ids);
        map.put("goods_type", goods_type);
        map.put("goods_child_id", goods_child_id);
        Flowable<NetResult> observable = NetApi.getNetWorkService().deleteApplyGoods(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 车销申请-新增商品
     */
    public static void addApplyGoods(String goods_ids, int goods_type, ApiSubscriber<NetResult> subscriber,
                                     LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("goods_ids", goods_ids);
        map.put("goods_type", goods_type);
        Flowable<NetResult> observable = NetApi.getNetWorkService().addApplyGoods(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 追加申请-新增车销商品
     */
    public static void addApplyAddGoods(String goods_ids, int goods_type, ApiSubscriber<NetResult> subscriber,
                                        LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("goods_ids", goods_ids);
        map.put("goods_type", goods_type);
        Flowable<NetResult> observable = NetApi.getNetWorkService().addApplyAddGoods(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 车销库存申请-编辑商品
     */
    public static void updateApplyGoods(String goods, ApiSubscriber<NetResult> subscriber,
                                        LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("goods", goods);
        Flowable<NetResult> observable = NetApi.getNetWorkService().updateApplyGoods(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 租房员工库存编辑-员工列表
     */
    public static void editEmployStock(ApiSubscriber<NetResult> subscriber,
                                       LifecycleTransformer transformer) {
        // There are no parameters. An empty map still goes through getBody.
        TreeMap map = new TreeMap();
        Flowable<NetResult> observable = NetApi.getNetWorkService().editEmployStock(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 车销申请更新订单
     * id 车销申请单ID
     * goods 车销申请商品数组对象
     * depot_id 出库仓库
     * remark 出车备注
     */
    public static void updateApplyOrder(int id, String goods, int depot_id, String remark,
                                        ApiSubscriber<NetResult<ApplyCarDepositOkBean>> subscriber, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("goods", goods);
        // id is sent as given, so 0 or a negative id reaches the server. submitApplyGoods sends
        // the same fields without id.
        map.put("id", id);
        map.put("depot_id", depot_id);
        map.put("remark", remark);
        Flowable<NetResult<ApplyCarDepositOkBean>> observable = NetApi.getNetWorkService().depotTruckApplyUpdate(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 车销申请提交订单
     * goods 车销申请商品数组对象
     * depot_id 出库仓库
     * remark 出车备注
     */
    public static void submitApplyGoods(String goods, int depot_id, String remark,
                                        ApiSubscriber<NetResult<ApplyCarDepositOkBean>> subscriber, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("goods", goods);
        map.put("depot_id", depot_id);
        map.put("remark", remark);

        Flowable<NetResult<ApplyCarDepositOkBean>> observable = NetApi.getNetWorkService().submitApplyGoods(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * allot_id is sent as given, with no sentinel check.
     */
    public static void cancelApplyOut(int allot_id, ApiSubscriber<NetResult> subscriber,
                                      LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("allot_id", allot_id);
        Flowable<NetResult> observable = NetApi.getNetWorkService().cancelApplyOut(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 租房/员工 库存列表
     * type 2=租房 3=员工
     */
    public static void getStockList(int type, ApiSubscriber<NetResult<ArrayList<StockBean>>> subscriber, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("type", type);
        Flowable<NetResult<ArrayList<StockBean>>> observable = NetApi.getNetWorkService().getStockList(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 租房员工库存编辑--库存列表
     * type 2=租房 3=员工
     */
    public static void getWarningStockList(int type, ApiSubscriber<NetResult<ArrayList<StockBean>>> subscriber, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        map.put("type", type);
        Flowable<NetResult<ArrayList<StockBean>>> observable = NetApi.getNetWorkService().getWarningStockList(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 车销列表
     * user_id 业务员id
     * status 0=全部 1=开单缺少商品 2=预警 3正常
     * type 0=全部, 1=车 2=租房 3=员工
     */
    public static void getCarList(int user_id, int status, int type, ApiSubscriber<NetResult<ArrayList<StockBean>>> subscriber, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        // Only a positive user_id is sent; 0 or a negative value leaves the key out. status and
        // type are always sent, including 0 for "all".
        if (user_id > 0) map.put("user_id", user_id);
        map.put("status", status);
        map.put("type", type);
        Flowable<NetResult<ArrayList<StockBean>>> observable = NetApi.getNetWorkService().getCarList(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    public static void getPdUserList(int depot_id, ApiSubscriber<NetResult<ArrayList<DriverBean>>> subscriber, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        // A depot_id of 0 or below omits the key, and the request then carries no parameters.
        if (depot_id > 0) map.put("depot_id", depot_id);
        Flowable<NetResult<ArrayList<DriverBean>>> observable = NetApi.getNetWorkService().getPdUserList(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 预存货 - 预存货商品列表
     * order_id  订单id
     **/
    public static void yuCunGoodsDetail(int order_id, ApiSubscriber<NetResult<YCGoods>> subscriber, LifecycleTransformer<NetResult<YCGoods>> transformer) {
        TreeMap map = new TreeMap();
        map.put("order_id", order_id);
        Flowable<NetResult<YCGoods>> observable = NetApi.getNetWorkService().yuCunGoodsDetail(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 客户预存货 - 获取预存货刚上显示额度(进入待审核、审核结束界面调用)
     **/
    public static void preGoodsSummary(int cust_id, ApiSubscriber<NetResult> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("cust_id", cust_id);
        Flowable<NetResult> observable = NetApi.getNetWorkService().preGoodsSummary(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    /**
     * 查看预存货列表
     * ***/
    public static void preGoodsIndex(int page, int channel_id, int area_id, int staff_id, int cust_id, String cust_name,
                                     String start_time, String end_time, int check_status, ApiSubscriber<NetResult<CustomerPGBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("page", page);
        // The page size is fixed at 10 here. Callers cannot change it, unlike the other list calls
        // that take a limit argument.
        map.put("limit", 10);
        // -1 means no filter and drops the key. 0 is treated as a real value and is still sent, so
        // passing 0 filters on id 0.
        if (channel_id != -1) map.put("channel_id", channel_id);
        if (area_id != -1) map.put("area_id", area_id);
        if (staff_id != -1) map.put("staff_id", staff_id);
        if (cust_id != -1) map.put("cust_id", cust_id);
        // TextUtils.isEmpty is true for both null and "", so either one leaves the key out.
        if (!TextUtils.isEmpty(cust_name)) map.put("cust_name", cust_name);
        if (!TextUtils.isEmpty(start_time)) map.put("start_time", start_time);
        if (!TextUtils.isEmpty(end_time)) map.put("end_time", end_time);
        // check_status has no sentinel and is always sent.
        map.put("check_status", check_status);
        Flowable<NetResult<CustomerPGBean>> modelFlowable = NetApi.getNetWorkService().preGoodsIndex(getBody(map));
        setSubscribe(modelFlowable, subscriber, transformer);
    }

    /**
     * 审核预存货(onsuccess 后刷新列表，以及刷新顶部的总额度)
     */
    public static void preGoodsCheckOrder(String order_ids, int is_all, ApiSubscriber<NetResult> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        if (!TextUtils.isEmpty(order_ids)) map.put("order_ids", order_ids);
        // is_all is sent only when it is exactly 1; any other value omits it. With empty order_ids
        // and is_all not 1, the body is built from an empty map.
        if (is_all == 1) map.put("is_all", is_all);// 传 1 时全部审核

        Flowable<NetResult> modelNetResultFlowable = NetApi.getNetWorkService().preGoodsCheckOrder(getBody(map));
        setSubscribe(modelNetResultFlowable, subscriber, transformer);
    }

    /**
     * 预存货-日志
     * cust_id
     * */
    public static void preGoodsInfoList(int cust_id, int page, int limit, ApiSubscriber<NetResult<List<PreGoodsActionBean>>> subscriber, LifecycleTransformer<NetResult<PreGoodsActionBean>> transformer) {
        TreeMap map = new TreeMap();
        map.put("cust_id", cust_id);
        map.put("page", page);
        map.put("limit", limit);
        Flowable<NetResult<List<PreGoodsActionBean>>> modelNetResultFlowable = NetApi.getNetWorkService().preGoodsInfoList(getBody(map));
        setSubscribe(modelNetResultFlowable, subscriber, transformer);
    }

    /***
     * @param page  limit  depart_id  keyword
     * */
    public static void saleDuiZhangList(int page, int limit, String depart_idId, String keyword, ApiSubscriber<NetResult<StaffBillBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("page", page);
        map.put("limit", limit);
        // The parameter depart_idId is sent under the key depart_id.
        if (!TextUtils.isEmpty(depart_idId)) map.put("depart_id", depart_idId);
        if (!TextUtils.isEmpty(keyword)) map.put("keyword", keyword);

        Flowable<NetResult<StaffBillBean>> modelNetResultFlowable = NetApi.getNetWorkService().saleDuiZhangList(getBody(map));
        setSubscribe(modelNetResultFlowable, subscriber, transformer);
    }

    /**
     * 业务员对账日志列表
     **/
    public static void saleDzLog(int page, int limit, String user_id, String start_time, String end_time, int is_hidescrap, ApiSubscriber<NetResult<ReconciliationQueryBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        // -1 drops page and limit. 0 is still sent.
        if (page != -1) map.put("page", page);
        if (limit != -1) map.put("limit", limit);
        // user_id is put even when it is null or empty. Only page, limit and is_hidescrap use -1
        // to drop their keys.
        map.put("user_id", user_id);//＞0,查询对应员工的日志记录
        if (!TextUtils.isEmpty(start_time)) map.put("start_time", start_time);
        if (!TextUtils.isEmpty(end_time)) map.put("end_time", end_time);
        if (is_hidescrap != -1) map.put("is_hidescrap", is_hidescrap);//1=是,0=否,非必填

        Flowable<NetResult<ReconciliationQueryBean>> modelFlowable = NetApi.getNetWorkService().saleDzLog(getBody(map));
        setSubscribe(modelFlowable, subscriber, transformer);
    }

    /**
     * 业务员对账详情(未提交数据)
     **/
    public static void saleDzUnDetail(int user_id, String end_time, ApiSubscriber<NetResult<ReconciliationDetailBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("user_id", user_id);
        map.put("end_time", end_time);//yyyy-MM-dd HH:mm:ss

        Flowable<NetResult<ReconciliationDetailBean>> modelFlowable = NetApi.getNetWorkService().saleDzUnDetail(getBody(map));
        setSubscribe(modelFlowable, subscriber, transformer);
    }

    /**
     * 账单对账（未提交的）
     * @param user_id，用户id（0表示查询自己）
     * end_time，截止时间，与上次结束日期作为起止时间
     **/
    public static void checkSaleDz(int user_id, String end_time, ApiSubscriber<NetResult> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        // user_id is always sent, with no sentinel. So 0 reaches the server, whereas saleDzAdd
        // drops the key only for -1.
        map.put("user_id", user_id);
        map.put("end_time", end_time);//yyyy-MM-dd HH:mm:ss

        Flowable<NetResult> modelNetResultFlowable = NetApi.getNetWorkService().CheckSaleDz(getBody(map));
        setSubscribe(modelNetResultFlowable, subscriber, transformer);
    }

    /**
     * 未提交账单详细列表 or 对账详情 ->   未开单
     **/
    public static void saleDzUnBillDetail(int user_id, String end_time, ApiSubscriber<NetResult<ReconciliationBillsBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("user_id", user_id);
        map.put("end_time", end_time);//yyyy-MM-dd HH:mm:ss

        Flowable<NetResult<ReconciliationBillsBean>> modelNetResultFlowable = NetApi.getNetWorkService().saleDzUnBillDetail(getBody(map));
        setSubscribe(modelNetResultFlowable, subscriber, transformer);
    }

    /**
     * 业务员对账详情(已提交数据)
     **/
    public static void saleDzDetail(int duizhang_id, ApiSubscriber<NetResult<ReconciliationDetailBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("duizhang_id", duizhang_id);

        Flowable<NetResult<ReconciliationDetailBean>> modelFlowable = NetApi.getNetWorkService().saleDzDetail(getBody(map));
        setSubscribe(modelFlowable, subscriber, transformer);
    }

    /**
     * 未开单/卖出商品
     * type 1=卖出 2=未开单
     **/
    public static void getUnSaleSendDetail(int user_id, String end_time, int type, ApiSubscriber<NetResult<SaleDetaiBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("user_id", user_id);
        map.put("end_time", end_time);//yyyy-MM-dd HH:mm:ss
        // Only type 1 goes to the sold-goods endpoint. Type 2 and any other value go to the unsent
        // endpoint. The type itself is not put in the map, unlike getSaleSendDetail, which sends
        // it as a parameter to a single endpoint.
        if (type == 1) {
            Flowable<NetResult<SaleDetaiBean>> modelNetResultFlowable = NetApi.getNetWorkService().getUnSaleDetail(getBody(map));
            setSubscribe(modelNetResultFlowable, subscriber, transformer);
        } else {
            Flowable<NetResult<SaleDetaiBean>> modelNetResultFlowable = NetApi.getNetWorkService().getUnSendDetail(getBody(map));
            setSubscribe(modelNetResultFlowable, subscriber, transformer);
        }
    }

    /**
     * 销售详情 未开单（对账详情->卖出/未开单）
     * type 1=卖出 2=未开单
     **/
    public static void getSaleSendDetail(int duizhang_id, int type, ApiSubscriber<NetResult<SaleDetaiBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("duizhang_id", duizhang_id);
        // Unlike getUnSaleSendDetail, which switches endpoints on type, this call sends type to
        // one endpoint.
        map.put("type", type);//1=卖出 2=未开单

        Flowable<NetResult<SaleDetaiBean>> modelNetResultFlowable = NetApi.getNetWorkService().getSaleSendDetail(getBody(map));
        setSubscribe(modelNetResultFlowable, subscriber, transformer);
    }

    /**
     * 账单详情（对账详情->账单列表）
     **/
    public static void saleDzBillDetail(int duizhang_id, ApiSubscriber<NetResult<ReconciliationBillsBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("duizhang_id", duizhang_id);

        Flowable<NetResult<ReconciliationBillsBean>> modelNetResultFlowable = NetApi.getNetWorkService().saleDzBillDetail(getBody(map));
        setSubscribe(modelNetResultFlowable, subscriber, transformer);
    }

    /**
     * 车销详情（对账详情->车销列表）
     **/
    public static void getCarDetail(int duizhang_id, ApiSubscriber<NetResult<ReconciliationStockBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("duizhang_id", duizhang_id);

        Flowable<NetResult<ReconciliationStockBean>> modelNetResultFlowable = NetApi.getNetWorkService().getCarDetail(getBody(map));
        setSubscribe(modelNetResultFlowable, subscriber, transformer);
    }

    /**
     * 未提交对账详细车销列表 or 对账详情 ->   车销
     **/
    public static void getUnCarDetail(int user_id, String end_time, ApiSubscriber<NetResult<ReconciliationStockBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("user_id", user_id);
        map.put("end_time", end_time);//yyyy-MM-dd HH:mm:ss

        Flowable<NetResult<ReconciliationStockBean>> modelNetResultFlowable = NetApi.getNetWorkService().getUnCarDetail(getBody(map));
        setSubscribe(modelNetResultFlowable, subscriber, transformer);
    }

    /**
     * 月报（入账列表）
     **/
    public static void saleDzRuZhangList(int duizhang_id, ApiSubscriber<NetResult<StaffLogBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("duizhang_id", duizhang_id);

        Flowable<NetResult<StaffLogBean>> modelFlowable = NetApi.getNetWorkService().saleDzRuZhangList(getBody(map));
        setSubscribe(modelFlowable, subscriber, transformer);
    }

    /**
     * 月报预览/提交
     **/
    public static void saleDzRuZhangAdd(int user_id, String end_time, int duizhang_id, String pay_data, ApiSubscriber<NetResult<SaleDzAddBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        // saleDzAdd builds the same map with the same rules, but it calls the saleDzAdd endpoint
        // and yields StaffDzAddBean instead of SaleDzAddBean.
        if (user_id != -1) map.put("user_id", user_id);
        if (!TextUtils.isEmpty(end_time)) map.put("end_time", end_time);//yyyy-MM-dd HH:mm:ss
        if (duizhang_id != -1) map.put("duizhang_id", duizhang_id);
        if (!TextUtils.isEmpty(pay_data)) map.put("pay_data", pay_data);//[{"duizhang_id":19068,"type":1,"staff_balance_id":20416},{"t":"02-13","type":1,"m":"3.00"}]

        Flowable<NetResult<SaleDzAddBean>> modelFlowable = NetApi.getNetWorkService().saleDzRuZhangAdd(getBody(map));
        setSubscribe(modelFlowable, subscriber, transformer);
    }


    /**
     * 月报预览/提交
     **/
    public static void saleDzAdd(int user_id, String end_time, int duizhang_id,
                                 String pay_data, ApiSubscriber<NetResult<StaffDzAddBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        // Here -1 drops user_id and duizhang_id, while 0 is still sent. A null or empty end_time
        // or pay_data is left out.
        if (user_id != -1) map.put("user_id", user_id);
        if (!TextUtils.isEmpty(end_time)) map.put("end_time", end_time);//yyyy-MM-dd HH:mm:ss
        if (duizhang_id != -1) map.put("duizhang_id", duizhang_id);
        if (!TextUtils.isEmpty(pay_data)) map.put("pay_data", pay_data);//[{"duizhang_id":19068,"type":1,"staff_balance_id":20416},{"t":"02-13","type":1,"m":"3.00"}]

        Flowable<NetResult<StaffDzAddBean>> modelFlowable = NetApi.getNetWorkService().saleDzAdd(getBody(map));
        setSubscribe(modelFlowable, subscriber, transformer);
    }

    /**
     * 补缴账单
     * pay_type 2=上月
     **/
    public static void buJiaoZh(int pay_type, String duizhang_ids, String pay_money, ApiSubscriber<NetResult<SaleDzAddBean>> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        // All three values are always sent, including null strings. Nothing here checks that
        // pay_money or duizhang_ids are present.
        map.put("pay_type", pay_type);
        map.put("duizhang_ids", duizhang_ids);
        map.put("pay_money", pay_money);

        Flowable<NetResult<SaleDzAddBean>> modelNetResultFlowable = NetApi.getNetWorkService().buJiaoZh(getBody(map));
        setSubscribe(modelNetResultFlowable, subscriber, transformer);
    }

    /**
     * 最终完成
     **/
    public static void saleDzFinish(int duizhang_id, ApiSubscriber<NetResult> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("duizhang_id", duizhang_id);

        Flowable<NetResult> modelFlowable = NetApi.getNetWorkService().saleDzFinish(getBody(map));
        setSubscribe(modelFlowable, subscriber, transformer);
    }

    /**
     * 作废对账
     **/
    public static void saleDzScrap(int duizhang_id, ApiSubscriber<NetResult> subscriber, LifecycleTransformer<NetResult> transformer) {
        TreeMap map = new TreeMap();
        map.put("duizhang_id", duizhang_id);

        Flowable<NetResult> modelFlowable = NetApi.getNetWorkService().saleDzScrap(getBody(map));
        setSubscribe(modelFlowable, subscriber, transformer);
    }

    /**
     * 出入库
     **/
    public static void getStockGoodsList(int page, String depot_id, String brand_id, String class_id, String keyword, String unit_codes, ApiSubscriber<NetResult<StockIndex>> subscriber, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        if (!TextUtils.isEmpty(depot_id)) map.put("depot_id", depot_id);//仓库
        if (!TextUtils.isEmpty(unit_codes)) map.put("unit_codes", unit_codes);//规格
        // brand_id must not be null, because equals is called on it and would throw
        // NullPointerException. "0" means all brands and omits the filter. An empty string is not
        // treated as "not set" and is still sent.
        if (!brand_id.equals("0")) map.put("brand_id", brand_id);//品牌
        // class_id has the same rule: non-null is required, "0" drops the filter, and an empty
        // string is still sent.
        if (!class_id.equals("0")) map.put("class_id", class_id);//品类
        // keyword is always put, even when null or empty.
        map.put("keyword", keyword);//关键字
        map.put("page", page);

        Flowable<NetResult<StockIndex>> observable = NetApi.getNetWorkService().getStockGoodsList(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }

    public static void getStockChangeList(int pageNo, String depot_id, String brand_id, String class_id, String keyword, String start_time, String end_time, int price_type, ApiSubscriber<NetResult<StockChangeBean>> subscriber, LifecycleTransformer transformer) {
        TreeMap map = new TreeMap();
        if (!TextUtils.isEmpty(depot_id)) map.put("depot_id", depot_id);//仓库
        if (!TextUtils.isEmpty(start_time)) map.put("start_time", start_time);
        if (!TextUtils.isEmpty(end_time)) map.put("end_time", end_time);
        // This uses the same "0" rule and non-null precondition for brand_id and class_id as
        // getStockGoodsList.
        if (!brand_id.equals("0")) map.put("brand_id", brand_id);//品牌
        if (!class_id.equals("0")) map.put("class_id", class_id);//品类
        // keyword and price_type are always put, with no "not set" check.
        map.put("keyword", keyword);//关键字
        map.put("price_type", price_type);
        // This endpoint takes its page number under the key pageNo, not page as in the other list
        // calls, so the key must not be renamed.
        map.put("pageNo", pageNo);

        Flowable<NetResult<StockChangeBean>> observable = NetApi.getNetWorkService().getStockChangeList(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }


    /**
     * 客户订单汇总 - 列表
     */
    public static void summaryOrderSummary(int cust_id, String user_ids, String start_time, String end_time, String bill_type, String keyword_cust,
                                           String keyword_goods, String pay_status, String bill_status, String sale_type, String order_class, int order_type,
                                           String time_type, int from_history, ApiSubscriber<NetResult<SummaryOrderBean>> subscriber, LifecycleTransformer transformer) {

        TreeMap map = new TreeMap();
        // start_time, end_time and time_type are put unconditionally, even when null or empty,
        // unlike the optional string filters below.
        map.put("start_time", start_time);
        map.put("end_time", end_time);
        map.put("time_type", time_type);
        // A cust_id of 0 or below omits the key.
        if (cust_id > 0) map.put("cust_id", cust_id);// 0=全部客户 ,客户id
        if (!TextUtils.isEmpty(bill_type))
            map.put("bill_type", bill_type);// bill_type 订单类型=[batch送货,qk欠款,ys预售,yh营销活动,prew预存货,bad坏货]
        if (!TextUtils.isEmpty(keyword_cust)) map.put("keyword_cust", keyword_cust);// 客户名
        if (!TextUtils.isEmpty(keyword_goods)) map.put("keyword_goods", keyword_goods);// 商品名
        if (!TextUtils.isEmpty(user_ids))
            map.put("user_ids", user_ids);// user_ids 业务员id,逗号分割 汇总的销售人员id
        if (!TextUtils.isEmpty(pay_status))
            map.put("pay_status", pay_status);// pay_status=[1,2]收款方式（不用写1,2，只写1就是现金）
        if (!TextUtils.isEmpty(bill_status))
            map.put("bill_status", bill_status);// bill_status=[normal,qk,ys]订单状态（同上）
        if (!TextUtils.isEmpty(sale_type)) map.put("sale_type", sale_type);//收款方式(4=刷卡,2=转款,1=现金,3=支票,5=抹零)
        if (!TextUtils.isEmpty(order_class))
            map.put("order_class", order_class);// 订单分类,batch（送货开单），change（交易明细），qk（欠款），ys（预售业务）,yh（营销活动）,prew（预存货业务）; batch送货,change交易明细,qk欠款　不可一起搜
        // Only a positive order_type is sent.
        if (order_type > 0) map.put("order_type", order_type);// order_type = 1 未送货
        // Any positive from_history is sent as the value 1. Zero or a negative value omits the
        // key.
        if (from_history > 0) map.put("from_history", 1);
        Flowable<NetResult<SummaryOrderBean>> observable = NetApi.getNetWorkService().summaryOrderSummary(getBody(map));
        setSubscribe(observable, subscriber, transformer);
    }
}
