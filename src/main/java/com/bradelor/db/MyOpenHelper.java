/*
 * Opens the app's greenDAO database at schema version 43, creating every table on the first open
 * and migrating the listed tables when the version rises.
 */
package com.bradelor.db;

import android.content.Context;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.greendao.BillAllotSaveBeanDao;
import com.bradelor.greendao.BluthBeanDao;
import com.bradelor.greendao.CarGoodsDao;
import com.bradelor.greendao.CustomerConfigDao;
import com.bradelor.greendao.DaoMaster;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.greendao.LocationBeanDao;
import com.bradelor.greendao.PhotoTypeDao;
import com.bradelor.greendao.PrintSettingBeanDao;
import com.bradelor.greendao.ShopBeanDao;
import com.bradelor.greendao.ShopScoreInfoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

public class MyOpenHelper extends DatabaseOpenHelper {
    public Context context;

    public MyOpenHelper(Context context, String name) {
        // Raising 43 is what makes Android call onUpgrade on existing installs.
        super(context, name, 43);
        this.context = context;
    }

    @Override
    public void onCreate(Database db) {
        super.onCreate(db);
        // false means the tables are created without IF NOT EXISTS, so this expects an empty
        // database.
        DaoMaster.createAllTables(db, false);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Only the tables of these DAOs are passed to MigrationHelper, which rebuilds each one
        // against its current entity and carries over the data in matching columns. A DAO left out
        // of this array is not migrated by this call.
        Class<? extends AbstractDao<?, ?>>[] clss = new Class[]{
                PhotoTypeDao.class,
                GoodsDao.class,
                CustomerConfigDao.class,
                LocationBeanDao.class,
                CarGoodsDao.class,
                PrintSettingBeanDao.class,
                ShopBeanDao.class,
                BluthBeanDao.class,
                ShopScoreInfoDao.class,
                BillAllotSaveBeanDao.class
        };
        MigrationHelper.migrate(db, clss);

        //数据库有更新清除下载时间记录
        try {
            // Errors from clearing the keys are swallowed, so the upgrade still completes after
            // the tables have been migrated.
            SharedPref.getInstance(context).remove("down_goods_date_time");
            SharedPref.getInstance(context).remove("down_date_time");
        } catch (Exception e) {

        }
    }
}
