package com.bradelor.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.manager.view.ManagerActivity;
import com.bradelor.manager.view.ManagerFragment;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;

/** Business settings: three tabs of switches loaded from the server; a tap saves the switch. */
public class ManagerScreenTest extends SaleTestBase {

    @Test
    public void aSwitchIsSavedFlipped() throws Exception {
        route("base/config/index", "{\"auto_auto\":[{\"text\":\"Auto check\",\"key\":\"auto_check\",\"color_value\":\"0\",\"value\":\"0\"}],"
                + "\"other\":[],\"flag\":[{\"text\":\"Photo on visit\",\"key\":\"visit_photo\",\"color_value\":\"0\",\"value\":\"1\"},"
                + "{\"text\":\"Return depots\",\"key\":\"return_depot\",\"color_value\":\"0\",\"value\":\"1\",\"type\":7,"
                + "\"option_key\":\"return_depot_ids\",\"option_key2\":\"depot\",\"option\":[{\"id\":\"5\",\"depot_name\":\"Main\"}]}]}");
        ManagerActivity a = start(ManagerActivity.class);
        ManagerFragment first = (ManagerFragment) a.fragments.get(0);
        // title row, then the switch
        assertEquals(2, first.mAdapter.getData().size());
        assertEquals("Auto check", first.mAdapter.getData().get(1).text);
        assertEquals(3, ((ManagerFragment) a.fragments.get(1)).mAdapter.getData().size());

        RecyclerView list = first.rcv;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_img));
        Sent s = sent("base/config/set");
        assertEquals("auto_check", s.get("cfg_name"));
        assertEquals("1", s.get("cfg_value"));

        // the return depots open the depot picker, whose buttons and choose-all show
        ManagerFragment other = (ManagerFragment) a.fragments.get(1);
        other.rcv.measure(0, 0);
        other.rcv.layout(0, 0, 1080, 1920);
        click(other.rcv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_stock));
        View picker = other.getChildFragmentManager().getFragments().get(0).getView();
        assertEquals("取消", ((TextView) picker.findViewById(R.id.tv_cancel)).getText().toString());
        assertNotNull(((ImageView) picker.findViewById(R.id.iv_all)).getDrawable());
        click(picker.findViewById(R.id.iv_all));
        TextView save = picker.findViewById(R.id.tv_save);
        assertEquals("确定", save.getText().toString());
        assertEquals(View.VISIBLE, save.getVisibility());
        click(save);
        assertEquals("5", sent("base/config/set").get("cfg_value"));
    }

    @Test
    public void anUntouchedPasswordIsSavedAsStored() throws Exception {
        route("base/config/index", "{\"auto_auto\":[],\"other\":[],\"flag\":[{\"text\":\"Edit password\",\"key\":\"flag_edit_pwd\","
                + "\"color_value\":\"0\",\"value\":\"1\",\"option_key\":\"edit_pwd\",\"option_value\":\"abc123\"}]}");
        ManagerActivity a = start(ManagerActivity.class);
        ManagerFragment flags = (ManagerFragment) a.fragments.get(1);
        flags.rcv.measure(0, 0);
        flags.rcv.layout(0, 0, 1080, 1920);
        click(flags.rcv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_save));
        Sent s = sent("base/config/set");
        assertEquals("edit_pwd", s.get("cfg_name"));
        assertEquals("abc123", s.get("cfg_value"));
    }
}
