/*
 * Edits one supplier. In add mode (extra type other than 1) the form starts empty; in detail mode
 * (type 1) the screen loads the supplier by id and fills the form through fillDetail. The status
 * buttons set mIsClose, and onBrandSelected replaces mBrandIdsStr and the brand grid. btn_add
 * sends the trimmed text fields, with those two values, to the presenter as either an update or an
 * add. suppResult posts a SupplierInfoBean on EventBus, which the list screen listens for in order
 * to reload, and then closes this screen.
 */
package com.bradelor.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.fragment.ChoseOnlyDialog;
import com.bradelor.setting.adapter.SupplierSelBrandsAdapter;
import com.bradelor.setting.adapter.SupplierSetAddAdapter;
import com.bradelor.setting.bean.SupplierBrandBean;
import com.bradelor.setting.bean.SupplierInfoBean;
import com.bradelor.setting.present.SupplierSetAddPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SupplierSetAddActivity extends XActivity<SupplierSetAddPresent> {

    @BindView(R.id.et_supplier)
    public EditText mEtSupplier;
    @BindView(R.id.et_address)
    public EditText mEtAddress;
    @BindView(R.id.et_contacts)
    public EditText mEtContacts;
    @BindView(R.id.et_phone)
    public EditText mEtPhone;

    @BindView(R.id.btn_normal)
    public Button mBtnNormal;
    @BindView(R.id.btn_stop)
    public Button mBtnStop;

    @BindView(R.id.m_r_view)
    public RecyclerView mRView;
    public SupplierSetAddAdapter mAdapter;

    /**
     * The status sent on save, set by the status buttons or by the loaded supplier. It stays 0
     * until either of those sets it.
     */
    public int mIsClose;//0正常，1停用
    /**
     * The supplier id, read from the extras only in detail mode and used by the update call.
     */
    public int mId;
    /**
     * 1 means detail and update mode. Any other value, including the default 0, means add mode.
     */
    public int mType;
    /**
     * The comma-separated brand ids sent on save. It stays empty unless fillDetail or
     * onBrandSelected sets it.
     */
    public String mBrandIdsStr = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.back_top);
        // The adapters are created before the presenter calls below, because results in either
        // mode may fill them.
        initAdapter();

        Bundle extras = getIntent().getExtras();
        // Without extras neither request is made and no title is set. mType also stays 0, so
        // saving would add.
        if (extras != null) {
            mType = extras.getInt("type");
            if (mType == 1) {
                mId = extras.getInt("id");
                toolbar_title.setText("供应商详情");
                getP().supplierInfo(mId);
            } else {
                toolbar_title.setText("添加供应商");
                // Add mode loads the brand choices with no brands preselected.
                getP().getGoodsBrands(null);
            }
        }

    }

    @Override
    public void initListener() {

    }

    public final void initAdapter() {
        // Selected brands are shown three per row.
        mRView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new SupplierSetAddAdapter(null);
        mRView.setAdapter(mAdapter);

        // The dialog's adapter is created once here and reused each time the dialog opens, so its
        // data is kept between openings.
        this.choseGoodsBrandsAdapter = new SupplierSelBrandsAdapter();
    }

    @OnClick({R.id.toolbar_left, R.id.btn_chose, R.id.btn_normal, R.id.btn_stop, R.id.btn_add})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.btn_chose:
                //选择品牌
                showBrandChoose();
                break;
            case R.id.btn_normal:
                // The two buttons act as a toggle: the button for the current status is disabled
                // and the other is enabled, just as fillDetail sets them.
                mIsClose = 0;
                mBtnNormal.setEnabled(false);
                mBtnStop.setEnabled(true);
                break;
            case R.id.btn_stop:
                mIsClose = 1;
                mBtnNormal.setEnabled(true);
                mBtnStop.setEnabled(false);
                break;
            case R.id.btn_add:
                // The fields are trimmed but not checked here, so empty inputs reach the presenter
                // as empty strings.
                String supplier = mEtSupplier.getText().toString().trim();
                String address = mEtAddress.getText().toString().trim();
                String contacts = mEtContacts.getText().toString().trim();
                String phone = mEtPhone.getText().toString().trim();
                if (mType == 1) {//更新
                    getP().supplierUpdate(mId,
                            supplier, address, contacts, phone,
                            mIsClose, mBrandIdsStr);
                } else {
                    getP().supplierAdd(supplier, address, contacts, phone,
                            mIsClose, mBrandIdsStr);
                }
                break;
        }
    }

    /**
     * 显示选择品牌
     */
    public ChoseOnlyDialog choseBrandDialog;
    public SupplierSelBrandsAdapter choseGoodsBrandsAdapter;

    public final void showBrandChoose() {
        // A dialog left over from an earlier opening is removed before a new one is built.
        // commitAllowingStateLoss lets this run even after the activity state has been saved.
        if (choseBrandDialog != null) {
            getSupportFragmentManager().beginTransaction().remove(choseBrandDialog).commitAllowingStateLoss();
            choseBrandDialog = null;
        }
        // On confirm, the result argument is ignored and the presenter gets the whole list held by
        // the dialog's adapter, from which it works out the selection.
        choseBrandDialog = ChoseOnlyDialog.create(getSupportFragmentManager())
                .setTitle("选择品牌")
                .setCancelText("取消")
                .setConfirmText("确定")
                .setIChooseResult(result -> getP().getBrandStr(choseGoodsBrandsAdapter.getData()))
                .setRecyclerViewHeight(getResources().getDimensionPixelSize(R.dimen.dp_500))
                .setBaseAdapter(choseGoodsBrandsAdapter);

        choseBrandDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_supplier_set_add;
    }

    @Override
    public SupplierSetAddPresent newP() {
        return new SupplierSetAddPresent();
    }

    public void fillDetail(SupplierInfoBean supplierInfoBean) {
        mEtSupplier.setText(supplierInfoBean.supp_name);
        mEtAddress.setText(supplierInfoBean.supp_address);
        mEtContacts.setText(supplierInfoBean.supp_contact);
        mEtPhone.setText(supplierInfoBean.supp_phone);

        // The status buttons are set the same way the click handler sets them: 0 disables
        // btn_normal, and any other value disables btn_stop.
        mIsClose = supplierInfoBean.is_close;

        if (mIsClose == 0) {
            mBtnNormal.setEnabled(false);
            mBtnStop.setEnabled(true);
        } else {
            mBtnNormal.setEnabled(true);
            mBtnStop.setEnabled(false);
        }

        List<SupplierBrandBean> list = supplierInfoBean.brand_list;
        // A null or empty brand list leaves both the grid and mBrandIdsStr unchanged.
        if (list != null && list.size() > 0) {
            mAdapter.setList(list);

            // Each id gets a leading comma, and the first comma is cut off at the end. For
            // example, ids 4 and 9 give ",4,9", which becomes "4,9".
            StringBuilder brandIds = new StringBuilder();
            for (SupplierBrandBean brand : supplierInfoBean.brand_list) {
                brandIds.append(",").append(brand.brand_id);
            }
            mBrandIdsStr = brandIds.length() > 0 ? brandIds.toString().substring(1) : "";
        }

        // The supplier's current brands go to the presenter with the brand-choice request, or null
        // when the supplier has none.
        getP().getGoodsBrands(list);

    }

    public void suppResult() {
        // The posted bean is empty. SupplierSetActivity's subscriber uses it only as a signal to
        // reload.
        EventBus.getDefault().post(new SupplierInfoBean());
        finish();
    }

    public void initBrands(ArrayList<GoodsBrand> brandList) {
        // Fills the dialog's choices. The dialog shows whatever this adapter holds when it opens.
        choseGoodsBrandsAdapter.setList(brandList);
    }

    public void onBrandSelected(List<SupplierBrandBean> list, String brandStr) {
        // Replaces both the id string sent on save and the grid, so the two stay in step.
        this.mBrandIdsStr = brandStr;
        mAdapter.setList(list);
    }
}
