/*
 * Maps ShopBean objects to rows of the SHOP_BEAN SQLite table for greenDAO, which calls into this
 * class to write and read entities. On write, one of the two bindValues methods copies each
 * getter's value into a prepared statement by position. On read, readEntity pulls the same
 * positions back out of a cursor, either into a new ShopBean or onto an existing one. Properties,
 * createTable, both bindValues and both readEntity methods share one order of 36 columns, so any
 * added, removed or reordered column must be changed in all of them together. The key type is
 * Void, so rows have no key the DAO can return or assign.
 */
package com.bradelor.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bradelor.commen.utils.StringListConverter;
import com.bradelor.shop.bean.ShopBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHOP_BEAN".
 */
public class ShopBeanDao extends AbstractDao<ShopBean, Void> {

    /**
     * The table name used by greenDAO; createTable and dropTable repeat the same name as a literal
     * instead of reading this constant, so a rename must touch all three.
     */
    public static final String TABLENAME = "SHOP_BEAN";

    /**
     * Properties of entity ShopBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, which is the cursor offset readEntity
         * uses and one less than the 1-based bind index in bindValues; for example, Id has ordinal
         * 0, is read at offset + 0 and is bound at index 1. The false argument marks that no
         * property is the primary key, and the last argument is the column name used in the SQL.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Dealer_id = new Property(1, int.class, "dealer_id", false, "DEALER_ID");
        public final static Property Cust_name = new Property(2, String.class, "cust_name", false, "CUST_NAME");
        public final static Property Class_id = new Property(3, int.class, "class_id", false, "CLASS_ID");
        public final static Property Channel_id = new Property(4, int.class, "channel_id", false, "CHANNEL_ID");
        public final static Property Area_id = new Property(5, int.class, "area_id", false, "AREA_ID");
        public final static Property Cust_pinyin = new Property(6, String.class, "cust_pinyin", false, "CUST_PINYIN");
        public final static Property Cust_pinyin_short = new Property(7, String.class, "cust_pinyin_short", false, "CUST_PINYIN_SHORT");
        public final static Property Boss = new Property(8, String.class, "boss", false, "BOSS");
        public final static Property Mobile = new Property(9, String.class, "mobile", false, "MOBILE");
        public final static Property Province = new Property(10, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(11, String.class, "city", false, "CITY");
        public final static Property Address = new Property(12, String.class, "address", false, "ADDRESS");
        public final static Property Longitude = new Property(13, String.class, "longitude", false, "LONGITUDE");
        public final static Property Latitude = new Property(14, String.class, "latitude", false, "LATITUDE");
        /**
         * Line_id and Staff_id are typed String here because the column holds converter output,
         * while the entity holds a List<String>; query conditions on these properties compare
         * against the stored text, not individual list elements.
         */
        public final static Property Line_id = new Property(15, String.class, "line_id", false, "LINE_ID");
        public final static Property Staff_id = new Property(16, String.class, "staff_id", false, "STAFF_ID");
        public final static Property Is_sale = new Property(17, int.class, "is_sale", false, "IS_SALE");
        public final static Property Last_visit_time = new Property(18, String.class, "last_visit_time", false, "LAST_VISIT_TIME");
        public final static Property Last_visit_user = new Property(19, String.class, "last_visit_user", false, "LAST_VISIT_USER");
        public final static Property Visit_cycle = new Property(20, int.class, "visit_cycle", false, "VISIT_CYCLE");
        public final static Property Distance = new Property(21, int.class, "distance", false, "DISTANCE");
        public final static Property Is_prestore_goods = new Property(22, int.class, "is_prestore_goods", false, "IS_PRESTORE_GOODS");
        public final static Property Is_prestore_money = new Property(23, int.class, "is_prestore_money", false, "IS_PRESTORE_MONEY");
        public final static Property Is_balance = new Property(24, int.class, "is_balance", false, "IS_BALANCE");
        public final static Property Is_display = new Property(25, int.class, "is_display", false, "IS_DISPLAY");
        public final static Property Is_fun = new Property(26, int.class, "is_fun", false, "IS_FUN");
        public final static Property Is_accum = new Property(27, int.class, "is_accum", false, "IS_ACCUM");
        public final static Property Pay_way = new Property(28, int.class, "pay_way", false, "PAY_WAY");
        /**
         * Is_closed is a nullable TEXT column, unlike the other Is_ flags, which are NOT NULL
         * integers, so conditions on it take string values.
         */
        public final static Property Is_closed = new Property(29, String.class, "is_closed", false, "IS_CLOSED");
        public final static Property Code_area = new Property(30, String.class, "code_area", false, "CODE_AREA");
        public final static Property Code_sys = new Property(31, String.class, "code_sys", false, "CODE_SYS");
        public final static Property Cust_code = new Property(32, String.class, "cust_code", false, "CUST_CODE");
        public final static Property Class_level = new Property(33, int.class, "class_level", false, "CLASS_LEVEL");
        public final static Property Birthday = new Property(34, String.class, "birthday", false, "BIRTHDAY");
        /**
         * Birthday_left has the highest ordinal, 35, so it is bound at index 36, the last index
         * used in bindValues.
         */
        public final static Property Birthday_left = new Property(35, int.class, "birthday_left", false, "BIRTHDAY_LEFT");
    }

    /**
     * Converts the line_id list to and from the single TEXT column LINE_ID and is used by both
     * bindValues and both readEntity methods. Rows already on disk were written in whatever format
     * StringListConverter produces, so reading them back depends on that format staying the same.
     */
    private final StringListConverter line_idConverter = new StringListConverter();
    /**
     * Plays the same role for STAFF_ID as a separate instance of the same converter type.
     */
    private final StringListConverter staff_idConverter = new StringListConverter();

    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession attached.
     */
    public ShopBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO bound to a DaoSession; the config and session are passed straight to
     * AbstractDao.
     */
    public ShopBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "SHOP_BEAN"
        // (...), so running it against an existing table does nothing. With false, an existing
        // table makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is NOT NULL UNIQUE but not a PRIMARY KEY, so SQLite still gives each row its own
        // rowid, and inserting a second row with an id already present breaks the UNIQUE
        // constraint and the insert fails. Every int field maps to an INTEGER NOT NULL column and
        // every String or list field to a nullable TEXT column, which is why bindValues binds ints
        // unconditionally and skips only null strings.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_BEAN\" (" +
                "\"ID\" INTEGER NOT NULL UNIQUE ," + // 0: id
                "\"DEALER_ID\" INTEGER NOT NULL ," + // 1: dealer_id
                "\"CUST_NAME\" TEXT," + // 2: cust_name
                "\"CLASS_ID\" INTEGER NOT NULL ," + // 3: class_id
                "\"CHANNEL_ID\" INTEGER NOT NULL ," + // 4: channel_id
                "\"AREA_ID\" INTEGER NOT NULL ," + // 5: area_id
                "\"CUST_PINYIN\" TEXT," + // 6: cust_pinyin
                "\"CUST_PINYIN_SHORT\" TEXT," + // 7: cust_pinyin_short
                "\"BOSS\" TEXT," + // 8: boss
                "\"MOBILE\" TEXT," + // 9: mobile
                "\"PROVINCE\" TEXT," + // 10: province
                "\"CITY\" TEXT," + // 11: city
                "\"ADDRESS\" TEXT," + // 12: address
                "\"LONGITUDE\" TEXT," + // 13: longitude
                "\"LATITUDE\" TEXT," + // 14: latitude
                "\"LINE_ID\" TEXT," + // 15: line_id
                "\"STAFF_ID\" TEXT," + // 16: staff_id
                "\"IS_SALE\" INTEGER NOT NULL ," + // 17: is_sale
                "\"LAST_VISIT_TIME\" TEXT," + // 18: last_visit_time
                "\"LAST_VISIT_USER\" TEXT," + // 19: last_visit_user
                "\"VISIT_CYCLE\" INTEGER NOT NULL ," + // 20: visit_cycle
                "\"DISTANCE\" INTEGER NOT NULL ," + // 21: distance
                "\"IS_PRESTORE_GOODS\" INTEGER NOT NULL ," + // 22: is_prestore_goods
                "\"IS_PRESTORE_MONEY\" INTEGER NOT NULL ," + // 23: is_prestore_money
                "\"IS_BALANCE\" INTEGER NOT NULL ," + // 24: is_balance
                "\"IS_DISPLAY\" INTEGER NOT NULL ," + // 25: is_display
                "\"IS_FUN\" INTEGER NOT NULL ," + // 26: is_fun
                "\"IS_ACCUM\" INTEGER NOT NULL ," + // 27: is_accum
                "\"PAY_WAY\" INTEGER NOT NULL ," + // 28: pay_way
                "\"IS_CLOSED\" TEXT," + // 29: is_closed
                "\"CODE_AREA\" TEXT," + // 30: code_area
                "\"CODE_SYS\" TEXT," + // 31: code_sys
                "\"CUST_CODE\" TEXT," + // 32: cust_code
                "\"CLASS_LEVEL\" INTEGER NOT NULL ," + // 33: class_level
                "\"BIRTHDAY\" TEXT," + // 34: birthday
                "\"BIRTHDAY_LEFT\" INTEGER NOT NULL );"); // 35: birthday_left
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table does nothing instead of throwing.
        // Dropping removes every stored ShopBean row, and createTable must run again before this
        // DAO can use the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement with the entity's 36 values, where index n holds property
     * ordinal n - 1. It must stay identical to the SQLiteStatement overload below, because either
     * one can be handed the same entity.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ShopBean entity) {
        // Statements are reused across entities, so clearing them first makes every index skipped
        // below read as NULL rather than as the value bound for the previous entity; without it, a
        // null cust_name could store the previous row's name.
        stmt.clearBindings();

        // getId returns an int, widened to long for bindLong. The column is NOT NULL, so an id
        // left at its default is stored as 0, and two entities that both carry 0 collide on the
        // UNIQUE constraint.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getDealer_id());

        // Every nullable TEXT column follows this pattern: bind only when non-null, leaving the
        // cleared index so SQLite stores NULL, which readEntity turns back into null through
        // cursor.isNull.
        String cust_name = entity.getCust_name();
        if (cust_name != null) {
            stmt.bindString(3, cust_name);
        }
        stmt.bindLong(4, entity.getClass_id());
        stmt.bindLong(5, entity.getChannel_id());
        stmt.bindLong(6, entity.getArea_id());

        String cust_pinyin = entity.getCust_pinyin();
        if (cust_pinyin != null) {
            stmt.bindString(7, cust_pinyin);
        }

        String cust_pinyin_short = entity.getCust_pinyin_short();
        if (cust_pinyin_short != null) {
            stmt.bindString(8, cust_pinyin_short);
        }

        String boss = entity.getBoss();
        if (boss != null) {
            stmt.bindString(9, boss);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(10, mobile);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(11, province);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(12, city);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(13, address);
        }

        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(14, longitude);
        }

        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(15, latitude);
        }

        // The list is turned into one string before binding. A null list is stored as NULL and
        // reads back as null, while an empty list is non-null and goes through the converter like
        // any other.
        List<String> line_id = entity.getLine_id();
        if (line_id != null) {
            stmt.bindString(16, line_idConverter.convertToDatabaseValue(line_id));
        }

        List<String> staff_id = entity.getStaff_id();
        if (staff_id != null) {
            stmt.bindString(17, staff_idConverter.convertToDatabaseValue(staff_id));
        }
        // Index 18 follows the two list columns at 16 and 17; every index is its Properties
        // ordinal plus one, whatever the order of the null checks.
        stmt.bindLong(18, entity.getIs_sale());

        String last_visit_time = entity.getLast_visit_time();
        if (last_visit_time != null) {
            stmt.bindString(19, last_visit_time);
        }

        String last_visit_user = entity.getLast_visit_user();
        if (last_visit_user != null) {
            stmt.bindString(20, last_visit_user);
        }
        // The int fields bound at indexes 21 to 29 go to NOT NULL columns and are always bound, so
        // a field never set on the entity is written as Java's default 0.
        stmt.bindLong(21, entity.getVisit_cycle());
        stmt.bindLong(22, entity.getDistance());
        stmt.bindLong(23, entity.getIs_prestore_goods());
        stmt.bindLong(24, entity.getIs_prestore_money());
        stmt.bindLong(25, entity.getIs_balance());
        stmt.bindLong(26, entity.getIs_display());
        stmt.bindLong(27, entity.getIs_fun());
        stmt.bindLong(28, entity.getIs_accum());
        stmt.bindLong(29, entity.getPay_way());

        String is_closed = entity.getIs_closed();
        if (is_closed != null) {
            stmt.bindString(30, is_closed);
        }

        String code_area = entity.getCode_area();
        if (code_area != null) {
            stmt.bindString(31, code_area);
        }

        String code_sys = entity.getCode_sys();
        if (code_sys != null) {
            stmt.bindString(32, code_sys);
        }

        String cust_code = entity.getCust_code();
        if (cust_code != null) {
            stmt.bindString(33, cust_code);
        }
        stmt.bindLong(34, entity.getClass_level());

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(35, birthday);
        }
        // The last index, 36, equals the column count. A new column needs a new index here and in
        // the other overload, a new offset in both readEntity methods, a new Property and a new
        // line in createTable.
        stmt.bindLong(36, entity.getBirthday_left());
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, against Android's own
     * SQLiteStatement; index numbers, null checks and converter calls must match that method line
     * for line.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ShopBean entity) {
        // Cleared for the same reason as in the other overload: skipped null strings must bind as
        // NULL, not as the previous entity's value.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getDealer_id());

        String cust_name = entity.getCust_name();
        if (cust_name != null) {
            stmt.bindString(3, cust_name);
        }
        stmt.bindLong(4, entity.getClass_id());
        stmt.bindLong(5, entity.getChannel_id());
        stmt.bindLong(6, entity.getArea_id());

        String cust_pinyin = entity.getCust_pinyin();
        if (cust_pinyin != null) {
            stmt.bindString(7, cust_pinyin);
        }

        String cust_pinyin_short = entity.getCust_pinyin_short();
        if (cust_pinyin_short != null) {
            stmt.bindString(8, cust_pinyin_short);
        }

        String boss = entity.getBoss();
        if (boss != null) {
            stmt.bindString(9, boss);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(10, mobile);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(11, province);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(12, city);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(13, address);
        }

        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(14, longitude);
        }

        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(15, latitude);
        }

        List<String> line_id = entity.getLine_id();
        if (line_id != null) {
            stmt.bindString(16, line_idConverter.convertToDatabaseValue(line_id));
        }

        List<String> staff_id = entity.getStaff_id();
        if (staff_id != null) {
            stmt.bindString(17, staff_idConverter.convertToDatabaseValue(staff_id));
        }
        stmt.bindLong(18, entity.getIs_sale());

        String last_visit_time = entity.getLast_visit_time();
        if (last_visit_time != null) {
            stmt.bindString(19, last_visit_time);
        }

        String last_visit_user = entity.getLast_visit_user();
        if (last_visit_user != null) {
            stmt.bindString(20, last_visit_user);
        }
        stmt.bindLong(21, entity.getVisit_cycle());
        stmt.bindLong(22, entity.getDistance());
        stmt.bindLong(23, entity.getIs_prestore_goods());
        stmt.bindLong(24, entity.getIs_prestore_money());
        stmt.bindLong(25, entity.getIs_balance());
        stmt.bindLong(26, entity.getIs_display());
        stmt.bindLong(27, entity.getIs_fun());
        stmt.bindLong(28, entity.getIs_accum());
        stmt.bindLong(29, entity.getPay_way());

        String is_closed = entity.getIs_closed();
        if (is_closed != null) {
            stmt.bindString(30, is_closed);
        }

        String code_area = entity.getCode_area();
        if (code_area != null) {
            stmt.bindString(31, code_area);
        }

        String code_sys = entity.getCode_sys();
        if (code_sys != null) {
            stmt.bindString(32, code_sys);
        }

        String cust_code = entity.getCust_code();
        if (cust_code != null) {
            stmt.bindString(33, cust_code);
        }
        stmt.bindLong(34, entity.getClass_level());

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(35, birthday);
        }
        stmt.bindLong(36, entity.getBirthday_left());
    }

    /**
     * The table has no key column, so there is nothing to read; this returns null whatever the
     * offset.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Builds a new ShopBean from the current cursor row, reading column k at offset + k. The
     * offset lets this entity's columns start later in the cursor; with offset 5, for example, id
     * comes from column 5 and birthday_left from column 40.
     */
    @Override
    public ShopBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches ordinal order.
        // Nullable TEXT columns are checked with isNull so that NULL becomes null, NOT NULL
        // INTEGER columns are read directly with getInt, and the two list columns pass their
        // stored text back through the converter that wrote it.
        ShopBean entity = new ShopBean(
                cursor.getInt(offset + 0), // id
                cursor.getInt(offset + 1), // dealer_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cust_name
                cursor.getInt(offset + 3), // class_id
                cursor.getInt(offset + 4), // channel_id
                cursor.getInt(offset + 5), // area_id
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cust_pinyin
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cust_pinyin_short
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // boss
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // mobile
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // province
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // city
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // address
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // longitude
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // latitude
                cursor.isNull(offset + 15) ? null : line_idConverter.convertToEntityProperty(cursor.getString(offset + 15)), // line_id
                cursor.isNull(offset + 16) ? null : staff_idConverter.convertToEntityProperty(cursor.getString(offset + 16)), // staff_id
                cursor.getInt(offset + 17), // is_sale
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // last_visit_time
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // last_visit_user
                cursor.getInt(offset + 20), // visit_cycle
                cursor.getInt(offset + 21), // distance
                cursor.getInt(offset + 22), // is_prestore_goods
                cursor.getInt(offset + 23), // is_prestore_money
                cursor.getInt(offset + 24), // is_balance
                cursor.getInt(offset + 25), // is_display
                cursor.getInt(offset + 26), // is_fun
                cursor.getInt(offset + 27), // is_accum
                cursor.getInt(offset + 28), // pay_way
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // is_closed
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // code_area
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // code_sys
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // cust_code
                cursor.getInt(offset + 33), // class_level
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // birthday
                cursor.getInt(offset + 35) // birthday_left
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row, for callers that already hold the
     * object. Its offsets and null handling must match the readEntity method that builds a new
     * ShopBean.
     */
    @Override
    public void readEntity(Cursor cursor, ShopBean entity, int offset) {
        // The id is overwritten as well, so afterwards the entity carries the id stored in the row
        // even if it was changed in memory.
        entity.setId(cursor.getInt(offset + 0));
        entity.setDealer_id(cursor.getInt(offset + 1));
        entity.setCust_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClass_id(cursor.getInt(offset + 3));
        entity.setChannel_id(cursor.getInt(offset + 4));
        entity.setArea_id(cursor.getInt(offset + 5));
        entity.setCust_pinyin(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCust_pinyin_short(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBoss(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMobile(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProvince(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCity(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAddress(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLongitude(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLatitude(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // A NULL list column sets the field to null rather than leaving the entity's previous list
        // in place; non-null text goes through the same converter that bindValues used.
        entity.setLine_id(cursor.isNull(offset + 15) ? null : line_idConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setStaff_id(cursor.isNull(offset + 16) ? null : staff_idConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setIs_sale(cursor.getInt(offset + 17));
        entity.setLast_visit_time(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLast_visit_user(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setVisit_cycle(cursor.getInt(offset + 20));
        entity.setDistance(cursor.getInt(offset + 21));
        entity.setIs_prestore_goods(cursor.getInt(offset + 22));
        entity.setIs_prestore_money(cursor.getInt(offset + 23));
        entity.setIs_balance(cursor.getInt(offset + 24));
        entity.setIs_display(cursor.getInt(offset + 25));
        entity.setIs_fun(cursor.getInt(offset + 26));
        entity.setIs_accum(cursor.getInt(offset + 27));
        entity.setPay_way(cursor.getInt(offset + 28));
        entity.setIs_closed(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setCode_area(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCode_sys(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setCust_code(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setClass_level(cursor.getInt(offset + 33));
        entity.setBirthday(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        // Offset 35 is the last column read, matching bind index 36 in bindValues.
        entity.setBirthday_left(cursor.getInt(offset + 35));
    }

    /**
     * The rowid that SQLite assigns on insert is ignored and nothing is written back to the
     * entity, so its id stays whatever was set before the insert.
     */
    @Override
    public final Void updateKeyAfterInsert(ShopBean entity, long rowId) {
        return null;
    }

    /**
     * Returns null for every entity because the key type is Void and no ShopBean field serves as a
     * key here.
     */
    @Override
    public Void getKey(ShopBean entity) {
        return null;
    }

    /**
     * Reports false for every entity, in line with getKey returning null, so code that branches on
     * hasKey treats each ShopBean as keyless.
     */
    @Override
    public boolean hasKey(ShopBean entity) {
        return false;
    }

    /**
     * Returns true, which marks ShopBean to greenDAO as an entity type that may be updated rather
     * than a read-only one.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
