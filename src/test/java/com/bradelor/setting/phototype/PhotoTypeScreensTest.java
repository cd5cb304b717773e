package com.bradelor.setting.phototype;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.setting.SettingTestBase;

import org.junit.Test;

public class PhotoTypeScreensTest extends SettingTestBase {

    private PhotoTypeSetActivity open() throws Exception {
        replyOk("[{\"id\":8,\"name\":\"货架\",\"sort\":\"1\"},{\"id\":9,\"name\":\"门头\",\"sort\":\"2\"}]");
        PhotoTypeSetActivity a = start(PhotoTypeSetActivity.class);
        assertEquals("base/visit/photo-type-list", takeRequest().path);
        return a;
    }

    @Test
    public void renameATypeThroughItsDialog() throws Exception {
        PhotoTypeSetActivity a = open();
        RecyclerView rv = list(a, R.id.recyclerView);
        assertEquals("门头", rowText(rv, 1, R.id.tvName));
        click(row(rv, 1).findViewById(R.id.tvEdit));
        View dialog = dialog(a);
        assertEquals("门头", ((EditText) dialog.findViewById(R.id.edName)).getText().toString());
        assertShows(dialog.findViewById(R.id.edName));
        ((EditText) dialog.findViewById(R.id.edName)).setText("门店招牌");
        replyOk("null");
        replyOk("[]");
        click(dialog.findViewById(R.id.btnConfirm));
        Sent edit = takeRequest();
        assertEquals("base/visit/photo-type-edit", edit.path);
        assertEquals("9", edit.get("id"));
        assertEquals("门店招牌", edit.get("name"));
        assertEquals("base/visit/photo-type-list", takeRequest().path);
    }

    @Test
    public void addTypesJoinsTheTypedNamesAndAnEmptyOneIsRefused() throws Exception {
        PhotoTypeSetActivity a = open();
        click(a.findViewById(R.id.btn));
        View dialog = dialog(a);
        click(dialog.findViewById(R.id.btnConfirm));
        assertEquals("请添加类型名称", toast());

        click(a.findViewById(R.id.btn));
        dialog = dialog(a);
        RecyclerView names = list(dialog, R.id.recyclerView);
        EditText first = row(names, 0).findViewById(R.id.edName);
        first.requestFocus();
        assertShows(first);
        first.setText("冰柜");
        replyOk("null");
        replyOk("[]");
        click(dialog.findViewById(R.id.btnConfirm));
        Sent add = takeRequest();
        assertEquals("base/visit/photo-type-add", add.path);
        assertEquals("冰柜", add.get("name"));
    }

    @Test
    public void aNameTypedThenClearedIsNotAdded() throws Exception {
        PhotoTypeSetActivity a = open();
        click(a.findViewById(R.id.btn));
        View dialog = dialog(a);
        EditText first = row(list(dialog, R.id.recyclerView), 0).findViewById(R.id.edName);
        first.requestFocus();
        first.setText("冰柜");
        first.setText("");
        click(dialog.findViewById(R.id.btnConfirm));
        assertEquals("请添加类型名称", toast());
    }
}
