// Stand-in for the greenDAO upgrade helper MigrationHelper (com.github.yuweiguocn, not served): rebuilds
// each named DAO's table in its new form and keeps the rows, for the columns both forms have.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MigrationHelper {

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            String temp = table + "_TEMP";
            boolean existed = tableExists(db, table);
            if (existed) {
                db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
            }
            try {
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, !existed);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("createTable of " + daoClass.getName(), e);
            }
            if (!existed) {
                continue;
            }
            Map<String, Boolean> oldColumns = columns(db, temp);
            List<String> into = new ArrayList<>();
            List<String> from = new ArrayList<>();
            for (Map.Entry<String, Boolean> column : columns(db, table).entrySet()) {
                String name = "\"" + column.getKey() + "\"";
                if (oldColumns.containsKey(column.getKey())) {
                    into.add(name);
                    from.add(name);
                } else if (column.getValue()) {
                    // a new NOT NULL column gets 0 in the kept rows
                    into.add(name);
                    from.add("0");
                }
            }
            if (!into.isEmpty()) {
                db.execSQL("INSERT INTO \"" + table + "\" (" + String.join(",", into) + ") SELECT "
                        + String.join(",", from) + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor c = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type='table' AND name=?", new String[]{table})) {
            return c.moveToFirst() && c.getInt(0) > 0;
        }
    }

    /** Column name to whether it is NOT NULL. */
    private static Map<String, Boolean> columns(Database db, String table) {
        Map<String, Boolean> columns = new LinkedHashMap<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (c.moveToNext()) {
                columns.put(c.getString(c.getColumnIndex("name")), c.getInt(c.getColumnIndex("notnull")) == 1);
            }
        }
        return columns;
    }
}
