/*
 * Presenter for a shop list screen. It runs three kinds of local greenDAO shop queries (keyword,
 * single line, multi-field screen filter) and hands each result to ShopListActivity on the main
 * thread. It downloads shops into the local database and loads the user's lines. It also loads
 * function permissions, the shop ids present in the shopping cart, and customer settings saved to
 * SharedPref. getLine and downShopInfos call each other, coordinated by the shared fields
 * mLoadLineOk and mLineFailed. Every result reaches the view through getV().
 */
package com.bradelor.shop.present;

import android.database.Cursor;
import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.greendao.ShopBeanDao;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.net.ApiUserWork;
import com.bradelor.net.NetWork;
import com.bradelor.shop.activity.ShopListActivity;
import com.bradelor.shop.bean.CustomerConfBean;
import com.bradelor.shop.bean.ScreenShopBean;
import com.bradelor.shop.bean.ShopBean;
import com.bradelor.shop.bean.ShopLineInfo;
import com.bradelor.visitroute.bean.LineInfo;
import com.bradelor.visitroute.bean.VisitRouterBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Database callbacks null-check getV() before use, while the network callbacks call it directly.
 * The three public fields and flags are the only state shared between calls.
 */
public class ShopListPresent extends XPresent<ShopListActivity> {

    //线路列表返回的
    public ArrayList<VisitRouterBean> mLineList;
    /**
     * Set true only after a line response with code 200, even if it held no lines, and set false
     * on failure. While true, getLine skips the network and goes straight to downShopInfos.
     */
    public boolean mLoadLineOk = false;

    /**
     * True after a line request fails, until the next empty shop download has been shown.
     */
    private boolean mLineFailed = false;

    /**
     * 查询数据库
     */
    public void getShopList(final int page, final int pageSize, final String keyword, final int isClose) {//关键字
        // Each local query starts the same way: it deletes rows whose id is 0, then clears the
        // DAO's entity cache, so the query reads current rows rather than previously loaded
        // objects.
        AbstractDao abstractDao = DaoManager.getInstance().getDaoSession().getShopBeanDao();
        // Rows with id 0 are deleted from the table itself before every query, so such rows can
        // never appear in any result list.
        abstractDao.getDatabase().execSQL("delete from shop_bean where id = 0");
        // detachAll empties greenDAO's identity scope, so entities are rebuilt from the database
        // instead of reused from earlier loads.
        abstractDao.detachAll();//清空缓存。

        // The keyword is wrapped for a SQL LIKE substring match. For example "ab" becomes "%ab%"
        // and matches "cab". An empty keyword gives "%%", which matches any non-null value. A null
        // keyword becomes the literal "%null%" through Java string concatenation.
        String key = "%" + keyword + "%";
        // A shop matches if any of the eight columns match. Id is compared for exact equality with
        // the raw keyword, not the wrapped one. The OR group is then ANDed with the closed-state
        // condition.
        abstractDao.queryBuilder().whereOr(ShopBeanDao.Properties.Cust_name.like(key),
                ShopBeanDao.Properties.Cust_pinyin.like(key),
                ShopBeanDao.Properties.Address.like(key),
                ShopBeanDao.Properties.Id.eq(keyword),
                ShopBeanDao.Properties.Boss.like(key),
                ShopBeanDao.Properties.Mobile.like(key),
                ShopBeanDao.Properties.Cust_code.like(key),
                ShopBeanDao.Properties.Cust_pinyin_short.like(key)
        ).where(ShopBeanDao.Properties.Is_closed.eq(isClose))
                .rx().list().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ShopBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // On a query error the loading dialog is dismissed and the failure reported;
                    // both calls are skipped when getV() returns null.
                    @Override
                    public void onError(Throwable e) {
                        ShopListActivity activity = getV();
                        if (activity != null) {
                            activity.dismissLoadingDialog();
                            activity.getShopListFail();
                        }
                    }

                    @Override
                    public void onNext(List<ShopBean> list) {
                        ShopListActivity activity = getV();
                        if (activity != null) {
                            // A null list is reported with count 0. The keyword is passed along
                            // with the result, unlike the line and filter queries, which pass
                            // null.
                            activity.setShopList(list, list == null ? 0 : list.size(), keyword);
                        }
                    }
                });
    }

    /**
     * 线路查询
     */
    public void getShopList(final int page, final int pageSize, final int lineId, final int isClose) {
        // Loads every shop with the given closed state; filtering by line happens in memory in
        // onNext rather than in the SQL.
        AbstractDao abstractDao = DaoManager.getInstance().getDaoSession().getShopBeanDao();
        abstractDao.getDatabase().execSQL("delete from shop_bean where id = 0");
        abstractDao.detachAll();//清空缓存。

        QueryBuilder queryBuilder = abstractDao.queryBuilder();
        queryBuilder.where(ShopBeanDao.Properties.Is_closed.eq(isClose));

        queryBuilder.rx().list().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ShopBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ShopListActivity activity = getV();
                        if (activity != null) {
                            activity.dismissLoadingDialog();
                            activity.getShopListFail();
                        }
                    }

                    @Override
                    public void onNext(List<ShopBean> list) {
                        // A lineId of 0 or below means no line filter, so the whole list is
                        // delivered.
                        if (lineId > 0) {
                            if (list != null && list.size() > 0) {
                                Iterator<ShopBean> iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    ShopBean bean = iterator.next();
                                    List<String> lines = bean.line_id;
                                    // A shop's line ids are strings, so lineId is turned into text
                                    // before the lookup. For example, lineId 7 keeps a shop whose
                                    // line_id contains "7". Shops with a null line_id are dropped.
                                    if (lines != null && lines.contains("" + lineId)) {
                                        continue;
                                    }
                                    // Removal goes through the iterator so the list can shrink
                                    // while it is being walked without a
                                    // ConcurrentModificationException.
                                    iterator.remove();
                                }

                                ShopListActivity activity = getV();
                                if (activity != null) {
                                    activity.setShopList(list, list.size(), null);
                                }
                            } else {
                                // A null or empty query result is passed on with a count of 0.
                                ShopListActivity activity = getV();
                                if (activity != null) {
                                    activity.setShopList(list, 0, null);
                                }
                            }
                        } else {
                            ShopListActivity activity = getV();
                            if (activity != null) {
                                activity.setShopList(list, list != null ? list.size() : 0, null);
                            }
                        }
                    }
                });
    }

    /**
     * 筛选查询
     */
    public void getShopList(final int page, final int pageSize, final ScreenShopBean bean, final int isClose) {
        // Builds an AND of conditions from the filter bean. Each integer field set to -1 means
        // "not filtered", so that condition is left out.
        AbstractDao abstractDao = DaoManager.getInstance().getDaoSession().getShopBeanDao();
        abstractDao.getDatabase().execSQL("delete from shop_bean where id = 0");
        abstractDao.detachAll();//清空缓存。

        QueryBuilder queryBuilder = abstractDao.queryBuilder();
        queryBuilder.where(ShopBeanDao.Properties.Is_closed.eq(isClose));


        // Any value other than -1 must match exactly. For example, arrears 1 keeps only shops with
        // Is_balance equal to 1.
        if (bean.arrears != -1) {//欠款
            queryBuilder = queryBuilder.where(ShopBeanDao.Properties.Is_balance.eq(bean.arrears));
        }

        if (bean.display != -1) {//货架
            queryBuilder = queryBuilder.where(ShopBeanDao.Properties.Is_display.eq(bean.display));
        }

        if (bean.is_sale != -1) {//线上零售
            queryBuilder = queryBuilder.where(ShopBeanDao.Properties.Is_sale.eq(bean.is_sale));
        }

        if (bean.is_lei != -1) {//会员
            queryBuilder = queryBuilder.where(ShopBeanDao.Properties.Is_accum.eq(bean.is_lei));
        }

        if (bean.is_fun != -1) {//公费
            queryBuilder = queryBuilder.where(ShopBeanDao.Properties.Is_fun.eq(bean.is_fun));
        }

        if (bean.premoney != -1) {//预存款
            queryBuilder = queryBuilder.where(ShopBeanDao.Properties.Is_prestore_money.eq(bean.premoney));
        }

        if (bean.prestore != -1) {//预存货
            queryBuilder = queryBuilder.where(ShopBeanDao.Properties.Is_prestore_goods.eq(bean.prestore));
        }

        // Area ids arrive as a comma-separated string, and empty or "0" means all areas. For
        // example, "3,5" becomes Area_id IN ("3","5"). Channel and class ids below follow the same
        // rule.
        if (!TextUtils.isEmpty(bean.area_id) && !bean.area_id.equals("0")) {//地区id
            String[] split = bean.area_id.split(",");
            queryBuilder = queryBuilder.where(ShopBeanDao.Properties.Area_id.in(split));
        }

        if (!TextUtils.isEmpty(bean.channel_id) && !bean.channel_id.equals("0")) {//渠道
            String[] split = bean.channel_id.split(",");
            queryBuilder = queryBuilder.where(ShopBeanDao.Properties.Channel_id.in(split));
        }

        if (!TextUtils.isEmpty(bean.class_id) && !bean.class_id.equals("0")) {//级别
            String[] split = bean.class_id.split(",");
            queryBuilder = queryBuilder.where(ShopBeanDao.Properties.Class_id.in(split));
        }

        queryBuilder.rx().list().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ShopBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ShopListActivity activity = getV();
                        if (activity != null) {
                            activity.dismissLoadingDialog();
                            activity.getShopListFail();
                        }
                    }

                    @Override
                    public void onNext(List<ShopBean> list) {
                        ShopListActivity activity = getV();
                        if (activity != null) {//员工

                            // Staff filtering is done in memory: a shop stays only if its staff_id
                            // list shares at least one id with the comma-separated user_id. For
                            // example, user_id "2,9" keeps a shop with staff ["9","12"] and drops
                            // one with ["4"] or with null staff.
                            if (bean != null && !TextUtils.isEmpty(bean.user_id) && !bean.user_id.equals("0")) {
                                List<String> filterIds = Arrays.asList(bean.user_id.split(","));

                                if (list != null && list.size() > 0) {
                                    Iterator<ShopBean> iterator = list.iterator();
                                    while (iterator.hasNext()) {
                                        ShopBean next = iterator.next();
                                        List<String> ids = next.staff_id;

                                        if (ids == null) {
                                            iterator.remove();
                                        } else {
                                            // The intersection is taken on a copy, so retainAll
                                            // does not change the shop's own staff_id list.
                                            List<String> sharedIds = new ArrayList<>();
                                            sharedIds.addAll(ids);

                                            sharedIds.retainAll(filterIds);

                                            // A shop whose intersection is reported empty by
                                            // Kits.Empty.check shares no selected staff id and is
                                            // removed.
                                            if (Kits.Empty.check(sharedIds)) {
                                                iterator.remove();
                                            }
                                        }
                                    }
                                }
                            }

                            // The line filter runs on the list already narrowed by staff. It uses
                            // the same rule: the shop is kept if any of its line ids is among the
                            // selected ones, and null line lists are dropped.
                            if (TextUtils.isEmpty(bean.line_id) || bean.line_id.equals("0")) {//线路
                                activity.setShopList(list, list != null ? list.size() : 0, null);
                            } else {
                                List<String> filterIds = Arrays.asList(bean.line_id.split(","));

                                if (list != null && list.size() > 0) {
                                    Iterator<ShopBean> iterator = list.iterator();
                                    while (iterator.hasNext()) {
                                        ShopBean next = iterator.next();
                                        List<String> ids = next.line_id;

                                        if (ids == null) {
                                            iterator.remove();
                                            continue;
                                        }

                                        List<String> sharedIds = new ArrayList<>();
                                        sharedIds.addAll(ids);

                                        sharedIds.retainAll(filterIds);

                                        if (Kits.Empty.check(sharedIds)) {
                                            iterator.remove();
                                        }
                                    }

                                    // The count reported is the size after both the staff and line
                                    // filters have removed shops.
                                    activity.setShopList(list, list.size(), null);
                                } else {
                                    activity.setShopList(list, 0, null);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 请求获取所有的线路信息
     */
    public void getLines() {
        // Requests the line tree and delivers it only when the code is 200; other codes produce no
        // callback. Failures go to getFailInfo.
        NetWork.getLines(new ApiSubscriber<NetResult<ShopLineInfo>>() {
            @Override
            public void onNext(NetResult<ShopLineInfo> netResult) {
                if (netResult.code == 200) {
                    ShopLineInfo info = netResult.data;
                    if (info != null && info.area != null) {
                        int size = info.area.size();//多级菜单的第一级数据
                        for (int i = 0; i < size; i++) {
                            // For each first-level area entry, setSub is called, which the inline
                            // comment describes as marking whether the entry has children for the
                            // multi-level menu.
                            netResult.data.area.get(i).setSub();//设置是否有没有子类
                        }
                    }

                    // The data is delivered even when it is null; only the setSub loop is guarded.
                    getV().setLines(netResult.data);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());
    }


    /**
     * Ensures lines are loaded before the shop download finishes. If they already loaded, it goes
     * straight to downShopInfos with the same timestamp. Otherwise it requests the user's lines,
     * and both success and failure continue to the download.
     */
    public void getLine(final String upTime) {
        if (mLoadLineOk) {
            downShopInfos(upTime);
            return;
        }

        NetWork.getUserAllLine(new ApiSubscriber<NetResult<ArrayList<VisitRouterBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                mLoadLineOk = false;
                // Marking the failure stops downShopInfos from calling getLine again when the
                // download is empty. Without it, a line request that keeps failing would loop
                // between the two methods.
                mLineFailed = true;
                downShopInfos(upTime);
            }

            @Override
            public void onNext(NetResult<ArrayList<VisitRouterBean>> netResult) {
                if (netResult.code == 200) {
                    ArrayList<VisitRouterBean> data = netResult.data;
                    if (data != null && data.size() > 0) {
                        // A null or empty line list leaves the previous mLineList in place, which
                        // may still be null.
                        mLineList = data;
                    }

                    // Lines count as loaded even when the list was empty, so the next download
                    // will not request them again.
                    mLoadLineOk = true;
                    downShopInfos(upTime);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 下载数据到本地
     */
    public void downShopInfos(final String timestamp) {
        // Downloads shops using the given timestamp. With data, it stores the server timestamp,
        // upserts the shops and calls setLine(…, true). With no data and lines not yet loaded, it
        // calls getLine with the server timestamp, which calls back here. On that second pass
        // mLoadLineOk or mLineFailed is true, so setLine(…, false) ends the chain.
        NetWork.getAllShopList(timestamp, new ApiSubscriber<NetResult<ArrayList<ShopBean>>>() {
            @Override
            public void onFail(NetError error) {
                XLog.e("ShopListPresent", "downShopInfos " + error.getMessage());

                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<ShopBean>> netResult) {
                if (netResult.isSuccess()) {
                    ShopBeanDao shopBeanDao = DaoManager.getInstance().getDaoSession().getShopBeanDao();
                    SharedPref mSharedPref = SharedPref.getInstance(getV());

                    if (netResult.data != null && netResult.data.size() > 0) {
                        // The server's timestamp is saved under down_date_time only when new shops
                        // arrived, so an empty response leaves the saved time unchanged.
                        mSharedPref.putString("down_date_time", netResult.timestamp);
                        //插入时先清空原来的缓存
                        shopBeanDao.detachAll();
                        // Shops are written in one transaction, replacing rows whose key already
                        // exists and inserting the rest.
                        shopBeanDao.insertOrReplaceInTx(netResult.data);

                        // The true flag tells the view that new shop data was written in this
                        // pass.
                        getV().setLine(mLineList, true);
                    } else {
                        // With no new shops and lines not loaded yet, lines are fetched first,
                        // unless the last line request failed.
                        // getLine then calls back here with the server's timestamp.
                        if (mLoadLineOk || mLineFailed) {
                            // Cleared here so a later empty download will try to fetch lines again
                            // instead of treating the old failure as final.
                            mLineFailed = false;
                            getV().setLine(mLineList, false);
                        } else {
                            getLine(netResult.timestamp);
                        }
                    }
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 获取线路下的所有客户
     */
    public void getLineForShop(int lineId) {
        // Fetches the shops of one line; results with code 200 go to setLineInfos, while failures
        // are only logged and the view gets no callback.
        NetWork.getLineInfo(lineId, new ApiSubscriber<NetResult<List<LineInfo>>>() {

            @Override
            public void onFail(NetError error) {
                XLog.e("ShopListPresent", "getLineForShop " + error.getMessage());
            }

            @Override
            public void onNext(NetResult<List<LineInfo>> netResult) {
                if (netResult.code == 200) {
                    getV().setLineInfos(netResult.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 权限
     */
    public void authFunList() {
        // Scans the permission list for fun_id 10 and fun_id 11, either of which may be missing
        // and stays null. The loop stops once both are found, so with [10a, 10b, 11] it picks 10b
        // and 11.
        ApiUserWork.authFunList(new ApiSubscriber<NetResult<List<AuthFunBean>>>() {
            @Override
            public void onNext(NetResult<List<AuthFunBean>> netResult) {
                // A failed, null or empty result calls nothing on the view. Otherwise the whole
                // list is passed on as a JSON string along with the two entries found.
                if (netResult.isSuccess() && netResult.data != null && netResult.data.size() > 0) {
                    AuthFunBean fun10 = null;
                    AuthFunBean fun11 = null;

                    for (AuthFunBean bean : netResult.data) {
                        if (bean.fun_id == 10) {
                            fun10 = bean;
                        } else if (bean.fun_id == 11) {
                            fun11 = bean;
                        }

                        if (fun10 != null && fun11 != null) {
                            break;
                        }
                    }

                    getV().initAuth(GsonFactory.getSingletonGson().toJson(netResult.data), fun10, fun11);
                }
            }

            @Override
            public void onFail(NetError error) {
                XLog.e("ShopListPresent", "authFunList " + error.getMessage());
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 获取购物车的客户id
     */
    public void getShopCarList() {
        // GROUP BY returns each cart shop id once. For example, cart rows with shop_Id 4, 4 and 9
        // give [4, 9].
        Cursor cursor = DaoManager.getInstance().getDaoSession().getCarGoodsDao()
                .getDatabase().rawQuery("select shop_Id from car_goods group by shop_Id", null);

        List<Integer> ids = new ArrayList<>();

        // A null cursor still results in setShopCarList being called with an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }

            // The cursor is closed after all rows are read, releasing the database resource.
            cursor.close();
        }

        getV().setShopCarList(ids);
    }

    /**
     * 获取客户配置并保存到本地
     */
    public void customerConf() {
        // Saves customer settings to SharedPref for other screens to read. Several keys differ
        // from the field names, for example flag_car_port is stored as flag_car_deport and
        // baidu_time as location_time, so readers must use these key strings. The request passes
        // null instead of the view's lifecycle binding.
        NetWork.customerConf(new ApiSubscriber<NetResult<CustomerConfBean>>() {

            @Override
            public void onNext(NetResult<CustomerConfBean> netResult) {
                if (netResult.isSuccess()) {
                    CustomerConfBean data = netResult.data;
                    if (data != null) {
                        SharedPref sharedPref = SharedPref.getInstance(getV());
                        sharedPref.putString("flag_sign", data.flag_sign);
                        sharedPref.putString("flag_sign_force", data.flag_sign_force);
                        sharedPref.putString("flag_photo", data.flag_photo);
                        sharedPref.putString("flag_hide_carnum", data.flag_hide_carnum);
                        sharedPref.putString("flag_hide_depotnum", data.flag_hide_depotnum);
                        sharedPref.putString("flag_cash_order", data.flag_cash_order);
                        sharedPref.putInt("photo_cust", data.photo_cust);
                        sharedPref.putInt("photo_addr", data.photo_addr);
                        sharedPref.putInt("photo_time", data.photo_time);
                        sharedPref.putInt("photo_user", data.photo_user);
                        sharedPref.putInt("flag_car_deport", data.flag_car_port);
                        sharedPref.putInt("flag_sale_dis", data.flag_check_position);
                        sharedPref.putInt("only_receive", data.receive_only);
                        sharedPref.putInt("pre_process_door", data.pre_process_door);
                        sharedPref.putInt("pur_price_user", data.pur_price_user);
                        sharedPref.putInt("ckzx_falg", data.ckzx_falg);
                        sharedPref.putString("shop_distance", data.distance_abnormal);
                        sharedPref.putInt("order_photo", data.photo_flag);//订单必拍照
                        sharedPref.putInt("show_help", data.flag_show_help);
                        sharedPref.putInt("flag_order_follow", data.flag_order_follow);
                        sharedPref.putInt("flag_change_price", data.flag_change_price);
                        sharedPref.putInt("flag_cash_over", data.flag_cash_over);
                        sharedPref.putInt("return_type1", data.return_type_1);
                        sharedPref.putInt("return_type2", data.return_type_2);
                        sharedPref.putInt("return_type3", data.return_type_3);
                        sharedPref.putInt("return_type4", data.return_type_4);
                        sharedPref.putInt("has_unsale", data.has_unsale);
                        sharedPref.putInt("flag_line_change", data.flag_line_change);
                        sharedPref.putInt("location_time", data.baidu_time);
                        sharedPref.putInt("flag_warn_order", data.flag_warn_order);
                        sharedPref.putInt("flag_warn_order2", data.flag_warn_order2);
                        sharedPref.putString("flag_photo_users", data.flag_photo_users);
                        sharedPref.putInt("flag_sign_distance", data.flag_sign_distance);
                        sharedPref.putString("mini_app_id", data.link_appid);
                        sharedPref.putInt("baidu_speed_max", data.baidu_speed_max);
                        sharedPref.putInt("baidu_speed_min", data.baidu_speed_min);
                        sharedPref.putInt("flag_last_price", data.flag_last_price);
                        sharedPref.putInt("ckzx_flag2", data.ckzx_falg2);
                        sharedPref.putInt("flag_check_position_photo", data.flag_check_position_photo);
                        sharedPref.putInt("goods_sort", data.goods_sort);
                        sharedPref.putInt("flag_birthday", data.flag_birthday);
                        sharedPref.putString("mimi_path", data.link_url);
                        // List values are stored as JSON strings through the shared Gson instance,
                        // since each preference here holds a single string or int.
                        sharedPref.putString("year_list", GsonFactory.getSingletonGson().toJson(data.year_list));
                        sharedPref.putString("ydtj_type", GsonFactory.getSingletonGson().toJson(data.ydtj_type));

                        // An empty or null unsale_cust removes the key, so a list from an earlier
                        // response does not remain stored.
                        List<String> unsale_cust = data.unsale_cust;
                        if (unsale_cust != null && unsale_cust.size() > 0) {
                            sharedPref.putString("unsale_cust", GsonFactory.getSingletonGson().toJson(data.unsale_cust));
                        } else {
                            sharedPref.remove("unsale_cust");
                        }

                        sharedPref.putString("order_follow_users", GsonFactory.getSingletonGson().toJson(data.order_follow_users));
                    }
                }
            }

            @Override
            public void onFail(NetError e) {
            }
        }, null);
    }
}
