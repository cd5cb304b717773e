package com.bradelor.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.setting.adapter.BrandDetailAdapter;
import com.bradelor.setting.bean.BrandDetailBean;
import com.bradelor.setting.present.BrandDetailPresent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Add or edit one brand: its name, status and parent brand. Extra "type" 1 loads brand "id" for
 * editing; any other value opens an empty add form.
 */
public class BrandDetailActivity extends XActivity<BrandDetailPresent> {

    @BindView(R.id.et_name)
    public EditText mEtName;
    @BindView(R.id.btn_left)
    public Button mBtnLeft;
    @BindView(R.id.btn_right)
    public Button mBtnRight;
    @BindView(R.id.recycler_view)
    public RecyclerView mRView;

    public BrandDetailAdapter mAdapter;

    public int mType = 0;//0:添加，1：编辑
    public int mId;
    public int mIsClose = 0;//0:启用，1：停用
    /**
     * The loaded brand's parent id; 0 for a top-level brand.
     */
    public int mPid = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        mRView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BrandDetailAdapter();
        mRView.setAdapter(mAdapter);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mType = bundle.getInt("type");
            mId = bundle.getInt("id");
        }
        if (mType == 1) {
            toolbar_title.setText("品牌详情");
            getP().brandSetDetail(mId);
        } else {
            toolbar_title.setText("添加品牌");
            setStatus(0);
        }
        getP().getGoodsBrands();
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.toolbar_left, R.id.btn_save, R.id.btn_left, R.id.btn_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.btn_save:
                String name = mEtName.getText().toString().trim();
                // The presenter's second and third arguments go out as is_close and pid.
                if (mType == 1) {
                    getP().updateBrand(mId, name, mIsClose, getParentId());
                } else {
                    getP().createNewBrand(name, mIsClose, getParentId());
                }
                break;
            case R.id.btn_left:
                setStatus(0);
                break;
            case R.id.btn_right:
                setStatus(1);
                break;
            default:
                break;
        }
    }

    /**
     * The button of the current status is the disabled one.
     */
    public final void setStatus(int isClose) {
        mIsClose = isClose;
        mBtnLeft.setEnabled(isClose != 0);
        mBtnRight.setEnabled(isClose == 0);
    }

    /**
     * The chosen brand in the list is the parent; none chosen means a top-level brand (0).
     */
    public final int getParentId() {
        for (Object node : mAdapter.getData()) {
            GoodsBrand brand = (GoodsBrand) node;
            if (brand.isChosed) {
                return Integer.parseInt(brand.id);
            }
        }
        return 0;
    }

    @Override
    public BrandDetailPresent newP() {
        return new BrandDetailPresent();
    }

    public void fillBrand(List<GoodsBrand> list) {
        for (GoodsBrand brand : list) {
            brand.isChosed = String.valueOf(mPid).equals(brand.id);
        }
        mAdapter.setList(list);
    }

    public void fillDetail(BrandDetailBean bean) {
        mEtName.setText(bean.brand_name);
        setStatus(bean.is_close == 0 ? 0 : 1);
        mPid = bean.pid;
        // The brand list may have arrived first: mark the parent in it now.
        for (Object node : mAdapter.getData()) {
            GoodsBrand brand = (GoodsBrand) node;
            brand.isChosed = String.valueOf(mPid).equals(brand.id);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The empty bean is only a signal: BrandSetActivity reloads its tree on any BrandDetailBean.
     */
    public void changeBrand() {
        EventBus.getDefault().post(new BrandDetailBean());
        finish();
    }
}
