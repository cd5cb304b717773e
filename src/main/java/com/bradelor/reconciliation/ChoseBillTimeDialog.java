/*
 * Shows a centered dialog with a staff name, a fixed start time and an editable end time, and
 * reports the chosen end time to a caller. A caller builds it with create, sets the start time,
 * staff name and ICleanResult through the chained setters, then calls show. bindView later reads
 * those fields, so the setters must run before the view is built. Tapping the end time opens a
 * picker bounded by the parsed start time and the current moment, and submit hands the end-time
 * text to the callback and dismisses the dialog.
 */
package com.bradelor.reconciliation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradelor.R;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class ChoseBillTimeDialog extends BaseDialogFragment {

    @BindView(R.id.tv_name)
    public TextView         tvName;
    @BindView(R.id.tv_start_time)
    public TextView         tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView         tvEndTime;
    public boolean mIsCancelOutside = false;
    public int     mHeight;
    public float   mDimAmount;
    public Unbinder mBind;
    public String   startTime;
    public String   staffName;
    public FragmentManager mFragmentManager;
    public ChoseBillTimeDialog.ICleanResult chooseResult;
    public TimePickerView pvTime;

    {
        // The fields start from the base class defaults; onCreate may replace them with saved
        // values after recreation.
        super.getFragmentTag();
        mDimAmount = super.getDimAmount();
        mHeight = super.getHeight();
    }


    /**
     * Stores the manager so that the no-argument show() can use it later.
     */
    public static ChoseBillTimeDialog create(FragmentManager fm) {
        ChoseBillTimeDialog dialog = new ChoseBillTimeDialog();
        dialog.setFragmentManager(fm);
        return dialog;
    }

    public final void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public ChoseBillTimeDialog setStartTime(String lStartTime) {
        startTime = lStartTime;
        return this;
    }

    /**
     * Despite the parameter name, the value becomes the text of tvName when bindView runs.
     */
    public ChoseBillTimeDialog setStaff(String lStartTime) {
        staffName = lStartTime;
        return this;
    }

    public ChoseBillTimeDialog setIChooseResult(ChoseBillTimeDialog.ICleanResult caller) {
        chooseResult = caller;
        return this;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Position and width mode are set before delegating to super.onCreate.
        setLocal(Local.CENTER);
        setWrapWidth(false);
        super.onCreate(savedInstanceState);
        // Only after recreation are the saved height, dim amount and outside-cancel flag restored,
        // using the same keys that onSaveInstanceState writes.
        if (null != savedInstanceState) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must stay identical to the ones read in onCreate, or restored values fall
        // back to the Bundle defaults.
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_reconciliation_start_time;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void bindView(View v) {
        // Binding must come first: the three TextViews are null until it returns, and
        // initTimePicker writes to tvEndTime.
        mBind = ButterKnife.bind(this, v);
        tvStartTime.setText(startTime);
        tvName.setText(staffName);
        initTimePicker();

    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the view fields and click listeners; a second unbind on the same
        // binding throws IllegalStateException.
        super.onDestroyView();
        mBind.unbind();
    }

    /**
     * Uses the manager passed to create and returns this for chaining.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_submit, R.id.tv_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel: {
                dismissDialogFragment();
            }
            break;
            case R.id.tv_submit: {
                click();
            }
            break;
            case R.id.tv_end_time: {
                // pvTime exists here because bindView built it before any click could arrive.
                pvTime.show();
            }
            break;
            default:
                break;
        }
    }


    public final void click() {
        if (chooseResult != null) {
            // Sends whatever tvEndTime shows: the current time set in initTimePicker, unless a
            // picker selection replaced it. The dialog is dismissed even when no callback is set.
            chooseResult.submitResult(tvEndTime.getText().toString());
        }
        dismissDialogFragment();
    }

    public final void initTimePicker() {
        // This local Calendar holds the current moment and shadows the startTime field, so the
        // field is read below as this.startTime.
        Calendar startTime = Calendar.getInstance();
        Date endDate = startTime.getTime();
        // Before any pick, the end time shows the current moment in yyyy-MM-dd HH:mm:ss.
        tvEndTime.setText(TimeUtils.getTime(endDate, "yyyy-MM-dd HH:mm:ss"));
        Date          date      = null;
        try {
            date = Kits.Date.stringToDate(this.startTime, "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            e.printStackTrace();
            // unparsable start time: allow picking from the year 1900 on
            Calendar defaultDate = Calendar.getInstance();
            defaultDate.set(Calendar.YEAR, 1900);
            date = defaultDate.getTime();
        }
        // Picker range: the lower bound is the parsed start, or the year-1900 fallback; the upper
        // bound and the initial selection are both now.
        Calendar defaultDate = Calendar.getInstance();
        defaultDate.setTime(date);
        // Each confirmed pick writes the formatted string into tvEndTime, which click later
        // submits.
        pvTime = new PickerUtils().setStartDate(defaultDate)
                .setEndDate(startTime)
                .setSelectDate(startTime)
                .setTimeFormat("yyyy-MM-dd HH:mm:ss")
                .setShowTime(true)
                .showBottom(true)
                .initTimePicker(getActivity(), (selectedDate, timeFormat, view) -> tvEndTime.setText(timeFormat));
    }

    /**
     * Receives the end time as text in yyyy-MM-dd HH:mm:ss, as shown in tvEndTime.
     */
    public interface ICleanResult {
        void submitResult(String endTime);
    }
}
