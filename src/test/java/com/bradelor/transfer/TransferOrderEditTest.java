package com.bradelor.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.carstorage.bean.EditEvent;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.transfer.activity.TransferOrderEditActivity;
import com.bradelor.transfer.bean.BillAllotDetailBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Editing a transfer, opened by TransferCheckActivity with the bill's ids and its lines as a sticky EditEvent. */
public class TransferOrderEditTest extends SaleTestBase {

    private TransferOrderEditActivity open() {
        UnitBean unit = new UnitBean();
        unit.id = "2";
        unit.unit_type = 1;
        unit.unit_name = "瓶";
        Goods stored = new Goods();
        stored.gId = 9;
        stored.id = "9";
        stored.goods_name = "可乐";
        stored.unit = new ArrayList<>(Arrays.asList(unit));
        GoodsDao dao = DaoManager.getInstance().getDaoSession().getGoodsDao();
        dao.deleteAll();
        dao.insert(stored);

        BillAllotDetailBean.GoodsBean.SubBean line = new BillAllotDetailBean.GoodsBean.SubBean();
        line.goods_id = 9;
        line.unit_type = 1;
        line.apply_goods_num = "4";
        line.goods_price = "3";
        BillAllotDetailBean.GoodsBean goods = new BillAllotDetailBean.GoodsBean();
        goods.goods_id = 9;
        goods.units = new ArrayList<>(Arrays.asList(line));
        EventBus.getDefault().postSticky(new EditEvent(new ArrayList<>(Arrays.asList(goods))));

        route("depot/index/staff-depot", "[{\"depot_id\":4,\"depot_name\":\"总仓\"},{\"depot_id\":7,\"depot_name\":\"一号车\"}]");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), TransferOrderEditActivity.class)
                .putExtra("id", 31).putExtra("out_id", 4).putExtra("in_id", 7).putExtra("remark", "急");
        return start(TransferOrderEditActivity.class, in);
    }

    @Test
    public void editedTransferIsSentWithItsDepotsAndLines() throws Exception {
        TransferOrderEditActivity a = open();
        assertEquals("总仓", a.mTvOutStock.getText().toString());
        assertEquals("一号车", a.mTvInStock.getText().toString());
        assertEquals("9", sent("depot/bill-allot/get-goods-price").get("goods_info"));
        assertTrue(a.mRView.getChildCount() > 0);

        route("depot/bill-allot/update", "{\"id\":31}");
        click(a.mBtnRight);
        clickInDialog(a, R.id.tv_sure);
        Sent update = sent("depot/bill-allot/update");
        assertEquals("31", update.get("allot_id"));
        assertEquals("4", update.get("depot_out"));
        assertEquals("7", update.get("depot_in"));
        assertEquals("急", update.get("remark"));
        assertTrue(update.get("goods"), update.get("goods").contains("\"4\""));
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusedUpdateStaysOpenWithTheMessage() throws Exception {
        TransferOrderEditActivity a = open();
        routeFail("depot/bill-allot/update", 400, "单据已审核");
        click(a.mBtnRight);
        clickInDialog(a, R.id.tv_sure);
        assertEquals("单据已审核", toast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void editedLinesShowTheirTotal() throws Exception {
        TransferOrderEditActivity a = open();
        rowShowing(a.mRView, "4小");
        assertEquals("4小", shown(a.tvTNum));
    }

    @Test
    public void swappedDepotsAreUsedWhenAddingGoods() throws Exception {
        TransferOrderEditActivity a = open();
        click(a.mTvOutStock);
        a.mPopWindow.mListView.performItemClick(null, 1, 0);
        click(a.mTvInStock);
        a.mPopWindow.mListView.performItemClick(null, 0, 0);
        click(a.mBtnLeft);
        Intent add = started(a, AddGoodsActivity.class);
        assertEquals(7, add.getIntExtra("depotId", 0));
        assertEquals(4, add.getIntExtra("in_stock", 0));
    }
}
