/*
 * Screen for creating a channel, or for viewing and editing an existing one, chosen by the integer
 * "id" extra. The selected price mode and close state live in two int fields that the radio groups
 * update. On submit the two trimmed text fields and both flags go to ChannelDetailPresent, which
 * calls fillDetail after a load and changeOk after a successful save. changeOk either closes the
 * screen or resets the form for another entry, and in both cases posts a ChannelFastBean event on
 * the EventBus.
 */
package com.bradelor.setting.channel;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.bradelor.setting.bean.ChannelFastBean;
import com.bradelor.setting.bean.ChannelSetBean;

import org.greenrobot.eventbus.EventBus;

public class ChannelDetailActivity extends XActivity<ChannelDetailPresent> {
    @BindView(R.id.tv_channel_t)
    public TextView tvChannelT;
    @BindView(R.id.et_channel_name)
    public EditText etChannelName;
    @BindView(R.id.tv_open)
    public RadioButton tvOpen;
    @BindView(R.id.tv_close)
    public RadioButton tvClose;
    @BindView(R.id.rg_price)
    public RadioGroup rgPrice;
    @BindView(R.id.tv_pre_deposit)
    public RadioButton tvPreDeposit;
    @BindView(R.id.tv_action)
    public RadioButton tvAction;
    @BindView(R.id.rg_state)
    public RadioGroup rgState;
    @BindView(R.id.et_note)
    public EditText etNote;
    @BindView(R.id.tv_add_goods)
    public TextView tvAddGoods;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    /**
     * mId above 0 means edit mode and 0 means create; getInt returns 0 when the extra is absent.
     * mIs_channel_price is 1 for channel price and 0 for retail, and mIs_close is 0 for open and 1
     * for closed. The initial values match the radio buttons checked by default in initData.
     */
    public int mId, mIs_channel_price = 1, mIs_close = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        SpannableString spannableString = new SpannableString("*渠道名称：");
        // Colours only index 0 to 1, the leading asterisk, red; the rest of the label keeps its
        // normal colour.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3841")), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvChannelT.setText(spannableString);
        tvSubmit.setText("保存");
        //默认选中渠道价、状态为开启
        tvClose.setChecked(true);
        tvPreDeposit.setChecked(true);
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        Bundle bundle = getIntent().getExtras();
        // With no extras the method returns early, so mId stays 0 and submit creates; the toolbar
        // title and the extra button keep their layout state.
        if (bundle == null) {
            return;
        }
        mId = bundle.getInt("id");
        // A positive id hides the submit-and-next button and loads the record; fillDetail later
        // overwrites the defaults checked above.
        if (mId > 0) {
            toolbar_title.setText("渠道详情");
            tvAddGoods.setVisibility(View.GONE);
            //渠道详情
            getP().customerChannelDetail(mId);
        } else {
            toolbar_title.setText("添加渠道");
            tvAddGoods.setVisibility(View.VISIBLE);
            tvAddGoods.setText("提交并创建下一个");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_channel_detail;
    }

    @Override
    public ChannelDetailPresent newP() {
        return new ChannelDetailPresent();
    }

    @Override
    public void initListener() {
        // Keeps mIs_channel_price in step with the price group; any other checked id leaves it
        // unchanged.
        rgPrice.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.tv_open://零售价
                    mIs_channel_price = 0;
                    break;
                case R.id.tv_close://渠道价
                    mIs_channel_price = 1;
                    break;
            }
        });
        // tv_action maps to closed (1) and tv_pre_deposit to open (0), matching the defaults set
        // in initData.
        rgState.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.tv_action:
                    mIs_close = 1;
                    break;
                case R.id.tv_pre_deposit:
                    mIs_close = 0;
                    break;
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_add_goods, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Both save buttons go through submit, and only the isNext flag differs; it matters only
        // in create mode, because an update always closes the screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_submit://提交
                submit(false);
                break;
            case R.id.tv_add_goods://提交并创建下一个
                submit(true);
                break;
        }
    }

    /**
     * Reads the trimmed name and remark, and mId chooses update or create. Nothing is validated
     * here, so an empty name is sent as an empty string and any rejection comes back as the server
     * message.
     */
    public final void submit(boolean isNext) {
        String channel_name = etChannelName.getText().toString().trim();
        String channel_remark = etNote.getText().toString().trim();
        if (mId > 0) {
            getP().customerChannelUpdate(mId, channel_name, channel_remark, mIs_channel_price, mIs_close);
        } else {
            getP().customerChannelCreate(isNext, channel_name, channel_remark, mIs_channel_price, mIs_close);
        }
    }

    /**
     * Called by the presenter with the loaded record. It copies both flags into the fields and
     * then checks the matching radio button: 0 selects retail or open, and any other value selects
     * channel price or closed.
     */
    public void fillDetail(ChannelSetBean d) {
        etChannelName.setText(d.channel_name);
        mIs_channel_price = d.is_channel_price;
        etNote.setText(d.channel_remark);
        mIs_close = d.is_closed;
        if (d.is_channel_price == 0) {
            tvOpen.setChecked(true);
        } else {
            tvClose.setChecked(true);
        }

        if (d.is_closed == 0) {
            tvPreDeposit.setChecked(true);
        } else {
            tvAction.setChecked(true);
        }
    }

    /**
     * Called after a successful save. With false the screen closes. With true the name is cleared,
     * the radios and both fields return to channel price and open, and the remark text is kept for
     * the next entry.
     */
    public void changeOk(boolean isNext) {
        if (!isNext) {
            //返回上一个页面
            finish();
        } else {
            etChannelName.setText("");
            //恢复默认：渠道价、状态开启
            tvClose.setChecked(true);
            tvPreDeposit.setChecked(true);
            mIs_close = 0;
            mIs_channel_price = 1;
        }
        //更新数据
        EventBus.getDefault().post(new ChannelFastBean());
    }
}
