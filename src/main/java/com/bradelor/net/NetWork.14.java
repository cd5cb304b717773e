package com.bradelor.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.goods.bean.GoodsDateBean;
import com.bradelor.money.bean.FeesTypeBean;
import com.bradelor.money.bean.SaleFeesBean;
import com.bradelor.money.bean.SaleFeesInfo;
import com.bradelor.print.bean.DeptPrintBean;
import com.bradelor.print.bean.PrintConfig;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.prize.bean.BaseBean;
import com.bradelor.sale.bean.UnSaleGoods;
import com.bradelor.score.bean.ScoreBean;
import com.bradelor.score.bean.ScoreListBean;
import com.bradelor.score.bean.ShopScoreBean;
import com.bradelor.score.bean.ShopScoreInfo;
import com.bradelor.shop.bean.ShopCustBean;
import com.bradelor.statistics.bean.AccountBean;
import com.bradelor.statistics.bean.DaySaleBean;
import com.bradelor.statistics.bean.SaleTaskDetail;
import com.bradelor.statistics.bean.TransferDetailBean;
import com.bradelor.statistics.bean.TransferResult;
import com.bradelor.summary.bean.MonthSummaryBean;
import com.trello.rxlifecycle2.LifecycleTransformer;
import java.util.List;
import java.util.TreeMap;

/**
 * Static wrappers that build a request map and hand the built body to setSubscribe. TreeMap keeps
 * keys in sorted order, so the order of the put calls never changes the key order seen by getBody.
 * A repeated put replaces the earlier value.
 */
public class NetWork {

    /**
     * Day sales statistics over the date range, filtered by department, with the time field chosen
     * by aged.
     */
    public static void getDaySaleStatistics(int aged, String depart_id, String date1, String date2, int order, ApiSubscriber<NetResult<List<DaySaleBean>>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        String time_type;
        // aged selects the time field to filter on: 1 is arrive_at and 3 is pay_status_time. Every
        // other value, including 0 and 2, falls back to create_at.
        switch (aged) {
            case 1:
                time_type = "arrive_at";
                break;
            case 3:
                time_type = "pay_status_time";
                break;
            default:
                time_type = "create_at";
                break;
        }
        params.put("time_type", time_type);
        params.put("depart_id", depart_id);
        params.put("start_time", date1);
        params.put("end_time", date2);
        // Only 0 gives descending order. Any other value, including negatives, gives ascending.
        params.put("order", order == 0 ? "desc" : "asc"); //排序

        setSubscribe(NetApi.getNetWorkService().getDaySaleStatistics(getBody(params)), subscribe, transform);
    }

    /**
     * The orderId argument is sent as cust_id, so callers must pass a customer id here.
     */
    public static void getArrearsList(Context context, int orderId, ApiSubscriber<NetResult<DeptPrintBean>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("cust_id", orderId);
        // If no dealer_id has been stored, 0 is sent.
        params.put("dealer_id", SharedPref.getInstance(context).getInt("dealer_id", 0));
        setSubscribe(NetApi.getNetWorkService().getArrearsList(getBody(params)), subscribe, transform);
    }

    public static void getShopCustInfo(int shopId, ApiSubscriber<NetResult<ShopCustBean>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("cust_id", shopId);
        setSubscribe(NetApi.getNetWorkService().getShopCustInfo(getBody(params)), subscribe, transform);
    }

    /**
     * 买赠活动-支付
     */
    public static void stopPromoteGoods(int actId, String money, String jsonPay, String userId, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        // id is always sent. money, pay_type and user_id are left out entirely when null or empty,
        // not sent as blank strings.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", actId);
        if (!TextUtils.isEmpty(money))
            params.put("money", money);
        if (!TextUtils.isEmpty(jsonPay))
            params.put("pay_type", jsonPay);
        if (!TextUtils.isEmpty(userId))
            params.put("user_id", userId);
        setSubscribe(NetApi.getNetWorkService().stopPromoteGoods(getBody(params)), subscribe, transform);
    }

    /**
     * 入场费活动-支付
     */
    public static void stopPromoteDeposit(int actId, String money, String jsonPay, String userId, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        // Same rule as the buy-gift payment: id is always sent, and null or empty money, pay_type
        // and user_id are omitted.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", actId);
        if (!TextUtils.isEmpty(money))
            params.put("money", money);
        if (!TextUtils.isEmpty(jsonPay))
            params.put("pay_type", jsonPay);
        if (!TextUtils.isEmpty(userId))
            params.put("user_id", userId);
        setSubscribe(NetApi.getNetWorkService().stopPromoteDeposit(getBody(params)), subscribe, transform);
    }

    public static void getSaleTaskDetail(String task_id, String month, String userId, ApiSubscriber<NetResult<SaleTaskDetail>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("task_id", task_id);
        params.put("month", month);
        params.put("user_id", userId);
        setSubscribe(NetApi.getNetWorkService().getSaleTaskDetail(getBody(params)), subscribe, transform);
    }


    public static void getAccountList(ApiSubscriber<NetResult<List<AccountBean>>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getAccountList(getBody(params)), subscribe, transform);
    }

    /**
     * 帐户管理-新增转帐
     */
    public static void addAccountTransfer(String child_data, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("child_data", child_data);
        setSubscribe(NetApi.getNetWorkService().addAccountTransfer(getBody(params)), subscribe, transform);
    }

    /**
     * 帐户管理-再编辑保存保存草稿
     */
    public static void checkAccountTransfer(String id, String child_data, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("child_data", child_data);
        params.put("id", id);
        setSubscribe(NetApi.getNetWorkService().checkAccountTransfer(getBody(params)), subscribe, transform);
    }

    /**
     * 帐户管理-转帐初始化
     */
    public static void getAccountTransferInfo(String id, ApiSubscriber<NetResult<TransferDetailBean>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        setSubscribe(NetApi.getNetWorkService().getAccountTransferInfo(getBody(params)), subscribe, transform);
    }

    /**
     * 帐户管理-转帐列表
     */
    public static void getAccountTransferList(int pageNo, String startTime, String endTime, String user_id, String subject_id1, String subject_id2, int status, ApiSubscriber<NetResult<TransferResult>> subscribe, LifecycleTransformer transform) {
        // pageNo, start_time, end_time and create_id are always put, even when the strings are
        // null.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("pageNo", pageNo);
        params.put("start_time", startTime);
        params.put("end_time", endTime);
        params.put("create_id", user_id);
        // An empty subject id means no subject filter, so the key is not sent.
        if (!TextUtils.isEmpty(subject_id1))
            params.put("subject_id1", subject_id1);
        if (!TextUtils.isEmpty(subject_id2))
            params.put("subject_id2", subject_id2);
        // Only positive status values filter. 0 or a negative status means all statuses.
        if (status > 0) params.put("status", status);
        setSubscribe(NetApi.getNetWorkService().getAccountTransferList(getBody(params)), subscribe, transform);
    }

    /**
     * 帐户管理-转帐删除
     */
    public static void deleteAccountTransfer(String id, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        setSubscribe(NetApi.getNetWorkService().deleteAccountTransfer(getBody(params)), subscribe, transform);
    }

    public static void getUnSaleGoodsList(int cust_id, ApiSubscriber<NetResult<List<UnSaleGoods>>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("cust_id", cust_id);
        setSubscribe(NetApi.getNetWorkService().getUnSaleGoodsList(getBody(params)), subscribe, transform);
    }
    /**
     * Uses the same endpoint as getUnSaleGoodsList. The only difference is type = 2.
     */
    public static void getUnBackGoodsList(int cust_id, ApiSubscriber<NetResult<List<UnSaleGoods>>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("cust_id", cust_id);
        params.put("type",2);
        setSubscribe(NetApi.getNetWorkService().getUnSaleGoodsList(getBody(params)), subscribe, transform);
    }

    /**
     * 人员统计-个人销售统计-月汇总（公司的销售人员）
     */
    public static void getSaleMonthSummary(String year, String month, int staffId, ApiSubscriber<NetResult<MonthSummaryBean>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("year", year);
        // The month argument travels under the key "type", not "month".
        params.put("type", month);
        // staffId of 0 or less leaves staff_id out.
        if (staffId>0)
        params.put("staff_id", staffId);
        setSubscribe(NetApi.getNetWorkService().getSaleMonthSummary(getBody(params)), subscribe, transform);
    }

    /**
     * 月汇总（销售自己）
     */
    public static void getUserSaleMonthSummary(String year, String month, ApiSubscriber<NetResult<MonthSummaryBean>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("year", year);
        params.put("type", month);
        setSubscribe(NetApi.getNetWorkService().getUserSaleMonthSummary(getBody(params)), subscribe, transform);
    }

    /**
     * 月汇总（销售自己）-获取年份下拉列表
     */
    public static void getUserSaleMonthSummaryOption(ApiSubscriber<NetResult<List<String>>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Sends an empty map. The response is the list of selectable years.
        setSubscribe(NetApi.getNetWorkService().getUserSaleMonthSummaryOption(getBody(params)), subscribe, transform);
    }

    /**
     * 费用管理-费用类型列表
     */
    public static void getFundsList(ApiSubscriber<NetResult<List<FeesTypeBean>>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Sends no app_display, unlike the overload below that always sends it.
        setSubscribe(NetApi.getNetWorkService().getFundsList(getBody(params)), subscribe, transform);
    }

    /**
     * 费用类型列表 0新增费用
     * 1:零售机编辑费用类型
     */
    public static void getFundsList(int type, ApiSubscriber<NetResult<List<FeesTypeBean>>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Per the doc above, 0 is used when adding a fee and 1 for the retail-machine edit.
        params.put("app_display", type);
        setSubscribe(NetApi.getNetWorkService().getFundsList(getBody(params)), subscribe, transform);
    }

    /**
     * 费用管理-费用类型添加
     */
    public static void addFunds(String name, String sort, int displayApp, ApiSubscriber<NetResult<FeesTypeBean>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("name", name);
        params.put("sort_order", sort);
        params.put("app_display", displayApp);
        setSubscribe(NetApi.getNetWorkService().addFunds(getBody(params)), subscribe, transform);
    }

    /**
     * 费用管理-费用类型编辑
     */
    public static void editFunds(int id, String name, String sort, int displayApp, ApiSubscriber<NetResult<FeesTypeBean>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        params.put("name", name);
        params.put("sort_order", sort);
        params.put("app_display", displayApp);
        setSubscribe(NetApi.getNetWorkService().editFunds(getBody(params)), subscribe, transform);
    }

    /**
     * 费用管理-费用类型排序
     */
    public static void sortFunds(int sort, int sortId, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        // The first argument becomes the record "id" and the second its new "sort_order". Swapping
        // them at the call site would reorder the wrong record.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", sort);
        params.put("sort_order", sortId);
        setSubscribe(NetApi.getNetWorkService().setOrderFunds(getBody(params)), subscribe, transform);
    }

    /**
     * 费用管理-费用类型删除
     */
    public static void deleteFunds(int id, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        setSubscribe(NetApi.getNetWorkService().deleteFunds(getBody(params)), subscribe, transform);
    }

    /**
     * 费用管理-费用列表
     */
    public static void getSaleFeesList(int fundsId, int userId, int settle_type, String fundsDate1, String fundsDate2, int status, int pageNo, String remark, String cust_keywords, int inoutType, ApiSubscriber<NetResult<SaleFeesBean>> subscribe, LifecycleTransformer transform) {
        // Argument names differ from keys here. fundsId goes out as supp_id, settle_type as
        // funds_type, and inoutType as settle_type. Each of the first three filters is sent only
        // when greater than 0.
        TreeMap<String, Object> params = new TreeMap<>();
        if (fundsId > 0)
            params.put("supp_id", fundsId);
        if (settle_type > 0)
            params.put("funds_type", settle_type);
        if (userId > 0)
            params.put("user_id", userId);

        // settle_type, status and pageNo are always sent, even when 0.
        params.put("settle_type", inoutType);

        params.put("status", status);
        params.put("pageNo", pageNo);
        // Empty date, remark and keyword strings are dropped so they do not act as filters.
        if (!TextUtils.isEmpty(fundsDate1))
            params.put("start_time", fundsDate1);
        if (!TextUtils.isEmpty(fundsDate2))
            params.put("end_time", fundsDate2);
        if (!TextUtils.isEmpty(remark))
            params.put("remark", remark);
        if (!TextUtils.isEmpty(cust_keywords))
            params.put("cust_keywords", cust_keywords);
        setSubscribe(NetApi.getNetWorkService().getSaleFeesList(getBody(params)), subscribe, transform);
    }

    /**
     * 费用管理-费用添加
     */
    public static void addSaleFees(boolean isSave, int editId, int fundsId, int userId, int fundsType, String fundsDate1, int customId, String remark, String money, int settleType, String account_id, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();

        // fundsId and editId are included only when positive. A new record therefore has no "id"
        // key.
        if (fundsId > 0)
            params.put("supp_id", fundsId);
        if (editId > 0)
            params.put("id", editId);
        // Unlike the list query, fundsType is sent under funds_type and settleType under
        // settle_type.
        params.put("funds_type", fundsType);
        params.put("user_id", userId);
        params.put("money", money);
        params.put("settle_type", settleType);
        params.put("funds_date", fundsDate1);
        params.put("remark", remark);
        params.put("cust_id", customId);
        if (!TextUtils.isEmpty(account_id))
            params.put("account_id", account_id);

        // isSave picks the endpoint: true posts the same fields to checkSaleFees, false to
        // addSaleFees.
        if (isSave)
            setSubscribe(NetApi.getNetWorkService().checkSaleFees(getBody(params)), subscribe, transform);
        else
            setSubscribe(NetApi.getNetWorkService().addSaleFees(getBody(params)), subscribe, transform);
    }

    /**
     * 费用管理-费用详情
     */
    public static void getSaleFeesInfo(int feesId, ApiSubscriber<NetResult<SaleFeesInfo>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", feesId);
        setSubscribe(NetApi.getNetWorkService().getSaleFeesInfo(getBody(params)), subscribe, transform);
    }

    /**
     * 费用管理-费用删除
     */
    public static void scrapSaleFees(int feesId, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", feesId);
        setSubscribe(NetApi.getNetWorkService().scrapSaleFees(getBody(params)), subscribe, transform);
    }

    public static void getGoodsDate(String goods_id, ApiSubscriber<NetResult<List<GoodsDateBean>>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("goods_id", goods_id);
        setSubscribe(NetApi.getNetWorkService().getGoodsDate(getBody(params)), subscribe, transform);
    }

    public static void stopGoodsDate(String goods_id, String production_date, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("goods_id", goods_id);
        params.put("goods_production_date", production_date);
        setSubscribe(NetApi.getNetWorkService().stopGoodsDate(getBody(params)), subscribe, transform);
    }

    public static void createScore(String name, String start_time, String end_time, int is_long, String limit_channel, String limit_staff, String class_info, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("name", name);
        // start_time and end_time travel as a pair, keyed off start_time alone. An empty
        // start_time drops end_time too, even if end_time is set. A non-empty start_time sends
        // end_time even if it is null.
        if (!TextUtils.isEmpty(start_time)) {
            params.put("start_time", start_time);
            params.put("end_time", end_time);
        }
        // is_long is always sent, whether or not a time range is given.
        params.put("is_long", is_long);
        // Empty channel or staff limits are omitted rather than sent blank. class_info is always
        // sent.
        if (!TextUtils.isEmpty(limit_channel))
            params.put("limit_channel", limit_channel);
        if (!TextUtils.isEmpty(limit_staff))
            params.put("limit_staff", limit_staff);
        params.put("class_info", class_info);
        setSubscribe(NetApi.getNetWorkService().createScore(getBody(params)), subscribe, transform);
    }

    public static void updateScore(String id, String name, String start_time, String end_time, int is_long, String limit_channel, String limit_staff, String class_info, int status, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Same field rules as createScore, plus the always-sent id and status.
        params.put("id", id);
        params.put("status", status);
        params.put("name", name);
        // As in createScore, the date pair depends only on start_time being non-empty.
        if (!TextUtils.isEmpty(start_time)) {
            params.put("start_time", start_time);
            params.put("end_time", end_time);
        }
        params.put("is_long", is_long);
        if (!TextUtils.isEmpty(limit_channel))
            params.put("limit_channel", limit_channel);
        if (!TextUtils.isEmpty(limit_staff))
            params.put("limit_staff", limit_staff);
        params.put("class_info", class_info);
        setSubscribe(NetApi.getNetWorkService().updateScore(getBody(params)), subscribe, transform);
    }

    public static void getScoreList(int page, ApiSubscriber<NetResult<List<ScoreListBean>>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        // This call pages with "page", while the transfer and fee lists use "pageNo".
        params.put("page", page);
        setSubscribe(NetApi.getNetWorkService().getScoreList(getBody(params)), subscribe, transform);
    }

    /**
     * 积分政策详情
     *
     * @param id 当月积分ID
     */
    public static void getScoreInfo(String id, ApiSubscriber<NetResult<ScoreBean>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        setSubscribe(NetApi.getNetWorkService().getScoreInfo(getBody(params)), subscribe, transform);
    }

    /**
     * 销售积分签收详情
     *
     * @param id 当月积分ID
     */
    public static void getSScoreInfo(String id, ApiSubscriber<NetResult<ShopScoreInfo>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        setSubscribe(NetApi.getNetWorkService().getSScoreInfo(getBody(params)), subscribe, transform);
    }

    /**
     * 积分申请详情
     *
     * @param id 当月积分ID
     */
    public static void getShopScoreInfo(String id, ApiSubscriber<NetResult<ShopScoreInfo>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        setSubscribe(NetApi.getNetWorkService().getShopScoreInfo(getBody(params)), subscribe, transform);
    }

    /**
     * 积分签收申请提交
     */
    public static void subShopScore(String data, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        // data is passed through as the score_data value unchanged.
        params.put("score_data", data);
        setSubscribe(NetApi.getNetWorkService().subShopScore(getBody(params)), subscribe, transform);
    }

    /**
     * 积分申请再编辑
     */
    public static void checkShopScore(String id, String data, ApiSubscriber<NetResult> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("score_data", data);
        params.put("id", id);
        setSubscribe(NetApi.getNetWorkService().checkShopScore(getBody(params)), subscribe, transform);
    }

    /**
     * 所有积分列表（销售选择积分）
     */
    public static void getSpScoreList(ApiSubscriber<NetResult<List<com.bradelor.commen.bean.BaseBean>>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getSpScoreList(getBody(params)), subscribe, transform);
    }

    /**
     * 用户已领的积分列表（门店申请积分）
     */
    public static void getShopScoreList(int cust_id, ApiSubscriber<NetResult<List<com.bradelor.commen.bean.BaseBean>>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("cust_id", cust_id);
        setSubscribe(NetApi.getNetWorkService().getShopScoreList(getBody(params)), subscribe, transform);
    }

    /**
     * 积分申请记录（门店申请积分）
     */
    public static void getShopScores(int page, int scoreId, String createId, int status, String startTime, String endTime, String cust_name, ApiSubscriber<NetResult<BaseBean<ShopScoreBean>>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("page", page);

        // A scoreId of 0 or less means no score filter.
        if (scoreId > 0)
            params.put("score_id", scoreId);
        if (!TextUtils.isEmpty(createId))
            params.put("create_id", createId);
        // Here status 0 is a real filter value. Only -1 or lower means all statuses, which differs
        // from getAccountTransferList, where 0 also means all.
        if (status > -1)
            params.put("status", status);
        // end_time is tied to start_time: it is sent only when start_time is non-empty, and then
        // even if it is null.
        if (!TextUtils.isEmpty(startTime)) {
            params.put("start_time", startTime);
            params.put("end_time", endTime);
        }
        if (!TextUtils.isEmpty(cust_name))
            params.put("cust_name", cust_name);

        setSubscribe(NetApi.getNetWorkService().getShopScores(getBody(params)), subscribe, transform);
    }

    /**
     * Returns Build.VERSION.RELEASE, or the fixed string "100" when AppUtils.isHarmonyOS() is
     * true. The value is logged at error level on every call.
     */
    public static String getSystemVersion() {
        String system_version = Build.VERSION.RELEASE;
        XLog.e("MSG", "Build.VERSION.RELEASE==" + system_version);
        if (AppUtils.isHarmonyOS()) {
            system_version = "100";
        }
        return system_version;
    }

    // 打印设置

    /**
     * 获取打印配置
     */
    public static void getPrintConfig(ApiSubscriber<NetResult<PrintConfig>> subscribe, LifecycleTransformer transform) {
        TreeMap<String, Object> params = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getPrintConfig(getBody(params)), subscribe, transform);
    }

    /**
     * 设置打印配置
     */
    public static void setPrintConfig(PrintSettingBean printSettingBean, ApiSubscriber<NetResult<PrintConfig>> subscribe, LifecycleTransformer transform) {
        // Full settings save. It shares the setPrintConfig endpoint with the overload below, and
        // is_cart tells the two apart.
        TreeMap<String, Object> params = new TreeMap<>();

        // printSettingBean must be non-null. Every value sent comes from its converted
        // PrintConfig.
        PrintConfig printConfig = printSettingBean.convert();
        // is_cart = 0 marks this as a full print-settings update rather than a sort change.
        params.put("is_cart", 0); // 是否是排序 1是 0否
        params.put("pape_width", printConfig.pape_width); // 纸宽
        params.put("print_num", printConfig.print_num); // 打印份数
        params.put("font_size", printConfig.font_size); // 字体大小设置参数
        params.put("company_size", printConfig.company_size); // 公司字体大小
        params.put("date_flag", printConfig.date_flag); // 是否打印日期 1=是,0=否
        params.put("fit_model", printConfig.fit_model); // 纸张适配
        params.put("flag_bar_code", printConfig.flag_bar_code); // 是否打印条形码 1=是,0=否
        params.put("flag_num_code", printConfig.flag_num_code); // 是否打印二维码 1=是,0=否
        params.put("flag_life", printConfig.flag_life); // 是否打印保质期 1=是,0=否
        params.put("flag_small_code", printConfig.flag_small_code); // 是否打印小票码 1=是,0=否
        params.put("flag_shop_qrcode", printConfig.flag_shop_qrcode); // 微商城二维码
        params.put("flag_cash_big", printConfig.flag_cash_big); // 是否大写
        params.put("flag_hidden_money", printConfig.flag_hidden_money); // 是否隐藏金额 1=是,0=否
        params.put("flag_hidden_contact", printConfig.flag_hidden_contact); // 是否隐藏联系方式 1=是,0=否

        setSubscribe(NetApi.getNetWorkService().setPrintConfig(getBody(params)), subscribe, transform);
    }

    /**
     * 设置打印配置
     */
    public static void setPrintConfig(int is_order, ApiSubscriber<NetResult<PrintConfig>> subscribe, LifecycleTransformer transform) {
        // Sort-only update: just is_cart and cart_order are sent, with none of the paper, font or
        // flag fields.
        TreeMap<String, Object> params = new TreeMap<>();

        // is_cart = 1 tells the shared endpoint that only cart_order is being changed.
        params.put("is_cart", 1); // 是否是排序 1是 0否
        params.put("cart_order", is_order);

        setSubscribe(NetApi.getNetWorkService().setPrintConfig(getBody(params)), subscribe, transform);
    }
}
