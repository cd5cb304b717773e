package com.bradelor.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bradelor.R;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.money.activity.ApplyCostAddActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** New expense application, opened from the application list with no extras. */
public class ApplyCostAddTest extends SaleTestBase {
    private static final String ADD = "user/funds/add";

    @Test
    public void refusesNoMoneyThenSendsTheExpense() throws Exception {
        route("cash/subject/out", "[{\"id\":\"3\",\"name\":\"油费\"}]");
        route(ADD, "null");
        ApplyCostAddActivity a = start(ApplyCostAddActivity.class);
        assertEquals("油费", text(a, R.id.tvKemu));

        click(a.findViewById(R.id.btn));
        assertEquals("请输入申请金额", toast());
        assertNull(sent(ADD));

        ImageView bill = a.findViewById(R.id.ivBill1);
        shown(bill);
        click(bill);
        TextView camera = a.takePhotoDialog.getView().findViewById(R.id.dialog_photo_tv);
        assertEquals("拍照", camera.getText().toString());
        assertEquals("从相册选择", text(a.takePhotoDialog, R.id.dialog_upload_tv));
        assertEquals("取消", text(a.takePhotoDialog, R.id.dialog_cancel_tv));
        click(camera);
        ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        assertEquals(1000, shot.requestCode);

        ((EditText) a.findViewById(R.id.etMoney)).setText("50");
        ((EditText) a.findViewById(R.id.etRemark)).setText("加油");
        click(a.findViewById(R.id.btn));
        Sent add = sent(ADD);
        assertEquals("2", add.get("type"));
        assertEquals("3", add.get("funds_type"));
        assertEquals("50", add.get("money"));
        assertEquals("加油", add.get("remark"));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void noExpenseSubjectIsRefusedAnIncomeIsSent() throws Exception {
        route("cash/subject/out", "[]");
        route("cash/subject/in", "[{\"id\":\"8\",\"name\":\"退款\"}]");
        route(ADD, "null");
        ApplyCostAddActivity a = start(ApplyCostAddActivity.class);
        ((EditText) a.findViewById(R.id.etMoney)).setText("50");
        click(a.findViewById(R.id.btn));
        assertEquals("请选择科目", toast());
        assertNull(sent(ADD));

        click(a.findViewById(R.id.radioIn));
        assertEquals("退款", text(a, R.id.tvKemu));
        click(a.findViewById(R.id.btn));
        Sent add = sent(ADD);
        assertEquals("1", add.get("type"));
        assertEquals("8", add.get("funds_type"));
    }

    @Test
    public void noExpenseSubjectsOfferNoIncomeSubject() throws Exception {
        route("cash/subject/in", "[{\"id\":\"8\",\"name\":\"退款\"}]");
        ApplyCostAddActivity a = start(ApplyCostAddActivity.class);
        click(a.findViewById(R.id.radioIn));
        assertEquals("退款", text(a, R.id.tvKemu));
        click(a.findViewById(R.id.radioOut));
        click(a.findViewById(R.id.tvKemu));
        // the picker lists what the shared adapter holds: no subject at all, not the income one
        assertEquals(a.mAdapter, ((ChoseOnlyDialog) a.dialogFragment).getRecyclerView().getAdapter());
        assertTrue(a.mAdapter.getData().isEmpty());
    }

    private static String text(Fragment dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }
}
