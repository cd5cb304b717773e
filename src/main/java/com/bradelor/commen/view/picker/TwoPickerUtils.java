/*
 * Builds a dialog wheel picker that returns two times, a start and an end, from settings stored on
 * this instance by chainable setters. initTimePicker reads the fields once, when it builds the
 * view, except format, which the selection lambda reads each time it fires. On selection, both
 * Dates are formatted with the same pattern and only the two strings reach the caller's
 * OnTwoTimeSelectCallback. The finish button closes the dialog only when returnData reports
 * success, while the cancel button just closes it. Docking the dialog to the bottom works the same
 * way as in PickerUtils.
 */
package com.bradelor.commen.view.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.view.picker.pickerview.builder.TwoTimePickerBuilder;
import com.bradelor.commen.view.picker.pickerview.listener.CustomListener;
import com.bradelor.commen.view.picker.pickerview.listener.OnTwoTimeSelectCallback;
import com.bradelor.commen.view.picker.pickerview.view.TwoTimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TwoPickerUtils {
    public TwoTimePickerView pvTime;
    public String format = "HH:mm";
    public Calendar startDate;
    public Calendar endDate;
    public Calendar selectDate;
    public boolean showBottom = false;
    /**
     * Only the hour and minute columns (fourth and fifth flags) are shown, matching the "HH:mm"
     * default format.
     */
    public boolean[] types = new boolean[]{false, false, false, true, true, false};

    public TwoPickerUtils setStartDate(Calendar startDate) {
        this.startDate = startDate;
        return this;
    }

    public TwoPickerUtils setEndDate(Calendar endDate) {
        this.endDate = endDate;
        return this;
    }

    public TwoPickerUtils setSelectDate(Calendar selectDate) {
        this.selectDate = selectDate;
        return this;
    }

    public TwoPickerUtils setTwoSelectDate(Calendar selectDate) {
        return this;
    }

    public TwoPickerUtils showBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public TwoTimePickerView initTimePicker(Context context, OnTwoTimeSelectCallback callback) {
        // Inside this lambda, startDate and endDate are the two selected Dates, not the range
        // fields they shadow.
        TwoTimePickerBuilder builder = new TwoTimePickerBuilder(context, (startDate, endDate, v) -> {
            if (null != callback) {
                // Both ends share one pattern, so with "HH:mm" a start of 9:05 becomes "09:05".
                // The Date objects themselves are not passed on.
                callback.onTimeSelect(getTime(startDate, format), getTime(endDate, format), v);
            }
        });
        builder.setLayoutRes(R.layout.popwindow_two_timepicker,
                new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView pvCancel = v.findViewById(R.id.tv_finish);

                        pvCancel.setOnClickListener(view -> {
                            // The dialog stays open when returnData returns false.
                            if (pvTime.returnData()) {
                                pvTime.dismiss();
                            }
                        });
                        TextView tvCancel = v.findViewById(R.id.tvCancel);
                        // Closes the dialog without calling returnData, so the selection callback
                        // is not invoked from here.
                        tvCancel.setOnClickListener(view -> pvTime.dismiss());
                    }
                });

        builder.setTimeSelectChangeListener(date -> {

        });

        // The labels are fixed at construction, so the hour and minute columns show 时 and 分.
        // setRangDate here uses the fields, not the lambda parameters.
        pvTime = builder.setType(types)
                .setLabel("年", "月", "日", "时", "分", "")
                .setBgColor(context.getResources().getColor(R.color.transparent))
                .setDividerColor(context.getResources().getColor(R.color.white))
                .setTextColorCenter(context.getResources()
                        .getColor(R.color.text_black_h1))
                .setTextColorLabel(context.getResources()
                        .getColor(R.color.button_normal))
                .setTextColorOut(context.getResources()
                        .getColor(R.color.dialog_bottom_line))
                .setContentTextSize(16)
                .setDate(selectDate)
                .setLineSpacingMultiplier(3)
                .isCenterLabel(false)
                .setRangDate(startDate, endDate)
                .isDialog(true)
                .setOutSideColor(0)
                .setOutSideCancelable(true)
                .build();
        // The container gets full width, wrapped height and bottom gravity, with the same margins
        // and window tweaks as PickerUtils.
        if (showBottom) {
            Dialog mDialog = pvTime.getDialog();
            if (mDialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.padding_dialog_x);
                params.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.padding_dialog_x);
                params.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.paddind_y2);

                pvTime.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                    dialogWindow.setDimAmount(0.1f);
                }
            }
        }
        pvTime.setKeyBackCancelable(false);//系统返回键监听屏蔽掉
        return pvTime;
    }

    /**
     * Creates a fresh formatter on each call using the default locale. An invalid pattern throws
     * IllegalArgumentException.
     */
    public final String getTime(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }
}
