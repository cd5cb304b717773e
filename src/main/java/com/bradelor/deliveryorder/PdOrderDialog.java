/*
 * A popup for choosing a delivery person for an order and dispatching it. setIds loads the driver
 * list into drivers. Tapping the delivery field opens a dropdown of those drivers, and picking one
 * stores driverId and fills the name, phone and depot fields. The two action buttons send orderId
 * and driverId through deliveryPreOrder or onlyDeliveryPreOrder. Both success paths end in
 * dispatchSuc, which dismisses, notifies the callback, opens DispatchResultActivity and posts the
 * result as a sticky EventBus event. initData picks which buttons show from two SharedPref flags.
 */
package com.bradelor.deliveryorder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.click.ClickUtils;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BasePopDialog;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.net.NetWork;
import com.bradelor.shop.activity.DispatchResultActivity;
import com.bradelor.shop.bean.AllotList;
import com.bradelor.shop.bean.DispatchResult;
import com.bradelor.shop.bean.Driver;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PdOrderDialog extends BasePopDialog {
    @BindView(R.id.mRootView)
    public View mRootView;
    public Unbinder mBind;
    @BindView(R.id.tv_delivery)
    public TextView tvDelivery;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_car_info)
    public TextView tvCarInfo;
    @BindView(R.id.tv_only)
    public TextView tvOnly;
    @BindView(R.id.tv_db)
    public TextView tvDb;
    @BindView(R.id.line)
    public View line;
    public ArrayList<Driver> drivers;
    public View parentView;

    public PdOrderDialog(Context context) {
        super(context);
    }

    @Override
    public void initData(View view) {
        mBind = ButterKnife.bind(this, view);
        SharedPref sharedPref = SharedPref.getInstance(mContext);
        // isOnly is true only when only_receive is stored as 0; a missing key defaults to 1 and
        // gives false.
        boolean isOnly = sharedPref.getInt("only_receive", 1) == 0;
        // isPreOrder is true for any value except 0, including the default 1 when the key is
        // absent.
        boolean isPreOrder = sharedPref.getInt("pre_process_door", 1) != 0;
        // With the pre-order flag set, only tv_only shows and it is relabeled. Otherwise isOnly
        // decides: both buttons, or tv_db alone. For example, pre_process_door=0 with only_receive
        // absent gives isOnly false, so only tv_db shows.
        if (isPreOrder) {
            tvDb.setVisibility(View.GONE);
            tvOnly.setVisibility(View.VISIBLE);
            tvOnly.setText("确定");
        } else {
            if (isOnly) {//只调库
                tvDb.setVisibility(View.VISIBLE);
                tvOnly.setVisibility(View.VISIBLE);
            } else {
                tvDb.setVisibility(View.VISIBLE);
                tvOnly.setVisibility(View.GONE);
            }
        }
    }

    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    @Override
    public void dismiss() {
        // The null check and reset mean a repeated dismiss, such as one from dispatchSuc after a
        // manual close, does not unbind twice, which would throw.
        super.dismiss();
        if (mBind != null) {
            mBind.unbind();
            mBind = null;
        }
    }

    @OnClick({R.id.tv_dismiss, R.id.tv_only, R.id.tv_db, R.id.tv_delivery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dismiss:
                dismiss();
                break;
            case R.id.tv_db://调配送
                if (ClickUtils.check(view)) return;
                // driverId stays null until an item is picked in the showPopWindow dropdown, so
                // this blocks dispatch before any choice.
                if (TextUtils.isEmpty(driverId)) {
                    ToastUtils.showToast("请选择送货人");
                    return;
                }
                dispatch(orderId, driverId);
                break;
            case R.id.tv_only://只调库
                if (ClickUtils.check(view)) return;
                if (TextUtils.isEmpty(driverId)) {
                    ToastUtils.showToast("请选择送货人");
                    return;
                }
                NetWork.onlyDeliveryPreOrder(orderId, driverId, null, new ApiSubscriber<NetResult<DispatchResult>>() {
                    @Override
                    public void onNext(NetResult<DispatchResult> result) {
                        // This path tests isSuccess() while dispatch tests code 200, and it skips
                        // initResult, so the allot_list entries are posted without setSub.
                        if (result.isSuccess()) {
                            dispatchSuc(result);
                        } else {
                            ToastUtils.showToast(result.message);
                        }
                    }

                    @Override
                    public void onFail(NetError e) {
                        ToastUtils.showToast(e.getMessage());
                    }
                }, null);
                break;
            case R.id.tv_delivery:
                showPopWindow();
                break;
        }
    }

    public String orderId;

    public void setCallBack(IDeliveryCallBack callBack) {
        this.callBack = callBack;
    }

    public IDeliveryCallBack callBack;

    //派单
    public void dispatch(String ids, String uid) {//调配送
        NetWork.deliveryPreOrder(ids, uid, null, new ApiSubscriber<NetResult<DispatchResult>>() {
            @Override
            public void onFail(NetError e) {
                ToastUtils.showToast(e.getLocalizedMessage());
            }

            @Override
            public void onNext(NetResult<DispatchResult> result) {
                // initResult runs before dispatchSuc so the entries are already updated when the
                // result is posted to EventBus.
                if (result.code == 200) {
                    initResult(result.data);
                    dispatchSuc(result);
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, null);
    }

    public void dispatchSuc(NetResult<DispatchResult> result) {//只调库和调配送都走这里
        // Dismiss comes first and unbinds the views. The callback then receives orderId rather
        // than the driver, and the result activity starts.
        dismiss();
        if (callBack != null) {
            callBack.delivery(orderId);
        }
        // Casting mContext to Activity requires the dialog to be constructed with an Activity
        // context.
        Router.newIntent((Activity) mContext)
                .to(DispatchResultActivity.class)
                .launch();
        // A sticky post keeps the result available to a subscriber that registers after the
        // activity has started.
        EventBus.getDefault().postSticky(result);
    }


    public final void initResult(DispatchResult result) {
        // Does nothing for a null result, a null list or an empty list.
        if (result != null && result.allot_list != null && result.allot_list.size() > 0) {
            for (AllotList allotList : result.allot_list) {
                allotList.setSub();
            }
        }
    }

    /**
     * ids is used only to fetch drivers, and orderId must still be set separately through
     * setOrderId.
     */
    public PdOrderDialog setIds(String ids) {
        getDrivers(ids);
        return this;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void getDrivers(String orderId) {
        // Failures show a toast. drivers stays as it was, null at first, until a code-200 response
        // arrives.
        NetWork.getDriverList1(orderId, new ApiSubscriber<NetResult<ArrayList<Driver>>>() {
            @Override
            public void onFail(NetError e) {
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void onNext(NetResult<ArrayList<Driver>> result) {
                if (result.code == 200) {
                    drivers = result.data;
                }
            }
        }, null);
    }


    /**
     * Created lazily on the first open and reused afterwards.
     */
    public SpinerPopWindow<Driver> spPop;
    public String driverId;

    public void showPopWindow() {//送货人下拉框
        if (spPop == null) {
            spPop = new SpinerPopWindow<>(((Activity) mContext),
                    null, (parent, view, position, id) -> {
                spPop.dismiss();
                // position indexes drivers, which matches the dropdown's rows because setList is
                // given the same list on each open.
                Driver driver = drivers.get(position);
                driverId = driver.id;
                tvDelivery.setText(driver.name);
                tvPhone.setText(driver.mobile);
                tvCarInfo.setText(driver.depot_name);
            }, true);
            // mRootView is shown while the dropdown is open and hidden however the dropdown
            // closes.
            spPop.setOnDismissListener(() -> mRootView.setVisibility(View.GONE));
        }
        spPop.setList(drivers);
        // The dropdown is sized to the delivery field's current width and anchored below it.
        spPop.setWidth(tvDelivery.getWidth());
        spPop.showAsDropDown(tvDelivery);
        mRootView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getViewResId() {
        return R.layout.dialog_pd_order;
    }
}
