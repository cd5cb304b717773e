package com.bradelor.home.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.home.bean.AppInfoBean;
import com.bradelor.net.NetWork;

/**
 * The software company: name, service phone and web site, from the app info (SoftInfo's company
 * line opens it).
 */
public class CompanyInfoActivity extends XActivity {
    public TextView tvCompany;
    public TextView tvPhone;
    public TextView tvUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("公司信息");
        toolbar_left.setImageResource(R.mipmap.ic_back);
        tvCompany = findViewById(R.id.tv_company);
        tvPhone = findViewById(R.id.tv_phone);
        tvUrl = findViewById(R.id.tv_url);
        NetWork.getAppInfo(new ApiSubscriber<NetResult<AppInfoBean>>() {
            @Override
            public void onFail(NetError error) {
                getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<AppInfoBean> result) {
                if (result.isSuccess() && result.data != null) {
                    tvCompany.setText("公司：" + result.data.owner);
                    tvPhone.setText("电话：" + result.data.tel);
                    tvUrl.setText("网址：" + result.data.url);
                } else {
                    showMsg(result.message);
                }
            }
        }, bindToLifecycle());
    }

    @Override
    public void initListener() {
        toolbar_left.setOnClickListener(v -> finish());
    }

    @Override
    public Object newP() {
        return null;
    }
}
