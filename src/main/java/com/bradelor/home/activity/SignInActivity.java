/*
 * Runs the staff attendance clock-in screen. It loads the attendance settings and picks a target
 * coordinate and allowed radius, from the settings alone when sign_num is 2 or from the current
 * sign status otherwise. It then locates the device with the Baidu SDK, retrying every 10 seconds
 * when a fix fails, and enables the clock-in button only inside the radius. A main-thread handler
 * ticks the clock each second and rebuilds the range/lateness text from the shared fields
 * mSignSet, mStatusBean and mIsIn. A watermarked photo and the location are finally sent through
 * the presenter.
 */
package com.bradelor.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.home.SignRuleDialog;
import com.bradelor.home.bean.SignStatusBean;
import com.bradelor.home.present.SignInPresent;
import com.bradelor.location.LocationUtil;
import com.bradelor.shop.bean.SignSetBean;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 员工考勤打卡
 */
public class SignInActivity extends XActivity<SignInPresent> {

    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.ivPhoto)
    public ImageView ivPhoto;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.v_line)
    public View line;
    @BindView(R.id.tvLocation)
    public TextView tvLocation;
    @BindView(R.id.tv_go_location)
    public TextView mTvGoLocation;

    @BindView(R.id.iv_state)
    public ImageView mIvState;
    @BindView(R.id.tv_state_middle)
    public TextView mTvStateMiddle;
    @BindView(R.id.tvRule)
    public TextView tvRule;

    @BindView(R.id.iv_clock_in)
    public ImageView mIvClockIn;

    public LocationClient mLocationClient;
    public String mLongitude;//经度
    public String mLatitude;//纬度
    public String mAddress;//地址
    public String mSmallPic;//压缩过的图片，加了水印，用于展示和上传上拍照签到的


    /**
     * Target coordinate the device distance is measured against; set by showSet or setSignStatus
     * before any location run.
     */
    public LatLng mSetLatLng;//设置地点坐标

    public SignSetBean mSignSet;//设置
    public SignStatusBean mStatusBean;//当前是第几次打

    /**
     * Recomputed on every usable fix; decides the clock-in button state, the status flag and the
     * out-of-range value sent on clock-in.
     */
    public boolean mIsIn = false;//是否在打卡范围内
    public String picUrl, city, district, street;//拍照路径
    /**
     * Blocks launching the camera twice; cleared on a click and restored when the camera returns
     * no path or the activity restarts.
     */
    public boolean isTakePic = true;//可以拍照

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        toolbar_title.setText("打卡");
        toolbar_left.setImageResource(R.drawable.ic_x);

        // The button stays disabled until a location fix proves the device is in range.
        changeSinStatus(false);

        // Only requests the settings; the location flow starts once showSet is handed the result.
        getP().attendanceSignSet();
        tvTime.setText(TimeUtils.getTime());
        tvDate.setText(TimeUtils.getDateTime("yyyy年MM月dd日"));
    }

    /**
     * Each call stops any previous client first, so only one listener is delivering fixes at a
     * time. A scope of 0 or less means no radius limit.
     */
    public final void location(int scope) {
        if (mLocationClient != null)
            mLocationClient.stop();
        mLocationClient = LocationUtil.startLocation(context, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {

                // line is null once the views are unbound, so a late fix after the screen is gone
                // changes nothing.
                if (line != null) {
                    line.setVisibility(View.GONE);
                    tvLocation.setVisibility(View.GONE);
                    tvAddress.setText("未获取到当前位置，请重新定位");
                    if (location == null) {
                        showMsg("定位失败");
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = scope;
                        // Retries through handler message 1, which carries the same scope in arg1
                        // back into location().
                        mHandler.sendMessageDelayed(message, 10 * 1000);
                        return;
                    }

                    if (TextUtils.isEmpty(location.getAddrStr())) {

                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = scope;
                        mHandler.sendMessageDelayed(message, 10 * 1000);

                        // The client is stopped here, so the delayed message is the only thing
                        // that restarts locating.
                        mLocationClient.stop();

                        return;
                    }
                    line.setVisibility(View.VISIBLE);
                    tvLocation.setVisibility(View.VISIBLE);
                    XLog.d("定位成功");

                    // A fix within 100 m accuracy with a real latitude is good enough: pending
                    // retries are cancelled and the client stops. Otherwise the client keeps
                    // delivering fixes and each one re-evaluates the range.
                    if (location.getRadius() < 100 && location.getLatitude() > 0.001) {
                        mHandler.removeMessages(1);
                        mLocationClient.stop();
                    }

                    city = location.getCity();
                    district = location.getDistrict();
                    street = location.getStreet();
                    mAddress = location.getAddrStr();
                    tvAddress.setText(mAddress);
                    mLongitude = "" + location.getLongitude();
                    mLatitude = "" + location.getLatitude();
                    //当前经纬度
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    String longitude = mLongitude;
                    String latitude = mLatitude;
                    tvLocation.setText("纬度：" + latitude + "，经度：" + longitude);

                    double distance = DistanceUtil.getDistance(latLng, mSetLatLng);
                    // Example: scope 300 and a distance of 120.5 m gives mIsIn true; a distance of
                    // exactly 300 gives false because the test is strict.
                    if (scope > 0) {
                        if (mSignSet != null)
                            mIsIn = distance < scope;
                    } else {
                        mIsIn = true;
                    }
                    changeSinStatus(mIsIn);
                }
            }
        });

    }

    public final void changeSinStatus(boolean enable) {
        mIvClockIn.setEnabled(enable);
        mIvClockIn.setImageResource(!enable ? R.drawable.bg_round_i4_g : R.drawable.clock_in);
    }

    @SuppressLint("CheckResult")
    public final void startLocation(int scope) {
        // The explanatory popup stays up only while the system permission request is pending and
        // is dismissed on either answer.
        if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            TipMsgPopupWindow popupWindow = new TipMsgPopupWindow(context)
                    .setMsg("使用门店位置定位和调用地图软件导航、考勤定位打卡功能，需允许商单软件开启位置服务，并开启高精度定位");
            popupWindow.show(getWindow().getDecorView());

            getRxPermissions().request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
                popupWindow.dismiss();

                if (granted) {
                    location(scope);
                } else {
                    ToastUtils.showToast("权限不全，部分功能不能使用");
                }
            });
        } else {
            location(scope);
        }
    }

    @Override
    public void initListener() {
        SpannableString spannableString = new SpannableString("打卡规则");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Shows whatever settings are loaded at the moment of the click.
                SignRuleDialog.create(getSupportFragmentManager())
                        .setRuleSet(mSignSet)
                        .show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRule.setText(spannableString);

        //一定要设置这行文字才会有点击效果，否则点击不了
        tvRule.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Message 0 is a self-reposting one-second clock and status refresh; message 1 re-runs
     * location() with the scope in arg1.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    tvTime.setText(TimeUtils.getTime());
                    // Reposting before the null check keeps the clock running while settings are
                    // still loading.
                    mHandler.sendEmptyMessageDelayed(0, 1000);

                    if (mSignSet == null) return;

                    String stateMsg;

                    boolean isOk = true;

                    // No status bean means the fixed two-times mode, where lateness is worked out
                    // locally from the settings.
                    if (mStatusBean == null) {
                        stateMsg = "在打卡范围" + (!mIsIn ? "外" : "内");
                        //1.是不是休息日
                        int index1 = mSignSet.work_day.indexOf(TimeUtils.getDayOfWeek() + "");
                        if (index1 == -1) {//不存在
                            stateMsg += "、非工作日";
                            isOk = false;
                        } else {
                            //2.是否迟到、早退
                            int curSignNum = mSignSet.cur_sign_num;
                            // start_time and end_time are compared against epoch seconds.
                            long currentTimeMillis = System.currentTimeMillis() / 1000;
                            String normalMsg = "、时间正常";
                            // Within the inclusive window the time is not normal. Example: start
                            // 1000, end 2000, now 1500, cur_sign_num 0 gives "in range, late". At
                            // exactly 1000 the strict test below fails, so only the range text
                            // shows, with the warning flag.
                            if (currentTimeMillis >= mSignSet.start_time && currentTimeMillis <= mSignSet.end_time) {
                                normalMsg = "";
                                isOk = false;
                            }
                            if (currentTimeMillis > mSignSet.start_time && currentTimeMillis < mSignSet.end_time) {//在上下班时间之间：迟到或早退
                                if (curSignNum == 0) {//未打卡，则表示迟到
                                    stateMsg += "、已迟到";
                                } else {
                                    stateMsg += "、早退";
                                }
                            } else {
                                stateMsg += normalMsg;
                            }
                        }
                        if (isOk && mIsIn) {
                            mIvState.setImageResource(R.drawable.flag_ok);
                        } else {
                            mIvState.setImageResource(R.drawable.flag_i);
                        }
                        mIvState.setVisibility(View.VISIBLE);
                        mTvStateMiddle.setText(stateMsg);
                    } else {
                        stateMsg = "在打卡范围" + (!mIsIn ? "外" : "内");

                        // The server status decides the time text; an unknown status adds no time
                        // text but still shows the warning flag.
                        switch (mStatusBean.status) {
                            case 1://正常
                                stateMsg += "、时间正常";
                                break;
                            case 2://迟到
                                isOk = false;
                                stateMsg += "、已迟到";
                                break;
                            case 3://早退
                                isOk = false;
                                stateMsg += "、早退";
                                break;
                            default:
                                isOk = false;
                                break;
                        }

                        if (isOk && mIsIn) {
                            mIvState.setImageResource(R.drawable.flag_ok);
                        } else {
                            mIvState.setImageResource(R.drawable.flag_i);
                        }
                        mIvState.setVisibility(View.VISIBLE);
                        mTvStateMiddle.setText(stateMsg);
                    }
                    break;
                case 1:
                    XLog.d("重新定位");
                    //定位失败重新再来
                    location(msg.arg1);
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Starts the one-second tick; onPause clears it.
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes every pending message, including location retries, so locating does not restart
        // by itself while the screen is paused.
        mHandler.removeCallbacksAndMessages(null);
    }

    //停止定位
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null)
            mLocationClient.stop();
    }

    @Override
    public SignInPresent newP() {
        return new SignInPresent();
    }

    @OnClick({R.id.toolbar_left, R.id.ivPhoto, R.id.tv_go_location, R.id.iv_clock_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.ivPhoto:
                //1.是否定位成功，否则定位
                if (TextUtils.isEmpty(city)) {
                    showMsg("请定位后拍照");
                    return;
                }
                if (!isTakePic) return;
                isTakePic = false;
                // Request code 1000 is matched in onActivityResult, which turns picUrl into the
                // watermarked image.
                ImageUtil.openCamera(((FragmentActivity) context), 1000, (requestCode, picUrl) -> {
                    if (TextUtils.isEmpty(picUrl)) {
                        isTakePic = true;
                    }
                    this.picUrl = picUrl;
                });
                break;
            case R.id.tv_go_location:
                // The button stays disabled, and pending retries are dropped, until the new fix
                // decides the range again.
                changeSinStatus(false);
                mHandler.removeMessages(1);
                if (mSetLatLng == null) return;
                Message message = new Message();
                message.what = 1;
                // Posted immediately rather than delayed, using the same scope rule as the current
                // sign slot.
                message.arg1 = getScope();

                mHandler.sendMessage(message);
                break;
            case R.id.iv_clock_in:
                if (mSignSet == null) {
                    showMsg("获取考勤信息失败，请返回重试");
                    return;
                }

                // The final argument is 1 when the device is outside the radius and 0 inside.
                // mSmallPic may still be null if no photo was taken.
                getP().attendanceSign(mAddress, mLongitude, mLatitude, mSmallPic, mSignSet == null ? 1 : mSignSet.photo_set, !mIsIn ? 1 : 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                if (resultCode == Activity.RESULT_OK) {
                    // Builds the watermarked photo from the located address and the stored user
                    // name; if it fails, mSmallPic keeps its previous value.
                    File smallImage = ImageUtil.getSmallImage(picUrl, city + district + street, "", SharedPref.getInstance(context).getString("user_name", ""), true, "考勤");
                    if (smallImage != null) {
                        mSmallPic = smallImage.getAbsolutePath();
                        GlideUtils.load(context, mSmallPic, ivPhoto);
                    }
                    XLog.d(picUrl + "，mSmallPic= " + mSmallPic);
                }
                break;
        }
    }

    /**
     * A null bean disables location, clock-in and photo. sign_num 2 uses one fixed coordinate and
     * scope; any other value waits for the sign status to choose the slot.
     */
    public void showSet(SignSetBean signSet) {
        if (signSet == null) {
            mTvGoLocation.setEnabled(false);
            mIvClockIn.setEnabled(false);
            ivPhoto.setEnabled(false);
            return;
        }

        mSignSet = signSet;
        //1.是否为固定次数
        if (mSignSet.sign_num == 2) {
            mSetLatLng = new LatLng(StringUtils.toDouble(mSignSet.latitude), StringUtils.toDouble(mSignSet.longitude));
            startLocation(mSignSet.scope);
        } else {
            getP().getSignStatus();
        }
    }

    public void signOk() {
        // Posts an empty settings bean over EventBus so that subscribers can react to the
        // completed sign, then closes.
        EventBus.getDefault().post(new SignSetBean());
        finish();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        isTakePic = true;
    }

    /**
     * shift -1 means no sign slot is open now. Otherwise sign_times chooses coordinates and scope:
     * 1 uses scope1, 2 uses scope3, 3 uses scope2 and 4 uses scope4. Any other value starts no
     * location.
     */
    public void setSignStatus(SignStatusBean signStatus) {
        mStatusBean = signStatus;
        if (mStatusBean.shift == -1) {
            changeSinStatus(false);
            mIvState.setImageResource(R.drawable.flag_i);
            mIvState.setVisibility(View.VISIBLE);
            mTvStateMiddle.setText("当前非打卡时间");
        } else {
            switch (mStatusBean.sign_times) {
                case 1://上午上班，定位
                    mSetLatLng = new LatLng(StringUtils.toDouble(mSignSet.am_start_latitude), StringUtils.toDouble(mSignSet.am_start_longitude));
                    startLocation(mSignSet.scope1);
                    break;
                case 2://下午上班，定位
                    mSetLatLng = new LatLng(StringUtils.toDouble(mSignSet.pm_start_latitude), StringUtils.toDouble(mSignSet.pm_start_longitude));
                    startLocation(mSignSet.scope3);
                    break;
                case 3://上午下班，定位
                    mSetLatLng = new LatLng(StringUtils.toDouble(mSignSet.am_end_latitude), StringUtils.toDouble(mSignSet.am_end_longitude));
                    startLocation(mSignSet.scope2);
                    break;
                case 4://下午下班，定位
                    mSetLatLng = new LatLng(StringUtils.toDouble(mSignSet.pm_end_latitude), StringUtils.toDouble(mSignSet.pm_end_longitude));
                    startLocation(mSignSet.scope4);
                    break;
            }
        }
    }

    /**
     * Must mirror the slot-to-scope mapping in showSet and setSignStatus. It returns 0 when no
     * settings are loaded, and location() treats 0 as no radius limit.
     */
    public final int getScope() {
        if (mSignSet != null) {
            if (mStatusBean == null)
                return mSignSet.scope;
            if (mStatusBean.sign_times == 1)
                return mSignSet.scope1;
            if (mStatusBean.sign_times == 2)
                return mSignSet.scope3;
            if (mStatusBean.sign_times == 3)
                return mSignSet.scope2;
            if (mStatusBean.sign_times == 4)
                return mSignSet.scope4;
        }

        return 0;
    }
}
