/*
 * Maps BluthBean objects to the two-column SQLite table BLUTH_BEAN for greenDAO, storing name and
 * address as nullable TEXT with no primary key. bindValues copies a bean's non-null fields into
 * statement parameters 1 and 2. readEntity copies cursor columns offset and offset + 1 back into a
 * bean. The key methods return null or false because nothing identifies a row.
 */
package com.bradelor.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bradelor.print.bean.BluthBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BLUTH_BEAN".
*/
public class BluthBeanDao extends AbstractDao<BluthBean, Void> {

    public static final String TABLENAME = "BLUTH_BEAN";

    /**
     * Properties of entity BluthBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 binds at parameter 1 and reads at cursor offset + 0; Address follows at
         * parameter 2 and offset + 1.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
    }


    public BluthBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BluthBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked, so repeated creation then does nothing rather
        // than failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BLUTH_BEAN\" (" +
                "\"NAME\" TEXT," + // 0: name
                "\"ADDRESS\" TEXT);"); // 1: address
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLUTH_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BluthBean entity) {
        // Cleared first so a null name or address leaves its parameter NULL instead of keeping an
        // earlier row's value.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
    }

    /**
     * Same body as the overload above, for the platform SQLiteStatement; both must change
     * together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BluthBean entity) {
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public BluthBean readEntity(Cursor cursor, int offset) {
        // With offset 3, name comes from column 3 and address from column 4; NULL columns give
        // null fields.
        BluthBean entity = new BluthBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // address
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BluthBean entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * The row id is dropped since the bean has no key field.
     */
    @Override
    public final Void updateKeyAfterInsert(BluthBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(BluthBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(BluthBean entity) {
        return false;
    }

    /**
     * Returns true, marking beans as updatable rather than read-only.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
