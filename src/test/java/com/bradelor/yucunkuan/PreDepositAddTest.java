package com.bradelor.yucunkuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bradelor.R;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.yucunkuan.activity.PreDepositAddActivity;
import com.bradelor.yucunkuan.fragment.PreDepositAddFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Adding a pre-deposit for a customer, opened from the customer's deposit list with its id and name. */
public class PreDepositAddTest extends DepositTestBase {

    @Test
    public void sendsTheAgreedAmountForTheCustomer() throws Exception {
        // The two pages load at once: each call is answered by its path.
        answerByPath(Map.of("pay-type", "[{\"id\":\"3\",\"name\":\"现金\"}]"), "[]", "info-create", "添加成功");
        PreDepositAddActivity a = start(PreDepositAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreDepositAddActivity.class)
                        .putExtra("id", 9).putExtra("name", "王五商店"));
        PreDepositAddFragment form = (PreDepositAddFragment) a.fragments.get(0);
        assertShows(form.mEtQdje);
        form.mEtQdje.setText("500");
        assertShows(form.mEtBz);
        form.mEtBz.setText("年前预存");
        click(form.getView().findViewById(R.id.mBtn));

        assertShows(find(a, PreDepositCleanReceiptDialog.class).getView().findViewById(R.id.tv_pre_sure));
        click(find(a, PreDepositCleanReceiptDialog.class).getView().findViewById(R.id.tv_pre_sure));
        Sent sent = request("promote/deposit/info-create");
        assertEquals("9", sent.get("cust_id"));
        assertEquals("500", sent.get("total_amount"));
        assertEquals("添加成功", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aClearedPaymentAmountIsNotSent() throws Exception {
        answerByPath(Map.of("pay-type", "[{\"id\":\"3\",\"name\":\"现金\"}]"), "[]", "info-create", "添加成功");
        PreDepositAddActivity a = start(PreDepositAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreDepositAddActivity.class)
                        .putExtra("id", 9).putExtra("name", "王五商店"));
        PreDepositAddFragment form = (PreDepositAddFragment) a.fragments.get(0);
        form.mEtQdje.setText("500");
        click(form.getView().findViewById(R.id.mBtn));

        View dialog = find(a, PreDepositCleanReceiptDialog.class).getView();
        EditText money = dialog.findViewById(R.id.et_money);
        assertEquals("500", money.getText().toString());
        money.requestFocus();
        money.setText("");
        click(dialog.findViewById(R.id.tv_pre_sure));
        Sent sent = request("promote/deposit/info-create");
        assertFalse(sent.get("pay_data"), String.valueOf(sent.get("pay_data")).contains("500"));
    }

    @Test
    public void aRemarkPickedAfterDeletingAGiftGoesToTheGiftLeft() throws Exception {
        answerByPath(Map.of(), "[]", "info-create", "添加成功");
        PreDepositAddActivity a = start(PreDepositAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreDepositAddActivity.class)
                        .putExtra("id", 9).putExtra("name", "王五商店"));
        PreDepositAddFragment form = (PreDepositAddFragment) a.fragments.get(0);
        GoodsListEvent picked = new GoodsListEvent();
        picked.list = new ArrayList<>(List.of(gift("1", "可乐"), gift("2", "雪碧")));
        form.getAddGoods(picked);
        // On a phone the remarks arrive after the page is set up; here the call runs inline too early.
        GoodsRemark remark = new GoodsRemark();
        remark.mark_content = "临期";
        form.initGoodsRemarks(new ArrayList<>(List.of(remark)));

        // Row 0 is the header: delete the first gift, then pick a remark for the one left.
        click(row(form.mRView, 1).findViewById(R.id.delete));
        click(row(form.mRView, 1).findViewById(R.id.delete_remark));
        form.mAdapter.mPopWindow.mListView.performItemClick(null, 0, 0);
        assertEquals("雪碧", form.mAdapter.getData().get(0).goods_name);
        assertEquals("临期", form.mAdapter.getData().get(0).note);
    }

    @Test
    public void takesGiftsPickedBeforeTheFormWasBuilt() throws Exception {
        GoodsListEvent picked = new GoodsListEvent();
        picked.list = new ArrayList<>(List.of(gift("11", "矿泉水")));
        EventBus.getDefault().postSticky(picked);
        answerByPath(Map.of("pay-type", "[]"), "[]", "info-create", "添加成功");
        PreDepositAddActivity a = start(PreDepositAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreDepositAddActivity.class)
                        .putExtra("id", 9).putExtra("name", "王五商店"));
        PreDepositAddFragment form = (PreDepositAddFragment) a.fragments.get(0);
        assertEquals("矿泉水", shown(row(form.mRView, 1).findViewById(R.id.name)));
    }

    private static Goods gift(String id, String name) {
        Goods goods = new Goods();
        goods.id = id;
        goods.goods_name = name;
        return goods;
    }
}
