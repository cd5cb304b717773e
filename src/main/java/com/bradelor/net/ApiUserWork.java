/*
 * Static request builders for the home and personal-activity screens. Each method packs its
 * arguments into a TreeMap and turns that map into a request body with NetWork.getBody. It then
 * calls the matching endpoint on the service from NetApi.getNetWorkService and hands the call to
 * NetWork.setSubscribe with the caller's ApiSubscriber and lifecycle transformer. Optional filters
 * are left out of the map rather than sent with a placeholder: an int of -1 or an empty supplier
 * id drops its key. The methods keep no state of their own, so they can be called in any order.
 */
package com.bradelor.net;

import android.text.TextUtils;

import com.bradelor.commen.bean.BaseBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.home.bean.HelpClassBean;
import com.bradelor.jobbrief.bean.JbLeakageBean;
import com.bradelor.jobbrief.bean.JbListBean;
import com.bradelor.jobbrief.bean.JbMoneyBean;
import com.bradelor.jobbrief.bean.JbOrderBean;
import com.bradelor.jobbrief.bean.JbPurchaseBean;
import com.bradelor.jobbrief.bean.JbVisitBean;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Parameter names do not always match the keys sent; the map key is what the server receives, for
 * example stime goes out as start_time and act as img_order.
 */
public class ApiUserWork {


    /**
     * 首页获取权限
     */
    public static void authFunList(ApiSubscriber<NetResult<List<AuthFunBean>>> subscriber, LifecycleTransformer<NetResult> lifecycleTransformer) {

        // The map stays empty because this call has no parameters, yet it still passes through
        // getBody so it follows the same request path as the calls that do.
        TreeMap<String, Object> args = new TreeMap<>();
        // getNetWorkService is looked up on every call, so a server setting changed in shared
        // preferences takes effect on the next request.
        NetWork.setSubscribe(
                NetApi.getNetWorkService().authFunList(NetWork.getBody(args)),
                subscriber,
                lifecycleTransformer);
    }

    /**
     * 首页-帮助中心下拉菜单
     */
    public static void getHelpClass(ApiSubscriber<NetResult<ArrayList<HelpClassBean>>> subscriber,
                                    LifecycleTransformer lifecycleTransformer) {

        // Same empty-argument pattern as authFunList; only the endpoint and the result type
        // differ.
        TreeMap<String, Object> args = new TreeMap<>();
        NetWork.setSubscribe(
                NetApi.getNetWorkService().getHelpClass(NetWork.getBody(args)),
                subscriber,
                lifecycleTransformer);
    }

    /**
     * 保存订单图片
     *
     * @param id        订单id，盘点id
     * @param photo_url 图片url
     * @param type      类型
     * @param act       图片顺序(img_order)
     */
    public static void saveOrderPhoto(String id, String photo_url, int type, int act,
                                      ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycleTransformer) {

        TreeMap<String, Object> args = new TreeMap<>();
        // A TreeMap rejects a null key but not a null value, so null id or photo_url strings are
        // still placed in the map.
        args.put("id", id);
        args.put("photo_url", photo_url);
        args.put("type", type);
        // The act parameter is sent under the key img_order; id, photo_url and type go out under
        // their own names.
        args.put("img_order", act);
        NetWork.setSubscribe(
                NetApi.getNetWorkService().saveOrderPhoto(NetWork.getBody(args)),
                subscriber,
                lifecycleTransformer);
    }

    /**
     * 个人动态统计
     *
     * @param startime 开始时间
     * @param endtime  结束时间
     * @param page     页码
     * @param limit    行数
     */
    public static void userWork(String startime, String endtime, int page, int limit,
                                ApiSubscriber<NetResult<JbListBean>> subscriber, LifecycleTransformer<NetResult> lifecycleTransformer) {

        // TreeMap keeps keys sorted, so whatever order they are put in here, getBody sees
        // end_time, limit, page, start_time.
        TreeMap<String, Object> args = new TreeMap<>();
        args.put("start_time", startime);
        args.put("end_time", endtime);
        // page and limit are boxed and sent as given, with no range check here.
        args.put("page", page);
        args.put("limit", limit);
        NetWork.setSubscribe(
                NetApi.getNetWorkService().userWork(NetWork.getBody(args)),
                subscriber,
                lifecycleTransformer);
    }

    /**
     * 个人动态-拜访记录
     *
     * @param staff_id 业务员id
     * @param stime    开始时间
     * @param etime    结束时间
     * @param page     页码
     * @param limit    行数
     * @param type     拜访类型，-1不传
     */
    public static void userWorkVisit(String staff_id, String stime, String etime, int page,
                                     int limit, int type,
                                     ApiSubscriber<NetResult<JbVisitBean>> subscriber, LifecycleTransformer<NetResult> lifecycleTransformer) {

        TreeMap<String, Object> args = new TreeMap<>();
        // staff_id is always put, even when null or empty, unlike the optional filter below.
        args.put("staff_id", staff_id);
        args.put("start_time", stime);
        args.put("end_time", etime);
        args.put("page", page);
        args.put("limit", limit);
        // -1 means no visit-type filter: with type = -1 the map holds five keys and no type field
        // is sent; with type = 2 it holds six, type=2 included.
        if (type != -1) {
            args.put("type", type);
        }
        NetWork.setSubscribe(
                NetApi.getNetWorkService().userWorkVisit(NetWork.getBody(args)),
                subscriber,
                lifecycleTransformer);
    }

    /**
     * 今日工作-拜访记录
     *
     * @param stime 开始时间
     * @param etime 结束时间
     * @param page  页码
     * @param limit 行数
     * @param type  拜访类型，-1不传
     */
    public static void getVisitInfo(String stime, String etime, int page,
                                    int limit, int type,
                                    ApiSubscriber<NetResult<JbVisitBean>> subscriber, LifecycleTransformer<NetResult> lifecycleTransformer) {

        // Same fields as userWorkVisit minus staff_id, sent to a separate endpoint.
        TreeMap<String, Object> args = new TreeMap<>();
        args.put("start_time", stime);
        args.put("end_time", etime);
        args.put("page", page);
        args.put("limit", limit);
        // Same -1 rule as userWorkVisit for the visit type.
        if (type != -1) {
            args.put("type", type);
        }
        NetWork.setSubscribe(
                NetApi.getNetWorkService().getVisitInfo(NetWork.getBody(args)),
                subscriber,
                lifecycleTransformer);
    }

    /**
     * 个人动态-外勤
     *
     * @param staff_id 业务员id
     * @param stime    开始时间
     * @param etime    结束时间
     * @param page     页码
     * @param limit    行数
     */
    public static void userWorkOut(String staff_id, String stime, String etime, int page,
                                   int limit,
                                   ApiSubscriber<NetResult<JbLeakageBean>> subscriber,
                                   LifecycleTransformer<NetResult> lifecycleTransformer) {

        // Unlike the visit, money and order calls, this one has no optional filter, so all five
        // keys are always sent.
        TreeMap<String, Object> args = new TreeMap<>();
        args.put("staff_id", staff_id);
        args.put("start_time", stime);
        args.put("end_time", etime);
        args.put("page", page);
        args.put("limit", limit);
        NetWork.setSubscribe(
                NetApi.getNetWorkService().userWorkOut(NetWork.getBody(args)),
                subscriber,
                lifecycleTransformer);
    }

    /**
     * 个人动态-收款
     *
     * @param staff_id  业务员id
     * @param stime     开始时间
     * @param etime     结束时间
     * @param page      页码
     * @param limit     行数
     * @param bill_type 收款类型，-1不传
     */
    public static void userWorkMoney(String staff_id, String stime, String etime, int page,
                                     int limit, int bill_type,
                                     ApiSubscriber<NetResult<JbMoneyBean>> subscriber,
                                     LifecycleTransformer<NetResult> lifecycleTransformer) {

        TreeMap<String, Object> args = new TreeMap<>();
        args.put("staff_id", staff_id);
        args.put("start_time", stime);
        args.put("end_time", etime);
        args.put("page", page);
        args.put("limit", limit);
        // Only -1 is tested, so any other value, 0 included, is sent as bill_type.
        if (bill_type != -1) {
            args.put("bill_type", bill_type);
        }
        NetWork.setSubscribe(
                NetApi.getNetWorkService().userWorkMoney(NetWork.getBody(args)),
                subscriber,
                lifecycleTransformer);
    }

    /**
     * 个人动态-订单
     *
     * @param staff_id     业务员id
     * @param stime        开始时间
     * @param etime        结束时间
     * @param page         页码
     * @param limit        行数
     * @param order_status 订单状态，-1不传
     */
    public static void userWorkOrder(String staff_id, String stime, String etime, int page,
                                     int limit, int order_status,
                                     ApiSubscriber<NetResult<JbOrderBean>> subscriber,
                                     LifecycleTransformer<NetResult> lifecycleTransformer) {

        TreeMap<String, Object> args = new TreeMap<>();
        args.put("staff_id", staff_id);
        args.put("start_time", stime);
        args.put("end_time", etime);
        args.put("page", page);
        args.put("limit", limit);
        // Same rule for order_status: -1 leaves the key out, while 0 or any other negative number
        // still goes out.
        if (order_status != -1) {
            args.put("order_status", order_status);
        }
        NetWork.setSubscribe(
                NetApi.getNetWorkService().userWorkOrder(NetWork.getBody(args)),
                subscriber,
                lifecycleTransformer);
    }

    /**
     * 个人动态-收货付款
     *
     * @param supp  供应商id，为空不传
     * @param stime 开始时间
     * @param etime 结束时间
     * @param page  页码
     * @param limit 行数
     */
    public static void userPurchasePay(String supp, String stime, String etime, int page,
                                       int limit,
                                       ApiSubscriber<NetResult<JbPurchaseBean>> subscriber,
                                       LifecycleTransformer<NetResult> lifecycleTransformer) {

        TreeMap<String, Object> args = new TreeMap<>();
        // TextUtils.isEmpty treats both null and "" as empty and leaves supp_id out; any other
        // string, even one of only spaces, is sent.
        if (!TextUtils.isEmpty(supp))
            args.put("supp_id", supp);
        args.put("start_time", stime);
        args.put("end_time", etime);
        args.put("page", page);
        args.put("limit", limit);
        NetWork.setSubscribe(
                NetApi.getNetWorkService().userPurchasePay(NetWork.getBody(args)),
                subscriber,
                lifecycleTransformer);
    }

    /**
     * 个人动态-订单状态枚举返回
     */
    public static void userWorkOrderType(ApiSubscriber<NetResult<List<BaseBean>>> subscriber, LifecycleTransformer<NetResult> lifecycleTransformer) {

        // Like the two type lookups below, this sends an empty map and expects a List<BaseBean>;
        // the three differ only in the endpoint called.
        TreeMap<String, Object> args = new TreeMap<>();
        NetWork.setSubscribe(
                NetApi.getNetWorkService().userWorkOrderType(NetWork.getBody(args)),
                subscriber,
                lifecycleTransformer);
    }

    /**
     * 个人动态-拜访类型枚举返回
     */
    public static void userWorkVisitType(ApiSubscriber<NetResult<List<BaseBean>>> subscriber, LifecycleTransformer<NetResult> lifecycleTransformer) {

        TreeMap<String, Object> args = new TreeMap<>();
        NetWork.setSubscribe(
                NetApi.getNetWorkService().userWorkVisitType(NetWork.getBody(args)),
                subscriber,
                lifecycleTransformer);
    }

    /**
     * 个人动态-收款枚举返回
     */
    public static void userWorkMoneyType(ApiSubscriber<NetResult<List<BaseBean>>> subscriber, LifecycleTransformer<NetResult> lifecycleTransformer) {

        TreeMap<String, Object> args = new TreeMap<>();
        NetWork.setSubscribe(
                NetApi.getNetWorkService().userWorkMoneyType(NetWork.getBody(args)),
                subscriber,
                lifecycleTransformer);
    }
}
