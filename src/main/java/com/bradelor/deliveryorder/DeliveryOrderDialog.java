/*
 * Shows a centered dialog that lists the goods of a set of orders and hands those ids back when
 * the user confirms. A caller builds it with create, configures it with setIds and setCallBack,
 * then calls show. When the view is bound it sets up the list and requests the order goods for ids
 * over the network. A code-200 reply with data fills the adapter, and anything else shows a toast.
 * The OK button passes the same ids to the callback, and the dismiss button closes the dialog.
 * Height, dim amount and the outside-cancel flag go into the instance-state bundle and are read
 * back on recreation.
 */
package com.bradelor.deliveryorder;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.click.ClickUtils;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.deliveryorder.adapter.DeliveryAdapter;
import com.bradelor.deliveryorder.bean.OrderGoodsInfo;
import com.bradelor.net.NetWork;

/**
 * 预订单查看弹框
 */
public class DeliveryOrderDialog extends BaseDialogFragment {

    public boolean mIsCancelOutside = false;
    /**
     * Starts from the base class's values and is replaced from the saved bundle when the dialog is
     * recreated.
     */
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();
    public FragmentManager mFragmentManager;
    public Unbinder mBind;
    public String ids;
    @BindView(R.id.rcv_list)
    public RecyclerView rcvList;
    public DeliveryAdapter mAdapter;

    public static DeliveryOrderDialog create(FragmentManager manager) {
        DeliveryOrderDialog dialog = new DeliveryOrderDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    /**
     * 初始化 FragmentManager
     *
     * @param fragmentManager
     */
    public final void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // On first creation the bundle is null and the three fields keep their defaults; on
        // recreation they are read back under the same keys that onSaveInstanceState writes.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onCreate, or restored values fall back to the
        // bundle defaults.
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_delivery_order;
    }

    @Override
    public void bindView(View v) {
        // rcvList is only usable after this bind, and the returned Unbinder is kept so
        // onDestroyView can release the views.
        mBind = ButterKnife.bind(this, v);
        mAdapter = new DeliveryAdapter();
        rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvList.setAdapter(mAdapter);

        // The request reads ids at bind time, so setIds must be called before the dialog is shown;
        // calling setIds later does not trigger a refetch.
        getData(ids);
    }

    public BaseDialogFragment show() {
        // Relies on mFragmentManager having been set through create or setFragmentManager.
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public void onDestroyView() {
        // Nulling mBind after unbinding keeps a second destroy from calling unbind again, which
        // the binding rejects with IllegalStateException.
        if (mBind != null) {
            mBind.unbind();
            mBind = null;
        }
        super.onDestroyView();
    }

    @OnClick({R.id.tv_dismiss, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dismiss:
                dismissDialogFragment();
                break;
            case R.id.tv_ok:
                // Returns without calling back when ClickUtils.check reports true for this view.
                if (ClickUtils.check(view)) return;
                // The callback is optional, and the dialog is not dismissed here, so closing it
                // after a confirm is up to the callback.
                if (callBack != null) {
                    callBack.delivery(ids);
                }
                break;
        }
    }

    public IDeliveryCallBack callBack;

    /**
     * Returns this so calls chain, e.g. create(fm).setIds(ids).setCallBack(cb).show().
     */
    public DeliveryOrderDialog setIds(String ids) {
        this.ids = ids;
        return this;
    }

    public DeliveryOrderDialog setCallBack(IDeliveryCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public final void getData(String ids) {
        NetWork.getDeliveryOrderInfo(ids, new ApiSubscriber<NetResult<OrderGoodsInfo>>() {
            @Override
            public void onFail(NetError e) {
                // On failure the list keeps whatever it held, which is empty on the first load.
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void onNext(NetResult<OrderGoodsInfo> result) {
                // Only code 200 with non-null data replaces the adapter's contents with
                // goods_list; any other code, or 200 with null data, shows result.message instead.
                if (result.code == 200 && result.data != null) {
                    mAdapter.setNewInstance(result.data.goods_list);
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, bindToLifecycle());
    }
}
