/*
 * Shows one staff member's reconciliation bill as a header (name, role and time text) above a list
 * of bill rows. initData reads the arguments set by newInstance, creates the adapter, and asks
 * StaffBillDetailPresent for either an open bill (id -1, looked up by user and end time) or a
 * stored bill by id. fillInfo takes the loaded bean and its row entities and shows them. Tapping a
 * row of view type 2 passes that row's "sub" bean to jumptoInfo, which opens an order, pre-deposit
 * or pre-goods detail screen chosen by jump_type. initListener and fillInfo both use mAdapter, so
 * initAdapter must have run first.
 */
package com.bradelor.reconciliation.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bradelor.R;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.reconciliation.ReconciliationBillAdapter;
import com.bradelor.reconciliation.bean.ReconciliationBillsBean;
import com.bradelor.reconciliation.present.StaffBillDetailPresent;
import com.bradelor.yucunkuan.activity.PreDepositDetailActivity;
import com.bradelor.yuncunhuo.activity.PreGoodsDetailActivity;

import java.util.List;

public class StaffBillDetailFragment extends XLazyFragment<StaffBillDetailPresent> {
    @BindView(R.id.recycler_view)
    public RecyclerView mRView;
    public ReconciliationBillAdapter mAdapter;
    @BindView(R.id.tv_yg)
    public TextView tvYg;
    @BindView(R.id.tv_role)
    public TextView tvRole;
    @BindView(R.id.tv_date)
    public TextView tvDate;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_staff_bill_detail;
    }


    @Override
    public StaffBillDetailPresent newP() {
        return new StaffBillDetailPresent();
    }

    /**
     * An id of -1 means there is no stored bill, and initData then uses userId and end_time
     * instead. These keys must match the ones initData reads.
     */
    public static StaffBillDetailFragment newInstance(int id, int userId, String endTime) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("userId", userId);
        args.putString("end_time",endTime);
        StaffBillDetailFragment fragment = new StaffBillDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle bundle) {
        Bundle args = getArguments();
        // With no arguments this returns before initAdapter, so mAdapter stays null and a later
        // initListener or fillInfo would throw.
        if (null == args) {
            return;
        }
        initAdapter();

        int id = args.getInt("id");
        // For example, newInstance(-1, 42, t) loads the open bill for user 42 up to t. Any other
        // id, including the 0 that getInt returns when the key is absent, loads that stored bill.
        if (id == -1){
            int userId = args.getInt("userId");
            // The empty string is used only when the key is absent. A null passed to newInstance
            // is stored under the key and still arrives here as null.
            String endTime = args.containsKey("end_time") ? args.getString("end_time") : "";
            getP().saleDzUnBillDetail(userId,endTime);
        }else {
            getP().saleDzBillDetail(id);
        }
    }

    public final void initAdapter() {
        mAdapter = new ReconciliationBillAdapter();

        mRView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only rows of view type 2 are cast to a ListBean and opened. Taps on rows of any
            // other type are ignored.
            if (mAdapter.getItemViewType(position) == 2) {
                jumptoInfo((ReconciliationBillsBean.ResResut.ListBean) mAdapter.getItem(position).getField("sub"));
            }
        });
    }

    /**
     * This changes the bean itself (jump_type and jump_id), so the row object in the adapter keeps
     * the resolved type for later taps.
     */
    public final void jumptoInfo(ReconciliationBillsBean.ResResut.ListBean subBean) {


        switch (subBean.jump_type) {
            // Type 0 is resolved from the order code and then re-dispatched once. For example,
            // "YK1001" becomes type 3 and opens the pre-deposit screen with jump_id taken from
            // order_id. The checks run in order, so a code containing both "XS" and "YK" becomes
            // 1. Type 5 matches no case and does nothing. An empty code stops here with no screen
            // opened.
            case 0:
                subBean.jump_id = subBean.order_id;
                String order_code = subBean.order_code;
                if (!TextUtils.isEmpty(order_code)) {
                    if (order_code.contains("XS")) {
                        subBean.jump_type = 1;
                    } else if (order_code.contains("XD")) {
                        subBean.jump_type = 2;
                    } else if (order_code.contains("YK")) {
                        subBean.jump_type = 3;
                    } else if (order_code.contains("YH")) {
                        subBean.jump_type = 4;
                    } else {
                        subBean.jump_type = 5;
                    }
                    jumptoInfo(subBean);
                }
                break;
            case 1:
            case 2://订单详情
                // Types 1 and 2 open the same screen and are told apart only by order_type (1 for
                // type 1, 0 for type 2). This case reads order_id, not jump_id.
                Router.newIntent(context)
                        .to(BillOrderInfoActivity.class)
                        .putString("order_id", subBean.order_id)
                        .putInt("order_type", subBean.jump_type == 1 ? 1 : 0)
                        .putInt("from", 5)
                        .launch();
                break;
            case 3://预存款
                Router.newIntent(context)
                        .to(PreDepositDetailActivity.class)
                        .putInt("tag", 5)
                        .putInt("id", StringUtils.toInt(subBean.jump_id))
                        .putInt("cust_id", StringUtils.toInt(subBean.cust_id))
                        .launch();
                break;
            case 4://预存货
                Router.newIntent(context)
                        .to(PreGoodsDetailActivity.class)
                        .putInt("tag", 4)
                        .putInt("order_id", StringUtils.toInt(subBean.jump_id))
                        .putInt("custId", StringUtils.toInt(subBean.cust_id))
                        .launch();
                break;
        }
    }


    @Override
    public void showMsg(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Expects res_info to be non-null. Replaces the whole row list with the given entities.
     */
    public void fillInfo(ReconciliationBillsBean bean, List<MultipleItemEntity> list) {
        ReconciliationBillsBean.ResInfoBean info = bean.res_info;
        tvYg.setText(info.name);
        tvRole.setText(info.roles);
        tvDate.setText(info.times);
        mAdapter.setList(list);
    }


}
