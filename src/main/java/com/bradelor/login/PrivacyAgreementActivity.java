/*
 * Shows a policy or agreement page in a WebView, chosen by the integer "type" intent extra, which
 * defaults to 0. initData configures the WebView and hooks a progress bar to page loading through
 * the chrome and page clients. It then sets the toolbar title for the type and calls userSecret.
 * For types 2 and 3 userSecret loads a fixed address at once; for every other type it first asks
 * the server for the addresses and loads one from the reply. For type 3 the title comes from the
 * loaded page, and the toolbar back button closes the screen.
 */
package com.bradelor.login;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.internal.LinkedTreeMap;
import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;

public class PrivacyAgreementActivity extends XActivity {

    @BindView(R.id.mPb)
    public ProgressBar mPb;
    @BindView(R.id.webView)
    public WebView webView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_agreement;
    }


    /**
     * No presenter is used here; the one network request is made directly in userSecret.
     */
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read once and captured by the page client below and by userSecret: 0 is the privacy
        // policy, 1 the user agreement, 2 the account cancellation agreement, 3 a page that
        // supplies its own title. Any other value gets no title but still takes the server path in
        // userSecret.
        final int type = getIntent().getIntExtra("type", 0);
        toolbar_left.setImageResource(R.mipmap.black_back);
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        //支持js交互
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        settings.setSupportZoom(false);//是否支持缩放
        settings.setBuiltInZoomControls(false); //设置是否显示缩放按钮
        settings.setAllowFileAccess(true); //设置可以访问文件

        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setLoadWithOverviewMode(true);


        // 注册各种插件
        settings.setPluginState(WebSettings.PluginState.ON);
        // The mixed content setting exists only from API 21 on, so the call is guarded by the SDK
        // level.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存
        webView.getSettings().setLoadsImagesAutomatically(true);  //支持自动加载图片
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);//开启 DOM storage API 功能
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // mPb is set to null when the bindings are cleared, so a progress callback that
                // arrives after that skips the bar.
                if (mPb != null) {
                    mPb.setProgress(newProgress);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                XLog.e("MSG", "连接-url=" + url);

                XLog.e("MSG", "标题=" + view.getTitle());
                if (mPb != null) {
                    mPb.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // For type 3 the title set in initData is empty, so the page's own title replaces
                // it once loading ends.
                if (type == 3) {
                    toolbar_title.setText(view.getTitle());
                }

                if (mPb != null) {
                    mPb.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                XLog.e("MSG", "连接失败-url=" + failingUrl);
            }
        });

        if (type == 0) {
            toolbar_title.setText("隐私政策");
        } else if (type == 1) {
            toolbar_title.setText("用户协议");
        } else if (type == 2) {
            toolbar_title.setText("账号注销协议");
        } else if (type == 3) {
            toolbar_title.setText("");
        }
        userSecret(type);
    }

    @Override
    public void initListener() {

    }

    @OnClick(R.id.toolbar_left)
    public void onClick() {
        finish();
    }

    /**
     * 获取用户协议或隐私政策地址
     */
    public final void userSecret(final int type) {
        // Types 2 and 3 load a fixed address and skip the request. Types 0, 1 and any other value
        // first ask the server for the addresses, with a loading dialog shown until the reply
        // arrives.
        if (type == 2) {
            webView.loadUrl("https://docs.example/consult/zhuxiaoxieyi.html");
        } else if (type == 3) {
            webView.loadUrl("https://beian.miit.gov.cn/");
        } else {
            showLoadingDialog();
            NetWork.userSecret(new ApiSubscriber<NetResult>() {
                @Override
                public void onFail(NetError error) {
                    getFailInfo(error);
                }

                @Override
                public void onNext(NetResult netResult) {
                    dismissLoadingDialog();
                    // On code 200 the untyped data arrives as a Gson LinkedTreeMap. Type 0 loads
                    // its "secret_url" entry, and every other type that reaches this point,
                    // including 1, loads "user_url".
                    if (netResult.code == 200) {
                        LinkedTreeMap urlMap = (LinkedTreeMap) netResult.data;
                        if (type == 0) {
                            webView.loadUrl((String) urlMap.get("secret_url"));
                        } else {
                            webView.loadUrl((String) urlMap.get("user_url"));
                        }
                    } else {
                        // On any other code the server message is shown and no page is loaded.
                        showMsg(netResult.message);
                    }
                }

            }, bindToLifecycle());
        }

    }

}
