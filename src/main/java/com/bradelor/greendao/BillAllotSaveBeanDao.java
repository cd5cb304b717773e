/*
 * Maps BillAllotSaveBean objects to rows of the SQLite table BillAllot for the greenDAO library,
 * with one column per bean property and no primary key. Properties fixes a position for each
 * property. createTable and dropTable manage the table. The two bindValues overloads copy a bean
 * into the parameters of a write statement, and the two readEntity overloads copy a cursor row
 * back into a bean. The image and unit lists are turned into single TEXT values by the two
 * converter fields on write and parsed back on read. Because the bean has no key, the key methods
 * return null or false, so nothing identifies a row by key.
 */
package com.bradelor.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bradelor.commen.utils.GoodsImageListConverter;
import com.bradelor.commen.utils.GoodsUnitListConverter;
import com.bradelor.goods.bean.GoodsImage;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.transfer.bean.BillAllotSaveBean;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BillAllot".
*/
public class BillAllotSaveBeanDao extends AbstractDao<BillAllotSaveBean, Void> {

    /**
     * Name of the table; createTable and dropTable repeat it as a quoted literal, so a rename must
     * change all three places.
     */
    public static final String TABLENAME = "BillAllot";

    /**
     * Properties of entity BillAllotSaveBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the first column everywhere: parameter 1 in bindValues and cursor position
         * offset + 0 in readEntity. Every property follows the same rule, so ordinal n binds at n
         * + 1 and reads at offset + n. The false argument marks that no property is the primary
         * key.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Dealer_id = new Property(2, String.class, "dealer_id", false, "DEALER_ID");
        public final static Property Goods_name = new Property(3, String.class, "goods_name", false, "GOODS_NAME");
        public final static Property Goods_pinyin = new Property(4, String.class, "goods_pinyin", false, "GOODS_PINYIN");
        public final static Property Goods_convert = new Property(5, String.class, "goods_convert", false, "GOODS_CONVERT");
        public final static Property Brand_id = new Property(6, String.class, "brand_id", false, "BRAND_ID");
        public final static Property Goods_remark = new Property(7, String.class, "goods_remark", false, "GOODS_REMARK");
        public final static Property Easy_code = new Property(8, String.class, "easy_code", false, "EASY_CODE");
        public final static Property Price_switch = new Property(9, String.class, "price_switch", false, "PRICE_SWITCH");
        public final static Property Min_stock_unit_type = new Property(10, String.class, "min_stock_unit_type", false, "MIN_STOCK_UNIT_TYPE");
        public final static Property Min_stock = new Property(11, String.class, "min_stock", false, "MIN_STOCK");
        public final static Property Max_stock_unit_type = new Property(12, String.class, "max_stock_unit_type", false, "MAX_STOCK_UNIT_TYPE");
        public final static Property Max_stock = new Property(13, String.class, "max_stock", false, "MAX_STOCK");
        public final static Property Suggest_price = new Property(14, String.class, "suggest_price", false, "SUGGEST_PRICE");
        /**
         * The column name here is IS_CHILD__INDEP with two underscores, not a plain upper-casing
         * of is_child_Indep, so hand-written SQL should take it from this constant's columnName.
         */
        public final static Property Is_child_Indep = new Property(15, String.class, "is_child_Indep", false, "IS_CHILD__INDEP");
        public final static Property Expire_day = new Property(16, String.class, "expire_day", false, "EXPIRE_DAY");
        public final static Property Expire_day_stock = new Property(17, String.class, "expire_day_stock", false, "EXPIRE_DAY_STOCK");
        /**
         * The three int properties at ordinals 18 to 20 map to INTEGER NOT NULL columns, so they
         * are always bound and read without a null check; an unset int field is stored as 0.
         */
        public final static Property Sell_price_change = new Property(18, int.class, "sell_price_change", false, "SELL_PRICE_CHANGE");
        public final static Property Return_price_change = new Property(19, int.class, "return_price_change", false, "RETURN_PRICE_CHANGE");
        public final static Property Must_choose_date = new Property(20, int.class, "must_choose_date", false, "MUST_CHOOSE_DATE");
        public final static Property Brand_name = new Property(21, String.class, "brand_name", false, "BRAND_NAME");
        public final static Property Class_name = new Property(22, String.class, "class_name", false, "CLASS_NAME");
        public final static Property Class_id = new Property(23, String.class, "class_id", false, "CLASS_ID");
        public final static Property Specs = new Property(24, String.class, "specs", false, "SPECS");
        public final static Property Origin_place = new Property(25, String.class, "origin_place", false, "ORIGIN_PLACE");
        /**
         * Imgs and Unit are typed String here because their column values are converter text, even
         * though the bean holds ArrayList values.
         */
        public final static Property Imgs = new Property(26, String.class, "imgs", false, "IMGS");
        public final static Property Unit = new Property(27, String.class, "unit", false, "UNIT");
    }

    /**
     * One instance per DAO, shared by both bindValues overloads when writing the IMGS column and
     * both readEntity overloads when reading it; its write and read forms must agree so a stored
     * list can be rebuilt.
     */
    private final GoodsImageListConverter imgsConverter = new GoodsImageListConverter();
    /**
     * Same role as imgsConverter, for the UNIT column.
     */
    private final GoodsUnitListConverter unitConverter = new GoodsUnitListConverter();

    /**
     * Takes only the table configuration; the second constructor also ties the DAO to a
     * DaoSession.
     */
    public BillAllotSaveBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BillAllotSaveBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "BillAllot"
        // (...), so calling it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow Property ordinal order; only the three int columns carry NOT NULL, so
        // every other column may hold NULL when the bean field was null. There is no PRIMARY KEY
        // clause, matching the Void key type.
        db.execSQL("CREATE TABLE " + constraint + "\"BillAllot\" (" +
                "\"ID\" TEXT," + // 0: id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"DEALER_ID\" TEXT," + // 2: dealer_id
                "\"GOODS_NAME\" TEXT," + // 3: goods_name
                "\"GOODS_PINYIN\" TEXT," + // 4: goods_pinyin
                "\"GOODS_CONVERT\" TEXT," + // 5: goods_convert
                "\"BRAND_ID\" TEXT," + // 6: brand_id
                "\"GOODS_REMARK\" TEXT," + // 7: goods_remark
                "\"EASY_CODE\" TEXT," + // 8: easy_code
                "\"PRICE_SWITCH\" TEXT," + // 9: price_switch
                "\"MIN_STOCK_UNIT_TYPE\" TEXT," + // 10: min_stock_unit_type
                "\"MIN_STOCK\" TEXT," + // 11: min_stock
                "\"MAX_STOCK_UNIT_TYPE\" TEXT," + // 12: max_stock_unit_type
                "\"MAX_STOCK\" TEXT," + // 13: max_stock
                "\"SUGGEST_PRICE\" TEXT," + // 14: suggest_price
                "\"IS_CHILD__INDEP\" TEXT," + // 15: is_child_Indep
                "\"EXPIRE_DAY\" TEXT," + // 16: expire_day
                "\"EXPIRE_DAY_STOCK\" TEXT," + // 17: expire_day_stock
                "\"SELL_PRICE_CHANGE\" INTEGER NOT NULL ," + // 18: sell_price_change
                "\"RETURN_PRICE_CHANGE\" INTEGER NOT NULL ," + // 19: return_price_change
                "\"MUST_CHOOSE_DATE\" INTEGER NOT NULL ," + // 20: must_choose_date
                "\"BRAND_NAME\" TEXT," + // 21: brand_name
                "\"CLASS_NAME\" TEXT," + // 22: class_name
                "\"CLASS_ID\" TEXT," + // 23: class_id
                "\"SPECS\" TEXT," + // 24: specs
                "\"ORIGIN_PLACE\" TEXT," + // 25: origin_place
                "\"IMGS\" TEXT," + // 26: imgs
                "\"UNIT\" TEXT);"); // 27: unit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; true turns
        // that case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BillAllot\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BillAllotSaveBean entity) {
        // Clearing first matters when a statement is reused across rows: a field that is null now
        // is skipped below, and without this call its parameter would keep the previous row's
        // value instead of becoming NULL.
        stmt.clearBindings();
 
        // Each String property is bound only when non-null; the parameter index is ordinal + 1
        // because SQLite parameters count from 1, so id (ordinal 0) goes to parameter 1.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String dealer_id = entity.getDealer_id();
        if (dealer_id != null) {
            stmt.bindString(3, dealer_id);
        }
 
        String goods_name = entity.getGoods_name();
        if (goods_name != null) {
            stmt.bindString(4, goods_name);
        }
 
        String goods_pinyin = entity.getGoods_pinyin();
        if (goods_pinyin != null) {
            stmt.bindString(5, goods_pinyin);
        }
 
        String goods_convert = entity.getGoods_convert();
        if (goods_convert != null) {
            stmt.bindString(6, goods_convert);
        }
 
        String brand_id = entity.getBrand_id();
        if (brand_id != null) {
            stmt.bindString(7, brand_id);
        }
 
        String goods_remark = entity.getGoods_remark();
        if (goods_remark != null) {
            stmt.bindString(8, goods_remark);
        }
 
        String easy_code = entity.getEasy_code();
        if (easy_code != null) {
            stmt.bindString(9, easy_code);
        }
 
        String price_switch = entity.getPrice_switch();
        if (price_switch != null) {
            stmt.bindString(10, price_switch);
        }
 
        String min_stock_unit_type = entity.getMin_stock_unit_type();
        if (min_stock_unit_type != null) {
            stmt.bindString(11, min_stock_unit_type);
        }
 
        String min_stock = entity.getMin_stock();
        if (min_stock != null) {
            stmt.bindString(12, min_stock);
        }
 
        String max_stock_unit_type = entity.getMax_stock_unit_type();
        if (max_stock_unit_type != null) {
            stmt.bindString(13, max_stock_unit_type);
        }
 
        String max_stock = entity.getMax_stock();
        if (max_stock != null) {
            stmt.bindString(14, max_stock);
        }
 
        String suggest_price = entity.getSuggest_price();
        if (suggest_price != null) {
            stmt.bindString(15, suggest_price);
        }
 
        String is_child_Indep = entity.getIs_child_Indep();
        if (is_child_Indep != null) {
            stmt.bindString(16, is_child_Indep);
        }
 
        String expire_day = entity.getExpire_day();
        if (expire_day != null) {
            stmt.bindString(17, expire_day);
        }
 
        String expire_day_stock = entity.getExpire_day_stock();
        if (expire_day_stock != null) {
            stmt.bindString(18, expire_day_stock);
        }
        // The int fields are bound unconditionally as longs at parameters 19 to 21, since their
        // columns reject NULL.
        stmt.bindLong(19, entity.getSell_price_change());
        stmt.bindLong(20, entity.getReturn_price_change());
        stmt.bindLong(21, entity.getMust_choose_date());
 
        // Text fields resume at parameter 22 after the three ints, so the ordinal + 1 rule holds
        // with no gaps.
        String brand_name = entity.getBrand_name();
        if (brand_name != null) {
            stmt.bindString(22, brand_name);
        }
 
        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(23, class_name);
        }
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(24, class_id);
        }
 
        String specs = entity.getSpecs();
        if (specs != null) {
            stmt.bindString(25, specs);
        }
 
        String origin_place = entity.getOrigin_place();
        if (origin_place != null) {
            stmt.bindString(26, origin_place);
        }
 
        // A null image list leaves parameter 27 NULL; a non-null list, empty or not, goes through
        // the converter and its text result is bound.
        ArrayList<GoodsImage> imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(27, imgsConverter.convertToDatabaseValue(imgs));
        }
 
        // Same rule for the unit list at parameter 28, the last column.
        ArrayList<UnitBean> unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(28, unitConverter.convertToDatabaseValue(unit));
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload but on the platform SQLiteStatement; any
     * change to parameter order or null handling has to be made in both bodies.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BillAllotSaveBean entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String dealer_id = entity.getDealer_id();
        if (dealer_id != null) {
            stmt.bindString(3, dealer_id);
        }
 
        String goods_name = entity.getGoods_name();
        if (goods_name != null) {
            stmt.bindString(4, goods_name);
        }
 
        String goods_pinyin = entity.getGoods_pinyin();
        if (goods_pinyin != null) {
            stmt.bindString(5, goods_pinyin);
        }
 
        String goods_convert = entity.getGoods_convert();
        if (goods_convert != null) {
            stmt.bindString(6, goods_convert);
        }
 
        String brand_id = entity.getBrand_id();
        if (brand_id != null) {
            stmt.bindString(7, brand_id);
        }
 
        String goods_remark = entity.getGoods_remark();
        if (goods_remark != null) {
            stmt.bindString(8, goods_remark);
        }
 
        String easy_code = entity.getEasy_code();
        if (easy_code != null) {
            stmt.bindString(9, easy_code);
        }
 
        String price_switch = entity.getPrice_switch();
        if (price_switch != null) {
            stmt.bindString(10, price_switch);
        }
 
        String min_stock_unit_type = entity.getMin_stock_unit_type();
        if (min_stock_unit_type != null) {
            stmt.bindString(11, min_stock_unit_type);
        }
 
        String min_stock = entity.getMin_stock();
        if (min_stock != null) {
            stmt.bindString(12, min_stock);
        }
 
        String max_stock_unit_type = entity.getMax_stock_unit_type();
        if (max_stock_unit_type != null) {
            stmt.bindString(13, max_stock_unit_type);
        }
 
        String max_stock = entity.getMax_stock();
        if (max_stock != null) {
            stmt.bindString(14, max_stock);
        }
 
        String suggest_price = entity.getSuggest_price();
        if (suggest_price != null) {
            stmt.bindString(15, suggest_price);
        }
 
        String is_child_Indep = entity.getIs_child_Indep();
        if (is_child_Indep != null) {
            stmt.bindString(16, is_child_Indep);
        }
 
        String expire_day = entity.getExpire_day();
        if (expire_day != null) {
            stmt.bindString(17, expire_day);
        }
 
        String expire_day_stock = entity.getExpire_day_stock();
        if (expire_day_stock != null) {
            stmt.bindString(18, expire_day_stock);
        }
        // Same unconditional NOT NULL int bindings at 19 to 21 as in the other overload.
        stmt.bindLong(19, entity.getSell_price_change());
        stmt.bindLong(20, entity.getReturn_price_change());
        stmt.bindLong(21, entity.getMust_choose_date());
 
        String brand_name = entity.getBrand_name();
        if (brand_name != null) {
            stmt.bindString(22, brand_name);
        }
 
        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(23, class_name);
        }
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(24, class_id);
        }
 
        String specs = entity.getSpecs();
        if (specs != null) {
            stmt.bindString(25, specs);
        }
 
        String origin_place = entity.getOrigin_place();
        if (origin_place != null) {
            stmt.bindString(26, origin_place);
        }
 
        // Same converter step as above, so both overloads store identical text for the same list.
        ArrayList<GoodsImage> imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(27, imgsConverter.convertToDatabaseValue(imgs));
        }
 
        ArrayList<UnitBean> unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(28, unitConverter.convertToDatabaseValue(unit));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The entity has no key column, so nothing is read from the cursor and the key is always
        // null.
        return null;
    }    

    /**
     * Builds a new bean through its all-argument constructor, whose parameter order must match the
     * column order. offset is the cursor position of this entity's first column, so with offset 5
     * the id comes from column 5 and unit from column 32. A NULL text column becomes a null field,
     * and a NULL IMGS or UNIT becomes a null list rather than an empty one, skipping the
     * converter.
     */
    @Override
    public BillAllotSaveBean readEntity(Cursor cursor, int offset) {
        BillAllotSaveBean entity = new BillAllotSaveBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dealer_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // goods_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // goods_pinyin
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // goods_convert
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // brand_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // goods_remark
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // easy_code
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // price_switch
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // min_stock_unit_type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // min_stock
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // max_stock_unit_type
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // max_stock
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // suggest_price
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // is_child_Indep
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // expire_day
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // expire_day_stock
            cursor.getInt(offset + 18), // sell_price_change
            cursor.getInt(offset + 19), // return_price_change
            cursor.getInt(offset + 20), // must_choose_date
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // brand_name
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // class_name
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // class_id
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // specs
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // origin_place
            cursor.isNull(offset + 26) ? null : imgsConverter.convertToEntityProperty(cursor.getString(offset + 26)), // imgs
            cursor.isNull(offset + 27) ? null : unitConverter.convertToEntityProperty(cursor.getString(offset + 27)) // unit
        );
        return entity;
    }
     
    /**
     * Refills an existing bean in place instead of allocating one, using the same offsets and null
     * rules as the constructor overload; every field is overwritten, with null where the column is
     * NULL.
     */
    @Override
    public void readEntity(Cursor cursor, BillAllotSaveBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDealer_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoods_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoods_pinyin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGoods_convert(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBrand_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGoods_remark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEasy_code(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPrice_switch(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMin_stock_unit_type(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMin_stock(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMax_stock_unit_type(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMax_stock(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSuggest_price(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIs_child_Indep(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setExpire_day(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setExpire_day_stock(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // getInt is called without an isNull check because these three columns are declared NOT
        // NULL.
        entity.setSell_price_change(cursor.getInt(offset + 18));
        entity.setReturn_price_change(cursor.getInt(offset + 19));
        entity.setMust_choose_date(cursor.getInt(offset + 20));
        entity.setBrand_name(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setClass_name(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setClass_id(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSpecs(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setOrigin_place(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // Converter parsing runs only for non-NULL IMGS and UNIT text; NULL yields a null list.
        entity.setImgs(cursor.isNull(offset + 26) ? null : imgsConverter.convertToEntityProperty(cursor.getString(offset + 26)));
        entity.setUnit(cursor.isNull(offset + 27) ? null : unitConverter.convertToEntityProperty(cursor.getString(offset + 27)));
     }
    
    /**
     * The insert's row id is dropped because the bean has no key property to store it in.
     */
    @Override
    public final Void updateKeyAfterInsert(BillAllotSaveBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * No key exists, so every bean reports a null key.
     */
    @Override
    public Void getKey(BillAllotSaveBean entity) {
        return null;
    }

    /**
     * Always false, since no property in Properties is marked as primary key.
     */
    @Override
    public boolean hasKey(BillAllotSaveBean entity) {
        return false;
    }

    /**
     * Returns true, marking beans of this type as updatable rather than read-only.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
