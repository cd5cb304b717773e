/*
 * Persists ShopScoreInfo entities in the SQLite table SHOP_SCORE_INFO through greenDAO's
 * AbstractDao, keyed by a Long row id. Properties fixes each field's column position, and
 * createTable builds the table in that same order. bindValues binds each field at its position
 * plus one, and readEntity reads it at its position plus the cursor offset. The class_info list
 * has no column type of its own, so one ScoreConverter turns it into TEXT on write and back into a
 * list on read. After an insert, updateKeyAfterInsert copies the new row id into the entity, which
 * is what hasKey and getKey then report.
 */
package com.bradelor.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bradelor.commen.utils.ScoreConverter;
import com.bradelor.score.bean.ShopScoreClassBean;
import com.bradelor.score.bean.ShopScoreInfo;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ShopScoreInfoDao extends AbstractDao<ShopScoreInfo, Long> {

    /**
     * The SQL in createTable and dropTable spells this name out again, so a rename must change all
     * three.
     */
    public static final String TABLENAME = "SHOP_SCORE_INFO";

    /**
     * Properties of entity ShopScoreInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal must equal its column's position in createTable, because
         * readEntity reads column offset + ordinal; ordinal 0 is the primary key stored as "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Score_id = new Property(1, String.class, "score_id", false, "SCORE_ID");
        /**
         * A primitive int, so it is always bound and matches the NOT NULL column.
         */
        public final static Property Cust_id = new Property(2, int.class, "cust_id", false, "CUST_ID");
        public final static Property Create_name = new Property(3, String.class, "create_name", false, "CREATE_NAME");
        public final static Property Check_name = new Property(4, String.class, "check_name", false, "CHECK_NAME");
        public final static Property Check_at = new Property(5, String.class, "check_at", false, "CHECK_AT");
        public final static Property Create_at = new Property(6, String.class, "create_at", false, "CREATE_AT");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property Staff_score = new Property(8, String.class, "staff_score", false, "STAFF_SCORE");
        public final static Property Check_score = new Property(9, String.class, "check_score", false, "CHECK_SCORE");
        public final static Property Class_info = new Property(10, String.class, "class_info", false, "CLASS_INFO");
    }

    /**
     * One instance serves both bindValues overloads and both readEntity methods, so whatever
     * string it writes must be readable back by its convertToEntityProperty.
     */
    private final ScoreConverter class_infoConverter = new ScoreConverter();

    public ShopScoreInfoDao(DaoConfig config) {
        super(config);
    }

    public ShopScoreInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on both the table and its index, so calling with ifNotExists true
        // against an existing schema does not fail on either statement.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals and the cursor positions in
        // readEntity. The second statement adds a unique index on (SCORE_ID, CUST_ID), so
        // inserting a second row with the same pair fails, although rows whose SCORE_ID is NULL do
        // not clash because SQLite treats NULLs in a unique index as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_SCORE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SCORE_ID\" TEXT," + // 1: score_id
                "\"CUST_ID\" INTEGER NOT NULL ," + // 2: cust_id
                "\"CREATE_NAME\" TEXT," + // 3: create_name
                "\"CHECK_NAME\" TEXT," + // 4: check_name
                "\"CHECK_AT\" TEXT," + // 5: check_at
                "\"CREATE_AT\" TEXT," + // 6: create_at
                "\"NAME\" TEXT," + // 7: name
                "\"STAFF_SCORE\" TEXT," + // 8: staff_score
                "\"CHECK_SCORE\" TEXT," + // 9: check_score
                "\"CLASS_INFO\" TEXT);"); // 10: class_info
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SHOP_SCORE_INFO_SCORE_ID_CUST_ID" +
                " ON \"SHOP_SCORE_INFO\"" +
                " (\"SCORE_ID\" ASC,\"CUST_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is named, and SQLite drops its index along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_SCORE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity to a statement whose parameters follow column order, from 1 for _id through
     * 11 for CLASS_INFO.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ShopScoreInfo entity) {
        // A statement may be reused. A null field is skipped rather than bound, so clearing first
        // makes that parameter SQL NULL instead of leaving the previous entity's value in place.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id as NULL, so SQLite assigns a fresh row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String score_id = entity.getScore_id();
        if (score_id != null) {
            stmt.bindString(2, score_id);
        }
        stmt.bindLong(3, entity.getCust_id());

        String create_name = entity.getCreate_name();
        if (create_name != null) {
            stmt.bindString(4, create_name);
        }

        String check_name = entity.getCheck_name();
        if (check_name != null) {
            stmt.bindString(5, check_name);
        }

        String check_at = entity.getCheck_at();
        if (check_at != null) {
            stmt.bindString(6, check_at);
        }

        String create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindString(7, create_at);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }

        String staff_score = entity.getStaff_score();
        if (staff_score != null) {
            stmt.bindString(9, staff_score);
        }

        String check_score = entity.getCheck_score();
        if (check_score != null) {
            stmt.bindString(10, check_score);
        }

        ArrayList<ShopScoreClassBean> class_info = entity.getClass_info();
        if (class_info != null) {
            // A null list leaves the column NULL. An empty, non-null list still passes through the
            // converter and is stored as whatever string it produces.
            stmt.bindString(11, class_infoConverter.convertToDatabaseValue(class_info));
        }
    }

    /**
     * Same binding for a raw Android SQLiteStatement. Both overloads must keep the same order and
     * null handling, or rows written by one path would read back differently.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ShopScoreInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String score_id = entity.getScore_id();
        if (score_id != null) {
            stmt.bindString(2, score_id);
        }
        stmt.bindLong(3, entity.getCust_id());

        String create_name = entity.getCreate_name();
        if (create_name != null) {
            stmt.bindString(4, create_name);
        }

        String check_name = entity.getCheck_name();
        if (check_name != null) {
            stmt.bindString(5, check_name);
        }

        String check_at = entity.getCheck_at();
        if (check_at != null) {
            stmt.bindString(6, check_at);
        }

        String create_at = entity.getCreate_at();
        if (create_at != null) {
            stmt.bindString(7, create_at);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }

        String staff_score = entity.getStaff_score();
        if (staff_score != null) {
            stmt.bindString(9, staff_score);
        }

        String check_score = entity.getCheck_score();
        if (check_score != null) {
            stmt.bindString(10, check_score);
        }

        ArrayList<ShopScoreClassBean> class_info = entity.getClass_info();
        if (class_info != null) {
            stmt.bindString(11, class_infoConverter.convertToDatabaseValue(class_info));
        }
    }

    /**
     * The key is the first column of the entity's block, so it is read at offset + 0, and a NULL
     * there gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity from 11 columns starting at offset, which is nonzero when this table's
     * columns follow others in a wider row. For example, with offset 3, score_id comes from cursor
     * column 4.
     */
    @Override
    public ShopScoreInfo readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first so NULL comes back as null rather than a
        // cursor default. cust_id is read directly because its column is NOT NULL.
        ShopScoreInfo entity = new ShopScoreInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // score_id
                cursor.getInt(offset + 2), // cust_id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // create_name
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // check_name
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // check_at
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // create_at
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // staff_score
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // check_score
                cursor.isNull(offset + 10) ? null : class_infoConverter.convertToEntityProperty(cursor.getString(offset + 10)) // class_info
        );
        return entity;
    }

    /**
     * Refills an existing entity in place from the same layout and overwrites every field,
     * including id, so no stale value survives.
     */
    @Override
    public void readEntity(Cursor cursor, ShopScoreInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setScore_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCust_id(cursor.getInt(offset + 2));
        entity.setCreate_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCheck_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCheck_at(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreate_at(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStaff_score(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCheck_score(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setClass_info(cursor.isNull(offset + 10) ? null : class_infoConverter.convertToEntityProperty(cursor.getString(offset + 10)));
    }

    /**
     * Receives SQLite's new row id after an insert and stores it in the entity, so later hasKey
     * and update calls address that row.
     */
    @Override
    public final Long updateKeyAfterInsert(ShopScoreInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key.
     */
    @Override
    public Long getKey(ShopScoreInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads from the entity, so it must be non-null. An entity with no id yet
     * counts as unsaved.
     */
    @Override
    public boolean hasKey(ShopScoreInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base DAO run update operations on this entity type.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
