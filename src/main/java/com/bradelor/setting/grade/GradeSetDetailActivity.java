/*
 * Edits one customer grade: the screen opens in create mode or edit mode depending on the "id"
 * extra, gathers the form fields, and hands them to GradeSetDetailPresent. The presenter calls
 * back fillDetail when details load and submitOk after a successful save. mId decides every
 * branch: a value above zero means update an existing grade, otherwise a new one is created.
 * mIs_closed carries the selected state from the radio listener to submit. After a save the screen
 * either clears itself for another entry or closes, and in both cases it posts an event on the
 * default EventBus.
 */
package com.bradelor.setting.grade;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.view.PriceEditText;
import com.bradelor.commen.view.RatingBar;
import com.bradelor.setting.bean.GradeBean;

import org.greenrobot.eventbus.EventBus;

public class GradeSetDetailActivity extends XActivity<GradeSetDetailPresent> {
    @BindView(R.id.tv_name_t)
    public TextView tvNameT;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_zhouqi)
    public EditText etZhouqi;
    @BindView(R.id.et_price)
    public PriceEditText etPrice;
    @BindView(R.id.et_day)
    public EditText etDay;
    @BindView(R.id.et_note)
    public EditText etNote;
    @BindView(R.id.tvNormal)
    public RadioButton tvNormal;
    @BindView(R.id.tv_stop)
    public RadioButton tvStop;
    @BindView(R.id.rg_state)
    public RadioGroup rgState;
    @BindView(R.id.tv_add_goods)
    public TextView tvAddGoods;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;

    @BindView(R.id.rb_star)
    public RatingBar rbStar;
    /**
     * Zero unless the "id" extra is positive; a positive value switches initData, submit and the
     * presenter call to edit mode.
     */
    public int mId;
    /**
     * Sent as is_closed: 0 for the normal radio and 1 for the stop radio; it changes only through
     * the radio listener and the reset in submitOk.
     */
    public int mIs_closed;

    @Override
    public GradeSetDetailPresent newP() {
        return new GradeSetDetailPresent();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        SpannableString builder = new SpannableString("*等级名称");
        // Colors only index 0 to 1, the leading asterisk, so the label shows a colored
        // required-field mark.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3841")), 0, 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvNameT.setText(builder);

        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        Bundle bundle = getIntent().getExtras();
        // Without extras the method returns here, so mId stays 0 and the title, button texts and
        // default radio are left as the layout sets them.
        if(bundle == null)return;

        mId = bundle.getInt("id");
        tvNormal.setChecked(true);

        // Edit mode hides the second save button and starts loading the existing grade; the fields
        // are filled later by fillDetail.
        if(mId > 0){
            toolbar_title.setText("客户等级详情");
            getP().customerClassDetail(mId);
            tvAddGoods.setVisibility(View.GONE);
            tvSubmit.setText("保存");
        }else{
            toolbar_title.setText("添加客户等级");
            tvAddGoods.setText("保存并创建下一个");
            tvSubmit.setText("保存");
        }
    }

    @Override
    public void initListener() {
        rgState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.tvNormal:
                        mIs_closed = 0;//否
                        break;
                    case R.id.tv_stop:
                        mIs_closed = 1;//是
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_grade_set_detail;
    }

    @OnClick({R.id.lefe_img, R.id.tv_add_goods, R.id.tv_submit, R.id.clear_star})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lefe_img:
                finish();
                break;
            case R.id.tv_add_goods:
                // Passing true asks the create path to clear the form and stay open after success,
                // instead of finishing.
                submit(true);
                break;
            case R.id.tv_submit:
                submit(false);
                break;
            case R.id.clear_star:
                // Resets the rating to zero stars, which is what submit then sends as class_level.
                rbStar.setStarMark(0);
                break;
        }
    }

    /**
     * Reads every field trimmed; only the name is validated, by the presenter, which rejects an
     * empty one. isNext matters only when creating, because the update call does not take it.
     */
    public final void submit(boolean isNext) {
        String name = etName.getText().toString().trim();
        String cycle = etZhouqi.getText().toString().trim();
        String price = etPrice.getText().toString().trim();
        String day = etDay.getText().toString().trim();
        String note = etNote.getText().toString().trim();
        // The cast drops any fractional part of the rating, so 3.5 stars would be sent as 3.
        int starMark = (int) rbStar.getStarMark();
        if (mId > 0) {
            getP().customerClassUpdate(mId, name, cycle, price, day, note, mIs_closed,starMark);
        } else {
            getP().customerClassCreate(name, cycle, price, day, note, mIs_closed, isNext,starMark);
        }
    }

    /**
     * Called by the presenter only after a response with code 200; the update path always passes
     * false.
     */
    public void submitOk(boolean isNext) {
        if (isNext) {
            etName.setText("");
            etZhouqi.setText("");
            etPrice.setText("");
            etDay.setText("");
            etNote.setText("");
            // Set directly as well as through checking tvNormal, so the next entry starts as
            // normal even if the check fires no change.
            mIs_closed = 0;
            tvNormal.setChecked(true);
            rbStar.setStarMark(0);
        } else {
            finish();
        }
        // Posted on both paths, so any GradeBean subscriber hears that a grade was saved.
        EventBus.getDefault().post(new GradeBean());
    }

    public void fillDetail(GradeBean gradeBean) {
        etName.setText(gradeBean.class_name);
        etZhouqi.setText(gradeBean.visit_cycle);
        etPrice.setText(gradeBean.warn_money);
        etDay.setText(gradeBean.warn_time);
        etNote.setText(gradeBean.class_remark);
        rbStar.setStarMark(gradeBean.class_level);
        // Any nonzero is_closed shows the stop option.
        if (gradeBean.is_closed == 0) {
            tvNormal.setChecked(true);
        } else {
            tvStop.setChecked(true);
        }
    }
}
