/*
 * Shows a centred filter dialog with a depot dropdown, a keyword box, and a start date and an end
 * date that share one time picker. A caller uses create, then setSearch, setDepotList and
 * setChoseCallBack, and finally show. When the view is bound, bindView builds the picker, copies
 * the previous filter into the fields and builds the dropdown. Search writes the depot, the
 * keyword and an ordered date range into the same LossFilterBean that setSearch passed in, then
 * hands that bean to the callback. mDialogType tells the shared picker which date it is editing,
 * and -1 marks a date as unset.
 */
package com.bradelor.cangku;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradelor.R;
import com.bradelor.cangku.bean.LossFilterBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BreakageDialogFragment extends BaseDialogFragment {

    /**
     * Each click listener attached in BreakageDialogFragment_ViewBinding forwards its view here,
     * so all five ids in the annotation arrive at this switch.
     */
    @OnClick({R.id.tv_reset, R.id.tv_search, R.id.tv_startTime, R.id.tv_endTime, R.id.tv_stock})
    public void onClick(View v) {
        // The first numeric id only closes the dialog. The second submits and then closes it,
        // unless only one of the two dates is set.
        switch (v.getId()) {
            case R.id.tv_reset:
                dismissDialogFragment();
                break;
            case R.id.tv_search:
                submit();
                // The dialog stays open when submit stopped on a half-filled date range, so the
                // user can correct the dates after the toast.
                if ((mDate1 == -1) == (mDate2 == -1)) {
                    dismissDialogFragment();
                }
                break;
            case R.id.tv_startTime:
                // mDialogType has to be set before the picker opens, because the picker's callback
                // reads it to decide whether the confirmed date goes to mDate1 or mDate2.
                mDialogType = 0;
                Calendar calendar = Calendar.getInstance();
                // An unset date is -1, which falls on about the picker's start date of 1 Jan 1970.
                calendar.setTimeInMillis(mDate1);
                pvTime.setDate(calendar);
                pvTime.show(tvStartTime, true);
                break;
            case R.id.tv_endTime:
                mDialogType = 1;
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTimeInMillis(mDate2);
                pvTime.setDate(endCalendar);
                pvTime.show(tvEndTime, true);
                break;
            case R.id.tv_stock:
                // initPopWindow builds the popup with no list, so mDepotList is handed over again
                // each time the popup opens.
                showPop(3, mDepotList, tvStock, 3);
                break;
        }
    }

    /**
     * Stores the manager so the no-argument show() can use it. setSearch must still be called
     * before the view is bound, because fillLastSearch reads mFilterBean without a null check.
     */
    public static BreakageDialogFragment create(FragmentManager manager) {
        BreakageDialogFragment dialogFragment = new BreakageDialogFragment();
        dialogFragment.setFragmentManager(manager);
        return dialogFragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_breakage_filter;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    /**
     * These three values are saved under the bottom_* keys in onSaveInstanceState and read back in
     * onCreate. Their defaults come from the base class when the object is constructed.
     */
    public boolean mIsCancelOutside = false;
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();

    @BindView(R.id.tv_stock)
    public TextView tvStock;

    @BindView(R.id.et_Search)
    public EditText etSearch;

    /**
     * The caller's filter object. The last search is read from it and the new one is written back
     * into it. A depot pick is written as soon as it is made, before search is pressed.
     */
    public LossFilterBean mFilterBean;

    /**
     * 时间选择器
     */
    public long mDate1 = -1;
    /**
     * Both dates hold epoch milliseconds, or -1 when unset. fillLastSearch overwrites both with
     * the bean's start and end.
     */
    public long mDate2 = -1;

    @BindView(R.id.tv_startTime)
    public TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    public TextView tvEndTime;
    /**
     * One picker serves both date fields. mDialogType, read when a date is confirmed, decides
     * which field it fills.
     */
    public TimePickerView pvTime;

    public FragmentManager mFragmentManager;
    public IChoseCallBack mCallBack;//回调监听

    public Unbinder mBinder;
    public SpinerPopWindow mPopWindow;
    public ArrayList<StockBean> mDepotList;
    /**
     * 0 makes the picker edit the start date and 1 the end date. With any other value a confirmed
     * date is ignored.
     */
    public int mDialogType;

    public BreakageDialogFragment() {
        super.getFragmentTag();
    }

    public BreakageDialogFragment setSearch(LossFilterBean filterBean) {
        mFilterBean = filterBean;
        return this;
    }

    public BreakageDialogFragment setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }

    public BreakageDialogFragment setDepotList(ArrayList<StockBean> depotList) {
        mDepotList = depotList;
        return this;
    }

    public BreakageDialogFragment setChoseCallBack(IChoseCallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    public interface IChoseCallBack {
        void condition(LossFilterBean bean);
    }

    @Override
    public void bindView(View v) {
        // Binding must come first, because fillLastSearch and the picker and popup callbacks all
        // use the bound views.
        mBinder = ButterKnife.bind(this, v);

        initTimePicker();
        fillLastSearch();
        initPopWindow();
    }

    /**
     * stock_pos is used directly as an index into mDepotList, so it must be -1 or a valid
     * position. For example, with three depots a stored 2 shows the third depot and re-derives
     * stockId from its depot_id. The keyword, both dates and both date texts are copied back
     * without any checks.
     */
    public final void fillLastSearch() {

        if (mDepotList != null && mDepotList.size() > 0 && mFilterBean.stock_pos != -1) {
            StockBean stockBean = mDepotList.get(mFilterBean.stock_pos);
            mFilterBean.stockId = StringUtils.toInt(stockBean.depot_id);
            tvStock.setText(stockBean.depot_name);
        }
        etSearch.setText(mFilterBean.keyword);

        mDate1 = mFilterBean.start;
        mDate2 = mFilterBean.end;
        tvStartTime.setText(mFilterBean.startTime);
        tvEndTime.setText(mFilterBean.endTime);


    }

    /**
     * A pick stores both the depot id and its list position in the bean, so fillLastSearch can
     * restore the choice the next time the dialog is built.
     */
    public final void initPopWindow() {
        mPopWindow = new SpinerPopWindow<>(getActivity(), null, (parent, view, position, id) -> {
            if (mDepotList != null && mDepotList.size() > 0) {
                StockBean stockBean = mDepotList.get(position);
                mFilterBean.stockId = StringUtils.toInt(stockBean.depot_id);
                mFilterBean.stock_pos = position;
                tvStock.setText(stockBean.depot_name);
            }
            mPopWindow.dismiss();
        });
    }

    /**
     * The width is two thirds of the anchor, computed in integers with the division first: a
     * 301-pixel anchor gives 301 / 3 = 100, then 200. The height value is passed on unchanged.
     */
    public final void showPop(int type, List list, View v, int height) {

        mPopWindow.setList(list);
        mPopWindow.setWidth(v.getWidth() / 3 * 2);
        mPopWindow.setCustomHeight(height);
        mPopWindow.showAsDropDown(v);

    }

    /**
     * Today is the initial selection, but onClick replaces it with the stored date each time the
     * picker opens. The callback puts the text it receives into the chosen field and keeps the
     * Date as milliseconds.
     */
    public final void initTimePicker() {
        Calendar c = Calendar.getInstance();
        // Calendar months are 0-based, so this is 1 January 1970. The end date is left open.
        c.set(1970, 0, 1);


        pvTime = new PickerUtils()
                .setStartDate(c)
                .setEndDate(null)
                .setSelectDate(Calendar.getInstance()) //设置选中值
                .showBottom(true)
                .initTimePicker(getContext(), (date, v1, v) -> {

                    if (mDialogType == 0) {
                        mDate1 = date.getTime();
                        tvStartTime.setText(v1);
                    } else if (mDialogType == 1) {
                        mDate2 = date.getTime();
                        tvEndTime.setText(v1);
                    }


                });
    }

    /**
     * Only a half-filled range is rejected; both unset or both set passes. The dates are ordered
     * by value, and millis and texts are swapped together when needed. For example, start 5000 and
     * end 2000 give min 2000, which is not mDate1, so the bean gets start 2000, end 5000 and the
     * end field's text as startTime. With both unset, min is -1, which equals mDate1, so -1 and
     * both texts pass through unchanged. Without a callback nothing is written to the bean.
     */
    public final void submit() {

        if (mDate1 == -1 && mDate2 != -1) {
            ToastUtils.showToast("请选择开始时间");
            return;
        }

        if (mDate2 == -1 && mDate1 != -1) {
            ToastUtils.showToast("请选择结束时间");
            return;
        }

        if (mCallBack != null) {

            String startTime;
            String endTime;
            /**
             * 比较两个时间大小
             */
            long min = Math.min(mDate1, mDate2);
            if (min == mDate1) {
                startTime = tvStartTime.getText().toString();
                endTime = tvEndTime.getText().toString();

                mFilterBean.start = mDate1;
                mFilterBean.end = mDate2;

            } else {
                startTime = tvEndTime.getText().toString();
                endTime = tvStartTime.getText().toString();
                mFilterBean.start = mDate2;
                mFilterBean.end = mDate1;
            }

            mFilterBean.startTime = startTime;
            mFilterBean.endTime = endTime;

            // The keyword is trimmed, so a box holding only spaces gives an empty keyword.
            mFilterBean.keyword = etSearch.getText().toString().trim();

            mCallBack.condition(mFilterBean);
        }

    }

    /**
     * Uses the manager stored by create or setFragmentManager.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The position is set before super.onCreate so it is already in place while the base
        // class's onCreate runs. Saved values replace the defaults only when the fragment is
        // re-created.
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        //保存状态
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields and detaches the click listeners, so those fields
        // must not be used after the view is destroyed.
        mBinder.unbind();
    }
}
