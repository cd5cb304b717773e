package com.bradelor.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.greendao.PrintSettingBeanDao;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.setting.SettingTestBase;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PrintSettingTest extends SettingTestBase {

    @Test
    public void printSettingsAreSentAndKeptOnlyWhenTheServerAccepts() throws Exception {
        DaoManager.getInstance().init(RuntimeEnvironment.getApplication());
        PrintSettingBeanDao dao = DaoManager.getInstance().getDaoSession().getPrintSettingBeanDao();
        dao.deleteAll();
        PrintSettingActivity a = start(PrintSettingActivity.class);
        assertEquals("打印设置", text(a, R.id.toolbar_title));
        click(a.findViewById(R.id.add));
        assertEquals("2", text(a, R.id.et_print_num));
        ((RadioButton) a.findViewById(R.id.rb_110)).setChecked(true);
        assertFalse(((RadioButton) a.findViewById(R.id.rb_58)).isChecked());

        reply(500, "保存失败", "null");
        click(a.findViewById(R.id.btn));
        assertEquals("base/config/user-cfg-set", takeRequest().path);
        assertEquals("保存失败", toast());
        assertFalse(a.isFinishing());

        replyOk("null");
        click(a.findViewById(R.id.btn));
        takeRequest();
        assertTrue(a.isFinishing());
        dao.detachAll();
        PrintSettingBean saved = dao.queryBuilder().where(PrintSettingBeanDao.Properties.ShopId.eq(0)).unique();
        assertEquals(2, saved.width);
        assertEquals(2, saved.printNum);
    }

    @Test
    public void aRefusedSaveIsNotHandedBackOnLeaving() throws Exception {
        DaoManager.getInstance().init(RuntimeEnvironment.getApplication());
        DaoManager.getInstance().getDaoSession().getPrintSettingBeanDao().deleteAll();
        PrintSettingActivity a = start(PrintSettingActivity.class, intent(PrintSettingActivity.class).putExtra("from", 1));
        click(a.findViewById(R.id.add));
        reply(500, "保存失败", "null");
        click(a.findViewById(R.id.btn));
        takeRequest();
        click(a.findViewById(R.id.finish));
        assertEquals(1, EventBus.getDefault().removeStickyEvent(PrintSettingBean.class).printNum);
    }
}
