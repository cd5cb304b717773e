/*
 * Shows a full-screen filter dialog for one of four job lists, chosen by mTypeIndex: slots 0, 2
 * and 3 have a date range plus a type list, and slot 1 has only a date range. bindView copies the
 * slot's dates and label out of the shared JobFilterBean and, for slots 0, 2 and 3, quietly
 * preloads the type list. Tapping the time field runs the bottom picker twice, start then end, and
 * tapping the type field opens a drop-down that writes the chosen id and position straight into
 * the bean. On submit the dates go into the bean and the IChoseCallBack receives the index and
 * bean.
 */
package com.bradelor.jobbrief.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradelor.R;
import com.bradelor.commen.bean.BaseBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.jobbrief.bean.JobFilterBean;
import com.bradelor.net.ApiUserWork;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*
 * 搜索弹窗
 */
public class JobSearchDialogFragment extends BaseDialogFragment {

    public boolean mIsCancelOutside = false;

    /**
     * Start from the base class defaults and are overwritten from the saved bundle in onCreate
     * when the fragment is recreated.
     */
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();

    public FragmentManager mFragmentManager;
    public Unbinder mBinder;
    public TimePickerView mPVTime;
    public Date mStartDate,mEndDate;
    public String mStartTime,mEndTime;
    /**
     * mTypeIndex selects which of the bean's four slots (0–3) is edited; mClickPos is 1 while the
     * picker chooses the start date and 2 once it moves on to the end date.
     */
    public int mTypeIndex = 0,mClickPos;
    /**
     * Once loaded, each list gets a "全部" entry with id -1 at position 0, so every position stored
     * in the bean counts that entry.
     */
    public List<BaseBean> mVisitList,mOrderList,mMoneyList;
    public SpinerPopWindow mPopWindow;
    /**
     * Shared with the caller and changed in place: type picks are written into it at once, dates
     * only on submit.
     */
    public JobFilterBean mFilterBean;
    public IChoseCallBack mCallBack;

    /**
     * Keeps the manager so show() can be called without arguments; setTypeIndex, setSearch and
     * setChoseCallBack are chained before show().
     */
    public static JobSearchDialogFragment create(FragmentManager manager) {
        JobSearchDialogFragment fragment = new JobSearchDialogFragment();
        fragment.setFragmentManager(manager);
        return fragment;
    }

    public final void setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
    }

    public JobSearchDialogFragment setTypeIndex(int index) {
        mTypeIndex = index;
        return this;
    }

    public JobSearchDialogFragment setSearch(JobFilterBean bean) {
        mFilterBean = bean;
        return this;
    }

    public JobSearchDialogFragment setChoseCallBack(IChoseCallBack callBack) {
        this.mCallBack = callBack;
        return this;
    }

    @Override
    public void bindView(View v) {
        mBinder = ButterKnife.bind(this,v);
        setFullWidth(true);
        setFullHeight(true);

        // initTime needs the views bound above, and initPopWindow must exist before a tap on the
        // type field calls showPop.
        initTimePicker();
        initTime();
        initPopWindow();
        // The fetches pass false, so they only fill the list fields and the bean without opening
        // the drop-down; slot 1 fetches nothing.
        switch (mTypeIndex){
            case 0:
                userWorkVisitType(false);
                break;
            case 2:
                userWorkOrderType(false);
                break;
            case 3:
                userWorkMoneyType(false);
                break;
        }
    }

    public final void initTime(){
        tvTypeT.setVisibility(View.VISIBLE);
        tvType.setVisibility(View.VISIBLE);
        // Without a bean there is nothing to edit, so the dialog closes itself and the working
        // fields stay unset.
        if(mFilterBean == null){
            dismissDialogFragment();
            return;
        }
        // Copies this slot's dates out of the bean into the working fields, so picker changes stay
        // local until submit.
        switch (mTypeIndex){
            case 0:
                tvTypeT.setText("类         型：");
                mStartTime = mFilterBean.startTime0;
                mEndTime = mFilterBean.endTime0;
                mStartDate = mFilterBean.start0;
                mEndDate = mFilterBean.end0;

                mVisitList = mFilterBean.mVisitList;
                // The size check skips a stored position past the end of the list, e.g. visit_pos
                // 3 with only 3 entries leaves the label unchanged.
                if(mVisitList != null && mVisitList.size() > mFilterBean.visit_pos){
                    BaseBean baseBean = mVisitList.get(mFilterBean.visit_pos);
                    tvType.setText(baseBean.name);
                }
                break;
            case 1:
                // Slot 1 has no type filter, so its label and value are hidden.
                tvTypeT.setVisibility(View.GONE);
                tvType.setVisibility(View.GONE);
                mStartTime = mFilterBean.startTime1;
                mEndTime = mFilterBean.endTime1;
                mStartDate = mFilterBean.start1;
                mEndDate = mFilterBean.end1;
                break;
            case 2:
                tvTypeT.setText("状         态：");
                mStartTime = mFilterBean.startTime2;
                mEndTime = mFilterBean.endTime2;
                mStartDate = mFilterBean.start2;
                mEndDate = mFilterBean.end2;

                mOrderList = mFilterBean.mOrderList;
                if(mOrderList != null && mOrderList.size() > mFilterBean.order_pos){
                    BaseBean baseBean = mOrderList.get(mFilterBean.order_pos);
                    tvType.setText(baseBean.name);
                }
                break;
            case 3:
                tvTypeT.setText("类         型：");
                mStartTime = mFilterBean.startTime3;
                mEndTime = mFilterBean.endTime3;
                mStartDate = mFilterBean.start3;
                mEndDate = mFilterBean.end3;

                mMoneyList = mFilterBean.mMoneyList;
                if(mMoneyList != null && mMoneyList.size() > mFilterBean.receive_pos){
                    BaseBean baseBean = mMoneyList.get(mFilterBean.receive_pos);
                    tvType.setText(baseBean.name);
                }
                break;
        }
        // The initial range is on one line; after a full pick the picker callback writes it with a
        // line break.
        tvTime.setText(mStartTime + "~" + mEndTime);
    }

    public final void initPopWindow(){
        // Maps the clicked position into the list for the current slot and stores both the item's
        // id and position in the bean; slot 1 never opens this drop-down.
        mPopWindow = new SpinerPopWindow(getActivity(),null,(parent, view, position, id) -> {
            switch (mTypeIndex){
                case 0:
                    BaseBean visitType = mVisitList.get(position);
                    mFilterBean.visitId =visitType.id;
                    mFilterBean.visit_pos = position;
                    tvType.setText(visitType.name);
                    break;
                case 2:
                    BaseBean orderType= mOrderList.get(position);
                    mFilterBean.orderId =orderType.id;
                    mFilterBean.order_pos = position;
                    tvType.setText(orderType.name);
                    break;
                case 3:
                    BaseBean receiveType= mMoneyList.get(position);
                    mFilterBean.receiveId = receiveType.id;
                    mFilterBean.receive_pos = position;
                    tvType.setText(receiveType.name);
                    break;
            }
            // Dismissing also fires the listener below.
            mPopWindow.dismiss();
        });
        // Runs on every dismissal, whether by a pick or a tap outside, and undoes the background
        // swapped in when the type field was tapped.
        mPopWindow.setOnDismissListener(() -> {
            mPopWindow.bgAlpha(1.0f);   //弹窗关闭时恢复屏幕全亮
            rlRootView.setBackgroundResource(R.drawable.bg_job_search);
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_search_job_layout;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_submit,R.id.tv_time,R.id.tv_type})
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel drops the working dates, but type picks already written into the bean stay.
            case R.id.tv_cancel:
                dismissDialogFragment();
                break;
            case R.id.tv_submit:
                // submit runs first, so the callback sees the updated bean before the dialog
                // closes.
                submit();
                dismissDialogFragment();
                break;
            case R.id.tv_time:
                // Marks the next picker result as the start date; the picker callback then reopens
                // itself for the end date.
                mClickPos = 1;
                Calendar calendar = Calendar.getInstance();
                switch (mTypeIndex){
                    case 0:
                        // Preselects the start stored in the bean for this slot.
                        calendar.setTime(mFilterBean.start0);
                        break;
                    case 1:
                        calendar.setTime(mFilterBean.start1);
                        break;
                    case 2:
                        calendar.setTime(mFilterBean.start2);
                        break;
                    case 3:
                        calendar.setTime(mFilterBean.start3);
                        break;
                }
                mPVTime.setDate(calendar);
                mPVTime.show();
                break;
            case R.id.tv_type:
                // Background swapped for the drop-down state; the pop-up's dismiss listener or
                // typeListFailed restores it.
                rlRootView.setBackgroundResource(R.drawable.bg_job_search_s);
                switch (mTypeIndex){
                    case 0:
                        userWorkVisitType(true);
                        break;
                    case 2:
                        userWorkOrderType(true);
                        break;
                    case 3:
                        userWorkMoneyType(true);
                        break;
                }
                break;
        }
    }

    /**
     * Sizes the drop-down to the anchor's width and opens it directly below the anchor.
     */
    public final void showPop(List beans,View v){
        mPopWindow.setList(beans);
        mPopWindow.setWidth(v.getWidth());
        mPopWindow.setCustomHeight(6);
        mPopWindow.showAsDropDown(v);
    }

    @BindView(R.id.rl_root_view)
    public View rlRootView;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_type_t)
    public TextView tvTypeT;
    @BindView(R.id.tv_type)
    public TextView tvType;
    /**
     * 时间选择器
     */
    public final void initTimePicker() {//Dialog 模式下，在底部弹出
        // The latest selectable date is the current time; one picker instance serves both ends of
        // the range.
        mPVTime = new PickerUtils()
                .setStartDate(null)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(getContext(), (date, startTime, dateTime) -> {
                    // The first result, the start, moves mClickPos to 2 and reopens the picker at
                    // mEndDate; every later result counts as the end date until tv_time is tapped
                    // again.
                    if(mClickPos == 1){
                        mClickPos = 2;
                        mStartDate = date;
                        mStartTime = startTime;
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(mEndDate);
                        mPVTime.setDate(calendar);
                        mPVTime.show();
                    }else{
                        mEndTime = startTime;
                        mEndDate = date;
                        // Only the end pick updates the label, showing both ends on two lines.
                        tvTime.setText(mStartTime + "~\n" + mEndTime);
                    }
                });
    }

    public final void submit(){
        // Writes the working dates into the bean's slot for this index; type ids were already
        // stored when picked.
        switch (mTypeIndex){
            case 0:
                mFilterBean.setVisit(mStartTime,mEndTime,mStartDate,mEndDate);
                break;
            case 1:
                mFilterBean.setLeakage(mStartTime,mEndTime,mStartDate,mEndDate);
                break;
            case 2:
                mFilterBean.setOrder(mStartTime,mEndTime,mStartDate,mEndDate);
                break;
            case 3:
                mFilterBean.setReceive(mStartTime,mEndTime,mStartDate,mEndDate);
                break;
        }
        // The callback is optional; without one the bean is still updated in place.
        if (mCallBack != null) {
            mCallBack.condition(mTypeIndex, mFilterBean);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // Restores the values written in onSaveInstanceState under the same keys; on first
        // creation the base-class defaults stay.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    /**
     * Relies on create() having supplied the manager.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment(){
       dismissDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling unbind a second time throws IllegalStateException from the binding class.
        mBinder.unbind();
    }

    /**
     * Receives the slot index and the updated bean when the user submits.
     */
    public interface IChoseCallBack {
        void condition(int index,JobFilterBean filterBean);
    }

    /** A type list the user opened could not be had: the normal background comes back and the reason shows. */
    private void typeListFailed(String message){
        rlRootView.setBackgroundResource(R.drawable.bg_job_search);
        ToastUtils.showToast(message);
    }

    public final void userWorkMoneyType(boolean show){
        // A cached non-empty list opens at once when show is true; an empty or missing list, or
        // the silent preload from bindView, goes to the server.
        if(mMoneyList != null && mMoneyList.size() > 0 && show){
            showPop(mMoneyList,tvType);
            return;
        }
        // On failure no list is shown, the normal background is put back and the error is shown.
        // The request is tied to the fragment's lifecycle through bindToLifecycle.
        ApiUserWork.userWorkMoneyType(new ApiSubscriber<NetResult<List<BaseBean>>>() {
            @Override
            public void onFail(NetError error) {
                // During the silent preload errors are ignored, so nothing appears before the user
                // asks.
                if(show) typeListFailed(error.getMessage());
            }

            @Override
            public void onNext(NetResult<List<BaseBean>> netResult) {
                if(netResult.isSuccess()){
                    // Replaces the cached list with the server's; null data becomes an empty list
                    // so the "全部" entry can still be added, leaving at least one entry.
                    mMoneyList = netResult.data;
                    if(mMoneyList == null){
                        mMoneyList = new ArrayList<>();
                    }
                    BaseBean baseBean = new BaseBean(-1,"全部");
                    mMoneyList.add(0,baseBean);
                    if(mFilterBean != null){
                        // Also stored in the bean, so a later dialog on the same bean finds the
                        // list in initTime without a fetch.
                        mFilterBean.mMoneyList = mMoneyList;
                    }
                    if(mMoneyList != null && mMoneyList.size() > 0 && show){
                        showPop(mMoneyList,tvType);
                    }
                }else if(show){
                    typeListFailed(netResult.message);
                }
            }
        },bindToLifecycle());
    }

    /**
     * Same flow as userWorkMoneyType, for slot 0's list and visit_pos.
     */
    public final void userWorkVisitType(boolean show){
        if(mVisitList != null && mVisitList.size() > 0 && show){
            showPop(mVisitList,tvType);
            return;
        }
        ApiUserWork.userWorkVisitType(new ApiSubscriber<NetResult<List<BaseBean>>>() {
            @Override
            public void onFail(NetError error) {
                if(show) typeListFailed(error.getMessage());
            }

            @Override
            public void onNext(NetResult<List<BaseBean>> netResult) {
                if(netResult.isSuccess()){
                    mVisitList = netResult.data;
                    if(mVisitList == null){
                        mVisitList = new ArrayList<>();
                    }
                    BaseBean baseBean = new BaseBean(-1,"全部");
                    mVisitList.add(0,baseBean);
                    if(mFilterBean != null){
                        mFilterBean.mVisitList = mVisitList;
                    }
                    if(mVisitList != null && mVisitList.size() > 0 && show){
                        showPop(mVisitList,tvType);
                    }
                }else if(show){
                    typeListFailed(netResult.message);
                }
            }
        },bindToLifecycle());
    }

    /**
     * Same flow as userWorkMoneyType, for slot 2's list and order_pos.
     */
    public final void userWorkOrderType(boolean show){
        if(mOrderList != null && mOrderList.size() > 0 && show){
            showPop(mOrderList,tvType);
            return;
        }
        ApiUserWork.userWorkOrderType(new ApiSubscriber<NetResult<List<BaseBean>>>() {
            @Override
            public void onFail(NetError error) {
                if(show) typeListFailed(error.getMessage());
            }

            @Override
            public void onNext(NetResult<List<BaseBean>> netResult) {
                if(netResult.isSuccess()){
                    mOrderList = netResult.data;
                    if(mOrderList == null){
                        mOrderList = new ArrayList<>();
                    }
                    BaseBean baseBean = new BaseBean(-1,"全部");
                    mOrderList.add(0,baseBean);
                    if(mFilterBean != null){
                        mFilterBean.mOrderList = mOrderList;
                    }
                    if(mOrderList != null && mOrderList.size() > 0 && show){
                        showPop(mOrderList,tvType);
                    }
                }else if(show){
                    typeListFailed(netResult.message);
                }
            }
        },bindToLifecycle());
    }
}
