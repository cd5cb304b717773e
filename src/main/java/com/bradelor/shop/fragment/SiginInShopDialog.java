/*
 * Shows a centred dialog that checks the user in at a shop. It gets a location fix, asking for
 * fine-location permission first when it is missing. It measures the distance to the shop and
 * enables saving and photo taking only inside the configured radius. Camera photos are stamped and
 * shrunk into files, uploaded, and their URLs are sent with the address and coordinates in the
 * sign-in request. Shop id, address and coordinates live in static fields set by create, so create
 * must run before show, and each new dialog overwrites the previous values.
 */
package com.bradelor.shop.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.kit.Kits;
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

public class SiginInShopDialog extends BaseDialogFragment implements View.OnClickListener {
    public boolean mIsCancelOutside =false;
    public float mDimAmount;
    public FragmentManager mFragmentManager;
    public int mHeight;
    public ImageView ivImage1,ivImage2;
    public TextView tvAddress, tvLocation, tvLocationInfo;
    public Button btnSave, btnCancel;
    /**
     * Static, so these are shared by every instance; latitude and longitude are also overwritten
     * by each location fix and are the values sent on sign-in.
     */
    public static String shopId;
    public static String addre;
    public static String addressStr;
    public static double latitude;
    public static double longitude;

    public boolean isForce;
    public CustomerInfo shopInfo;

    /**
     * Stores the arguments in static fields rather than a fragment argument bundle; note the
     * parameter order is longitude before latitude. A null address makes bindView request a fresh
     * fix instead of showing the given one.
     */
    public static SiginInShopDialog create(FragmentManager fragmentManager, Context mContext, String address, double longtude, double latitude, String id) {
        SiginInShopDialog fragment = new SiginInShopDialog();
        fragment.setFragmentManager(fragmentManager);
        context = mContext;
        addre = address;
        SiginInShopDialog.latitude = latitude;
        SiginInShopDialog.longitude = longtude;
        shopId = id;

        return fragment;
    }

    public SiginInShopDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public SiginInShopDialog setForce(boolean force) {
        isForce = force;
        return this;
    }

    public SiginInShopDialog setShopInfo(CustomerInfo shopInfo) {
        this.shopInfo = shopInfo;
        return this;
    }

    {
        // Instance initializer runs before the constructor body; the base-class dim and height
        // defaults taken here are replaced by saved state in onCreate when the dialog is
        // recreated.
        getFragmentTag();
        mDimAmount = getDimAmount();
        mHeight = getHeight();
    }
    public SiginInShopDialog() {
        isForce = false;
        isShowPop = false;
    }

    public static Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setLocal(Local.CENTER);

        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }

        SharedPref pref = SharedPref.getInstance(context);
        // The preference is scaled by 1000 to give a radius in metres, matching the metre distance
        // compared in initShopDistanceInfo; the default "0.5" becomes 500.0.
        shopDis = BigDecimalUtil.mul(pref.getString("shop_distance","0.5"),"1000").doubleValue();

        // An empty list means every user must photograph before signing in; otherwise only listed
        // ids must. With "12,34" user 34 must and user 5 need not. Ids are not trimmed, so " 34"
        // would not match.
        String photoUserIds =pref.getString("flag_photo_users","");
        if(TextUtils.isEmpty(photoUserIds)){
            isMustPhoto = true;
        }else {
            List<String> ids = Arrays.asList(photoUserIds.split(","));
            if(ids.contains(pref.getString(ShareKey.USER_ID,""))){
                isMustPhoto = true;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys are read back in onCreate after recreation.
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View v) {
        ivImage1 = v.findViewById(R.id.iv_image1);
        ivImage2 = v.findViewById(R.id.iv_image2);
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

        v.findViewById(R.id.tv_guide).setOnClickListener(this);

        // With no address passed in, the device is located and the distance is checked in the
        // location callback; otherwise the given address and coordinates are used directly.
        if (addre == null) {
            location();
        } else {
            tvAddress.setText(addre);
            initShopDistanceInfo();
        }

        // In forced mode the back key is consumed and outside taps are ignored, so only the
        // buttons close the dialog, and cancel then finishes the host activity.
        if (isForce) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            });
        } else {
            getDialog().setCanceledOnTouchOutside(true);
        }
    }
    public boolean isShowPop;
    /**
     * isShowPop stops a second permission popup and request from stacking when this is called
     * again, for example by the empty-address retries, while one is still pending. Posting through
     * tvAddress defers the popup until the view can post to the UI thread.
     */
    public final void location() {
        if (AppUtils.lacksPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            if(!isShowPop) {
                isShowPop=true;
                tvAddress.post(new Runnable() {
                    @Override
                    public void run() {
                        TipMsgPopupWindow popupWindow = new TipMsgPopupWindow(getActivity()).setMsg("使用门店位置定位和调用地图软件导航、考勤定位打卡功能，需允许商单软件开启位置服务，并开启高精度定位").show(getActivity().getWindow().getDecorView());

                        new RxPermissions(getActivity()).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
                            isShowPop=false;
                            popupWindow.dismiss();
                            if (!granted) {
                                showDialog("为提供精准导航和附近店铺服务，请授权允许精确GPS定位！", "去设置");
                            } else {
                                initLoction();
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
     * Any running client is stopped before a new one starts, so only one listener delivers fixes
     * at a time.
     */
    public final void initLoction() {
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
        locationClient = LocationUtil.startLocation(context, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    // A fix with an empty address counts as a failure and restarts location.
                    // locationNum is never reset, so at most 20 retries happen over the dialog's
                    // life; the 21st empty fix gives up and checks distance with whatever
                    // coordinates are stored.
                    if (Kits.Empty.check(bdLocation.getAddrStr())) {
                        if (locationNum < 20) {
                            locationNum++;
                            location();
                        } else {
                            ToastUtils.showToast("定位失败，请检查网络和定位权限！");
                            if (locationClient != null) {
                                locationClient.stop();
                                locationClient = null;
                            }
                            initShopDistanceInfo();
                        }
                    } else {
                        // The client is stopped only for a fix more accurate than 100 m with
                        // latitude above 0.01; coarser fixes are still used below, but listening
                        // continues so later fixes can refine the address and distance.
                        if (bdLocation.getRadius() < 100 && bdLocation.getLatitude() > 0.01) {
                            if (locationClient != null) {
                                locationClient.stop();
                            }
                        }
                        addressStr = StringUtils.getAddress(bdLocation);
                        latitude = bdLocation.getLatitude();
                        longitude = bdLocation.getLongitude();
                        if (tvAddress != null)
                            tvAddress.setText("当前位置:" + addressStr);
                        initShopDistanceInfo();

                        System.out.println("----latitude-----" + latitude);
                        System.out.println("----longitude-----" + longitude);
                    }
                } else {
                    ToastUtils.showRoundRectToast("定位失败，请重新获取");
                }
            }
        });
    }

    /**
     * The explanatory popup stays behind the dialog and both buttons dismiss it. OK opens the
     * system location settings with request code 11, which onActivityResult only uses to reset
     * isTakePic.
     */
    public final void showDialog(String msg, String okstr) {
        TipMsgPopupWindow popupWindow = new TipMsgPopupWindow(getActivity()).setMsg("使用门店位置定位和调用地图软件导航、考勤定位打卡功能，需允许商单软件开启位置服务，并开启高精度定位").show(getActivity().getWindow().getDecorView());

        CustomDialogFragment dialogFragment = CustomDialogFragment.create(getChildFragmentManager());
        dialogFragment.setTitle("温馨提示！").setContent(msg).setOkContent(okstr).setCancelContent("取消").setOkListener(v -> {
            popupWindow.dismiss();
            dialogFragment.dismissDialogFragment();

            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 11);
        }).setCancelListener(v -> {
            popupWindow.dismiss();
            dialogFragment.dismissDialogFragment();
        }).show();


    }

    @Override
    public void onDestroy() {
        // Stopping here ends location callbacks that would otherwise keep updating this dialog's
        // views.
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Does nothing without shopInfo, leaving the buttons as the layout set them. Example: radius
     * 500 and distance 620 is out of range; with flag_check_position_photo equal to 1 the 620 m
     * distance is shown and both photo slots are disabled, otherwise only a short notice appears.
     * Save is disabled in both cases.
     */
    public final void initShopDistanceInfo() {
        if (shopInfo != null) {
            double distance = DistanceUtil.getDistance(new LatLng(latitude, longitude), new LatLng(StringUtils.toDouble(shopInfo.getLatitude()), StringUtils.toDouble(shopInfo.getLongitude())));
            if (distance <= shopDis) {
                tvLocationInfo.setText("已在客户门店位置附近");
                btnSave.setEnabled(true);
                ivImage1.setEnabled(true);
                ivImage2.setEnabled(true);
            } else {
                if(SharedPref.getInstance(context).getInt("flag_check_position_photo",0) == 1) {
                    tvLocationInfo.setText("当前距离门店" + BigDecimalUtil.toString(distance + "", 0) + "米，超出门店签到拍照范围");
                    ivImage1.setEnabled(false);
                    ivImage2.setEnabled(false);
                }else{
                    tvLocationInfo.setText("超出门店签到范围");
                }

                btnSave.setEnabled(false);
            }
        }
    }

    /**
     * Uses the manager given to create or setFragmentManager, which must be set first.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    //取消按钮是否可用
    @Override
    public boolean isCancel() {
        return false;
    }

    public void dismissDialogFragment() {
        super.dismissDialog();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_shoper_info_layout;
    }

    /**
     * Counts empty-address retries for initLoction.
     */
    public int locationNum;
    public LocationClient locationClient;
    /**
     * Stamped photo files for the two slots, set by getPhoto; null until a photo is taken.
     */
    public File file1,file2;
    public LoadingDialog loadingDialog;
    /**
     * Sign-in radius in metres, computed in onCreate.
     */
    public double shopDis;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
                // An address text containing "null" is treated as a failed fix and blocks sign-in.
                if(tvAddress.getText().toString().contains("null")){
                    ToastUtils.showRoundRectToast("定位失败，请重新定位");
                    return;
                }

                // A photo is required only when this user must photograph and the first stored
                // customer config row has flag_photo 1; an empty config table means no
                // requirement. One photo in either slot is enough.
                List<CustomerConfig> data = DaoManager.getInstance().getDaoSession().getCustomerConfigDao().loadAll();
                if(isMustPhoto && data.size() > 0 && data.get(0).flag_photo == 1){
                    if(file1 == null && file2 == null){
                        ToastUtils.showRoundRectToast("请拍摄陈列照完成签到");
                        return;
                    }
                }

                // The loading dialog stays up until the upload failure, request failure or
                // response handler dismisses it.
                showLoadingDialog();
                inShopSign(shopId, tvAddress.getText().toString(), longitude, latitude, pic1UrlBaseStr, pic2UrlBaseStr);
                break;
            case R.id.tv_location:
                location();
                break;
            case R.id.iv_image1:
                // Request codes 10 and 20 pick the image slot and must match the codes checked in
                // onActivityResult.
                openCamera(10);
                break;
            case R.id.iv_image2:
                openCamera(20);
                break;
            case R.id.tv_guide:
                if (shopInfo != null)
                    new MapNavigation(getActivity(), shopInfo.getCust_name(), StringUtils.toDouble(shopInfo.getLatitude()), StringUtils.toDouble(shopInfo.getLongitude()), shopInfo.getAddress()).start();

                break;
        }
    }

    /**
     * Blocks a second camera launch while one is pending; reset by an empty camera result or by
     * onActivityResult.
     */
    public boolean isTakePic = true;
    /**
     * The callback stores the photo path for the slot chosen by type, so onActivityResult can load
     * it once the camera returns.
     */
    public final void openCamera(int type) {
        if(isTakePic) {
            isTakePic = false;
            ImageUtil.openCameraForFragment(this, type, (resultCode, data) -> {
                if(TextUtils.isEmpty(data)){
                    isTakePic = true;
                }
                switch (type) {
                    case 10:
                        pic1Url = data;
                        break;
                    case 20:
                        pic2Url = data;
                        break;
                }
            });
        }
    }



    /**
     * pic1Url and pic2Url hold the camera paths per slot; the two BaseStr fields are what the save
     * button passes to inShopSign.
     */
    public String pic1Url, pic2Url, pic1UrlBaseStr, pic2UrlBaseStr;

    /**
     * Files are collected as file1 then file2, and uploaded URLs map back by position, so if only
     * the second photo exists its URL is sent as pic1. With no files the request goes out with no
     * picture URLs.
     */
    public void inShopSign(String id, String address, double longitude, double latitude, String pic1, String pic2) {
        List<File> files = new ArrayList<>();
        if (file1 != null)
            files.add(file1);
        if (file2 != null)
            files.add(file2);
        if (files.size() > 0)
            OssUtils.initOss(context,new UIDisplayer(getActivity())).uploadFiles(new OssUtils.MultiUploadFileListener() {
                @Override
                public void uploadSuccess(List<UpLoadBean> urlList) {
                    String pic1 = null, pic2 = null;
                    if (urlList != null && urlList.size() > 0) {
                        pic1 = urlList.get(0).getUrl();
                        if (urlList.size() > 1)
                            pic2 = urlList.get(1).getUrl();
                    }
                    sigin(id, address, longitude, latitude, pic1, pic2);
                }

                @Override
                public void uploadFailed(String error) {
                    // Posted through tvAddress so the loading dialog and toast are handled on the
                    // UI thread.
                    tvAddress.post(() -> {
                        loadingDialog.dismiss();
                        ToastUtils.showRoundRectToast("图片上传失败，请重试");
                    });
                }
            }, files);
        else
            sigin(id, address, longitude, latitude, null, null);
    }

    public void sigin(String id, String address, double longitude, double latitude, String pic1, String pic2) {
        // The request is bound to the fragment lifecycle, so it ends along with the dialog.
        NetWork.inShopSign(id, address, longitude, latitude, pic1, pic2, new ApiSubscriber<NetResult<ShopSignBean>>() {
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
            public void onNext(NetResult<ShopSignBean> netResult) {
                loadingDialog.dismiss();
                // 200 is success; 470 shows the message in a dialog the user must acknowledge; any
                // other code toasts the message, with the returned name appended when data is
                // present.
                if (netResult.code == 200) {
                    // Records the server timestamp as the shop's last visit time through raw SQL
                    // on the shop_bean table.
                    DaoManager.getInstance().getDaoSession().getShopBeanDao().getDatabase().execSQL("update shop_bean set last_visit_time = ? where id = ?", new Object[]{netResult.timestamp, id});

                    SharedPref.getInstance(context).putString("shop_sign_info", GsonFactory.getSingletonGson().toJson(shopInfo));

                    ToastUtils.showRoundRectToast(netResult.message);

                    if (locationClient != null) {
                        locationClient.stop();
                    }
                    // Posted as sticky so subscribers that register after the dialog closes still
                    // receive the result.
                    EventBus.getDefault().postSticky(netResult);
                    dismissDialogFragment();
                } else if (netResult.code == 470) {
                    showTip(netResult.message);
                }else if (netResult.data != null) {
                    ToastUtils.showRoundRectToast(netResult.message+"-"+netResult.data.name);
                } else
                    ToastUtils.showRoundRectToast(netResult.message);
            }
        }, bindToLifecycle());
    }

    /**
     * A single-button message dialog shown as a child of this fragment.
     */
    public final void showTip(String msg) {
        CustomDialogFragment dialogFragment = CustomDialogFragment.create(getChildFragmentManager());
        dialogFragment.setContent(msg).setShowOk(true).setOkColor(Color.parseColor("#1A70FB")).setOkListener(v -> {
            dialogFragment.dismissDialogFragment();
        }).show();
    }

    /**
     * Set in onCreate from the photo-user preference; when false, the save button never requires a
     * photo.
     */
    public boolean isMustPhoto;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        isTakePic = true;
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            GlideUtils.load(getContext(),pic1Url, ivImage1);
            getPhoto(1,pic1Url);
        } else if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            GlideUtils.load(getContext(),pic2Url, ivImage2);
            getPhoto(2,pic2Url);
        }
    }

    /**
     * The four stamp flags default to 1, meaning on, and are passed to getSmallImage in the order
     * read. Without shopInfo, the shop name is built from the shop id. Retaking a photo replaces
     * the file for its slot.
     */
    public final void getPhoto(int index,String pic) {
        SharedPref pref = SharedPref.getInstance(context);
        boolean useInfo = pref.getInt("photo_user", 1) == 1;
        boolean cacheInfo = pref.getInt("photo_addr", 1) == 1;
        boolean addressInfo = pref.getInt("photo_time", 1) == 1;
        boolean shopInfo = pref.getInt("photo_cust", 1) == 1;
        String user = pref.getString("user_name", "");
        String phone = pref.getString("user_phone", "");
        String shopName;
        if (this.shopInfo == null) {
            shopName = "店铺" + shopId;
        } else {
            shopName = this.shopInfo.getCust_name();
        }

        File small = ImageUtil.getSmallImage(pic, addressStr, shopName, user + " " + phone, useInfo, cacheInfo, addressInfo, shopInfo,"签到");

        if (index == 1)
            file1 = small;
        else
            file2= small;

    }
    /**
     * Created lazily from the static context and shown only when not already visible, so repeated
     * saves do not stack loading dialogs.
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
