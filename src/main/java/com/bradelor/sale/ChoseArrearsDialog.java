/*
 * Lets the user tick a customer's outstanding arrears for a shop and confirm them against a return
 * amount. After create, the caller sets shopId, returnMoney and a Callback, then calls show.
 * bindView shows the return amount, wires up the list and fetches the arrears with getList.
 * Ticking an item toggles its isChosed flag, and getTotalMoney rebuilds both the shared ids string
 * and the displayed total, which onClick then reads. Submit is refused while the return amount
 * exceeds the ticked total; otherwise the callback receives the ids. Tapping an item body opens
 * its order details instead of ticking it.
 */
package com.bradelor.sale;

import android.os.Bundle;
import android.view.View;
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
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.net.NetWork;
import com.bradelor.sale.adapter.ChoseArrearsAdapter;
import com.bradelor.sale.bean.CustArrearsBean;

import java.math.BigDecimal;
import java.util.List;

public class ChoseArrearsDialog extends BaseDialogFragment implements View.OnClickListener {

    public RecyclerView rcv;
    public TextView tvReturnMoney, tvTotalMoney, tvSubmit;
    public boolean mIsCancelOutside = false;
    public FragmentManager mFragmentManager;
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();
    /**
     * Receives the comma-separated ids on submit. It may stay null, in which case submit only
     * dismisses the dialog.
     */
    public Callback callback;
    public String returnMoney;
    public int shopId;
    public ChoseArrearsAdapter mAdapter;
    /**
     * Holds the comma-separated ids of the ticked arrears; each getTotalMoney call rebuilds it,
     * and submit passes it to the callback.
     */
    public StringBuilder ids = new StringBuilder();

    public static ChoseArrearsDialog create(FragmentManager manager) {
        ChoseArrearsDialog dialog = new ChoseArrearsDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    public ChoseArrearsDialog() {
        super.getFragmentTag();
    }

    public ChoseArrearsDialog setFragmentManager(FragmentManager manager) {
        this.mFragmentManager = manager;
        return this;
    }

    public ChoseArrearsDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public ChoseArrearsDialog setShopId(int shopId) {
        this.shopId = shopId;
        return this;
    }

    public ChoseArrearsDialog setReturnMoney(String returnMoney) {
        this.returnMoney = returnMoney;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // After recreation the amount and shop id are restored along with the base settings, but
        // the ticked ids are not in the bundle.
        if (null != savedInstanceState) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
            returnMoney = savedInstanceState.getString("arrears_return_money");
            shopId = savedInstanceState.getInt("arrears_shop_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        outState.putString("arrears_return_money", returnMoney);
        outState.putInt("arrears_shop_id", shopId);
        super.onSaveInstanceState(outState);
    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_chose_money;
    }

    @Override
    public void bindView(View view) {
        rcv = view.findViewById(R.id.rcvList);
        tvReturnMoney = view.findViewById(R.id.tvReturnMoney);
        tvTotalMoney = view.findViewById(R.id.tvTotalMoney);
        // Label reads "Return amount:" followed by the caller's value.
        tvReturnMoney.setText("退货金额：" + returnMoney);
        tvSubmit = view.findViewById(R.id.tvSubmit);
        tvSubmit.setOnClickListener(this);
        view.findViewById(R.id.tvCancel).setOnClickListener(this);
        mAdapter = new ChoseArrearsAdapter();
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv.setAdapter(mAdapter);
        getList();

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CustArrearsBean bean = mAdapter.getItem(position);
                // Opens the order details for the tapped arrears item, passing its id and fixed
                // extras, and leaves its selection unchanged.
                Router.newIntent(getActivity()).to(BillOrderInfoActivity.class)
                        .putInt("from", 5)
                        .putInt("order_type", 1)
                        .putString("order_id", bean.id)
                        .putInt("debt", 1)
                        .launch();
            }
        });
        // A child view click toggles selection, refreshes that row and recomputes the total and
        // the ids.
        mAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
            CustArrearsBean bean = mAdapter.getItem(position);
            bean.isChosed = !bean.isChosed;
            ListUtils.notifyItemChanged(rcv, mAdapter, position);
            getTotalMoney();
        });

    }

    /**
     * Recomputes from scratch over every adapter item, so the order of ticks does not matter. The
     * total text set here is what onClick compares against.
     */
    public final void getTotalMoney() {
        List<CustArrearsBean> dataList = mAdapter.getData();
        BigDecimal totalRemove = new BigDecimal(0);

        if (ids.length() > 0) {
            // Clears the ids from the previous call so they are not appended twice.
            ids = ids.delete(0, ids.length());
        }
        // comma-separated ids of the chosen items
        for (CustArrearsBean bean : dataList) {
            if (bean.isChosed) {
                ids.append(bean.id).append(",");
                totalRemove = BigDecimalUtil.add(totalRemove, bean.left_amount);
            }
        }
        if (ids.length() > 0) {
            // Drops the trailing comma: ticked ids 4 and 9 build "4,9," and end as "4,9". With
            // nothing ticked the string stays empty.
            ids = ids.deleteCharAt(ids.length() - 1);
        }
        tvTotalMoney.setText(totalRemove.toString());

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
                // Compares the return amount with the displayed total. The toast says the arrears
                // amount must be at least the return amount and asks the user to tick more items.
                if (BigDecimalUtil.compare(returnMoney, tvTotalMoney.getText().toString()) > 0) {
                    ToastUtils.showRoundRectToast("欠款金额需大于等于退货金额，请勾选更多欠款");
                } else {
                    if (callback != null) {
                        callback.onFinish(ids.toString());
                    }
                    // Dismissal comes after the callback, so the ids are delivered before the
                    // dialog closes.
                    dismissDialogFragment();
                }
                break;
        }
    }

    public final void getList() {
        // Requests the shop's arrears, with the subscription tied to the dialog's lifecycle
        // through bindToLifecycle.
        NetWork.getCustArrears(shopId, new ApiSubscriber<NetResult<List<CustArrearsBean>>>() {
            @Override
            public void onFail(NetError error) {
                // Toast reports that loading the arrears list failed and asks the user to retry.
                ToastUtils.showRoundRectToast("获取欠款列表失败，请重试");
            }

            @Override
            public void onNext(NetResult<List<CustArrearsBean>> netResult) {
                // The fetched list replaces the adapter's data wholesale.
                mAdapter.setNewInstance(netResult.data);
            }
        }, bindToLifecycle());
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    public interface Callback {
        void onFinish(String ids);
    }
}
