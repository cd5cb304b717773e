/*
 * Syncs the shop and goods tables in the local database from the server. A single run requests the
 * shops and then the goods. For each list, a timestamp stored in SharedPref that falls on today
 * makes the request incremental from that time. Otherwise the request is a full download with a
 * null time, which empties the table first. On a 200 response with rows, the server timestamp is
 * saved and the rows are inserted or replaced in one transaction. For goods, rows marked closed or
 * deleted are then purged. The shop timestamp is cleared on failure, which forces the next run to
 * do a full download.
 */
package com.bradelor.commen.update;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.goods.GoodsUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.greendao.DaoSession;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.greendao.ShopBeanDao;
import com.bradelor.net.NetWork;
import com.bradelor.shop.bean.ShopBean;

import java.util.ArrayList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class DownSGService extends IntentService {

    public DownSGService() {
        super("DownSGService");
    }

    public static void startDown(Context context) {
        Intent intent = new Intent(context, DownSGService.class);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Context applicationContext = getApplicationContext();
        String downTime = SharedPref.getInstance(applicationContext).getString("down_date_time", "");
        // The stored value is in seconds and is multiplied by 1000 for the date check, so a stored
        // "1000" is tested as 1000000 ms; an empty or old value falls back to a full download.
        if (!TextUtils.isEmpty(downTime) && Kits.Date.isToday(StringUtils.toLong(downTime) * 1000)) {
            getShopList(downTime, applicationContext);
        } else {
            getShopList(null, applicationContext);
        }

        String downGoodsTime = SharedPref.getInstance(getApplicationContext()).getString("down_goods_date_time", "");
        if (!TextUtils.isEmpty(downGoodsTime) && Kits.Date.isToday(StringUtils.toLong(downGoodsTime) * 1000)) {
            getGoodList(downGoodsTime, applicationContext);
        } else {
            getGoodList(null, applicationContext);
        }
    }

    public final void getShopList(final String downTime, final Context context) {
        NetWork.getAllShopList(downTime, new ApiSubscriber<NetResult<ArrayList<ShopBean>>>() {
            @Override
            public void onFail(NetError error) {
                XLog.e("DownSGService", error.getMessage());
                // Removing the timestamp makes the next run request the full shop list.
                SharedPref.getInstance(context).remove("down_date_time");
            }

            @Override
            public void onNext(NetResult<ArrayList<ShopBean>> shopListNetResult) {
                // A response with any code other than 200 changes neither the table nor the stored
                // timestamp.
                if (shopListNetResult.code == 200) {
                    SharedPref mSharedPref = SharedPref.getInstance(context);
                    // A null downTime means a full download, so existing rows are dropped and only
                    // the rows in this response remain.
                    if (TextUtils.isEmpty(downTime)) {
                        DaoSession daoSession = DaoManager.getInstance().getDaoSession();
                        daoSession.getShopBeanDao().deleteAll();
                    }
                    if (shopListNetResult.data != null && shopListNetResult.data.size() > 0) {
                        // The timestamp is saved before the insert finishes; the onError below
                        // removes it again if the insert fails.
                        mSharedPref.putString("down_date_time", shopListNetResult.timestamp);
                        ShopBeanDao shopBeanDao = DaoManager.getInstance().getDaoSession().getShopBeanDao();
                        // detachAll clears greenDAO's identity scope, so cached entity objects do
                        // not mask the rows that are replaced next.
                        shopBeanDao.detachAll();
                        // insertOrReplaceInTx writes the whole list in one transaction, and
                        // observeOn delivers the callbacks on the main thread.
                        shopBeanDao.rx().insertOrReplaceInTx(shopListNetResult.data)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Iterable<ShopBean>>() {
                                    @Override
                                    public void onCompleted() {
                                        XLog.d("DownSGService", "onCompleted downShopListOk");
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        XLog.d("DownSGService", "onError " + e.getMessage());
                                        SharedPref.getInstance(context).remove("down_date_time");
                                    }

                                    @Override
                                    public void onNext(Iterable<ShopBean> shopBeen) {
                                        XLog.d("DownSGService", "onCompleted onNext");

                                    }
                                });
                    } else {
                        // On a full download that returns no rows, the table is already empty;
                        // storing the timestamp lets later runs on the same day ask only for
                        // changes.
                        if (TextUtils.isEmpty(downTime)) {
                            SharedPref.getInstance(context).putString("down_date_time", shopListNetResult.timestamp);
                        }
                    }
                }
            }
        }, null);
    }

    public final void getGoodList(final String downTime, final Context context) {
        NetWork.getGoodsList(downTime, new ApiSubscriber<NetResult<ArrayList<Goods>>>() {
            @Override
            public void onFail(NetError error) {
                // Unlike the shop failure path, the goods timestamp is left as it is here.
                XLog.e("DownSGService", error.getMessage());
            }

            @Override
            public void onNext(NetResult<ArrayList<Goods>> goodListNetResult) {
                if (goodListNetResult.code == 200) {
                    GoodsDao goodsDao = DaoManager.getInstance().getDaoSession().getGoodsDao();
                    // Same rule as for shops: with no downTime the goods table is emptied before
                    // the new rows arrive.
                    if (TextUtils.isEmpty(downTime)) {
                        goodsDao.deleteAll();
                    }
                    ArrayList<Goods> goodsArrayList = goodListNetResult.data;
                    if (goodsArrayList != null && goodsArrayList.size() > 0) {
                        SharedPref.getInstance(context).putString("down_goods_date_time", goodListNetResult.timestamp);
                        goodsDao.detachAll();
                        // GoodsUtils.initSaveGoods runs on the list before the transaction writes
                        // it.
                        GoodsUtils.initSaveGoods(goodsArrayList);
                        goodsDao.rx().insertOrReplaceInTx(goodsArrayList)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<Iterable<Goods>>() {
                                    @Override
                                    public void onCompleted() {
                                        XLog.d("DownSGService", "onCompleted downShopListOk");
                                        // The transaction inserts closed and deleted goods as they
                                        // come, and this statement then removes every row with
                                        // is_close '1' or delete_at other than '0'; it runs on the
                                        // main thread because of observeOn.
                                        goodsDao.getDatabase().execSQL("delete from GOODS where is_close = '1' or delete_at != '0' ");
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // An insert error here only logs, and the goods timestamp
                                        // saved above stays in place.
                                        XLog.d("DownSGService", "onError " + e.getMessage());
                                    }

                                    @Override
                                    public void onNext(Iterable<Goods> goods) {
                                        XLog.d("DownSGService", "onCompleted onNext");
                                    }
                                });
                    } else {
                        if (TextUtils.isEmpty(downTime)) {
                            // As with shops, an empty full response still records the time, so the
                            // cleared table is followed by incremental requests.
                            SharedPref.getInstance(context).putString("down_goods_date_time", goodListNetResult.timestamp);
                        }
                    }
                }
            }
        }, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XLog.d("DownSGService", "onDestroy");
    }
}
