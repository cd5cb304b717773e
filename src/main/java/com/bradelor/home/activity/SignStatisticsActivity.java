/*
 * Lists attendance statistics entries and opens a per-month detail screen. initData wires the
 * adapter and asks the presenter to load, and fillList replaces the rows with the result. A row
 * tap combines the logged-in user's id from SharedPref with the tapped row's month.
 */
package com.bradelor.home.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.home.adapter.SignStatisticsAdapter;
import com.bradelor.home.bean.SignInfoBean;
import com.bradelor.home.present.SignStatisticsPresent;
import com.bradelor.staffmanager.activity.StaffSignInfoActivity;

import java.util.List;

public class SignStatisticsActivity extends XActivity<SignStatisticsPresent> {

    @BindView(R.id.rcv_sign)
    public RecyclerView rcvSign;
    public SignStatisticsAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_statistics;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("考勤统计");
        toolbar_left.setImageResource(R.mipmap.ic_back);

        mAdapter = new SignStatisticsAdapter();
        rcvSign.setLayoutManager(new LinearLayoutManager(context));
        rcvSign.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty);

        getP().getList();
    }

    @Override
    public void initListener() {
        mAdapter.setClickListener((bean, p, type) -> {
            // The id comes from the stored login, not from the row, and a tap does nothing when
            // none is stored. StringUtils.toInt converts the stored string for the int extra.
            String userId = SharedPref.getInstance(context).getString(ShareKey.USER_ID,"");
            if(TextUtils.isEmpty(userId)) return;
            Router.newIntent(context)
                    .to(StaffSignInfoActivity.class)
                    .putInt("user_id", StringUtils.toInt(userId))
                    .putString("month",bean.month)
                    .launch();
        });
    }

    @Override
    public SignStatisticsPresent newP() {
        return new SignStatisticsPresent();
    }

    @OnClick({R.id.finish})
    public void onViewClicked() {
        finish();
    }

    /**
     * Replaces the whole adapter list rather than appending.
     */
    public void fillList(List<SignInfoBean> list) {
        mAdapter.setList(list);
    }
}
