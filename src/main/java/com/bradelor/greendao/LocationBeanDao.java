package com.bradelor.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bradelor.location.bean.LocationBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LOCATION_BEAN": location points waiting for upload. The key id (column "_id",
 * third in the entity) is given by SQLite on insert; deleteInTx needs it.
*/
public class LocationBeanDao extends AbstractDao<LocationBean, Long> {

    public static final String TABLENAME = "LOCATION_BEAN";

    /**
     * Properties of entity LocationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Longitude = new Property(0, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(1, String.class, "latitude", false, "LATITUDE");
        public final static Property Id = new Property(2, Long.class, "id", true, "_id");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        public final static Property Addtime = new Property(4, String.class, "addtime", false, "ADDTIME");
    }


    public LocationBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LocationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCATION_BEAN\" (" + //
                "\"LONGITUDE\" TEXT," + // 0: longitude
                "\"LATITUDE\" TEXT," + // 1: latitude
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 2: id
                "\"ADDRESS\" TEXT," + // 3: address
                "\"ADDTIME\" TEXT);"); // 4: addtime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCATION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, LocationBean entity) {
        stmt.clearBindings();
        if (entity.longitude != null) {
            stmt.bindString(1, entity.longitude);
        }
        if (entity.latitude != null) {
            stmt.bindString(2, entity.latitude);
        }
        if (entity.id != null) {
            stmt.bindLong(3, entity.id);
        }
        if (entity.address != null) {
            stmt.bindString(4, entity.address);
        }
        if (entity.addtime != null) {
            stmt.bindString(5, entity.addtime);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LocationBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
    }    

    @Override
    public LocationBean readEntity(Cursor cursor, int offset) {
        LocationBean entity = new LocationBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocationBean entity, int offset) {
        entity.longitude = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.latitude = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.id = cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
        entity.address = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.addtime = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
     }
    
    @Override
    public final Long updateKeyAfterInsert(LocationBean entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }
    
    @Override
    public Long getKey(LocationBean entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(LocationBean entity) {
        return entity.id != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
