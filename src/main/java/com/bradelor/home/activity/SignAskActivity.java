/*
 * Leave-request form where the user picks a start and an end, each a date plus a morning or
 * afternoon half, from one shared picker; mClickType records which end is being edited. Once both
 * ends are set, the picker callback checks their order, works out the number of days with
 * TimeUtils.getDay, stores it in mDay and shows it. Submit passes both dates, both halves, mDay
 * and the trimmed explanation to the presenter. The presenter also loads earlier leave records and
 * returns them through fillList, which makes the log title, divider and list visible.
 */
package com.bradelor.home.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.recycler.ui.NoScrollLinearManager;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.picker.pickerview.builder.TimeDatePickerBuilder;
import com.bradelor.commen.view.picker.pickerview.view.TimeDatePickerView;
import com.bradelor.home.adapter.SignAskAdapter;
import com.bradelor.home.bean.SignAskBean;
import com.bradelor.home.present.SignAskPresent;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SignAskActivity extends XActivity<SignAskPresent> {

    @BindView(R.id.tv_sel_begin)
    public TextView mTvSelBegin;
    @BindView(R.id.tv_sel_end)
    public TextView mTvSelEnd;
    @BindView(R.id.tv_sum)
    public TextView mTvSum;
    @BindView(R.id.et_explain)
    public EditText mEtExplain;
    @BindView(R.id.tv_log_title)
    public TextView tvLogTitle;
    @BindView(R.id.line)
    public View logView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.btn)
    public Button mBtn;
    public TextView tvDate;
    public TimeDatePickerView pvTimeDate;
    /**
     * Labels for the half-day column; index 0 maps to mTime value 0 and index 1 to value 1.
     */
    public List<String> mTimeList = Arrays.asList("上午", "下午");
    /**
     * 0 means the start field is being picked, 1 the end field.
     */
    public int mClickType;
    public Date mDate1;
    public Date mDate2;
    /**
     * Half-day of each end: 0 for the first label and 1 for anything else. Both are 0 until a pick
     * is made.
     */
    public int mTime1;
    public int mTime2;
    /**
     * Day count as text: null until both ends are picked, and emptied when the order is invalid.
     */
    public String mDay;
    public SignAskAdapter mAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtn.setText("提交");
        toolbar_title.setText("请假申请");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        initTimePicker(this);
        Calendar calendar = Calendar.getInstance();
        boolean am = TimeUtils.isAm();
        // The picker opens on the current date and half, with the half chosen by TimeUtils.isAm.
        pvTimeDate.setDate(calendar, am ? 0 : 1);

        mAdapter=new SignAskAdapter();
        recyclerView.setLayoutManager(new NoScrollLinearManager(this));
        recyclerView.setAdapter(mAdapter);

        getP().attendanceLeaveLog();
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_left, R.id.tv_sel_begin, R.id.tv_sel_end, R.id.btn})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_sel_begin:
                mClickType = 0;
                pvTimeDate.show();
                break;
            case R.id.tv_sel_end:
                mClickType = 1;
                pvTimeDate.show();
                break;
            case R.id.btn:
                String content = mEtExplain.getText().toString().trim();
                // The values are sent as they stand, so an end that was never picked reaches the
                // presenter as a null date.
                getP().attendanceLeave(mDate1, mTime1,mDate2, mTime2,mDay,content);
             break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_ask;
    }

    @Override
    public SignAskPresent newP() {
        return new SignAskPresent();
    }

    public TimeDatePickerView initTimePicker(Context context) {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 January 1970, the earliest selectable
        // date.
        startDate.set(1970, 0, 1);
        TimeDatePickerBuilder pickerBuilder = new TimeDatePickerBuilder(context, (date, popuwindow, v) -> {
            // Label shown in the field: the date as yyyy-MM-dd, two spaces, then the chosen half
            // label.
            String time = TimeUtils.getTime(date, "yyyy-MM-dd") + "  " + popuwindow;
            if (mClickType == 0) {
                mDate1 = date;
                // The half is found by comparing with the literal first label, so any other string
                // counts as afternoon (1).
                mTime1 = popuwindow.equals("上午") ? 0 : 1;
                // Clears any drawable on the field once it holds a value.
                mTvSelBegin.setCompoundDrawables(null,null,null,null);
                mTvSelBegin.setText(time);
            } else {
                mDate2 = date;
                mTime2 = popuwindow.equals("上午") ? 0 : 1;
                mTvSelEnd.setCompoundDrawables(null,null,null,null);
                mTvSelEnd.setText(time);
            }
            // No checks run until both ends have been picked.
            if (mDate1 == null || mDate2 == null) {
                return;
            }
            //比较两个时间大小，开始时间应该小于结束时间
            if (mDate1.getTime() > mDate2.getTime()) {
                showMsg("开始时间应早于结束时间");
                mDay="";
                mTvSum.setText("");
                return;
            }

            if (mDate1.getTime() == mDate2.getTime()&& mTime1 >  mTime2) {
                showMsg("开始时间应早于结束时间");
                mDay="";
                mTvSum.setText("");
                return;
            }

            //计算天数
            mDay = TimeUtils.getDay(mDate1.getTime(), mDate2.getTime(), mTime1, mTime2);
            mTvSum.setText(mDay+"天");
        });
        pvTimeDate = pickerBuilder.setLayoutRes(R.layout.popwindow_time_date_picker, v -> {
            tvDate = (TextView) v.findViewById(R.id.tv_date);
            View tvSure = v.findViewById(R.id.tv_sure);

            // Confirm closes the picker and then calls returnData, which runs the selection
            // callback above.
            tvSure.setOnClickListener(v1 -> {
                pvTimeDate.dismiss();
                pvTimeDate.returnData();
            });

        }).setTimeSelectChangeListener(date -> {
            // While the wheels turn, the header shows only the year of the date being hovered.
            if (tvDate != null)
                tvDate.setText(TimeUtils.getTime(date, "yyyy"));
        })
                .setType(new boolean[]{true, true, true, true})
                .setLabel("年", "月", "日", "")
                .setBgColor(context.getResources().getColor(R.color.transparent))
                .setDividerColor(context.getResources().getColor(R.color.picker_divider))
                .setTextColorCenter(context.getResources().getColor(R.color.text_gray3))
                .setTextColorLabel(context.getResources().getColor(R.color.text_gray9))
                .setTextColorOut(context.getResources().getColor(R.color.picker_text_out))
                .setContentTextSize(16)
                .setDate(Calendar.getInstance(), mTimeList)
                .setLineSpacingMultiplier(3.0f)
                .isCenterLabel(false)//年月日是否每行显示文字
                .setRangDate(startDate, null)
                .isDialog(true)
                .setOutSideColor(0)
                .setOutSideCancelable(true)
                .build();
        Dialog dialog = pvTimeDate.getDialog();
        // The picker is in dialog mode, but getDialog can still return null, so layout and window
        // tweaks apply only when it returns a dialog.
        if (dialog != null) {
            //底部弹出，左右留边距
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.picker_margin_side);
            params.rightMargin = params.leftMargin;
            params.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.picker_margin_bottom);
            pvTimeDate.getDialogContainerLayout().setLayoutParams(params);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_bottom_anim);
                window.setGravity(Gravity.BOTTOM);
                window.setDimAmount(0.1f);
            }
        }
        // The back key does not dismiss the picker.
        pvTimeDate.setKeyBackCancelable(false);
        return pvTimeDate;
    }

    public void fillList(List<SignAskBean> list) {
        // The log section is shown only once records have been returned, and the adapter's
        // contents are replaced.
        tvLogTitle.setVisibility(View.VISIBLE);
        logView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        mAdapter.setList(list);
    }
}
