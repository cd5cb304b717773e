/*
 * Shows one purchase-return bill and the actions allowed on it: voiding, opening it for editing,
 * taking a payment and printing. initData sets the fixed labels and asks the presenter for the
 * permission check, the account list and the bill. The presenter answers through checkCheck,
 * fillAccount and fileList. checkCheck sets mCheck and mInvalid, and fileList can only turn them
 * off, so in state 0 the middle and left buttons are shown only if checkCheck has run before
 * fileList. After a payment the bill is reloaded, and once nothing is owed the screen opens a
 * success screen and closes.
 */
package com.bradelor.buyer.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.buyer.POReturnCleanDialog;
import com.bradelor.buyer.adapter.POReturnDetailAdapter;
import com.bradelor.buyer.bean.BOReturnDetailBean;
import com.bradelor.buyer.bean.BOReturnSubmitBean;
import com.bradelor.buyer.present.POReturnDetailPresent;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.sale.activity.CommonOkActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class POReturnDetailActivity extends XActivity<POReturnDetailPresent> {
    @BindView(R.id.btn_left)
    public Button btnLeft;
    @BindView(R.id.btn_middle)
    public Button btnMid;
    @BindView(R.id.btn_right)
    public Button btnRight;
    public POReturnDetailAdapter mAdapter;
    public String mArrears;
    /**
     * Permission flags set by checkCheck and narrowed by each bill's can_check and can_scrap; once
     * false they stay false until checkCheck runs again.
     */
    public boolean mCheck;
    public int mFrom;
    public int mId;
    public boolean mInvalid;
    public List<ApplyType> mList;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Supplier id taken from the first detail item; the payment dialog sends it along with the
     * bill id.
     */
    public int supp_id;
    @BindView(R.id.view_btn)
    public View viewBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_po_return_detail;
    }

    @Override
    public void initData(Bundle bundle) {
        this.btnLeft.setText("作废");
        this.btnMid.setText("审核");
        this.btnRight.setText("收款");
        // The middle button and the button bar start hidden.
        this.btnMid.setVisibility(View.GONE);
        this.toolbar_title.setText("采购退货单详情");
        this.toolbar_left.setImageResource(R.mipmap.order_icon_h);
        this.toolbar_right.setImageResource(R.mipmap.order_icon_dayin_h);
        this.viewBtn.setVisibility(View.GONE);
        this.mAdapter = new POReturnDetailAdapter();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setAdapter(this.mAdapter);
        // The presenter checks permissions against the stored auth_fun string, or against an empty
        // string when none is saved.
        getP().checkAuth(SharedPref.getInstance(this.context).getString("auth_fun", ""));
        getP().purChaseAccountList();
        Bundle extras = getIntent().getExtras();
        // Without extras, mId stays 0 and no bill is requested, so the list stays empty.
        if (extras != null) {
            this.mId = extras.getInt("id");
            this.mFrom = extras.getInt("from");
            getP().purChaseReturnDetail(this.mId, false);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public POReturnDetailPresent newP() {
        return new POReturnDetailPresent();
    }

    @OnClick({R.id.finish, R.id.print, R.id.btn_left, R.id.btn_middle, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // Voiding asks for confirmation first; only the OK button calls the presenter, and
                // both buttons close the dialog.
                final CustomDialogFragment confirmDialog = CustomDialogFragment.create(getSupportFragmentManager());
                confirmDialog.setTitle("温馨提示").setContent("确定要作废采购退货单吗？").setOkContent("确定").setOkColor(Color.parseColor("#339DFF")).setCancelContent("再想想").setOkListener(v -> {
                    confirmDialog.dismiss();
                    getP().purchaseReturnOut(this.mId);
                }).setCancelListener(v -> {
                    confirmDialog.dismiss();
                }).show();
                return;
            case R.id.btn_middle:
                // This button calls no presenter method; the bill is handled in
                // POReturnAddActivity, opened in edit mode for the same id.
                Router.newIntent(this.context).to(POReturnAddActivity.class).putInt("id", this.mId).putBoolean("is_edit", true).launch();
                return;
            case R.id.btn_right:
                // The payment dialog gets the account list and the current arrears as its preset
                // amount. On confirm, the supplier and bill ids go to the presenter as strings
                // together with the first and third values the dialog returns; the second value is
                // not used.
                POReturnCleanDialog.create(getSupportFragmentManager()).setAccount(this.mList).setPreSave(this.mArrears).setIChooseResult((first, second, third) -> getP().purChaseReturnPayment("" + this.supp_id, "" + this.mId, first, third)).show();
                return;
            case R.id.finish:
                finish();
                return;
            case R.id.print:
                Router.newIntent(this.context).to(PrintChoseActivity.class).putInt("id", this.mId).putInt("from", 16).launch();
                return;
            default:
                return;
        }
    }

    /**
     * afterPayment is true only for the reload after a payment. status is the state code that
     * decides which buttons stay visible.
     */
    public void fileList(List<MultipleItemEntity> list, BOReturnDetailBean bOReturnDetailBean, boolean afterPayment, int status) {
        this.mArrears = bOReturnDetailBean.arrears;
        // State 2 and the "from 100" view are always treated as settled
        boolean settled = true;
        // These flags only narrow: can_check 1 keeps mCheck as checkCheck set it, and any other
        // value clears it.
        if (this.mCheck) {
            this.mCheck = bOReturnDetailBean.can_check == 1;
        }
        if (this.mInvalid) {
            this.mInvalid = bOReturnDetailBean.can_scrap == 1;
        }
        boolean isZero = BigDecimalUtil.isZero(this.mArrears);
        if (this.mFrom == 100) {
            this.viewBtn.setVisibility(View.GONE);
        } else {
            // Worked case: status 0 with both flags true and arrears 0 shows the middle and left
            // buttons, and settled is true, so payment is hidden; the bar is shown because mCheck
            // is true. With both flags false, all three buttons are hidden and the bar goes too.
            if (status == 0) {
                this.btnMid.setVisibility(this.mCheck ? 0 : 8);
                this.btnLeft.setVisibility(this.mInvalid ? 0 : 8);
                settled = isZero;
            } else if (status == 1) {
                this.btnMid.setVisibility(View.GONE);
                this.btnRight.setVisibility(View.GONE);
                settled = isZero;
            } else if (status == 2) {
                this.btnLeft.setVisibility(View.GONE);
            } else {
                settled = isZero;
            }
            // Payment is only ever hidden, never made visible again, so once a reload hides it, it
            // stays hidden for the life of the screen.
            if (settled) {
                this.btnRight.setVisibility(View.GONE);
            }
            // The bar shows only if some button is visible and there is still something to do:
            // unpaid arrears, or a check or void permission.
            if (this.btnLeft.getVisibility() == View.GONE && this.btnRight.getVisibility() == View.GONE && this.btnMid.getVisibility() == View.GONE) {
                this.viewBtn.setVisibility(View.GONE);
            } else if (!settled || this.mCheck || this.mInvalid) {
                this.viewBtn.setVisibility(View.VISIBLE);
            } else {
                this.viewBtn.setVisibility(View.GONE);
            }
        }
        this.mAdapter.setList(list);
        // With an empty list, supp_id keeps its previous value and the success screen is never
        // opened.
        if (list.size() > 0) {
            MultipleItemEntity firstItem = list.get(0);
            // The first item must carry supp_id as an Integer, or the cast and unboxing fail.
            this.supp_id = ((Integer) firstItem.getField("supp_id")).intValue();
            // Only the reload started by payOk passes afterPayment, so the success screen opens
            // only right after a payment that left nothing owed.
            if (afterPayment && settled) {
                CommonOkActivity.start(this.context, 2, "" + this.mId, (String) firstItem.getField("bill_code"), (String) firstItem.getField("supp_name"), (String) firstItem.getField("create_at"));
                finish();
            }
        }
    }

    public void fillAccount(List<ApplyType> list) {
        this.mList = list;
    }

    public void payOk() {
        // Reloading with afterPayment true lets fileList open the success screen once the bill is settled.
        getP().purChaseReturnDetail(this.mId, true);
    }

    /**
     * The flags are only read in fileList, so they take effect at the next bill load.
     */
    public void checkCheck(boolean canCheck, boolean canInvalid) {
        this.mCheck = canCheck;
        this.mInvalid = canInvalid;
        if (this.mFrom == 100) {
            this.viewBtn.setVisibility(View.GONE);
        }
    }

    public void invalidOk() {
        // Announces the voided bill on the default EventBus before closing, so subscribers to
        // BOReturnSubmitBean can react.
        EventBus.getDefault().post(new BOReturnSubmitBean());
        finish();
    }
}
