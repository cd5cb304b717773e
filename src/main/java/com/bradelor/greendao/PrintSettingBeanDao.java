package com.bradelor.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bradelor.print.bean.PrintSettingBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PRINT_SETTING_BEAN", keyed by shopId ("_id"), so insertOrReplace keeps one row
 * per shop (0 = the default setting).
*/
public class PrintSettingBeanDao extends AbstractDao<PrintSettingBean, Long> {

    public static final String TABLENAME = "PRINT_SETTING_BEAN";

    /**
     * Properties of entity PrintSettingBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property ShopId = new Property(0, long.class, "shopId", true, "_id");
        public final static Property Width = new Property(1, int.class, "width", false, "WIDTH");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property PrintNum = new Property(3, int.class, "printNum", false, "PRINT_NUM");
        public final static Property FontSize = new Property(4, int.class, "fontSize", false, "FONT_SIZE");
        public final static Property TitleBig = new Property(5, int.class, "titleBig", false, "TITLE_BIG");
        public final static Property Product = new Property(6, int.class, "product", false, "PRODUCT");
        public final static Property PrintCode = new Property(7, int.class, "printCode", false, "PRINT_CODE");
        public final static Property Expire_day = new Property(8, int.class, "expire_day", false, "EXPIRE_DAY");
        public final static Property PrintSmlCode = new Property(9, int.class, "printSmlCode", false, "PRINT_SML_CODE");
        public final static Property PrintShopCode = new Property(10, int.class, "printShopCode", false, "PRINT_SHOP_CODE");
        public final static Property PrintMoney = new Property(11, int.class, "printMoney", false, "PRINT_MONEY");
        public final static Property PrintPhone = new Property(12, int.class, "printPhone", false, "PRINT_PHONE");
        public final static Property PrintPrice = new Property(13, int.class, "printPrice", false, "PRINT_PRICE");
    }


    public PrintSettingBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PrintSettingBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PRINT_SETTING_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: shopId
                "\"WIDTH\" INTEGER NOT NULL ," + // 1: width
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"PRINT_NUM\" INTEGER NOT NULL ," + // 3: printNum
                "\"FONT_SIZE\" INTEGER NOT NULL ," + // 4: fontSize
                "\"TITLE_BIG\" INTEGER NOT NULL ," + // 5: titleBig
                "\"PRODUCT\" INTEGER NOT NULL ," + // 6: product
                "\"PRINT_CODE\" INTEGER NOT NULL ," + // 7: printCode
                "\"EXPIRE_DAY\" INTEGER NOT NULL ," + // 8: expire_day
                "\"PRINT_SML_CODE\" INTEGER NOT NULL ," + // 9: printSmlCode
                "\"PRINT_SHOP_CODE\" INTEGER NOT NULL ," + // 10: printShopCode
                "\"PRINT_MONEY\" INTEGER NOT NULL ," + // 11: printMoney
                "\"PRINT_PHONE\" INTEGER NOT NULL ," + // 12: printPhone
                "\"PRINT_PRICE\" INTEGER NOT NULL );"); // 13: printPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRINT_SETTING_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PrintSettingBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getShopId());
        stmt.bindLong(2, entity.getWidth());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getPrintNum());
        stmt.bindLong(5, entity.getFontSize());
        stmt.bindLong(6, entity.getTitleBig());
        stmt.bindLong(7, entity.getProduct());
        stmt.bindLong(8, entity.getPrintCode());
        stmt.bindLong(9, entity.getExpire_day());
        stmt.bindLong(10, entity.getPrintSmlCode());
        stmt.bindLong(11, entity.getPrintShopCode());
        stmt.bindLong(12, entity.getPrintMoney());
        stmt.bindLong(13, entity.getPrintPhone());
        stmt.bindLong(14, entity.getPrintPrice());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PrintSettingBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public PrintSettingBean readEntity(Cursor cursor, int offset) {
        PrintSettingBean entity = new PrintSettingBean( //
            cursor.getLong(offset + 0), // shopId
            cursor.getInt(offset + 1), // width
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // printNum
            cursor.getInt(offset + 4), // fontSize
            cursor.getInt(offset + 5), // titleBig
            cursor.getInt(offset + 6), // product
            cursor.getInt(offset + 7), // printCode
            cursor.getInt(offset + 8), // expire_day
            cursor.getInt(offset + 9), // printSmlCode
            cursor.getInt(offset + 10), // printShopCode
            cursor.getInt(offset + 11), // printMoney
            cursor.getInt(offset + 12), // printPhone
            cursor.getInt(offset + 13) // printPrice
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PrintSettingBean entity, int offset) {
        entity.setShopId(cursor.getLong(offset + 0));
        entity.setWidth(cursor.getInt(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setPrintNum(cursor.getInt(offset + 3));
        entity.setFontSize(cursor.getInt(offset + 4));
        entity.setTitleBig(cursor.getInt(offset + 5));
        entity.setProduct(cursor.getInt(offset + 6));
        entity.setPrintCode(cursor.getInt(offset + 7));
        entity.setExpire_day(cursor.getInt(offset + 8));
        entity.setPrintSmlCode(cursor.getInt(offset + 9));
        entity.setPrintShopCode(cursor.getInt(offset + 10));
        entity.setPrintMoney(cursor.getInt(offset + 11));
        entity.setPrintPhone(cursor.getInt(offset + 12));
        entity.setPrintPrice(cursor.getInt(offset + 13));
     }
    
    @Override
    public final Long updateKeyAfterInsert(PrintSettingBean entity, long rowId) {
        entity.setShopId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PrintSettingBean entity) {
        return entity != null ? entity.getShopId() : null;
    }

    @Override
    public boolean hasKey(PrintSettingBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
