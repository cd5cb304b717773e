/*
 * Lets the user pick a Bluetooth printer, pairs with it and opens a port to it through the Print
 * SDK, then prints one document chosen by the "from" code. Two asynchronous paths have to meet.
 * The connection path runs initBlueTooth, refreshList, then the bonded scan or discovery, then
 * linkPrinter and connectPrintDevice. The data path runs from the presenter setters, the fill
 * methods or sticky EventBus events into checkPrint. The shared flags isGetData, isLinked and
 * linkedDevice let whichever path finishes second call getBitMap, which downloads any images and
 * then calls print. printFinish, called back by the print thread, closes the dialog and ends the
 * screen; each newly used printer's address is saved to the BluthBean table, and those addresses
 * drive auto-connection during discovery.
 */
package com.bradelor.print;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.print.bean.ArrearsPrintBean;
import com.bradelor.print.bean.BillLossPrintBean;
import com.bradelor.print.bean.BluthBean;
import com.bradelor.print.bean.BuyerBean;
import com.bradelor.print.bean.CommissionPrintBean;
import com.bradelor.print.bean.DepotCheckPrintBean;
import com.bradelor.print.bean.DepotInOutBean;
import com.bradelor.print.bean.DeptPrintBean;
import com.bradelor.print.bean.DisplayPrintBean;
import com.bradelor.print.bean.OrderSettlePrintBean;
import com.bradelor.print.bean.PreDepositPrintBean;
import com.bradelor.print.bean.PreGoodsPrintBean;
import com.bradelor.print.bean.PreOrderArrivalPrintBean;
import com.bradelor.print.bean.PrintDepotBean;
import com.bradelor.print.bean.PrintHeader;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.bean.SummaryByOrder;
import com.bradelor.print.bean.SummaryEvent;
import com.bradelor.print.bean.SuppArrearsPrintBean;
import com.bradelor.print.bean.TransferBean;
import com.bradelor.print.execute.IPrintListener;
import com.bradelor.print.execute.PrintThread;
import com.bradelor.setting.activity.PrintSettingActivity;
import com.bradelor.summary.bean.SummaryByMoney;
import com.bradelor.summary.bean.SummaryByShop;
import com.bradelor.summary.bean.SummaryGoodsBean;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import print.Print;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * MVP screen backed by PrintChosePresent; it implements IPrintListener so every PrintThread it
 * starts can report completion through printFinish.
 */
public class PrintChoseActivity extends XActivity<PrintChosePresent> implements IPrintListener {

    @BindView(R.id.rcv_bluetooth)
    public RecyclerView rcvBluetooth;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.btn_setting)
    public Button btnSetting;
    /**
     * Null until initBlueTooth obtains it; the receiver, refreshList, initBoundedPrinters and
     * onPause all test for null before using it.
     */
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Scratch list rebuilt by initBoundedPrinters; it holds at most one bonded device, the first
     * that reports itself connected.
     */
    public ArrayList<BluetoothDevice> devices = new ArrayList<>();
    public PrintChoseAdapter mAdapter;
    /**
     * Guard against starting a second connection: discovery sets it before auto-linking,
     * refreshList and connection failures clear it, and isConnecting() sets it when it finds an
     * open, responsive port.
     */
    public boolean isConnecting = false;
    public PrintSettingBean printSettingBean;
    /**
     * Document code from the launching extras; print() switches on it to pick the bean, and 0 also
     * triggers the shop-code image request and download.
     */
    public int from;

    /**
     * Becomes true once any print data has arrived (checkPrint) or loading failed, so a later
     * successful connection goes straight on to printing.
     */
    public boolean isGetData = false;
    /**
     * Header image filled as a side effect of getBitmap type 1; onDestroy recycles it.
     */
    public Bitmap mBitmap;
    public Bitmap mSignBitmap;
    public String mSignUrl;
    /**
     * linkedDevice and isLinked are set only when PortOpen reports 0, and checkPrint relies on
     * both to print over the existing connection.
     */
    public BluetoothDevice linkedDevice;
    public String mImgUrl;
    public boolean isLinked = false;
    /**
     * Created lazily by connectPrintDevice or print; whether it is showing also changes the result
     * of isConnecting().
     */
    public LinkPrintDialog progressDialog = null;
    public int mId;
    /**
     * Makes the signature line be appended to printData.footer once, even if print runs more than
     * once on this screen.
     */
    public boolean hadAdd = false;
    public OrderSettlePrintBean mOrderSettlePrintBean;
    public PreOrderArrivalPrintBean mPreOrderArrivalBean;
    public DepotCheckPrintBean mDepotCheckPrintBean;
    public SummaryEvent summaryEvent;
    public SummaryGoodsBean.PrintData summaryByGoodsData;
    public SummaryByShop summaryByShopData;
    public SummaryByOrder summaryByOrderData;
    public SummaryByMoney summaryByMoneyData;
    public BillLossPrintBean mBillLossBean;
    public Bitmap mShopCodeBitmap;
    public String mShopCodeUrl;
    public BuyerBean mBuyerBean;
    public TransferBean mTransferBean;
    public DepotInOutBean mDepotInOutBean;
    public PreGoodsPrintBean mPreGoodsPrintBean;
    public ArrearsPrintBean mArrearsPrintBean;
    public SuppArrearsPrintBean mSuppArrearsPrintBean;
    public DisplayPrintBean mDisplayPrintBean;
    public int orderType;
    public String orderId;
    public int shopId;
    public PreDepositPrintBean mPreDepositPrintBean;
    public PrintDepotBean mDepotSumPrintBean;
    /**
     * Snapshot of printers saved after earlier prints; discovery, initBoundedPrinters and print
     * compare device addresses against it, and getMyPrintList reloads it.
     */
    public List<BluthBean> myPrints;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears anything queued on the handler so no posted work runs against a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        // unregisterReceiver throws if the receiver is not registered, so that failure is
        // swallowed here.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
        }
        // Cancels a pending port-open so its subscriber does not touch the dialog after destroy.
        if (subscribe != null && !subscribe.isUnsubscribed())
            subscribe.unsubscribe();
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_print_chose;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("连接打印机");
        toolbar_left.setImageResource(R.drawable.back_white);
        btnSetting.setText("打印设置");

        // The adapter must exist before the receiver is registered, because discovery broadcasts
        // add devices straight into mAdapter.
        mAdapter = new PrintChoseAdapter();
        rcvBluetooth.setLayoutManager(new LinearLayoutManager(context));
        rcvBluetooth.setAdapter(mAdapter);
        // Registered once and kept while paused, so a bond completed behind the system pairing
        // dialog still reaches it; onDestroy unregisters it.
        refreshBluetoothList();
        // Missing extras leave from, mId, orderType and shopId at 0 and ids empty; from 0 sends
        // print() to its default branch.
        Bundle intent = getIntent().getExtras();
        String ids = "";
        if (intent != null) {
            shopId = intent.getInt("shop_id");
            from = intent.getInt("from");
            mId = intent.getInt("id");
            intent.getInt("is_sale");
            orderType = intent.getInt("order_type");
            orderId = intent.getString("order_id");
            ids = intent.getString("search_data", "");
        }
        // Only the default document type carries a shop code; its URL comes back through
        // setShopCodeUrl and the image is fetched in getBitMap.
        if (from == 0)
            getP().getShopCodeImage();

        //查询已经配对的蓝牙打印机
        getMyPrintList();
        showLoadingDialog();
        getP().getPrintSetting(shopId);
        // API 31 and above need the runtime Bluetooth permissions; the check uses
        // BLUETOOTH_ADVERTISE alone to decide whether all three are requested.
        if (Build.VERSION.SDK_INT > 30) {
            if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.BLUETOOTH_ADVERTISE)) {
                // Posted to the list view so the popup anchors to the decor view after layout; the
                // Bluetooth setup continues only if permission is granted.
                rcvBluetooth.post(new Runnable() {
                    @Override
                    public void run() {
                        TipMsgPopupWindow popup = new TipMsgPopupWindow(context).setMsg("为连接蓝牙打印机设备，需允许本软件开启蓝牙服务").show(getWindow().getDecorView());
                        getRxPermissions().request(Manifest.permission.BLUETOOTH_SCAN
                                , Manifest.permission.BLUETOOTH_CONNECT
                                , Manifest.permission.BLUETOOTH_ADVERTISE)
                                .subscribe(granted -> {
                                    popup.dismiss();
                                    XLog.e("MSG", "请求蓝牙权限结果==" + granted);
                                    if (granted) {
                                        //连接打印机
                                        initBlueTooth();

                                    } else {
                                        ToastUtils.showToast("没有相关权限");
                                    }
                                });
                    }
                });

            } else {
                //连接打印机
                initBlueTooth();
            }
        } else {
            //连接打印机
            initBlueTooth();
        }

        //查询打印数据
        getP().loadPrintData(from, ids, mId, orderType, orderId, printSettingBean);
    }

    /**
     * 已经配对设备列表
     */
    public final void getMyPrintList() {
        // Reads every saved BluthBean row through the greenDAO session.
        myPrints = DaoManager.getInstance().getDaoSession().getBluthBeanDao().loadAll();
    }

    public void initPrintSetting(PrintSettingBean printSettingBean) {
        this.printSettingBean = printSettingBean;
    }

    /**
     * Registers the receiver for discovery results, discovery start and end, adapter on/off and
     * bond changes, and each action is handled in its own branch of onReceive.
     */
    public final void refreshBluetoothList() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        context.registerReceiver(receiver, filter);
    }

    public BluetoothManager mBluetoothManager;

    @Override
    public PrintChosePresent newP() {
        return new PrintChosePresent();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initListener() {
        // Tapping any row asks for confirmation before linking to that device.
        mAdapter.setClickListener((bluetoothDevice, action, position) -> {
            showPromptDialog(bluetoothDevice);
        });
        // Pull-to-refresh clears the list and rescans; the spinner is stopped by
        // ACTION_DISCOVERY_FINISHED.
        swipe.setOnRefreshListener(() -> {
            refreshList();
        });
    }

    public final void showPromptDialog(BluetoothDevice bluetoothDevice) {

        CustomDialogFragment outDialog = CustomDialogFragment.create(getSupportFragmentManager());

        // OK dismisses the dialog first and then starts linking; Cancel only dismisses.
        outDialog.setContent("使用 " + bluetoothDevice.getName() + " 打印").setOkContent("确定").setOkColor(Color.parseColor("#1A70FB")).setCancelContent("取消")
                .setOkListener(v -> {
                    outDialog.dismiss();
                    linkPrinter(bluetoothDevice);
                }).setCancelListener((v) -> {
            outDialog.dismiss();
        }).show();
    }

    /**
     * Bonded devices are connected at once; other devices get a bond request, and the receiver
     * connects them when ACTION_BOND_STATE_CHANGED reports BOND_BONDED.
     */
    public final void linkPrinter(BluetoothDevice bluetoothDevice) {
        // When the SDK port is already open and answers a status query, nothing new is started and
        // the existing connection is kept.
        if (isConnecting()) {
            isConnecting = true;
            return;
        }

        //已配对
        if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
            XLog.e("MSG", "连接打印机");
            connectPrintDevice(bluetoothDevice);

        } else {
            //配对打印机
            try {
                // createBond is reached through reflection, and a failure to find or invoke it
                // clears the guard and shows a pairing-failed message.
                Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
                createBondMethod.invoke(bluetoothDevice);
            } catch (Exception e) {
                isConnecting = false;
                showMsg("配对失败！");
            }
        }
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        // Pairing progress dialog: shown on BOND_BONDING and dismissed on BOND_BONDED or
        // BOND_NONE.
        public ProgressDialog pd = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            //发现设备
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                //获取蓝牙设备的信息
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                XLog.d("PrintChoseActivity", "蓝牙＝" + device.toString() + "--" + device.getName() + "  状态->" + device.getBondState());
                // With saved printers, only discovered devices whose address matches a saved entry
                // are listed, and the first new match found while idle is auto-linked; for saved
                // {A}, finding B then A lists only A and links to it.
                if (myPrints != null && myPrints.size() > 0) {
                    for (BluthBean bluthBean : myPrints) {
                        if (bluthBean.address.equals(device.getAddress())) {
                            //已配对

                            if (!mAdapter.getData().contains(device)) {
                                mAdapter.addData(device);

                                if (!isConnecting) {
                                    isConnecting = true;
                                    linkPrinter(device);
                                }
                            }
                        }
                    }
                } else {
                    // With no saved printers, every discovered device is listed, skipping ones
                    // already present.
                    if (!mAdapter.getData().contains(device))
                        mAdapter.addData(device);
                }

            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                //开始搜索设备
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                //搜索设备结束
                swipe.setRefreshing(false);
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Bond changes arrive for the device created via createBond; a completed bond goes
                // straight to opening the print port.
                switch (device.getBondState()) {
                    case BluetoothDevice.BOND_BONDING:
                        pd = ProgressDialog.show(context, "", "正在配对...", true);
                        Log.d("PrintChoseActivity", "正在配对......");
                        break;

                    case BluetoothDevice.BOND_BONDED:
                        if (pd != null)
                            pd.dismiss();
                        Log.d("PrintChoseActivity", "完成配对");
                        connectPrintDevice(device);

                        break;

                    case BluetoothDevice.BOND_NONE:
                        if (pd != null)
                            pd.dismiss();
                        Log.d("PrintChoseActivity", "取消配对");
                    default:
                        break;
                }
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A null adapter means initBlueTooth has not finished, so adapter state changes
                // are ignored.
                if (bluetoothAdapter == null) {
                    return;
                }
                // When the adapter turns on, including after the enable() call in initBlueTooth,
                // the list is rebuilt and discovery restarted.
                if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
                    XLog.d("PrintChoseActivity", "--------打开蓝牙-----------");
                    refreshList();
                } else if (bluetoothAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                    XLog.d("PrintChoseActivity", "--------关闭蓝牙-----------");
                }
            }
        }
    };

    /**
     * Discovery needs location permission, so without it the permission is requested first and the
     * Bluetooth setup runs only when granted. In both cases the adapter is obtained, switched on
     * if off, and refreshList starts the scan.
     */
    @SuppressLint("CheckResult")
    public final void initBlueTooth() {
        if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            rcvBluetooth.post(new Runnable() {
                @SuppressLint("NewApi")
                @Override
                public void run() {
                    TipMsgPopupWindow popup = new TipMsgPopupWindow(context).setMsg("使用门店位置定位和调用地图软件导航、考勤定位打卡功能，需允许云印软件开启位置服务，并开启高精度定位").show(getWindow().getDecorView());

                    getRxPermissions().request(Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(granted -> {
                                popup.dismiss();
                                if (granted) {

                                    // 得到蓝牙管理器
                                    if (mBluetoothManager == null) {
                                        // The adapter comes from BluetoothManager when available,
                                        // falling back to the default adapter.
                                        mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
                                    }
                                    // 初始化蓝牙适配器，优先通过BluetoothManager获取
                                    if (bluetoothAdapter == null) {
                                        if (mBluetoothManager != null) {
                                            bluetoothAdapter = mBluetoothManager.getAdapter();
                                        } else {
                                            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                                        }
                                    }
                                    if (!bluetoothAdapter.isEnabled()) {
                                        bluetoothAdapter.enable();
                                    }
                                    refreshList();
                                } else showMsg("no bluetooth permission");
                            });
                }
            });
        } else {
            if (bluetoothAdapter == null)
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (!bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.enable();
            }
            refreshList();
        }
    }

    /**
     * Clears the list of devices, then takes only the first bonded device that reports itself
     * connected. If that device's address is a saved printer, it links to it straight away. The
     * result, zero or one device, is added to the on-screen list.
     */
    public final void initBoundedPrinters() {
        if (devices != null) devices.clear();
        if (bluetoothAdapter == null)
            return;
        // If there are paired devices
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        if (pairedDevices != null) {
            for (BluetoothDevice device : pairedDevices) {
                // 只取第一个已连接的设备
                if (isLegacyDeviceConnected(device)) {
                    devices.add(device);
                    break;
                }
            }
        }
        if (devices.size() == 1) {
            BluetoothDevice bluetoothDevice = devices.get(0);
            if (myPrints != null && myPrints.size() > 0) {
                for (BluthBean bluthBean : myPrints) {
                    if (bluthBean.address.equals(bluetoothDevice.getAddress())) {
                        linkPrinter(bluetoothDevice);
                        break;
                    }
                }
            }
        }
        mAdapter.addData(devices);
    }

    public Subscription subscribe;
    /**
     * Bound to the looper of the thread constructing the activity; onDestroy clears its queue.
     */
    public Handler handler = new Handler();

    /**
     * Shows the connecting dialog, then opens the SDK port on an io thread and handles the result
     * on the main thread, where a PortOpen result of 0 counts as success.
     */
    public final void connectPrintDevice(BluetoothDevice device) {
        String address = device.getAddress();//蓝牙地址
        if (progressDialog == null) {
            progressDialog = LinkPrintDialog.create(getSupportFragmentManager())
                    .setContent("正在连接打印机...");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        subscribe = Observable.just(address)
                .map(s -> {
                    // If isConnecting() finds a port already open and responsive, 0 is reported as
                    // success and the existing connection is reused instead of reopened.
                    if (isConnecting()) return 0;
                    // Starts as a failure code so an exception from PortOpen is treated as a
                    // failed connection.
                    int open = 1;
                    try {
                        open = Print.PortOpen(context, "Bluetooth," + address);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return open;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.setContent("连接打印机失败");
                        progressDialog.dismiss();
                        isConnecting = false;

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // On success, if print data already arrived the images are fetched and
                        // printing starts; otherwise the dialog waits and checkPrint continues
                        // once data arrives.
                        if (integer == 0) {
                            //连接成功
                            isLinked = true;
                            linkedDevice = device;
                            if (isGetData) {
                                getBitMap(device);
                            } else {
                                progressDialog.setContent("打印机链接成功，准备打印...");
                            }
                        } else {
                            isConnecting = false;
                            progressDialog.setContent("连接打印机失败");
                            progressDialog.dismiss();
                            showMsg("连接打印机失败");
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        // Discovery is stopped and the spinner cleared while the screen is paused.
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
            swipe.setRefreshing(false);
        }
        super.onPause();
    }

    /**
     * The settings screen is opened with from set to 1; updated settings arrive as a sticky
     * PrintSettingBean event handled by getPrintSetting.
     */
    @OnClick({R.id.toolbar_left, R.id.btn_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.btn_setting:
                //设置打印
                Router.newIntent(PrintChoseActivity.this).to(PrintSettingActivity.class).putInt("from", 1).launch();
                break;
        }
    }


    /**
     * Order settlement prints without a header image (print() passes a null bitmap for from 7),
     * and this handler clears every sticky event, not just its own.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getOrderSettlement(OrderSettlePrintBean result) {
        this.mOrderSettlePrintBean = result;
        mImgUrl = "";
        EventBus.getDefault().removeAllStickyEvents();
        checkPrint();
    }
    /**
     * Pre-order arrival also prints with no header image (from 32); only this sticky event is
     * removed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getOrderSettlement(PreOrderArrivalPrintBean result) {
        this.mPreOrderArrivalBean = result;
        mImgUrl = "";
        EventBus.getDefault().removeStickyEvent(result);
        checkPrint();
    }

    /**
     * New settings also reload the saved printers and rescan, then all sticky events are cleared.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getPrintSetting(PrintSettingBean result) {
        //更新打印设置
        this.printSettingBean = result;
        getMyPrintList();
        refreshList();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getSummaryEvent(SummaryEvent result) {
        this.summaryEvent = result;
        // The header image URL comes from the nested summarydata.print_data of the event.
        mImgUrl = result.summarydata.print_data.url;
        // Removed like the other sticky prints, or every later print screen would print it again.
        EventBus.getDefault().removeStickyEvent(result);
        checkPrint();
    }

    /**
     * Resets the guard, shows the spinner, empties the list, re-adds a connected bonded printer,
     * and starts discovery after switching the adapter on if it is off.
     */
    public final void refreshList() {
        isConnecting = false;
        if (!swipe.isRefreshing())
            swipe.setRefreshing(true);
        if (bluetoothAdapter != null) {
            if (mAdapter != null) {
                mAdapter.setNewInstance(null);
                initBoundedPrinters();
            }
            if (!bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.enable();
            }
            bluetoothAdapter.startDiscovery();
        }
    }

    /**
     * Payload for the default print branch; its footer may gain a signature line in print().
     */
    public PrintHeader printData;
    public CommissionPrintBean commissionPrintBean;

    public void setPrintData(PrintHeader printData) {
        this.printData = printData;
        // Both header and signature images are downloaded in getBitMap before the default branch
        // prints.
        mImgUrl = printData.url;
        mSignUrl = printData.sign_url;
        checkPrint();
    }

    public void setCommissionPrintData(CommissionPrintBean printData) {
        this.commissionPrintBean = printData;
        checkPrint();
    }

    /**
     * Stores the URL only and does not trigger printing, so it is used only if set before
     * getBitMap runs.
     */
    public void setShopCodeUrl(String shopCodeUrl) {
        this.mShopCodeUrl = shopCodeUrl;
    }

    /**
     * If connected, prints to linkedDevice. If not connected but the SDK port is open and
     * responsive, prints with a null device, so no printer is saved. Otherwise nothing happens
     * here, and connectPrintDevice prints once the port opens, since isGetData is now true.
     */
    public final void checkPrint() {
        isGetData = true;
        if (isLinked && linkedDevice != null) {
            getBitMap(linkedDevice);
        } else {
            if (isConnecting())
                getBitMap(null);
        }
    }

    /**
     * 获取打印数据失败
     */
    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        // Acts only while the connect/print dialog is visible: it closes the dialog and ends the
        // screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            isGetData = true;
            if (isLinked)
                progressDialog.setContent("获取打印数据失败");
            progressDialog.dismissDialogFragment();
            finish();
        }
    }

    //获取打印图片
    public final void getBitMap(BluetoothDevice device) {
        // With no image URLs at all it prints at once. Otherwise it chains the downloads: header
        // (type 1), then signature (type 2), then the shop code (type 3) when from is 0, and
        // prints after the last one.
        if (TextUtils.isEmpty(mImgUrl) && TextUtils.isEmpty(mSignUrl) && TextUtils.isEmpty(mShopCodeUrl)) {
            dismissLoadingDialog();
            print(device);
        } else {
            showLoadingDialog();
            getBitmap(mImgUrl, 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(imageBitmap -> {
                getBitmap(mSignUrl, 2)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(signBitmap -> {
                    if (from == 0) {
                        getBitmap(mShopCodeUrl, 3).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(shopCodeBitmap -> {
                            dismissLoadingDialog();
                            print(device);
                        });
                    } else {
                        dismissLoadingDialog();
                        print(device);
                    }
                });
            });
        }
    }


    public final void print(BluetoothDevice device) {
        // Reuses the visible dialog or creates or reshows it, so the printing message is on screen
        // before the thread starts.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setContent("打印机链接成功，正在打印...");
        } else {
            if (progressDialog == null)
                progressDialog = LinkPrintDialog.create(getSupportFragmentManager())
                        .setContent("打印机链接成功，正在打印...");
            else progressDialog.setContent("打印机链接成功，正在打印...");

            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }

        }

        // Each from code selects the bean field filled by its setter: 15, 16 and 115 the buyer;
        // 17, 18, 21, 22 and 30 the transfer plus signature; 19 and 20 depot in/out; 9 to 13 the
        // summaries; any unlisted code the generic printData.
        switch (from) {
            case 15:
            case 16:
            case 115:
                new PrintThread(from, printSettingBean, mBuyerBean).setPrintListener(this)
                        .setBitmap(mBitmap).start();
                break;
            case 7:
                new PrintThread(from, printSettingBean, mOrderSettlePrintBean)
                        .setPrintListener(this)
                        .setBitmap(null).start();
                break;

            case 17:
            case 18:
            case 21:
            case 22:
            case 30:
                new PrintThread(from, printSettingBean, mTransferBean).setPrintListener(this)
                        .setSinBitmap(mSignBitmap).setBitmap(mBitmap).start();
                break;
            case 19:
            case 20:
                new PrintThread(from, printSettingBean, mDepotInOutBean).setPrintListener(this)
                        .setBitmap(mBitmap).start();
                break;
            case 24:
                //备货单
                new PrintThread(from, printSettingBean, mPreGoodsPrintBean).setPrintListener(this)
                        .setBitmap(mBitmap).start();
                break;
            case 25://欠款收款打印
                new PrintThread(from, printSettingBean, mArrearsPrintBean).setPrintListener(this)
                        .setBitmap(mBitmap).start();
                break;
            case 26://欠供应商款
                new PrintThread(from, printSettingBean, mSuppArrearsPrintBean).setPrintListener(this)
                        .setBitmap(mBitmap).start();
                break;
            case 32:
                new PrintThread(from, printSettingBean, mPreOrderArrivalBean).setPrintListener(this)
                        .setBitmap(null).start();
                break;
            case 27:
                new PrintThread(from, printSettingBean, mDisplayPrintBean).setPrintListener(this)
                        .setBitmap(mBitmap).start();
                break;
            case 28:
                new PrintThread(from, printSettingBean, mPreDepositPrintBean).setPrintListener(this)
                        .setBitmap(mBitmap).start();
                break;
            case 8:
                new PrintThread(from, printSettingBean, mDepotCheckPrintBean).setPrintListener(this)
                        .setBitmap(mBitmap).start();
                break;
            case 9:
                new PrintThread(from, printSettingBean, summaryEvent).setPrintListener(this)
                        .setBitmap(mBitmap).start();
                break;
            case 10:
                new PrintThread(from, printSettingBean, summaryByGoodsData).setPrintListener(this)
                        .setBitmap(mBitmap).start();
                break;
            case 11:
                new PrintThread(from, printSettingBean, summaryByShopData.print_data).setPrintListener(this)
                        .setBitmap(mBitmap).start();
                break;
            case 12:
                new PrintThread(from, printSettingBean, summaryByMoneyData.print_data).setPrintListener(this)
                        .setBitmap(mBitmap).start();
                break;
            case 13:
                new PrintThread(from, printSettingBean, summaryByOrderData.print_data).setPrintListener(this)
                        .setBitmap(mBitmap).start();
                break;
            case 33:
                //提成结算
                new PrintThread(from, printSettingBean, commissionPrintBean, orderType).setPrintListener(this)
                        .setBitmap(mBitmap).start();
                break;
            case 31:
                new PrintThread(from, printSettingBean, mDeptPrintBean).setPrintListener(this)
                        .setBitmap(mBitmap).start();
                break;
            case 14:
                new PrintThread(from, printSettingBean, mBillLossBean).setPrintListener(this)
                        .setBitmap(mBitmap).start();
                break;
            case 23:
                new PrintThread(from, printSettingBean, mDepotSumPrintBean).setPrintListener(this)
                        .setBitmap(mBitmap).start();
                break;

            default:
                // The signature prompt is appended once per screen; a stored dealer_id of 10122
                // gets different wording from everyone else.
                if (printData != null && printData.footer != null && !hadAdd) {
                    hadAdd = true;
                    if (SharedPref.getInstance(context).getInt("dealer_id", 0) == 10122) {
                        printData.footer.add("如货已收，款未付请签字：\n");//打印签收人
                    } else {
                        printData.footer.add("客户签字：\n");//打印签收人
                    }
                }
                new PrintThread(from, printSettingBean, printData).setPrintListener(this)
                        .setSinBitmap(mSignBitmap).setShopCodeImage(mShopCodeBitmap).setBitmap(mBitmap).start();
                break;
        }

        // device is null when printing over a port found already open, and then nothing is saved;
        // otherwise an address not yet in myPrints is saved with its name.
        if (null != device) {
            boolean isExist = false;
            if (myPrints != null && myPrints.size() > 0) {
                for (BluthBean bluthBean : myPrints) {
                    if (bluthBean.address.equals(device.getAddress())) {
                        isExist = true;
                        break;
                    }
                }
            }

            //查找是否有新打印机存在
            if (!isExist) {
                BluthBean bluthBean = new BluthBean();
                bluthBean.address = device.getAddress();
                bluthBean.name = device.getName();
                DaoManager.getInstance().getDaoSession().getBluthBeanDao().save(bluthBean);
            }
        }
    }

    /**
     * Unlike the other summary setters, a null argument returns before checkPrint, so nothing
     * prints.
     */
    public void setSummaryForShop(SummaryByShop printData) {
        this.summaryByShopData = printData;
        if (printData == null)
            return;
        mImgUrl = printData.print_data.url;
        checkPrint();
    }

    /**
     * These summary setters call checkPrint even for null data; the matching print branch then
     * reads print_data from the stored field.
     */
    public void setSummaryForOrder(SummaryByOrder printData) {
        this.summaryByOrderData = printData;
        if (printData != null)
            mImgUrl = printData.print_data.url;
        checkPrint();
    }

    public void setSummaryForMoney(SummaryByMoney printData) {
        this.summaryByMoneyData = printData;
        if (printData != null)
            mImgUrl = printData.print_data.url;
        checkPrint();
    }

    public void setSummaryForGoods(SummaryGoodsBean.PrintData printData) {
        this.summaryByGoodsData = printData;
        if (printData != null)
            mImgUrl = printData.url;
        checkPrint();
    }

    /**
     * Feeds from code 14; the bean's url becomes the header image.
     */
    public void billLossInfo(BillLossPrintBean printData) {
        this.mBillLossBean = printData;
        mImgUrl = printData.url;
        checkPrint();
    }

    /**
     * Each fill method stores the bean for its from branch, sets the header URL from the bean and
     * calls checkPrint; fillTransfer also sets the signature URL.
     */
    public void fillBuyer(BuyerBean buyerBean) {
        mImgUrl = buyerBean.url;
        mBuyerBean = buyerBean;
        checkPrint();
    }

    public void fillTransfer(TransferBean transferBean) {
        mImgUrl = transferBean.url;
        mTransferBean = transferBean;
        mSignUrl = transferBean.sign_url;
        checkPrint();
    }

    public void fillDepotInOut(DepotInOutBean depotInOutBean) {
        mImgUrl = depotInOutBean.url;
        mDepotInOutBean = depotInOutBean;
        checkPrint();
    }

    public void fillPreGoods(PreGoodsPrintBean goodsPrintBean) {
        this.mImgUrl = goodsPrintBean.url;
        this.mPreGoodsPrintBean = goodsPrintBean;
        checkPrint();
    }

    public void fillArrears(ArrearsPrintBean arrearsPrintBean) {
        mImgUrl = arrearsPrintBean.url;
        mArrearsPrintBean = arrearsPrintBean;
        checkPrint();
    }

    public void fillSuppArrears(SuppArrearsPrintBean suppArrearsPrintBean) {
        mImgUrl = suppArrearsPrintBean.url;
        mSuppArrearsPrintBean = suppArrearsPrintBean;
        checkPrint();
    }

    public void fillDisplay(DisplayPrintBean displayPrintBean) {
        mImgUrl = displayPrintBean.url;
        mDisplayPrintBean = displayPrintBean;
        checkPrint();
    }

    public void fillPreDeposit(PreDepositPrintBean preDepositPrintBean) {
        this.mImgUrl = preDepositPrintBean.url;
        this.mPreDepositPrintBean = preDepositPrintBean;
        checkPrint();
    }

    public void fillDepotCheck(DepotCheckPrintBean depotCheckPrintBean) {
        this.mImgUrl = depotCheckPrintBean.url;
        this.mDepotCheckPrintBean = depotCheckPrintBean;
        checkPrint();
    }

    @Override
    public void printFinish() {
        // Called on the print thread: the dialog and finish() belong to the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(this::printFinish);
            return;
        }
        if (progressDialog != null) {
            progressDialog.dismissDialogFragment();
        }

        // The port is closed only when the width setting is 2; otherwise it stays open, and
        // isConnecting() on a later screen finds it and reuses it.
        if (printSettingBean != null && printSettingBean.width == 2) {
            try {
                Print.PortClose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    /**
     * Downloads one image through Glide with disk and memory caching off, in ARGB_8888. Header
     * (type 1) and shop code (type 3) are loaded at 255x255, and any other type is taken as the
     * signature at its own size. get() blocks, so callers subscribe on an io thread. A failed load
     * returns null and leaves the field unchanged.
     */
    public final Observable<Bitmap> getBitmap(String imgUrl, int type) {
        return Observable.just(imgUrl)
                .map(new Func1<String, Bitmap>() {
                    @Override
                    public Bitmap call(String path) {
                        try {
                            XLog.e("MSG", "获取图片-" + path + "--" + type);
                            RequestBuilder<Bitmap> asBitmap = Glide.with(context)
                                    .applyDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).asBitmap().load(path);
                            if (type == 1) {
                                mBitmap = asBitmap.submit(255, 255).get();
                                return mBitmap;
                            }
                            if (type == 3) {
                                mShopCodeBitmap = asBitmap.submit(255, 255).get();
                                return mShopCodeBitmap;
                            }
                            mSignBitmap = asBitmap.submit().get();
                            return mSignBitmap;
                        } catch (Exception e) {
                            return null;
                        }
                    }
                });
    }

    /**
     * Returns false whenever the progress dialog is showing. Otherwise it reports true, and sets
     * the guard, only when the SDK says the port is open and the real-time status query returned
     * at least one byte; for example an open port that returns no status bytes gives false.
     */
    public final boolean isConnecting() {
        //是否已经连接等待中
        if (progressDialog != null && progressDialog.isShowing()) return false;

        byte[] buffer = new byte[0];
        try {
            buffer = Print.GetRealTimeStatus((byte) 0x01);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean isOpen = Print.IsOpened();

        if (isOpen && buffer != null && buffer.length > 0) {
            isConnecting = true;
            return true;
        }
        return false;
    }

    /**
     * Feeds from code 23 and its header image.
     */
    public void setPrintDataForDepot(PrintDepotBean printBean) {
        this.mDepotSumPrintBean = printBean;
        mImgUrl = printBean.url;
        checkPrint();
    }

    /**
     * Feeds from code 31 and its header image.
     */
    public void fillCustArrears(DeptPrintBean deptPrintBean) {
        this.mDeptPrintBean = deptPrintBean;
        mImgUrl = deptPrintBean.url;
        checkPrint();
    }

    public DeptPrintBean mDeptPrintBean;

    /**
     * 判断设备是否已连接
     */
    public final boolean isLegacyDeviceConnected(BluetoothDevice device) {
        try {
            Method m = device.getClass()
                    .getMethod("isConnected");
            return (Boolean) (m.invoke(device));
        } catch (Exception e) {
        }
        return false;
    }
}
