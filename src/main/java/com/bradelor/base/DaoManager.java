package com.bradelor.base;

import android.content.Context;

import com.bradelor.db.MyOpenHelper;
import com.bradelor.greendao.DaoMaster;
import com.bradelor.greendao.DaoSession;

import org.greenrobot.greendao.AbstractDao;

/**
 * The app's one greenDAO database: init(Context) once at start, then getDaoSession() anywhere.
 * The database is opened through MyOpenHelper on first use.
 */
public class DaoManager {
    private static final String DB_NAME = "bradelor.db";
    private static volatile DaoManager manager;

    private Context context;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    public static DaoManager getInstance() {
        if (manager == null) {
            synchronized (DaoManager.class) {
                if (manager == null) {
                    manager = new DaoManager();
                }
            }
        }
        return manager;
    }

    public synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (app != this.context) {
            // another application (a new process' start): its own database is opened on next use
            daoMaster = null;
            daoSession = null;
        }
        this.context = app;
    }

    public synchronized DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            daoMaster = new DaoMaster(new MyOpenHelper(context, DB_NAME).getWritableDb());
        }
        return daoMaster;
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = getDaoMaster().newSession();
        }
        return daoSession;
    }

    /**
     * 清空数据库: deletes every row of every table (and the cached entities).
     */
    public void deleAll() {
        for (AbstractDao<?, ?> dao : getDaoSession().getAllDaos()) {
            dao.deleteAll();
        }
    }
}
