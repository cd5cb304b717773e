/*
 * Maps CarGoods entities to rows of the SQLite table CAR_GOODS through greenDAO's AbstractDao.
 * AbstractDao calls the methods here to create and drop the table, to bind an entity's fields into
 * insert or update statements, and to rebuild entities from query cursors. The Properties ordinals
 * fix the column order: column n is read from cursor position offset+n and bound to statement slot
 * n+1. createTable, both bindValues methods and both readEntity methods must all keep that same
 * order. Four list fields are stored as TEXT through converter objects held by this DAO instance,
 * and an insert writes the new row id back into the entity's key.
 */
package com.bradelor.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bradelor.commen.utils.GoodsChildListConverter;
import com.bradelor.commen.utils.GoodsImageListConverter;
import com.bradelor.commen.utils.GoodsLinkIdConverter;
import com.bradelor.commen.utils.GoodsUnitListConverter;
import com.bradelor.goods.bean.GoodsImage;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.sale.bean.CarGoods;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CAR_GOODS".
 */
public class CarGoodsDao extends AbstractDao<CarGoods, Long> {

    /**
     * Table name used by greenDAO when it builds statements. It must match the quoted name in
     * createTable and dropTable, which repeat it as literals instead of referencing this constant.
     */
    public static final String TABLENAME = "CAR_GOODS";

    /**
     * Turns the entity's image list into the string kept in column IMGS (slot 50) and back again
     * when rows are read. One instance serves every bind and read made through this DAO, so
     * whatever it produces on write is what it is handed on read.
     */
    private final GoodsImageListConverter imgsConverter = new GoodsImageListConverter();
    /**
     * Converter for the UNIT column (ordinal 50, slot 51). It is shared by both bindValues methods
     * and both readEntity methods in the same way as the image converter.
     */
    private final GoodsUnitListConverter unitConverter = new GoodsUnitListConverter();
    /**
     * Converter for the CHILD column (ordinal 51, slot 52). It holds the list of MoreTasteBean
     * values as text.
     */
    private final GoodsChildListConverter childConverter = new GoodsChildListConverter();
    /**
     * Converter for the REL_GID column (ordinal 53, slot 54). It stores the entity's list of
     * strings as a single TEXT value.
     */
    private final GoodsLinkIdConverter rel_gidConverter = new GoodsLinkIdConverter();

    /**
     * Properties of entity CarGoods.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property marked as primary key (the fourth argument is true), mapped to column
         * _id. Its ordinal 0 means readKey and readEntity find it at cursor position offset+0, and
         * bindValues binds it to slot 1.
         */
        public final static Property Key = new Property(0, Long.class, "key", true, "_id");
        /**
         * Ordinals 1 to 3 are primitive ints. createTable declares their columns INTEGER NOT NULL,
         * so readEntity reads them without a null check, and bindValues always binds them.
         */
        public final static Property Billtype = new Property(1, int.class, "billtype", false, "BILLTYPE");
        public final static Property Order_type = new Property(2, int.class, "order_type", false, "ORDER_TYPE");
        public final static Property Activity_type = new Property(3, int.class, "activity_type", false, "ACTIVITY_TYPE");
        /**
         * String properties like this one map to nullable TEXT columns. A null field is left
         * unbound on write and comes back as null on read. Example: Id has ordinal 4, so it is
         * bound to slot 5 and read from offset+4.
         */
        public final static Property Id = new Property(4, String.class, "id", false, "ID");
        public final static Property Gift_id = new Property(5, String.class, "gift_id", false, "GIFT_ID");
        public final static Property Dealer_id = new Property(6, String.class, "dealer_id", false, "DEALER_ID");
        public final static Property Goods_name = new Property(7, String.class, "goods_name", false, "GOODS_NAME");
        public final static Property Goods_pinyin = new Property(8, String.class, "goods_pinyin", false, "GOODS_PINYIN");
        public final static Property Goods_convert = new Property(9, String.class, "goods_convert", false, "GOODS_CONVERT");
        public final static Property Brand_id = new Property(10, String.class, "brand_id", false, "BRAND_ID");
        public final static Property BrandIdSel = new Property(11, String.class, "brandIdSel", false, "BRAND_ID_SEL");
        public final static Property Goods_remark = new Property(12, String.class, "goods_remark", false, "GOODS_REMARK");
        public final static Property Easy_code = new Property(13, String.class, "easy_code", false, "EASY_CODE");
        public final static Property Price_switch = new Property(14, String.class, "price_switch", false, "PRICE_SWITCH");
        public final static Property Min_stock_unit_type = new Property(15, String.class, "min_stock_unit_type", false, "MIN_STOCK_UNIT_TYPE");
        public final static Property Min_stock = new Property(16, String.class, "min_stock", false, "MIN_STOCK");
        public final static Property Max_stock_unit_type = new Property(17, String.class, "max_stock_unit_type", false, "MAX_STOCK_UNIT_TYPE");
        public final static Property Max_stock = new Property(18, String.class, "max_stock", false, "MAX_STOCK");
        public final static Property Suggest_price = new Property(19, String.class, "suggest_price", false, "SUGGEST_PRICE");
        /**
         * The column name is IS_CHILD__INDEP with two underscores. Queries built from this
         * Property and the CREATE TABLE text both use that exact spelling, so any rename has to
         * change both places together.
         */
        public final static Property Is_child_Indep = new Property(20, String.class, "is_child_Indep", false, "IS_CHILD__INDEP");
        public final static Property Expire_day = new Property(21, String.class, "expire_day", false, "EXPIRE_DAY");
        public final static Property Expire_day_stock = new Property(22, String.class, "expire_day_stock", false, "EXPIRE_DAY_STOCK");
        public final static Property Sell_price_change = new Property(23, int.class, "sell_price_change", false, "SELL_PRICE_CHANGE");
        public final static Property Return_price_change = new Property(24, int.class, "return_price_change", false, "RETURN_PRICE_CHANGE");
        public final static Property Must_choose_date = new Property(25, int.class, "must_choose_date", false, "MUST_CHOOSE_DATE");
        public final static Property Brand_name = new Property(26, String.class, "brand_name", false, "BRAND_NAME");
        public final static Property Class_name = new Property(27, String.class, "class_name", false, "CLASS_NAME");
        public final static Property Class_id = new Property(28, String.class, "class_id", false, "CLASS_ID");
        public final static Property Specs = new Property(29, String.class, "specs", false, "SPECS");
        public final static Property Origin_place = new Property(30, String.class, "origin_place", false, "ORIGIN_PLACE");
        public final static Property Goods_money = new Property(31, String.class, "goods_money", false, "GOODS_MONEY");
        public final static Property Sml_code = new Property(32, String.class, "sml_code", false, "SML_CODE");
        /**
         * Declared as boolean but stored in an INTEGER NOT NULL column. bindValues writes 1 or 0,
         * and readEntity treats any non-zero value as true.
         */
        public final static Property Is_activity = new Property(33, boolean.class, "is_activity", false, "IS_ACTIVITY");
        public final static Property Goods_left_min_num = new Property(34, String.class, "goods_left_min_num", false, "GOODS_LEFT_MIN_NUM");
        public final static Property Goods_left_min_num_text = new Property(35, String.class, "goods_left_min_num_text", false, "GOODS_LEFT_MIN_NUM_TEXT");
        public final static Property Give_type = new Property(36, int.class, "give_type", false, "GIVE_TYPE");
        public final static Property Order_id = new Property(37, String.class, "order_id", false, "ORDER_ID");
        public final static Property Activity_count = new Property(38, String.class, "activity_count", false, "ACTIVITY_COUNT");
        public final static Property Goods_production_date = new Property(39, String.class, "goods_production_date", false, "GOODS_PRODUCTION_DATE");
        public final static Property Goods_num = new Property(40, String.class, "goods_num", false, "GOODS_NUM");
        public final static Property Goods_child_id = new Property(41, String.class, "goods_child_id", false, "GOODS_CHILD_ID");
        public final static Property Goods_child_attr = new Property(42, String.class, "goods_child_attr", false, "GOODS_CHILD_ATTR");
        public final static Property Link_id = new Property(43, String.class, "link_id", false, "LINK_ID");
        public final static Property Link_child_id = new Property(44, String.class, "link_child_id", false, "LINK_CHILD_ID");
        public final static Property ShopId = new Property(45, int.class, "shopId", false, "SHOP_ID");
        public final static Property Sort = new Property(46, int.class, "sort", false, "SORT");
        public final static Property Brand_sort = new Property(47, int.class, "brand_sort", false, "BRAND_SORT");
        public final static Property BillId = new Property(48, String.class, "billId", false, "BILL_ID");
        /**
         * Declared as String here, although the entity holds a list. The column is TEXT, and the
         * value is whatever imgsConverter produces, so a QueryBuilder condition on this property
         * compares against that converted text.
         */
        public final static Property Imgs = new Property(49, String.class, "imgs", false, "IMGS");
        public final static Property Unit = new Property(50, String.class, "unit", false, "UNIT");
        public final static Property Child = new Property(51, String.class, "child", false, "CHILD");
        public final static Property Price_status = new Property(52, int.class, "price_status", false, "PRICE_STATUS");
        /**
         * Last ordinal, 53. The cursor reads therefore span offset+0 through offset+53, 54 columns
         * in all, and statement slots run from 1 to 54.
         */
        public final static Property Rel_gid = new Property(53, String.class, "rel_gid", false, "REL_GID");
    }


    /**
     * Creates the DAO without a session. The session-aware constructor below is the one that links
     * the DAO to a DaoSession.
     */
    public CarGoodsDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the session to AbstractDao so this DAO can be used as part of that session.
     */
    public CarGoodsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order in this SQL must equal the Properties ordinals, because readEntity
        // reads by position and not by name. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a row
        // inserted with slot 1 unbound gets a row id chosen by SQLite. Every primitive field gets
        // INTEGER NOT NULL, and every String or converted list gets plain nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"CAR_GOODS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: key
                "\"BILLTYPE\" INTEGER NOT NULL ," + // 1: billtype
                "\"ORDER_TYPE\" INTEGER NOT NULL ," + // 2: order_type
                "\"ACTIVITY_TYPE\" INTEGER NOT NULL ," + // 3: activity_type
                "\"ID\" TEXT," + // 4: id
                "\"GIFT_ID\" TEXT," + // 5: gift_id
                "\"DEALER_ID\" TEXT," + // 6: dealer_id
                "\"GOODS_NAME\" TEXT," + // 7: goods_name
                "\"GOODS_PINYIN\" TEXT," + // 8: goods_pinyin
                "\"GOODS_CONVERT\" TEXT," + // 9: goods_convert
                "\"BRAND_ID\" TEXT," + // 10: brand_id
                "\"BRAND_ID_SEL\" TEXT," + // 11: brandIdSel
                "\"GOODS_REMARK\" TEXT," + // 12: goods_remark
                "\"EASY_CODE\" TEXT," + // 13: easy_code
                "\"PRICE_SWITCH\" TEXT," + // 14: price_switch
                "\"MIN_STOCK_UNIT_TYPE\" TEXT," + // 15: min_stock_unit_type
                "\"MIN_STOCK\" TEXT," + // 16: min_stock
                "\"MAX_STOCK_UNIT_TYPE\" TEXT," + // 17: max_stock_unit_type
                "\"MAX_STOCK\" TEXT," + // 18: max_stock
                "\"SUGGEST_PRICE\" TEXT," + // 19: suggest_price
                "\"IS_CHILD__INDEP\" TEXT," + // 20: is_child_Indep
                "\"EXPIRE_DAY\" TEXT," + // 21: expire_day
                "\"EXPIRE_DAY_STOCK\" TEXT," + // 22: expire_day_stock
                "\"SELL_PRICE_CHANGE\" INTEGER NOT NULL ," + // 23: sell_price_change
                "\"RETURN_PRICE_CHANGE\" INTEGER NOT NULL ," + // 24: return_price_change
                "\"MUST_CHOOSE_DATE\" INTEGER NOT NULL ," + // 25: must_choose_date
                "\"BRAND_NAME\" TEXT," + // 26: brand_name
                "\"CLASS_NAME\" TEXT," + // 27: class_name
                "\"CLASS_ID\" TEXT," + // 28: class_id
                "\"SPECS\" TEXT," + // 29: specs
                "\"ORIGIN_PLACE\" TEXT," + // 30: origin_place
                "\"GOODS_MONEY\" TEXT," + // 31: goods_money
                "\"SML_CODE\" TEXT," + // 32: sml_code
                "\"IS_ACTIVITY\" INTEGER NOT NULL ," + // 33: is_activity
                "\"GOODS_LEFT_MIN_NUM\" TEXT," + // 34: goods_left_min_num
                "\"GOODS_LEFT_MIN_NUM_TEXT\" TEXT," + // 35: goods_left_min_num_text
                "\"GIVE_TYPE\" INTEGER NOT NULL ," + // 36: give_type
                "\"ORDER_ID\" TEXT," + // 37: order_id
                "\"ACTIVITY_COUNT\" TEXT," + // 38: activity_count
                "\"GOODS_PRODUCTION_DATE\" TEXT," + // 39: goods_production_date
                "\"GOODS_NUM\" TEXT," + // 40: goods_num
                "\"GOODS_CHILD_ID\" TEXT," + // 41: goods_child_id
                "\"GOODS_CHILD_ATTR\" TEXT," + // 42: goods_child_attr
                "\"LINK_ID\" TEXT," + // 43: link_id
                "\"LINK_CHILD_ID\" TEXT," + // 44: link_child_id
                "\"SHOP_ID\" INTEGER NOT NULL ," + // 45: shopId
                "\"SORT\" INTEGER NOT NULL ," + // 46: sort
                "\"BRAND_SORT\" INTEGER NOT NULL ," + // 47: brand_sort
                "\"BILL_ID\" TEXT," + // 48: billId
                "\"IMGS\" TEXT," + // 49: imgs
                "\"UNIT\" TEXT," + // 50: unit
                "\"CHILD\" TEXT," + // 51: child
                "\"PRICE_STATUS\" INTEGER NOT NULL ," + // 52: price_status
                "\"REL_GID\" TEXT);"); // 53: rel_gid
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail. With true,
        // the call is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_GOODS\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from one entity through greenDAO's
     * DatabaseStatement interface. Slots are 1-based, so each value goes to its Properties ordinal
     * plus one. The SQLiteStatement overload below repeats the same bindings, and the two must
     * stay identical or rows would differ depending on which one wrote them.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, CarGoods entity) {
        // The statement may be reused for several entities. Clearing first means a null field,
        // which is skipped below, ends up as NULL instead of keeping the value bound for the
        // previous entity.
        stmt.clearBindings();

        // A null key leaves slot 1 unbound, so SQLite assigns the row id through AUTOINCREMENT. A
        // non-null key is written as given, which lets an insert carry an explicit _id.
        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }
        // Primitive int fields have no null state, so they are bound unconditionally, matching the
        // NOT NULL columns in createTable.
        stmt.bindLong(2, entity.getBilltype());
        stmt.bindLong(3, entity.getOrder_type());
        stmt.bindLong(4, entity.getActivity_type());

        // From here on, each nullable String is bound only when present. Example: a null gift_id
        // leaves slot 6 at NULL after clearBindings, and readEntity later sees isNull at offset+5
        // and restores null.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(5, id);
        }

        String gift_id = entity.getGift_id();
        if (gift_id != null) {
            stmt.bindString(6, gift_id);
        }

        String dealer_id = entity.getDealer_id();
        if (dealer_id != null) {
            stmt.bindString(7, dealer_id);
        }

        String goods_name = entity.getGoods_name();
        if (goods_name != null) {
            stmt.bindString(8, goods_name);
        }

        String goods_pinyin = entity.getGoods_pinyin();
        if (goods_pinyin != null) {
            stmt.bindString(9, goods_pinyin);
        }

        String goods_convert = entity.getGoods_convert();
        if (goods_convert != null) {
            stmt.bindString(10, goods_convert);
        }

        String brand_id = entity.getBrand_id();
        if (brand_id != null) {
            stmt.bindString(11, brand_id);
        }

        String brandIdSel = entity.getBrandIdSel();
        if (brandIdSel != null) {
            stmt.bindString(12, brandIdSel);
        }

        String goods_remark = entity.getGoods_remark();
        if (goods_remark != null) {
            stmt.bindString(13, goods_remark);
        }

        String easy_code = entity.getEasy_code();
        if (easy_code != null) {
            stmt.bindString(14, easy_code);
        }

        String price_switch = entity.getPrice_switch();
        if (price_switch != null) {
            stmt.bindString(15, price_switch);
        }

        String min_stock_unit_type = entity.getMin_stock_unit_type();
        if (min_stock_unit_type != null) {
            stmt.bindString(16, min_stock_unit_type);
        }

        String min_stock = entity.getMin_stock();
        if (min_stock != null) {
            stmt.bindString(17, min_stock);
        }

        String max_stock_unit_type = entity.getMax_stock_unit_type();
        if (max_stock_unit_type != null) {
            stmt.bindString(18, max_stock_unit_type);
        }

        String max_stock = entity.getMax_stock();
        if (max_stock != null) {
            stmt.bindString(19, max_stock);
        }

        String suggest_price = entity.getSuggest_price();
        if (suggest_price != null) {
            stmt.bindString(20, suggest_price);
        }

        String is_child_Indep = entity.getIs_child_Indep();
        if (is_child_Indep != null) {
            stmt.bindString(21, is_child_Indep);
        }

        String expire_day = entity.getExpire_day();
        if (expire_day != null) {
            stmt.bindString(22, expire_day);
        }

        String expire_day_stock = entity.getExpire_day_stock();
        if (expire_day_stock != null) {
            stmt.bindString(23, expire_day_stock);
        }
        // Slots 24 to 26 hold the ints for ordinals 23 to 25, bound without null checks like the
        // other primitive columns.
        stmt.bindLong(24, entity.getSell_price_change());
        stmt.bindLong(25, entity.getReturn_price_change());
        stmt.bindLong(26, entity.getMust_choose_date());

        String brand_name = entity.getBrand_name();
        if (brand_name != null) {
            stmt.bindString(27, brand_name);
        }

        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(28, class_name);
        }

        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(29, class_id);
        }

        String specs = entity.getSpecs();
        if (specs != null) {
            stmt.bindString(30, specs);
        }

        String origin_place = entity.getOrigin_place();
        if (origin_place != null) {
            stmt.bindString(31, origin_place);
        }

        String goods_money = entity.getGoods_money();
        if (goods_money != null) {
            stmt.bindString(32, goods_money);
        }

        String sml_code = entity.getSml_code();
        if (sml_code != null) {
            stmt.bindString(33, sml_code);
        }
        // SQLite has no boolean type here, so true is stored as 1 and false as 0 in the INTEGER
        // NOT NULL column IS_ACTIVITY.
        stmt.bindLong(34, entity.getIs_activity() ? 1L : 0L);

        String goods_left_min_num = entity.getGoods_left_min_num();
        if (goods_left_min_num != null) {
            stmt.bindString(35, goods_left_min_num);
        }

        String goods_left_min_num_text = entity.getGoods_left_min_num_text();
        if (goods_left_min_num_text != null) {
            stmt.bindString(36, goods_left_min_num_text);
        }
        // give_type (ordinal 36) is a primitive int, so slot 37 is always bound.
        stmt.bindLong(37, entity.getGive_type());

        String order_id = entity.getOrder_id();
        if (order_id != null) {
            stmt.bindString(38, order_id);
        }

        String activity_count = entity.getActivity_count();
        if (activity_count != null) {
            stmt.bindString(39, activity_count);
        }

        String goods_production_date = entity.getGoods_production_date();
        if (goods_production_date != null) {
            stmt.bindString(40, goods_production_date);
        }

        String goods_num = entity.getGoods_num();
        if (goods_num != null) {
            stmt.bindString(41, goods_num);
        }

        String goods_child_id = entity.getGoods_child_id();
        if (goods_child_id != null) {
            stmt.bindString(42, goods_child_id);
        }

        String goods_child_attr = entity.getGoods_child_attr();
        if (goods_child_attr != null) {
            stmt.bindString(43, goods_child_attr);
        }

        String link_id = entity.getLink_id();
        if (link_id != null) {
            stmt.bindString(44, link_id);
        }

        String link_child_id = entity.getLink_child_id();
        if (link_child_id != null) {
            stmt.bindString(45, link_child_id);
        }
        // Slots 46 to 48 take shopId, sort and brand_sort, the ints for ordinals 45 to 47.
        stmt.bindLong(46, entity.getShopId());
        stmt.bindLong(47, entity.getSort());
        stmt.bindLong(48, entity.getBrand_sort());

        String billId = entity.getBillId();
        if (billId != null) {
            stmt.bindString(49, billId);
        }

        // A null list leaves the IMGS column NULL. A non-null list, even an empty one, is passed
        // to the converter and stored as the string it returns.
        ArrayList<GoodsImage> imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(50, imgsConverter.convertToDatabaseValue(imgs));
        }

        // The same null-or-convert pattern applies to unit in slot 51. readEntity reverses it with
        // the same converter instance.
        ArrayList<UnitBean> unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(51, unitConverter.convertToDatabaseValue(unit));
        }

        // The child list goes to slot 52 only when it is non-null. The converter's string form is
        // what is stored.
        ArrayList<MoreTasteBean> child = entity.getChild();
        if (child != null) {
            stmt.bindString(52, childConverter.convertToDatabaseValue(child));
        }
        // price_status sits between two converted columns (ordinal 52, slot 53). Moving it would
        // shift every later slot and read offset.
        stmt.bindLong(53, entity.getPrice_status());

        // Final slot, 54. A null rel_gid list leaves REL_GID NULL, and readEntity then returns
        // null for it instead of calling the converter.
        ArrayList<String> rel_gid = entity.getRel_gid();
        if (rel_gid != null) {
            stmt.bindString(54, rel_gidConverter.convertToDatabaseValue(rel_gid));
        }
    }

    /**
     * Same bindings as the DatabaseStatement version, written against Android's SQLiteStatement.
     * Every slot number, null check and converter call here must mirror the method above.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, CarGoods entity) {
        // Clears leftover bindings from the last use of this statement so that skipped null fields
        // bind as NULL.
        stmt.clearBindings();

        // An unbound slot 1 lets SQLite generate the _id. updateKeyAfterInsert then copies the
        // generated value into the entity.
        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }
        stmt.bindLong(2, entity.getBilltype());
        stmt.bindLong(3, entity.getOrder_type());
        stmt.bindLong(4, entity.getActivity_type());

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(5, id);
        }

        String gift_id = entity.getGift_id();
        if (gift_id != null) {
            stmt.bindString(6, gift_id);
        }

        String dealer_id = entity.getDealer_id();
        if (dealer_id != null) {
            stmt.bindString(7, dealer_id);
        }

        String goods_name = entity.getGoods_name();
        if (goods_name != null) {
            stmt.bindString(8, goods_name);
        }

        String goods_pinyin = entity.getGoods_pinyin();
        if (goods_pinyin != null) {
            stmt.bindString(9, goods_pinyin);
        }

        String goods_convert = entity.getGoods_convert();
        if (goods_convert != null) {
            stmt.bindString(10, goods_convert);
        }

        String brand_id = entity.getBrand_id();
        if (brand_id != null) {
            stmt.bindString(11, brand_id);
        }

        String brandIdSel = entity.getBrandIdSel();
        if (brandIdSel != null) {
            stmt.bindString(12, brandIdSel);
        }

        String goods_remark = entity.getGoods_remark();
        if (goods_remark != null) {
            stmt.bindString(13, goods_remark);
        }

        String easy_code = entity.getEasy_code();
        if (easy_code != null) {
            stmt.bindString(14, easy_code);
        }

        String price_switch = entity.getPrice_switch();
        if (price_switch != null) {
            stmt.bindString(15, price_switch);
        }

        String min_stock_unit_type = entity.getMin_stock_unit_type();
        if (min_stock_unit_type != null) {
            stmt.bindString(16, min_stock_unit_type);
        }

        String min_stock = entity.getMin_stock();
        if (min_stock != null) {
            stmt.bindString(17, min_stock);
        }

        String max_stock_unit_type = entity.getMax_stock_unit_type();
        if (max_stock_unit_type != null) {
            stmt.bindString(18, max_stock_unit_type);
        }

        String max_stock = entity.getMax_stock();
        if (max_stock != null) {
            stmt.bindString(19, max_stock);
        }

        String suggest_price = entity.getSuggest_price();
        if (suggest_price != null) {
            stmt.bindString(20, suggest_price);
        }

        String is_child_Indep = entity.getIs_child_Indep();
        if (is_child_Indep != null) {
            stmt.bindString(21, is_child_Indep);
        }

        String expire_day = entity.getExpire_day();
        if (expire_day != null) {
            stmt.bindString(22, expire_day);
        }

        String expire_day_stock = entity.getExpire_day_stock();
        if (expire_day_stock != null) {
            stmt.bindString(23, expire_day_stock);
        }
        // Ordinals 23 to 25 go to slots 24 to 26 unconditionally, as primitives.
        stmt.bindLong(24, entity.getSell_price_change());
        stmt.bindLong(25, entity.getReturn_price_change());
        stmt.bindLong(26, entity.getMust_choose_date());

        String brand_name = entity.getBrand_name();
        if (brand_name != null) {
            stmt.bindString(27, brand_name);
        }

        String class_name = entity.getClass_name();
        if (class_name != null) {
            stmt.bindString(28, class_name);
        }

        String class_id = entity.getClass_id();
        if (class_id != null) {
            stmt.bindString(29, class_id);
        }

        String specs = entity.getSpecs();
        if (specs != null) {
            stmt.bindString(30, specs);
        }

        String origin_place = entity.getOrigin_place();
        if (origin_place != null) {
            stmt.bindString(31, origin_place);
        }

        String goods_money = entity.getGoods_money();
        if (goods_money != null) {
            stmt.bindString(32, goods_money);
        }

        String sml_code = entity.getSml_code();
        if (sml_code != null) {
            stmt.bindString(33, sml_code);
        }
        // Stores true as 1 and false as 0, the same encoding the other bindValues uses and
        // readEntity expects.
        stmt.bindLong(34, entity.getIs_activity() ? 1L : 0L);

        String goods_left_min_num = entity.getGoods_left_min_num();
        if (goods_left_min_num != null) {
            stmt.bindString(35, goods_left_min_num);
        }

        String goods_left_min_num_text = entity.getGoods_left_min_num_text();
        if (goods_left_min_num_text != null) {
            stmt.bindString(36, goods_left_min_num_text);
        }
        stmt.bindLong(37, entity.getGive_type());

        String order_id = entity.getOrder_id();
        if (order_id != null) {
            stmt.bindString(38, order_id);
        }

        String activity_count = entity.getActivity_count();
        if (activity_count != null) {
            stmt.bindString(39, activity_count);
        }

        String goods_production_date = entity.getGoods_production_date();
        if (goods_production_date != null) {
            stmt.bindString(40, goods_production_date);
        }

        String goods_num = entity.getGoods_num();
        if (goods_num != null) {
            stmt.bindString(41, goods_num);
        }

        String goods_child_id = entity.getGoods_child_id();
        if (goods_child_id != null) {
            stmt.bindString(42, goods_child_id);
        }

        String goods_child_attr = entity.getGoods_child_attr();
        if (goods_child_attr != null) {
            stmt.bindString(43, goods_child_attr);
        }

        String link_id = entity.getLink_id();
        if (link_id != null) {
            stmt.bindString(44, link_id);
        }

        String link_child_id = entity.getLink_child_id();
        if (link_child_id != null) {
            stmt.bindString(45, link_child_id);
        }
        // shopId, sort and brand_sort always get a value, so their NOT NULL columns never receive
        // NULL from this DAO.
        stmt.bindLong(46, entity.getShopId());
        stmt.bindLong(47, entity.getSort());
        stmt.bindLong(48, entity.getBrand_sort());

        String billId = entity.getBillId();
        if (billId != null) {
            stmt.bindString(49, billId);
        }

        // A null image list is skipped and the column is left NULL. A non-null list is stored in
        // its converted text form.
        ArrayList<GoodsImage> imgs = entity.getImgs();
        if (imgs != null) {
            stmt.bindString(50, imgsConverter.convertToDatabaseValue(imgs));
        }

        // Converted with the shared unitConverter into slot 51, only when the list is non-null.
        ArrayList<UnitBean> unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(51, unitConverter.convertToDatabaseValue(unit));
        }

        // The child list is converted with the shared childConverter into slot 52 when present.
        ArrayList<MoreTasteBean> child = entity.getChild();
        if (child != null) {
            stmt.bindString(52, childConverter.convertToDatabaseValue(child));
        }
        // price_status is bound to slot 53 for ordinal 52, keeping the slot equal to ordinal plus
        // one.
        stmt.bindLong(53, entity.getPrice_status());

        // rel_gid is converted to text in slot 54, the last column, only when the list is
        // non-null.
        ArrayList<String> rel_gid = entity.getRel_gid();
        if (rel_gid != null) {
            stmt.bindString(54, rel_gidConverter.convertToDatabaseValue(rel_gid));
        }
    }

    /**
     * Reads only the primary key of the row whose columns start at offset in the cursor. A NULL
     * _id gives null instead of the 0 that getLong would return.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's block, so it is read at offset+0. With offset 3,
        // for example, it is read from cursor column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public CarGoods readEntity(Cursor cursor, int offset) {
        // Builds a new CarGoods by passing all 54 columns to its constructor in ordinal order, so
        // the argument order must match the constructor's parameters exactly. Nullable columns use
        // an isNull check so that NULL becomes null instead of an empty or zero value. The four
        // list columns are passed through their converters only when non-NULL. Int columns are
        // read directly, because createTable makes them NOT NULL.
        CarGoods entity = new CarGoods(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // key
                cursor.getInt(offset + 1), // billtype
                cursor.getInt(offset + 2), // order_type
                cursor.getInt(offset + 3), // activity_type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // id
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // gift_id
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dealer_id
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // goods_name
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // goods_pinyin
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // goods_convert
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // brand_id
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // brandIdSel
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // goods_remark
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // easy_code
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // price_switch
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // min_stock_unit_type
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // min_stock
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // max_stock_unit_type
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // max_stock
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // suggest_price
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // is_child_Indep
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // expire_day
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // expire_day_stock
                cursor.getInt(offset + 23), // sell_price_change
                cursor.getInt(offset + 24), // return_price_change
                cursor.getInt(offset + 25), // must_choose_date
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // brand_name
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // class_name
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // class_id
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // specs
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // origin_place
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // goods_money
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // sml_code
                cursor.getShort(offset + 33) != 0, // is_activity
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // goods_left_min_num
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // goods_left_min_num_text
                cursor.getInt(offset + 36), // give_type
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // order_id
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // activity_count
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // goods_production_date
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // goods_num
                cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // goods_child_id
                cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // goods_child_attr
                cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // link_id
                cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // link_child_id
                cursor.getInt(offset + 45), // shopId
                cursor.getInt(offset + 46), // sort
                cursor.getInt(offset + 47), // brand_sort
                cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // billId
                cursor.isNull(offset + 49) ? null : imgsConverter.convertToEntityProperty(cursor.getString(offset + 49)), // imgs
                cursor.isNull(offset + 50) ? null : unitConverter.convertToEntityProperty(cursor.getString(offset + 50)), // unit
                cursor.isNull(offset + 51) ? null : childConverter.convertToEntityProperty(cursor.getString(offset + 51)), // child
                cursor.getInt(offset + 52), // price_status
                cursor.isNull(offset + 53) ? null : rel_gidConverter.convertToEntityProperty(cursor.getString(offset + 53)) // rel_gid
        );
        // The entity returned here is a new object, unconnected to any object an earlier read may
        // have built from the same row.
        return entity;
    }

    /**
     * Refreshes an existing entity in place from the cursor using the same positions as the
     * constructor-based readEntity. Every field is overwritten, including the key, so the two
     * methods must be changed together.
     */
    @Override
    public void readEntity(Cursor cursor, CarGoods entity, int offset) {
        // A NULL _id sets the key to null. updateKeyAfterInsert and hasKey both depend on this
        // field.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBilltype(cursor.getInt(offset + 1));
        entity.setOrder_type(cursor.getInt(offset + 2));
        entity.setActivity_type(cursor.getInt(offset + 3));
        entity.setId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGift_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDealer_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGoods_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGoods_pinyin(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGoods_convert(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBrand_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBrandIdSel(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGoods_remark(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEasy_code(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPrice_switch(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMin_stock_unit_type(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMin_stock(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMax_stock_unit_type(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMax_stock(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSuggest_price(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIs_child_Indep(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setExpire_day(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setExpire_day_stock(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSell_price_change(cursor.getInt(offset + 23));
        entity.setReturn_price_change(cursor.getInt(offset + 24));
        entity.setMust_choose_date(cursor.getInt(offset + 25));
        entity.setBrand_name(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setClass_name(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setClass_id(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSpecs(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setOrigin_place(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setGoods_money(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setSml_code(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        // Reads the 1-or-0 value written by bindValues; any non-zero value counts as true.
        entity.setIs_activity(cursor.getShort(offset + 33) != 0);
        entity.setGoods_left_min_num(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setGoods_left_min_num_text(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setGive_type(cursor.getInt(offset + 36));
        entity.setOrder_id(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setActivity_count(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setGoods_production_date(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setGoods_num(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setGoods_child_id(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setGoods_child_attr(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setLink_id(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setLink_child_id(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        // Ordinals 45 to 47 are NOT NULL ints and are read without isNull checks.
        entity.setShopId(cursor.getInt(offset + 45));
        entity.setSort(cursor.getInt(offset + 46));
        entity.setBrand_sort(cursor.getInt(offset + 47));
        entity.setBillId(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        // A non-NULL IMGS string is turned back into a list by the same converter that produced
        // it. A NULL column sets the field to null without calling the converter.
        entity.setImgs(cursor.isNull(offset + 49) ? null : imgsConverter.convertToEntityProperty(cursor.getString(offset + 49)));
        // The unit list is rebuilt from column offset+50 with unitConverter, or set to null when
        // the column is NULL.
        entity.setUnit(cursor.isNull(offset + 50) ? null : unitConverter.convertToEntityProperty(cursor.getString(offset + 50)));
        // The child list is rebuilt from offset+51 with childConverter, or set to null when NULL.
        entity.setChild(cursor.isNull(offset + 51) ? null : childConverter.convertToEntityProperty(cursor.getString(offset + 51)));
        // price_status is at offset+52, between the converted child and rel_gid columns.
        entity.setPrice_status(cursor.getInt(offset + 52));
        // The last column, offset+53, is converted back into the rel_gid list, or set to null when
        // it holds NULL.
        entity.setRel_gid(cursor.isNull(offset + 53) ? null : rel_gidConverter.convertToEntityProperty(cursor.getString(offset + 53)));
    }

    /**
     * Called after an insert with the row id that SQLite reported. The id is stored in the entity,
     * so an entity inserted with a null key afterwards carries its generated _id, and the same id
     * is returned.
     */
    @Override
    public final Long updateKeyAfterInsert(CarGoods entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the row id is the _id value itself, so it can be
        // used directly as the key.
        entity.setKey(rowId);
        return rowId;
    }

    /**
     * Returns null both when the entity is null and when its key has not been set yet.
     */
    @Override
    public Long getKey(CarGoods entity) {
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    /**
     * True only when the key field holds a value, such as after a read from the table or after
     * updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(CarGoods entity) {
        return entity.getKey() != null;
    }

    /**
     * Returning true marks entities of this DAO as updatable, so greenDAO accepts update calls for
     * them, which bind through the bindValues methods above.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
