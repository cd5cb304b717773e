package com.bradelor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bradelor.AppTestBase;
import com.bradelor.StartReplies;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.home.activity.AllFunctionListActivity;
import com.bradelor.home.activity.HomeActivity;
import com.bradelor.home.bean.FunctionBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Home's menu over FunctionUtils' whole table: the server lists every url of the table, and a tap
 * on each entry opens its screen with the extras of the table. Entries whose screen is not in the
 * build, and those whose screen fails to open, are named.
 */
public class HomeMenuTest extends AppTestBase {

    /** url, target class (or null when the entry opens nothing) and "key=value" extras. */
    static List<String[]> table() throws Exception {
        String src = new String(Files.readAllBytes(new File(
                "src/main/java/com/bradelor/commen/utils/FunctionUtils.java").toPath()), StandardCharsets.UTF_8);
        List<String[]> rows = new ArrayList<>();
        Matcher m = Pattern.compile("bean\\.url\\.equals\\(\"([^\"]+)\"\\)\\) \\{(.*?)\\n        \\}", Pattern.DOTALL).matcher(src);
        while (m.find()) {
            Matcher to = Pattern.compile("\\.to\\((\\w+)\\.class\\)").matcher(m.group(2));
            String target = null;
            if (to.find()) {
                Matcher imp = Pattern.compile("import ([\\w.]+\\." + to.group(1) + ");").matcher(src);
                target = imp.find() ? imp.group(1) : null;
            }
            StringBuilder extras = new StringBuilder();
            Matcher put = Pattern.compile("\\.put\\w+\\(\"(\\w+)\", ([^)]+)\\)").matcher(m.group(2));
            while (put.find()) extras.append(put.group(1)).append('=').append(put.group(2)).append(' ');
            rows.add(new String[]{m.group(1), target, extras.toString().trim()});
        }
        return rows;
    }

    @Test
    public void eachMenuEntryOpensItsScreen() throws Exception {
        List<String[]> table = table();
        assertTrue(table.size() > 90);
        StringBuilder menu = new StringBuilder("[");
        for (int i = 0; i < table.size(); i++) {
            menu.append(i > 0 ? "," : "").append("{\"id\":").append(i + 1).append(",\"title\":\"")
                    .append(table.get(i)[0]).append("\",\"url\":\"").append(table.get(i)[0]).append("\",\"status\":1}");
        }
        StartReplies replies = new StartReplies();
        replies.overrides.put("base/node/index", "{\"code\":200,\"message\":\"\",\"data\":" + menu + "]}");
        server.setDispatcher(replies);
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("down_goods_date_time", "2025-01-01");
        HomeActivity home = start(HomeActivity.class);
        assertEquals(table.size() + 1, home.functionListAdapter.getData().size());

        List<String> notBuilt = new ArrayList<>();
        List<String> failed = new ArrayList<>();
        for (int i = 0; i < table.size(); i++) {
            String[] row = table.get(i);
            Class<?> screen = null;
            if (row[1] != null) {
                try {
                    screen = Class.forName(row[1]);
                } catch (ClassNotFoundException e) {
                    notBuilt.add(row[0]);
                    continue;
                }
            }
            while (shadowOf(home).getNextStartedActivity() != null) ;
            try {
                open(home, i, row, screen);
            } catch (Throwable t) {
                failed.add(row[0] + ": " + t);
            }
        }
        assertEquals("[]", notBuilt.toString());
        assertEquals("[]", failed.toString());
    }

    private void open(HomeActivity home, int i, String[] row, Class<?> screen) {
        home.functionListAdapter.getOnItemClickListener().onItemClick(home.functionListAdapter, null, i);
        idle();
        if (screen == null) {
            assertNull(row[0], shadowOf(home).getNextStartedActivity());
            return;
        }
        Intent intent = StartReplies.nextStarted(screen);
        for (String extra : row[2].split(" ")) {
            if (extra.isEmpty()) continue;
            String[] kv = extra.split("=");
            assertEquals(row[0] + " " + kv[0], kv[1], String.valueOf(intent.getExtras().get(kv[0])));
        }
        assertNotNull(row[0], Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), intent).setup().get());
        idle();
    }

    @Test
    public void addEntryAddsCheckedFunctionsToHome() throws Exception {
        StartReplies replies = new StartReplies();
        replies.overrides.put("base/node/all", "{\"code\":200,\"message\":\"\",\"data\":[{\"id\":1,\"title\":\"客户\",\"sub\":["
                + "{\"id\":11,\"title\":\"客户列表\",\"url\":\"customer/index/all-customer1\",\"status\":1},"
                + "{\"id\":21,\"title\":\"拜访路线\",\"url\":\"base/line/user-line-plan\",\"status\":1}]}]}");
        server.setDispatcher(replies);
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("down_goods_date_time", "2025-01-01");
        HomeActivity home = start(HomeActivity.class);
        int add = home.functionListAdapter.getData().size() - 1;
        home.functionListAdapter.getOnItemClickListener().onItemClick(home.functionListAdapter, null, add);
        Intent intent = StartReplies.nextStarted(AllFunctionListActivity.class);
        assertEquals(1, intent.getIntExtra("type", 0));

        AllFunctionListActivity all = Robolectric.buildActivity(AllFunctionListActivity.class, intent).setup().get();
        idle();
        // The group, its two functions; home's 客户列表 comes checked.
        assertEquals(3, all.mAdapter.getData().size());
        assertTrue(((FunctionBean) all.mAdapter.getData().get(1)).isChosed);
        all.rcv.findViewHolderForAdapterPosition(2).itemView.performClick();
        click(all.tvSave);
        assertTrue(all.isFinishing());
        List<String> menu = new ArrayList<>();
        for (FunctionBean bean : home.functionListAdapter.getData()) menu.add(bean.title);
        // Home keeps what is checked in the full list, in its own order, then the newly checked.
        assertEquals("[客户列表, 拜访路线, 添加应用]", menu.toString());
    }
}
