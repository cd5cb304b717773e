package com.bradelor.cangku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.cangku.activity.CarDetailActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Adding a vehicle depot with its driver, opened from the warehouse list with flag "add". */
public class CarDetailTest extends SaleTestBase {

    @Test
    public void picksADriverRefusesAnEmptyLimitThenAdds() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class).putExtra("flag", "add");
        CarDetailActivity a = start(CarDetailActivity.class, intent);

        assertShows(a.spinner_sale_type);
        route("depot/index/driver", "[{\"id\":\"4\",\"user_name\":\"小李\",\"mobile\":\"111\"},{\"id\":\"5\",\"user_name\":\"老王\",\"mobile\":\"138\"}]");
        click(a.spinner_sale_type);
        a.mSpinerPopWindow.mListView.measure(0, 0);
        a.mSpinerPopWindow.mListView.layout(0, 0, 500, 1000);
        assertEquals("老王", ((TextView) a.mSpinerPopWindow.mListView.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        a.mSpinerPopWindow.mListView.performItemClick(null, 1, 1);
        assertEquals("老王      138", a.spinner_sale_type.getText().toString());

        a.et_activity_cangku_detail_name.setText("二号车");
        a.cbXianzhi.setChecked(true);
        assertEquals("保存", text(a, R.id.tv_activity_cangku_detail_save));
        click(a.findViewById(R.id.tv_activity_cangku_detail_save));
        assertEquals("请填写车存货值限制值", toast());
        assertEquals(null, sent("depot/index/create"));

        a.cbXianzhi.setChecked(false);
        click(a.findViewById(R.id.tv_activity_cangku_detail_save));
        Sent add = sent("depot/index/create");
        assertEquals("二号车", add.get("depot_name"));
        assertEquals("5", add.get("driver_id"));
        assertEquals("添加成功", toast());
        assertTrue(a.isFinishing());
    }
}
