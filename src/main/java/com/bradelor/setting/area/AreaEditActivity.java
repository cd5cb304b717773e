/*
 * Screen for creating or editing one sales area; the int extra "id" sets the mode, with zero or
 * less meaning create and a positive value meaning edit. Network work goes to AreaEditPresent,
 * which calls back fillDetail, fillList and saveOk to update the form. In edit mode the detail
 * loads first, and fillDetail then requests the area tree with the current parent id so that
 * fillList can show that parent's name. The chosen parent id is kept in mSelAreaId, set by the
 * parent-picker dialog, and passed to the create or update request.
 */
package com.bradelor.setting.area;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.setting.bean.AreaBean;
import com.bradelor.setting.bean.AreaDetailBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AreaEditActivity extends XActivity<AreaEditPresent> {
    @BindView(R.id.tv_nameT)
    public TextView tvNameT;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.tv_up_level)
    public TextView tvUpLevel;
    @BindView(R.id.et_remark)
    public EditText etRemark;
    @BindView(R.id.tv_add_goods)
    public TextView tvAddGoods;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    /**
     * Area id taken from the intent; zero or less means create mode, and onViewClicked uses the
     * same test to choose between update and create.
     */
    public int mId;
    /**
     * Area tree last delivered by fillList; it is handed to the parent-picker dialog, and saveOk
     * unchecks its beans.
     */
    public List<AreaBean> mAreaList;
    /**
     * Id of the chosen parent as a string; empty means no parent, which the presenter sends as "0"
     * on create.
     */
    public String mSelAreaId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_area_edit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SpannableString spannableNumber = new SpannableString("*区域名称");
        // Colors only the first character (span 0 to 1), the leading asterisk, so the label reads
        // as a required field.
        spannableNumber.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3841")), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvNameT.setText(spannableNumber);

        toolbar_left.setImageResource(R.drawable.shape_edit_black);
        Bundle bundle = getIntent().getExtras();
        // Without extras neither branch runs, so no title is set and nothing loads.
        if (bundle != null) {
            mId = bundle.getInt("id");
            if (mId <= 0) {//创建
                toolbar_title.setText("创建销售区域");
                tvAddGoods.setText("保存并创建下一个");
                tvSubmit.setText("保存");
                // Create mode loads the tree with no preselected parent.
                getP().dealerAreaIndex("");
            } else {//编辑
                toolbar_title.setText("编辑销售区域");
                getP().dealerAreaDetail(mId);
                tvAddGoods.setVisibility(View.GONE);
                tvSubmit.setText("确定");
            }
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public AreaEditPresent newP() {
        return new AreaEditPresent();
    }

    @OnClick({R.id.toolbar_left, R.id.tv_up_level, R.id.tv_add_goods, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_add_goods:
                // Save-and-next passes true, so a successful save makes saveOk clear the form and
                // reload instead of closing the screen.
                String areaName = etName.getText().toString().trim();
                String areaRemark = etRemark.getText().toString().trim();
                getP().dealerAreaCreate(areaName, areaRemark, mSelAreaId, true);
                break;
            case R.id.tv_submit:
                areaName = etName.getText().toString().trim();
                areaRemark = etRemark.getText().toString().trim();
                if (mId > 0) {//修改
                    getP().dealerAreaUpdate(areaName, areaRemark, mSelAreaId, mId);
                } else {//创建
                    getP().dealerAreaCreate(areaName, areaRemark, mSelAreaId, false);
                }
                break;
            case R.id.tv_up_level:
                // Opens the picker with the cached tree, this area's id and the current parent.
                // The callback stores the picked id and name, or clears both when the returned
                // bean is not marked chosen.
                AreaSetDialog.create(getSupportFragmentManager())
                        .setAreaList(mAreaList)
                        .setAreaId(mId + "")
                        .setUpAreaId(mSelAreaId)
                        .setIChooseResult(areaBean -> {
                            if (areaBean.isChosed) {
                                mSelAreaId = areaBean.id + "";
                                tvUpLevel.setText(areaBean.area_name);
                            } else {
                                mSelAreaId = "";
                                tvUpLevel.setText("");
                            }
                        })
                        .show();
                break;
        }
    }

    public void fillList(List<AreaBean> areaList, AreaBean selBean) {
        mAreaList = areaList;
        if (selBean != null)
            tvUpLevel.setText(selBean.area_name);
    }

    /**
     * Runs after a successful create or update. With clickNext true it clears the inputs, unchecks
     * every bean in the cached tree and reloads the list for the next entry; otherwise it closes.
     * In both cases it posts an empty AreaBean on the default EventBus as a change notice.
     */
    public void saveOk(boolean clickNext) {
        if (clickNext) {
            etName.setText("");
            etRemark.setText("");
            tvUpLevel.setText("");
            mSelAreaId = "";
            for (AreaBean areaBean : mAreaList) {
                areaBean.isChosed = false;
            }
            getP().dealerAreaIndex("");
        } else {
            finish();
        }
        EventBus.getDefault().post(new AreaBean());
    }

    /**
     * Edit mode: fills the inputs from the detail, records its parent id, and reloads the tree
     * with that id so that fillList can show the parent's name.
     */
    public void fillDetail(AreaDetailBean bean) {
        etName.setText(bean.area_name);
        etRemark.setText(bean.area_remark);
        mSelAreaId = bean.area_parent + "";
        getP().dealerAreaIndex(mSelAreaId);
    }
}
