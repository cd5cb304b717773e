package com.bradelor.transfer;

import static com.bradelor.cangku.StockMenuScreensTest.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.bradelor.R;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.transfer.activity.TransferDetailActivity;
import com.bradelor.transfer.activity.TransferOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The transfer list, opened from the home menu (Router always sends a bundle, here an empty one). */
public class TransferOrderTest extends SaleTestBase {

    @Test
    public void listsTransfersAndOpensADoneOne() throws Exception {
        route("depot/bill-allot/list", "{\"total\":\"1\",\"rows\":[{\"id\":8,\"allot_status\":3,\"add_name\":\"小李\",\"create_at\":\"2024-05-01\",\"out_name\":\"总仓\",\"in_name\":\"一号车\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferOrderActivity.class).putExtras(new Bundle());
        TransferOrderActivity a = start(TransferOrderActivity.class, intent);
        assertEquals("1", sent("depot/bill-allot/list").get("page"));
        assertEquals("总仓\n一号车", row(a.mRView, 0, R.id.tv_out_in));
        assertEquals("查看", row(a.mRView, 0, R.id.tv_do));
        click(a.mRView.getChildAt(0).findViewById(R.id.ll_item));
        assertEquals(8, started(a, TransferDetailActivity.class).getIntExtra("id", 0));
    }
}
