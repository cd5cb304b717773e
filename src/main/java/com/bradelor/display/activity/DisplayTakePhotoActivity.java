/*
 * Photographs store display items by photo type and uploads each picture with the current
 * location. initData reads the store id and name and asks the presenter for types, which
 * setPhotoType puts in the grid. Tapping a type opens the camera, recording the row in picPosition
 * and the type in typeId. onActivityResult builds a stamped, smaller image and uploads the file.
 * upVisitSuccess then sends the returned URL with typeId and coordinates, and upVisitSucc raises
 * that row's upload count. Location runs from onStart to onStop through a LocationClient, retrying
 * every 10 seconds through mHandler until a fix with an address arrives.
 */
package com.bradelor.display.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.display.adapter.DisplayPhotoGridViewAdapter;
import com.bradelor.display.bean.DisplayBean;
import com.bradelor.display.present.DisplayTakePhotoPresent;
import com.bradelor.location.LocationUtil;
import com.bradelor.shop.bean.ShopTakeBean;
import com.bradelor.shop.bean.UpLoadBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 陈列
 */
public class DisplayTakePhotoActivity extends XActivity<DisplayTakePhotoPresent> implements AdapterView.OnItemClickListener {

    @BindView(R.id.visit_photo_gridview)
    public GridView visitPhotoGridview;//拍照布局
    @BindView(R.id.visit_photo_remark)
    public EditText visitPhotoRemark;//备注

    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    /**
     * Set when a row is tapped and sent with the uploaded URL in upVisitSuccess.
     */
    public String typeId;//照片类型
    public DisplayPhotoGridViewAdapter adapter;
    /**
     * Each processed photo adds an entry holding its base64 image and type id.
     */
    public List<ShopTakeBean> urlBase64List;//图片base64
    public ShopTakeBean shopTakeBean;
    public int custId;// 门店ID
    /**
     * False from a row tap until the camera returns no path or onRestart runs. This blocks a
     * second camera launch while one is pending.
     */
    public boolean isTakePic = true;//是否允许拍照
    /**
     * Reused so that it holds only the latest photo file for each upload.
     */
    public ArrayList<File> files;
    /**
     * Grid row of the last camera launch. It also serves as the camera request code that
     * onActivityResult matches.
     */
    public int picPosition = 0;
    /**
     * Path of the full-size camera image, which is deleted after processing.
     */
    public String picUrl;//保存图片路径

    /**
     * Coordinates are set only after a fix that has a non-empty address, and stay null until then.
     * mAddress is stamped onto the photo.
     */
    public String mLongitude, mLatitude, mAddress;
    public LocationClient mLocationClient;
    public String shopName;

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle silence = getIntent().getExtras();
        custId = silence.getInt("cust_id", 0);
        shopName = silence.getString("shop_name");
        toolbarTitle.setText("付费陈列拍照");
        toolbar_left.setImageResource(R.drawable.back_gray);
        adapter = new DisplayPhotoGridViewAdapter(this, null);
        visitPhotoGridview.setAdapter(adapter);

        urlBase64List = new ArrayList<>();
        getP().getPhotoType(custId);
    }

    /**
     * Creates and starts a new client each call. A null location or an empty address stops it and
     * schedules message 1 to retry in 10 seconds.
     */
    public final void location() {
        mLocationClient = LocationUtil.startLocation(context, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    // 失败,10S 再来定位
                    mHandler.sendEmptyMessageDelayed(1, 10 * 1000);
                    mLocationClient.stop();
                    return;
                }

                mAddress = bdLocation.getAddrStr();
                if (TextUtils.isEmpty(mAddress)) {
                    // 失败,10S 再来定位
                    mHandler.sendEmptyMessageDelayed(1, 10 * 1000);
                    mLocationClient.stop();
                    return;
                }

                // Cancels any queued retry before stopping, so a stale message cannot start
                // location again after a good fix.
                mHandler.removeMessages(1);
                mLocationClient.stop();
                // Concatenation gives the decimal text of the double, for example 121.5 becomes
                // "121.5".
                mLongitude = "" + bdLocation.getLongitude();
                mLatitude = "" + bdLocation.getLatitude();
                XLog.d("DisplayTakePhotoActivity", "定位：" + mLongitude + "--" + mLatitude);
            }
        });
    }

    /**
     * Runs on the main looper. Message what=1 means "try location again" and is sent only by the
     * retry paths in location.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                location();
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();

        // Location restarts on every onStart and is stopped in onStop, so each visible period
        // takes a new fix.
        startLocation();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mLocationClient != null) {
            // A queued retry would otherwise restart location while the screen is stopped.
            mHandler.removeMessages(1);
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    /**
     * With fine location granted, this starts location at once. Otherwise it explains the need in
     * a popup, requests the permission, and starts location only if it is granted. Because this
     * runs on every onStart, a denied permission is asked again each time the screen returns.
     */
    @SuppressLint("CheckResult")
    public final void startLocation() {
        if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {

            // Posting to a view defers the popup to the UI queue, so the decor view used as its
            // anchor is in place.
            toolbarTitle.post(new Runnable() {
                @Override
                public void run() {
                    TipMsgPopupWindow alertPopUpWindow = new TipMsgPopupWindow(context)
                            .setMsg("使用门店位置定位和调用地图软件导航、考勤定位打卡功能，需允许商单软件开启位置服务，并开启高精度定位");
                    alertPopUpWindow.show(getWindow().getDecorView());

                    getRxPermissions().request(Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(granted -> {
                                // The explanation popup closes whether or not the user granted the
                                // permission.
                                alertPopUpWindow.dismiss();
                                if (!granted) {
                                    showMsg("权限不全，部分功能不能使用");
                                } else {
                                    location();
                                }
                            });
                }
            });
        } else {
            location();
        }
    }


    @Override
    public void initListener() {
        visitPhotoGridview.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_display_photo;
    }

    @Override
    public DisplayTakePhotoPresent newP() {
        return new DisplayTakePhotoPresent();
    }

    @OnClick({R.id.iv_finish, R.id.tv_take_photo_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_take_photo_list:
                Router.newIntent(context)
                        .to(DisplayImageActivity.class)
                        .putInt("cust_id", custId)
                        .putString("shop_name", shopName)
                        .launch();
                break;

        }
    }

    /**
     * 加载陈列类型列表
     */
    public void setPhotoType(ArrayList<DisplayBean.ModelphotoBean> bean) {
        // The list given here is what onItemClick, upVisitSucc and onActivityResult later read
        // through adapter.getData.
        adapter.setData(bean);
    }

    @Override
    public void getFailInfo(NetError error) {
        // Also clears the loading dialog so a failed request does not leave it showing.
        dismissLoadingDialog();
        ToastUtils.showToast(error.getMessage());
    }

    /**
     * Uses the URL of the first returned item, so the list must have at least one entry.
     */
    public void upVisitSuccess(List<UpLoadBean> list) {
        dismissLoadingDialog();
        getP().upVisitPhoto(custId, typeId, list.get(0).getUrl(), mLatitude, mLongitude);
    }


    /**
     * 拍照上传成功
     */
    public void upVisitSucc(NetResult data) {
        dismissLoadingDialog();
        // On code 200, the row at picPosition gains one upload and the grid redraws to show the
        // count. Any other code shows the server message.
        if (data.code == 200) {
            List<DisplayBean.ModelphotoBean> types = adapter.getData();
            DisplayBean.ModelphotoBean bean = types.get(picPosition);
            bean.upload_num++;

            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(data.message);
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A row whose upload_num equals num is full: with num 3 and upload_num 3, the tap only
        // shows a toast.
        List<DisplayBean.ModelphotoBean> types = adapter.getData();
        DisplayBean.ModelphotoBean bean = types.get(position);
        if (bean.upload_num == bean.num) {
            ToastUtils.showToast("无法上传更多的照片");
            return;
        }

        if (isTakePic) {
            isTakePic = false;
            // typeId is recorded before the camera opens, so the later upload carries this row's
            // type.
            typeId = bean.id;

            ImageUtil.openCamera(this, position, (request, response) -> {
                // 未拿到图片路径时允许重新拍照
                if (TextUtils.isEmpty(response)) {
                    isTakePic = true;
                }
                // The path is stored even when empty, and an empty path re-enables isTakePic so
                // the user can try again.
                picUrl = response;
            });
            // The row index also served as the request code passed to openCamera just above.
            picPosition = position;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拍照
        if (requestCode == picPosition && resultCode == RESULT_OK) {
            SharedPref sharedPref = SharedPref.getInstance(context);
            // Each stamp flag defaults to on. A stored value other than 1, for example photo_addr
            // = 0, turns that stamp off.
            boolean nameSign = sharedPref.getInt("photo_user", 1) == 1;
            boolean addressSign = sharedPref.getInt("photo_addr", 1) == 1;
            boolean dateSign = sharedPref.getInt("photo_time", 1) == 1;
            boolean shopSign = sharedPref.getInt("photo_cust", 1) == 1;
            // Builds a smaller, stamped copy of picUrl using the address, shop name and user name
            // as the four flags allow. It yields the new path or null.
            String smallImage = ImageUtil.getSmallImage(picUrl, 0, 0, mAddress, shopName, SharedPref.getInstance(context).getString("user_name",""),
                    nameSign, addressSign, dateSign, shopSign, null, "陈列");

            System.out.println("-------newpic----" + smallImage);


            shopTakeBean = new ShopTakeBean();
            shopTakeBean.setImg(ImageUtil.imageToBase64(smallImage));
            List<DisplayBean.ModelphotoBean> types = adapter.getData();
            if (types != null)
                shopTakeBean.setType_id(types.get(picPosition).id);
            urlBase64List.add(shopTakeBean);

            if (smallImage == null) {
                ToastUtils.showToast("图片压缩失败，请重新拍摄！");
            } else {
                File file = new File(smallImage);
                if (file.isFile() && file.exists()) {
                    // The list is reset to a single element, so each upload sends only this photo.
                    if (files == null) {
                        files = new ArrayList<>();
                    } else {
                        files.clear();
                    }
                    files.add(file);

                    // 本地拍照，陈列上传服务器
                    getP().upVisitPhoto(files);

                    if (types != null)
                        types.get(picPosition).url = smallImage;// 保存地址
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast("图片压缩失败，请重新拍摄！");
                }
            }

            // 删除原图
            File file = new File(picUrl);
            file.delete();
        }

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning from the camera app re-enables taking photos, even when no path callback
        // cleared the guard.
        isTakePic = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // picUrl, picPosition and typeId are saved because the activity can be destroyed while the camera
        // is open. Without them, onActivityResult could not find the file or the row.
        if (outState != null) {
            outState.putString("url", picUrl);
            outState.putInt("position", picPosition);
            outState.putString("type_id", typeId);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Restores the values saved in onSaveInstanceState, so a result that arrives after
        // re-creation finds its file, row and type.
        if (savedInstanceState != null) {
            picUrl = savedInstanceState.getString("url");
            picPosition = savedInstanceState.getInt("position");
            typeId = savedInstanceState.getString("type_id");
        }
    }
}
