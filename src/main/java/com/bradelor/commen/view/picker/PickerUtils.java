/*
 * Builds a dialog-style date (and optionally time) wheel picker from settings collected on this
 * instance. The chainable setters only store values; initTimePicker reads most of them once, when
 * it builds the view, so they must be called before it. The exception is format, which the
 * selection lambda reads each time a date is confirmed. When a date is confirmed, the builder's
 * callback formats the Date and hands both the Date and its text to the caller's
 * OnTimeSelectCallback. The custom layout's confirm button and the change listener reach the built
 * view and its year header through the shared pvTime and tvDate fields. The dialog can optionally
 * be docked to the bottom of the screen.
 */
package com.bradelor.commen.view.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.picker.pickerview.builder.TimePickerBuilder;
import com.bradelor.commen.view.picker.pickerview.listener.CustomListener;
import com.bradelor.commen.view.picker.pickerview.listener.OnTimeSelectCallback;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PickerUtils {
    public TimePickerView pvTime;
    public String format = "yyyy-MM-dd";
    public Calendar startDate;
    public Calendar endDate;
    public Calendar selectDate;
    public boolean showBottom = false;
    /**
     * Six column flags, in the same order as the six labels passed to setLabel in initTimePicker:
     * year, month, day, then three time columns. The default shows only the three date columns.
     */
    public boolean[] types = new boolean[]{true, true, true, false, false, false};
    /**
     * Label for the hour and minute columns; it stays empty until setShowTime runs.
     */
    public String timeType = "";

    public PickerUtils setStartDate(Calendar startDate) {
        this.startDate = startDate;
        return this;
    }

    public PickerUtils setEndDate(Calendar endDate) {
        this.endDate = endDate;
        return this;
    }

    public PickerUtils setSelectDate(Calendar selectDate) {
        this.selectDate = selectDate;
        return this;
    }

    public PickerUtils setShowTime(boolean isshow) {
        // All three time columns switch together. The label becomes ":" even when isshow is false,
        // but the hidden columns then never show it.
        types = new boolean[]{true, true, true, isshow, isshow, isshow};
        timeType = ":";
        return this;
    }

    public PickerUtils showBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public PickerUtils setTimeFormat(String format) {
        this.format = format;
        return this;
    }

    /**
     * Stays null until customLayout inflates the header, which is why the change listener checks
     * it before writing.
     */
    public TextView tvDate = null;

    public TimePickerView initTimePicker(Context context, OnTimeSelectCallback callback) {
        // format is read from the field when the selection fires, not when the picker is built.
        // With the default "yyyy-MM-dd", month 3 and day 7 become "03" and "07".
        TimePickerBuilder builder = new TimePickerBuilder(context, (date, v) -> {
            if (null != callback) {
                callback.onTimeSelect(date, getTime(date,format), v);
            }
        });
        builder.setLayoutRes(R.layout.popwindow_timepicker,
                new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        tvDate = v.findViewById(R.id.tv_date);
                        // The header starts with whatever TimeUtils returns for the pattern
                        // "yyyy". After that, the change listener below keeps it in step with the
                        // scrolled wheels.
                        tvDate.setText(TimeUtils.getDateTime("yyyy"));
                        Button pvCancel = v.findViewById(R.id.btn_enter);
                        pvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // pvTime is assigned by build below, before any click can happen.
                                // returnData passes the current wheel selection to the builder's
                                // callback, which in turn calls the caller's callback.
                                pvTime.dismiss();
                                pvTime.returnData();
                            }
                        });
                    }
                });

        builder.setTimeSelectChangeListener(date -> {
            if (tvDate != null) {
                tvDate.setText(getTime(date, "yyyy"));
            }
        });

        // setDate and setRangDate receive whatever selectDate, startDate and endDate hold now;
        // null fields are passed through unchanged.
        pvTime = builder.setType(types)
                .setLabel("年", "月", "日", timeType, timeType, "")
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
        if (showBottom) {
            Dialog mDialog = pvTime.getDialog();
            if (mDialog != null) {
                // The dialog container fills the width, wraps its height and sits at the bottom.
                // It is inset on both sides by padding_dialog_x and from the bottom edge by
                // paddind_y2.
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
                    // 0.1 dims the screen behind the dialog only slightly.
                    dialogWindow.setDimAmount(0.1f);
                }
            }
        }
        pvTime.setKeyBackCancelable(false);//系统返回键监听屏蔽掉
        return pvTime;
    }

    /**
     * A new formatter is built on every call, using the device's default locale. An invalid
     * pattern makes the SimpleDateFormat constructor throw IllegalArgumentException.
     */
    public final String getTime(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    /**
     * Named form of the select callback: onTimeChose receives what onTimeSelect delivers.
     */
    public interface OnTimeChoseListener extends OnTimeSelectCallback {
        /**
         * The default onTimeSelect below forwards to this method. That leaves this as the only
         * abstract method, so the interface can be implemented with a lambda.
         */
        void onTimeChose(Date date, String time, View v);

        @Override
        default void onTimeSelect(Date date, String time, View v) {
            onTimeChose(date, time, v);
        }
    }
}
