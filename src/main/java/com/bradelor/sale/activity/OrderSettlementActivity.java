/*
 * Runs the settlement screen for a cart order. A sticky SaleBillInfo arrives over EventBus and is
 * deep-copied through Gson. Empty groups and zero-quantity units are pruned, and the presenter is
 * asked for the sorted goods list, which initList puts into the adapter. While the screen is
 * started, it asks for fine-location permission and retries a Baidu location fix every 10 seconds
 * until one carries an address, keeping longitude and latitude for submission. Tapping settle
 * opens PayMoneyDialog or submits directly. Results go through setPayResult, or wait for onRestart
 * while the start count is 0. On success it clears the cart, opens OrderResultActivity, posts the
 * result sticky and finishes the cart and sale screens.
 */
package com.bradelor.sale.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.MainApplication;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.ActivityManager;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.OnSoftKeyBoardChangeListener;
import com.bradelor.commen.view.SoftKeyBoardListener;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.zxing.CaptureActivity;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.CarGoodsDao;
import com.bradelor.location.LocationUtil;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.print.bean.OrderSettlePrintBean;
import com.bradelor.sale.PayMoneyDialog;
import com.bradelor.sale.adapter.OrderSettlementAdapter;
import com.bradelor.sale.bean.CarGoods;
import com.bradelor.sale.bean.SaleBillInfo;
import com.bradelor.sale.bean.SubBillOrder;
import com.bradelor.sale.bean.SubSaleResult;
import com.bradelor.sale.present.OrderSettlementPresent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderSettlementActivity extends XActivity<OrderSettlementPresent> {

    @BindView(R.id.tv_order_time)
    public TextView tvOrderTime;
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    @BindView(R.id.tv_saleman_name)
    public TextView tvSalemanName;
    @BindView(R.id.rcv_shop_list)
    public RecyclerView rcvShopList;
    @BindView(R.id.tv_pre_print)
    public TextView tvPrePrint;

    /**
     * Raw order type from the intent; it filters the cart query and cart clearing, and
     * subSaleBillSuc maps it to the result screen's type.
     */
    public int orderType;

    public PayMoneyDialog payMoneyDialog;
    public SaleBillInfo saleBillInfo;
    public LocationClient mLocationClient = null;
    public String mLongitude, mLatitude;
    public OrderSettlementAdapter adapter;

    public TextView tvTotalOut, tvTotalReturn;
    public LinearLayout llTotalReturn, llTotalOut;//退货和出货的布局
    public EditText etRemark;//备注

    /**
     * Set when a pay result arrives while the application's activity start count is 0, so
     * onRestart handles payResult once this screen is visible again.
     */
    public boolean isToResult = false;//是否回调到结果界面
    public NetResult<SubSaleResult> payResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_settlement;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Latch against double submission: cleared when settle is tapped and set back on a null
     * result, a failed result or missing bill info.
     */
    public boolean isClick = true;
    /**
     * True while a permission prompt popup is showing, so location() and startLocation() never
     * stack a second prompt.
     */
    public boolean isShowPop = false;
    public String billId = "";
    public boolean isEditOrder;
    /**
     * Optional extra-cost ids and money from the intent; they stay null when the extras are absent
     * and are handed to PayMoneyDialog.setCostInfo.
     */
    public String funIds, funMoney;//其他费用

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("订单结算");
        toolbar_left.setImageResource(R.mipmap.ic_back);

        tvPrePrint.setText("预打印");
        tvPrePrint.setVisibility(View.VISIBLE);

        // Created before initFooter runs, because initFooter attaches the footer to this adapter.
        adapter = new OrderSettlementAdapter(null);
        rcvShopList.setLayoutManager(new LinearLayoutManager(context));
        rcvShopList.setAdapter(adapter);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderType = bundle.getInt("order_type");
            isEditOrder = bundle.getBoolean("is_edit");
            billId = bundle.getString("bill_id", "");

            if (bundle.containsKey("fun_id"))
                funIds = bundle.getString("fun_id", "");
            if (bundle.containsKey("fun_money"))
                funMoney = bundle.getString("fun_money", "");
        }
        // Needs adapter from above; also assigns etRemark and the total views that initView and
        // initList write to.
        initFooter();

        // The sticky SaleBillInfo can be delivered before or after initData. Whichever runs second
        // calls initView: here if the bean is already copied, otherwise getShopCarGoods once the
        // adapter exists.
        if (saleBillInfo != null)
            initView();
    }

    public final void location() {
        if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Without permission, shows the explanation popup, requests the permission, and starts
            // locating only if it is granted; a denial just closes the popup.
            if (!isShowPop) {//定位
                isShowPop = true;
                tvShopName.post(new Runnable() {
                    @Override
                    public void run() {
                        TipMsgPopupWindow popupWindow = new TipMsgPopupWindow(context).setMsg("使用门店位置定位和调用地图软件导航功能，需允许商单软件开启位置服务，并开启高精度定位").show(getWindow().getDecorView());

                        getRxPermissions().request(Manifest.permission.ACCESS_FINE_LOCATION)
                                .subscribe(granted -> {
                                    isShowPop = false;
                                    popupWindow.dismiss();
                                    if (granted) {
                                        initLocation();
                                    }
                                });
                    }
                });
            }
        } else {
            initLocation();
        }
    }

    /**
     * Message code for a delayed location retry; handleMessage turns it into a call to location().
     */
    private final int WHAT = 1;
    /**
     * Bound to the main looper, so a retry scheduled from the location callback runs location()
     * and its popup on the UI thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT) {
                location();
            }
        }
    };

    //初始化定位
    public final void initLocation() {
        mLocationClient = LocationUtil.startLocation(context, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    // No fix: stop this client and try again through location() after 10 * 1000 =
                    // 10000 ms.
                    mHandler.sendEmptyMessageDelayed(WHAT, 10 * 1000);
                    if (mLocationClient != null)
                        mLocationClient.stop();
                    return;
                }

                if (TextUtils.isEmpty(bdLocation.getAddrStr())) {
                    mHandler.sendEmptyMessageDelayed(WHAT, 10 * 1000);//地址为空时10秒后再定位
                    if (mLocationClient != null)
                        mLocationClient.stop();
                    return;
                }
                // A usable fix drops any pending retry so no extra location round starts after
                // success.
                mHandler.removeMessages(WHAT);
                if (mLocationClient != null)
                    mLocationClient.stop();
                // Stored as strings; both stay null until the first fix with an address and are
                // passed to the presenter as they are.
                mLongitude = bdLocation.getLongitude() + "";//经度
                mLatitude = bdLocation.getLatitude() + "";//纬度
                XLog.d("OrderSettlementActivity", "定位：" + mLongitude + "--" + mLatitude);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Locating restarts each time the screen becomes visible, because onStop stops and
        // discards the client.
        startLocation();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 百度定位停止
        if (mLocationClient != null) {
            // Drops a pending retry too, so a hidden screen does not restart location.
            mHandler.removeMessages(WHAT);
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    public final void startLocation() {
        if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Same guard as location(), but a denial is reported with showMsg; a grant goes
            // through location(), which now finds the permission and calls initLocation.
            if (!isShowPop) {//定位
                isShowPop = true;
                rcvShopList.post(new Runnable() {
                    @Override
                    public void run() {
                        TipMsgPopupWindow popupWindow = new TipMsgPopupWindow(context).setMsg("使用门店位置定位和调用地图软件导航、考勤定位打卡功能，需允许商单软件开启位置服务，并开启高精度定位").show(getWindow().getDecorView());

                        getRxPermissions().request(Manifest.permission.ACCESS_FINE_LOCATION)
                                .subscribe(granted -> {
                                    popupWindow.dismiss();

                                    isShowPop = false;
                                    if (!granted) {
                                        showMsg("权限不全，部分功能不能使用");
                                    } else {
                                        location();
                                    }
                                });
                    }
                });
            }
        } else {
            location();
        }
    }

    //底部控件
    public final void initFooter() {
        View footerView = View.inflate(context, R.layout.footer_order_settlement, null);

        tvTotalOut = footerView.findViewById(R.id.tv_total_out);
        tvTotalReturn = footerView.findViewById(R.id.tv_total_return);

        llTotalReturn = footerView.findViewById(R.id.ll_total_return);
        llTotalOut = footerView.findViewById(R.id.ll_total_out);

        etRemark = footerView.findViewById(R.id.et_remark);
        View ivScan = footerView.findViewById(R.id.iv_scan);
        // The scanner gets the current remark text and show_result; request code 11 is matched in
        // onActivityResult to append the scanned code.
        ivScan.setOnClickListener(v -> {
            if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.CAMERA)) {
                TipMsgPopupWindow popupWindow = new TipMsgPopupWindow(context).setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务").show(getWindow().getDecorView());
                getRxPermissions().request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            popupWindow.dismiss();
                            if (granted) {
                                Intent intent = new Intent(context, CaptureActivity.class);
                                intent.putExtra("show_result", true);
                                intent.putExtra("result", etRemark.getText().toString());
                                startActivityForResult(intent, 11);
                            } else {
                                ToastUtils.showToast("没有相关权限");
                            }
                        });

            } else {
                Intent intent = new Intent(context, CaptureActivity.class);
                intent.putExtra("show_result", true);
                intent.putExtra("result", etRemark.getText().toString());
                startActivityForResult(intent, 11);
            }
        });
        // Because the footer belongs to the adapter, the remark and totals scroll below the goods
        // list.
        adapter.addFooterView(footerView);

    }

    @Override
    public void initListener() {
        SoftKeyBoardListener.setListener(context, new OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow() {

            }

            @Override
            public void keyBoardHide() {//键盘收起后去除焦点
                View view = getWindow().getDecorView().findFocus();
                if (view != null) {
                    view.clearFocus();
                }
            }
        });
    }

    @Override
    public OrderSettlementPresent newP() {
        return new OrderSettlementPresent();
    }

    @OnClick({R.id.iv_near, R.id.toolbar_left, R.id.tv_pre_print, R.id.tv_sale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
            // The back arrow and iv_near both just close the screen.
            case R.id.iv_near:
                finish();
                break;
            case R.id.tv_sale://结算
                if (isClick) {
                    isClick = false;
                    if (saleBillInfo != null && saleBillInfo.billOrder != null) {
                        // The remark is copied into the order before submission, so typing after
                        // this point is not sent.
                        saleBillInfo.billOrder.remark = etRemark.getText().toString();
                        // Counts local cart rows for this shop, bill id and order type, leaving
                        // out bill types 5, 3 and 51.
                        long goodsCount = DaoManager.getInstance().getDaoSession().getCarGoodsDao().queryBuilder().where(CarGoodsDao.Properties.Billtype.notIn(5, 3, 51),
                                CarGoodsDao.Properties.ShopId.eq(saleBillInfo.shopId), CarGoodsDao.Properties.BillId.eq(billId), CarGoodsDao.Properties.Order_type.eq(orderType)).count();

                        // A pay dialog opens if any counted goods remain or cash money is nonzero.
                        // Example: a cart holding only excluded bill types with cashMoney 0 skips
                        // the dialog and submits straight away. The dialog's result comes back
                        // through setPayResult.
                        if (goodsCount > 0 || !BigDecimalUtil.isZero(saleBillInfo.cashMoney)) {
                            payMoneyDialog = PayMoneyDialog.create(getSupportFragmentManager()).setBillInfo(saleBillInfo).setIsEdit(isEditOrder).setCostInfo(funIds, funMoney).setCallBack(result -> setPayResult(result)).show();
                        } else
                            subSaleBill();
                    } else {
                        isClick = true;
                        ToastUtils.showToast("获取订单信息失败，请返回重试");
                    }
                }
                break;
            case R.id.tv_pre_print://预打印
                // Pre-print needs the bill data; until the sticky bean is delivered the tap does
                // nothing.
                if (saleBillInfo == null) return;

                OrderSettlePrintBean settlePrintBean = new OrderSettlePrintBean();
                settlePrintBean.shopName = saleBillInfo.shopName;
                settlePrintBean.namePhone = tvSalemanName.getText().toString();
                settlePrintBean.time = tvOrderTime.getText().toString();
                // Assumes getData() returns an ArrayList; any other List type would throw here.
                settlePrintBean.carList = (ArrayList<CarGoods>) adapter.getData();
                settlePrintBean.returnMoney = saleBillInfo.returnMoney;
                settlePrintBean.returnNum = saleBillInfo.returnNum;
                settlePrintBean.totalMoney = saleBillInfo.totalMoney;
                settlePrintBean.totalNum = saleBillInfo.totalNum;
                settlePrintBean.cashMoney = saleBillInfo.cashMoney;
                settlePrintBean.preGoodsMoney = saleBillInfo.preGoodsMoney;
                settlePrintBean.preMoney = saleBillInfo.preMoney;
                settlePrintBean.saleMoney = saleBillInfo.saleMoney;
                settlePrintBean.remark = etRemark.getText().toString();

                // Posted sticky before the launch, so a subscriber that registers once
                // PrintChoseActivity starts still receives it.
                EventBus.getDefault().postSticky(settlePrintBean);
                Router.newIntent(context)
                        .to(PrintChoseActivity.class)
                        .putInt("from", 7)
                        .launch();
                break;
        }
    }

    public final void showTip(String msg) {
        CustomDialogFragment create = CustomDialogFragment.create(getSupportFragmentManager());
        // One OK button that only dismisses the dialog; settle is re-enabled by setPayResult, not
        // here.
        create.setContent(msg).setShowOk(true).setOkColor(Color.parseColor("#1A70FB"))
                .setOkListener(view -> {
                    create.dismissDialogFragment();
                }).show();
    }

    public void setPayResult(NetResult<SubSaleResult> result) {
        // A null result means nothing was submitted, so the settle button is simply re-enabled.
        if (result == null) {
            isClick = true;
            return;
        }
        this.payResult = result;

        // A start count of 0 stores the result and postpones all handling to onRestart; isClick
        // stays false meanwhile.
        if (MainApplication.getActivityStartCount() == 0) {
            isToResult = true;
            return;
        }

        if (result.code == 200) {
            subSaleBillSuc(result.data);
        } else {
            isClick = true;
            // Code 470 is shown as a dialog that must be dismissed; any other failure goes to
            // showMsg.
            if (result.code == 470) {
                showTip(result.message);
            } else
                showMsg(result.message);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11 && data != null) {//扫描
            String result = data.getStringExtra("barCode");
            // Consecutive scans are separated by two spaces; the first one into an empty remark
            // gets no leading spaces.
            if (etRemark.getText().length() > 0) {
                etRemark.append("  ");
            }
            etRemark.append(result);
        }
    }

    public Gson mGson;

    //获取列表数据
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getShopCarGoods(SaleBillInfo bean) {
        Gson gson = GsonFactory.getSingletonGson();
        // The JSON round-trip builds a separate copy, so the pruning in initGoodsData never
        // changes the posted bean.
        saleBillInfo = gson.fromJson(gson.toJson(bean), SaleBillInfo.class);

        initGoodsData(gson);

        if (adapter != null)
            initView();

        // Removed after use so the same bean is not delivered again to a later sticky subscriber.
        EventBus.getDefault().removeStickyEvent(bean);
    }

    public final void initGoodsData(Gson gson) {
        //处理发过来的数据，去除连续的空分组和没有单位数量的商品
        List<CarGoods> carGoodsRemove = new ArrayList<>();

        // Entries with an empty id act as group headers. oldBean is the last entry kept by the
        // walk, so a header followed only by removed goods counts as adjacent to the next header.
        List<CarGoods> carGoods = saleBillInfo.carGoods;
        if (carGoods != null) {
            Iterator<CarGoods> iterator = carGoods.iterator();
            CarGoods oldBean = null;
            while (iterator.hasNext()) {
                CarGoods newBean = iterator.next();
                if (oldBean == null) {
                    oldBean = newBean;
                    continue;
                }

                // Two headers in a row drop the earlier one. Example: [H1, H2, G] marks H1 and
                // keeps H2. With [H1, G with all units zero, H2], G is removed first, H2 then
                // meets H1 and H1 is dropped.
                if (TextUtils.isEmpty(newBean.id) && TextUtils.isEmpty(oldBean.id)) {
                    // Collected rather than removed here, because oldBean was already passed by
                    // the iterator; removeAll after the loop deletes it without breaking
                    // iteration.
                    carGoodsRemove.add(oldBean);
                } else {
                    if (TextUtils.isEmpty(newBean.id)) {
                        // A header after real goods is kept and becomes the comparison point for
                        // the next entry.
                        oldBean = newBean;
                        continue;
                    }
                    ArrayList<UnitBean> unitBeans = newBean.unit;
                    if (unitBeans == null) {
                        // Goods without a unit list are removed; oldBean stays unchanged, so the
                        // next entry is compared with the earlier one.
                        iterator.remove();
                        continue;
                    }
                    //清除没有数量的单位
                    Iterator<UnitBean> iteratorUnit = unitBeans.iterator();
                    while (iteratorUnit.hasNext()) {
                        UnitBean unitBean = iteratorUnit.next();
                        // Units whose num is zero are removed in place on the copied bean; goods
                        // left with no units are removed just below.
                        if (BigDecimalUtil.isZero(unitBean.num)) {
                            iteratorUnit.remove();
                        }
                    }

                    if (unitBeans.size() == 0) {
                        iterator.remove();
                        continue;
                    }
                }
                oldBean = newBean;
            }
            carGoods.removeAll(carGoodsRemove);
        }
    }

    public final void initView() {
        tvShopName.setText(saleBillInfo.shopName);
        tvOrderTime.setText(Kits.Date.getYmdDot(System.currentTimeMillis()));

        SharedPref sharedPref = SharedPref.getInstance(getApplicationContext());
        tvSalemanName.setText(sharedPref.getString("user_name", "") + "(" + sharedPref.getString("user_phone", "") + ")");

        // A goods_sort of 0 falls back to sale_list_sort. Otherwise 2 maps to 0 and any other
        // value to 1: goods_sort 2 gives 0, goods_sort 1 gives 1.
        int sort = sharedPref.getInt("goods_sort", 0);
        if (sort == 0)
            sort = sharedPref.getInt("sale_list_sort", 0);
        else
            sort = sort == 2 ? 0 : 1;

        if (etRemark != null)
            etRemark.setText(saleBillInfo.billOrder.remark);

        // Sends the copied bill, sort and bill id to the presenter; the goods list then reaches
        // initList, which fills the adapter.
        getP().getGoodsList(saleBillInfo, sort, billId);
    }

    //初始化设置列表数据
    public void initList(ArrayList<CarGoods> goodsList) {
        tvTotalOut.setText(saleBillInfo.totalMoney + "（" + saleBillInfo.totalNum + "）");
        tvTotalReturn.setText(saleBillInfo.returnMoney + "（" + saleBillInfo.returnNum + "）");

        // The return row is hidden only when the money is zero and the count string is exactly
        // "0"; a count such as "0.0" keeps it visible.
        if (BigDecimalUtil.isZero(saleBillInfo.returnMoney) && saleBillInfo.returnNum.equals("0"))
            llTotalReturn.setVisibility(View.GONE);

        if (BigDecimalUtil.isZero(saleBillInfo.totalMoney) && saleBillInfo.totalNum.equals("0"))
            llTotalOut.setVisibility(View.GONE);

        // Replaces the list contents in one call, so repeated deliveries do not append duplicates.
        adapter.setNewInstance(goodsList);
    }

    //提交销售单
    public void subSaleBill() {
        // Created lazily here, because getShopCarGoods uses only a local Gson and never sets this
        // field.
        if (mGson == null)
            mGson = GsonFactory.getSingletonGson();

        SubBillOrder billInfo = saleBillInfo.billOrder;
        // Edit orders send editGoods and new orders send billGoods. Latitude and longitude go as
        // null if no fix has arrived yet.
        getP().subSaleBill(isEditOrder, saleBillInfo, mGson.toJson(billInfo), isEditOrder ? mGson.toJson(saleBillInfo.editGoods) : mGson.toJson(saleBillInfo.billGoods), mLatitude, mLongitude);
    }

    //请求成功
    public void subSaleBillSuc(SubSaleResult subSaleResult) {
        if (payMoneyDialog != null)
            payMoneyDialog.dismissDialogFragment();

        // Clears the cart for the same shop, bill id and order type used by the settle count, so
        // the settled goods are gone locally.
        GoodUnitUtil.clearShopCar(saleBillInfo.shopId, billId, orderType);

        int type;
        // Maps the order type for the result screen: 0 or 10 become 1, 2 becomes 5, and anything
        // else becomes 0. Example: orderType 10 launches with order_type 1.
        if (orderType == 0 || orderType == 10)
            type = 1;
        else if (orderType == 2)
            type = 5;
        else
            type = 0;

        Router.newIntent(context)
                .to(OrderResultActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putInt("order_type", type)
                .putInt("shop_id", saleBillInfo.shopId)
                .launch();
        // Posted sticky right after launching, so the result screen can still pick it up when it
        // subscribes.
        EventBus.getDefault().postSticky(subSaleResult);

        // The cart and sale screens are finished along with this one, leaving the result screen on
        // top.
        ActivityManager.getInstance().finishActivity(ShopCarActivity.class);
        ActivityManager.getInstance().finishActivity(SaleActivity.class);

        finish();
    }

    @Override
    public void onRestart() {
        super.onRestart();

        if (isToResult) {
            // Reset first so a later restart does not run this block again.
            isToResult = false;

            if (payResult != null) {
                // Closes the still-open pay dialog before handling the stored result.
                if (payMoneyDialog != null)
                    payMoneyDialog.dismissDialog();

                if (payResult.code == 200) {
                    subSaleBillSuc(payResult.data);
                } else {
                    isClick = true;
                    showMsg(payResult.message);
                }
                // Cleared after handling so the same result is never processed twice.
                payResult = null;
            }
        }
    }
}
