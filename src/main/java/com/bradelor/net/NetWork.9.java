package com.bradelor.net;

import android.text.TextUtils;
import com.bradelor.carstorage.bean.CarLoadingResult;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.completethedelivery.bean.BillMoneyBean;
import com.bradelor.completethedelivery.bean.OrderInfo;
import com.bradelor.deliveryorder.bean.DeliveryList;
import com.bradelor.home.bean.NoticeNewBean;
import com.bradelor.home.bean.SignAskBean;
import com.bradelor.home.bean.SignInfoBean;
import com.bradelor.home.bean.SignListBean;
import com.bradelor.home.bean.SignStatusBean;
import com.bradelor.money.bean.ApplyMoney;
import com.bradelor.money.bean.ApplyMoneyAudit;
import com.bradelor.money.bean.ApplyMoneyDetail;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.money.bean.CashRateBean;
import com.bradelor.money.bean.CashRateItemBean;
import com.bradelor.sale.bean.SaleOrderInfo;
import com.bradelor.sale.bean.SubSaleResult;
import com.bradelor.saledebt.bean.Arrear;
import com.bradelor.shop.bean.SaleSumBean;
import com.bradelor.shop.bean.ShopSaleHistoryList;
import com.bradelor.shop.bean.SignSetBean;
import com.bradelor.shop.bean.WxCode;
import com.bradelor.staffmanager.bean.AttendDataBean;
import com.bradelor.staffmanager.bean.AttendDetailBean;
import com.bradelor.staffmanager.bean.SignCheckBean;
import com.bradelor.staffmanager.bean.SignCheckDetailBean;
import com.bradelor.statistics.bean.AccountDetailBean;
import com.bradelor.statistics.bean.AccountListBean;
import com.trello.rxlifecycle2.LifecycleTransformer;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Each method builds its request fields in a TreeMap, passes the map through getBody to the
 * service call, and hands the resulting Flowable, the subscriber and the lifecycle transformer to
 * setSubscribe. TreeMap keeps keys in sorted order, so the order of the put calls has no effect on
 * the map. Optional text fields are checked with TextUtils.isEmpty, which is true for both null
 * and "", so neither value adds a key.
 */
public class NetWork {

    public static void getOrderInfo(String id, ApiSubscriber<NetResult<OrderInfo>> subscribe, LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        // id is put without a check, so a null id is still sent under the "id" key.
        Flowable<NetResult<OrderInfo>> flowable = NetApi.getNetWorkService().getOrderInfo(getBody(params));
        setSubscribe(flowable, subscribe, bindToLifecycle);
    }

    public static void cancelDelivery(String id, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().cancelDelivery(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    public static void cancelDelivery(String id, int is_allot, ApiSubscriber<NetResult> apiSubscriber, LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // This overload also sends is_allot. The two-argument version above sends only id and
        // leaves is_allot out.
        params.put("id", id);
        //is_allot 0是调拨  1是送货
        params.put("is_allot", is_allot);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().cancelDelivery(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    /**
     * 完成送货
     */
    public static void completeDelivery(String id, String goods_data, String pay_data, int new_refund_type,
                                        boolean isEdit, String discounted_amount, String order_ids, String fun_ids,
                                        String support_amount,
                                        ApiSubscriber<NetResult<SubSaleResult>> apiSubscriber, LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        params.put("goods_data", goods_data);
        //折后金额
        params.put("discounted_amount", discounted_amount);
        if (!TextUtils.isEmpty(pay_data)) {
            params.put("pay_data", pay_data);
        }
        if (!TextUtils.isEmpty(order_ids)) {
            params.put("order_ids", order_ids);
        }
        if (!TextUtils.isEmpty(fun_ids)) {
            // support_amount is only added together with a non-empty fun_ids. Without fun_ids it
            // is never sent, even when it has a value.
            params.put("fun_ids", fun_ids);
            params.put("support_amount", support_amount);
        }
        //退款方式 0现金 1支票 2转账 3抵扣跟单 4退货
        params.put("new_refund_type", new_refund_type);
        Flowable<NetResult<SubSaleResult>> flowable;
        // Both branches send the same map. isEdit only chooses between the edit endpoint and the
        // first-time completion endpoint.
        if (isEdit) {
            flowable = NetApi.getNetWorkService().editCompleteDelivery(getBody(params));
        } else {
            flowable = NetApi.getNetWorkService().completeDelivery(getBody(params));
        }
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    /**
     * 计算金额
     */
    public static void calculateMoney(String id, String goods_data, boolean isEdit, ApiSubscriber<NetResult<BillMoneyBean>> apiSubscriber, LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        params.put("goods_data", goods_data);
        // is_edit is only ever sent as 1. A non-edit calculation leaves the key out instead of
        // sending 0.
        if (isEdit) {//调整订单需要传参
            params.put("is_edit", 1);
        }
        Flowable<NetResult<BillMoneyBean>> flowable = NetApi.getNetWorkService().calculateMoney(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取微信二维码
    public static void getWxCodeImage(String dealer_id, int user_id, ApiSubscriber<NetResult<WxCode>> apiSubscriber,
                                      LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("dealer_id", dealer_id);
        params.put("user_id", user_id);
        // The path value is fixed and sent with every request, together with both ids. The goods
        // version below uses the same path.
        params.put("path", "path/login/login");

        Flowable<NetResult<WxCode>> flowable = NetApi.getNetWorkService().getWxCodeImage(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取商品微信二维码
    public static void getWxGoodsCodeImage(String dealer_id, String goods_id, ApiSubscriber<NetResult<WxCode>> apiSubscriber,
                                           LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("dealer_id", dealer_id);
        params.put("goods_id", goods_id);
        params.put("path", "path/login/login");

        Flowable<NetResult<WxCode>> flowable = NetApi.getNetWorkService().getWxGoodsCodeImage(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取公告
    public static void getNotices(int page, int limit, int is_home, ApiSubscriber<NetResult<NoticeNewBean>> apiSubscriber,
                                  LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // A page or limit of 0 or less leaves that key out. is_home is always sent, including 0.
        if (page > 0) {
            params.put("page", page);
        }
        if (limit > 0) {
            params.put("limit", limit);
        }
        params.put("is_home", is_home);
        Flowable<NetResult<NoticeNewBean>> flowable = NetApi.getNetWorkService().getNotices(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    // 清空公告
    public static void clearNotices(ApiSubscriber<NetResult> apiSubscriber,
                                    LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // This request has no fields. An empty map is still passed to getBody, just as in the
        // other calls.
        Flowable<NetResult> flowable = NetApi.getNetWorkService().clearNotices(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //标记公告已读
    public static void readNotices(int id, ApiSubscriber<NetResult> apiSubscriber,
                                   LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().readNotices(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    // 客户详情=》销售记录
    public static void getShopSaleHistory(int cust_id, String keyword, int page, String start_time, String end_time, ApiSubscriber<NetResult<ShopSaleHistoryList>> apiSubscriber,
                                          LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("cust_id", cust_id);
        //  from 当 end_time、start_time、keyword 某个为空时需要屏掉起始日期   1屏蔽  2不屏蔽
        params.put("from", 1);
        // keyword, start_time and end_time are each left out when null or "". cust_id and page are
        // always sent.
        if (!TextUtils.isEmpty(keyword)){
            params.put("keyword", keyword);
        }
        params.put("page", page);
        if (!TextUtils.isEmpty(start_time)){
            params.put("start_time", start_time);
        }
        if (!TextUtils.isEmpty(end_time)){
            params.put("end_time", end_time);
        }
        Flowable<NetResult<ShopSaleHistoryList>> flowable = NetApi.getNetWorkService().getShopSaleHistory(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    // 客户详情=》销售汇总
    public static void getShopSaleSummary(int cust_id, String start_time, String end_time, String keyword_goods, ApiSubscriber<NetResult<SaleSumBean>> apiSubscriber,
                                          LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("cust_id", cust_id);
        // Each date and the goods keyword are added only when non-empty. cust_id is always sent.
        if (!TextUtils.isEmpty(start_time)){
            params.put("start_time", start_time);
        }
        if (!TextUtils.isEmpty(end_time)){
            params.put("end_time", end_time);
        }
        if (!TextUtils.isEmpty(keyword_goods)){
            params.put("keyword_goods", keyword_goods);
        }
        Flowable<NetResult<SaleSumBean>> flowable = NetApi.getNetWorkService().getShopSaleSummary(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    // 客户详情=》应收详情
    public static void getShopArrears(int is_manage, String area_id, String channel_id, String start_time, String end_time,
                                      String user_id, String keyword, int is_display_clear, int page, int cust_id, ApiSubscriber<NetResult<Arrear>> apiSubscriber,
                                      LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // is_manage, is_display_clear, page and cust_id are always sent. The text filters below
        // are each left out when null or "".
        params.put("is_manage", is_manage);
        if (!TextUtils.isEmpty(area_id)){
            params.put("area_id", area_id);
        }
        if (!TextUtils.isEmpty(channel_id)){
            params.put("channel_id", channel_id);
        }
        if (!TextUtils.isEmpty(start_time)){
            params.put("start_time", start_time);
        }
        if (!TextUtils.isEmpty(end_time)){
            params.put("end_time", end_time);
        }
        if (!TextUtils.isEmpty(user_id)){
            params.put("user_id", user_id);
        }
        if (!TextUtils.isEmpty(keyword)){
            params.put("keyword", keyword);
        }
        params.put("is_display_clear", is_display_clear);
        params.put("page", page);
        params.put("cust_id", cust_id);
        Flowable<NetResult<Arrear>> flowable = NetApi.getNetWorkService().getShopArrears(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取预售单详情
    public static void getPreBillInfo(String rec_id, ApiSubscriber<NetResult<SaleOrderInfo>> apiSubscriber, LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // rec_id is sent under the key "id". getSaleBillInfo below does the same and differs only
        // in the endpoint it calls.
        params.put("id", rec_id);
        Flowable<NetResult<SaleOrderInfo>> flowable = NetApi.getNetWorkService().getPreBillInfo(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取销售单详情
    public static void getSaleBillInfo(String rec_id, ApiSubscriber<NetResult<SaleOrderInfo>> apiSubscriber, LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", rec_id);
        Flowable<NetResult<SaleOrderInfo>> flowable = NetApi.getNetWorkService().getSaleBillInfo(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //   完成送货模块
    public static void getDeliveryList(int page, String cust_name, String goods_name,
                                       String start_time, String end_time, ApiSubscriber<NetResult<DeliveryList>> apiSubscriber,
                                       LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", page);
        if (!TextUtils.isEmpty(cust_name)) {
            params.put("cust_name", cust_name);
        }
        if (!TextUtils.isEmpty(goods_name)) {
            params.put("goods_name", goods_name);
        }
        // start_time and end_time are put without an empty check, unlike cust_name and goods_name.
        // A null or "" date still produces its key.
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        Flowable<NetResult<DeliveryList>> flowable = NetApi.getNetWorkService().getDeliveryList(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    /************************************************* 申请相关 */

    //获取申请款项 列表
    public static void getApplyMoneyList(int page, String start_time, String end_time, ApiSubscriber<NetResult<ArrayList<ApplyMoney>>> apiSubscriber,
                                         LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", page);
        // Both dates are put unchecked, so null or "" values still produce keys. page is always
        // sent as well.
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        Flowable<NetResult<ArrayList<ApplyMoney>>> flowable = NetApi.getNetWorkService().getApplyMoneyList(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取申请科目类型in 收入项目
    public static void cashSubjectIn(String type, ApiSubscriber<NetResult<List<ApplyType>>> apiSubscriber,
                                     LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // The type argument is sent under the key "name". cashSubjectOut and cashSubjectAccount
        // below do the same against their own endpoints.
        params.put("name", type);
        Flowable<NetResult<List<ApplyType>>> flowable = NetApi.getNetWorkService().cashSubjectIn(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    public static void cashSubjectOut(String type, ApiSubscriber<NetResult<List<ApplyType>>> apiSubscriber,
                                      LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("name", type);
        Flowable<NetResult<List<ApplyType>>> flowable = NetApi.getNetWorkService().cashSubjectOut(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    public static void cashSubjectAccount(String type, ApiSubscriber<NetResult<List<ApplyType>>> apiSubscriber,
                                          LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("name", type);
        Flowable<NetResult<List<ApplyType>>> flowable = NetApi.getNetWorkService().cashSubjectAccount(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取财务-流水列表
    public static void accountSubjectList(int page, String start_time, String end_time, String subject_id, ApiSubscriber<NetResult<AccountListBean>> apiSubscriber,
                                          LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();

        // Each filter is added only when non-empty, while page is always sent.
        if (!TextUtils.isEmpty(start_time)) {
            params.put("start_time", start_time);
        }
        if (!TextUtils.isEmpty(end_time)) {
            params.put("end_time", end_time);
        }
        if (!TextUtils.isEmpty(subject_id)) {
            params.put("subject_id", subject_id);
        }
        params.put("page", page);
        // The page size is fixed at 15; callers can only choose the page.
        params.put("limit", 15);
        Flowable<NetResult<AccountListBean>> flowable = NetApi.getNetWorkService().accountSubjectList(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取财务-流水详情
    public static void accountSubjectDetail(String id, ApiSubscriber<NetResult<AccountDetailBean>> apiSubscriber,
                                            LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        Flowable<NetResult<AccountDetailBean>> flowable = NetApi.getNetWorkService().accountSubjectDetail(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取申请科目账户占比
    public static void cashSubjectRate(String year, String moth, ApiSubscriber<NetResult<CashRateBean>> apiSubscriber,
                                       LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("year", year);
        // year is always sent, even when empty. The key is spelled "moth" here, and callers must
        // keep that spelling for the month filter.
        if (!TextUtils.isEmpty(moth)) {
            params.put("moth", moth);
        }
        Flowable<NetResult<CashRateBean>> flowable = NetApi.getNetWorkService().cashSubjectRate(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取申请科目账户-年
    public static void cashSubjectYear(ApiSubscriber<NetResult<List<CashRateItemBean>>> apiSubscriber,
                                       LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // This request has no fields; an empty map is still passed to getBody.
        Flowable<NetResult<List<CashRateItemBean>>> flowable = NetApi.getNetWorkService().cashSubjectYear(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取申请科目账户-月
    public static void cashSubjectMonth(String year, ApiSubscriber<NetResult<List<CashRateItemBean>>> apiSubscriber,
                                        LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("year", year);
        Flowable<NetResult<List<CashRateItemBean>>> flowable = NetApi.getNetWorkService().cashSubjectMonth(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取财务-申请款项详情
    public static void getApplyMoneyDetail(int id, ApiSubscriber<NetResult<ApplyMoneyDetail>> apiSubscriber,
                                           LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        Flowable<NetResult<ApplyMoneyDetail>> flowable = NetApi.getNetWorkService().getApplyMoneyDetail(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //作废申请款项
    public static void scrapApplyMoney(int id, ApiSubscriber<NetResult> apiSubscriber,
                                       LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().scrapApplyMoney(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //审核申请款项
    public static void auditApplyMoney(int id, String money, String account_id,  ApiSubscriber<NetResult> apiSubscriber,
                                       LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        params.put("money", money);
        // account_id is sent under the key "pay_type", not "account_id".
        params.put("pay_type", account_id);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().auditApplyMoney(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    /**
     *   0 => '未处理',
     *   1 => '已通过',
     *   2 => '已驳回',
     *   3 => '已作废',
     *   -1 => '全部'
     * */
    public static void getApplyMoneyAudit(int page, String keyword, String start_time, String end_time, String departId, int status,
                                          ApiSubscriber<NetResult<ApplyMoneyAudit>> apiSubscriber,
                                          LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", page);
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        // A department id of "0" counts as no department filter and is left out, the same as null
        // or "". Only other ids add depart_id.
        if (!TextUtils.isEmpty(departId) && !departId.equals("0")) {
            params.put("depart_id", departId);
        }
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        // Any status below 0 omits the key, not just -1. So -1 and -5 both ask for the full list
        // described above.
        if (status > -1) {
            params.put("status", status);
        }
        Flowable<NetResult<ApplyMoneyAudit>> flowable = NetApi.getNetWorkService().getApplyMoneyAuditList(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //申请款项
    public static void addApplyMoney(int type, int pay_type, String funds_type, String money, String remark, String imgs, ApiSubscriber<NetResult> apiSubscriber,
                                     LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        //type 1 => '收入', 2 => '支出',
        params.put("type", type);
        //pay_type 1  => '现金',2 => '转账', 3 =>'转款单',
        params.put("pay_type", pay_type);
        // 费用类型
        params.put("funds_type", funds_type);
        // 申请款项总金额
        params.put("money", money);
        // remark and imgs are optional and left out when null or "". type, pay_type, funds_type
        // and money are always sent, even when null.
        if (!TextUtils.isEmpty(remark)) {
            // 备注
            params.put("remark", remark);
        }
        if (!TextUtils.isEmpty(imgs)) {
            // 图片
            params.put("imgs", imgs);
        }
        Flowable<NetResult> flowable = NetApi.getNetWorkService().addApplyMoney(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //签到统计
    public static void attendanceSignList(String start_date, String end_date, ApiSubscriber<NetResult<List<SignListBean>>> apiSubscriber,
                                          LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // The start_date and end_date arguments are sent under the keys start_time and end_time.
        params.put("start_time", start_date);
        params.put("end_time", end_date);
        Flowable<NetResult<List<SignListBean>>> flowable = NetApi.getNetWorkService().attendanceSignList(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //签到审核列表
    public static void attendanceCheckList(int type, int page, ApiSubscriber<NetResult<SignCheckBean>> apiSubscriber,
                                           LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // The type argument is sent under the key "status", and the page size is fixed at 10
        // items.
        params.put("status", type);//0 未处理 1 已同意 2  已拒绝
        params.put("page", page);
        params.put("limit", 10);
        Flowable<NetResult<SignCheckBean>> flowable = NetApi.getNetWorkService().attendanceCheckList(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //签到审核
    public static void attendanceCheck(int status, int id, ApiSubscriber<NetResult> apiSubscriber,
                                       LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("status", status);//0 未处理 1 已同意 2  已拒绝
        params.put("id", id);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().attendanceCheck(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //签到详情
    public static void attendanceCheckDetail(int id, ApiSubscriber<NetResult<SignCheckDetailBean>> apiSubscriber,
                                             LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        Flowable<NetResult<SignCheckDetailBean>> flowable = NetApi.getNetWorkService().attendanceCheckDetail(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //考勤-今日签到情况
    public static void attendanceUserAttend(ApiSubscriber<NetResult<List<SignInfoBean>>> apiSubscriber,
                                            LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // This request has no fields; an empty map is still passed to getBody.
        Flowable<NetResult<List<SignInfoBean>>> flowable = NetApi.getNetWorkService().attendanceUserAttend(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //考勤数据
    public static void attendanceAttendData(String info, int role_id, int depart_id, String date, int page,
                                            ApiSubscriber<NetResult<AttendDataBean>> apiSubscriber,
                                            LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        if (!TextUtils.isEmpty(info)) {
            params.put("info", info);
        }
        // -1 means no role filter and removes the key; every other value, including 0, is sent.
        // The same applies to depart_id below.
        if (role_id != -1) {
            params.put("role_id", role_id);
        }
        if (depart_id != -1) {
            params.put("depart_id", depart_id);
        }
        params.put("date", date);
        // The page argument is not put into the map; with limit -1 the whole result comes back in
        // one request.
        params.put("limit", -1);//-1:不分页
        Flowable<NetResult<AttendDataBean>> flowable = NetApi.getNetWorkService().attendanceAttendData(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //考勤详情
    public static void attendanceAttendDetail(int userId, String date,
                                              ApiSubscriber<NetResult<AttendDetailBean>> apiSubscriber,
                                              LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("user_id", userId);
        // The date argument is sent under the key "month".
        params.put("month", date);
        Flowable<NetResult<AttendDetailBean>> flowable = NetApi.getNetWorkService().attendanceAttendDetail(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //签到
    public static void attendanceSign(String address, String longitude, String latitude, String img_url, int is_out,
                                      ApiSubscriber<NetResult> apiSubscriber,
                                      LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // All six fields are put without checks, so null text values still produce keys.
        params.put("address", address);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("img_url", img_url);
        params.put("is_out", is_out);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().attendanceSign(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取签到配置
    public static void attendanceSignSet(ApiSubscriber<NetResult<SignSetBean>> apiSubscriber,
                                         LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // This request has no fields; an empty map is still passed to getBody.
        Flowable<NetResult<SignSetBean>> flowable = NetApi.getNetWorkService().attendanceSignSet(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取签到状态
    public static void getSignStatus(ApiSubscriber<NetResult<SignStatusBean>> apiSubscriber,
                                     LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // This request has no fields; an empty map is still passed to getBody.
        Flowable<NetResult<SignStatusBean>> flowable = NetApi.getNetWorkService().getSignStatus(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //请假
    public static void attendanceLeave(String start_date, String start_time, String end_date, String end_time, String day, String remark,
                                       ApiSubscriber<NetResult> apiSubscriber,
                                       LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // All six fields are put without checks; a missing remark is still sent as a key.
        params.put("start_date", start_date);
        params.put("start_time", start_time);
        params.put("end_date", end_date);
        params.put("end_time", end_time);
        params.put("day", day);
        params.put("remark", remark);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().attendanceLeave(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //获取请假记录
    public static void attendanceLeaveLog(ApiSubscriber<NetResult<List<SignAskBean>>> apiSubscriber,
                                          LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // This request has no fields; an empty map is still passed to getBody.
        Flowable<NetResult<List<SignAskBean>>> flowable = NetApi.getNetWorkService().attendanceLeaveLog(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }

    //仓库车单据选择
    public static void depotTruckApplyBill(String depot_id, String start_date, String end_date, int page, int limit, int allot_status,//搬运0,其他1
                                           ApiSubscriber<NetResult<CarLoadingResult>> apiSubscriber,
                                           LifecycleTransformer bindToLifecycle) {
        TreeMap<String, Object> params = new TreeMap<>();
        // depot_id is left out when null or "". page and limit are always sent, even when 0.
        if (!TextUtils.isEmpty(depot_id)) {
            params.put("depot_id", depot_id);
        }
        // end_date is sent only when start_date is non-empty, whatever end_date holds. If
        // start_date is empty, a filled end_date is dropped. If start_date is set, end_date is
        // sent even when it is null.
        if (!TextUtils.isEmpty(start_date)) {
            params.put("start_date", start_date);
            params.put("end_date", end_date);
        }
        params.put("page", page);
        params.put("limit", limit);
        // allot_status is sent only when it is 0. Any other value leaves the key out rather than
        // sending it, so 1 and 5 produce the same request.
        if (allot_status == 0) {
            params.put("allot_status", allot_status);
        }

        Flowable<NetResult<CarLoadingResult>> flowable = NetApi.getNetWorkService().depotTruckApplyBill(getBody(params));
        setSubscribe(flowable, apiSubscriber, bindToLifecycle);
    }
}
