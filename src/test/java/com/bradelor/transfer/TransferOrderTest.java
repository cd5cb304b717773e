package com.bradelor.transfer;

import static com.bradelor.cangku.StockMenuScreensTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.transfer.ScreenTransferDialog;
import com.bradelor.transfer.activity.TransferDetailActivity;
import com.bradelor.transfer.activity.TransferOrderActivity;
import com.bradelor.transfer.activity.TransferOrderAddActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The transfer list, opened from the home menu (Router always sends a bundle, here an empty one). */
public class TransferOrderTest extends SaleTestBase {

    @Test
    public void listsTransfersAndOpensADoneOne() throws Exception {
        route("depot/bill-allot/list", "{\"total\":\"1\",\"rows\":[{\"id\":8,\"allot_status\":3,\"add_name\":\"小李\",\"create_at\":\"2024-05-01\",\"out_name\":\"总仓\",\"in_name\":\"一号车\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferOrderActivity.class).putExtras(new Bundle());
        TransferOrderActivity a = start(TransferOrderActivity.class, intent);
        assertEquals("1", first("depot/bill-allot/list").get("page"));
        assertEquals("总仓\n一号车", row(a.mRView, 0, R.id.tv_out_in));
        assertEquals("查看", row(a.mRView, 0, R.id.tv_do));
        assertTrue(a.mRView.getChildAt(0).findViewById(R.id.ll_item).getHeight() > 0);
        click(a.mRView.getChildAt(0).findViewById(R.id.ll_item));
        assertEquals(8, started(a, TransferDetailActivity.class).getIntExtra("id", 0));

        touch(a, a.toolbar_right);
        assertTrue(a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ScreenTransferDialog));
        for (int id : new int[]{R.id.tv_out_stock, R.id.tv_in_stock, R.id.tv_start_time, R.id.tv_end_time,
                R.id.tv_order_type, R.id.tv_order_status, R.id.tv_apply_user}) assertShows(inDialog(a, id));
        touch(a, a.toolbar_left);
        assertTrue(a.isFinishing());
    }

    @Test
    public void voidBeforeTheDetailArrivedSendsNoVoid() throws Exception {
        routeFail("depot/bill-allot/info", 500, "繁忙");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferDetailActivity.class).putExtra("id", 8);
        TransferDetailActivity a = start(TransferDetailActivity.class, intent);
        assertEquals("作废", shown(a.mBtn));
        click(a.mBtn);
        assertNull(sent("depot/bill-allot/scrap"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void photoSlotOpensTheDialogAgainAfterBackClosedIt() throws Exception {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putInt("order_photo", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferDetailActivity.class).putExtra("id", 8);
        TransferDetailActivity a = start(TransferDetailActivity.class, intent);
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).remove("order_photo");
        click(a.ivPhoto1);
        assertTrue(a.takePhotoDialog.isShowing());
        a.takePhotoDialog.getDialog().onBackPressed();
        idle();
        assertFalse(a.takePhotoDialog.isShowing());
        click(a.ivPhoto1);
        assertTrue(a.takePhotoDialog.isShowing());
    }

    @Test
    public void addScreenNamesItsDepotsAndClosesFromTheToolbarIcon() throws Exception {
        TransferOrderAddActivity a = start(TransferOrderAddActivity.class);
        assertEquals("选择出库仓库", shown(a.mTvOutStock));
        assertEquals("选择入库仓库", shown(a.mTvInStock));
        touch(a, a.toolbar_left);
        assertTrue(a.isFinishing());
    }
}
