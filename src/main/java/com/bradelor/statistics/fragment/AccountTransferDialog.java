/*
 * Shows a popup for moving money from one account to another. initData binds the views, sets up
 * the list of transfer-in rows and requests the account list; the first account becomes the
 * source, and a second one, if present, fills the first transfer-in row. The amount field and row
 * 0's money are kept in step by two text watchers, and isChangeMoney stops them from echoing into
 * each other. Tapping the source or a row's account view opens ChoseAccountDialog through showPop,
 * and clickPos decides which target the picked account fills. The confirm button runs checkSubmit,
 * which checks the input, posts a JSON list of two entries, and uses isClick to block repeat
 * submits until the request ends.
 */
package com.bradelor.statistics.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.DialogUtils;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.BasePopDialog;
import com.bradelor.net.NetWork;
import com.bradelor.prize.SubmitCallBack;
import com.bradelor.statistics.adapter.AccountChoseAdapter;
import com.bradelor.statistics.adapter.AddTransferAdapter;
import com.bradelor.statistics.bean.AccountBean;
import com.bradelor.statistics.bean.SubTransferBean;
import com.bradelor.statistics.bean.TransferBean;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * 转账
 */
public class AccountTransferDialog extends BasePopDialog implements View.OnClickListener {
    public XActivity xActivity;
    public TextView tvOutAccount, tvOutAccountMoney;
    public EditText etMoney, etRemark;
    public RecyclerView rcv;

    public SubmitCallBack callBack;
    public List<AccountBean> accountList;

    public AddTransferAdapter mAdapter;
    public InputFilter[] filters;

    public List<TransferBean> inList;//转账列表

    public String outId;//转出的账户id
    public AccountBean outAccount;//转出账户bean
    public boolean isClick, isChangeMoney;

    public int clickPos;//点击的哪一项添加转入数据 -1代表转出

    public AccountChoseAdapter accountChoseAdapter;

    public AccountTransferDialog(XActivity xActivity) {
        super(xActivity);
        BehaviorSubject.create();
        // Starting values: picks apply to the source account until a row is tapped, and the first
        // confirm tap is let through.
        clickPos = -1;
        isClick = true;
        isChangeMoney = true;
        this.xActivity = xActivity;
    }

    public void setCallBack(SubmitCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getViewResId() {
        return R.layout.dialog_account_transfer;
    }

    @Override
    public void initData(View contentView) {
        // The popup is as wide as the screen minus 36dp converted to pixels.
        setWidth(mContext.getResources().getDisplayMetrics().widthPixels - DialogUtils.dip2px(mContext, 36));

        tvOutAccount = contentView.findViewById(R.id.tv_account);
        TextView tvOutAccountTitle = contentView.findViewById(R.id.tv_account_t);
        TextView tvTransferMoneyTitle = contentView.findViewById(R.id.tv_money_t);
        tvOutAccountTitle.setText("转出账户：");
        tvTransferMoneyTitle.setText("转出金额：");
        tvOutAccountTitle.setTextColor(Color.parseColor("#333333"));
        etMoney = contentView.findViewById(R.id.et_money);
        etRemark = contentView.findViewById(R.id.et_remark);

        tvOutAccount.setOnClickListener(this);
        tvOutAccountMoney = contentView.findViewById(R.id.tv_account_money);
        tvOutAccountMoney.setOnClickListener(this);
        contentView.findViewById(R.id.iv_account).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.tv_sure).setOnClickListener(this);
        contentView.findViewById(R.id.line).setVisibility(View.GONE);

        // setFilters replaces any filters already on etMoney, so NumInputFilter is the only one
        // left on the amount field.
        filters = new InputFilter[1];
        filters[0] = new NumInputFilter(4);
        etMoney.setFilters(filters);

        etMoney.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // This runs only for edits that did not come from the row watcher, and only when a
                // row exists. It copies the text into row 0's money and redraws that row.
                if (isChangeMoney && mAdapter.getItemCount() > 0) {
                    mAdapter.getItem(0).money = s.toString();
                    ListUtils.notifyItemChanged(rcv, mAdapter, 0);
                }
            }
        });

        mAdapter = new AddTransferAdapter();
        mAdapter.setAddTextWatcher(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The flag is cleared around setText so etMoney's own watcher does not write the
                // same text back into the row and start the loop again.
                isChangeMoney = false;
                etMoney.setText(s.toString());
                isChangeMoney = true;
            }
        });

        rcv = contentView.findViewById(R.id.rcv);
        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        rcv.setAdapter(mAdapter);
        // initList runs first so the adapter already holds inList when the account response
        // appends the prefilled row.
        initList();

        getAccountList();
    }

    public final void getAccountList() {
        NetWork.getAccountList(new ApiSubscriber<NetResult<List<AccountBean>>>() {
            @Override
            public void onNext(NetResult<List<AccountBean>> netResult) {
                // Only a non-empty response changes the state. An empty or null list leaves outId
                // unset, so checkSubmit will ask for a source account.
                accountList = netResult.data;
                if (accountList != null && accountList.size() > 0) {
                    AccountBean accountBean = accountList.get(0);
                    outId = accountBean.id;
                    outAccount = accountBean;
                    // outId is kept even when the views are not bound, so a later submit can still
                    // use it.
                    if (tvOutAccount == null) {
                        return;
                    }
                    tvOutAccount.setText(accountBean.name);
                    tvOutAccountMoney.setText(accountBean.end_money);

                    // With two or more accounts, the second one is prefilled as the first
                    // transfer-in row, with both trailing fields empty.
                    if (accountList.size() > 1) {
                        AccountBean secondAccount = accountList.get(1);
                        mAdapter.addData(new TransferBean(secondAccount.id, secondAccount.name, secondAccount.end_money, "", ""));
                    }
                }
            }

            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast(error.getMessage());
            }
        }, null);
    }

    /**
     * inList starts empty. Taps on a row's account views point clickPos at that row before opening
     * the picker. iv_add appends a placeholder row with an empty id and a money of "0".
     */
    public final void initList() {
        inList = new ArrayList<>();

        mAdapter.setNewInstance(inList);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_account://选择账户
                case R.id.to_yue:
                case R.id.to_account:
                    clickPos = position;
                    showPop();
                    break;
                case R.id.iv_add://增加转入账户
                    mAdapter.addData(new TransferBean("", "选择账户", "0", "", ""));
                    ListUtils.notifyDataSetChanged(rcv, mAdapter);
                    break;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_account_money:
            case R.id.tv_account:
            case R.id.iv_account:
                // -1 sends the next pick to the source account instead of a row.
                clickPos = -1;
                showPop();
                break;
            case R.id.tv_sure:
                // isClick is set back to true in each failed check and in both network callbacks,
                // so only one request can be in flight at a time.
                if (isClick) {
                    isClick = false;
                    checkSubmit();
                }
                break;
        }
    }

    /**
     * The checks run in this order: source id, row 0's id, then a non-zero amount from etMoney.
     * Only row 0 is read, even when more rows were added. Both entries carry the same amount. The
     * source entry is type 1 with etRemark, and the destination entry is type 2 with row 0's
     * remark. For example, 100 from A to B gives a list of two entries, A with "100" and type 1,
     * then B with "100" and type 2.
     */
    public final void checkSubmit() {
        if (TextUtils.isEmpty(outId)) {
            ToastUtils.showToast("请选择转出账户");
            isClick = true;
            return;
        }

        TransferBean transferBean = mAdapter.getItemCount() > 0 ? mAdapter.getItem(0) : null;
        if (transferBean == null || TextUtils.isEmpty(transferBean.id)) {
            ToastUtils.showToast("请选择转入账户");
            isClick = true;
            return;
        }
        if (BigDecimalUtil.isZero(etMoney.getText().toString())) {
            ToastUtils.showToast("请输入转账金额");
            isClick = true;
            return;
        }

        List<SubTransferBean> subList = new ArrayList<>();
        subList.add(new SubTransferBean(outId, etMoney.getText().toString(), etRemark.getText().toString(), 1));
        subList.add(new SubTransferBean(transferBean.id, etMoney.getText().toString(), transferBean.remark, 2));

        // The TypeToken gives Gson the generic List<SubTransferBean> type for serialization.
        String accountList = GsonFactory.getSingletonGson().toJson(subList, new TypeToken<List<SubTransferBean>>() {
        }.getType());
        NetWork.addAccountTransfer(accountList, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast(error.getMessage());
                isClick = true;
            }

            @Override
            public void onNext(NetResult netResult) {
                isClick = true;
                // On success the callback gets null; this method does not dismiss the dialog.
                if (netResult.isSuccess()) {
                    if (callBack != null) {
                        callBack.submitCallback(null);
                    }
                } else {
                    ToastUtils.showToast(netResult.message);
                }
            }
        }, null);
    }

    public ChoseAccountDialog choseAccountDialog;

    public final void showPop() {
        // The adapter is created once and reused by later calls. Each call gives it the current
        // accountList.
        if (accountChoseAdapter == null) {
            accountChoseAdapter = new AccountChoseAdapter();
        }
        accountChoseAdapter.setNewInstance(accountList);

        // A new picker dialog is built on every call, and the shared adapter is attached to it.
        choseAccountDialog = new ChoseAccountDialog()
                .setFragmentManager(xActivity.getSupportFragmentManager())
                .setBaseAdapter(accountChoseAdapter);
        choseAccountDialog.show();

        // The listener is replaced on every call. position indexes accountList, the same list just
        // given to the adapter.
        accountChoseAdapter.setOnItemClickListener((adapter, view, position) -> {
            AccountBean accountBean = accountList.get(position);
            // For the source, outId and the header texts change. For a row, id, name and balance
            // are copied into the row at clickPos, and only that row is redrawn.
            if (clickPos == -1) {
                outId = accountBean.id;
                tvOutAccount.setText(accountBean.name);
                tvOutAccountMoney.setText(accountBean.end_money);
            } else {
                TransferBean transferBean = mAdapter.getItem(clickPos);
                transferBean.id = accountBean.id;
                transferBean.account = accountBean.name;
                transferBean.accountMoney = accountBean.end_money;
                ListUtils.notifyItemChanged(rcv, mAdapter, clickPos);
            }
            choseAccountDialog.dismissDialogFragment();
        });
    }

}
