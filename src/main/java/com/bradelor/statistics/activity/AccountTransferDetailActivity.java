package com.bradelor.statistics.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.statistics.adapter.TransferDetailAdapter;
import com.bradelor.statistics.bean.AccountBean;
import com.bradelor.statistics.bean.TransferDetailBean;
import com.bradelor.statistics.present.AccountTransferDetailPresent;

import java.util.List;

/**
 * One transfer: its header, its lines, and for a pending one (status 1) review or void.
 */
public class AccountTransferDetailActivity extends XActivity<AccountTransferDetailPresent> {
    public String mId;
    public TransferDetailBean mBean;
    public List<AccountBean> mAccountList;
    public TransferDetailAdapter mAdapter;
    public TextView tvCode, tvMoney, tvAddName, tvStatus;
    public View llBottom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_transfer_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("转账详情");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        tvCode = findViewById(R.id.tv_code);
        tvMoney = findViewById(R.id.tv_money);
        tvAddName = findViewById(R.id.tv_name);
        tvStatus = findViewById(R.id.tv_status);
        llBottom = findViewById(R.id.ll_bottom);
        RecyclerView rcv = findViewById(R.id.rcv_list);
        rcv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new TransferDetailAdapter();
        rcv.setAdapter(mAdapter);
        mId = getIntent().getStringExtra("id");
        getP().getAccountList();
        getP().getDetail(mId);
    }

    @Override
    public void initListener() {
        toolbar_left.setOnClickListener(v -> finish());
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
            fragment.setTitle("确定作废该转账吗？")
                    .setOkListener(okView -> getP().delete(mId, fragment))
                    .show();
        });
        findViewById(R.id.tv_check).setOnClickListener(v -> {
            if (mBean != null) getP().check(mBean.child_data, mId);
        });
    }

    @Override
    public AccountTransferDetailPresent newP() {
        return new AccountTransferDetailPresent();
    }

    public void fillInfo(TransferDetailBean bean) {
        if (bean == null) return;
        mBean = bean;
        tvCode.setText(bean.code_name + "  " + bean.code_no);
        tvMoney.setText(bean.money);
        tvAddName.setText(bean.add_name + "  " + bean.create_at);
        tvStatus.setText(bean.status == 1 ? "待审核" : bean.status == 2 ? "已审核" : "已作废");
        llBottom.setVisibility(bean.status == 1 ? View.VISIBLE : View.GONE);
        mAdapter.setList(bean.child_data);
    }

    public void deleteSuccess(String msg, CustomDialogFragment dialogFragment) {
        if (dialogFragment != null) dialogFragment.dismissDialogFragment();
        showMsg(msg);
        setResult(RESULT_OK);
        finish();
    }

    public void setAccountList(List<AccountBean> list) {
        mAccountList = list;
    }
}
