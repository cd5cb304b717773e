package com.bradelor.commen.mvp;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bradelor.R;
import com.bradelor.commen.MConfig;
import com.bradelor.commen.OnScanCodeListener;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ScanGunKeyEventHelper;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base screen: sets the layout, binds views, creates the presenter and calls initData then
 * initListener. The shared toolbar views stay null when the layout has none. bindToLifecycle ends
 * a request when the screen goes away.
 */
public abstract class XActivity<P> extends AppCompatActivity implements IView<P>, LifecycleProvider<ActivityEvent> {
    /**
     * Broadcast a PDA scanner sends with each code it reads.
     */
    public static final String SCAN_ACTION = "android.intent.ACTION_DECODE_DATA";
    public static final String SCAN_EXTRA = "barcode_string";

    public Activity context;
    public ImageView toolbar_left;
    public TextView toolbar_title;
    public ImageView toolbar_right;
    public ImageView toolbar_right2;

    private P p;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    private RxPermissions rxPermissions;
    private BroadcastReceiver scanReceiver;
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        context = this;
        ActivityManager.getInstance().addActivity(this);
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            toolbar_left = findViewById(R.id.toolbar_left);
            toolbar_title = findViewById(R.id.toolbar_title);
            toolbar_right = findViewById(R.id.toolbar_right);
            toolbar_right2 = findViewById(R.id.toolbar_right2);
            unbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
        initListener();
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @NonNull
    @Override
    public Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    public P getP() {
        if (p == null) {
            p = newP();
            if (p instanceof XPresent) {
                ((XPresent<Object>) p).attachV(this);
            }
        }
        return p;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showMsg(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Default reaction to a failed request: close the loading dialog and show the reason.
     */
    public void getFailInfo(NetError error) {
        dismissLoadingDialog();
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            showMsg(error.getMessage());
        }
    }

    public RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
            rxPermissions.setLogging(MConfig.DEV);
        }
        return rxPermissions;
    }

    /**
     * Hands each code of the PDA scanner broadcast to the listener while this screen lives.
     */
    public void setOnScanCodeListener(OnScanCodeListener listener) {
        if (scanReceiver != null) {
            unregisterReceiver(scanReceiver);
        }
        scanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String code = intent.getStringExtra(SCAN_EXTRA);
                if (!TextUtils.isEmpty(code)) {
                    listener.showResult(code.trim());
                }
            }
        };
        ContextCompat.registerReceiver(this, scanReceiver, new IntentFilter(SCAN_ACTION), ContextCompat.RECEIVER_EXPORTED);
    }

    /**
     * Key presses also reach the scan-gun helpers this screen made.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        ScanGunKeyEventHelper.analysisKeyEvent(this, event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
        dismissLoadingDialog();
        if (scanReceiver != null) {
            unregisterReceiver(scanReceiver);
            scanReceiver = null;
        }
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (p instanceof XPresent) {
            ((XPresent<?>) p).detachV();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityManager.getInstance().removeActivity(this);
    }
}
