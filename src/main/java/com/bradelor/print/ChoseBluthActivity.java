/*
 * Finds nearby Bluetooth devices and stores the one the user picks as a printer. Start-up runs in
 * order: the receiver is registered, Bluetooth runtime permissions are requested on API 31 and up,
 * then fine location, then the default adapter is fetched and refreshList starts discovery. Found
 * devices reach the broadcast receiver and fill the list. Tapping an unpaired device starts
 * pairing, and the bond result, also delivered to the receiver, leads to saveBluth. saveBluth
 * writes the device to the greenDAO table, posts it as a sticky EventBus event and closes the
 * screen.
 */
package com.bradelor.print;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.greendao.BluthBeanDao;
import com.bradelor.print.bean.BluthBean;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import print.Print;

public class ChoseBluthActivity extends XActivity<PrintChosePresent> {

    @BindView(R.id.rcv_bluetooth)
    public RecyclerView rcvBluetooth;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;


    public BluetoothAdapter bluetoothAdapter;
    public PrintChoseAdapter mAdapter;
    private List<BluetoothDevice> bluths = new ArrayList<>();



    /**
     * One receiver handles scan, discovery, adapter-state and bond events; it reads mAdapter and
     * swipe, which initData sets up before registering it.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        // Kept across broadcasts so the dialog opened on BOND_BONDING can be dismissed by the
        // later BOND_BONDED or BOND_NONE event; the null checks cover a bond change with no
        // BONDING event before it.
        public ProgressDialog progressDialog = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            XLog.e("PrintChoseActivity", "蓝牙-" + action);
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {//搜索到设备，加入列表
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                XLog.d("PrintChoseActivity", "蓝牙＝" + device.getName() + "  状态->" + device.getBondState());
                // A device can be reported several times in one scan; BluetoothDevice equality
                // compares addresses, so contains keeps each address listed once.
                if (!mAdapter.getData().contains(device))
                    mAdapter.addData(device);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // In the shown code the spinner is turned off only here, when pausing, or when
                // enable() fails.
                swipe.setRefreshing(false);
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                switch (device.getBondState()) {
                    case BluetoothDevice.BOND_BONDING:
                        progressDialog = ProgressDialog.show(context, "", "正在配对...", true);
                        Log.d("PrintChoseActivity", "正在配对......");
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        if (progressDialog != null) progressDialog.dismiss();
                        Log.d("PrintChoseActivity", "完成配对");
                        saveBluth(device);
                        break;
                    case BluetoothDevice.BOND_NONE:
                        if (progressDialog != null) progressDialog.dismiss();
                        Log.d("PrintChoseActivity", "取消配对");
                        break;
                    default:
                        break;
                }
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON) {
                    XLog.d("PrintChoseActivity", "--------打开蓝牙-----------");
                    // When Bluetooth turns on after refreshList asked to enable it, the spinner is
                    // still showing, so discovery starts here; if refreshing has already stopped,
                    // no scan begins.
                    if (bluetoothAdapter != null && swipe.isRefreshing()) bluetoothAdapter.startDiscovery();
                } else if (state == BluetoothAdapter.STATE_OFF) {
                    XLog.d("PrintChoseActivity", "--------关闭蓝牙-----------");
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered, so the exception is
        // swallowed to let destroy finish.
        try {
            unregisterReceiver(receiver);
        } catch (Exception ignored) {
        }
        // Closes the print library's port; a failure is only logged.
        try {
            Print.PortClose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbar_title.setText("添加打印机");
        toolbar_left.setImageResource(R.drawable.progress_close);
        mAdapter = new PrintChoseAdapter();
        mAdapter.setType(1);
        rcvBluetooth.setLayoutManager(new LinearLayoutManager(context));
        rcvBluetooth.setAdapter(mAdapter);
        // Registered once and kept while paused, so a bond completed behind the system pairing
        // dialog still reaches it; onDestroy unregisters it.
        refreshBluetoothList();
        XLog.e("MSG", "请求蓝牙权限结果==");
        // SDK_INT above 30 means API 31 or later, where scan, connect and advertise are runtime
        // permissions; only BLUETOOTH_ADVERTISE is checked, but all three are requested together.
        if (Build.VERSION.SDK_INT > 30) {
            if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.BLUETOOTH_ADVERTISE)) {
                // Posted to the list view so the popup is shown after layout on the decor view; it
                // is dismissed when the permission result arrives, granted or not.
                rcvBluetooth.post(new Runnable() {
                    @Override
                    public void run() {
                        TipMsgPopupWindow popupWindow = new TipMsgPopupWindow(context).setMsg("为连接蓝牙打印机设备，需允许本软件开启蓝牙服务").show(getWindow().getDecorView());
                        getRxPermissions().request(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE).subscribe(result -> {
                            popupWindow.dismiss();
                            XLog.e("MSG", "请求蓝牙权限结果==" + result);
                            if (result) {
                                initBlueTooth();
                            } else {
                                ToastUtils.showToast("没有相关权限");
                            }
                        });
                    }
                });

            } else {
                initBlueTooth();
            }
        } else {
            initBlueTooth();
        }

    }

    /**
     * onRequestPermissionsResult uses this to recheck: if any of the three is still missing it
     * requests all of them again with code 1 and returns false; below API 31 it returns true.
     */
    public final boolean bluePermission() {
        if (Build.VERSION.SDK_INT > 30) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADVERTISE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE}, 1);
                XLog.e("MSG", "bluePermission ==false");
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        XLog.e("MSG", "请求蓝牙权限结果==");
        // Only request code 1, the code bluePermission uses, leads to initBlueTooth, and only once
        // all three permissions are granted.
        if (requestCode == 1 && bluePermission()) {
            initBlueTooth();
        }
    }

    /**
     * This only registers the receiver for five actions; refreshList starts the scan itself.
     */
    public final void refreshBluetoothList() {
        IntentFilter filter = new IntentFilter();
        //用BroadcastReceiver来取得搜索结果
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        context.registerReceiver(receiver, filter);
    }

    @Override
    public PrintChosePresent newP() {
        return new PrintChosePresent();
    }

    @Override
    public void initListener() {
        // The click action and position are ignored; every tap passes the device to
        // showPromptDialog.
        mAdapter.setClickListener((device, action, position) -> {
            showPromptDialog(device);
        });
        swipe.setOnRefreshListener(() -> refreshList());
    }

    public final void showPromptDialog(BluetoothDevice device) {

        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            saveBluth(device);
            return;
        }
        try {
            // createBond is invoked by reflection and returns at once; the outcome arrives later
            // through ACTION_BOND_STATE_CHANGED in the receiver, and only an exception here shows
            // the failure message.
            Method method = BluetoothDevice.class.getMethod("createBond");
            method.invoke(device);
        } catch (Exception e) {
            showMsg("配对失败！");
        }
    }

    public final void saveBluth(BluetoothDevice device) {
        BluthBeanDao bluthBeanDao = DaoManager.getInstance().getDaoSession().getBluthBeanDao();
        // The address is the duplicate key: if a row with it exists, the user is told and the
        // screen stays open, so nothing is saved or posted twice.
        if (bluthBeanDao.queryBuilder().where(BluthBeanDao.Properties.Address.eq(device.getAddress())).count() > 0) {
            ToastUtils.showToast("已经添加，不需重复操作");
            return;
        }
        BluthBean bluth = new BluthBean();
        bluth.address = device.getAddress();
        bluth.name = device.getName();
        bluthBeanDao.save(bluth);
        // A sticky post keeps the last BluthBean in EventBus, so a subscriber that registers after
        // this screen finishes still receives it.
        EventBus.getDefault().postSticky(bluth);
        finish();
    }

    @SuppressLint("CheckResult")
    public final void initBlueTooth() {
        // Fine location is requested before scanning; if it is denied, the adapter is never
        // fetched and no scan runs.
        if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            rcvBluetooth.post(new Runnable() {
                @Override
                public void run() {
                    TipMsgPopupWindow popupWindow = new TipMsgPopupWindow(context).setMsg("使用门店位置定位和调用地图软件导航、考勤定位打卡功能，需允许商单软件开启位置服务，并开启高精度定位").show(getWindow().getDecorView());
                    getRxPermissions().request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(result -> {
                        popupWindow.dismiss();
                        if (result) {
                            // getDefaultAdapter returns null on devices without Bluetooth;
                            // refreshList then only starts the spinner.
                            if (bluetoothAdapter == null) bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                            refreshList();
                        } else {
                            showMsg("no bluetooth permission");
                        }
                    });
                }
            });
        } else {
            if (bluetoothAdapter == null) bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            refreshList();
        }
    }

    public final void refreshList() {
        // The spinner also works as a flag: the receiver starts discovery on STATE_ON only while
        // it is showing.
        if (!swipe.isRefreshing()) swipe.setRefreshing(true);
        if (bluetoothAdapter != null) {
            // Clearing the list first means ACTION_FOUND rebuilds it from this scan alone.
            if (mAdapter != null) mAdapter.setNewInstance(null);
            if (!bluetoothAdapter.isEnabled()) {
                // enable() only asks the system to turn Bluetooth on, so discovery waits for
                // STATE_ON in the receiver; if enable() returns false, the spinner stops at once.
                if (!bluetoothAdapter.enable()) swipe.setRefreshing(false);
                return;
            }
            bluetoothAdapter.startDiscovery();  //搜索
        }
    }

    @Override
    public void onPause() {
        // A scan still running when the screen pauses is cancelled and the spinner stopped; the
        // receiver stays registered until onDestroy.
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
            swipe.setRefreshing(false);
        }
        super.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chose_bluth;
    }

    @OnClick(R.id.toolbar_left)
    public void onClick(View view) {
        if (view.getId() == R.id.toolbar_left) {
            finish();
        }

    }
}
