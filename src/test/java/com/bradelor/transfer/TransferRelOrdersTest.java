package com.bradelor.transfer;

import static com.bradelor.cangku.StockMenuScreensTest.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bradelor.R;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.transfer.activity.TransferRelOrdersActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The orders a transfer carries, opened from the transfer's detail with its allot_id. */
public class TransferRelOrdersTest extends SaleTestBase {

    @Test
    public void listsEachOrderThenTheTotals() throws Exception {
        route("depot/bill-allot/rel-orders", "{\"data_list\":[{\"order_info\":{\"order_id\":1,\"bill_code\":\"XS001\",\"cust_name\":\"好又多\"}}],"
                + "\"data_num\":{\"number\":\"6\",\"price\":\"30.00\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferRelOrdersActivity.class).putExtra("allot_id", 8);
        TransferRelOrdersActivity a = start(TransferRelOrdersActivity.class, intent);
        assertEquals("8", sent("depot/bill-allot/rel-orders").get("allot_id"));
        assertEquals("XS001", row(a.recyclerView, 0, R.id.tv_order));
        assertEquals("30.00", row(a.recyclerView, 1, R.id.tv_total_price));
    }
}
