package com.bradelor.greendao;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 43): knows all DAOs. db/MyOpenHelper opens the database.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 43;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        GoodsDao.createTable(db, ifNotExists);
        CarGoodsDao.createTable(db, ifNotExists);
        ShopBeanDao.createTable(db, ifNotExists);
        PhotoTypeDao.createTable(db, ifNotExists);
        CustomerConfigDao.createTable(db, ifNotExists);
        LocationBeanDao.createTable(db, ifNotExists);
        PrintSettingBeanDao.createTable(db, ifNotExists);
        BluthBeanDao.createTable(db, ifNotExists);
        ShopScoreInfoDao.createTable(db, ifNotExists);
        BillAllotSaveBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        GoodsDao.dropTable(db, ifExists);
        CarGoodsDao.dropTable(db, ifExists);
        ShopBeanDao.dropTable(db, ifExists);
        PhotoTypeDao.dropTable(db, ifExists);
        CustomerConfigDao.dropTable(db, ifExists);
        LocationBeanDao.dropTable(db, ifExists);
        PrintSettingBeanDao.dropTable(db, ifExists);
        BluthBeanDao.dropTable(db, ifExists);
        ShopScoreInfoDao.dropTable(db, ifExists);
        BillAllotSaveBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(GoodsDao.class);
        registerDaoClass(CarGoodsDao.class);
        registerDaoClass(ShopBeanDao.class);
        registerDaoClass(PhotoTypeDao.class);
        registerDaoClass(CustomerConfigDao.class);
        registerDaoClass(LocationBeanDao.class);
        registerDaoClass(PrintSettingBeanDao.class);
        registerDaoClass(BluthBeanDao.class);
        registerDaoClass(ShopScoreInfoDao.class);
        registerDaoClass(BillAllotSaveBeanDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
