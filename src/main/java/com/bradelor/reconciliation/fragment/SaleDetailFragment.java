/*
 * Shows a sales detail list with a staff header. newInstance stores type, id, userId and an end
 * time. initData builds the adapter, then asks the presenter either for unreconciled data for
 * userId up to that end time (when id is -1) or for reconciled statement id; type is passed in
 * both cases. fillInfo replaces the list and writes the header.
 */
package com.bradelor.reconciliation.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradelor.R;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.reconciliation.ReconciliationSaleAdapter;
import com.bradelor.reconciliation.bean.SaleDetaiBean;
import com.bradelor.reconciliation.present.SaleDetailPresent;

import java.util.List;

public class SaleDetailFragment extends XLazyFragment<SaleDetailPresent> {

    @BindView(R.id.rview)
    public RecyclerView mRView;
    public ReconciliationSaleAdapter mAdapter;

    @BindView(R.id.tv_yg)
    public TextView tvYg;
    @BindView(R.id.tv_role)
    public TextView tvRole;
    @BindView(R.id.tv_date)
    public TextView tvDate;


    /**
     * createAt is stored under "end_time" and sent unchanged as the end time of the unreconciled
     * query.
     */
    public static SaleDetailFragment newInstance(int type, int id, int userId, String createAt) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("id", id);//-1为未对账详情，传递员工id。传递其他的为已对账id
        bundle.putInt("userId", userId);
        bundle.putString("end_time", createAt);
        SaleDetailFragment fragment = new SaleDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        Bundle arguments = getArguments();
        if (arguments == null) return;
        initAdapter();
        int type = arguments.getInt("type");
        // A missing id reads as 0 and takes the reconciled branch.
        int id = arguments.getInt("id");
        if (id == -1) {//查询大概时间内的数据
            int userId = arguments.getInt("userId");
            String endTime = "";
            // newInstance always puts this key, so containsKey is true even when createAt was
            // null; endTime can then be null, not "".
            if (arguments.containsKey("end_time")) {
                endTime = arguments.getString("end_time");
            }
            getP().saleDzUnBillDetail(userId, endTime, type);
        } else {
            getP().saleDzBillDetail(id, type);
        }
    }

    public final void initAdapter() {
        mAdapter = new ReconciliationSaleAdapter();
        mRView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public SaleDetailPresent newP() {
        return new SaleDetailPresent();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * The list is replaced before the header is read, so a null res_info throws after the list has
     * already been updated.
     */
    public void fillInfo(SaleDetaiBean bean, List<MultipleItemEntity> data) {
        mAdapter.setList(data);

        SaleDetaiBean.ResInfoBean info = bean.res_info;
        tvYg.setText(info.name);
        tvRole.setText(info.roles);
        tvDate.setText(info.times);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reconciliation_sale;
    }


}
