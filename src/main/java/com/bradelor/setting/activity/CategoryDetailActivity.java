/*
 * Adds a product category or edits an existing one, depending on the "type" extra. Type 1 loads
 * the category with the given id through the presenter; any other value starts a blank form. Two
 * buttons form a pair that records enabled or disabled in mIsClose, and the button matching the
 * current choice is disabled. Saving hands the trimmed name and mIsClose to the presenter, which
 * calls back fillDetail with loaded data and saveResult after a save.
 */
package com.bradelor.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.setting.bean.CategoryDetailBean;
import com.bradelor.setting.present.CategoryDetailPresent;

import org.greenrobot.eventbus.EventBus;

public class CategoryDetailActivity extends XActivity<CategoryDetailPresent> {

    @BindView(R.id.et_name)
    public EditText mEtName;
    @BindView(R.id.btn_left)
    public Button mBtnLeft;
    @BindView(R.id.btn_right)
    public Button mBtnRight;

    public int mType = 0;//0:添加，1：编辑
    public int mId;
    /**
     * Sent as-is on save. Add mode sets it to 0 on start. After that only the two state buttons
     * change it; fillDetail sets the buttons but not this value.
     */
    public int mIsClose = -1;//0:启用，1：停用

    @Override
    public int getLayoutId() {
        return R.layout.activity_category_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is set up, so mType stays 0 and a save goes to addCategory with
        // mIsClose still -1.
        if (bundle != null) {
            mType = bundle.getInt("type");
            if (mType == 1) {
                mId = bundle.getInt("id");
                toolbar_title.setText("品类详情");
                getP().getCategoryDetail(mId);
            } else {
                toolbar_title.setText("添加品类");
                mIsClose = 0;
                //启用按钮不可点击
                mBtnLeft.setEnabled(false);
                mBtnRight.setEnabled(true);
            }
        }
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
                // There is no check for an empty name here, so a blank entry is passed on as an
                // empty string.
                String name = mEtName.getText().toString().trim();
                if (mType == 1) {
                    getP().saveCategory(mId, name, mIsClose);
                } else {
                    getP().addCategory(name, mIsClose);
                }
                break;
            case R.id.btn_left:
                mIsClose = 0;
                //启用按钮不可点击
                mBtnLeft.setEnabled(false);
                mBtnRight.setEnabled(true);
                break;
            case R.id.btn_right:
                mIsClose = 1;
                //启用按钮可以点击
                mBtnLeft.setEnabled(true);
                mBtnRight.setEnabled(false);
                //停用按钮不可点击
                break;
            default:
                break;
        }
    }

    @Override
    public CategoryDetailPresent newP() {
        return new CategoryDetailPresent();
    }

    public void fillDetail(CategoryDetailBean categoryDetailBean) {
        mEtName.setText(categoryDetailBean.class_name);
        if (categoryDetailBean.is_close == 0) {
            //启用按钮不可点击
            mBtnLeft.setEnabled(false);
            mBtnRight.setEnabled(true);
        } else {
            //启用按钮可以点击
            mBtnLeft.setEnabled(true);
            //停用按钮不可点击
            mBtnRight.setEnabled(false);
        }
    }

    public void saveResult() {
        // CategorySetActivity subscribes to this event type and reloads its list from the first
        // page; the empty bean serves only as a signal.
        EventBus.getDefault().post(new CategoryDetailBean());
        finish();
    }
}
