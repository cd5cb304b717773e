/*
 * Runs an in-store sign-in dialog that gets the user's position, checks it against the shop's
 * coordinates and optionally collects up to two photos before submitting. create() stores the
 * address, coordinates, shop id and context in static fields, so every instance shares them. The
 * coordinates are either the ones passed in or ones fetched live from a Baidu LocationClient.
 * initShopDistanceInfo() turns the distance to shopInfo into the save button's enabled state. On
 * save, photos are uploaded to OSS, then sigin() posts the request, updates the local shop row and
 * broadcasts the result as a sticky EventBus event.
 */
package com.bradelor.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.kit.Kits.Empty;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.oss.OssUtils;
import com.bradelor.commen.oss.UIDisplayer;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.LoadingDialog;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.home.bean.CustomerConfig;
import com.bradelor.location.LocationUtil;
import com.bradelor.navigation.MapNavigation;
import com.bradelor.net.NetWork;
import com.bradelor.shop.bean.CustomerInfo;
import com.bradelor.shop.bean.ShopSignBean;
import com.bradelor.shop.bean.UpLoadBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 到店签到
 */
public class SiginInShopDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * These three values are written to the bundle under the bottom_* keys in onSaveInstanceState
     * and read back in onCreate.
     */
    public boolean mIsCancelOutside = false;
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();
    public ImageView ivImage1, ivImage2;
    public TextView tvAddress;
    public TextView tvLocation;
    public TextView tvLocationInfo;
    /**
     * Static and overwritten by every location fix, so it holds the latest address across all
     * instances.
     */
    public static String addressStr;
    /**
     * Static and set only by create(); SharedPref, the location client, OSS and the loading dialog
     * all use it, so create() must run before the dialog is shown.
     */
    public static Context context;
    public FragmentManager mFragmentManager;
    public static String addre;
    public boolean isForce = false;//是否强制签到
    public LoadingDialog loadingDialog;
    /**
     * Start as the values passed to create() and are replaced by each live fix; the distance check
     * and the sign request both read whatever is current.
     */
    public static double latitude;
    public static double longitude;
    /**
     * In metres: the shop_distance preference is in kilometres and is multiplied by 1000, so the
     * default "0.5" becomes 500.
     */
    public double shopDis;
    public CustomerInfo shopInfo;
    public Button btnCancel, btnSave;
    /**
     * Local image paths written by the camera callback; onActivityResult loads them into the image
     * views and compresses them into file1/file2.
     */
    public String pic1Url, pic2Url;
    public String pic1UrlBaseStr, pic2UrlBaseStr;
    public static String shopId;
    /**
     * Prevents a second permission prompt while one is still pending.
     */
    public boolean isShowPop = false;
    /**
     * Blocks a second camera launch until onActivityResult runs or the callback returns an empty
     * url.
     */
    public boolean isTakePic = true;

    public LocationClient locationClient;
    /**
     * Compressed photos; they are uploaded in the order file1, then file2.
     */
    public File file1;
    public File file2;

    public boolean isMustPhoto = false;

    /**
     * Because these fields are static, a later create() also changes the values seen by any
     * existing instance. A null address makes bindView start live positioning. A typical call
     * chain is create(...).setShopInfo(...).show().
     */
    public static SiginInShopDialog create(FragmentManager fragmentManager, Context context, String address, double longitude, double latitude, String shopId) {
        SiginInShopDialog siginInShopDialog = new SiginInShopDialog();
        siginInShopDialog.setFragmentManager(fragmentManager);
        SiginInShopDialog.context = context;
        SiginInShopDialog.addre = address;
        SiginInShopDialog.latitude = latitude;
        SiginInShopDialog.longitude = longitude;
        SiginInShopDialog.shopId = shopId;
        return siginInShopDialog;
    }

    public SiginInShopDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    /**
     * When true, neither the back key nor an outside touch closes the dialog, and Cancel also
     * finishes the host activity.
     */
    public SiginInShopDialog setForce(boolean force) {
        isForce = force;
        return this;
    }

    /**
     * Must be called before the view is bound; otherwise initShopDistanceInfo does nothing and
     * btnSave keeps its state from the layout.
     */
    public SiginInShopDialog setShopInfo(CustomerInfo shopInfo) {
        this.shopInfo = shopInfo;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_shop_sign;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }

        SharedPref sharedPref = SharedPref.getInstance(context);
        // BigDecimalUtil multiplies the two strings, for example "0.5" × "1000" = 500.0 metres.
        shopDis = BigDecimalUtil.mul(sharedPref.getString("shop_distance", "0.5"), "1000").doubleValue();

        // An empty flag_photo_users list makes every user a must-photo user. Otherwise only exact
        // matches count: with "12,34", user 34 qualifies and user 5 does not.
        String users = sharedPref.getString("flag_photo_users", "");
        if (TextUtils.isEmpty(users)) {
            isMustPhoto = true;
        } else {
            List<String> list = Arrays.asList(users.split(","));
            String curUserId = sharedPref.getString(ShareKey.USER_ID, "");
            if (list.contains(curUserId)) {
                isMustPhoto = true;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View v) {
        ivImage1 = v.findViewById(R.id.iv_img1);
        ivImage2 = v.findViewById(R.id.iv_img2);
        tvAddress = v.findViewById(R.id.tv_address);
        tvLocation = v.findViewById(R.id.tv_location);
        tvLocationInfo = v.findViewById(R.id.tv_location_info);
        btnSave = v.findViewById(R.id.btn_save);
        btnCancel = v.findViewById(R.id.btn_cancel);

        ivImage1.setOnClickListener(this);
        ivImage2.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        tvLocation.setOnClickListener(this);
        v.findViewById(R.id.tv_navigation).setOnClickListener(this);

        // A supplied address is shown as is and its coordinates go straight into the distance
        // check; without one, live location fills in both.
        if (addre == null) {
            location();
        } else {
            tvAddress.setText(addre);
            initShopDistanceInfo();
        }

        if (isForce) {
            getDialog().setCanceledOnTouchOutside(false);
            // Returning true for BACK consumes the key so it cannot dismiss the dialog; other keys
            // return false and pass through.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        } else {
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Without fine-location permission, it posts to tvAddress so the popup and the RxPermissions
     * request run once the view is attached. RxPermissions emits true only if both permissions are
     * granted; a refusal leads to the settings dialog.
     */
    public final void location() {
        if (AppUtils.lacksPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (!isShowPop) {
                isShowPop = true;

                tvAddress.post(new Runnable() {
                    @Override
                    public void run() {
                        TipMsgPopupWindow tipMsgPopupWindow = new TipMsgPopupWindow(getActivity()).setMsg("使用门店位置定位和调用地图软件导航、考勤定位打卡功能，需允许商单软件开启位置服务").show(getActivity().getWindow().getDecorView());
                        new RxPermissions(getActivity())
                                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                .subscribe(granted -> {
                                    isShowPop = false;
                                    tipMsgPopupWindow.dismiss();
                                    if (granted) {
                                        initLoction();
                                    } else {
                                        showDialog("没有定位权限，部分功能将无法使用，是否去打开？", "去打开");
                                    }
                                });

                    }
                });
            }

        } else {
            initLoction();
        }
    }

    /**
     * The client keeps delivering fixes until one is precise enough. Each fix rewrites the static
     * address and coordinates, refreshes the label and reruns the distance check.
     */
    public final void initLoction() {
        locationClient = LocationUtil.startLocation(context, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    // An empty address string stops this client and restarts location(), which
                    // starts a new client and replaces locationClient.
                    if (Empty.check(bdLocation.getAddrStr())) {
                        if (locationClient != null) {
                            locationClient.stop();
                        }
                        location();
                        return;
                    }
                    // Stops only when the accuracy radius is under 100 metres and the latitude is
                    // above 0.01; any other fix leaves updates running.
                    if (bdLocation.getRadius() < 100 && bdLocation.getLatitude() > 0.01 && locationClient != null) {
                        //精度足够时停止继续定位
                        locationClient.stop();
                    }
                    addressStr = StringUtils.getAddress(bdLocation);
                    latitude = bdLocation.getLatitude();
                    longitude = bdLocation.getLongitude();
                    if (tvAddress != null) {
                        tvAddress.setText("当前位置:" + addressStr);
                    }
                    initShopDistanceInfo();
                    System.out.println("----latitude-----" + latitude);
                    System.out.println("----longitude-----" + longitude);
                } else {
                    ToastUtils.showRoundRectToast("定位失败，请重新获取");
                }
            }
        });
    }

    /**
     * The OK action opens the system location settings with request code 11. onActivityResult
     * matches neither 10 nor 20 for that code, so it only resets isTakePic.
     */
    public final void showDialog(String content, String ok) {
        TipMsgPopupWindow tipMsgPopupWindow = new TipMsgPopupWindow(getActivity()).setMsg("使用门店位置定位和调用地图软件导航、考勤定位打卡功能，需允许商单软件开启位置服务").show(getActivity().getWindow().getDecorView());

        CustomDialogFragment customDialogFragment = CustomDialogFragment.create(getChildFragmentManager());
        customDialogFragment.setTitle("温馨提示！").setContent(content)
                .setOkContent(ok).setCancelContent("取消").setOkListener(view -> {
            tipMsgPopupWindow.dismiss();
            customDialogFragment.dismissDialogFragment();
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 11);
        }).setCancelListener(view -> {
                    tipMsgPopupWindow.dismiss();
                    customDialogFragment.dismissDialogFragment();
                }
        ).show();
    }

    /**
     * Stopping the client here ensures no location callback reaches the views after the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * DistanceUtil returns metres. With shopDis at 500, a distance of 320 enables Save and a
     * distance of 650 disables it. Nothing happens when shopInfo is null.
     */
    public final void initShopDistanceInfo() {
        if (shopInfo != null) {
            LatLng mlatlng = new LatLng(latitude, longitude);
            LatLng toLatLang = new LatLng(StringUtils.toDouble(shopInfo.getLatitude()), StringUtils.toDouble(shopInfo.getLongitude()));
            double distance = DistanceUtil.getDistance(mlatlng, toLatLang);
            if (distance <= shopDis) {
                tvLocationInfo.setText("已在客户门店位置附近");
                btnSave.setEnabled(true);
            } else {
                tvLocationInfo.setText("超出门店签到范围");
                btnSave.setEnabled(false);
            }
        }
    }

    /**
     * Uses the FragmentManager stored by create(), so that manager must still be valid.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                if (locationClient != null) {
                    locationClient.stop();
                }
                dismissDialogFragment();
                if (isForce) {
                    getActivity().finish();
                }
                break;
            case R.id.btn_save:
                // Any displayed address text containing "null" is treated as a failed fix, and the
                // submit is refused.
                if (tvAddress.getText().toString().contains("null")) {
                    ToastUtils.showRoundRectToast("定位失败，请重新定位");
                    return;
                }
                List<CustomerConfig> customerConfigs = DaoManager.getInstance().getDaoSession().getCustomerConfigDao().loadAll();

                // A photo is required only for a must-photo user when the first cached
                // CustomerConfig row has flag_photo == 1. Either photo alone satisfies the check,
                // and an empty config table skips it.
                if (isMustPhoto && customerConfigs.size() > 0 && customerConfigs.get(0).flag_photo == 1 && file1 == null && file2 == null) {
                    ToastUtils.showRoundRectToast("请拍摄陈列照完成签到");
                    return;
                }
                showLoadingDialog();
                // The submitted address is the label text, so for live fixes it includes the
                // "当前位置:" prefix.
                inShopSign(shopId, tvAddress.getText().toString(), longitude, latitude, pic1UrlBaseStr, pic2UrlBaseStr);
                break;
            case R.id.iv_img1:
                openCamera(10);
                break;
            case R.id.iv_img2:
                openCamera(20);
                break;
            case R.id.tv_location:
                location();
                break;
            case R.id.tv_navigation:
                if (shopInfo != null) {
                    new MapNavigation(getActivity(), shopInfo.getCust_name(), StringUtils.toDouble(shopInfo.getLatitude()), StringUtils.toDouble(shopInfo.getLongitude()), shopInfo.getAddress()).start();
                }
                break;

        }
    }


    /**
     * The type doubles as the request code (10 or 20). The callback stores the path before the
     * result arrives, and onActivityResult then reads that path for the matching slot.
     */
    public final void openCamera(int type) {
        if (isTakePic) {
            isTakePic = false;
            ImageUtil.openCameraForFragment(this, type, new ImageUtil.SaveImgCallBack() {
                @Override
                public void backImgUrl(int isSuccess, String url) {
                    if (TextUtils.isEmpty(url)) {
                        isTakePic = true;
                    }
                    switch (type) {
                        case 10:
                            pic1Url = url;
                            break;
                        case 20:
                            pic2Url = url;
                            break;

                    }
                }
            });
        }
    }

    /**
     * URLs map to slots by position in the upload result, not by source file. For example, if only
     * file2 exists, files is [file2], and its URL is sent as the first picture.
     */
    public void inShopSign(String custId, String address, double longitude, double latitude, String pic1UrlBaseStr, String pic2UrlBaseStr) {

        List<File> files = new ArrayList<>();
        if (file1 != null) {
            files.add(file1);
        }
        if (file2 != null) {
            files.add(file2);
        }

        if (files.size() > 0) {
            OssUtils ossUtils = OssUtils.initOss(context, new UIDisplayer(getActivity()));
            ossUtils.uploadFiles(new OssUtils.MultiUploadFileListener() {
                @Override
                public void uploadSuccess(List<UpLoadBean> upLoadBeans) {
                    String pic1Url = null, pic2Url = null;

                    if (upLoadBeans != null && upLoadBeans.size() > 0) {
                        pic1Url = upLoadBeans.get(0).getUrl();
                        if (upLoadBeans.size() > 1) {
                            pic2Url = upLoadBeans.get(1).getUrl();
                        }
                    }

                    sigin(custId, address, longitude, latitude, pic1Url, pic2Url);
                }

                @Override
                public void uploadFailed(String pi) {
                    // Posting to the view's queue runs the dismissal and the toast on the UI
                    // thread.
                    tvAddress.post(new Runnable() {
                        @Override
                        public void run() {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            ToastUtils.showRoundRectToast("图片上传失败，请重试");
                        }
                    });
                }
            }, files);
        } else {
            sigin(custId, address, longitude, latitude, null, null);
        }
    }

    /**
     * On code 200, the server timestamp is written to last_visit_time of the local shop_bean row
     * whose id is custId. The location client is stopped and the result is posted as a sticky
     * event, so subscribers registered later still receive it. On any other code, a toast appears
     * only when data is non-null, and the dialog stays open for a retry.
     */
    public void sigin(String custId, String address, double longitude, double latitude, String picUrl1, String picUrl2) {
        NetWork.inShopSign(custId, address, longitude, latitude, picUrl1, picUrl2, new ApiSubscriber<NetResult<ShopSignBean>>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showRoundRectToast("请求超时，请重试");
                loadingDialog.dismiss();
                System.out.println("------------------失败了----");
                System.out.println("------------------失败了----" + error.getMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onNext(NetResult<ShopSignBean> signBeanNetResult) {
                loadingDialog.dismiss();
                if (signBeanNetResult.code == 200) {
                    DaoManager.getInstance().getDaoSession().getShopBeanDao().getDatabase().execSQL("update shop_bean set last_visit_time = ? where id = ?", new Object[]{signBeanNetResult.timestamp, custId});
                    ToastUtils.showRoundRectToast(signBeanNetResult.message);
                    if (locationClient != null) {
                        locationClient.stop();
                    }
                    EventBus.getDefault().postSticky(signBeanNetResult);
                    dismissDialogFragment();
                } else if (signBeanNetResult.data != null) {
                    ToastUtils.showRoundRectToast(signBeanNetResult.message + "-" + signBeanNetResult.data.name);
                }
            }
        }, bindToLifecycle());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        isTakePic = true;
        // Only RESULT_OK replaces a slot; a cancelled capture keeps the previous image and file.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            GlideUtils.load(getContext(), pic1Url, ivImage1);
            file1 = ImageUtil.getSmallImage(pic1Url, "", "", "", true);
        } else if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            GlideUtils.load(getContext(), pic2Url, ivImage2);
            file2 = ImageUtil.getSmallImage(pic2Url, "", "", "", true);
        }
    }

    /**
     * Created lazily once and reused, and show() is skipped while it is already visible, so
     * repeated taps do not stack loaders.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }
}
