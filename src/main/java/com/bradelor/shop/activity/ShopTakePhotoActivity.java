/*
 * Drives a shop-visit photo screen: a three-column grid of photo slots loaded by the presenter,
 * one camera capture per empty slot, viewing and deleting taken photos, sharing them, and
 * submitting them with a note and coordinates. Each captured photo passes through setPic(), which
 * stamps it with the current address, shop and user details, then writes it into its slot and the
 * local photo_type table. A Baidu location listener keeps latitude, longitude and mAddress
 * current, so photos and the submit carry the latest fix. The photo path, slot, address and
 * pending deletes survive recreation through saved state and are replayed in fillPhotoList once
 * the slots are loaded.
 */
package com.bradelor.shop.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.ShareSdkUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.greendao.DaoSession;
import com.bradelor.greendao.ShopBeanDao;
import com.bradelor.location.LocationUtil;
import com.bradelor.location.bean.LocationBean;
import com.bradelor.shop.adapter.ShopTakePhotoAdapter;
import com.bradelor.shop.bean.PhotoType;
import com.bradelor.shop.bean.ShopBean;
import com.bradelor.shop.present.ShopTakePhotoPresent;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShopTakePhotoActivity extends XActivity<ShopTakePhotoPresent> {
    @BindView(R.id.rv_photo)
    public RecyclerView recyclerView;
    @BindView(R.id.et_note)
    public EditText etLog;
    @BindView(R.id.btn_submit)
    public Button mBtn;

    public ShopTakePhotoAdapter mAdapter;
    public Handler mHandler;

    /**
     * Raw camera output path, set by the camera callback; setPic() reads it when the camera result
     * arrives.
     */
    public String picUrl;
    public String mAddress;
    /**
     * Also compared with the request code in onActivityResult to recognise the camera's return for
     * this slot.
     */
    public int picPosition; //标记哪一张照片
    public double longitude;
    public double latitude;

    public int mCustId;
    public String mShopName;
    public LocationClient locationClient;
    /**
     * True only when the caller passes is_clear as 1; leaving the screen then deletes this shop's
     * tag 0 photo rows.
     */
    public boolean isClear = false;
    /**
     * Processed photo path not yet written into a slot; kept in saved state and replayed by
     * fillPhotoList.
     */
    public String picFilePath;
    /**
     * Once false, the submit button no longer calls submit().
     */
    public boolean isClick = true;
    /**
     * Stops the camera from being opened twice; reset when the camera returns an empty path or the
     * activity restarts.
     */
    public boolean isTakePic = true;
    /**
     * Held until the slot list is loaded, because a delete needs the slot to exist.
     */
    public Intent deleteIntent;//打开删除的Intent

    private Gson gson = GsonFactory.getSingletonGson();

    {
        // Main-thread handler: a message with what 0 restarts location, and each location callback
        // drops any queued ones.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    location();
                }
            }
        };
    }

    public int unvisitDays = 0; //未拜访天数

    @Override
    public void initData(Bundle savedInstanceState) {
        // Restores what onSaveInstanceState stored before the views are filled, so a photo taken
        // just before recreation can still be placed.
        if (savedInstanceState != null) {
            picUrl = savedInstanceState.getString("path");
            mAddress = savedInstanceState.getString("address");
            picPosition = savedInstanceState.getInt("position");
            if (savedInstanceState.containsKey("picFilePath")) {
                picFilePath = savedInstanceState.getString("picFilePath");
            }
        }
        mBtn.setText("提交");
        toolbar_title.setText("拜访拍照");
        toolbar_left.setImageResource(R.mipmap.icon_back_down);
        toolbar_right.setImageResource(R.mipmap.icon_share);

        mAdapter = new ShopTakePhotoAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(mAdapter);

        int dealerId = SharedPref.getInstance(getApplicationContext()).getInt("dealer_id", 0);
        mCustId = getIntent().getIntExtra("custId", 0);
        mShopName = getIntent().getStringExtra("shop_name");
        // The caller's shop address stands until the location fix replaces it.
        if (mAddress == null) mAddress = getIntent().getStringExtra("address");
        isClear = getIntent().getIntExtra("is_clear", 0) == 1;

        //指定经销商计算未拜访天数
        if (dealerId == 11964) {
            String lastVisit = getIntent().getStringExtra("last_visit_time");
            if (TextUtils.isEmpty(lastVisit)) {
                // Falls back to the shop stored locally under this custId when the intent has no
                // last_visit_time.
                ShopBean shop = DaoManager.getInstance().getDaoSession().getShopBeanDao().queryBuilder().where(ShopBeanDao.Properties.Id.eq(mCustId)).unique();
                if (shop != null)
                    lastVisit = shop.last_visit_time;
            }
            // The stored time is in seconds; appending "000" turns it into milliseconds, e.g.
            // "123" becomes 123000. An empty value gives 0, which skips the count.
            long lastVisitTime = TextUtils.isEmpty(lastVisit) ? 0 : StringUtils.toLong(lastVisit + "000"); //时间戳
            long nowTime = System.currentTimeMillis();
            if (lastVisitTime > 0)
                unvisitDays = calculateUnVisitDays(lastVisitTime, nowTime);
            XLog.e("MSG", "未拜访天数==" + unvisitDays);
        }
        // mAddress is the saved or the caller's address here; the location fix arrives later.
        location();
        getP().getPhotoType(mCustId, mShopName, mAddress);
    }

    /**
     * Fills the grid, then replays work that arrived before the slots existed: a processed photo
     * saved across recreation and a pending delete. Both must wait for the list, because
     * setPic(String) and deleteData act only on positions inside it.
     */
    public void fillPhotoList(ArrayList<PhotoType> lists, int mCustId) {
        mAdapter.setList(lists);
        //恢复界面重建前未保存的照片
        if (!TextUtils.isEmpty(picFilePath)) {
            setPic(picFilePath);
            picFilePath = null;
        }

        if (deleteIntent != null) {
            deleteData(deleteIntent);
            deleteIntent = null;
        }
    }


    @Override
    public void initListener() {
        // A filled slot opens the full image with request code 100, which onActivityResult routes
        // to deletion; an empty slot opens the camera for that slot.
        mAdapter.setClickListener((method, type, position) -> {
            PhotoType photoType = mAdapter.getData().get(position);
            if (!TextUtils.isEmpty(photoType.url)) {
                Router.newIntent(context).to(ImageShowActivity.class)
                        .putInt("position", position)
                        .putString("url", photoType.url)
                        .requestCode(100)
                        .launch();
            } else {
                if (isTakePic) {
                    isTakePic = false;
                    // The callback gets the camera file path; an empty path re-enables the camera
                    // at once, otherwise isTakePic stays false until onRestart.
                    ImageUtil.openCamera(this, position, (poss, path) -> {
                        if (TextUtils.isEmpty(path)) isTakePic = true;
                        picUrl = path;
                    });
                    // Recorded so the matching result in onActivityResult and the later setPic()
                    // target this slot.
                    picPosition = position;
                }
            }
        });
    }

    @OnClick({R.id.toolbar_left, R.id.btn_submit, R.id.toolbar_right, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                // When the caller asked for clearing, this shop's local tag 0 photo rows are
                // discarded before leaving; onBackPressed does the same.
                if (isClear)
                    DaoManager.getInstance().getDaoSession().getDatabase().execSQL("delete from photo_type where tag = 0 and shop_Id = " + mCustId);
                finish();
                break;
            case R.id.btn_submit:
                if (isClick) {
                    isClick = false; //防止快速点击
                    submit();
                }
                break;
            case R.id.tv_share:
            case R.id.toolbar_right:
                List<Uri> shareList = new ArrayList<>(); //要分享的图片集合
                List<PhotoType> list = mAdapter.getData();
                for (PhotoType photoType : list) {
                    if (!TextUtils.isEmpty(photoType.url)) {
                        File file = new File(photoType.url);
                        // From API 24 a plain file URI handed to another app raises an exception,
                        // so a FileProvider content URI under the app's authority is used; older
                        // versions use file URIs.
                        if (Build.VERSION.SDK_INT >= 24) {
                            shareList.add(FileProvider.getUriForFile(getApplicationContext(), "com.bradelor.fileprovider", file));
                        } else {
                            try {
                                shareList.add(Uri.fromFile(file));
                            } catch (Exception e) {
                            }
                        }
                    }
                }

                // Nothing is shared when no slot holds a photo.
                if (shareList.size() > 0) {
                    new ShareSdkUtil(context).setImageUriList(shareList.toArray(new Uri[0]));
                } else {
                    showMsg("至少拍摄一张照片");
                }
                break;
        }
    }

    @Override
    public ShopTakePhotoPresent newP() {
        return new ShopTakePhotoPresent();
    }

    public final void submit() {
        String log = etLog.getText().toString().trim();
        // Sends the whole slot list, including slots without a photo, together with the latest
        // coordinates and the trimmed note.
        getP().upLoadImg(mAdapter.getData(), mCustId, longitude, latitude, log);
    }

    /**
     * 获取定位信息
     */
    public final void location() {
        // Every fix with an address updates latitude, longitude and mAddress, even an imprecise
        // one; only a fix within 100 m and with latitude above 0.01 is also sent to the presenter
        // as a one-item JSON list and stops the client. E.g. a 150 m radius updates the fields but
        // keeps the client running.
        locationClient = LocationUtil.startLocation(context, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) return;
                if (TextUtils.isEmpty(location.getAddrStr())) return;
                //定位精度百米以内
                if (location.getRadius() < 100 && location.getLatitude() > 0.01d) {
                    // Coordinates go out as strings, with the time in whole seconds.
                    LocationBean bean = new LocationBean("" + location.getLongitude(),
                            "" + location.getLatitude(),
                            null, LocationUtil.getAdress(location), "" + System.currentTimeMillis() / 1000);
                    List list = new ArrayList<>();
                    list.add(bean);
                    getP().upPos(gson.toJson(list));
                    locationClient.stop();
                }
                // Any queued restart message is dropped once a fix with an address arrives.
                mHandler.removeCallbacksAndMessages(null);
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                mAddress = LocationUtil.getAdress(location);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the location client and drops queued messages so no callback restarts location
        // after the activity is destroyed.
        if (locationClient != null)
            locationClient.stop();
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result whose request code equals the camera slot processes the new photo; request
        // 100 with result code 10 means the image viewer asked to delete the shown photo.
        if (requestCode == picPosition && resultCode == RESULT_OK) {
            setPic();
        } else if (requestCode == 100) {
            if (resultCode == 10) { //删除
                deleteData(data);
            }
        }
    }

    /**
     * Returns early when no url comes back; otherwise removes the image file, then clears the slot
     * and its tag 0 row if the slots are loaded, or keeps the intent for fillPhotoList to replay.
     */
    public final void deleteData(Intent data) {
        int deletePosition = data.getIntExtra("position", -1);
        String url = data.getStringExtra("url");
        if (TextUtils.isEmpty(url)) return;
        File file = new File(url);
        if (file.exists()) file.delete(); //删除文件

        if (deletePosition < mAdapter.getItemCount()) { //如果数据已经恢复，直接操作数据库，否则保存Intent待数据恢复
            DaoManager.getInstance().getDaoSession().getDatabase().execSQL("delete from photo_type where tag = 0 and id = '" + mAdapter.getData().get(deletePosition).id + "' and shop_Id = " + mCustId);
            // The slot stays in the grid but loses its photo.
            mAdapter.getData().get(deletePosition).url = ""; //清空一条数据
            ListUtils.notifyItemChanged(mAdapter.getRecyclerView(), mAdapter, deletePosition);
        } else {
            deleteIntent = data;
        }
    }

    /**
     * Reads the user name and phone plus four stamp switches, each on while its stored value is 1
     * (the default), and passes them with the raw photo, current address, shop name and unvisited
     * days to ImageUtil.getSmallImage.
     */
    public final void setPic() {
        SharedPref sharedPref = SharedPref.getInstance(context);
        String userName = sharedPref.getString("user_name", "");
        String userPhone = sharedPref.getString("user_phone", "");

        sharedPref = SharedPref.getInstance(context);
        boolean isAddUserInfo = sharedPref.getInt("photo_user", 1) == 1;
        boolean isAddLocation = sharedPref.getInt("photo_addr", 1) == 1;
        boolean isAddTime = sharedPref.getInt("photo_time", 1) == 1;
        boolean isAddCustInfo = sharedPref.getInt("photo_cust", 1) == 1;

        String path = ImageUtil.getSmallImage(picUrl, 0, 0, mAddress, mShopName, userName + " " + userPhone, isAddUserInfo, isAddLocation, isAddTime, isAddCustInfo, unvisitDays, "拜访");
        XLog.e("MSG", "拍摄信息：" + path);
        // Stored before placing so that, if the slot can't be filled yet, the path is saved with
        // state and replayed by fillPhotoList.
        picFilePath = path;
        setPic(path); //拍照

    }

    /**
     * Writes a processed photo into slot picPosition and its database row; an empty path or a
     * missing file shows a retake toast, and a missing file is also reported to Bugly as a caught
     * exception.
     */
    public final void setPic(String path) {
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showToast("图片压缩失败，请重新拍摄！");
            return;
        }
        File file = new File(path);
        if (file.isFile() && file.exists()) {
            // When the slots aren't loaded yet, the slot stays empty and picFilePath is kept for a
            // later replay.
            if (picPosition < mAdapter.getItemCount()) {
                PhotoType photoType = mAdapter.getData().get(picPosition);
                photoType.time = System.currentTimeMillis() / 1000;
                photoType.url = path;
                // Name up to the first dot, e.g. "a.b.jpg" gives "a".
                photoType.fileName = file.getName().substring(0, file.getName().indexOf("."));
                photoType.latitude = latitude;
                photoType.longitude = longitude;
                //保存到本地数据库
                DaoSession session = DaoManager.getInstance().getDaoSession();
                // Removes the earlier tag 0 row for this slot id and shop first, so retaking a
                // photo does not leave the previous row behind.
                session.getDatabase().execSQL("delete from photo_type where tag = 0 and id = '" + photoType.id + "' and shop_Id = " + mCustId);
                session.getPhotoTypeDao().insertOrReplaceInTx(photoType);
                ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
                // Cleared once placed, so fillPhotoList won't place it again.
                picFilePath = null;
            }
        } else {
            CrashReport.postCatchedException(new Throwable("文件不存在,路径" + path));
            ToastUtils.showToast("图片压缩失败，请重新拍摄！");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", picUrl);
        outState.putString("address", mAddress);
        outState.putInt("position", picPosition);
        // Stored only while a processed photo still waits for its slot.
        if (null != picFilePath) {
            outState.putString("picFilePath", picFilePath);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores only while picUrl is still null, so values already set by initData or the
        // camera are kept.
        if (savedInstanceState != null && null == picUrl) {
            picUrl = savedInstanceState.getString("path");
            mAddress = savedInstanceState.getString("address");
            picPosition = savedInstanceState.getInt("position");
            if (savedInstanceState.containsKey("picFilePath")) {
                picFilePath = savedInstanceState.getString("picFilePath");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same clearing as the toolbar back icon.
        if (isClear)
            DaoManager.getInstance().getDaoSession().getDatabase().execSQL("delete from photo_type where tag = 0 and shop_Id = " + mCustId);
        finish();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Re-enables the camera after returning from another activity, such as the camera itself.
        isTakePic = true;
    }

    /**
     * 未拜访天数
     * lastTime 时间戳
     * thisTimeStamp当前时间戳
     */
    public final int calculateUnVisitDays(long lastTime, long thisTimeStamp) {
        String lastDate = Kits.Date.getYmd(lastTime);
        String thisDate = Kits.Date.getYmd(thisTimeStamp);
        long lastTimeStamp, thisTime;
        try {
            lastTimeStamp = Kits.Date.stringToLong(lastDate, "yyyy-MM-dd");
            thisTime = Kits.Date.stringToLong(thisDate, "yyyy-MM-dd");
        } catch (Exception e) {
            return 0;
        }
        // 3600 * 24 * 1000 is 86,400,000 ms per day; the long division already drops any
        // remainder.
        return (int) (Math.floor((thisTime - lastTimeStamp) / (3600 * 24 * 1000)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_take_photo;
    }
}
