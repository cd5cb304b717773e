/*
 * Shows a centered, full-height filter dialog that edits an OtherSearchBean given through
 * setSearch and returns it through IChoseCallBack. bindView binds the views with ButterKnife,
 * builds the date picker, fills the fields from the bean and builds the drop-down. The bean must
 * be set before show, because fillLastSearch reads it. Tapping a field opens either the shared
 * SpinerPopWindow, where mPopType decides which list the picked position indexes, or the shared
 * time picker, where mDialogType decides which date is set. Confirm checks and orders the two
 * dates, writes them into the bean and calls the callback.
 */
package com.bradelor.cangku;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradelor.R;
import com.bradelor.buyer.bean.UserRelBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.depot_search.bean.OtherSearchBean;
import com.bradelor.setting.bean.SupplierSetBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OtherScreenDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_gys)
    public TextView tvGys;
    @BindView(R.id.tv_jbr)
    public TextView tvJbr;
    @BindView(R.id.tv_open_money)
    public TextView tvStockIn;
    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;

    //类型 0：开始时间 1：结束时间
    public int mDialogType;
    public TimePickerView pvTime;
    /**
     * Start and end times in epoch milliseconds, where -1 means not chosen. fillLastSearch
     * overwrites both with the bean's values.
     */
    public long mDate1 = -1, mDate2 = -1;

    public FragmentManager mFragmentManager;
    public IChoseCallBack mCallBack;
    public Unbinder mBinder;
    public List<SupplierSetBean> mSupplierList;
    public List<UserRelBean> mUserList;
    public ArrayList<StockBean> mDepotList;
    /**
     * Filter state shared with the caller. The pop-up and submit change this object in place, so
     * pop-up picks reach the caller's reference even if the dialog is then cancelled.
     */
    public OtherSearchBean mFilterBean;

    public SpinerPopWindow mPopWindow;
    public int mPopType;   //1 供应商 2经办人 3库存

    public static OtherScreenDialogFragment create(FragmentManager fm) {
        OtherScreenDialogFragment dialog = new OtherScreenDialogFragment();
        dialog.setFragmentManager(fm);
        return dialog;
    }

    /**
     * Must be called before show, because fillLastSearch reads this bean during bindView.
     */
    public OtherScreenDialogFragment setSearch(OtherSearchBean filterBean) {
        this.mFilterBean = filterBean;
        return this;
    }

    public OtherScreenDialogFragment setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }

    public OtherScreenDialogFragment setSupplierList(List<SupplierSetBean> mSupplierList) {
        this.mSupplierList = mSupplierList;
        return this;
    }

    public OtherScreenDialogFragment setUserList(List<UserRelBean> mUserList) {
        this.mUserList = mUserList;
        return this;
    }

    public OtherScreenDialogFragment setDepotList(ArrayList<StockBean> mDepotList) {
        this.mDepotList = mDepotList;
        return this;
    }

    public OtherScreenDialogFragment setChoseCallBack(IChoseCallBack callBack) {
        this.mCallBack = callBack;
        return this;
    }


    /**
     * Saved and restored with the other settings, but isCancel returns false whatever this holds.
     */
    public boolean mIsCancelOutside = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // The keys match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            //恢复保存的数据
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_screen_other;
    }

    @Override
    public void bindView(View v) {
        // Binding comes first because the later steps write to the bound TextViews. The Unbinder
        // is kept for onDestroyView.
        mBinder = ButterKnife.bind(this, v);
        initTimePicker();
        setFullHeight(true);
        fillLastSearch();
        initPopWindow();
    }

    public final void fillLastSearch() {
        // The first field's label comes from inout_type: 6, 0 and any other value each map to a
        // fixed text.
        switch (mFilterBean.inout_type) {
            case 6:
                tvGys.setText("其它入库");
                break;
            case 0:
                tvGys.setText("全部");
                break;
            default:
                tvGys.setText("其它出库");
                break;
        }
        tvJbr.setText(mFilterBean.userName);
        tvStockIn.setText(mFilterBean.stockName);
        // Copies the bean's times, so a bean value of -1 leaves that date unset.
        mDate1 = mFilterBean.start;
        mDate2 = mFilterBean.end;
        tvStartTime.setText(mFilterBean.start_time);
        tvEndTime.setText(mFilterBean.end_time);
    }

    public final void initPopWindow() {
        // One pop-up serves all three lists; the picked position indexes the list chosen by
        // mPopType, which showPop sets just before opening. A null or empty list skips the update,
        // but the pop-up still closes.
        mPopWindow = new SpinerPopWindow<>(getActivity(), null, (parent, view, position, id) -> {
            switch (mPopType) {
                case 1:
                    if (mSupplierList != null && mSupplierList.size() > 0) {
                        SupplierSetBean bean = mSupplierList.get(position);
                        // The supplier's supp_id is written into inout_type, the same field that
                        // fillLastSearch reads.
                        mFilterBean.inout_type = bean.supp_id;
                        tvGys.setText(bean.supp_name);
                    }
                    break;
                case 2:
                    if (mUserList != null && mUserList.size() > 0) {
                        UserRelBean bean = mUserList.get(position);
                        mFilterBean.userId = bean.user_id;
                        mFilterBean.userName = bean.user_name;
                        tvJbr.setText(mFilterBean.userName);
                    }
                    break;
                case 3:
                    if (mDepotList != null && mDepotList.size() > 0) {
                        StockBean bean = mDepotList.get(position);
                        // StringUtils.toInt converts depot_id into the int stockId.
                        mFilterBean.stockId = StringUtils.toInt(bean.depot_id);
                        mFilterBean.stockName = bean.depot_name;
                        tvStockIn.setText(mFilterBean.stockName);
                    }
                    break;
            }
            mPopWindow.dismiss();
        }, true);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_gys, R.id.tv_jbr, R.id.tv_open_money})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismissDialogFragment();
                break;
            case R.id.tv_confirm:  //确定
                // The dialog closes after submit even when submit returns early with a toast.
                submit();
                dismissDialogFragment();
                break;
            case R.id.tv_start_time:
                mDialogType = 0;
                // Opens the picker at the current start date; when it is unset, mDate1 is -1, one
                // millisecond before the epoch.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(mDate1);
                pvTime.setDate(calendar);
                pvTime.show(tvStartTime, true);

                break;
            case R.id.tv_end_time:
                mDialogType = 1;
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTimeInMillis(mDate2);
                pvTime.setDate(endCalendar);
                pvTime.show(tvEndTime, true);
                break;
            case R.id.tv_gys://供应商
                showPop(1, mSupplierList, tvGys, 6);
                break;
            case R.id.tv_jbr://经办人
                showPop(2, mUserList, tvJbr, 6);
                break;
            case R.id.tv_open_money://仓库
                showPop(3, mDepotList, tvStockIn, 6);
                break;
        }
    }

    /**
     * Records the type first so the shared item listener knows which list is shown. The width is
     * two thirds of the anchor: an anchor 300 px wide gives 300 / 3 * 2 = 200, and integer
     * division makes 301 give 200 as well.
     */
    public final void showPop(int type, List list, View v, int count) {

        mPopType = type;
        mPopWindow.setList(list);
        mPopWindow.setWidth(v.getWidth() / 3 * 2);
        mPopWindow.setCustomHeight(count);
        mPopWindow.show(v);
    }

    public final void initTimePicker() {
        Calendar start = Calendar.getInstance();
        // Calendar months start at zero, so this is 1 January 1970 in the default time zone.
        start.set(1970, 0, 1);
        // The range has no end date and starts with the current time selected. The callback sends
        // the picked date to the start or end field according to mDialogType.
        pvTime = new PickerUtils().setStartDate(start)
                .setEndDate(null)
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(getContext(), (date, time, v) -> {
                    if (mDialogType == 0) {
                        mDate1 = date.getTime();
                        tvStartTime.setText(time);
                    } else if (mDialogType == 1) {
                        mDate2 = date.getTime();
                        tvEndTime.setText(time);
                    }
                });

    }

    /**
     * Rejects a range with only one end set; when both are unset, -1 is sent for each. When both
     * are set, the earlier one becomes start: with mDate1 500 and mDate2 200, min is 200, so start
     * becomes 200 and the start and end label texts swap too. Equal values take the first branch.
     */
    public final void submit() {
        if (mDate1 == -1 && mDate2 != -1) {
            ToastUtils.showToast("请选择开始时间");
            return;
        } else if (mDate2 == -1 && mDate1 != -1) {
            ToastUtils.showToast("请选择结束时间");
            return;
        }

        // Without a callback, nothing is written back to the bean.
        if (mCallBack != null) {
            String start_time, end_time;
            long min = Math.min(mDate1, mDate2);
            if (min == mDate1) {
                start_time = tvStartTime.getText().toString();
                end_time = tvEndTime.getText().toString();

                mFilterBean.start = mDate1;
                mFilterBean.end = mDate2;
            } else {
                start_time = tvEndTime.getText().toString();
                end_time = tvStartTime.getText().toString();

                mFilterBean.start = mDate2;
                mFilterBean.end = mDate1;
            }
            mFilterBean.start_time = start_time;
            mFilterBean.end_time = end_time;
            mCallBack.condition(mFilterBean);

        }

    }


    /**
     * Receives the edited filter bean after confirm passes the date checks.
     */
    public interface IChoseCallBack {
        void condition(OtherSearchBean filterBean);
    }

    /**
     * These initializers copy the base class defaults at construction; onCreate may then overwrite
     * them from saved state.
     */
    private String mFragmentTag = super.getFragmentTag();
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Writes the same three keys that onCreate reads back.
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);

        super.onSaveInstanceState(outState);
    }


    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings after the base teardown. The binding's unbind throws
        // if it is called a second time.
        mBinder.unbind();
    }

    @Override
    public boolean isCancel() {
        // Always false, whatever mIsCancelOutside holds.
        return false;
    }
}
