/*
 * Shows a web page whose address arrives in the "url" intent extra and lets the user share a
 * screenshot of it. initData configures and loads the WebView, whose clients drive the progress
 * bar and record the current zoom scale. clickShare captures the page to a bitmap, saves it to a
 * file and hands that path to ShareUtil.shareFileToWx. The bitmap and the path are kept after the
 * first share and reused on later shares. Back presses step through the WebView history before
 * finishing, and onDestroy removes the saved image file.
 */
package com.bradelor.flash;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.ShareUtil;
import com.bradelor.commen.utils.ToastUtils;

import java.io.File;

public class ShareWebActivity extends XActivity {
    @BindView(R.id.mWebView)
    public WebView mWebView;
    @BindView(R.id.mPb)
    public ProgressBar mPb;
    @BindView(R.id.bottom)
    public View view;
    @BindView(R.id.btn)
    public Button btn;
    public ShareUtil mShareUtil;//分享的方式

    /**
     * Filled on the first share and then reused, so later shares send that first capture even if
     * the page has changed since.
     */
    public Bitmap mBitmap;//网页截图
    /**
     * Latest zoom factor reported by onScaleChanged; captureWebView1 multiplies the view height by
     * it.
     */
    public float scale = 1;
    /**
     * shareImgPath is set once the screenshot is saved; while it is non-empty, clickShare does not
     * save again.
     */
    public String url, shareImgPath;
    /**
     * The saved screenshot file, deleted in onDestroy.
     */
    public File shareFile;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Delegates to the toolbar back handler with a null view, which clickBack ignores, so the
        // hardware back key also walks page history first.
        clickBack(null);
    }

    @Override
    public int getLayoutId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The platform requires this before any WebView is created, and the layout id is
            // requested before the layout holding the WebView is inflated; it lets capture draw
            // content outside the visible area.
            WebView.enableSlowWholeDocumentDraw();
        }
        return R.layout.activity_shang_hu_fang_bian_dian_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Loaded at the end of initData once all settings and clients are in place.
        url = getIntent().getStringExtra("url");
        toolbar_left.setImageResource(R.drawable.ic_back);
        toolbar_title.setText("分享单据预览");
        btn.setText("分享");
        mShareUtil = new ShareUtil(context);
        view.setVisibility(View.VISIBLE);
        mWebView.setPadding(mWebView.getPaddingLeft(), mWebView.getPaddingTop(), mWebView.getPaddingRight(), 20);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setSupportZoom(true);//支持缩放
        mWebView.getSettings().setBuiltInZoomControls(true);//多点触屏
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // Uses cached resources whenever present, even expired ones, and goes to the network only
        // when nothing is cached.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.getSettings().setDomStorageEnabled(true);
        //增加硬件加速
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The binding's unbind sets mPb to null, while the WebView can still report
                // progress afterwards.
                if (mPb != null) {
                    mPb.setProgress(newProgress);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                XLog.e("MSG", "连接-url=" + url);
                if (mPb != null) {
                    mPb.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mPb != null) {
                    mPb.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                    String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                XLog.e("MSG", "连接失败-url=" + failingUrl);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
                // Only the fallback capture path in captureWebView1 reads this value.
                scale = newScale;
            }
        });
        mWebView.loadUrl(url);
    }

    @Override
    public void initListener() {
    }

    /*
     * @Description:点击返回
     * */
    @OnClick(R.id.toolbar_layout_back)
    public void clickBack(View v) {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    //点击分享
    @OnClick(R.id.btn)
    public void clickShare(View v) {
        if (mBitmap == null) {
            mBitmap = captureWebView(mWebView);
        }
        // Saving runs only when no path exists yet; a failed save leaves the path empty, so the
        // next check stops the share with a toast.
        if (TextUtils.isEmpty(shareImgPath)) {
            shareFile = ImageUtil.saveBitmap(getApplicationContext(), mBitmap, false);
            if (shareFile != null) {
                shareImgPath = shareFile.getPath();
            } else {
                Toast.makeText(ShareWebActivity.this, "图片不存在", Toast.LENGTH_SHORT).show();
            }
        }
        if (TextUtils.isEmpty(shareImgPath)) {
            ToastUtils.showToast("分享失败，获取图片失败");
            return;
        }
        mShareUtil.setImagePath(shareImgPath);
        mShareUtil.shareFileToWx(0);
    }

    @Override
    public void onDestroy() {
        // The file is removed before super.onDestroy so the screenshot does not outlive the
        // screen.
        if (shareFile != null && shareFile.exists()) {
            shareFile.delete();
        }
        super.onDestroy();
    }

    public final Bitmap captureWebView1(WebView webView) {
        // Captures only what the view can draw, stretched by the zoom: a view 1000 px high at
        // scale 1.5 gives a bitmap 1500 px high.
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(),
                (int) (webView.getHeight() * scale), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        webView.draw(canvas);
        return bitmap;
    }

    public final Bitmap captureWebView(WebView webView) {
        // capturePicture records the whole page content rather than just the visible area; a null
        // result falls back to drawing the view itself.
        Picture snapShot = webView.capturePicture();
        if (snapShot == null) {
            return captureWebView1(webView);
        }
        int width = snapShot.getWidth();
        int height = snapShot.getHeight();
        // A picture with zero width or height makes this method return null instead of a bitmap.
        if (width > 0 && height > 0) {
            // RGB_565 uses two bytes per pixel, so a 1080 × 5000 page takes about 10.8 MB.
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bmp);
            snapShot.draw(canvas);
            return bmp;
        } else {
            return null;
        }
    }
}
