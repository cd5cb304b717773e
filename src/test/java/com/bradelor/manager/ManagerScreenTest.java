package com.bradelor.manager;

import static org.junit.Assert.assertEquals;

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
                + "\"other\":[],\"flag\":[{\"text\":\"Photo on visit\",\"key\":\"visit_photo\",\"color_value\":\"0\",\"value\":\"1\"}]}");
        ManagerActivity a = start(ManagerActivity.class);
        ManagerFragment first = (ManagerFragment) a.fragments.get(0);
        // title row, then the switch
        assertEquals(2, first.mAdapter.getData().size());
        assertEquals("Auto check", first.mAdapter.getData().get(1).text);
        assertEquals(2, ((ManagerFragment) a.fragments.get(1)).mAdapter.getData().size());

        RecyclerView list = first.rcv;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_img));
        Sent s = sent("base/config/set");
        assertEquals("auto_check", s.get("cfg_name"));
        assertEquals("1", s.get("cfg_value"));
    }
}
