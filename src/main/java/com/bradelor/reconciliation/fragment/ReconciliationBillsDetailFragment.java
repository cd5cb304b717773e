/*
 * Shows one staff member's reconciliation bills as a list with a header. newInstance stores id and
 * userId. initData builds the adapter, then asks the presenter either for unreconciled bills up to
 * one minute ago (when id is -1) or for the reconciled bill with that id. fillInfo writes the
 * header from res_info and replaces the list. A click on a bill row goes through jumptoInfo, which
 * picks a detail screen from jump_type and infers that type from the order code for older rows.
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
import com.bradelor.reconciliation.present.ReconciliationDetailBillsPresent;
import com.bradelor.yucunkuan.activity.PreDepositDetailActivity;
import com.bradelor.yuncunhuo.activity.PreGoodsDetailActivity;

import java.text.SimpleDateFormat;
import java.util.List;

public class ReconciliationBillsDetailFragment extends XLazyFragment<ReconciliationDetailBillsPresent> {

    @BindView(R.id.rview)
    public RecyclerView mRView;
    @BindView(R.id.tv_yg)
    public TextView tvYg;
    @BindView(R.id.tv_role)
    public TextView tvRole;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    public ReconciliationBillAdapter mAdapter;

    /**
     * An id of -1 means unreconciled data for userId; any other id is a reconciled statement id,
     * and userId is then unused.
     */
    public static ReconciliationBillsDetailFragment newInstance(int id, int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);//-1为未对账详情，传递员工id。传递其他的为已对账id
        bundle.putInt("userId", userId);
        ReconciliationBillsDetailFragment fragment = new ReconciliationBillsDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no arguments this returns before initAdapter, so mAdapter stays null; initListener
        // dereferences mAdapter and relies on this method having created it.
        Bundle arguments = getArguments();
        if (arguments == null) return;
        initAdapter();
        // Bundle.getInt gives 0 when the key is absent, so a missing id takes the reconciled
        // branch with id 0.
        int id = arguments.getInt("id");
        if (id == -1){//查询大概时间内的数据
            int userId = arguments.getInt("userId");
            // Sets the end time one minute before now, for example 10:05:30 becomes 10:04:30,
            // formatted with the device's default time zone.
            long createTime = System.currentTimeMillis() - 60*1000;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String endTime = sdf.format(createTime);
            getP().saleDzUnBillDetail(userId,endTime);
        }else{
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
            // Only rows of view type 2 react; for those, the entity's "sub" field is read as a
            // bill row. Clicks on other view types do nothing.
            int itemViewType = mAdapter.getItemViewType(position);
            if (itemViewType == 2) {
                MultipleItemEntity data = mAdapter.getItem(position);
                ReconciliationBillsBean.ResResut.ListBean queryX = data.getField("sub");
                jumptoInfo(queryX);
            }
        });
    }

    /**
     * Mutates the bean: for type 0 it writes jump_id and jump_type, so later clicks on the same
     * row skip the inference.
     */
    public final void jumptoInfo(ReconciliationBillsBean.ResResut.ListBean bean) {
        switch (bean.jump_type) {
            case 0://兼容老数据，去掉订单号判断一下
                bean.jump_id = bean.order_id;
                String orderCode = bean.order_code;
                if (!TextUtils.isEmpty(orderCode)) {
                    // Checks run in this order, so a code holding both "XS" and "YK" maps to 1.
                    // For example, "YK" alone gives 3 and opens the pre-deposit screen with id
                    // taken from order_id.
                    if (orderCode.contains("XS")) {
                        bean.jump_type = 1;
                    } else if (orderCode.contains("XD")) {
                        bean.jump_type = 2;
                    } else if (orderCode.contains("YK")) {
                        bean.jump_type = 3;
                    } else if (orderCode.contains("YH")) {
                        bean.jump_type = 4;
                    } else {
                        // Type 5 matches no case below, so the recursive call opens nothing.
                        bean.jump_type = 5;
                    }
                    // Recurses once; jump_type is now between 1 and 5, so case 0 is not reached
                    // again. When order_code is empty, nothing is changed and nothing opens.
                    jumptoInfo(bean);
                }
                break;
            case 1:
            case 2:
                // Passes order_id rather than jump_id; order_type is 1 for sales (type 1) and 0
                // for type 2.
                Router.newIntent(context)
                        .to(BillOrderInfoActivity.class)
                        .putString("order_id", bean.order_id)     //订单id
                        .putInt("order_type", bean.jump_type == 1 ? 1 : 0)
                        .putInt("from", 5)
                        .launch();
                break;
            case 3:
                // jump_id and cust_id are strings converted by StringUtils.toInt; keys and tag
                // differ from case 4 ("id" and "cust_id" here, "order_id" and "custId" there).
                Router.newIntent(context)
                        .to(PreDepositDetailActivity.class)
                        .putInt("tag", 5)
                        .putInt("id", StringUtils.toInt(bean.jump_id))
                        .putInt("cust_id", StringUtils.toInt(bean.cust_id))
                        .launch();
                break;
            case 4:
                Router.newIntent(context)
                        .to(PreGoodsDetailActivity.class)
                        .putInt("tag", 4)
                        .putInt("order_id", StringUtils.toInt(bean.jump_id))
                        .putInt("custId", StringUtils.toInt(bean.cust_id)).launch();
                break;
        }
    }

    @Override
    public ReconciliationDetailBillsPresent newP() {
        return new ReconciliationDetailBillsPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reconciliation_bills_detail;
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showToast(msg);
    }


    /**
     * res_info must be non-null. The header is set first, then the adapter's list is replaced with
     * the prepared items.
     */
    public void fillInfo(ReconciliationBillsBean bean, List<MultipleItemEntity> data) {
        ReconciliationBillsBean.ResInfoBean info = bean.res_info;
        tvYg.setText(info.name);
        tvRole.setText(info.roles);
        tvDate.setText(info.times);

        mAdapter.setList(data);
    }
}
