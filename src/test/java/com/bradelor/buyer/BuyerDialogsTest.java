package com.bradelor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.buyer.bean.BoFilterBean;
import com.bradelor.buyer.bean.UserRelBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.setting.bean.SupplierSetBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The purchase dialogs: the list filter, the pre-order confirmation and the return refund.
 */
public class BuyerDialogsTest extends SaleTestBase {
    private FragmentManager fm;
    private final List<Object> results = new ArrayList<>();

    @Before
    public void host() {
        fm = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();
    }

    private BuyerOrderDialogFragment filter(BoFilterBean bean, boolean pre) {
        SupplierSetBean all = new SupplierSetBean();
        all.supp_id = -1;
        all.supp_name = "全部";
        SupplierSetBean cr = new SupplierSetBean();
        cr.supp_id = 3;
        cr.supp_name = "华润";
        StockBean depot = new StockBean();
        depot.depot_id = 9;
        depot.depot_name = "主仓";
        BuyerOrderDialogFragment d = BuyerOrderDialogFragment.create(fm).setIsPre(pre).setSearch(bean)
                .setSupplierList(Arrays.asList(all, cr))
                .setUserList(Arrays.asList(new UserRelBean(-1, "全部"), new UserRelBean(5, "张三")))
                .setDepotList(new ArrayList<>(Arrays.asList(depot)))
                .setChoseCallBack(results::add);
        d.show();
        idle();
        return d;
    }

    @Test
    public void filterRestoresTheLastChoicesAndReturnsThem() {
        BoFilterBean bean = new BoFilterBean();
        bean.supp_pos = 1;
        bean.people_pos = 1;
        bean.pay_pos = 2;
        BuyerOrderDialogFragment d = filter(bean, false);
        assertEquals("华润", d.tvGys.getText().toString());
        assertEquals("张三", d.tvJbr.getText().toString());
        assertEquals("已结清", d.tvPay.getText().toString());

        click(d.getView().findViewById(R.id.tv_search));
        assertSame(bean, results.get(0));
        assertEquals(3, bean.supplierId);
        assertEquals(5, bean.peopleId);
        assertEquals(1, bean.payStateId);
    }

    @Test
    public void filterOfPurchaseOrdersOffersTheInStockState() {
        BoFilterBean bean = new BoFilterBean();
        bean.inState = 0;
        bean.inPos = 3;
        BuyerOrderDialogFragment d = filter(bean, true);
        assertEquals("入库状态：", d.tvStockInT.getText().toString());
        assertEquals("未入库", d.tvStockIn.getText().toString());
    }

    @Test
    public void filterRefusesAHalfChosenRange() {
        BoFilterBean bean = new BoFilterBean();
        BuyerOrderDialogFragment d = filter(bean, false);
        d.mDate2 = -1;
        click(d.getView().findViewById(R.id.tv_search));
        assertEquals("请选择结束时间", toast());
        assertEquals(0, results.size());
    }

    @Test
    public void preOrderConfirmationPassesTheRemark() {
        BuyerPreAddDialog d = BuyerPreAddDialog.create(fm).setTotal("120.00", "12").setRemark("旧备注")
                .setIChooseResult(results::add);
        d.show();
        idle();
        assertEquals("120.00", d.tvTotalMoney.getText().toString());
        assertEquals("12", d.tvTotalNum.getText().toString());
        d.etRemark.setText("周五送");
        click(d.getView().findViewById(R.id.tv_submit));
        assertEquals(Arrays.asList("周五送"), results);
    }

    @Test
    public void refundIsCheckedAgainstTheAmountDue() {
        ApplyType cash = new ApplyType();
        cash.id = "2";
        cash.name = "现金";
        POReturnCleanDialog d = POReturnCleanDialog.create(fm).setAccount(Arrays.asList(cash)).setPreSave("50")
                .setIChooseResult((amount, total, account) -> results.addAll(Arrays.asList(amount, total, account)));
        d.show();
        idle();
        assertEquals("现金", d.tvAccountId.getText().toString());
        View submit = d.getView().findViewById(R.id.tv_submit);

        d.etRealMoney.setText("60");
        click(submit);
        assertEquals("收款金额应小于等于50", toast());
        d.etRealMoney.setText("0");
        click(submit);
        assertEquals("请输入收款金额", toast());
        assertEquals(0, results.size());

        d.etRealMoney.setText("30");
        click(submit);
        assertEquals(Arrays.asList("30", "50", "2"), results);
    }

    @Test
    public void refundFetchesTheAccountsWhenNoneArePassed() throws Exception {
        route("cash/subject/account", "[{\"id\":\"4\",\"name\":\"银行\"}]");
        POReturnCleanDialog d = POReturnCleanDialog.create(fm).setPreSave("10").setIChooseResult((a, b, c) -> results.add(c));
        d.show();
        idle();
        assertEquals("银行", d.tvAccountId.getText().toString());
        click(d.getView().findViewById(R.id.tv_submit));
        assertEquals(Arrays.asList("4"), results);
        assertEquals("", sent("cash/subject/account").get("name"));
    }

    @Test
    public void voidPasswordIsRequiredAndHandedOn() {
        BuyerCancelDialog d = BuyerCancelDialog.create(fm).setTitle("作废采购单").setOkListener(v -> results.add(v.getTag()));
        d.show();
        idle();
        assertEquals("作废采购单", d.tvTitle.getText().toString());
        View ok = d.getView().findViewById(R.id.tv_ok);
        click(ok);
        assertEquals("请输入密码", toast());
        d.etPwd.setText("1234");
        click(ok);
        assertEquals(Arrays.asList("1234"), results);
    }

    @Test
    public void promptConfirmsOrCancels() {
        BoPromptDialog d = BoPromptDialog.create(fm).setIChooseResult(results::add);
        d.show();
        idle();
        click(d.getView().findViewById(R.id.tv_submit));
        assertEquals(Arrays.asList(0), results);
    }
}
