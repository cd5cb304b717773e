/*
 * Downloads shop and goods lists from the network into greenDAO tables, saving each response's
 * server timestamp in SharedPref under "down_date_time" or "down_goods_date_time". An empty time
 * argument means a full download, where the table is cleared before rows are written; a non-empty
 * time is passed to the request and returned rows are upserted over stored ones. The dialog
 * variants report shop and goods success or failure separately and add 30 to progress on every
 * outcome, so each request updates the dialog once.
 */
package com.bradelor.commen.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.goods.GoodsUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.home.RefreshDataDialog;
import com.bradelor.net.NetWork;
import com.bradelor.shop.bean.ShopBean;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;

public class DownDbUtils {

    public static void downShopInfos(Context context, final String upTime, LifecycleTransformer transformer) {
        NetWork.getAllShopList(upTime, new ApiSubscriber<NetResult<ArrayList<ShopBean>>>() {
            @Override
            public void onFail(NetError error) {
                XLog.e("MSG", error.getMessage());
                // A failed shop request drops the stored shop timestamp; the goods request below
                // leaves its timestamp untouched on failure.
                SharedPref.getInstance(context).remove("down_date_time");
            }

            @Override
            public void onNext(NetResult<ArrayList<ShopBean>> result) {

                // Any other code changes neither the table nor the timestamp.
                if (result.code == 200) {

                    SharedPref instance = SharedPref.getInstance(context);

                    // Clearing before a full insert drops shops the server no longer returns.
                    if (TextUtils.isEmpty(upTime))
                        DaoManager.getInstance().getDaoSession().getShopBeanDao().deleteAll();

                    if (result.data != null && result.data.size() > 0) {
                        instance.putString("down_date_time", result.timestamp);

                        AbstractDao shopBeanDao = DaoManager.getInstance().getDaoSession().getShopBeanDao();
                        // detachAll empties the DAO's identity scope so entities cached from
                        // earlier loads are not returned in place of the replaced rows.
                        shopBeanDao.detachAll();
                        shopBeanDao.insertOrReplaceInTx(result.data);

                    } else if (TextUtils.isEmpty(upTime)) {
                        instance.putString("down_date_time", result.timestamp);
                    }

                }

            }

        }, transformer);
    }

    public static void downShopInfos(Context context, final String upTime, LifecycleTransformer transformer, RefreshDataDialog dialog) {
        NetWork.getAllShopList(upTime, new ApiSubscriber<NetResult<ArrayList<ShopBean>>>() {
            @Override
            public void onFail(NetError error) {
                XLog.e("MSG", error.getMessage());
                SharedPref.getInstance(context).remove("down_date_time");

                dialog.setShopOver(false);
                dialog.updateProgress(30);
            }

            @Override
            public void onNext(NetResult<ArrayList<ShopBean>> result) {

                if (result.code == 200) {

                    SharedPref instance = SharedPref.getInstance(context);

                    if (TextUtils.isEmpty(upTime))
                        DaoManager.getInstance().getDaoSession().getShopBeanDao().deleteAll();

                    if (result.data != null && result.data.size() > 0) {
                        instance.putString("down_date_time", result.timestamp);

                        AbstractDao shopBeanDao = DaoManager.getInstance().getDaoSession().getShopBeanDao();
                        shopBeanDao.detachAll();
                        shopBeanDao.insertOrReplaceInTx(result.data);
                    } else if (TextUtils.isEmpty(upTime)) {
                        instance.putString("down_date_time", result.timestamp);
                    }

                    dialog.setShopOver(true);
                    dialog.updateProgress(30);

                } else {
                    // A non-200 code reports failure but still advances progress by 30, like a
                    // network failure.
                    dialog.setShopOver(false);
                    dialog.updateProgress(30);
                }

            }

        }, null);
    }

    public static void dowmGoods(Context context, String date, LifecycleTransformer transformer, RefreshDataDialog dialog) {

        NetWork.getGoodsList(date, new ApiSubscriber<NetResult<ArrayList<Goods>>>() {
            @Override
            public void onFail(NetError error) {
                dialog.setGoodsOver(false);
                dialog.updateProgress(30);
            }

            @Override
            public void onNext(NetResult<ArrayList<Goods>> result) {

                if (result.code == 200) {

                    if (TextUtils.isEmpty(date))
                        DaoManager.getInstance().getDaoSession().getGoodsDao().deleteAll();

                    if (result.data != null && result.data.size() != 0) {

                        SharedPref.getInstance(context).putString("down_goods_date_time", result.timestamp);

                        AbstractDao goodsDao = DaoManager.getInstance().getDaoSession().getGoodsDao();
                        goodsDao.detachAll();

                        // Runs on the entities before insertion, so whatever it sets on them is
                        // what gets stored.
                        GoodsUtils.initSaveGoods(result.data);

                        goodsDao.insertOrReplaceInTx(result.data);

                        // Deleting after the upsert means an incremental record that marks a good
                        // closed first replaces the stored row and is then removed.
                        goodsDao.getDatabase().execSQL("delete from GOODS where is_close = '1' "
                                + "or delete_at != '0' ");//删除被关闭或已删除的商品

                    } else if (TextUtils.isEmpty(date)) {
                        SharedPref.getInstance(context).putString("down_goods_date_time", result.timestamp);
                    }

                    dialog.setGoodsOver(true);
                    dialog.updateProgress(30);
                } else {
                    dialog.setGoodsOver(false);
                    dialog.updateProgress(30);
                }
            }
        }, null);
    }


}
