/*
 * Builds a shareable poster for one goods item from the intent extras "id", "name", "img" and
 * "content", plus a code image fetched from the network. The poster can be passed to
 * ShareUtil.shareImageToWx or saved to storage. onCreate binds the views, fills them and calls
 * getImage, which shows the loading dialog, requests the code image, sets ivCode from the result
 * and dismisses the dialog. The first share or save renders the container hb into mBitmap, and
 * later shares and saves reuse that bitmap until onDestroy recycles it. The loading dialog and the
 * permission helper are each created on first use and then reused.
 */
package com.bradelor.summary.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.MConfig;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.kit.KnifeKit;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.ShareUtil;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.LoadingDialog;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.net.NetWork;
import com.bradelor.shop.bean.WxCode;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bradelor.commen.mvp.XActivity;

/**
 * Full-window screen with no presenter, so the XActivity hooks below return nothing and onCreate
 * does all the setup.
 */
public class ShareGoodsActivity extends XActivity<Object> {

    /**
     * Null until getRxPermissions is first called, which happens only when a save needs a
     * permission request.
     */
    public RxPermissions rxPermissions;
    /**
     * Null until showLoadingDialog runs, so dismissLoadingDialog checks for null before
     * dismissing.
     */
    public LoadingDialog loadingDialog;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.iv_code)
    public ImageView ivCode;
    @BindView(R.id.iv_goods)
    public ImageView ivGoods;
    /**
     * The poster container; its rendering becomes the image that is shared or saved.
     */
    @BindView(R.id.hb)
    public ConstraintLayout hb;
    @BindView(R.id.tv_share)
    public TextView tvShare;
    @BindView(R.id.tv_tag)
    public TextView tvTag;
    /**
     * Share panel that tv_share toggles.
     */
    @BindView(R.id.bottom)
    public ConstraintLayout bottom;

    public String goodsName;
    public String goodsImg;
    public String goodsId;
    public ShareUtil mShareUtil;
    /**
     * Cached rendering of hb, null until the first share or save; recycled and cleared in
     * onDestroy.
     */
    public Bitmap mBitmap;

    // XActivity (androidx) stands in for the support library's RxAppCompatActivity; onCreate
    // below sets the layout itself, so the XActivity steps are empty.
    @Override
    public int getLayoutId() { return 0; }
    @Override
    public void initData(Bundle savedInstanceState) { }
    @Override
    public void initListener() { }
    @Override
    public Object newP() { return null; }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Translucent bars, a transparent background (color 0) and a layout of -1 by -1
        // (MATCH_PARENT) let the poster layout cover the whole window.
        this.getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.setContentView(R.layout.activity_share_goods);
        this.getWindow().setLayout(-1, -1);
        // Must follow setContentView because the bindings look views up in the inflated layout,
        // and the lines below write to those fields.
        KnifeKit.bind(this);
        mShareUtil = new ShareUtil(this);

        Intent intent = getIntent();
        goodsId = intent.getStringExtra("id");
        goodsName = intent.getStringExtra("name");
        goodsImg = intent.getStringExtra("img");
        String contentStr = intent.getStringExtra("content");
        tvTitle.setText(goodsName);
        String defaultContent = "网销商城热卖促销中 ";
        // The content extra is appended after a fixed promotional prefix.
        tvContent.setText(defaultContent + contentStr);

        GlideUtils.load(this, goodsImg, ivGoods, R.drawable.glide_default_image);

        // Called last so the callbacks that write to ivCode find it already bound.
        getImage();
    }

    @OnClick({R.id.tv_share, R.id.wx_share, R.id.wx_timeline, R.id.back, R.id.save, R.id.wx_share_text,
            R.id.wx_timeline_text, R.id.save_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                // Any state other than VISIBLE, whether INVISIBLE or GONE, opens the panel, and a
                // visible panel is hidden with GONE.
                if (bottom.getVisibility() != View.VISIBLE) {
                    bottom.setVisibility(View.VISIBLE);
                }else {
                    bottom.setVisibility(View.GONE);
                }
                break;
            case R.id.wx_share:
            case R.id.wx_share_text:
                // hb is rendered once, so changes to the poster after the first share do not reach
                // later shares or saves.
                if (mBitmap == null) {
                    mBitmap = getRelativeLayoutBitmap1(hb);
                }
                // Differs from the timeline branch only in the scene argument: 0 here, 1 there.
                mShareUtil.shareImageToWx(this, mBitmap, 0);
                break;
            case R.id.wx_timeline:
            case R.id.wx_timeline_text:
                if (mBitmap == null) {
                    mBitmap = getRelativeLayoutBitmap1(hb);
                }
                mShareUtil.shareImageToWx(this, mBitmap, 1);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.save:
            case R.id.save_text:
                // From API 33 (TIRAMISU) up READ_MEDIA_IMAGES is checked, and
                // WRITE_EXTERNAL_STORAGE below that. If the permission is already held, the bitmap
                // is saved at once. Otherwise a tip popup stays over the decor view while the
                // system request runs.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? AppUtils.lacksPermission(getApplicationContext(),
                        "android.permission.READ_MEDIA_IMAGES") : AppUtils.lacksPermission(getApplicationContext(),
                        "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    TipMsgPopupWindow tipMsgPopupWindow = new TipMsgPopupWindow(this).setMsg("为加快软件允许速度，部分数据将缓存您的手机，需允许本软件开启存储服务");
                    tipMsgPopupWindow.show(getWindow().getDecorView());
                    String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                            : "android.permission.WRITE_EXTERNAL_STORAGE";
                    // Whatever the answer, the tip is dismissed; a grant renders and saves as the
                    // branch below does, and a denial only shows a toast.
                    getRxPermissions().request(permission).subscribe((granted) -> {
                        tipMsgPopupWindow.dismiss();
                        if (granted) {
                            if (mBitmap == null) {
                                mBitmap = getRelativeLayoutBitmap1(hb);
                            }
                            ImageUtil.saveBitmap(this, mBitmap, goodsName);
                        } else {
                            ToastUtils.showToast("没有相关权限");
                        }
                    });
                }else {
                    if (mBitmap == null) {
                        mBitmap = getRelativeLayoutBitmap1(hb);
                    }
                    ImageUtil.saveBitmap(this, mBitmap, goodsName);
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field after recycle keeps a recycled bitmap from being reused.
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
        // Closes a dialog left open if the activity ends while the request is still pending.
        dismissLoadingDialog();

    }

    /**
     * Turns on the view's drawing cache and returns the cached bitmap; the cache stays enabled
     * after the call.
     */
    public Bitmap getRelativeLayoutBitmap1(ViewGroup view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        return view.getDrawingCache();
    }


    /* 获取二维码 */
    public void getImage()
    {
        // The dialog is shown before the request and dismissed in onComplete or onFail.
        showLoadingDialog();
        // The first argument is an empty string and the second is goodsId; bindToLifecycle ties
        // the subscription to the activity so its callbacks stop when the activity is destroyed.
        NetWork.getWxGoodsCodeImage("",goodsId, new ApiSubscriber<NetResult<WxCode>>()
        {
            @Override
            public void onFail(NetError e)
            {
                // A failed request shows the error image in place of the code.
                ivCode.setImageResource(R.drawable.banner_error_image);
                dismissLoadingDialog();
            }

            @Override
            public void onComplete()
            {
                super.onComplete();
                dismissLoadingDialog();

            }

            @Override
            public void onNext(NetResult<WxCode> objectNetResult)
            {
                // Code 200 loads data.code_url into ivCode and any other code shows the error
                // image; either way the dialog closes in onComplete.
                if (objectNetResult.code == 200)
                {
                    GlideUtils.load(ShareGoodsActivity.this, objectNetResult.data.code_url, ivCode, R.drawable.glide_default_image_W100);
                }
                else
                {
                    ivCode.setImageResource(R.drawable.banner_error_image);

                }

            }
        }, bindToLifecycle());
    }

    public RxPermissions getRxPermissions(){
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
            // Permission logging follows MConfig.DEV.
            rxPermissions.setLogging(MConfig.DEV);
        }
        return rxPermissions;
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        // Skips a second show while the dialog is already up, and skips showing over an activity
        // that is finishing.
        if (loadingDialog.isShowing() || isFinishing()) {
            return;
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // Posted to the UI thread so any callback thread may call this; the field is read once
        // into a local before the check.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

}
