package com.bradelor.net;
import android.text.TextUtils;
import com.bradelor.buyer.bean.UserRelBean;
import com.bradelor.cangku.bean.BreakageBean;
import com.bradelor.cangku.bean.BreakageDetailBean;
import com.bradelor.cangku.bean.BreakageListBean;
import com.bradelor.cangku.bean.BreakageOkBean;
import com.bradelor.cangku.bean.BreakageSummaryBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.deliveryorder.bean.DeliveryOrderBean;
import com.bradelor.depot_search.bean.DepotIOAddOkBean;
import com.bradelor.location.bean.LocationBean;
import com.bradelor.location.bean.PathDoorBean;
import com.bradelor.prize.bean.BaseBean;
import com.bradelor.sale.bean.GoodsLastPrice;
import com.bradelor.shop.bean.OrderAllDoneBean;
import com.bradelor.shop.bean.OrderDoneBean;
import com.bradelor.shop.bean.PhotoBean;
import com.bradelor.shop.bean.PhotoBeanItem;
import com.bradelor.shop.bean.PhotoTypeBean;
import com.bradelor.shop.bean.PhotoUserBean;
import com.bradelor.shop.bean.PreCheckBean;
import com.bradelor.shop.bean.PreCheckCountBean;
import com.bradelor.staffmanager.bean.ShopVisitBean;
import com.bradelor.staffmanager.bean.UserLocation;
import com.bradelor.staffmanager.bean.VisitBean;
import com.bradelor.staffmanager.bean.VisitPath;
import com.bradelor.statistics.bean.AbnormalDetail;
import com.bradelor.statistics.bean.AbnormalStatistics;
import com.bradelor.statistics.bean.PerformanceTask;
import com.bradelor.statistics.bean.ShopRank;
import com.bradelor.statistics.bean.ShopRankBean;
import com.bradelor.transfer.bean.User;
import com.bradelor.visitroute.bean.VisitRouterBean;
import com.trello.rxlifecycle2.LifecycleTransformer;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 所有网络请求
 */
public class NetWork {

    /**
     * 出入库单据更新
     * @param depotId
     * @param goods
     * @param subscriber
     */
    public static void depotIOUpdate(String billId,String depotId, String billType,int auto_update_price,String goods, ApiSubscriber<NetResult<DepotIOAddOkBean>> subscriber,
                                           LifecycleTransformer lifecycleTransformer) {
        // The map is a TreeMap, so entries are kept in key order whatever order the puts run in.
        // Moving a put changes nothing. remark is always sent as an empty string, and
        // auto_update_price is sent as the int given.
        TreeMap<String,Object> map = new TreeMap<>();
        map.put("bill_id",billId);
        map.put("depot_id",depotId);
        map.put("bill_type",billType);
        map.put("goods",goods);
        map.put("remark","");
        map.put("auto_update_price",auto_update_price);
        Flowable<NetResult<DepotIOAddOkBean>> flowable = NetApi.getNetWorkService().depotIOUpdate(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 汇总报损记录
     * @param depotId
     * @param keyword
     * @param start_time
     * @param end_time
     * @param loss_type
     * @param loss_status
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void getSummaryLossList(int depotId,String keyword,String start_time,
                                       String end_time ,int loss_type,int loss_status,
                                       ApiSubscriber<NetResult<BreakageSummaryBean>> subscriber,
                                       LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // depot_id is sent only for a positive id, so 0 or below leaves the key out.
        // TextUtils.isEmpty is true for both null and "", so either one drops keyword, but a blank
        // string such as " " is still sent.
        if(depotId>0) {
            map.put("depot_id", depotId);
        }
        if(!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        // start_time, end_time, loss_type and loss_status are always put, with no check for null
        // or empty values.
        map.put("start_time",start_time);
        map.put("end_time",end_time);
        map.put("loss_type",loss_type);
        map.put("loss_status",loss_status);
        Flowable<NetResult<BreakageSummaryBean>> flowable = NetApi.getNetWorkService().getSummaryLossList(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 报损单记录
     * @param depotId
     * @param keyword
     * @param start_time
     * @param end_time
     * @param page
     * @param limit
     * @param loss_type
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void depotBillLossList(int depotId,String keyword,String start_time,
                                       String end_time ,int page,int limit,int loss_type,int loss_status,
                                       ApiSubscriber<NetResult<BreakageBean>> subscriber,
                                       LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // The same rule as getSummaryLossList applies. depot_id is sent only when positive and
        // keyword only when non-empty. Everything else, page and limit included, is always put.
        if(depotId>0) {
            map.put("depot_id", depotId);
        }
        if(!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        map.put("start_time",start_time);
        map.put("end_time",end_time);
        map.put("page",page);
        map.put("limit",limit);
        map.put("loss_status",loss_status);
        map.put("loss_type",loss_type);
        Flowable<NetResult<BreakageBean>> flowable = NetApi.getNetWorkService().depotBillLossList(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     *
     * 单品报损列表
     * @param depotId
     * @param keyword
     * @param start_time
     * @param end_time
     * @param page
     * @param limit
     * @param loss_type
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void getBillLossList(int depotId,String keyword,String start_time,
                                         String end_time ,int page,int limit,int loss_type,int loss_status,
                                         ApiSubscriber<NetResult<ArrayList<BreakageListBean>>> subscriber,
                                         LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // depot_id and keyword follow the same rule as the other loss lists. Page, limit, both
        // times and both loss fields are always put.
        if(depotId>0) {
            map.put("depot_id", depotId);
        }
        if(!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        map.put("start_time",start_time);
        map.put("end_time",end_time);
        map.put("page",page);
        map.put("loss_status",loss_status);
        map.put("limit",limit);
        map.put("loss_type",loss_type);
        Flowable<NetResult<ArrayList<BreakageListBean>>> flowable = NetApi.getNetWorkService().getBillLossList(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     *
     * 详情
     * @param lossId
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void depotBillLossInfo(int lossId,ApiSubscriber<NetResult<BreakageDetailBean>> subscriber,
                                       LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // Only the loss id is sent, under the key loss_id.
        map.put("loss_id",lossId);
        Flowable<NetResult<BreakageDetailBean>> flowable = NetApi.getNetWorkService().depotBillLossInfo(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 作废单据
     * @param lossId
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void deleteBillLoss(int lossId,ApiSubscriber<NetResult> subscriber,
                                       LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // The loss id goes out under the key bill_id here. depotBillLossInfo and
        // depotBillLossCheck send the same kind of id as loss_id.
        map.put("bill_id",lossId);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().deleteBillLoss(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 报损录入
     * @param depotId
     * @param goods
     * @param loss_type
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void depotBillLossAdd(String depotId,String goods,int loss_type,
                                        ApiSubscriber<NetResult<BreakageOkBean>> subscriber,
                                        LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        map.put("depot_id",depotId);
        // The goods string is sent under the key goods_data. depotIOUpdate and depotBillLossCheck
        // send theirs as goods.
        map.put("goods_data",goods);
        map.put("loss_type",loss_type);
        Flowable<NetResult<BreakageOkBean>> flowable = NetApi.getNetWorkService().depotBillLossAdd(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 审核
     * @param lossId
     * @param goods
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void depotBillLossCheck(int lossId, String goods,
                                          ApiSubscriber<NetResult> subscriber,
                                          LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // The loss id and the goods string are both put without checks, so null values reach the
        // map as they are.
        map.put("loss_id",lossId);
        map.put("goods",goods);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().depotBillLossCheck(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 业绩任务
     * @param type 1：销售任务 2：拜访任务 3：新建单据的任务
     * @param page
     * @param month
     * @param order
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void getUserTask(int type,int page, String month, String order, String userName, String departId,
                                              ApiSubscriber<NetResult<ArrayList<PerformanceTask>>> subscriber,
                                              LifecycleTransformer lifecycleTransformer){
        // One parameter map feeds all three task endpoints. A key added here reaches the sale,
        // visit and create-task requests alike.
        TreeMap<String,Object> map = new TreeMap<>();
        map.put("page",page);
        map.put("order",order);
        map.put("month",month);

        // user_name and depart_id are added only when non-empty. page, order and month are always
        // sent, even when null.
        if(!TextUtils.isEmpty(userName)) {
            map.put("user_name",userName);
        }
        if(!TextUtils.isEmpty(departId)) {
            map.put("depart_id",departId);
        }
        // Only types 1, 2 and 3 choose an endpoint. Any other type falls through the switch, so no
        // request is made and the subscriber is never called back.
        switch (type){
            case 1:
                Flowable<NetResult<ArrayList<PerformanceTask>>> flowable0 = NetApi.getNetWorkService().getUserSaleTask(getBody(map));
                setSubscribe(flowable0, subscriber, lifecycleTransformer);
                break;
            case 2:
                Flowable<NetResult<ArrayList<PerformanceTask>>> flowable2 = NetApi.getNetWorkService().getUserVisitTask(getBody(map));
                setSubscribe(flowable2, subscriber, lifecycleTransformer);
                break;
            case 3:
                Flowable<NetResult<ArrayList<PerformanceTask>>> flowable = NetApi.getNetWorkService().getUserCreateTask(getBody(map));
                setSubscribe(flowable, subscriber, lifecycleTransformer);
                break;
        }
    }

    /**
     * 业务员打卡统计
     * @param page
     * @param date
     * @param info
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void getAbnormalStatistics(int page, String date, String info,
                                             String departId,String roleId,
                                           ApiSubscriber<NetResult<BaseBean<AbnormalStatistics>>> subscriber,
                                           LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        if(!TextUtils.isEmpty(info)) {
            map.put("info", info);
        }

        // roleId and departId are sent as the caller's strings, but only when StringUtils.toInt of
        // them is above 0. For example, "3" is sent and "0" is not.
        if(StringUtils.toInt(roleId)>0) {
            map.put("role_id", roleId);
        }

        if(StringUtils.toInt(departId)>0) {
            map.put("depart_id", departId);
        }
        map.put("date",date);
        map.put("page",page);
        Flowable<NetResult<BaseBean<AbnormalStatistics>>> flowable = NetApi.getNetWorkService().getAbnormalStatistics(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 具体某一人的异常统计详情
     * @param userId
     * @param date
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void getAbnormalStatisticsInfo(String userId, String date,
                                        ApiSubscriber<NetResult<AbnormalDetail>> subscriber,
                                        LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // user_id is put without a check, even when null or empty.
        map.put("user_id",userId);
        // The date argument is sent under the key month.
        map.put("month",date);
        Flowable<NetResult<AbnormalDetail>> flowable = NetApi.getNetWorkService().getAbnormalStatisticsInfo(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 获取用户当前位置
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void getUserLocation(String id, ApiSubscriber<NetResult<UserLocation>> subscriber,
                                LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // The id argument is sent under the key user_id, without checks.
        map.put("user_id",id);
        Flowable<NetResult<UserLocation>> flowable = NetApi.getNetWorkService().getUserLocation(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }


    /**
     * 上传用户位置记录
     * @param data
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void saveUserLocation(String data, ApiSubscriber<NetResult> subscriber,
                                        LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // The whole upload travels as one string under the key data.
        map.put("data",data);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().setUserLocation(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 路线列表
     * @param userId
     * @param create_at
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void getUserPathList(String userId,String create_at,
                                 ApiSubscriber<NetResult<ArrayList<ArrayList<LocationBean>>>> subscriber,
                                 LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // user_id and create_at are always put, with no empty check.
        map.put("user_id",userId);
        map.put("create_at",create_at);
        Flowable<NetResult<ArrayList<ArrayList<LocationBean>>>> flowable = NetApi.getNetWorkService().getUserPathList(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * This uses the same keys as getUserPathList. user_id and create_at are put without checks.
     */
    public static void getUserVisitList(String userId,String create_at,
                                       ApiSubscriber<NetResult<ArrayList<VisitBean>>> subscriber,
                                       LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        map.put("user_id",userId);
        map.put("create_at",create_at);
        Flowable<NetResult<ArrayList<VisitBean>>> flowable = NetApi.getNetWorkService().getUserVisitList(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 业绩地图----拜访轨迹
     * @param userId
     * @param name
     * @param stime
     * @param etime
     * @param page
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void getVisitPathList(String userId,String name, String stime, String etime,int page,
                                          ApiSubscriber<NetResult<ArrayList<VisitPath>>> subscriber,
                                          LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // user_id is optional here, unlike getUserPathList and getUserVisitList, where it is
        // always put. page and both times are always sent.
        if(!TextUtils.isEmpty(userId)) {
            map.put("user_id", userId);
        }
        if(!TextUtils.isEmpty(name)) {
            // The name filter is sent under the key cust_name, and only when it is non-empty.
            map.put("cust_name", name);
        }
        map.put("page",page);
        map.put("start_time",stime);
        map.put("end_time",etime);
        Flowable<NetResult<ArrayList<VisitPath>>> flowable = NetApi.getNetWorkService().getVisitPathList(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 业务员路径的拜访店铺线
     * @param userId
     * @param create_at
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void userPathLine(String userId,String create_at,int type,
                                        ApiSubscriber<NetResult<List<ShopVisitBean>>> subscriber,
                                        LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        map.put("user_id",userId);
        map.put("create_at",create_at);
        // type is sent as given, with no range check.
        map.put("type",type);
        Flowable<NetResult<List<ShopVisitBean>>> flowable = NetApi.getNetWorkService().userPathLine(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * This request takes no parameters, so the body is built from an empty map.
     */
    public static void userPathDoor(ApiSubscriber<NetResult<PathDoorBean>> subscriber,
                                       LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        Flowable<NetResult<PathDoorBean>> flowable = NetApi.getNetWorkService().userPathDoor(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 有拜访记录业务员列表
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void getVisitUserList(ApiSubscriber<NetResult<List<User>>> subscriber,
                                     LifecycleTransformer lifecycleTransformer){
        // No parameters are needed, so the body comes from an empty map.
        TreeMap<String,Object> map = new TreeMap<>();
        Flowable<NetResult<List<User>>> flowable = NetApi.getNetWorkService().getVisitUserList(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 有行走记录日期
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void getUserPathHistory(ApiSubscriber<NetResult<ArrayList<UserRelBean>>> subscriber,
                                        LifecycleTransformer lifecycleTransformer){
        // No parameters are needed, so the body comes from an empty map.
        TreeMap<String,Object> map = new TreeMap<>();
        Flowable<NetResult<ArrayList<UserRelBean>>> flowable = NetApi.getNetWorkService().getUserPathHistory(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 首次开单价格参考
     * @param gid 商品id
     */
    public static void getGoodsLastPrice(int custId, String gid,int disType,String send_depot_id, ApiSubscriber<NetResult<ArrayList<GoodsLastPrice>>> subscriber,
                                         LifecycleTransformer lifecycleTransformer) {
        TreeMap<String,Object> map = new TreeMap<>();
        // The goods argument is sent under the key goods_info, and cust_id is always sent, even
        // when 0.
        map.put("goods_info",gid);
        map.put("cust_id",custId);
        // depot_id is left out when send_depot_id is null, is empty, or converts to -1 through
        // StringUtils.toInt. Otherwise the original string is sent, not the converted number.
        if(!TextUtils.isEmpty(send_depot_id)&&StringUtils.toInt(send_depot_id)!=-1){
            map.put("depot_id",send_depot_id);
        }
        // disType is sent under the key parent_id, and only when it is above 0. A value of 0 or
        // below asks for prices without that key.
        if(disType>0){
            map.put("parent_id",disType);
        }
        Flowable<NetResult<ArrayList<GoodsLastPrice>>> flowable = NetApi.getNetWorkService().getGoodsLastPrice(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 完成陈列完成
     * @param id 陈列记录id
     */
    public static void completeDisplay(String id, ApiSubscriber<NetResult> subscriber,
                                                  LifecycleTransformer lifecycleTransformer) {
        TreeMap<String,Object> map = new TreeMap<>();
        // The record id is sent under the key d_phase_id.
        map.put("d_phase_id",id);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().completeDisplay(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 商品排序
     */
    public static void sortGoods(String id,String sortIds, ApiSubscriber<NetResult> subscriber,
                                  LifecycleTransformer lifecycleTransformer) {
        TreeMap<String,Object> map = new TreeMap<>();
        // id and the sort string are both always put. The sort string goes out unchanged under the
        // key sort.
        map.put("id",id);
        map.put("sort",sortIds);
        Flowable<NetResult> flowable = NetApi.getNetWorkService().sortGoods(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 照片类型
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void customerPhotoType(ApiSubscriber<NetResult<List<PhotoTypeBean>>> subscriber,
                                          LifecycleTransformer lifecycleTransformer){
        // No parameters are needed, so the body comes from an empty map.
        TreeMap<String,Object> map = new TreeMap<>();
        Flowable<NetResult<List<PhotoTypeBean>>> flowable = NetApi.getNetWorkService().customerPhotoType(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 业务员列表
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void customerPhotoUser(ApiSubscriber<NetResult<List<PhotoUserBean>>> subscriber,
                                         LifecycleTransformer lifecycleTransformer){
        // No parameters are needed, so the body comes from an empty map.
        TreeMap<String,Object> map = new TreeMap<>();
        Flowable<NetResult<List<PhotoUserBean>>> flowable = NetApi.getNetWorkService().customerPhotoUser(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 照片店铺列表
     * @param cust_id 店铺id
     */
    public static void getShopPhotoList(int page,String cust_id,String user_id,String type, String stime,String etime,
                                ApiSubscriber<NetResult<ArrayList<PhotoBean>>> subscriber,
                                LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // cust_id is put without any check, even when null or empty. The other filters are sent
        // only when non-empty.
        map.put("cust_id",cust_id);
        if(!TextUtils.isEmpty(user_id)) {
            map.put("user_id", user_id);
        }
        if(!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if(!TextUtils.isEmpty(stime)) {
            map.put("stime", stime);
        }
        if(!TextUtils.isEmpty(etime)) {
            map.put("etime", etime);
        }
        map.put("page",page);
        Flowable<NetResult<ArrayList<PhotoBean>>> flowable = NetApi.getNetWorkService().getShopPhotoList(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 照片 或者 图片 总表
     * @param id 照片id
     * @param cust_id 店铺id
     * @param type 照片类型
     */
    public static void getShopPhotoInfo(String id,int cust_id,int source,int sort,String type, String user_id,
                                        String startTime, String endTime,
                                ApiSubscriber<NetResult<PhotoBeanItem>> subscriber,
                                LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // id, cust_id, sort and source are always put. The string filters follow, each only when
        // non-empty.
        map.put("id",id);
        map.put("cust_id",cust_id);
        map.put("sort",sort);
        map.put("source",source);
        // A second put on an existing TreeMap key replaces the value. id and cust_id therefore
        // appear once each in the body, holding the values put last.
        map.put("id",id);
        map.put("cust_id",cust_id);
        if(!TextUtils.isEmpty(user_id)) {
            map.put("user_id", user_id);
        }
        if(!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        // The time filters use the keys stime and etime, as in getShopPhotoList. The ranking and
        // loss lists use start_time and end_time instead.
        if(!TextUtils.isEmpty(startTime)) {
            map.put("stime", startTime);
        }
        if(!TextUtils.isEmpty(endTime)) {
            map.put("etime", endTime);
        }
        Flowable<NetResult<PhotoBeanItem>> flowable = NetApi.getNetWorkService().getShopPhotoInfo(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 店铺排行榜
     * @param page
     * @param order
     * @param sort
     * @param area_id
     * @param channel_id
     * @param keyword
     * @param stime
     * @param etime
     * @param user_id
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void getShopRanking(int page, String order, String sort,
                                      String area_id,String channel_id,
                                      String keyword,String stime,String etime,int user_id,String goodId,
                                      String brandId,
                                ApiSubscriber<NetResult<ShopRankBean<ShopRank>>> subscriber,
                                LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // page, order, sort and both times are always put. The other string filters are sent only
        // when non-empty, and user_id only when above 0.
        map.put("page",page);
        map.put("order",order);
        map.put("sort",sort);
        map.put("start_time",stime);
        map.put("end_time",etime);

        // brand_id and goods_id come from the brandId and goodId arguments and are sent only when
        // non-empty.
        if(!TextUtils.isEmpty(brandId)){
            map.put("brand_id",brandId);
        }
        if(!TextUtils.isEmpty(goodId)){
            map.put("goods_id",goodId);
        }
        if(!TextUtils.isEmpty(area_id)){
            map.put("area_id",area_id);
        }
        if(!TextUtils.isEmpty(channel_id)){
            map.put("channel_id",channel_id);
        }
        if(!TextUtils.isEmpty(keyword)){
            map.put("keyword",keyword);
        }
        // A user_id of 0 or below leaves the key out.
        if(user_id>0){
            map.put("user_id",user_id);
        }
        Flowable<NetResult<ShopRankBean<ShopRank>>> flowable = NetApi.getNetWorkService().getShopRanking(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * page and the fixed limit are always sent. depot_id, line_id and staff_id are added only when
     * non-empty. Unlike getPreOrderDoneList, no bill_status key is sent here.
     */
    public static void getPreOrderList(int page, String depot_id, String line_id,
                                      String staff_id,
                                      ApiSubscriber<NetResult<ArrayList<DeliveryOrderBean>>> subscriber,
                                      LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        map.put("page",page);
        // limit is always sent here as -1. In preCheckCount and preCheckIndex, by contrast, a
        // caller limit of -1 means the key is left out of the body entirely.
        map.put("limit",-1);
        if(!TextUtils.isEmpty(depot_id)){
            map.put("depot_id",depot_id);
        }
        if(!TextUtils.isEmpty(line_id)){
            map.put("line_id",line_id);
        }

        if(!TextUtils.isEmpty(staff_id)){
            map.put("staff_id",staff_id);
        }
        Flowable<NetResult<ArrayList<DeliveryOrderBean>>> flowable = NetApi.getNetWorkService().getPreOrderList(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }


    /**
     * This builds the same body as preCheckIndex. The two differ only in the endpoint called and
     * the result type.
     */
    public static void preCheckCount(int page,int limit, String start_time, String end_time,
                                      String staff_id,
                                      ApiSubscriber<NetResult<PreCheckCountBean>> subscriber,
                                      LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        map.put("page",page);
        // A limit of -1 drops the key from the body. Any other value, including 0, is sent as
        // given.
        if(limit!=-1) {
            map.put("limit", limit);
        }
        // Each time and staff filter is added only when non-empty, so null and "" behave the same.
        if(!TextUtils.isEmpty(start_time)){
            map.put("start_time",start_time);
        }
        if(!TextUtils.isEmpty(end_time)){
            map.put("end_time",end_time);
        }
        if(!TextUtils.isEmpty(staff_id)){
            map.put("staff_id",staff_id);
        }
        Flowable<NetResult<PreCheckCountBean>> flowable = NetApi.getNetWorkService().preCheckCount(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void preCheckIndex(int page,int limit, String start_time, String end_time,
                                      String staff_id,
                                      ApiSubscriber<NetResult<List<PreCheckBean>>> subscriber,
                                      LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        map.put("page",page);
        if(limit!=-1) {
            map.put("limit", limit);
        }
        if(!TextUtils.isEmpty(start_time)){
            map.put("start_time",start_time);
        }
        if(!TextUtils.isEmpty(end_time)){
            map.put("end_time",end_time);
        }
        if(!TextUtils.isEmpty(staff_id)){
            map.put("staff_id",staff_id);
        }
        Flowable<NetResult<List<PreCheckBean>>> flowable = NetApi.getNetWorkService().preCheckIndex(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }


    /**
     * 已完结订单
     * @param staff_id
     * @param depot_id
     * @param line_id
     * @param deliver_id
     * @param cust_name
     * @param start_time
     * @param end_time
     * @param subscriber
     * @param lifecycleTransformer
     */
    public static void getPreOrderDoneList(int page,String depot_id, String line_id,
                                          String staff_id,String deliver_id,
                                          int account_type,
                                          String cust_name,String start_time,String end_time,int bill_status,
                                          ApiSubscriber<NetResult<List<OrderDoneBean>>> subscriber,
                                          LifecycleTransformer lifecycleTransformer){
        TreeMap<String,Object> map = new TreeMap<>();
        // page, the fixed limit of -1 and bill_status are always sent. account_type is sent only
        // above 0, and every string filter only when non-empty.
        map.put("page",page);
        map.put("limit",-1);
        map.put("bill_status",bill_status);
        if(!TextUtils.isEmpty(staff_id)){
            map.put("staff_id",staff_id);
        }
        if(!TextUtils.isEmpty(depot_id)){
            map.put("depot_id",depot_id);
        }
        if(!TextUtils.isEmpty(line_id)){
            map.put("line_id",line_id);
        }
        if(!TextUtils.isEmpty(deliver_id)){
            map.put("deliver_id",deliver_id);
        }

        if(!TextUtils.isEmpty(cust_name)){
            map.put("cust_name",cust_name);
        }
        if(!TextUtils.isEmpty(start_time)){
            map.put("start_time",start_time);
        }
        if(!TextUtils.isEmpty(end_time)){
            map.put("end_time",end_time);
        }
        // account_type is sent only when above 0, so 0 leaves it out.
        if(account_type>0) {
            map.put("account_type", account_type);
        }
        Flowable<NetResult<List<OrderDoneBean>>> flowable = NetApi.getNetWorkService().getPreOrderDoneList(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    public static void orderDoneAll(String order_data,
                                         String depot_id, String line_id,
                                          String staff_id,String deliver_id,
                                          int account_type,
                                          String cust_name,String start_time,String end_time,int amount_type,
                                          ApiSubscriber<NetResult<OrderAllDoneBean>> subscriber,
                                          LifecycleTransformer lifecycleTransformer){
        // No page or limit is sent. Every filter is optional: account_type and amount_type are
        // sent only above 0, and an empty order_data is left out rather than sent as an empty
        // value.
        TreeMap<String,Object> map = new TreeMap<>();
        if(!TextUtils.isEmpty(staff_id)){
            map.put("staff_id",staff_id);
        }
        if(!TextUtils.isEmpty(depot_id)){
            map.put("depot_id",depot_id);
        }
        if(!TextUtils.isEmpty(line_id)){
            map.put("line_id",line_id);
        }
        if(!TextUtils.isEmpty(deliver_id)){
            map.put("deliver_id",deliver_id);
        }

        if(!TextUtils.isEmpty(cust_name)){
            map.put("cust_name",cust_name);
        }
        if(!TextUtils.isEmpty(start_time)){
            map.put("start_time",start_time);
        }
        if(!TextUtils.isEmpty(end_time)){
            map.put("end_time",end_time);
        }
        if(account_type>0) {
            map.put("account_type", account_type);
        }
        // amount_type follows the same rule as account_type and is sent only when above 0.
        if(amount_type>0) {
            map.put("amount_type", amount_type);
        }
        // order_data is sent last in code, but the TreeMap still places it by key order.
        if(!TextUtils.isEmpty(order_data)){
            map.put("order_data",order_data);
        }
        Flowable<NetResult<OrderAllDoneBean>> flowable = NetApi.getNetWorkService().orderDoneAll(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }

    /**
     * 路线
     */
    public static void getLineList(ApiSubscriber<NetResult<List<VisitRouterBean>>> subscriber,
                                         LifecycleTransformer lifecycleTransformer){
        // No parameters are needed, so the body comes from an empty map.
        TreeMap<String,Object> map = new TreeMap<>();
        Flowable<NetResult<List<VisitRouterBean>>> flowable = NetApi.getNetWorkService().getLineList(getBody(map));
        setSubscribe(flowable, subscriber, lifecycleTransformer);
    }
}
