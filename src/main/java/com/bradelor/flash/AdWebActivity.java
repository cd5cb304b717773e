/*
 * Shows a web page in a WebView, using either a URL passed in the launching intent or one resolved
 * from the server. initData reads the intent extras into url, mId and mClass and configures the
 * WebView. It then takes one of three paths: load url directly, fetch app info and build the
 * address from it, or first map mClass to a help id through getHelpClass and then fetch app info.
 * A failed lookup shows a toast and finishes the activity. Back navigation walks the WebView
 * history before leaving, and logFlash reports type 1 on a direct load and type 2 on destroy.
 */
package com.bradelor.flash;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ShareUtil;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.home.activity.HomeActivity;
import com.bradelor.home.bean.AppInfoBean;
import com.bradelor.home.bean.HelpClassBean;
import com.bradelor.login.LoginActivity;
import com.bradelor.net.ApiUserWork;
import com.bradelor.net.NetWork;

import java.util.ArrayList;

public class AdWebActivity extends XActivity {
    @BindView(R.id.web_view)
    public WebView mWebView;
    @BindView(R.id.pb)
    public ProgressBar mPb;

    /**
     * Page address from the "url" extra; when it is empty, the address comes from getAppInfo
     * instead.
     */
    public String url;
    /**
     * Id from the "id" extra, or overwritten by getHelpClass; getAppInfo appends it to url_help
     * when it is non-empty, and each logFlash report sends it.
     */
    public String mId;
    /**
     * Help class name from the "help_class" extra; it stays null without that extra, and it also
     * decides whether clickBack opens the home screen.
     */
    public String mClass;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ad_web;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through the same history-or-leave logic as the toolbar back
        // button.
        clickBack(null);
    }

    @Override
    public void initData(Bundle state) {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        mId = intent.getStringExtra("id");
        // Without this extra, mClass stays null; later checks use TextUtils.isEmpty, so null and
        // an empty value take the same path.
        if (intent.hasExtra("help_class"))
            mClass = intent.getStringExtra("help_class");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        toolbar_title.setText(intent.getStringExtra("title"));
        // 设置与Js交互的权限
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content mode only exists from Lollipop (API 21) on, hence the version check.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setLoadsImagesAutomatically(true);//自动加载图片
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // Serves a cached copy whenever one exists, even a stale one, and only goes to the network
        // on a cache miss.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // mPb becomes null once unbind clears the bindings, so late progress callbacks
                // must skip it.
                if (null != mPb)
                    mPb.setProgress(newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                XLog.e("MSG", "连接-url=" + url);
                XLog.e("MSG", "标题=" + view.getTitle());
                if (null != mPb) {
                    // The progress bar is shown for each page start, including in-page navigation,
                    // and hidden again in onPageFinished.
                    mPb.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (null != mPb) {
                    mPb.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                XLog.e("MSG", "连接失败-url=" + failingUrl);
            }
        });
        // Without a URL, the page has to be resolved from the server: with no help class,
        // getAppInfo runs directly; otherwise getHelpClass first finds the id. The help icon on
        // the right toolbar button is only set on this path.
        if (TextUtils.isEmpty(url)) {
            toolbar_right.setImageResource(R.mipmap.ic_help);
            //获取url
            if (TextUtils.isEmpty(mClass)) {
                getAppInfo();
            } else {
                getHelpClass();
            }
        } else {
            // Reports type 1 for mId before loading the URL that was passed in.
            logFlash(1);
            mWebView.loadUrl(url);
        }
    }

    //根据帮助类名查找帮助id
    public void getHelpClass() {
        ApiUserWork.getHelpClass(new ApiSubscriber<NetResult<ArrayList<HelpClassBean>>>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast("加载失败");
                finish();
            }

            @Override
            public void onNext(NetResult<ArrayList<HelpClassBean>> classBeanNetResult) {
                ArrayList<HelpClassBean> list = classBeanNetResult.data;
                // Takes the first bean whose andriod value is a suffix of mClass, e.g. mClass
                // "a.b.HelpPage" matches andriod "HelpPage"; that bean's id becomes mId, and
                // getAppInfo builds the page from it. An unsuccessful result, an empty list or no
                // match falls through to the failure toast and finish.
                if (classBeanNetResult.isSuccess() && list != null && list.size() > 0) {
                    for (HelpClassBean bean : list) {
                        if (bean.andriod != null && mClass.endsWith(bean.andriod)) {
                            mId = bean.id + "";
                            getAppInfo();
                            // Returning here skips the failure handling after the loop.
                            return;
                        }
                    }
                }
                ToastUtils.showToast("加载失败");
                finish();
            }
        }, bindToLifecycle());
    }

    /**
     * Fetches app info and loads its url when mId is empty, otherwise url_help with mId appended,
     * e.g. url_help "A" and mId "7" load "A7". A failed request or a result without data shows a
     * toast and closes the activity.
     */
    public final void getAppInfo() {
        NetWork.getAppInfo(new ApiSubscriber<NetResult<AppInfoBean>>() {
            @Override
            public void onNext(NetResult<AppInfoBean> result) {
                if (result.isSuccess() && result.data != null) {
                    if (TextUtils.isEmpty(mId))
                        mWebView.loadUrl(result.data.url);
                    else
                        mWebView.loadUrl(result.data.url_help + mId);
                } else {
                    ToastUtils.showToast("加载失败");
                    finish();
                }
            }

            @Override
            public void onFail(NetError netError) {
                ToastUtils.showToast("加载失败");
                finish();
            }
        }, bindToLifecycle());
    }

    /**
     * Created on the first share click and reused afterwards.
     */
    public ShareUtil shareUtil;

    @OnClick(R.id.toolbar_right)
    public void clickShare(View view) {
        if (shareUtil == null)
            shareUtil = new ShareUtil(context);
        // Uses the WebView's current title and URL, so the share reflects any navigation inside
        // the page.
        shareUtil.share(mWebView.getTitle(), "演示教学视频", mWebView.getUrl());
    }

    /**
     * Goes back in the WebView history when possible. Otherwise it finishes, first opening login
     * when need_reLogin is 1 (also the default when unset), or else opening home only when mClass
     * is empty.
     */
    @OnClick(R.id.toolbar_left)
    public void clickBack(View view) {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            if (SharedPref.getInstance(context).getInt("need_reLogin", 1) == 1) {
                //跳转到登录界面
                Router.newIntent(context).to(LoginActivity.class).launch();
            } else {
                if (TextUtils.isEmpty(mClass))
                    Router.newIntent(context).to(HomeActivity.class).launch();
            }
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Reports type 2 for mId on every destroy, whichever path loaded the page.
        logFlash(2);
        super.onDestroy();
    }

    /**
     * Sends a report of the given type for mId and ignores the outcome in both callbacks; null is
     * passed where the other requests pass bindToLifecycle().
     */
    public final void logFlash(int type) {
        NetWork.clickFlashPic(context, mId, type, new ApiSubscriber<NetResult>() {
            @Override
            public void onNext(NetResult result) {

            }

            @Override
            public void onFail(NetError netError) {

            }
        }, null);
    }

    @Override
    public void initListener() {

    }

}
