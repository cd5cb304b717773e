/*
 * Shows one employee's abnormal-attendance detail for a single period, with a header of personal
 * fields above a list of abnormal records. initData reads the "time" and "user_id" intent extras,
 * prepares the list, and asks the presenter for the detail. setInfo fills the header and replaces
 * the list rows when it receives a non-null detail. Tapping a row's remark view opens
 * AbnormalInfoDialog with that row's address and sign values.
 */
package com.bradelor.staffmanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.staffmanager.AbNormalInfoAdapter;
import com.bradelor.staffmanager.AbnormalInfoDialog;
import com.bradelor.staffmanager.persent.AbnormalSumInfoPresent;
import com.bradelor.statistics.bean.AbnormalDetail;

public class AbnormalSumInfoActivity extends XActivity<AbnormalSumInfoPresent> {

    @BindView(R.id.headView)
    public View headView;
    @BindView(R.id.mRView)
    public RecyclerView mRView;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_depart)
    public TextView tvDepart;
    @BindView(R.id.tv_sign)
    public TextView tvSign;
    @BindView(R.id.tv_role)
    public TextView tvRole;
    @BindView(R.id.tv_position)
    public TextView tvPosition;


    /**
     * Both come from intent extras and are null if the launcher did not supply them; they are
     * passed unchanged to the presenter.
     */
    public String time, userId;
    public AbNormalInfoAdapter mAdapter;
    public AbnormalInfoDialog mDialog;


    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.back_aaa);
        toolbar_title.setText("异常统计明细");
        // headView is shown here, so it appears as soon as the screen opens, before setInfo has
        // any data to put in it.
        headView.setVisibility(View.VISIBLE);
        time = getIntent().getStringExtra("time");
        userId = getIntent().getStringExtra("user_id");
        mRView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AbNormalInfoAdapter();
        mRView.setAdapter(mAdapter);

        // Runs last, after the adapter is attached, so a reply that calls setInfo finds the list
        // ready.
        getP().getInfo(userId, time);
    }

    @Override
    public void initListener() {

        // Only taps on the underlined remark (tvInfo, the view the adapter reports) open the dialog.
        // It receives that row's true_add and sign.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvInfo) {
                AbnormalDetail.ListBean item = mAdapter.getItem(position);
                showDialog(item.true_add, item.sign);
            }
        });
    }


    @OnClick({R.id.toolbar_left})
    public void click(View view) {
        if (view.getId() == R.id.toolbar_left) {
            finish();
        }
    }

    /**
     * A fresh dialog is built on every tap, so the address and sign always match the row just
     * tapped, and the field keeps only the newest dialog.
     */
    public final void showDialog(String address, String sign) {
        if (mDialog != null) {
            mDialog = null;
        }
        mDialog = AbnormalInfoDialog.create(getSupportFragmentManager()).setInitData(address, sign);
        mDialog.show();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_abnormalsum_info;
    }

    @Override
    public AbnormalSumInfoPresent newP() {
        return new AbnormalSumInfoPresent();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDialog != null) {
            mDialog = null;
        }
    }

    /**
     * A null detail leaves the header and list as they were; otherwise abnormalDetail.info is read
     * directly and must be present.
     */
    public void setInfo(AbnormalDetail abnormalDetail) {
        if (abnormalDetail != null) {

            AbnormalDetail.InfoBean info = abnormalDetail.info;

            tvName.setText(info.user_name);
            tvPhone.setText(info.mobile);
            tvRole.setText(info.user_role);
            tvDepart.setText(info.depart);
            tvPosition.setText(info.user_type_text);
            // The sign field shows info.attend, not a value named sign.
            tvSign.setText(info.attend);

            // setNewInstance swaps in the detail's list as the adapter's data, replacing any rows
            // shown before.
            mAdapter.setNewInstance(abnormalDetail.list);
        }

    }
}
