/*
 * Shows the detail rows of one staff reconciliation and a bottom bar of up to three actions: left
 * (settle or make up an account), middle (add or finish) and right (scrap). initData reads the
 * arguments, requests the payment account list, sets bar visibility from "from" and "can_scrap",
 * and loads either open (id -1) or stored detail. fillInfo and fillPayList store mAccountUnpaid
 * and mPayList, which click later passes to the dialogs. isClick is one shared guard against
 * repeated actions: it is cleared when an action starts and set again by onDismiss, getFailInfo or
 * the zero-balance check. Results are announced on EventBus: finishOk posts StaffDzAddBean, and
 * addOk and buJiaoSuc post a sticky SaleDzAddBean.
 */
package com.bradelor.reconciliation.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelor.R;
import com.bradelor.buyer.PayBOAddDialog;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.reconciliation.StaffCleanReceiptDialog;
import com.bradelor.reconciliation.StaffDetailAdapter;
import com.bradelor.reconciliation.StaffScrapPromptDialog;
import com.bradelor.reconciliation.bean.SaleDzAddBean;
import com.bradelor.reconciliation.bean.StaffBillBean;
import com.bradelor.reconciliation.bean.StaffDzAddBean;
import com.bradelor.reconciliation.present.StaffDetailPresent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StaffDetailFragment extends XLazyFragment<StaffDetailPresent> implements DialogInterface.OnDismissListener {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.btn_left)
    public Button btnLeft;
    @BindView(R.id.btn_middle)
    public View btnMiddle;
    @BindView(R.id.btn_right)
    public View btnRight;
    @BindView(R.id.view_line)
    public View viewLine;
    @BindView(R.id.bottomView)
    public View bottomView;
    /**
     * A value of 1 starts with the bottom bar hidden. Any other value shows it.
     */
    public int from;

    public int mDzId;
    public int mUserId;
    public String endTime;

    public String mAccountUnpaid;//要交的余额
    public List<ApplyType> mPayList;
    /**
     * Shared by all three buttons. In this class it is reset only by onDismiss, getFailInfo and
     * the zero-balance check, so after add or finish it stays false here.
     */
    public boolean isClick = true;

    public static StaffDetailFragment newInstance(int id, int userId, int from, int staff, int canScrap, String endTime) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("userId", userId);
        args.putInt("from", from);
        args.putInt("staff", staff);
        args.putInt("can_scrap", canScrap);
        args.putString("end_time", endTime);
        StaffDetailFragment fragment = new StaffDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays -1 when "staff" is absent. It is passed to every presenter call that takes it.
     */
    public int mFromStaff = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_staff_detail;
    }

    @Override
    public StaffDetailPresent newP() {
        return new StaffDetailPresent();
    }


    @Override
    public void initData(Bundle bundle) {
        Bundle args = getArguments();
        if (null == args) {
            return;
        }

        // Requested before either detail load. Until fillPayList runs, mPayList is null and the
        // left-button dialogs receive null.
        getP().purChaseAccountList();

        mDzId = args.getInt("id");
        mUserId = args.getInt("userId");
        mFromStaff = args.getInt("staff", -1);
        endTime = args.getString("end_time");

        from = args.getInt("from");

//        交账面板是否显示报废 0不显示 1显示
        int canScrap = args.getInt("can_scrap", 0);

        // With from 1, everything starts hidden and the left label is set to "补交账", so click picks
        // the PayBOAddDialog branch. can_scrap 1 brings back only the bar and the scrap button.
        // The left button appears later in fillInfo, and only when the unpaid amount is non-zero.
        // For other values, the buttons keep whatever the layout gives them.
        if (from == 1) {
            viewLine.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            btnLeft.setVisibility(View.GONE);
            btnMiddle.setVisibility(View.GONE);
            btnRight.setVisibility(View.GONE);
            btnLeft.setText("补交账");

            if (canScrap == 1) {
                viewLine.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
            } else {
                viewLine.setVisibility(View.GONE);
                bottomView.setVisibility(View.GONE);
            }

        } else {
            viewLine.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
        }

        // The recycler is made visible only for a stored bill. For the open-bill branch its
        // visibility comes from the layout.
        if (mDzId == -1) {
            getP().saleDzUnDetail(mUserId, mFromStaff, endTime);
        } else {
            getP().saleDzDetail(mDzId, mFromStaff);
            recyclerView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.btn_left, R.id.btn_middle, R.id.btn_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_left://补交账
                if (!isClick) return;
                isClick = false;
                // No dialog opens on this path and so no onDismiss will fire, which is why the
                // guard is restored here by hand.
                if (BigDecimalUtil.isZero(mAccountUnpaid)) {
                    ToastUtils.showToast("无需交账");
                    isClick = true;
                    return;
                }
                // The left button's label decides the dialog: "补交账" opens the make-up dialog, and
                // any other text opens the settle dialog.
                if (btnLeft.getText().equals("补交账")) {
                    // The chosen result goes to buJiaoZh with the bill id as a string. The
                    // dialog's dismissal re-enables the buttons through onDismiss.
                    PayBOAddDialog.create(getChildFragmentManager())
                            .setTitle("补交账")
                            .setContentText("待入账：", "补交：", "账户：")
                            .setIsPay(false)
                            .setAccount(mPayList)
                            .setTotal(mAccountUnpaid)
                            .setOnDismissListener(this)
                            .setIChooseResult((images, apply_type, remark, xjAmount) ->
                                    getP().buJiaoZh(apply_type, mDzId + "", images, mFromStaff))
                            .show();
                } else {//交账
                    // The whole chosen result object is handed to saleDzRuZhangAdd together with
                    // the user, bill, staff flag and end time.
                    StaffCleanReceiptDialog.create(getChildFragmentManager())
                            .setWaitPay(mAccountUnpaid)
                            .setList(mPayList)
                            .setShowRemark(true)
                            .setOnDismissListener(this)
                            .setIChooseResult(data -> getP().saleDzRuZhangAdd(mUserId, mDzId, data, mFromStaff, endTime))
                            .show();
                }
                break;
            case R.id.btn_middle:
                if (!isClick) return;
                isClick = false;
                // An open reconciliation (id -1) is created with saleDzAdd, while a stored one is
                // finished with saleDzFinish. Both run with no dialog.
                if (mDzId == -1) {
                    getP().saleDzAdd(mUserId, mDzId, endTime, null);
                } else {
                    getP().saleDzFinish(mDzId);
                }
                break;
            case R.id.btn_right://报废
                if (!isClick) return;
                // With no stored bill, scrap only posts a StaffBillDetail event and leaves isClick
                // untouched.
                if (mDzId == -1) {
                    Object o = new StaffBillBean();
                    EventBus.getDefault().post(o);
                    return;
                }
                // This dialog sets no dismiss listener, so isClick is cleared only on confirm and
                // returns to true only through getFailInfo.
                StaffScrapPromptDialog.create(getChildFragmentManager())
                        .setIChooseResult(type -> {
                            isClick = false;
                            getP().saleDzScrap(mDzId);
                        }).show();

                break;
        }
    }

    /**
     * Builds a new adapter on every call and stores the unpaid amount that the left button will
     * read. For from 1 with a non-zero amount it shows the left button. For other from values it
     * changes no buttons.
     */
    public void fillInfo(List<MultipleItemEntity> dataList, String mAccountUnpaid) {
        BaseQuickAdapter<MultipleItemEntity, MultipleViewHolder> mAdapter = new StaffDetailAdapter(getActivity());

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setList(dataList);

        this.mAccountUnpaid = mAccountUnpaid;
        if (from == 1) {
            if (BigDecimalUtil.isZero(mAccountUnpaid)) return;
            btnLeft.setVisibility(View.VISIBLE);
            // The bar is still hidden when can_scrap was 0, so showing the left button also needs
            // the bar and its line made visible.
            if (bottomView.getVisibility() == View.GONE) {
                bottomView.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
            }

        }
    }

    public void fillPayList(List<ApplyType> payList) {
        mPayList = payList;
    }

    public void finishOk() {
        Object o = new StaffDzAddBean();
        EventBus.getDefault().post(o);
    }

    /**
     * A sticky post stays stored by EventBus, so a subscriber that registers later still receives
     * the event.
     */
    public void addOk() {
        Object o = new SaleDzAddBean();
        EventBus.getDefault().postSticky(o);
    }

    /**
     * Ignores the result and posts the same sticky event as addOk.
     */
    public void buJiaoSuc(NetResult<SaleDzAddBean> result) {
        Object o = new SaleDzAddBean();
        EventBus.getDefault().postSticky(o);
    }

    /**
     * The error is handled by the base class first, then the buttons are re-enabled so the user
     * can retry.
     */
    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        isClick = true;
    }

    /**
     * Fires for each dialog given this listener (the make-up and settle dialogs) and re-enables
     * the buttons.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        isClick = true;
    }
}
