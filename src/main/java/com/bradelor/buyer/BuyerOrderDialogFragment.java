/*
 * A filter dialog for purchase orders and purchase returns. The caller supplies the supplier,
 * staff and depot lists and a BoFilterBean holding the last filter, then calls show(). bindView
 * builds the status lists for return or pre mode, restores earlier picks from the bean's stored
 * positions, and sets up one shared spinner popup. Every popup or date pick writes straight into
 * that same bean. Search puts the two dates in order and hands the bean to IChoseCallBack.
 */
package com.bradelor.buyer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradelor.R;
import com.bradelor.buyer.bean.BoFilterBean;
import com.bradelor.buyer.bean.PayStateBean;
import com.bradelor.buyer.bean.UserRelBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.setting.bean.SupplierSetBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/***
 * 采购订单和退货采购筛选条件
 */

public class BuyerOrderDialogFragment extends BaseDialogFragment {

    /**
     * Any of these three lists may be null or empty. Picks from them are skipped in that case.
     */
    public List<SupplierSetBean> mSupplierList;
    public List<UserRelBean> mUserList;
    public ArrayList<StockBean> mDepotList;
    public Unbinder mBinder;
    public FragmentManager mFragmentManager;
    public IChoseCallBack mCallBack;
    public boolean mIsCancelOutside = false;
    /**
     * mIsReturn selects the return-order status list. mIsPre, used only when not in return mode,
     * swaps the depot picker for an inbound-state picker.
     */
    public boolean mIsReturn = false, mIsPre = false;
    public List<PayStateBean> mPayStateList;
    public List<PayStateBean> mInStateList;//入库状态筛选

    @BindView(R.id.tv_start_time)
    public TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    public TextView tvEndTime;
    @BindView(R.id.tv_gys)
    public TextView tvGys;
    @BindView(R.id.tv_jbr)
    public TextView tvJbr;
    @BindView(R.id.tv_stock_in)
    public TextView tvStockIn;
    @BindView(R.id.tv_pay)
    public TextView tvPay;
    @BindView(R.id.tv_stock_in_t)
    public TextView tvStockInT;
    @BindView(R.id.tv_pay_t)
    public TextView tvPayT;

    /**
     * Tells the shared popup's click handler which list pos indexes: 1 supplier, 2 staff, 3 depot,
     * 4 payment or order state, 5 inbound state.
     */
    public int mPopType;
    public SpinerPopWindow mPopWindow;
    public TimePickerView pvTime;
    public int mDialogType;//0开始时间 1 结束时间
    /**
     * -1 means no date picked yet. Otherwise the value is epoch milliseconds from the picker.
     */
    public long mDate1 = -1, mDate2 = -1;//日期控件，年月日
    /**
     * Must be set through setSearch before the view is bound, because fillLastSearch reads it
     * without a null check. It is the caller's own object, changed in place.
     */
    public BoFilterBean mFilterBean;//历史筛选
    public float mDimAmount;
    public int mHeight;

    public BuyerOrderDialogFragment() {
        super.getFragmentTag();
        // start from the base dialog's dim amount and height
        mDimAmount = super.getDimAmount();
        mHeight = super.getHeight();
    }

    public BuyerOrderDialogFragment setIsReturn(boolean isReturn) {
        mIsReturn = isReturn;
        return this;
    }

    public BuyerOrderDialogFragment setIsPre(boolean pre) {
        mIsPre = pre;
        return this;
    }

    public static BuyerOrderDialogFragment create(FragmentManager fm) {
        BuyerOrderDialogFragment dialog = new BuyerOrderDialogFragment();
        dialog.setFragmentManager(fm);
        return dialog;
    }

    public BuyerOrderDialogFragment setSearch(BoFilterBean searchBean) {
        mFilterBean = searchBean;
        return this;
    }

    public BuyerOrderDialogFragment setFragmentManager(FragmentManager fm) {
        mFragmentManager = fm;
        return this;
    }

    public BuyerOrderDialogFragment setSupplierList(List<SupplierSetBean> supplierList) {
        mSupplierList = supplierList;
        return this;
    }

    public BuyerOrderDialogFragment setUserList(List<UserRelBean> user_list) {
        mUserList = user_list;
        return this;
    }

    public BuyerOrderDialogFragment setDepotList(ArrayList<StockBean> depot_list) {
        mDepotList = depot_list;
        return this;
    }

    public BuyerOrderDialogFragment setChoseCallBack(IChoseCallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_buyer_order_filter;
    }

    @Override
    public boolean isCancel() {
        return false;
    }


    @Override
    public void bindView(View v) {
        mBinder = ButterKnife.bind(this, v);

        // Built first, so the date picker exists before any click can reach it.
        initTimePicker();

        setFullHeight(true);

        // Rebuilt on every bind, and the stored pay_pos indexes into it, so the entry order must
        // stay fixed. In return mode, pay_pos 2 maps to state 1 (已审核). Otherwise it maps to state
        // 1 (已结清).
        mPayStateList = new ArrayList<>();
        if (mIsReturn) {
            tvStockInT.setText("出库仓库：");
            tvPayT.setText("        状态：");
            mPayStateList.add(new PayStateBean(-1, "全部"));
            mPayStateList.add(new PayStateBean(0, "待审核"));
            mPayStateList.add(new PayStateBean(1, "已审核"));
            mPayStateList.add(new PayStateBean(2, "已作废"));
        } else {
            if (mIsPre) {
                tvStockInT.setText("入库状态：");
                //勾选预收才有入库状态
                mInStateList = new ArrayList<>();
                mInStateList.add(new PayStateBean(-1, "全部"));
                mInStateList.add(new PayStateBean(1, "全部入库"));
                mInStateList.add(new PayStateBean(2, "部分入库"));
                mInStateList.add(new PayStateBean(0, "未入库"));
            }
            mPayStateList.add(new PayStateBean(-1, "全部"));
            mPayStateList.add(new PayStateBean(0, "未结清"));
            mPayStateList.add(new PayStateBean(1, "已结清"));
        }

        // Runs after the lists exist, because it looks selections up in them by stored position.
        fillLastSearch();

        initPopWindow();
    }

    public final void fillLastSearch() {
        // A stored position of -1 means nothing was picked. Any other value must be in range for
        // the current list, or get throws.
        if (mSupplierList != null && mSupplierList.size() > 0) {
            int pos = mFilterBean.supp_pos;
            if (pos != -1) {
                SupplierSetBean bean = mSupplierList.get(pos);
                mFilterBean.supplierId = bean.supp_id;
                mFilterBean.suppName=bean.supp_name;
                tvGys.setText(bean.supp_name);
            }
        }

        if (mUserList != null && mUserList.size() > 0) {
            int pos = mFilterBean.people_pos;
            if (pos != -1) {
                UserRelBean bean = mUserList.get(pos);
                mFilterBean.peopleId = bean.user_id;
                tvJbr.setText(bean.user_name);
            }
        }

        if (mDepotList != null && mDepotList.size() > 0) {
            int pos = mFilterBean.stock_pos;
            if (pos != -1) {
                StockBean bean = mDepotList.get(pos);
                // depot_id is held as text and converted with StringUtils.toInt before it goes
                // into the bean.
                mFilterBean.stockId = StringUtils.toInt(bean.depot_id);
                tvStockIn.setText(bean.depot_name);
            }
        }

        // No null check is needed here, because bindView always fills mPayStateList before this
        // runs.
        int pos = mFilterBean.pay_pos;
        if (pos != -1) {
            PayStateBean bean = mPayStateList.get(pos);
            mFilterBean.payStateId = bean.state;
            tvPay.setText(bean.name);
        }

        // The check uses inState rather than inPos, and only pre mode has this list. Its text
        // shares tvStockIn with the depot name and overwrites it.
        if (mInStateList != null && mInStateList.size() > 0 && mFilterBean.inState != -1) {
            int inPos = mFilterBean.inPos;
            PayStateBean bean = mInStateList.get(inPos);
            mFilterBean.inState = bean.state;
            tvStockIn.setText(bean.name);
        }

        // Dates and their display text come back exactly as the last search stored them. A fresh
        // bean's -1 values keep the dates unset.
        mDate1 = mFilterBean.start;
        mDate2 = mFilterBean.end;
        tvStartTime.setText(mFilterBean.startTime);
        tvEndTime.setText(mFilterBean.endTime);
    }

    /*选择事件*/
    public final void initPopWindow() {
        // One popup serves all five pickers. pos indexes whichever list showPop last handed it,
        // and mPopType says which one that was. Each pick also stores its position in the bean, so
        // fillLastSearch can restore it next time.
        mPopWindow = new SpinerPopWindow<String>(getActivity(), null, (parent, view, pos, id) -> {
            switch (mPopType) {
                case 1:
                    if (mSupplierList != null && mSupplierList.size() > 0) {
                        SupplierSetBean bean = mSupplierList.get(pos);
                        mFilterBean.supplierId = bean.supp_id;
                        mFilterBean.suppName=bean.supp_name;
                        mFilterBean.supp_pos=pos;
                        tvGys.setText(bean.supp_name);
                    }
                    break;
                case 2:
                    if (mUserList != null && mUserList.size() > 0) {
                        UserRelBean bean = mUserList.get(pos);
                        mFilterBean.peopleId = bean.user_id;
                        mFilterBean.people_pos=pos;
                        tvJbr.setText(bean.user_name);
                    }
                    break;
                // The depot pick also sets the stock_pos that fillLastSearch uses to restore it.
                case 3:
                    if (mDepotList != null && mDepotList.size() > 0) {
                        StockBean bean = mDepotList.get(pos);
                        mFilterBean.stockId = StringUtils.toInt(bean.depot_id);
                        mFilterBean.stock_pos=pos;
                        tvStockIn.setText(bean.depot_name);
                    }
                    break;
                case 4:
                    PayStateBean bean = mPayStateList.get(pos);
                    mFilterBean.payStateId = bean.state;
                    mFilterBean.pay_pos=pos;
                    tvPay.setText(bean.name);
                    break;
                // This type is only shown in pre mode, the one mode where mInStateList is created.
                case 5://入库状态
                    PayStateBean inBean = mInStateList.get(pos);
                    mFilterBean.inState = inBean.state;
                    mFilterBean.inPos=pos;
                    tvStockIn.setText(inBean.name);
                    break;
            }
            // The popup closes after any pick, including one ignored because its list was empty.
            mPopWindow.dismiss();
        }, true);
    }

    @OnClick({R.id.tv_reset, R.id.tv_search, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_gys, R.id.tv_jbr
            , R.id.tv_stock_in, R.id.tv_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes without calling the callback. Popup picks already made remain in the caller's
            // bean.
            case R.id.tv_reset:
                dismissDialogFragment();
                break;
            case R.id.tv_gys:
                showPop(1, mSupplierList, tvGys, 6);
                break;
            case R.id.tv_jbr:
                showPop(2, mUserList, tvJbr, 6);
                break;
            case R.id.tv_stock_in:
                // In pre mode the warehouse field becomes an inbound-state picker, with the
                // shorter height value used for status lists.
                if (mIsPre) {
                    showPop(5, mInStateList, tvStockIn, 4);
                } else {
                    showPop(3, mDepotList, tvStockIn, 6);
                }
                break;
            case R.id.tv_pay:
                showPop(4, mPayStateList, tvPay, 4);
                break;
            case R.id.tv_start_time://开始时间
                // mDialogType tells the picker callback which of the two dates the next selection
                // fills.
                mDialogType = 0;
                Calendar instance1 = Calendar.getInstance();
                instance1.setTimeInMillis(mDate1);
                pvTime.setDate(instance1);
                pvTime.show(tvStartTime, true);
                break;
            case R.id.tv_end_time:
                mDialogType = 1;
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(mDate2);
                pvTime.setDate(instance);
                pvTime.show(tvEndTime, true);
                break;
            case R.id.tv_search:
                submit();
                // The dialog closes only when both dates are set or both are unset, the same
                // condition under which submit goes through. With only a start date, submit shows
                // a toast and the dialog stays open.
                if ((mDate1 == -1) == (mDate2 == -1)) dismissDialogFragment();
                break;
        }
    }

    /**
     * The last argument goes to setCustomHeight. Callers pass 6 for the supplier, staff and depot
     * lists and 4 for the status lists.
     */
    public final void showPop(int type, List list, View view, int size) {
        mPopType = type;
        mPopWindow.setList(list);
        // Integer division runs before the multiplication, so a 301-pixel anchor gives 301/3*2 =
        // 200.
        mPopWindow.setWidth(view.getWidth() / 3 * 2);
        mPopWindow.setCustomHeight(size);
        mPopWindow.show(view);
    }

    public final void initTimePicker() {
        Calendar startTime = Calendar.getInstance();
        // Calendar months start at zero, so month 0 here is January. The time of day keeps the
        // current values.
        startTime.set(1970, 0, 1);
        // The range has no end date, and the picker first opens on the current moment.
        pvTime = new PickerUtils()
                .setStartDate(startTime)
                .setEndDate(null)
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(getContext(), (date, data1, v) -> {
                    // Values of mDialogType other than 0 or 1 are ignored, so a pick made before
                    // either date field is tapped changes nothing.
                    if (mDialogType == 0) {//开始时间
                        mDate1 = date.getTime();
                        tvStartTime.setText(data1);
                    } else if (mDialogType == 1) {//结束时间
                        mDate2 = date.getTime();
                        tvEndTime.setText(data1);
                    }

                });
    }

    /*有可能两个时间不知道哪个在前*/
    public final void submit() {
        // Exactly one date set is rejected with a toast. Both set or both unset passes.
        if (mDate1 == -1 && mDate2 != -1) {
            ToastUtils.showToast("请选择开始时间");
            return;
        } else if (mDate2 == -1 && mDate1 != -1) {
            ToastUtils.showToast("请选择结束时间");
            return;
        }

        // Without a callback nothing is written back, including the dates.
        if (mCallBack != null) {
            String startTime, endTime;
            //返回最小值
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
            // A payment state of -2 is reported as -1, the value of the "全部" entry.
            if (mFilterBean.payStateId == -2) mFilterBean.payStateId = -1;
            mFilterBean.startTime = startTime;
            mFilterBean.endTime = endTime;
            mCallBack.condition(mFilterBean);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has a bundle. Its values replace those the constructor copied
        // from the base class.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onCreate.
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    public BaseDialogFragment show() {
        super.show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        super.dismissDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bindView must have run, or mBinder is still null here.
        mBinder.unbind();
    }

    /**
     * The bean delivered is the same object given to setSearch, updated in place rather than
     * copied.
     */
    public interface IChoseCallBack {
        void condition(BoFilterBean bean);
    }
}
