/*
 * Registration screen whose presenter fetches the option lists and submits the form. initData
 * starts three requests: provinces (id 0), the industry and position lists, and a captcha text.
 * Province and city share one dropdown, and cityType tells onItemClick which list a tap refers to.
 * Industry and position share a second dropdown, switched by clickType. The chosen ids and the
 * captcha text are kept in fields and passed with the typed text to the presenter when register is
 * tapped.
 */
package com.bradelor.login;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.BaseBean;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.StatusBarUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.VerifyCode;
import com.bradelor.login.bean.CityBean;
import com.bradelor.login.bean.PostBean;

import java.util.ArrayList;

/**
 * Describ:注册
 */
public class RegisterActivity extends XActivity<RegisterPresent> implements AdapterView.OnItemClickListener {



    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.tv_province)
    public TextView tvProvince;
    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.et_shop)
    public EditText etShop;
    @BindView(R.id.et_position)
    public TextView etPosition;
    @BindView(R.id.tv_phone_length)
    public TextView tvPhoneLength;
    @BindView(R.id.tv_hy)
    public TextView tvHy;
    @BindView(R.id.et_verify_code)
    public EditText etVerifyCode;
    @BindView(R.id.verify_code)
    public VerifyCode verifyCode;

    /**
     * Backing lists for the province and city dropdown; the city list is replaced each time a
     * province is chosen.
     */
    public ArrayList<CityBean> provinces;
    public ArrayList<CityBean> citys;

    public SpinerPopWindow cityPopwindow, postPop;
    public int clickType;//1行业，2职务
    /**
     * Each id stays 0 until a choice or a first list entry sets it; the presenter treats 0 for
     * industry or position as not chosen.
     */
    public int mProvinceId, mCityId, hyId, postId;
    /**
     * Set to 1 when the province dropdown opens and to 2 for the city one; onItemClick reads it to
     * pick the list.
     */
    public int cityType = 0;
    /**
     * Captcha text from the server, which the presenter compares with the typed code. It stays
     * empty until the first reply arrives.
     */
    public String mCode = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }


    @Override
    public RegisterPresent newP() {
        return new RegisterPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setLightStatusBar(this, true,true);
        // A single dropdown serves both province and city, and this activity is its item listener.
        cityPopwindow = new SpinerPopWindow<>(context, null, this);
        toolbar_left.setImageResource(R.mipmap.black_back);
        // Id 0 asks for provinces; initArea then asks for the cities of the first province.
        getP().getCityArea(0);
        getP().getCommentPost();
        getP().getVerityCode();
    }

    public PostBean mPostBean;

    @Override
    public void initListener() {
        etPhone.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length against 11, for example "7/11"; the length itself is not
                // capped here.
                tvPhoneLength.setText(s.length() + "/11");
            }
        });
    }

    @OnClick({R.id.tv_province, R.id.tv_city, R.id.register, R.id.toolbar_left, R.id.et_position,R.id.tv_hy,R.id.verify_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.register:

                // All checks happen in the presenter, which receives the selected ids and the
                // captcha text along with the typed fields.
                getP().register(etName.getText().toString(), etPhone.getText().toString(), tvCity.getText().toString(), tvProvince.getText().toString(), etPosition.getText().toString(), etShop.getText().toString(), mProvinceId, mCityId, hyId, postId,etVerifyCode.getText().toString(),mCode);
                break;
            case R.id.tv_province:
                cityType = 1;
                // The list is passed as it stands, so before the reply arrives it is still null.
                cityPopwindow.setList(provinces);
                cityPopwindow.setWidth(tvProvince.getWidth());
                cityPopwindow.showAsDropDown(tvProvince);
                break;

            case R.id.tv_city:
                cityType = 2;
                cityPopwindow.setList(citys);
                cityPopwindow.setWidth(tvCity.getWidth());
                cityPopwindow.showAsDropDown(tvCity);
                break;

            case R.id.et_position:
                showPop(2);
                break;

            case R.id.tv_hy:
                showPop(1);
                break;
            case R.id.verify_code:
                // Tapping the code view fetches a fresh captcha, which replaces mCode.
                getP().getVerityCode();
                break;
        }
    }

    /**
     * Receives the lists from getCityArea: id 0 means provinces, and any other id means the cities
     * of that province. The first entry is selected by default. For provinces this starts the city
     * request, so cities are requested only after provinces arrive. A failed reply passes null,
     * which leaves the current text and id as they were.
     */
    public void initArea(int id, ArrayList<CityBean> datas) {
        if (id == 0) {
            provinces = datas;
            if (provinces != null && provinces.size() > 0) {
                CityBean bean = provinces.get(0);
                tvProvince.setText(bean.title);
                mProvinceId = bean.id;
                getP().getCityArea(mProvinceId);
            }
        } else {
            if (citys != null) {
                citys.clear();
            }
            citys = datas;
            if (citys != null && citys.size() > 0) {
                CityBean bean = citys.get(0);
                mCityId = bean.id;
                tvCity.setText(bean.title);
            }
        }
    }

    /**
     * Creates the industry/position dropdown on first use, sized to the province field's width.
     * Its tap handler reads the field clickType rather than this argument, so it follows the most
     * recent call. Nothing opens until mPostBean has loaded.
     */
    public final void showPop(int clickType) {
        this.clickType = clickType;
        if (postPop == null) {
            postPop = new SpinerPopWindow<>(context, null, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (RegisterActivity.this.clickType==1){
                        BaseBean bean = mPostBean.indust_list.get(position);
                        tvHy.setText(bean.name);
                        hyId = bean.id;
                    }else {
                        BaseBean bean = mPostBean.post_list.get(position);
                        etPosition.setText(bean.name);
                        postId = bean.id;
                    }
                    postPop.dismiss();
                }
            });
            postPop.setWidth(tvProvince.getWidth());
        }
        if (mPostBean != null) {
            if (clickType==1){
                postPop.setList(mPostBean.indust_list);
                postPop.show(tvHy);
            }else {
                postPop.setList(mPostBean.post_list);
                postPop.show(etPosition);
            }
        }
    }

    /**
     * Handles taps in the shared province/city dropdown. Choosing a province stores its id and
     * requests that province's cities, whose reply resets the city to the first entry through
     * initArea. Choosing a city only stores it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        cityPopwindow.dismiss();
        if (cityType == 1) {
            CityBean bean = provinces.get(position);
            mProvinceId = bean.id;
            tvProvince.setText(bean.title);
            getP().getCityArea(mProvinceId);
        } else {
            CityBean bean = citys.get(position);
            mCityId = bean.id;
            tvCity.setText(bean.title);
        }
    }

    /**
     * Only stored here; showPop reads it each time the dropdown opens.
     */
    public void setCommonPost(PostBean postBean){
        this.mPostBean = postBean;
    }

    /**
     * Keeps the captcha text for the presenter's check and shows it in the code view.
     */
    public void setVerityCode(String content) {
        mCode = content;
        verifyCode.setCodeText(content);
    }
}
