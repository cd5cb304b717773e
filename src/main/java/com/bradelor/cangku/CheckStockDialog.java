/*
 * Opens a full-screen dialog for starting a stock check. The user picks a depot and a checker from
 * two dropdowns filled by network requests, and submit creates the check and opens
 * CarInventoryCurrentActivity with the new check id. onCreate starts both list requests. Choosing
 * a depot reloads the staff list for that depot, and choosing a checker reloads the depot list for
 * that user. isGettingStock and isGettingUser are true while their request runs and keep the
 * matching dropdown closed. stockId and userId stay 0 until something is chosen, and submit treats
 * 0 as no choice.
 */
package com.bradelor.cangku;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.carstorage.activity.CarInventoryCurrentActivity;
import com.bradelor.carstorage.bean.CreateCheckResult;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.DriverBean;

import java.util.ArrayList;

public class CheckStockDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * These values are saved under the bottom_* keys in onSaveInstanceState and read back in
     * onCreate. Their defaults come from the base class.
     */
    public boolean mIsCancelOutside = false;

    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();
    public FragmentManager mFragmentManager;

    public CheckStockDialog() {
        super.getFragmentTag();
    }


    public static CheckStockDialog create(FragmentManager manager) {
        CheckStockDialog dialogFragment = new CheckStockDialog();
        dialogFragment.setFragmentManager(manager);
        return dialogFragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_check_store;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    public CheckStockDialog setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout flags are set before super.onCreate.
        setLocal(Local.FULL);
        setFullHeight(true);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }

        // Both lists are requested here, before the view exists, with isShow false, so the results
        // are only stored. These first requests send stockId and userId as 0.
        getStaffList(false);
        getStockList(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        //保存状态
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    public SpinerPopWindow spStaff;
    public SpinerPopWindow spStock;

    public TextView tvStock;
    public TextView tvStaff;
    public TextView tvCheckTime;

    public Button btnCancel;
    public Button btnSubmit;


    @Override
    public void bindView(View v) {
        tvStock = (TextView) v.findViewById(R.id.tv_stock);
        tvStaff = (TextView) v.findViewById(R.id.tv_staff);
        tvCheckTime = (TextView) v.findViewById(R.id.tv_check_time);

        // The check time is filled once, when the view is bound, and is only displayed; creatCheck
        // does not send it.
        tvCheckTime.setText(TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss"));

        btnCancel = (Button) v.findViewById(R.id.cancel);
        btnSubmit = (Button) v.findViewById(R.id.submit);

        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        tvStaff.setOnClickListener(this);
        tvStock.setOnClickListener(this);

    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel: {
                dismissDialog();
            }
            break;

            case R.id.tv_stock: {
                showStockPop();
            }
            break;
            case R.id.tv_staff: {

                showStaffPop();

            }
            break;

            case R.id.submit: {
                // 开始盘点
                if (stockId == 0) {
                    ToastUtils.showToast("请选择盘点仓库");
                    return;
                }
                if (userId == 0) {
                    ToastUtils.showToast("请选择盘点人");
                    return;
                }
                //请求接口
                creatCheck(stockId, userId);

            }
            break;

            default: {
            }
        }
    }

    /**
     * The server reply carries the new check id. With code 200 the id is passed, together with the
     * chosen depot and user, to CarInventoryCurrentActivity, and the dialog closes. Otherwise the
     * server message is shown and the dialog stays open for another try. A network failure shows
     * the error's message.
     */
    public final void creatCheck(int stockId, int userId) {
        NetWork.depotCheckCreate(1, stockId, userId, new ApiSubscriber<NetResult<CreateCheckResult>>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast(error.getLocalizedMessage());
            }

            @Override
            public void onNext(NetResult<CreateCheckResult> stockBeanNetResult) {
                if (stockBeanNetResult.code == 200) {
                    int id = stockBeanNetResult.data.check_id;
                    Router.newIntent(getActivity())
                            .to(CarInventoryCurrentActivity.class)
                            .putInt("is_cancel", 1)
                            .putInt("stock_id", stockId)
                            .putInt("user_id", userId)
                            .putInt("type", 1)
                            .putInt("id", id)
                            .launch();
                    dismissDialog();
                } else {
                    ToastUtils.showToast(stockBeanNetResult.message);
                }
            }
        }, bindToLifecycle());
    }

    /**
     * Null until the first successful depot request. A reply whose code is not 200 leaves the
     * previous list in place.
     */
    public ArrayList<StockBean> stockList;//仓库数据
    public int stockId;//当前仓库ID
    public boolean isGettingStock;//是否正在获取仓库信息

    public final void showStockPop() {
        // The flag is set when a request starts and cleared in onComplete or onFail. Until then the
        // popup refuses to open.
        if (isGettingStock) {
            ToastUtils.showToast("正在获取仓库信息，请稍后重试");
            return;
        }
        // The popup is built once, and its width is fixed from tvStock's width at the first
        // opening. setList passes in the latest stockList on every opening.
        if (spStock == null) {
            spStock = new SpinerPopWindow<>(getActivity(), stockList, (parent, view, position, id) -> {
                StockBean stockBean = stockList.get(position);
                // Choosing a depot records its id and then fetches the staff list again with the
                // new stockId. The checker already chosen is kept.
                stockId = stockBean.depot_id;
                tvStock.setText(stockBean.depot_name);
                spStock.dismiss();

                //获取员工数据
                getStaffList(false);
            }, true);

            spStock.setWidth(tvStock.getWidth());
        }
        spStock.setList(stockList);
        spStock.showAsDropDown(tvStock);
    }

    /**
     * Null until the first successful staff request. As with stockList, a reply whose code is not
     * 200 keeps the old list.
     */
    public ArrayList<DriverBean> staffList;//员工数据
    public int userId;//盘点人
    public boolean isGettingUser;//是否正在获取盘点人信息

    /**
     * Builds the popup lazily in the same way as showStockPop. The staff id arrives as a string
     * and is converted with StringUtils.toInt before it is stored. A pick then fetches the depot
     * list again for the new userId.
     */
    public final void showStaffPop() {
        if (isGettingUser) {
            ToastUtils.showToast("正在获取人员信息，请稍后重试");
            return;
        }
        if (spStaff == null) {
            spStaff = new SpinerPopWindow<>(getActivity(), staffList, (parent, view, position, id) -> {
                DriverBean staffBean = staffList.get(position);
                userId = StringUtils.toInt(staffBean.id);
                tvStaff.setText(staffBean.user_name);
                spStaff.dismiss();

                //获取仓库数据
                getStockList(false);
            }, true);


            spStaff.setWidth(tvStaff.getWidth());
        }
        spStaff.setList(staffList);
        spStaff.showAsDropDown(tvStaff);
    }

    /**
     * The flag is set before the request and cleared in onComplete or onFail, so the dropdown
     * stays closed until one of them runs. Each call in this class passes false for isShow, so
     * onNext only stores the list. The request sends the current userId, which is 0 before a
     * checker is picked.
     */
    public final void getStockList(boolean isShow) {
        isGettingStock = true;
        NetWork.getCarList(userId, 2, 1, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onComplete() {
                super.onComplete();
                isGettingStock = false;
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> stockBeanNetResult) {
                if (stockBeanNetResult.code == 200) {
                    stockList = stockBeanNetResult.data;
                }

                if (isShow) {
                    showStockPop();
                }
            }

            @Override
            public void onFail(NetError error) {
                isGettingStock = false;
            }
        }, bindToLifecycle());
    }

    /**
     * Works like getStockList but for checkers: it sends the current stockId, which is 0 before a
     * depot is picked, and guards with isGettingUser.
     */
    public final void getStaffList(boolean isShow) {
        isGettingUser = true;
        NetWork.getPdUserList(stockId, new ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {
            @Override
            public void onComplete() {
                super.onComplete();
                isGettingUser = false;
            }

            @Override
            public void onNext(NetResult<ArrayList<DriverBean>> driverBeanNetResult) {
                if (driverBeanNetResult.code == 200) {
                    staffList = driverBeanNetResult.data;
                }
                if (isShow) {
                    showStaffPop();
                }
            }

            @Override
            public void onFail(NetError error) {
                isGettingUser = false;
            }
        }, bindToLifecycle());
    }
}
