/*
 * Full-screen dialog that lets the user pick a car and a counting person, creates a check order on
 * the server, and opens CarInventoryCurrentActivity with the new check id. bindView fills in the
 * car, the person and the current time from shared preferences, then starts both list requests.
 * Picking a car reloads the staff list for that car. Picking a person reloads the car list for
 * that user. A busy flag, set while each request runs, blocks the matching drop-down, and submit
 * is refused while either id is 0.
 */
package com.bradelor.carstorage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.carstorage.activity.CarInventoryCurrentActivity;
import com.bradelor.carstorage.bean.CreateCheckResult;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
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

public class CheckCarDialog extends BaseDialogFragment implements View.OnClickListener {
    public FragmentManager mFragmentManager;

    /**
     * Stores the manager so that show() needs no argument; call create(...) and then show().
     */
    public static CheckCarDialog create(FragmentManager manager) {
        CheckCarDialog dialog = new CheckCarDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    /**
     * Returns this so it can be chained; show() passes mFragmentManager as it stands, so it must
     * be set first.
     */
    public CheckCarDialog setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_check_car;
    }

    /**
     * These initialisers call the base-class getters when the object is built, before onCreate may
     * replace the values with saved ones.
     */
    public float mDimAmount = getDimAmount();//灰度深浅
    public int mHeight = getHeight();//弹窗高度
    public boolean mIsCancelOutside = false;//是否点外部取消

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.FULL);
        setFullHeight(true);
        super.onCreate(savedInstanceState);
        // On recreation, the three values written by onSaveInstanceState are read back under the
        // same keys, so both places must keep the keys in step.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    public Button btnCancel, btnSubmit;
    public TextView tvStock, tvStaff, tvCheckTime;
    public ArrayList<StockBean> stockList;//仓库列表
    public SpinerPopWindow spStock;
    public int stockId, userId;//选中的仓库和盘点人

    public ArrayList<DriverBean> staffList;//人员列表
    public SpinerPopWindow spStaff;
    /**
     * Each flag is set when a request starts and cleared in onComplete or onFail. While it is set, the
     * matching pop-up refuses to open.
     */
    public boolean isGettingStock = false, isGettingUser = false;//是否正在获取车辆/人员数据

    @Override
    public void bindView(View v) {
        TextView tvTopLeft = (TextView) v.findViewById(R.id.tv_top_left);
        tvTopLeft.setText("盘点车辆：");
        tvStock = (TextView) v.findViewById(R.id.tv_stock);
        tvStaff = (TextView) v.findViewById(R.id.tv_staff);
        tvCheckTime = (TextView) v.findViewById(R.id.tv_check_time);

        tvCheckTime.setText(TimeUtils.getDateTime("yyyy-MM-dd HH:mm:ss"));

        // A missing id preference defaults to the string "0", and onClick treats an id of 0 as not
        // chosen.
        SharedPref sp = SharedPref.getInstance(getContext());
        userId = StringUtils.toInt(sp.getString(ShareKey.USER_ID, "0"));
        String userName = sp.getString("user_name", "");
        tvStaff.setText(userName);
        stockId = StringUtils.toInt(sp.getString("car_stock_id", "0"));
        String stockName = sp.getString("car_stock_name", "");
        tvStock.setText(stockName);

        btnCancel = (Button) v.findViewById(R.id.btn_cancel);
        btnSubmit = (Button) v.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        tvStaff.setOnClickListener(this);
        tvStock.setOnClickListener(this);

        // Both lists load quietly with isShow false, so the drop-downs have data when tapped. The
        // car list is filtered by the filled-in user, and the staff list by the filled-in car.
        getStockList(false);
        getStaffList(false);
    }

    /**
     * Loads the cars for userId into stockList and opens the drop-down once data arrives if isShow
     * is true. isGettingStock is cleared in onFail and in onComplete, so a failed request does not
     * leave the pop-up locked.
     */
    public final void getStockList(boolean isShow) {
        isGettingStock = true;
        NetWork.getCarList(userId, 2, 2, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                isGettingStock = false;
            }

            @Override
            public void onComplete() {
                super.onComplete();
                isGettingStock = false;
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> result) {
                stockList = result.data;
                if (isShow) {
                    showStockPop();
                }
            }
        }, bindToLifecycle());
    }

    /**
     * Shows the dialog through the manager given to create or setFragmentManager.
     */
    public BaseDialogFragment show() {
        super.show(mFragmentManager);
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismissDialog();
                break;
            case R.id.btn_submit://创建盘点单
                // The car is checked before the person, so only the first missing choice is
                // reported.
                if (stockId == 0) {
                    ToastUtils.showToast("请选择盘点车辆");
                    return;
                }
                if (userId == 0) {
                    ToastUtils.showToast("请选择盘点人");
                    return;
                }
                creatCheck(stockId, userId);
                break;
            case R.id.tv_stock:
                showStockPop();
                break;
            case R.id.tv_staff:
                showStaffPop();
                break;
        }
    }

    /**
     * Asks the server to create a check order for the given car and person. On code 200 it
     * launches CarInventoryCurrentActivity with the returned check_id, the two ids and fixed
     * extras, then closes the dialog. Any other code, or a failed request, only shows a toast and
     * leaves the dialog open.
     */
    public final void creatCheck(int stockId, int userId) {
        NetWork.depotCheckCreate(2, stockId, userId, new ApiSubscriber<NetResult<CreateCheckResult>>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast(error.getLocalizedMessage());
            }

            @Override
            public void onNext(NetResult<CreateCheckResult> result) {
                if (result.code == 200) {
                    int id = result.data.check_id;
                    Router.newIntent(getActivity())
                            .to(CarInventoryCurrentActivity.class)
                            .putInt("is_cancel", 1)
                            .putInt("stock_type", 1)
                            .putInt("stock_id", stockId)
                            .putInt("type", 2)
                            .putInt("user_id", userId)
                            .putInt("id", id)
                            .launch();
                    dismissDialog();
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, bindToLifecycle());
    }

    /**
     * Opens the car drop-down under tvStock, or shows a toast while a load is still running. The
     * pop-up is built only once, with the width tvStock has at that moment; later calls only pass
     * in the current stockList.
     */
    public final void showStockPop() {
        if (isGettingStock) {
            ToastUtils.showToast("正在获取车辆信息，请稍后重试");
            return;
        }
        if (spStock == null) {
            // Picking a car stores its depot_id and name, then reloads staffList for that car in
            // the background; userId keeps its previous value.
            spStock = new SpinerPopWindow<>(getActivity(), stockList, (parent, view, position, id) -> {
                StockBean bean = stockList.get(position);
                stockId = bean.depot_id;
                tvStock.setText(bean.depot_name);
                getStaffList(false);
                spStock.dismiss();
            }, true);
            spStock.setWidth(tvStock.getWidth());
        }
        spStock.setList(stockList);
        spStock.showAsDropDown(tvStock);
    }

    /**
     * Loads the counting persons for the current stockId. staffList is replaced only on code 200,
     * so any other code keeps the earlier list. isGettingUser is cleared in both onComplete and
     * onFail.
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
            public void onNext(NetResult<ArrayList<DriverBean>> result) {
                if (result.code == 200) {
                    staffList = result.data;
                    if (isShow) {
                        showStaffPop();
                    }
                }
            }

            @Override
            public void onFail(NetError error) {
                isGettingUser = false;
            }
        }, bindToLifecycle());
    }

    /**
     * Works like showStockPop for the staff drop-down under tvStaff: it is blocked while a load
     * runs, built once, and refilled on each open.
     */
    public final void showStaffPop() {
        if (isGettingUser) {
            ToastUtils.showToast("正在获取盘点人信息，请稍后重试");
            return;
        }
        if (spStaff == null) {
            // Picking a person turns its string id into userId and reloads stockList for that user
            // in the background.
            spStaff = new SpinerPopWindow<>(getActivity(), staffList, (parent, view, position, id) -> {
                DriverBean bean = staffList.get(position);
                userId = StringUtils.toInt(bean.id);
                tvStaff.setText(bean.user_name);
                spStaff.dismiss();
                getStockList(false);
            }, true);
            spStaff.setWidth(tvStaff.getWidth());
        }
        spStaff.setList(staffList);
        spStaff.showAsDropDown(tvStaff);
    }

}
