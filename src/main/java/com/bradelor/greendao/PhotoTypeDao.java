package com.bradelor.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bradelor.shop.bean.PhotoType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PHOTO_TYPE". No key: callers address rows by id, shop id, tag, group_ and time
 * with raw SQL.
*/
public class PhotoTypeDao extends AbstractDao<PhotoType, Void> {

    public static final String TABLENAME = "PHOTO_TYPE";

    /**
     * Properties of entity PhotoType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Type_name = new Property(1, String.class, "type_name", false, "TYPE_NAME");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        public final static Property FileName = new Property(4, String.class, "fileName", false, "FILE_NAME");
        public final static Property ShopId = new Property(5, int.class, "shopId", false, "SHOP_ID");
        public final static Property ShopName = new Property(6, String.class, "shopName", false, "SHOP_NAME");
        public final static Property Address = new Property(7, String.class, "address", false, "ADDRESS");
        public final static Property Group_ = new Property(8, long.class, "group_", false, "GROUP_");
        public final static Property Tag = new Property(9, int.class, "tag", false, "TAG");
        public final static Property Time = new Property(10, long.class, "time", false, "TIME");
        public final static Property Latitude = new Property(11, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(12, double.class, "longitude", false, "LONGITUDE");
        public final static Property Remark = new Property(13, String.class, "remark", false, "REMARK");
    }


    public PhotoTypeDao(DaoConfig config) {
        super(config);
    }

    public PhotoTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PHOTO_TYPE\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"TYPE_NAME\" TEXT," + // 1: type_name
                "\"URL\" TEXT," + // 2: url
                "\"PATH\" TEXT," + // 3: path
                "\"FILE_NAME\" TEXT," + // 4: fileName
                "\"SHOP_ID\" INTEGER NOT NULL ," + // 5: shopId
                "\"SHOP_NAME\" TEXT," + // 6: shopName
                "\"ADDRESS\" TEXT," + // 7: address
                "\"GROUP_\" INTEGER NOT NULL ," + // 8: group_
                "\"TAG\" INTEGER NOT NULL ," + // 9: tag
                "\"TIME\" INTEGER NOT NULL ," + // 10: time
                "\"LATITUDE\" REAL NOT NULL ," + // 11: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 12: longitude
                "\"REMARK\" TEXT);"); // 13: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHOTO_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PhotoType entity) {
        stmt.clearBindings();
        bindString(stmt, 1, entity.id);
        bindString(stmt, 2, entity.type_name);
        bindString(stmt, 3, entity.url);
        bindString(stmt, 4, entity.path);
        bindString(stmt, 5, entity.fileName);
        stmt.bindLong(6, entity.shopId);
        bindString(stmt, 7, entity.shopName);
        bindString(stmt, 8, entity.address);
        stmt.bindLong(9, entity.group_);
        stmt.bindLong(10, entity.tag);
        stmt.bindLong(11, entity.time);
        stmt.bindDouble(12, entity.latitude);
        stmt.bindDouble(13, entity.longitude);
        bindString(stmt, 14, entity.remark);
    }

    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PhotoType entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public PhotoType readEntity(Cursor cursor, int offset) {
        PhotoType entity = new PhotoType();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PhotoType entity, int offset) {
        entity.id = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.type_name = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.url = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.path = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.fileName = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.shopId = cursor.getInt(offset + 5);
        entity.shopName = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.address = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.group_ = cursor.getLong(offset + 8);
        entity.tag = cursor.getInt(offset + 9);
        entity.time = cursor.getLong(offset + 10);
        entity.latitude = cursor.getDouble(offset + 11);
        entity.longitude = cursor.getDouble(offset + 12);
        entity.remark = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
     }
    
    @Override
    public final Void updateKeyAfterInsert(PhotoType entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(PhotoType entity) {
        return null;
    }

    @Override
    public boolean hasKey(PhotoType entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
