package com.bradelor.commen.oss;

import android.content.Context;
import android.text.TextUtils;

import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.money.bean.UpFile;
import com.bradelor.shop.bean.UpLoadBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads photos to the OSS bucket the app's images live in and reports their public addresses.
 * The Aliyun OSS SDK is not available, so objects are written with a plain HTTP PUT to
 * the host + key (the OSS "PutObject" call, for a bucket that accepts writes). The host is the stored
 * setting ShareKey.UPLOAD_URL, or OSS_HOST (a placeholder: the app names no upload server) when it is not
 * set. Uploads run off the main thread; the listener is called on the screen's UI thread.
 */
public class OssUtils {
    public static String OSS_HOST = "https://YOUR_OSS_BUCKET.oss-cn-hangzhou.aliyuncs.com/";

    public interface UploadFileListener {
        void uploadSuccess(String objectKey, String url);

        void uploadFailed(String msg);
    }

    public interface MultiUploadFileListener {
        void uploadSuccess(List<UpLoadBean> list);

        void uploadFailed(String msg);
    }

    public static OkHttpClient client;
    public Context context;
    public UIDisplayer displayer;

    public static OssUtils initOss(Context context, UIDisplayer displayer) {
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
        }
        OssUtils utils = new OssUtils();
        utils.context = context;
        utils.displayer = displayer;
        return utils;
    }

    public void uploadFile(UploadFileListener listener, String path) {
        new Thread(() -> {
            File file = new File(path);
            String key = objectKey(file);
            try {
                String url = put(file, key);
                displayer.runOnUi(() -> listener.uploadSuccess(key, url));
            } catch (Exception e) {
                displayer.runOnUi(() -> listener.uploadFailed("上传失败：" + e.getMessage()));
            }
        }).start();
    }

    /**
     * Each result is named after the local path of its file.
     */
    public void uploadFiles(MultiUploadFileListener listener, List<File> files) {
        List<String> names = new ArrayList<>();
        for (File file : files) names.add(file.getPath());
        upload(listener, files, names);
    }

    /**
     * Each result is named after the description of its file.
     */
    public void uploadMFiles(MultiUploadFileListener listener, ArrayList<UpFile> files) {
        List<File> list = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (UpFile upFile : files) {
            list.add(upFile.file);
            names.add(upFile.desc);
        }
        upload(listener, list, names);
    }

    /**
     * All files or nothing: the first failure reports uploadFailed.
     */
    public final void upload(MultiUploadFileListener listener, List<File> files, List<String> names) {
        new Thread(() -> {
            List<UpLoadBean> result = new ArrayList<>();
            try {
                for (int i = 0; i < files.size(); i++) {
                    File file = files.get(i);
                    result.add(new UpLoadBean(names.get(i), put(file, objectKey(file))));
                }
                displayer.runOnUi(() -> listener.uploadSuccess(result));
            } catch (Exception e) {
                displayer.runOnUi(() -> listener.uploadFailed("上传失败：" + e.getMessage()));
            }
        }).start();
    }

    public final String objectKey(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return "app/" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + "/"
                + UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? name.substring(dot) : ".jpg");
    }

    /**
     * Writes the file under key and returns its address.
     */
    public final String put(File file, String key) throws Exception {
        if (!file.exists()) throw new Exception("文件不存在");
        String host = SharedPref.getInstance(context).getString(ShareKey.UPLOAD_URL, "");
        String url = (TextUtils.isEmpty(host) ? OSS_HOST : host) + key;
        Request request = new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("image/jpeg"), file)).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new Exception(String.valueOf(response.code()));
        }
        return url;
    }
}
