package com.bradelor.commen.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.bradelor.home.FaceToFaceDialog;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * Sharing: a link (title, content, url) or an image (local path or web address) through the
 * system share sheet, and images straight to WeChat (scene 0 chat, 1 moments). With showFace the
 * link can also be shown as a QR code to scan face to face.
 */
public class ShareUtil {
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    public Activity activity;
    public String title, content, url, imagePath;
    public boolean showFace;

    public ShareUtil(Activity activity) {
        this.activity = activity;
    }

    public ShareUtil(Activity activity, String title, String content, String url, String imagePath) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.url = url;
        this.imagePath = imagePath;
    }

    public void setShowFace(boolean showFace) {
        this.showFace = showFace;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void share(boolean showFace) {
        this.showFace = showFace;
        share();
    }

    public void share(String title, String content, String url) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.imagePath = null;
        share();
    }

    public void share() {
        if (showFace && !TextUtils.isEmpty(url) && activity instanceof FragmentActivity) {
            new AlertDialog.Builder(activity).setItems(new String[]{"分享链接", "面对面扫码"}, (dialog, which) -> {
                if (which == 0) shareLink();
                else FaceToFaceDialog.create(((FragmentActivity) activity).getSupportFragmentManager()).setContent(url).show();
            }).show();
        } else if (!TextUtils.isEmpty(imagePath)) {
            shareImage();
        } else {
            shareLink();
        }
    }

    public final void shareLink() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(content) ? title + "\n" + url : title + "\n" + content + "\n" + url);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * A web image is downloaded first (off the main thread).
     */
    public final void shareImage() {
        if (!imagePath.startsWith("http")) {
            shareFile(new File(imagePath));
            return;
        }
        String path = imagePath;
        new Thread(() -> {
            try {
                File file = Glide.with(activity).asFile().load(path).submit().get();
                activity.runOnUiThread(() -> shareFile(file));
            } catch (Exception e) {
                activity.runOnUiThread(() -> ToastUtils.showToast("图片下载失败"));
            }
        }).start();
    }

    public final void shareFile(File file) {
        Uri uri = FileProvider.getUriForFile(activity, AppUtils.FILE_PROVIDER, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    public void shareImageToWx(Activity activity, Bitmap bitmap, int scene) {
        if (bitmap == null) return;
        sendToWx(activity, new WXImageObject(bitmap), bitmap, scene);
    }

    /**
     * Sends the image at imagePath to WeChat.
     */
    public void shareFileToWx(int scene) {
        if (TextUtils.isEmpty(imagePath)) return;
        Uri uri = FileProvider.getUriForFile(activity, AppUtils.FILE_PROVIDER, new File(imagePath));
        activity.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        WXImageObject image = new WXImageObject();
        image.setImagePath(uri.toString());
        sendToWx(activity, image, android.graphics.BitmapFactory.decodeFile(imagePath), scene);
    }

    public final void sendToWx(Activity activity, WXImageObject image, Bitmap thumbSource, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("请先安装微信");
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(image);
        if (thumbSource != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(thumbSource, 120, 120 * thumbSource.getHeight() / thumbSource.getWidth(), true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
