/*
 * Maps the Goods entity to the SQLite table GOODS for greenDAO. It creates and drops the table,
 * writes an entity's 44 values into an insert or update statement, and reads rows back into new or
 * existing Goods objects. Each column has one ordinal that must agree in four places: the
 * Properties constants, the column order in createTable, the 1-based bind slots in both bindValues
 * overloads, and the cursor offsets in both readEntity overloads. Four list fields are turned into
 * TEXT on write and parsed back on read by converter instances held as fields. After an insert,
 * the SQLite row id is written back into the entity's gId key.
 */
package com.bradelor.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bradelor.commen.utils.GoodsChildListConverter;
import com.bradelor.commen.utils.GoodsImageListConverter;
import com.bradelor.commen.utils.GoodsLinkIdConverter;
import com.bradelor.commen.utils.GoodsUnitListConverter;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsImage;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.UnitBean;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GOODS".
*/
public class GoodsDao extends AbstractDao<Goods, Long> {

    /**
     * Table name that matches the literal "GOODS" in createTable and dropTable; those SQL strings
     * do not read this constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "GOODS";
    /**
     * One converter instance per list column is created with the DAO and reused by every
     * bindValues and readEntity call; this one turns the image list into the TEXT stored in IMGS
     * and back.
     */
    private final GoodsImageListConverter imgsConverter = new GoodsImageListConverter();
    /**
     * Serializes the UnitBean list to and from the UNIT column.
     */
    private final GoodsUnitListConverter unitConverter = new GoodsUnitListConverter();
    /**
     * Serializes the MoreTasteBean list to and from the CHILD column.
     */
    private final GoodsChildListConverter childConverter = new GoodsChildListConverter();
    /**
     * Serializes the rel_gid list of strings to and from the REL_GID column.
     */
    private final GoodsLinkIdConverter rel_gidConverter = new GoodsLinkIdConverter();

    /**
     * Properties of entity Goods.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key; it maps the long field gId to
         * column _id, which readKey reads and updateKeyAfterInsert fills from the row id.
         */
        public final static Property GId = new Property(0, long.class, "gId", true, "_id");
        /**
         * Ordinal 1 is a separate text field stored in column ID; it is not the key, which is gId
         * in _id.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Dealer_id = new Property(2, String.class, "dealer_id", false, "DEALER_ID");
        public final static Property Goods_name = new Property(3, String.class, "goods_name", false, "GOODS_NAME");
        public final static Property Goods_pinyin = new Property(4, String.class, "goods_pinyin", false, "GOODS_PINYIN");
        public final static Property Goods_convert = new Property(5, String.class, "goods_convert", false, "GOODS_CONVERT");
        public final static Property Brand_id = new Property(6, String.class, "brand_id", false, "BRAND_ID");
        public final static Property BrandIdSel = new Property(7, String.class, "brandIdSel", false, "BRAND_ID_SEL");
        public final static Property Easy_code = new Property(8, String.class, "easy_code", false, "EASY_CODE");
        public final static Property Remark = new Property(9, String.class, "remark", false, "REMARK");
        public final static Property Price_switch = new Property(10, String.class, "price_switch", false, "PRICE_SWITCH");
        public final static Property Min_stock_unit_type = new Property(11, String.class, "min_stock_unit_type", false, "MIN_STOCK_UNIT_TYPE");
        public final static Property Min_stock = new Property(12, String.class, "min_stock", false, "MIN_STOCK");
        public final static Property Max_stock_unit_type = new Property(13, String.class, "max_stock_unit_type", false, "MAX_STOCK_UNIT_TYPE");
        public final static Property Max_stock = new Property(14, String.class, "max_stock", false, "MAX_STOCK");
        public final static Property Suggest_price = new Property(15, String.class, "suggest_price", false, "SUGGEST_PRICE");
        /**
         * The column name here is IS_CHILD__INDEP, with a double underscore, while the field is
         * is_child_Indep; code that refers to the column by name must use this exact spelling,
         * which createTable also uses.
         */
        public final static Property Is_child_Indep = new Property(16, String.class, "is_child_Indep", false, "IS_CHILD__INDEP");
        public final static Property Expire_day = new Property(17, String.class, "expire_day", false, "EXPIRE_DAY");
        public final static Property Expire_day_stock = new Property(18, String.class, "expire_day_stock", false, "EXPIRE_DAY_STOCK");
        /**
         * Properties typed int.class sit on INTEGER NOT NULL columns and are always bound, so they
         * have no null state; the same holds for ordinals 20, 21, 33, 34, 38 and 39.
         */
        public final static Property Sell_price_change = new Property(19, int.class, "sell_price_change", false, "SELL_PRICE_CHANGE");
        public final static Property Return_price_change = new Property(20, int.class, "return_price_change", false, "RETURN_PRICE_CHANGE");
        public final static Property Must_choose_date = new Property(21, int.class, "must_choose_date", false, "MUST_CHOOSE_DATE");
        public final static Property Brand_name = new Property(22, String.class, "brand_name", false, "BRAND_NAME");
        public final static Property Class_name = new Property(23, String.class, "class_name", false, "CLASS_NAME");
        public final static Property Class_id = new Property(24, String.class, "class_id", false, "CLASS_ID");
        public final static Property Specs = new Property(25, String.class, "specs", false, "SPECS");
        public final static Property Origin_place = new Property(26, String.class, "origin_place", false, "ORIGIN_PLACE");
        public final static Property Goods_num = new Property(27, String.class, "goods_num", false, "GOODS_NUM");
        public final static Property Left_num = new Property(28, String.class, "left_num", false, "LEFT_NUM");
        public final static Property Goods_use_num = new Property(29, String.class, "goods_use_num", false, "GOODS_USE_NUM");
        public final static Property Frist_code = new Property(30, String.class, "frist_code", false, "FRIST_CODE");
        public final static Property Snd_code = new Property(31, String.class, "snd_code", false, "SND_CODE");
        public final static Property Sml_code = new Property(32, String.class, "sml_code", false, "SML_CODE");
        public final static Property Sort = new Property(33, int.class, "sort", false, "SORT");
        public final static Property Brand_sort = new Property(34, int.class, "brand_sort", false, "BRAND_SORT");
        public final static Property Delete_at = new Property(35, String.class, "delete_at", false, "DELETE_AT");
        public final static Property Is_close = new Property(36, String.class, "is_close", false, "IS_CLOSE");
        public final static Property Coupon_str = new Property(37, String.class, "coupon_str", false, "COUPON_STR");
        public final static Property Is_coupon = new Property(38, int.class, "is_coupon", false, "IS_COUPON");
        public final static Property Is_date = new Property(39, int.class, "is_date", false, "IS_DATE");
        /**
         * Ordinals 40 to 43 are declared String.class because their columns hold converter text,
         * even though the entity fields are ArrayLists; a query condition on these properties
         * compares against that serialized string.
         */
        public final static Property Imgs = new Property(40, String.class, "imgs", false, "IMGS");
        public final static Property Unit = new Property(41, String.class, "unit", false, "UNIT");
        public final static Property Child = new Property(42, String.class, "child", false, "CHILD");
        public final static Property Rel_gid = new Property(43, String.class, "rel_gid", false, "REL_GID");
    }


    /**
     * Passes config straight to AbstractDao, with no DaoSession attached.
     */
    public GoodsDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant that also hands the owning DaoSession to the base class.
     */
    public GoodsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "GOODS" (...), so
        // running it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order. Declaring _id as INTEGER PRIMARY KEY makes it the
        // SQLite row id, which is why updateKeyAfterInsert can copy the row id into gId. The
        // int-backed columns are NOT NULL, matching the unconditional bindLong calls.
        db.execSQL("CREATE TABLE " + constraint + "\"GOODS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: gId
                "\"ID\" TEXT," + // 1: id
                "\"DEALER_ID\" TEXT," + // 2: dealer_id
                "\"GOODS_NAME\" TEXT," + // 3: goods_name
                "\"GOODS_PINYIN\" TEXT," + // 4: goods_pinyin
                "\"GOODS_CONVERT\" TEXT," + // 5: goods_convert
                "\"BRAND_ID\" TEXT," + // 6: brand_id
                "\"BRAND_ID_SEL\" TEXT," + // 7: brandIdSel
                "\"EASY_CODE\" TEXT," + // 8: easy_code
                "\"REMARK\" TEXT," + // 9: remark
                "\"PRICE_SWITCH\" TEXT," + // 10: price_switch
                "\"MIN_STOCK_UNIT_TYPE\" TEXT," + // 11: min_stock_unit_type
                "\"MIN_STOCK\" TEXT," + // 12: min_stock
                "\"MAX_STOCK_UNIT_TYPE\" TEXT," + // 13: max_stock_unit_type
                "\"MAX_STOCK\" TEXT," + // 14: max_stock
                "\"SUGGEST_PRICE\" TEXT," + // 15: suggest_price
                "\"IS_CHILD__INDEP\" TEXT," + // 16: is_child_Indep
                "\"EXPIRE_DAY\" TEXT," + // 17: expire_day
                "\"EXPIRE_DAY_STOCK\" TEXT," + // 18: expire_day_stock
                "\"SELL_PRICE_CHANGE\" INTEGER NOT NULL ," + // 19: sell_price_change
                "\"RETURN_PRICE_CHANGE\" INTEGER NOT NULL ," + // 20: return_price_change
                "\"MUST_CHOOSE_DATE\" INTEGER NOT NULL ," + // 21: must_choose_date
                "\"BRAND_NAME\" TEXT," + // 22: brand_name
                "\"CLASS_NAME\" TEXT," + // 23: class_name
                "\"CLASS_ID\" TEXT," + // 24: class_id
                "\"SPECS\" TEXT," + // 25: specs
                "\"ORIGIN_PLACE\" TEXT," + // 26: origin_place
                "\"GOODS_NUM\" TEXT," + // 27: goods_num
                "\"LEFT_NUM\" TEXT," + // 28: left_num
                "\"GOODS_USE_NUM\" TEXT," + // 29: goods_use_num
                "\"FRIST_CODE\" TEXT," + // 30: frist_code
                "\"SND_CODE\" TEXT," + // 31: snd_code
                "\"SML_CODE\" TEXT," + // 32: sml_code
                "\"SORT\" INTEGER NOT NULL ," + // 33: sort
                "\"BRAND_SORT\" INTEGER NOT NULL ," + // 34: brand_sort
                "\"DELETE_AT\" TEXT," + // 35: delete_at
                "\"IS_CLOSE\" TEXT," + // 36: is_close
                "\"COUPON_STR\" TEXT," + // 37: coupon_str
                "\"IS_COUPON\" INTEGER NOT NULL ," + // 38: is_coupon
                "\"IS_DATE\" INTEGER NOT NULL ," + // 39: is_date
                "\"IMGS\" TEXT," + // 40: imgs
                "\"UNIT\" TEXT," + // 41: unit
                "\"CHILD\" TEXT," + // 42: child
                "\"REL_GID\" TEXT);"); // 43: rel_gid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the SQL is DROP TABLE "GOODS", which fails when the table is
        // missing; true adds IF EXISTS so the drop does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement for insert or update. Bind slots are 1-based while
     * property ordinals start at 0, so ordinal n goes to slot n+1; for example rel_gid, ordinal
     * 43, is bound at slot 44.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Goods entity) {
        // The statement can be reused between entities; clearing first makes every slot skipped
        // below for a null value bind as SQL NULL rather than keep an earlier entity's value.
        stmt.clearBindings();
        // The key is always bound, so the written row carries the entity's own gId value into _id.
        stmt.bindLong(1, entity.getGId());
 
        // Nullable strings follow one pattern: bind only when non-null and otherwise leave the
        // cleared slot as NULL, so readEntity later sees isNull and restores null rather than an
        // empty string.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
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
 
        String brandIdSel = entity.getBrandIdSel();
        if (brandIdSel != null) {
            stmt.bindString(8, brandIdSel);
        }
 
        String easy_code = entity.getEasy_code();
        if (easy_code != null) {
            stmt.bindString(9, easy_code);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(10, remark);
        }
 
        String price_switch = entity.getPrice_switch();
        if (price_switch != null) {
            stmt.bindString(11, price_switch);
        }
 
        String min_stock_unit_type = entity.getMin_stock_unit_type();
        if (min_stock_unit_type != null) {
            stmt.bindString(12, min_stock_unit_type);
        }
 
        String min_stock = entity.getMin_stock();
        if (min_stock != null) {
            stmt.bindString(13, min_stock);
        }
 
        String max_stock_unit_type = entity.getMax_stock_unit_type();
        if (max_stock_unit_type != null) {
            stmt.bindString(14, max_stock_unit_type);
        }
 
        String max_stock = entity.getMax_stock();
        if (max_stock != null) {
            stmt.bindString(15, max_stock);
        }
 
        String suggest_price = entity.getSuggest_price();
        if (suggest_price != null) {
            stmt.bindString(16, suggest_price);
        }
 
        String is_child_Indep = entity.getIs_child_Indep();
        if (is_child_Indep != null) {
            stmt.bindString(17, is_child_Indep);
        }
 
        String expire_day = entity.getExpire_day();
        if (expire_day != null) {
            stmt.bindString(18, expire_day);
        }
 
        String expire_day_stock = entity.getExpire_day_stock();
        if (expire_day_stock != null) {
            stmt.bindString(19, expire_day_stock);
        }
        // These int fields are bound unconditionally as longs; slots 20 to 22 correspond to
        // ordinals 19 to 21.
        stmt.bindLong(20, entity.getSell_price_change());
        stmt.bindLong(21, entity.getReturn_price_change());
        stmt.bindLong(22, entity.getMust_choose_date());
 
        String brand_name = entity.getBrand_name();
        if (brand_name != null) {
            stmt.bindString(23, brand_name);
        }
 
        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(24, class_name);
        }
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(25, class_id);
        }
 
        String specs = entity.getSpecs();
        if (specs != null) {
            stmt.bindString(26, specs);
        }
 
        String origin_place = entity.getOrigin_place();
        if (origin_place != null) {
            stmt.bindString(27, origin_place);
        }
 
        String goods_num = entity.getGoods_num();
        if (goods_num != null) {
            stmt.bindString(28, goods_num);
        }
 
        String left_num = entity.getLeft_num();
        if (left_num != null) {
            stmt.bindString(29, left_num);
        }
 
        String goods_use_num = entity.getGoods_use_num();
        if (goods_use_num != null) {
            stmt.bindString(30, goods_use_num);
        }
 
        String frist_code = entity.getFrist_code();
        if (frist_code != null) {
            stmt.bindString(31, frist_code);
        }
 
        String snd_code = entity.getSnd_code();
        if (snd_code != null) {
            stmt.bindString(32, snd_code);
        }
 
        String sml_code = entity.getSml_code();
        if (sml_code != null) {
            stmt.bindString(33, sml_code);
        }
        // sort and brand_sort go to slots 34 and 35, ordinals 33 and 34, with no null check.
        stmt.bindLong(34, entity.getSort());
        stmt.bindLong(35, entity.getBrand_sort());
 
        String delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindString(36, delete_at);
        }
 
        String is_close = entity.getIs_close();
        if (is_close != null) {
            stmt.bindString(37, is_close);
        }
 
        String coupon_str = entity.getCoupon_str();
        if (coupon_str != null) {
            stmt.bindString(38, coupon_str);
        }
        // is_coupon and is_date go to slots 39 and 40, ordinals 38 and 39.
        stmt.bindLong(39, entity.getIs_coupon());
        stmt.bindLong(40, entity.getIs_date());
 
        // A null list leaves IMGS as NULL; a non-null list, including an empty one, is passed to
        // the converter and stored as whatever text it returns.
        ArrayList<GoodsImage> imgs = entity.getImgs();
        if (imgs != null) {
            // The text produced here is what readEntity later hands to convertToEntityProperty, so
            // the two directions of each converter must stay compatible with rows already stored.
            stmt.bindString(41, imgsConverter.convertToDatabaseValue(imgs));
        }
 
        ArrayList<UnitBean> unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(42, unitConverter.convertToDatabaseValue(unit));
        }
 
        ArrayList<MoreTasteBean> child = entity.getChild();
        if (child != null) {
            stmt.bindString(43, childConverter.convertToDatabaseValue(child));
        }
 
        // The last slot, 44, matches the last column REL_GID; adding a column means a new slot 45
        // here and in the other overload.
        ArrayList<String> rel_gid = entity.getRel_gid();
        if (rel_gid != null) {
            stmt.bindString(44, rel_gidConverter.convertToDatabaseValue(rel_gid));
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but against Android's SQLiteStatement
     * directly; the two bodies must keep the same slot order and null handling, or the stored
     * values will depend on which statement type was used.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Goods entity) {
        // Cleared for the same reason as in the other overload: skipped null slots must not
        // inherit earlier bindings.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGId());
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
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
 
        String brandIdSel = entity.getBrandIdSel();
        if (brandIdSel != null) {
            stmt.bindString(8, brandIdSel);
        }
 
        String easy_code = entity.getEasy_code();
        if (easy_code != null) {
            stmt.bindString(9, easy_code);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(10, remark);
        }
 
        String price_switch = entity.getPrice_switch();
        if (price_switch != null) {
            stmt.bindString(11, price_switch);
        }
 
        String min_stock_unit_type = entity.getMin_stock_unit_type();
        if (min_stock_unit_type != null) {
            stmt.bindString(12, min_stock_unit_type);
        }
 
        String min_stock = entity.getMin_stock();
        if (min_stock != null) {
            stmt.bindString(13, min_stock);
        }
 
        String max_stock_unit_type = entity.getMax_stock_unit_type();
        if (max_stock_unit_type != null) {
            stmt.bindString(14, max_stock_unit_type);
        }
 
        String max_stock = entity.getMax_stock();
        if (max_stock != null) {
            stmt.bindString(15, max_stock);
        }
 
        String suggest_price = entity.getSuggest_price();
        if (suggest_price != null) {
            stmt.bindString(16, suggest_price);
        }
 
        String is_child_Indep = entity.getIs_child_Indep();
        if (is_child_Indep != null) {
            stmt.bindString(17, is_child_Indep);
        }
 
        String expire_day = entity.getExpire_day();
        if (expire_day != null) {
            stmt.bindString(18, expire_day);
        }
 
        String expire_day_stock = entity.getExpire_day_stock();
        if (expire_day_stock != null) {
            stmt.bindString(19, expire_day_stock);
        }
        stmt.bindLong(20, entity.getSell_price_change());
        stmt.bindLong(21, entity.getReturn_price_change());
        stmt.bindLong(22, entity.getMust_choose_date());
 
        String brand_name = entity.getBrand_name();
        if (brand_name != null) {
            stmt.bindString(23, brand_name);
        }
 
        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(24, class_name);
        }
 
        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(25, class_id);
        }
 
        String specs = entity.getSpecs();
        if (specs != null) {
            stmt.bindString(26, specs);
        }
 
        String origin_place = entity.getOrigin_place();
        if (origin_place != null) {
            stmt.bindString(27, origin_place);
        }
 
        String goods_num = entity.getGoods_num();
        if (goods_num != null) {
            stmt.bindString(28, goods_num);
        }
 
        String left_num = entity.getLeft_num();
        if (left_num != null) {
            stmt.bindString(29, left_num);
        }
 
        String goods_use_num = entity.getGoods_use_num();
        if (goods_use_num != null) {
            stmt.bindString(30, goods_use_num);
        }
 
        String frist_code = entity.getFrist_code();
        if (frist_code != null) {
            stmt.bindString(31, frist_code);
        }
 
        String snd_code = entity.getSnd_code();
        if (snd_code != null) {
            stmt.bindString(32, snd_code);
        }
 
        String sml_code = entity.getSml_code();
        if (sml_code != null) {
            stmt.bindString(33, sml_code);
        }
        stmt.bindLong(34, entity.getSort());
        stmt.bindLong(35, entity.getBrand_sort());
 
        String delete_at = entity.getDelete_at();
        if (delete_at != null) {
            stmt.bindString(36, delete_at);
        }
 
        String is_close = entity.getIs_close();
        if (is_close != null) {
            stmt.bindString(37, is_close);
        }
 
        String coupon_str = entity.getCoupon_str();
        if (coupon_str != null) {
            stmt.bindString(38, coupon_str);
        }
        stmt.bindLong(39, entity.getIs_coupon());
        stmt.bindLong(40, entity.getIs_date());
 
        // List columns go through the same converter instances as in the other overload, so both
        // paths store identical text.
        ArrayList<GoodsImage> imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(41, imgsConverter.convertToDatabaseValue(imgs));
        }
 
        ArrayList<UnitBean> unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(42, unitConverter.convertToDatabaseValue(unit));
        }
 
        ArrayList<MoreTasteBean> child = entity.getChild();
        if (child != null) {
            stmt.bindString(43, childConverter.convertToDatabaseValue(child));
        }
 
        ArrayList<String> rel_gid = entity.getRel_gid();
        if (rel_gid != null) {
            stmt.bindString(44, rel_gidConverter.convertToDatabaseValue(rel_gid));
        }
    }

    /**
     * Returns just the primary key as a boxed Long, read from the first of this entity's columns
     * at offset.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Goods readEntity(Cursor cursor, int offset) {
        // Passes all 44 values to the Goods constructor in ordinal order, each read at offset plus
        // its ordinal. The offset lets this row's columns start after other columns in the same
        // cursor; with offset 10, rel_gid is read from cursor column 53. Nullable text goes
        // through isNull so SQL NULL becomes Java null. The four list columns are parsed by their
        // converters only when non-null.
        Goods entity = new Goods( //
            cursor.getLong(offset + 0), // gId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dealer_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // goods_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // goods_pinyin
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // goods_convert
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // brand_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // brandIdSel
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // easy_code
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // remark
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // price_switch
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // min_stock_unit_type
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // min_stock
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // max_stock_unit_type
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // max_stock
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // suggest_price
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // is_child_Indep
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // expire_day
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // expire_day_stock
            cursor.getInt(offset + 19), // sell_price_change
            cursor.getInt(offset + 20), // return_price_change
            cursor.getInt(offset + 21), // must_choose_date
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // brand_name
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // class_name
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // class_id
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // specs
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // origin_place
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // goods_num
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // left_num
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // goods_use_num
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // frist_code
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // snd_code
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // sml_code
            cursor.getInt(offset + 33), // sort
            cursor.getInt(offset + 34), // brand_sort
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // delete_at
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // is_close
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // coupon_str
            cursor.getInt(offset + 38), // is_coupon
            cursor.getInt(offset + 39), // is_date
            cursor.isNull(offset + 40) ? null : imgsConverter.convertToEntityProperty(cursor.getString(offset + 40)), // imgs
            cursor.isNull(offset + 41) ? null : unitConverter.convertToEntityProperty(cursor.getString(offset + 41)), // unit
            cursor.isNull(offset + 42) ? null : childConverter.convertToEntityProperty(cursor.getString(offset + 42)), // child
            cursor.isNull(offset + 43) ? null : rel_gidConverter.convertToEntityProperty(cursor.getString(offset + 43)) // rel_gid
        );
        // Each call returns a newly built object; the overload below fills an existing instance
        // instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Goods entity, int offset) {
        // Overwrites every field of the given entity from the row, including the key, using the
        // same offset-plus-ordinal positions as the constructor path.
        entity.setGId(cursor.getLong(offset + 0));
        // A NULL column sets the field to null rather than leaving its old value, the inverse of
        // the skip-if-null binding in bindValues.
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDealer_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoods_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGoods_pinyin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGoods_convert(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBrand_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBrandIdSel(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEasy_code(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRemark(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPrice_switch(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMin_stock_unit_type(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMin_stock(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMax_stock_unit_type(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMax_stock(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSuggest_price(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIs_child_Indep(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setExpire_day(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setExpire_day_stock(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // Integer columns are read without a null check because createTable declares them NOT
        // NULL.
        entity.setSell_price_change(cursor.getInt(offset + 19));
        entity.setReturn_price_change(cursor.getInt(offset + 20));
        entity.setMust_choose_date(cursor.getInt(offset + 21));
        entity.setBrand_name(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setClass_name(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setClass_id(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSpecs(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setOrigin_place(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setGoods_num(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setLeft_num(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setGoods_use_num(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setFrist_code(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSnd_code(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setSml_code(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setSort(cursor.getInt(offset + 33));
        entity.setBrand_sort(cursor.getInt(offset + 34));
        entity.setDelete_at(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setIs_close(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setCoupon_str(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setIs_coupon(cursor.getInt(offset + 38));
        entity.setIs_date(cursor.getInt(offset + 39));
        // A NULL list column sets the field to null rather than an empty list, mirroring
        // bindValues, which writes NULL only for a null list.
        entity.setImgs(cursor.isNull(offset + 40) ? null : imgsConverter.convertToEntityProperty(cursor.getString(offset + 40)));
        entity.setUnit(cursor.isNull(offset + 41) ? null : unitConverter.convertToEntityProperty(cursor.getString(offset + 41)));
        entity.setChild(cursor.isNull(offset + 42) ? null : childConverter.convertToEntityProperty(cursor.getString(offset + 42)));
        // The last column, at offset+43, is rebuilt into the string list from the text that
        // bindValues stored.
        entity.setRel_gid(cursor.isNull(offset + 43) ? null : rel_gidConverter.convertToEntityProperty(cursor.getString(offset + 43)));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(Goods entity, long rowId) {
        // Receives the SQLite row id of the new row. Because _id is INTEGER PRIMARY KEY, that row
        // id equals the stored key, so writing it into gId keeps the entity in step with its row.
        // The same value is returned as the key.
        entity.setGId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Goods entity) {
        // A null entity yields a null key instead of a NullPointerException; otherwise gId is
        // boxed into a Long.
        if(entity != null) {
            return entity.getGId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Goods entity) {
        // Every call throws UnsupportedOperationException with the message shown, whatever entity
        // is passed; gId is a primitive long, so there is no null key to test for.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Always returns true, reporting Goods entities as updatable to the base class; the
        // in-place readEntity overload above relies on setters for every column.
        return true;
    }
    

}
