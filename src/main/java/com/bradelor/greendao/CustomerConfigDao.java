package com.bradelor.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bradelor.home.bean.CustomerConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CUSTOMER_CONFIG": the visit flags of the last getCommonConf, one row, no key.
*/
public class CustomerConfigDao extends AbstractDao<CustomerConfig, Void> {

    public static final String TABLENAME = "CUSTOMER_CONFIG";

    /**
     * Properties of entity CustomerConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Flag_sign = new Property(0, int.class, "flag_sign", false, "FLAG_SIGN");
        public final static Property Flag_sign_force = new Property(1, int.class, "flag_sign_force", false, "FLAG_SIGN_FORCE");
        public final static Property Flag_photo = new Property(2, int.class, "flag_photo", false, "FLAG_PHOTO");
    }


    public CustomerConfigDao(DaoConfig config) {
        super(config);
    }
    
    public CustomerConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOMER_CONFIG\" (" + //
                "\"FLAG_SIGN\" INTEGER NOT NULL ," + // 0: flag_sign
                "\"FLAG_SIGN_FORCE\" INTEGER NOT NULL ," + // 1: flag_sign_force
                "\"FLAG_PHOTO\" INTEGER NOT NULL );"); // 2: flag_photo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOMER_CONFIG\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CustomerConfig entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getFlag_sign());
        stmt.bindLong(2, entity.getFlag_sign_force());
        stmt.bindLong(3, entity.getFlag_photo());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CustomerConfig entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public CustomerConfig readEntity(Cursor cursor, int offset) {
        CustomerConfig entity = new CustomerConfig( //
            cursor.getInt(offset + 0), // flag_sign
            cursor.getInt(offset + 1), // flag_sign_force
            cursor.getInt(offset + 2) // flag_photo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CustomerConfig entity, int offset) {
        entity.setFlag_sign(cursor.getInt(offset + 0));
        entity.setFlag_sign_force(cursor.getInt(offset + 1));
        entity.setFlag_photo(cursor.getInt(offset + 2));
     }
    
    @Override
    public final Void updateKeyAfterInsert(CustomerConfig entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(CustomerConfig entity) {
        return null;
    }

    @Override
    public boolean hasKey(CustomerConfig entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
