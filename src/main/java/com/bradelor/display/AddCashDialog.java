/*
 * A centered dialog that gathers a count, a start date, and either a same-day choice or a day
 * interval, checks them, and passes them to an IAddCashCallBack before closing. The caller chains
 * create(), setType(), setTime() and setCallBack(), then calls show(), which uses the stored
 * FragmentManager. bindView() wires the views, applies the type, builds the date picker from mTime
 * and routes every click to this class, so onClick() holds the whole flow. type, mTime and the
 * base dialog sizing go into the saved state and are read back in onCreate(), while the callback
 * is found again from the host activity after recreation.
 */
package com.bradelor.display;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;

import java.util.Calendar;

public class AddCashDialog extends BaseDialogFragment implements View.OnClickListener{
    /**
     * Mode passed back through the callback unchanged; 2 retitles the dialog and hides the date
     * row.
     */
    public int type;
    /**
     * Start date as a yyyy-MM-dd string; it seeds tvTime and the earliest date the picker offers.
     */
    public String mTime;
    public FragmentManager mFragmentManager;
    public IAddCashCallBack callBack;
    public TextView tvTime,tvTitle,tvStartTime;
    public EditText etDays,etNum;
    public RadioButton rbtSameDay,rbtDays;
    public boolean mIsCancelOutside = false;
    public TimePickerView pvTime;
    public float mDimAmount;
    public int mHeight;

    public static AddCashDialog create(FragmentManager fragmentManager) {
        AddCashDialog alertDialogFragment = new AddCashDialog();
        alertDialogFragment.setFragmentManager(fragmentManager);
        return alertDialogFragment;
    }

    @Override public boolean isCancel() {
        return false;
    }

    public AddCashDialog setFragmentManager(FragmentManager mFragmentManager) {
        this.mFragmentManager = mFragmentManager;
        return this;
    }
    public AddCashDialog setCallBack(IAddCashCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Caches the base class's dim amount and height in fields so onSaveInstanceState() can store
     * them across recreation.
     */
    public AddCashDialog() {
        getFragmentTag();
        mDimAmount = getDimAmount();
        mHeight = getHeight();
    }

    public AddCashDialog setTime(String time) {
        this.mTime = time;
        return this;
    }

    public AddCashDialog setType(int type){
        this.type=type;
        return this;
    }

    @Override public int getLayoutRes() {
        return R.layout.add_display_dialog;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // Only present after recreation; the defaults for type and mTime keep the current field
        // values when a key is absent.
        if (null != savedInstanceState) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
            type = savedInstanceState.getInt("add_cash_type", type);
            mTime = savedInstanceState.getString("add_cash_time", mTime);
            // A recreated fragment is built through the no-arg constructor, so callBack is null
            // here; the host activity is used when it implements the interface.
            if (callBack == null && getActivity() instanceof IAddCashCallBack) {
                callBack = (IAddCashCallBack) getActivity();
            }
        }
    }

    /**
     * These keys must match the ones read back in onCreate().
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        outState.putInt("add_cash_type", type);
        outState.putString("add_cash_time", mTime);
        super.onSaveInstanceState(outState);
    }

    @Override public void bindView(View view) {
        tvTime=view.findViewById(R.id.tvTime);
        tvTitle=view.findViewById(R.id.tvTitle);
        tvStartTime=view.findViewById(R.id.tvStartTime);
        rbtSameDay=view.findViewById(R.id.rbtSameDay);
        rbtDays=view.findViewById(R.id.rbtDays);
        etDays=view.findViewById(R.id.etDays);
        etNum=view.findViewById(R.id.etNum);
        tvTime.setText(mTime);
        // Type 2 hides both date views, so the date sent on confirm is the text tvTime got from
        // mTime.
        if(type==2){
            tvTitle.setText("复制兑付");
            tvTime.setVisibility(View.GONE);
            tvStartTime.setVisibility(View.GONE);
        }
        initTimePicker();
        view.findViewById(R.id.btnConfirm).setOnClickListener(this);
        view.findViewById(R.id.tvCancel).setOnClickListener(this);
        tvTime.setOnClickListener(this);
        rbtDays.setOnClickListener(this);
        rbtSameDay.setOnClickListener(this);
    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnConfirm:
                // A count of 0 blocks confirmation with a toast and leaves the dialog open.
                int num=StringUtils.toInt(etNum.getText().toString());
                if(num==0){
                    ToastUtils.showToast("请添加兑付期数");
                    return;
                }
                boolean isSame=rbtSameDay.isChecked();
                // The interval is required only when the same-day button is unchecked; with same
                // day checked, days is passed as parsed, even 0. Example: count 3 and interval 7
                // in interval mode give addCashCallBack(type, 3, date, 7, false).
                int days=StringUtils.toInt(etDays.getText().toString());
                if(!isSame&&days==0){
                    ToastUtils.showToast("请添加每期间隔天数");
                    return;
                }
                if(callBack!=null){
                    // The date is read from tvTime's text, so a date chosen in the picker replaces
                    // mTime.
                    callBack.addCashCallBack(type,num,tvTime.getText().toString(),days,isSame);
                }
                dismissDialogFragment();
                break;
            case R.id.tvCancel:
                dismissDialogFragment();
                break;
            case R.id.tvTime:
                if(pvTime!=null){
                    pvTime.show();
                }
                break;
            case R.id.rbtDays:
                // The two buttons clear each other by hand here; clicking one that is checked
                // unchecks the other.
                if(rbtDays.isChecked()){
                    rbtSameDay.setChecked(false);
                }
                break;
            case R.id.rbtSameDay:
                if(rbtSameDay.isChecked()){
                    rbtDays.setChecked(false);
                }
                break;
        }
    }

    public final void initTimePicker() {
        Calendar startDate=Calendar.getInstance();
        // mTime is parsed with the yyyy-MM-dd pattern and becomes the picker's start date; no end
        // date is set, and the initial selection is the current time.
        startDate.setTimeInMillis(TimeUtils.convertTimeToLong(mTime,"yyyy-MM-dd"));
        PickerUtils utils=new PickerUtils();
        pvTime = utils.setStartDate(startDate)
                .setEndDate(null)
                .setSelectDate(Calendar.getInstance()).showBottom(true).initTimePicker(getContext(), (date, time, view) -> {
                    // The formatted pick replaces tvTime's text, which onClick() reads on confirm.
                    tvTime.setText(time);
                });

    }
}
