/*
 * Filter dialog for a stock sales list. The caller presets the start and end dates, a keyword, a
 * warehouse id and a staff id through chained setters, then calls show(). On creation the dialog
 * requests the warehouse and staff lists and builds one date picker that both date labels share.
 * Tapping a label opens either that picker or a dropdown, and each choice is written back into the
 * matching field. Search passes the label texts, the keyword and both ids to the callback and
 * closes; Cancel only closes.
 */
package com.bradelor.cangku;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.DriverBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ScreenStockSaleDialog extends BaseDialogFragment implements View.OnClickListener {

    public FragmentManager mFragmentManager;
    /**
     * Saved and restored through the instance-state Bundle together with mHeight and mDimAmount.
     */
    public boolean mIsCancelOutside = false;
    public float mDimAmount;
    public int mHeight;

    public IScreenStockSaleCallBack callBack;
    public TextView tvStock;
    public TextView tvStaff;
    public TextView tvStartTime;
    public TextView tvEndTime;
    public EditText etSearch;
    public Button btnCancel;
    public Button btnSearch;

    /**
     * startTime and endTime hold the text shown in the date labels, while startDate and endDate
     * hold the matching Date used to preset the picker; the setters and the picker callback always
     * write each pair together.
     */
    public String endTime;
    public String startTime;
    public String keyword;
    /**
     * 0 matches the leading entry that each list response inserts at position 0, and it is also
     * the value these fields keep when no setter is called.
     */
    public int stockId;
    public int userId;

    public TimePickerView timePv;
    /**
     * Kept alongside the time strings so that reopening the picker starts on the date chosen
     * before; while null, the picker opens on whatever date it currently holds.
     */
    public Date startDate, endDate;
    /**
     * Null until getStockList gets a 200 response; while null, tapping the warehouse label does
     * nothing.
     */
    public ArrayList<StockBean> stockList;
    public SpinerPopWindow spStock;
    public SpinerPopWindow spStaff;
    public ArrayList<DriverBean> staffList;
    // 1 = picking the start time, 2 = picking the end time
    public int clickPos;

    {
        // Runs for every instance before any constructor body, so these defaults exist however the
        // fragment is instantiated; clickPos starts on the start-time field.
        getFragmentTag();
        mDimAmount = getDimAmount();
        mHeight = getHeight();
        clickPos = 1;
    }

    /**
     * show() later uses the manager stored here, so an instance made with the bare constructor
     * needs setFragmentManager before show().
     */
    public static ScreenStockSaleDialog create(FragmentManager fragmentManager) {
        ScreenStockSaleDialog dialogFragment = new ScreenStockSaleDialog();
        dialogFragment.setFragmentManager(fragmentManager);
        return dialogFragment;
    }

    public ScreenStockSaleDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setLocal(Local.FULL);
        setFullHeight(true);
        super.onCreate(savedInstanceState);
        // Present only when the fragment is being recreated; it reads back the three keys written
        // in onSaveInstanceState, so the key strings in both methods must stay identical.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }

        // Both lists load asynchronously and may arrive before or after bindView, which is why
        // each response checks that its label view exists before writing to it.
        getStockList();
        getStaffList();
        initTimer();
    }

    /**
     * Builds one picker with the current moment as its end date and shares it between both date
     * labels. The selection lambda reads clickPos at selection time, so the start or end trio
     * (Date, text, label) is chosen by whichever label was tapped last.
     */
    public final void initTimer() {
        Calendar selectedDate = Calendar.getInstance();
        timePv = new PickerUtils()
                .setEndDate(selectedDate)
                .showBottom(true)
                .initTimePicker(getContext(), (date, dateStr, v) -> {
                    if (clickPos == 1) {
                        startDate = date;
                        startTime = dateStr;
                        tvStartTime.setText(dateStr);
                    } else {
                        endDate = date;
                        endTime = dateStr;
                        tvEndTime.setText(dateStr);
                    }
                });
    }

    public ScreenStockSaleDialog setCallBack(IScreenStockSaleCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public ScreenStockSaleDialog setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /**
     * Parses with the pattern yyyy-MM-dd only to seed startDate for the picker. If parsing throws,
     * startDate keeps its old value but the raw string is still stored and later shown. An empty
     * or null string skips parsing entirely.
     */
    public ScreenStockSaleDialog setStartTime(String startTime) {
        if (!TextUtils.isEmpty(startTime)) {
            try {
                startDate = Kits.Date.stringToDate(startTime, "yyyy-MM-dd");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.startTime = startTime;
        return this;
    }

    /**
     * Same rules as setStartTime, applied to endDate and endTime.
     */
    public ScreenStockSaleDialog setEndTime(String endTime) {
        if (!TextUtils.isEmpty(endTime)) {
            try {
                endDate = Kits.Date.stringToDate(endTime, "yyyy-MM-dd");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.endTime = endTime;
        return this;
    }

    public ScreenStockSaleDialog setStockId(int stockId) {
        this.stockId = stockId;
        return this;
    }

    public ScreenStockSaleDialog setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_screen_stock_sale;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the same three keys that onCreate reads back.
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View v) {
        tvStock = (TextView) v.findViewById(R.id.tv_stock);
        tvStaff = (TextView) v.findViewById(R.id.tv_staff);
        tvStartTime = (TextView) v.findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) v.findViewById(R.id.tv_end_time);
        etSearch = (EditText) v.findViewById(R.id.et_search);
        btnCancel = (Button) v.findViewById(R.id.btn_cancel);
        btnSearch = (Button) v.findViewById(R.id.btn_search);

        // The preset values are copied into the views once, here; setters called after binding do
        // not refresh these views. The warehouse and staff labels are filled later by the list
        // responses instead.
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        etSearch.setText(keyword);

        btnSearch.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        tvStaff.setOnClickListener(this);
        tvStock.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismissDialog();
                break;
            case R.id.btn_search:
                if (callBack != null) {
                    // Dates are read from the labels rather than the fields. The labels mirror
                    // startTime and endTime because bindView and the picker callback write both,
                    // so an unpicked date arrives as the preset text or as an empty string.
                    callBack.callback(tvStartTime.getText().toString(),
                            tvEndTime.getText().toString(),
                            etSearch.getText().toString(),
                            stockId,
                            userId
                    );
                }

                // Runs even when no callback is set, so a search without one simply closes the
                // dialog.
                dismissDialog();
                break;
            case R.id.tv_start_time:
                // clickPos must be set before show() because the shared picker's callback uses it
                // to choose the target field. A stored date, if any, is loaded first so the picker
                // opens on it.
                clickPos = 1;
                if (startDate != null) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(startDate);
                    timePv.setDate(cal);
                }
                timePv.show();
                break;
            case R.id.tv_end_time:
                // Mirror of the start-time case, with clickPos 2 directing the picker result to
                // the end-time trio.
                clickPos = 2;
                if (endDate != null) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(endDate);
                    timePv.setDate(cal);
                }
                timePv.show();
                break;
            case R.id.tv_stock:
                showStockPop();
                break;
            case R.id.tv_staff:
                showStaffPop();
                break;
        }
    }

    /**
     * Opens the warehouse dropdown under its label. A pick stores depot_id in stockId, shows
     * depot_name and closes the popup; positions index the stockList captured when the popup was
     * built.
     */
    public final void showStockPop() {
        // The popup is built once, on the first open after the list has loaded, with the list
        // reference and label width at that moment. Later opens reuse it.
        if (stockList == null) {
            return;
        }
        if (spStock == null) {
            spStock = new SpinerPopWindow<StockBean>(getActivity(), stockList,
                    (parent, view, position, id) -> {
                        StockBean bean = stockList.get(position);
                        stockId = bean.depot_id;
                        tvStock.setText(bean.depot_name);
                        spStock.dismiss();
                    }, true);
            spStock.setWidth(tvStock.getWidth());
        }

        spStock.showAsDropDown(tvStock);

    }

    /**
     * Same pattern as showStockPop, for staff. user_id is held as a string and goes through
     * StringUtils.toInt before it is stored in userId.
     */
    public final void showStaffPop() {
        if (staffList == null) {
            return;
        }
        if (spStaff == null) {
            spStaff = new SpinerPopWindow<DriverBean>(getActivity(), staffList,
                    (parent, view, position, id) -> {
                        DriverBean bean = staffList.get(position);
                        userId = StringUtils.toInt(bean.user_id);
                        tvStaff.setText(bean.user_name);
                        spStaff.dismiss();
                    }, true);
            spStaff.setWidth(tvStaff.getWidth());
        }

        spStaff.showAsDropDown(tvStaff);
    }

    public final void getStockList() {
        // On a 200 code, the response becomes stockList with an extra entry at index 0; any other
        // code leaves the previous list untouched.
        NetWork.getStockList(1, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onNext(NetResult<ArrayList<StockBean>> result) {
                if (result.code == 200) {
                    stockList = result.data;
                    if (stockList == null) {
                        stockList = new ArrayList<>();
                    }

                    // Inserted on every successful response; a null data field still yields a
                    // one-item list, so the dropdown can open.
                    StockBean bean = new StockBean();
                    bean.depot_id = 0;
                    bean.depot_name = "全部仓库";
                    stockList.add(0, bean);

                    // Shows the name that matches a preset stockId. For example, with stockId 3
                    // and data [{3,"A"}], the list becomes [{0,…},{3,"A"}] and the label reads A.
                    // The return leaves onNext at the first match, and nothing is shown if the
                    // label is not bound yet.
                    if (tvStock != null) {
                        for (StockBean stock : stockList) {
                            if (stock.depot_id == stockId) {
                                tvStock.setText(stock.depot_name);
                                return;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(NetError error) {

            }
        }, bindToLifecycle());
    }

    public final void getStaffList() {
        // Mirrors getStockList. Ids are compared after StringUtils.toInt, and the inserted entry
        // uses "0" so that it matches the default userId of 0.
        NetWork.getStaffList(new ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {
            @Override
            public void onNext(NetResult<ArrayList<DriverBean>> result) {
                if (result.code == 200) {
                    staffList = result.data;
                    if (staffList == null) {
                        staffList = new ArrayList<>();
                    }

                    DriverBean bean = new DriverBean();
                    bean.user_id = "0";
                    bean.user_name = "全部员工";
                    staffList.add(0, bean);

                    if (tvStaff != null) {
                        for (DriverBean user : staffList) {
                            if (StringUtils.toInt(user.user_id) == userId) {
                                tvStaff.setText(user.user_name);
                                return;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(NetError error) {

            }
        }, bindToLifecycle());
    }
}
