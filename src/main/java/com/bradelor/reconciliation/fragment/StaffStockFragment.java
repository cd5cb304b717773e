/*
 * Shows a staff member's stock for one reconciliation as a header (name, role and time text) above
 * a list built from the bean's res_car. initData reads the arguments set by newInstance, creates
 * the adapter, and asks StaffStockPresent for either an open record (id -1, by user and end time)
 * or a stored one by id. fillInfo takes the loaded bean, fills the header and hands res_car to the
 * adapter. Rows have no tap handling.
 */
package com.bradelor.reconciliation.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradelor.R;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.reconciliation.StaffStockChangeAdapter;
import com.bradelor.reconciliation.bean.ReconciliationStockBean;
import com.bradelor.reconciliation.present.StaffStockPresent;

public class StaffStockFragment extends XLazyFragment<StaffStockPresent> {
    @BindView(R.id.recycler_view)
    public RecyclerView mRView;

    public StaffStockChangeAdapter mAdapter;
    @BindView(R.id.tv_yg)
    public TextView tvYg;
    @BindView(R.id.tv_role)
    public TextView tvRole;
    @BindView(R.id.tv_date)
    public TextView tvDate;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_staff_stock;
    }


    @Override
    public StaffStockPresent newP() {
        return new StaffStockPresent();
    }

    /**
     * An id of -1 selects the lookup by userId and end_time in initData.
     */
    public static StaffStockFragment newInstance(int id, int userId, String endTime) {
        Bundle args = new Bundle();
        args.putInt("id", id);

        args.putInt("userId", userId);
        args.putString("end_time", endTime);
        StaffStockFragment fragment = new StaffStockFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle bundle) {
        Bundle args = getArguments();
        // Returning here skips initAdapter, so mAdapter stays null and a later fillInfo would
        // throw.
        if (null == args) {
            return;
        }
        initAdapter();

        int id = args.getInt("id");
        // Any id other than -1, including the 0 that getInt returns when the key is absent, loads
        // that stored record.
        if (id == -1){
            int userId = args.getInt("userId");
            // The empty string is used only when the key is missing. A null stored by newInstance
            // still comes through as null.
            String endTime = args.containsKey("end_time") ? args.getString("end_time") : "";
            getP().saleDzUnBillDetail(userId,endTime);
        }else {
            getP().saleDzBillDetail(id);
        }
    }

    public final void initAdapter() {
        mAdapter = new StaffStockChangeAdapter();

        mRView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {

    }


    @Override
    public void showMsg(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Expects res_info to be non-null. The row list is replaced by the bean's res_car.
     */
    public void fillInfo(ReconciliationStockBean bean) {
        ReconciliationStockBean.ResInfoBean info = bean.res_info;
        tvYg.setText(info.name);
        tvRole.setText(info.roles);
        tvDate.setText(info.times);
        mAdapter.setNewInstance(bean.res_car);
    }


}
