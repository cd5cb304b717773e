/*
 * Shows one staff member's reconciliation detail list. newInstance stores id and userId. initData
 * asks the presenter either for unreconciled detail up to one minute ago (when id is -1) or for
 * the reconciled statement with that id. No adapter exists until fillInfo, which attaches a new
 * StaffDetailAdapter holding the prepared items.
 */
package com.bradelor.reconciliation.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradelor.R;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.reconciliation.StaffDetailAdapter;
import com.bradelor.reconciliation.present.ReconciliationDetailPresent;

import java.text.SimpleDateFormat;
import java.util.List;

public class ReconciliationDetailFragment extends XLazyFragment<ReconciliationDetailPresent> {
    @BindView(R.id.rview)
    public RecyclerView recyclerView;


    public static ReconciliationDetailFragment newInstance(int id, int userId) {
        Bundle bundle = new Bundle();
        // An id of -1 means unreconciled data for userId; any other id is a statement id.
        bundle.putInt("id", id);//-1为未对账详情，传递员工id。传递其他的为已对账id
        bundle.putInt("userId", userId);
        ReconciliationDetailFragment fragment = new ReconciliationDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Bundle arguments = getArguments();
        if (arguments == null) return;
        // Bundle.getInt returns 0 when the key is absent, which takes the reconciled branch.
        int id = arguments.getInt("id");
        if (id == -1){//查询大概时间内的数据
            int userId = arguments.getInt("userId");
            // End time is now minus 60,000 ms, one minute, formatted in the device's time zone.
            long createTime = System.currentTimeMillis() - 60*1000;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String endTime = sdf.format(createTime);
            getP().saleDzUnDetail(userId,endTime);


        }else{
            getP().saleDzDetail(id);
            // Only the reconciled path forces the list visible; the unreconciled path leaves the
            // RecyclerView with whatever visibility it already had.
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public ReconciliationDetailPresent newP() {
        return new ReconciliationDetailPresent();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Each call builds a new adapter and layout manager, replacing whatever was attached before,
     * so the list shows only the latest data.
     */
    public void fillInfo(List<MultipleItemEntity> data) {


        StaffDetailAdapter mAdapter = new StaffDetailAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setList(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reconciliation_detail;
    }

}
