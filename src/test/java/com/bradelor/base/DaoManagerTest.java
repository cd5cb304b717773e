package com.bradelor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.bradelor.db.MyOpenHelper;
import com.bradelor.greendao.DaoMaster;
import com.bradelor.greendao.DaoSession;
import com.bradelor.greendao.PhotoTypeDao;
import com.bradelor.location.bean.LocationBean;
import com.bradelor.shop.bean.PhotoType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoManagerTest {

    private static PhotoType photo(String id, int shopId, int tag) {
        PhotoType p = new PhotoType();
        p.id = id;
        p.shopId = shopId;
        p.tag = tag;
        p.url = "/photos/" + id + ".jpg";
        return p;
    }

    @Test
    public void unsentPhotosOfAShopAreFoundAndDeleAllEmptiesTheDatabase() {
        DaoManager manager = DaoManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        PhotoTypeDao dao = manager.getDaoSession().getPhotoTypeDao();
        dao.insert(photo("1", 7, 0));
        dao.insert(photo("2", 7, 2));
        dao.insert(photo("3", 8, 0));

        dao.detachAll();
        List<PhotoType> unsent = dao.queryBuilder()
                .where(PhotoTypeDao.Properties.Tag.eq(0), PhotoTypeDao.Properties.ShopId.eq(7)).list();
        assertEquals(1, unsent.size());
        assertEquals("1", unsent.get(0).id);
        assertEquals("/photos/1.jpg", unsent.get(0).url);

        manager.deleAll();
        assertEquals(0, dao.count());
    }

    @Test
    public void upgradeFromAnOlderVersionKeepsRowsOfMigratedTables() {
        Application app = RuntimeEnvironment.getApplication();
        // A version 42 database whose LOCATION_BEAN lacks the ADDRESS column.
        File file = app.getDatabasePath("old.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE \"LOCATION_BEAN\" (\"LONGITUDE\" TEXT,\"LATITUDE\" TEXT,"
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"ADDTIME\" TEXT);");
        old.execSQL("INSERT INTO LOCATION_BEAN (LONGITUDE, LATITUDE, ADDTIME) VALUES (?, ?, ?)",
                new Object[]{"113.3", "23.1", "1700000000"});
        old.setVersion(42);
        old.close();

        DaoSession session = new DaoMaster(new MyOpenHelper(app, "old.db").getWritableDb()).newSession();
        List<LocationBean> points = session.getLocationBeanDao().loadAll();
        assertEquals(1, points.size());
        assertEquals("113.3", points.get(0).longitude);
        assertEquals("1700000000", points.get(0).addtime);
        assertNull(points.get(0).address);
        // Tables the old database did not have exist after the upgrade.
        assertEquals(0, session.getGoodsDao().count());
    }
}
