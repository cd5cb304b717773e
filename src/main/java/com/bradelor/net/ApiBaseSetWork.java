/*
 * Sends the settings screens' requests for areas, customer channels, customer classes, payment
 * methods, visit photo types, posters, line plans, brands and goods classes. Each static method
 * copies its arguments into a TreeMap under fixed snake_case keys and turns that map into a body
 * with NetWork.getBody. It passes the body to the matching method of NetApi.getNetWorkService()
 * and hands the resulting call, the caller's ApiSubscriber and the LifecycleTransformer to
 * NetWork.setSubscribe. Because a TreeMap is used, keys sit in ascending string order, so
 * dealerAreaUpdate's map iterates area_name, area_parent, area_remark, id. The class keeps no
 * fields, so its methods share no state and need no call order, and each returns void.
 */
package com.bradelor.net;

import android.text.TextUtils;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.setting.bean.AreaBean;
import com.bradelor.setting.bean.AreaDetailBean;
import com.bradelor.setting.bean.ChannelFastBean;
import com.bradelor.setting.bean.ChannelSetBean;
import com.bradelor.setting.bean.GradeBean;
import com.bradelor.setting.bean.LPVisitListBean;
import com.bradelor.setting.bean.LpAttendBean;
import com.bradelor.setting.bean.LpLineInfoBean;
import com.bradelor.setting.bean.LpLineSelBean;
import com.bradelor.setting.bean.LpLineWaitBean;
import com.bradelor.setting.bean.LpListBean;
import com.bradelor.setting.bean.LpUserLineBean;
import com.bradelor.setting.bean.PaymentMethodBean;
import com.bradelor.setting.bean.PhotoTypeSetBean;
import com.bradelor.setting.bean.SloganSetBean;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.List;
import java.util.TreeMap;

/**
 * Holds only static methods and no fields, so no instance is needed and nothing here is shared
 * between calls.
 */
public class ApiBaseSetWork {

  /**
   * Requests the area list with paging fixed rather than taken from the caller: page is always 1
   * and limit is always -1, and only isClosed comes from the argument. The map therefore holds
   * is_closed, limit, page in that key order. The subscriber is typed for a list of AreaBean.
   */
  public static void dealerAreaIndex(int isClosed, ApiSubscriber<NetResult<List<AreaBean>>> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
      TreeMap<String,Object> params = new TreeMap<>();
      params.put("page", 1);
      params.put("limit", -1);
      params.put("is_closed", isClosed);
      NetWork.setSubscribe(NetApi.getNetWorkService()
              .dealerAreaIndex(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * Sends the fields for a new area. areaParent is a String, not an int, so the parent goes into
   * the body as text. None of the three strings is checked, and a TreeMap accepts null values, so
   * a null or empty argument is put into the map as it stands.
   */
  public static void dealerAreaCreate( String areaName, String areaRemark,
                                       String areaParent, ApiSubscriber<NetResult> subscriber
                                      , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("area_name", areaName);
    params.put("area_remark", areaRemark);
    params.put("area_parent", areaParent);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .dealerAreaCreate(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * Takes the same three area fields as dealerAreaCreate plus the numeric id of the area to
   * change. With id 7 the map iterates area_name, area_parent, area_remark, id=7.
   */
  public static void dealerAreaUpdate(String areaName, String areaRemark,
                                      String areaParent, int id, ApiSubscriber<NetResult> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("area_name", areaName);
    params.put("area_remark", areaRemark);
    params.put("area_parent", areaParent);
    params.put("id", id);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .dealerAreaUpdate(NetWork.getBody( params)), subscriber, transformer);
  }


  /**
   * Asks for one area by id. The subscriber is typed for a single AreaDetailBean rather than the
   * AreaBean list used by dealerAreaIndex.
   */
  public static void dealerAreaDetail( int id, ApiSubscriber<NetResult<AreaDetailBean>> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("id", id);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .dealerAreaDetail(NetWork.getBody( params)), subscriber, transformer);
  }


  /**
   * Sends only the area id under the key id.
   */
  public static void dealerAreaDelete(int id, ApiSubscriber<NetResult> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("id", id);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .dealerAreaDelete(NetWork.getBody( params)), subscriber, transformer);
  }


  /**
   * Sends only the id and no status value. The body is identical to dealerAreaDelete's, and the
   * two differ only in which service method receives it.
   */
  public static void dealerAreaStatus( int id, ApiSubscriber<NetResult> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("id", id);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .dealerAreaStatus(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * Unlike dealerAreaIndex, page and limit both come from the caller, and there is no is_closed
   * filter in this body.
   */
  public static void customerChannelIndex(int page,int limit, ApiSubscriber<NetResult<List<ChannelSetBean>>> subscriber
  , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("page", page);
    params.put("limit", limit);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .customerChannelIndex(NetWork.getBody(params)), subscriber, transformer);
  }


  /**
   * Creates a channel. isChannelPrice and isClosed are ints sent under is_channel_price and
   * is_closed, so the caller picks the numeric codes; the strings are put unchecked.
   */
  public static void customerChannelCreate(String channelName,String channelRemark,int isChannelPrice
          ,int isClosed ,ApiSubscriber<NetResult> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("channel_name", channelName);
    params.put("channel_remark", channelRemark);
    params.put("is_channel_price", isChannelPrice);
    params.put("is_closed", isClosed);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .customerChannelCreate(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * Carries the same four channel fields as customerChannelCreate plus id. The key order becomes
   * channel_name, channel_remark, id, is_channel_price, is_closed.
   */
  public static void customerChannelUpdate(int id,String channelName,String channelRemark,int isChannelPrice
          ,int isClosed ,ApiSubscriber<NetResult> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("id",id);
    params.put("channel_name", channelName);
    params.put("channel_remark", channelRemark);
    params.put("is_channel_price", isChannelPrice);
    params.put("is_closed", isClosed);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .customerChannelUpdate(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * Fetches one channel by id. It uses the same ChannelSetBean type that customerChannelIndex
   * receives as list items.
   */
  public static void customerChannelDetail(int id,ApiSubscriber<NetResult<ChannelSetBean>> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("id", id);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .customerChannelDetail(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * Builds an optional filter in which either key may be missing, and an empty map is still sent.
   */
  public static void customerChannelFastList(int id,String channelName,ApiSubscriber<NetResult<List<ChannelFastBean>>> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    // An id of -1 means no id key. With id 5 and channelName "", the map holds only id=5.
    if (id!=-1){
      params.put("id", id);
    }
    // TextUtils.isEmpty is true for null and for a zero-length string, so in both cases
    // channel_name is left out. With id -1 and channelName null, the map is empty.
    if (!TextUtils.isEmpty(channelName)){
      params.put("channel_name", channelName);
    }
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .customerChannelFastList(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * ids is a single String, so several ids must already be joined into one value by the caller
   * before this call.
   */
  public static void customerChannelCreateFast(String ids,ApiSubscriber<NetResult> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("ids", ids);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .customerChannelCreateFast(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * Sends only the channel id under the key id.
   */
  public static void customerChannelDelete(int id,ApiSubscriber<NetResult> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("id", id);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .customerChannelDelete(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * Puts sort as a String under the key sort, while customerClassSort sends its order value under
   * sort_order.
   */
  public static void customerChannelSort(int id,String sort,ApiSubscriber<NetResult> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("id", id);
    params.put("sort", sort);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .customerChannelSort(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * Uses the key sort_order, not sort as in the channel, payment and photo type sort methods.
   */
  public static void customerClassSort(int id,String sortOrder, ApiSubscriber<NetResult> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("id", id);
    params.put("sort_order", sortOrder);

    NetWork.setSubscribe(NetApi.getNetWorkService()
            .customerClassSort(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * Fetches one class by id. The subscriber expects a single GradeBean, the same type
   * customerClassIndex receives in its list.
   */
  public static void customerClassDetail(int id, ApiSubscriber<NetResult<GradeBean>> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("id", id);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .customerClassDetail(NetWork.getBody( params)), subscriber, transformer);
  }


  /**
   * visitCycle, warnMoney and warnTime are Strings and are sent unparsed, while isClosed and
   * classLevel are ints. Eight keys are put, and id is the only one customerClassCreate does not
   * send.
   */
  public static void customerClassUpdate(int id, String className, String visitCycle, String warnMoney,
                                         String warnTime, String classRemark, int isClosed,
                                         int classLevel,ApiSubscriber<NetResult> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("id",id);
    params.put("class_name",className);
    params.put("visit_cycle",visitCycle);
    params.put("warn_money",warnMoney);
    params.put("warn_time",warnTime);
    params.put("class_remark",classRemark);
    params.put("is_closed",isClosed);
    params.put("class_level",classLevel);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .customerClassUpdate(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * Puts the same seven class fields as customerClassUpdate but no id.
   */
  public static void customerClassCreate(String className, String visitCycle, String warnMoney,
                                         String warnTime, String classRemark, int isClosed,
                                         int classLevel, ApiSubscriber<NetResult> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("class_name",className);
    params.put("visit_cycle",visitCycle);
    params.put("warn_money",warnMoney);
    params.put("warn_time",warnTime);
    params.put("class_remark",classRemark);
    params.put("is_closed",isClosed);
    params.put("class_level",classLevel);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .customerClassCreate(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * page and limit are put on every call, while the is_closed filter is optional.
   */
  public static void customerClassIndex(int page,int limit,int isClosed
          ,ApiSubscriber<NetResult<List<GradeBean>>> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    // An isClosed of -1 leaves the filter out. Any other value is sent as given, so 0 becomes
    // is_closed=0 in the body.
    if (isClosed!=-1){
      params.put("is_closed", isClosed);
    }
    params.put("page", page);
    params.put("limit", limit);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .customerClassIndex(NetWork.getBody(params)), subscriber, transformer);
  }

  /**
   * Sends only the class id under the key id.
   */
  public static void customerClassDelete(int id,ApiSubscriber<NetResult> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("id",id);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .customerClassDelete(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * Has the same shape as customerChannelSort: an int id and a String sort under the keys id and
   * sort.
   */
  public static void paySort(int id, String sort,ApiSubscriber<NetResult> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("id",id);
    params.put("sort",sort);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .paySort(NetWork.getBody( params)), subscriber, transformer);
  }


  /**
   * Sends an empty map with no paging or filter keys. The subscriber expects a list of
   * PaymentMethodBean.
   */
  public static void payList(ApiSubscriber<NetResult<List<PaymentMethodBean>>> subscriber
          , LifecycleTransformer<NetResult> transformer
  ) {
    TreeMap<String, Object> params = new TreeMap<>();
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .payList(NetWork.getBody(params)), subscriber, transformer);
  }

  /**
   *  修改和新增
   * @param id   编号
   * @param name  名字
   * @param remark  备注
   * @param status  状态
   */
  public static void payAdd(int id, String name, String remark, int status,
                            ApiSubscriber<NetResult> subscriber
          , LifecycleTransformer<NetResult> transformer
  ) {
    // All four keys are put whatever id holds. This code does not branch on id, so the choice
    // between adding and changing rests on the id value the caller passes.
    TreeMap<String, Object> params = new TreeMap<>();
    params.put("id",id);
    params.put("name",name);
    params.put("remark",remark);
    params.put("status",status);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .payAdd(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * 支付方式删除
   */
  public static void payDelete(int id, ApiSubscriber<NetResult> subscriber
          , LifecycleTransformer<NetResult> transformer
  ) {
    // Sends only the payment method id under the key id.
    TreeMap<String, Object> params = new TreeMap<>();
    params.put("id",id);

    NetWork.setSubscribe(NetApi.getNetWorkService()
            .payDelete(NetWork.getBody( params)), subscriber, transformer);
  }
  /**
   * 拜访拍照类型自定义排序
   */
  public static void visitPhotoTypeSort(int id, String sort,ApiSubscriber<NetResult> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    // Has the same id and sort keys as paySort, with sort passed as a String.
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("id",id);
    params.put("sort",sort);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .visitPhotoTypeSort(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * 拜访拍照类型编辑
   */
  public static void visitPhotoTypeEdit(int id,String name, ApiSubscriber<NetResult> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    // Carries id together with the new name. visitPhotoTypeAdd sends name alone.
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("id",id);
    params.put("name",name);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .visitPhotoTypeEdit(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * 拜访拍照类型删除
   */
  public static void visitPhotoTypeDel(int id, ApiSubscriber<NetResult> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    // Sends only the photo type id under the key id.
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("id",id);

    NetWork.setSubscribe(NetApi.getNetWorkService()
            .visitPhotoTypeDel(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * 拜访拍照类型-新增
   */
  public static void visitPhotoTypeAdd(String name, ApiSubscriber<NetResult> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    // Only name is put. No id is sent, which is what separates this body from
    // visitPhotoTypeEdit's.
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("name",name);

    NetWork.setSubscribe(NetApi.getNetWorkService()
            .visitPhotoTypeAdd(NetWork.getBody( params)), subscriber, transformer);
  }


  /**
   * 拜访拍照类型-列表
   */
  public static void visitPhotoTypeList(ApiSubscriber<NetResult<List<PhotoTypeSetBean>>> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    // The map stays empty, so the request carries no paging. The subscriber expects a list of
    // PhotoTypeSetBean.
    TreeMap<String,Object> params = new TreeMap<>();

    NetWork.setSubscribe(NetApi.getNetWorkService()
            .visitPhotoTypeList(NetWork.getBody( params)), subscriber, transformer);
  }


  /**
   * Both page and limit come from the caller and are put unchanged.
   */
  public static void dealerPosterIndex(int page,int limit
  , ApiSubscriber<NetResult<List<SloganSetBean>>> subscriber
  , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("page",page);
    params.put("limit",limit);

    NetWork.setSubscribe(NetApi.getNetWorkService()
            .dealerPosterIndex(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * title is put unchecked, and isHide is sent as an int under is_hide.
   */
  public static void dealerPosterCreate(String title,int isHide
  , ApiSubscriber<NetResult> subscriber
  , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("title",title);
    params.put("is_hide",isHide);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .dealerPosterCreate(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * Sends only the poster id under the key id.
   */
  public static void dealerPosterDelete(int id
  , ApiSubscriber<NetResult> subscriber
  , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("id",id);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .dealerPosterDelete(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * Sends only the id, the same body as dealerPosterDelete, and differs only in which service
   * method receives it.
   */
  public static void dealerPosterStatus(int id
  , ApiSubscriber<NetResult> subscriber
  , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("id",id);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .dealerPosterStatus(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * Sends id and title. is_hide is not part of this body.
   */
  public static void dealerPosterUpdate(int id,String title
  , ApiSubscriber<NetResult> subscriber
  , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("id",id);
    params.put("title",title);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .dealerPosterUpdate(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * Sends an empty map. The subscriber expects a list of LpListBean.
   */
  public static void linePlanUserList(ApiSubscriber<NetResult<List<LpListBean>>> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .linePlanUserList(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * Sends user_id and receives a single LpUserLineBean rather than a list.
   */
  public static void linePlanLineList(int userId, ApiSubscriber<NetResult<LpUserLineBean>> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("user_id",userId);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .linePlanLineList(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * The line is identified under line_id, not id as in the other delete methods.
   */
  public static void linePlanDel(int lineId, ApiSubscriber<NetResult> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("line_id",lineId);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .linePlanDel(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * The subscriber receives one LpLineWaitBean.
   */
  public static void linePlanUserPlan(int userId, String minDate, String maxDate, int status, int type,
                                      ApiSubscriber<NetResult<LpLineWaitBean>> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("user_id",userId);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .linePlanUserPlan(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * lineIds is one String under line_ids, so a set of lines must be joined into a single value by
   * the caller.
   */
  public static void linePlanSet(int userId, String lineIds, ApiSubscriber<NetResult> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("user_id",userId);
    params.put("line_ids",lineIds);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .linePlanSet(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * isAll is an int under is_all, and user_id is sent beside it. The subscriber expects a list of
   * LpLineSelBean.
   */
  public static void linePlanLineSelect(int userId, int isAll, ApiSubscriber<NetResult<List<LpLineSelBean>>> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("user_id",userId);
    params.put("is_all",isAll);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .linePlanLineSelect(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * Looks up one line by line_id and receives a single LpLineInfoBean.
   */
  public static void linePlanInfo(int lineId, ApiSubscriber<NetResult<LpLineInfoBean>> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("line_id",lineId);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .linePlanInfo(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * Sends user_id and receives a single LpAttendBean.
   */
  public static void linePlanGetAttend(int userId, ApiSubscriber<NetResult<LpAttendBean>> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("user_id",userId);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .linePlanGetAttend(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * lineStart is sent as a String under line_start. The result is a list of LPVisitListBean.
   */
  public static void linePlanPrePlan(int userId, String lineStart, ApiSubscriber<NetResult<List<LPVisitListBean>>> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("user_id",userId);
    params.put("line_start",lineStart);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .linePlanPrePlan(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * lineData travels as one String under line_data, so structured plan data must be turned into
   * text by the caller first. min_date is sent beside it.
   */
  public static void linePlanSavePlan(int userId, String lineData, String minDate, ApiSubscriber<NetResult> subscriber
          , LifecycleTransformer<NetResult> transformer
  ){
    TreeMap<String,Object> params = new TreeMap<>();
    params.put("user_id",userId);
    params.put("line_data",lineData);
    params.put("min_date",minDate);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .linePlanSavePlan(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * 删除品牌
   */
  public static void brandDelete(int id, ApiSubscriber<NetResult> subscriber
          , LifecycleTransformer<NetResult> transformer
  ) {
    // Sends only the brand id under the key id.
    TreeMap<String, Object> params = new TreeMap<>();
    params.put("id",id);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .brandDelete(NetWork.getBody( params)), subscriber, transformer);
  }

  /**
   * 删除商品分类
   */
  public static void goodsClassDelete(int id, ApiSubscriber<NetResult> subscriber
          , LifecycleTransformer<NetResult> transformer
  ) {
    // Sends only the goods class id under the key id.
    TreeMap<String, Object> params = new TreeMap<>();
    params.put("id",id);
    NetWork.setSubscribe(NetApi.getNetWorkService()
            .goodsClassDelete(NetWork.getBody( params)), subscriber, transformer);
  }
}
