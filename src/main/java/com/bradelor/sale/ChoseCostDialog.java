/*
 * Lets the user pick fees owed for a shop and order and turn them into a deduction against a
 * receivable amount. Before show, the caller sets shopId, orderId, payMoney, costMoney, optional
 * previously picked ids and a Callback. bindView fills the amount fields, and getList loads the
 * fees, pre-ticking the ids given through setIds. Ticks drive getTotalMoney, which rebuilds the
 * shared ids string and totalCost and puts a suggested deduction into the editable field. On
 * submit, onClick checks the edited deduction against both payMoney and totalCost before passing
 * the ids, the deduction text and totalCost to the callback.
 */
package com.bradelor.sale;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.net.NetWork;
import com.bradelor.sale.adapter.ChoseCostAdapter;
import com.bradelor.sale.bean.CostBean;

import java.math.BigDecimal;
import java.util.List;

public class ChoseCostDialog extends BaseDialogFragment implements View.OnClickListener {

    public RecyclerView rcv;
    public TextView tvReturnMoney, tvSubmit;
    public EditText etTotalMoney;
    public boolean mIsCancelOutside = false;
    public FragmentManager mFragmentManager;
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();
    public Callback callback;
    /**
     * payMoney is the receivable that is shown and used as the cap. costMoney is the deduction
     * text shown before any tick.
     */
    public String payMoney, costMoney, orderId;
    public int shopId;
    public ChoseCostAdapter mAdapter;
    public StringBuilder ids = new StringBuilder();
    /**
     * Sum of the ticked items' left_amount. getTotalMoney and getList keep it current, and it is
     * sent to the callback; it starts at zero.
     */
    public BigDecimal totalCost = new BigDecimal(0);

    public static ChoseCostDialog create(FragmentManager manager) {
        ChoseCostDialog dialog = new ChoseCostDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    public ChoseCostDialog() {
        super.getFragmentTag();
    }

    public ChoseCostDialog setFragmentManager(FragmentManager manager) {
        this.mFragmentManager = manager;
        return this;
    }

    public ChoseCostDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public ChoseCostDialog setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public ChoseCostDialog setShopId(int shopId) {
        this.shopId = shopId;
        return this;
    }

    public ChoseCostDialog setPayMoney(String payMoney) {
        this.payMoney = payMoney;
        return this;
    }

    public ChoseCostDialog setCostMoney(String costMoney) {
        this.costMoney = costMoney;
        return this;
    }

    /**
     * Ids from setIds that getList uses to pre-tick the fetched fees. It stays null when no ids
     * were given.
     */
    public String[] idList;

    public ChoseCostDialog setIds(String ids) {
        // Null or empty input leaves idList as it was; "3,7" becomes the two entries "3" and "7".
        if (ids != null && ids.length() > 0) {
            idList = ids.split(",");
        }
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
            payMoney = savedInstanceState.getString("cost_pay_money");
            costMoney = savedInstanceState.getString("cost_cost_money");
            orderId = savedInstanceState.getString("cost_order_id");
            shopId = savedInstanceState.getInt("cost_shop_id");
            idList = savedInstanceState.getStringArray("cost_id_list");
            // Defaults of an empty string and "0" keep the StringBuilder and BigDecimal
            // constructors from receiving a missing or null value.
            ids = new StringBuilder(savedInstanceState.getString("cost_ids", ""));
            totalCost = new BigDecimal(savedInstanceState.getString("cost_total", "0"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        outState.putString("cost_pay_money", payMoney);
        outState.putString("cost_cost_money", costMoney);
        outState.putString("cost_order_id", orderId);
        outState.putInt("cost_shop_id", shopId);
        outState.putStringArray("cost_id_list", idList);
        outState.putString("cost_ids", ids.toString());
        outState.putString("cost_total", totalCost.toString());
        super.onSaveInstanceState(outState);
    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_chose_cost;
    }

    @Override
    public void bindView(View view) {
        rcv = view.findViewById(R.id.rcvList);
        tvReturnMoney = view.findViewById(R.id.tvReturnMoney);
        etTotalMoney = view.findViewById(R.id.etTotalMoney);
        // The field starts with costMoney and changes only on a tick or through the user's own
        // editing.
        etTotalMoney.setText(costMoney);
        // Label reads "Receivable:" followed by payMoney.
        tvReturnMoney.setText("应收款：" + payMoney);
        tvSubmit = view.findViewById(R.id.tvSubmit);
        tvSubmit.setOnClickListener(this);
        view.findViewById(R.id.tvCancel).setOnClickListener(this);
        mAdapter = new ChoseCostAdapter();
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv.setAdapter(mAdapter);
        getList();

        // Here a tap on the whole item toggles its selection and recomputes the totals.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CostBean bean = mAdapter.getItem(position);
                bean.isChosed = !bean.isChosed;
                ListUtils.notifyItemChanged(rcv, mAdapter, position);
                getTotalMoney();
            }
        });
    }

    /**
     * Every call starts from zero and walks the whole list, so ids and totalCost always match the
     * current ticks.
     */
    public final void getTotalMoney() {
        List<CostBean> dataList = mAdapter.getData();
        BigDecimal total = new BigDecimal(0);
        if (ids.length() > 0) {
            ids = ids.delete(0, ids.length());
        }

        // comma-separated ids of the chosen items
        for (CostBean bean : dataList) {
            if (bean.isChosed) {
                ids.append(bean.id).append(",");
                total = BigDecimalUtil.add(total, bean.left_amount);
            }
        }
        // totalCost keeps the uncapped sum even when the field shows payMoney, so onClick can
        // check against both limits.
        totalCost = total;

        if (ids.length() > 0) {
            ids = ids.deleteCharAt(ids.length() - 1);
        }
        // the deduction is capped at the receivable amount
        if (BigDecimalUtil.compare(total, payMoney) > 0) {
            etTotalMoney.setText(payMoney);
        } else {
            etTotalMoney.setText(total.toString());
        }
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismissDialogFragment();
                break;
            case R.id.tvSubmit:
                // The first check rejects a deduction above the receivable; the toast says the
                // deduction must not exceed the receivable.
                if (BigDecimalUtil.compare(payMoney, etTotalMoney.getText().toString()) < 0) {
                    ToastUtils.showRoundRectToast("抵扣金额需小于等于应收款");
                } else if (BigDecimalUtil.compare(totalCost, etTotalMoney.getText().toString()) < 0) {
                    ToastUtils.showRoundRectToast("抵扣金额需小于等于勾选费用金额");
                } else {
                    if (callback != null) {
                        // The callback gets the typed deduction as text and the uncapped totalCost
                        // as a number.
                        callback.onFinish(ids.toString(), etTotalMoney.getText().toString(), totalCost);
                    }
                    // Dismisses whether or not a callback was set.
                    dismissDialogFragment();
                }

                break;
        }
    }

    public final void getList() {
        // Loads the fees for this shop and order, bound to the dialog's lifecycle. onFail takes no
        // action.
        NetWork.getCustCost(shopId, orderId, new ApiSubscriber<NetResult<List<CostBean>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<List<CostBean>> netResult) {
                List<CostBean> list = netResult.data;
                // Pre-ticking runs only for a non-empty list and a non-empty idList; otherwise
                // items keep the flags they arrived with.
                if (list != null && list.size() > 0) {
                    // pre-select the items whose ids were passed in
                    if (idList != null && idList.length > 0) {
                        BigDecimal total = new BigDecimal(0);
                        if (ids.length() > 0) {
                            ids = ids.delete(0, ids.length());
                        }
                        // Each fee is compared with every given id, so an id listed twice is
                        // appended and summed twice. Ids with no matching fee are left out of the
                        // rebuilt string.
                        for (CostBean bean : list) {
                            for (String id : idList) {
                                if (bean.id.equals(id)) {
                                    ids.append(id).append(",");
                                    bean.isChosed = true;
                                    total = BigDecimalUtil.add(total, bean.left_amount);
                                }
                            }
                        }

                        if (ids.length() > 0) {
                            ids = ids.deleteCharAt(ids.length() - 1);
                        }
                        // totalCost is updated here, but the deduction field keeps costMoney until
                        // the next tick.
                        totalCost = total;
                    }
                }
                // The list, null or not, replaces the adapter's data after any pre-ticking, so
                // rows render with their flags.
                mAdapter.setNewInstance(list);
            }
        }, bindToLifecycle());
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    public interface Callback {
        void onFinish(String ids, String totalMoney, BigDecimal totalCost);
    }
}
