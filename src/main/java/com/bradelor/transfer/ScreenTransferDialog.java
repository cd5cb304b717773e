/*
 * Centered, full-height dialog that builds a SearchTransferBean from the user's choices and passes
 * it to the host on search. The caller sets the fragment manager, the option lists and the
 * callback through chained setters before show(). Tapping a field shows the one shared
 * SpinerPopWindow and records the field in clickType, so onItemClick knows which list and which
 * bean field to update. The two time fields share one picker, and mDialogType tells its callback
 * which field to fill. The bean is created anew in bindView, so choices last only for the life of
 * that view.
 */
package com.bradelor.transfer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.transfer.bean.OrderStatus;
import com.bradelor.transfer.bean.OrderType;
import com.bradelor.transfer.bean.SearchTransferBean;
import com.bradelor.transfer.bean.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ScreenTransferDialog extends BaseDialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Used by the no-argument show(); create() sets it, so build the dialog through create() or
     * call setFragmentManager before showing.
     */
    public FragmentManager mFragmentManager;
    /**
     * These three values are written to the saved-instance Bundle under the "bottom_*" keys and
     * read back in onCreate when the dialog is recreated.
     */
    public boolean mIsCancelOutside = false;
    public float mDimAmount;
    public int mHeight;
    public TextView tvOutStock;
    public TextView tvInStock;
    public TextView tvStartTime;
    public TextView tvEndTime;
    public TextView tvOrderType;
    public TextView tvOrderStatus;
    public TextView tvApplyUser;
    public SpinerPopWindow spinerPopWindow;
    /**
     * Which list the popup is showing: 1 out stock, 2 in stock, 3 order status, 4 order type, 5
     * apply user; onItemClick switches on it.
     */
    public int clickType;
    public TimePickerView pvTime;
    /**
     * 0 makes the picker callback fill the start time and 1 the end time; onClick sets it just
     * before showing the picker.
     */
    public int mDialogType;
    public SearchTransferBean mSearchBean;
    public ISearchCallBack mCallBack;
    public View root;

    /**
     * Seeds dim amount and height from the base-class defaults; saved state overrides them in
     * onCreate.
     */
    public ScreenTransferDialog() {
        super.getFragmentTag();
        mDimAmount = super.getDimAmount();
        mHeight = super.getHeight();
    }

    /**
     * These lists must be set before the user taps the matching field, because showPop hands them
     * to the popup and onItemClick indexes them directly by the tapped position.
     */
    public ArrayList<StockBean> stocks;
    public ArrayList<OrderStatus> statuses;
    public ArrayList<OrderType> types;
    public ArrayList<User> users;

    /**
     * Factory that stores the manager, so the result can be chained through the setters and then
     * shown with show().
     */
    public static ScreenTransferDialog create(FragmentManager fragmentManager) {
        ScreenTransferDialog dialog = new ScreenTransferDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public final ScreenTransferDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public ScreenTransferDialog setSearchCallBack(ISearchCallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    public ScreenTransferDialog setStatuses(ArrayList<OrderStatus> statuses) {
        this.statuses = statuses;
        return this;
    }

    public ScreenTransferDialog setStocks(ArrayList<StockBean> stocks) {
        this.stocks = stocks;
        return this;
    }

    public ScreenTransferDialog setUsers(ArrayList<User> users) {
        this.users = users;

        return this;
    }

    public ScreenTransferDialog setTypes(ArrayList<OrderType> types) {
        this.types = types;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setFullHeight(true);
        setLocal(Local.CENTER);

        super.onCreate(savedInstanceState);
        // A Bundle is present only when the dialog is being recreated; it then restores the values
        // that onSaveInstanceState stored under the same keys.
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
    public int getLayoutRes() {
        return R.layout.dialog_transfer_screen;
    }

    @Override
    public void bindView(View v) {
        tvOutStock = v.findViewById(R.id.tv_out_stock);
        tvInStock = v.findViewById(R.id.tv_in_stock);
        tvStartTime = v.findViewById(R.id.tv_start_time);
        tvEndTime = v.findViewById(R.id.tv_end_time);
        tvOrderType = v.findViewById(R.id.tv_order_type);
        tvOrderStatus = v.findViewById(R.id.tv_order_status);
        tvApplyUser = v.findViewById(R.id.tv_apply_user);

        root = v.findViewById(R.id.root);

        tvOutStock.setOnClickListener(this);
        tvInStock.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvOrderType.setOnClickListener(this);
        tvOrderStatus.setOnClickListener(this);
        tvApplyUser.setOnClickListener(this);

        v.findViewById(R.id.btn_search).setOnClickListener(this);
        v.findViewById(R.id.btn_cancel).setOnClickListener(this);

        // One popup is reused for all five lists; passing this as the listener routes every item
        // tap to onItemClick.
        if (spinerPopWindow == null) {
            spinerPopWindow = new SpinerPopWindow(getActivity(), null, this);
        }

        // A fresh bean means choices from an earlier view of this fragment are not kept.
        mSearchBean = new SearchTransferBean();
        initTimePicker();
    }

    public BaseDialogFragment show() {
        this.show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismissDialogFragment();
                break;
            case R.id.btn_search:
                //只传递数据，由筛选页面自行重新请求
                if (mCallBack != null) {
                    mCallBack.search(mSearchBean);
                }
                dismissDialogFragment();
                break;
            case R.id.tv_out_stock:
                // Out and in stock show the same stocks list; only clickType 1 or 2 tells
                // onItemClick which field to set.
                showPop(1, stocks, tvOutStock, false);
                break;
            case R.id.tv_in_stock:
                showPop(2, stocks, tvInStock, false);
                break;
            case R.id.tv_start_time:
                mDialogType = 0;
                // The start picker is reset to the current time on each opening, while the end
                // picker opens on whatever date the shared picker last held.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show(tvStartTime, true);
                break;
            case R.id.tv_end_time:
                mDialogType = 1;
                pvTime.show(tvEndTime, true);
                break;
            case R.id.tv_order_status:
                // Status, type and user lists open above their field (isShowTop true); the stock
                // lists use the popup's default placement.
                showPop(3, statuses, tvOrderStatus, true);
                break;
            case R.id.tv_order_type:
                showPop(4, types, tvOrderType, true);
                break;
            case R.id.tv_apply_user:
                showPop(5, users, tvApplyUser, true);
                break;
        }
    }

    /**
     * clickType is stored before showing, so that the later onItemClick reads the same list that
     * was passed to setList. The popup width matches the anchor view.
     */
    public final void showPop(int type, List list, View v, boolean isShowTop) {
        clickType = type;
        spinerPopWindow.setList(list);
        spinerPopWindow.setWidth(v.getWidth());
        if (isShowTop) {
            spinerPopWindow.showAtTop(v);
        } else {
            spinerPopWindow.show(v);
        }
    }

    /**
     * Builds the one picker used by both time fields. Its range starts at the date below and has
     * no end, and it opens on the current date.
     */
    public final void initTimePicker() {
        Calendar startTime = Calendar.getInstance();
        // Earliest selectable date. Calendar months count from 0, so month argument 0 is the
        // first month of the year.
        startTime.set(1970, 0, 1);

        PickerUtils pickerUtils = new PickerUtils()
                .setStartDate(startTime).setEndDate(null)
                .setSelectDate(Calendar.getInstance()).showBottom(true);
        // The formatted date string goes both to the visible field and to the bean, so what is
        // shown matches what search() sends.
        pvTime = pickerUtils.initTimePicker(getContext(), (date, start_time, v) -> {
            if (mDialogType == 0) {
                tvStartTime.setText(start_time);
                mSearchBean.start_time = start_time;
            } else if (mDialogType == 1) {
                tvEndTime.setText(start_time);
                mSearchBean.end_time = start_time;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the list last passed to showPop, and clickType says which list that
        // was.
        spinerPopWindow.dismiss();
        // For example, clickType 3 with position 2 writes statuses.get(2).id into allot_status,
        // shows its status_name and stores the id as the view tag.
        switch (clickType) {
            case 1:
                mSearchBean.out_id = stocks.get(position).depot_id;
                tvOutStock.setText(stocks.get(position).depot_name);
                tvOutStock.setTag(stocks.get(position).depot_id);
                break;
            case 2:
                mSearchBean.in_id = stocks.get(position).depot_id;
                tvInStock.setText(stocks.get(position).depot_name);
                tvInStock.setTag(stocks.get(position).depot_id);
                break;
            case 3:
                mSearchBean.allot_status = statuses.get(position).id;
                tvOrderStatus.setText(statuses.get(position).status_name);
                tvOrderStatus.setTag(statuses.get(position).id);
                break;
            case 4:
                mSearchBean.allot_type = types.get(position).id;
                tvOrderType.setText(types.get(position).type_name);
                tvOrderType.setTag(types.get(position).id);
                break;
            case 5:
                User user = users.get(position);
                // The bean holds add_id as an int converted with StringUtils.toInt, while the view
                // tag keeps the user's original id.
                mSearchBean.add_id = StringUtils.toInt(user.id);
                tvApplyUser.setText(user.user_name);
                tvApplyUser.setTag(user.id);
                break;
        }
    }

    /**
     * Receives the filled bean when the search button is pressed, just before the dialog
     * dismisses.
     */
    public interface ISearchCallBack {
        void search(SearchTransferBean searchBean);
    }
}
