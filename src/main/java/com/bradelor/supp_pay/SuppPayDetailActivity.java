/*
 * Shows the payable detail of one supplier record and lets the user pay it. initData reads the
 * record id and total from the intent extras and loads the detail. It fetches payment accounts
 * only when none were passed in, and the presenter answers through fillInfo and fillAccount. The
 * pay button opens PayBOAddDialog with the outstanding amount and the accounts, and the dialog's
 * result goes to supplierGoPay. payOk then posts an event that makes SuppPayActivity refresh, and
 * reloads this detail.
 */
package com.bradelor.supp_pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.buyer.PayBOAddDialog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.supp_pay.adapter.SuppPayDetailAdapter;
import com.bradelor.supp_pay.bean.SuppPayDetailBean;
import com.bradelor.supp_pay.present.SuppPayDetailPresent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 供应商应付款详情
 */
public class SuppPayDetailActivity extends XActivity<SuppPayDetailPresent> {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.bottom)
    public View bottom;

    public SuppPayDetailAdapter mAdapter;
    public List<ApplyType> mPayAccountList;
    public int mSuppId;
    public int mId;
    public String mTotal;
    public String mArrears;
    public int mArrears_id;

    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("付款");
        // The bottom pay bar stays hidden until fillInfo reports a non-zero amount owed.
        bottom.setVisibility(View.GONE);
        toolbar_title.setText("应付款详情");
        toolbar_left.setImageResource(R.mipmap.back_white);
        toolbar_right.setImageResource(R.mipmap.ic_print);

        mAdapter = new SuppPayDetailAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Accounts may come from the previous screen as a parcelable list. A missing or empty
            // list makes the presenter request them.
            mPayAccountList = bundle.getParcelableArrayList("pay");
            if (mPayAccountList == null || mPayAccountList.size() <= 0) {
                getP().purChaseAccountList();
            }
            mId = bundle.getInt("id");
            mTotal = bundle.getString("total");
            // The same id and total are sent on every detail load, including the reload after a
            // payment.
            getP().suppArrearsDetail(mId, mTotal);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public SuppPayDetailPresent newP() {
        return new SuppPayDetailPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_supp_detail;
    }

    @OnClick({R.id.toolbar_left, R.id.toolbar_right, R.id.btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right:
                Router.newIntent(context)
                    .to(PrintChoseActivity.class)
                    .putInt("id", mId)
                    .putInt("from", 26)
                    .launch();
                break;
            case R.id.btn:
                // The dialog is filled with mArrears and mPayAccountList. On confirm, mSuppId and
                // mArrears_id from the last fillInfo are sent as strings, together with the chosen
                // account and the pay and zero amounts.
                PayBOAddDialog.create(getSupportFragmentManager())
                    .setTitle("供应商付款")
                    .setAccount(mPayAccountList)
                    .setShow(true)
                    .setTotal(mArrears)
                    .setIChooseResult((payAmount, accountId, accountName, zeroAmount) -> {
                        getP().supplierGoPay(mSuppId + "", mArrears_id + "", accountId, payAmount, zeroAmount);
                    })
                    .show();
                break;
        }
    }

    /**
     * Stores the ids and amount that the pay button uses. A total that BigDecimalUtil.isZero
     * reports as zero hides the bar, so a settled record offers no payment.
     */
    public void fillInfo(List<MultipleItemEntity> list, String total, int suppId, int arrears_id) {
        mSuppId = suppId;
        mArrears = total;
        mArrears_id = arrears_id;
        mAdapter.setList(list);
        if (!BigDecimalUtil.isZero(total)) {
            bottom.setVisibility(View.VISIBLE);
        } else {
            bottom.setVisibility(View.GONE);
        }
    }

    public void fillAccount(List<ApplyType> list) {
        mPayAccountList = list;
    }

    /**
     * Posts first so that SuppPayActivity reloads its summary, then reloads this detail so the bar
     * and rows reflect the payment.
     */
    public void payOk() {
        EventBus.getDefault().post(new SuppPayDetailBean());
        getP().suppArrearsDetail(mId, mTotal);
    }
}
