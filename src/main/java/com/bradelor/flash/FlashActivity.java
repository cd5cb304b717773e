/*
 * Runs the splash screen, which decides where the app starts and can show a server-provided ad
 * image. initData records the open time in shared preferences. If the app was already opened
 * earlier today, it moves straight on through gotoNext; otherwise it requests the splash data with
 * getPic and starts a three-second countdown that ends in gotoNext. getPic stores the result in
 * mFlash. clickAD uses mFlash to open an AdWebActivity page (link_type 1) or, after a confirm
 * dialog, a WeChat mini program (link_type 2). Once isClick is set, it is kept across
 * instance-state saves and makes any later onResume move on through gotoNext.
 */
package com.bradelor.flash;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.flash.bean.FlashPic;
import com.bradelor.home.activity.HomeActivity;
import com.bradelor.login.LoginActivity;
import com.bradelor.net.NetWork;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 闪屏页
 */
public class FlashActivity extends XActivity {
    @BindView(R.id.iv_flash)
    public ImageView ivFlash;
    @BindView(R.id.sweep_button)
    public Button sweepButton;
    @BindView(R.id.view_ad)
    public View viewAd;

    /**
     * Only created on the splash path; it stays null when initData went straight to gotoNext,
     * hence the null checks before cancel.
     */
    public CountDownTimer countDownTimer;
    /**
     * Splash data from getPic; it stays null until a code 200 response with an android_pic
     * arrives, so until then clickAD returns without effect.
     */
    public FlashPic mFlash;

    @Override
    public int getLayoutId() {
        return R.layout.activity_flash;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SharedPref app = SharedPref.getInstance(getApplicationContext());
        // Read before it is overwritten, so the check below sees the previous open rather than
        // this one; 0 means the app was never opened.
        long openAppTime = app.getLong("open_app_time", 0);
        app.putLong("open_app_time", System.currentTimeMillis());
        if (openAppTime > 0 && Kits.Date.isToday(openAppTime)) {//当天已打开过则不再显示闪屏页
            gotoNext();
        } else {
            getPic();
            //倒计时
            countDownTimer = new CountDownTimer(3 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds rounded up, e.g. 1999 ms left gives 1999 / 1000 + 1 = 2.
                    if (null != sweepButton)
                        sweepButton.setText("跳过 " + (millisUntilFinished / 1000 + 1) + " 秒");
                }

                @Override
                public void onFinish() {
                    // gotoNext only runs while sweepButton is still bound, so a timer that
                    // finishes after unbind does not navigate.
                    if (null != sweepButton) {
                        sweepButton.setText("跳过");
                        gotoNext();
                    }
                }
            };
            countDownTimer.start();
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.sweep_button})
    public void clickNext(View view) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        gotoNext();
    }

    /**
     * Set when the mini-program dialog opens; onSaveInstanceState and onRestoreInstanceState carry
     * it over, so a recreated activity still moves on in onResume.
     */
    public boolean isClick = false;

    @Override
    public void onResume() {
        super.onResume();
        if (isClick)
            gotoNext();
    }

    @OnClick({R.id.view_ad})
    public void clickAD(View view) {
        if (mFlash == null)
            return;
        if (mFlash.link_type == 1 && !TextUtils.isEmpty(mFlash.link_url)) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            Router.newIntent(context).to(AdWebActivity.class).putString("url", mFlash.link_url)
                    .putString("id", mFlash.id).putString("title", mFlash.title).launch();
            finish();
        } else if (mFlash.link_type == 2) {
            isClick = true;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            CustomDialogFragment fragment = CustomDialogFragment.create(getSupportFragmentManager());
            fragment.setTitle("温馨提示!").setContent("即将打开“演示平台”微信小程序，是否允许？")
                    .setOkContent("允许")
                    .setOkListener(v -> {
                        // Reports the click before the dialog is dismissed and the launch request
                        // is sent.
                        log();
                        fragment.dismissDialog();
                        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        // link_appid becomes the mini program's userName, and link_url, when
                        // present, becomes the page path inside it.
                        req.userName = mFlash.link_appid;
                        if (!TextUtils.isEmpty(mFlash.link_url))
                            req.path = mFlash.link_url;
                        // In the WeChat SDK, type 0 selects the release build of the mini program.
                        req.miniprogramType = 0;
                        api.sendReq(req);
                    })
                    .setCancelContent("拒绝")
                    .setCancelListener(v -> fragment.dismissDialog())
                    .show();
        }
    }

    //获取闪屏数据
    public final void getPic() {
        NetWork.getFlashPic(context, new ApiSubscriber<NetResult<FlashPic>>() {
            @Override
            public void onNext(NetResult<FlashPic> result) {
                // Only a code 200 response with an android_pic is kept; any other response, like
                // onFail, leaves mFlash null and the default layout showing until the countdown
                // ends.
                if (result.code == 200 && result.data != null && result.data.android_pic != null) {
                    mFlash = result.data;
                    // The clickable ad overlay is only shown when the link is usable: type 1 needs
                    // link_url, and type 2 needs link_appid.
                    if (mFlash != null && ((mFlash.link_type == 1
                            && !TextUtils.isEmpty(mFlash.link_url)) || (mFlash.link_type == 2
                            && !TextUtils.isEmpty(mFlash.link_appid)))) {
                        viewAd.setVisibility(View.VISIBLE);
                    }
                    // flash_default is shown while the image loads and also when loading fails.
                    Glide.with(context).asBitmap().load(result.data.android_pic)
                            .placeholder(R.mipmap.flash_default).error(R.mipmap.flash_default)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource,
                                                            Transition<? super Bitmap> transition) {
                                    // ivFlash is null if the bitmap arrives after unbind.
                                    if (null != ivFlash) {
                                        ivFlash.setImageBitmap(resource);
                                        ImageUtil.scaleImage(context, ivFlash, resource);
                                    }
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                }

                            });
                }
            }

            @Override
            public void onFail(NetError netError) {

            }
        }, bindToLifecycle());
    }

    /**
     * Opens login when need_reLogin is 1 or unset (default 1), otherwise home, then finishes so
     * the splash leaves the back stack.
     */
    public void gotoNext() {
        if (SharedPref.getInstance(context).getInt("need_reLogin", 1) == 1) {
            //跳转到登录界面
            Router.newIntent(context).to(LoginActivity.class).launch();
        } else {
            Router.newIntent(context).to(HomeActivity.class).launch();
        }
        finish();
    }

    /**
     * Reports a type 1 click for mFlash.id and ignores the result; for one specific link_appid, it
     * also sends a GET request to a tracking endpoint.
     */
    public final void log() {
        NetWork.clickFlashPic(context, mFlash.id, 1, new ApiSubscriber<NetResult>() {
            @Override
            public void onNext(NetResult result) {
            }

            @Override
            public void onFail(NetError netError) {
            }
        }, null);

        //上报
        if (mFlash != null && mFlash.link_appid != null && mFlash.link_appid.equals("YOUR_MINI_PROGRAM_ID")) {
            // subscribeOn runs the blocking OkHttp call on a new thread; the response body is only
            // logged, and the main-thread subscriber does nothing.
            Observable.just("").map(s -> {
                OkHttpClient okHttpClient = new OkHttpClient();
                String device_id = SharedPref.getInstance(context).getString("device_id", "");
                String url = "http://api.partner-a.example/api/common/sd-modle-click?module_id=38&platform=6&device_id=" + device_id;
                // The use_app preference picks the endpoint: 0 selects the second host, while any
                // other value (default 1) keeps url; both carry the stored device_id.
                String is_real = SharedPref.getInstance(ToastUtils.getApp()).getInt("use_app", 1) == 0 ? "http://card.partner-b.example/api/common/sd-modle-click?module_id=38&platform=6&device_id=" + device_id : url;
                XLog.e("MSG", "请求连接-==" + is_real);
                Request request = new Request.Builder().url(is_real).build();
                try {
                    Response response = okHttpClient.newCall(request).execute();
                    XLog.e("LogInterceptor", response.body().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return "";
            }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("is_click", isClick);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            isClick = savedInstanceState.getBoolean("is_click");
        }
    }

}
