package com.bradelor.commen.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Photos: taking them with the camera, reading picked ones, shrinking them with a watermark of
 * text lines (and a label tag) before upload, saving and merging bitmaps.
 */
public class ImageUtil {
    /**
     * Told the request code and the file the camera will write, or (0, "") when the camera
     * cannot be opened.
     */
    public interface OnOpenCameraLisener {
        void onOpenCamera(int requestCode, String path);
    }

    public interface SaveImgCallBack extends OnOpenCameraLisener {
        void backImgUrl(int isSuccess, String url);

        @Override
        default void onOpenCamera(int requestCode, String path) {
            backImgUrl(requestCode, path);
        }
    }

    public static final int MAX_SIDE = 1280;

    public static void openCamera(Activity activity, int requestCode, OnOpenCameraLisener lisener) {
        File file = newFile(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_");
        Intent intent = cameraIntent(activity, file);
        if (intent == null) {
            if (lisener != null) lisener.onOpenCamera(0, "");
            return;
        }
        if (lisener != null) lisener.onOpenCamera(requestCode, file.getAbsolutePath());
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            if (lisener != null) lisener.onOpenCamera(0, "");
        }
    }

    public static void openCameraForFragment(Fragment fragment, int requestCode, OnOpenCameraLisener lisener) {
        File file = newFile(fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_");
        Intent intent = cameraIntent(fragment.requireContext(), file);
        if (intent == null) {
            if (lisener != null) lisener.onOpenCamera(0, "");
            return;
        }
        if (lisener != null) lisener.onOpenCamera(requestCode, file.getAbsolutePath());
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            if (lisener != null) lisener.onOpenCamera(0, "");
        }
    }

    public static Intent cameraIntent(Context context, File file) {
        try {
            Uri uri = FileProvider.getUriForFile(context, AppUtils.FILE_PROVIDER, file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return intent;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static File newFile(File dir, String prefix) {
        if (dir == null) dir = new File(ToastUtils.getApp().getCacheDir(), "images");
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Local path of a picked image: the file itself, or a copy of the content in the cache.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File out = newFile(new File(context.getCacheDir(), "picked"), "PICK_");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int len;
            while (in != null && (len = in.read(buf)) != -1) os.write(buf, 0, len);
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * Shrunk copy, stamped with the time when addTime; "" when the photo cannot be read.
     */
    public static String getSmallImage(String path, boolean addTime) {
        File file = compress(path, 0, 0, lines(addTime, null), null);
        return file == null ? "" : file.getAbsolutePath();
    }

    public static File getSmallImage(String path, String line1, String line2, String line3, boolean addTime) {
        return getSmallImage(path, line1, line2, line3, addTime, null);
    }

    public static File getSmallImage(String path, String line1, String line2, String line3, boolean addTime, String label) {
        return compress(path, 0, 0, lines(addTime, null, line1, line2, line3), label);
    }

    /**
     * Watermarked with the shop, address, user and time, each only when its flag is on.
     */
    public static File getSmallImage(String path, String address, String shopName, String user, boolean addUser,
                                     boolean addAddress, boolean addTime, boolean addShop, String label) {
        return compress(path, 0, 0, lines(addTime, null, addShop ? "客户：" + shopName : null,
                addAddress ? "地点：" + address : null, addUser ? "拍照人：" + user : null), label);
    }

    /**
     * As above, shrunk to fit width x height (0 for the default size) and with the days since the
     * last visit when given and positive; "" when the photo cannot be read.
     */
    public static String getSmallImage(String path, int width, int height, String address, String shopName, String user,
                                       boolean addUser, boolean addAddress, boolean addTime, boolean addShop,
                                       Integer unvisitDays, String label) {
        String days = unvisitDays != null && unvisitDays > 0 ? "未拜访天数：" + unvisitDays + "天" : null;
        File file = compress(path, width, height, lines(addTime, days, addShop ? "客户：" + shopName : null,
                addAddress ? "地点：" + address : null, addUser ? "拍照人：" + user : null), label);
        return file == null ? "" : file.getAbsolutePath();
    }

    public static List<String> lines(boolean addTime, String last, String... texts) {
        List<String> lines = new ArrayList<>();
        for (String text : texts) {
            if (!TextUtils.isEmpty(text)) lines.add(text);
        }
        if (addTime) lines.add("时间：" + now());
        if (!TextUtils.isEmpty(last)) lines.add(last);
        return lines;
    }

    public static File smallDir(Context context) {
        return new File(context.getCacheDir(), "small_image");
    }

    /**
     * Decodes path no larger than width x height (MAX_SIDE when 0), turns it upright, draws the
     * lines at the bottom and the label at the top left, and writes a JPEG to the small-image
     * cache. Null when the photo cannot be read or written.
     */
    public static File compress(String path, int width, int height, List<String> lines, String label) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) return null;
        int maxW = width > 0 ? width : MAX_SIDE, maxH = height > 0 ? height : MAX_SIDE;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxW || options.outHeight / (sample * 2) >= maxH) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        bitmap = rotate(bitmap, path);
        float scale = Math.min(1f, Math.min((float) maxW / bitmap.getWidth(), (float) maxH / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        if (!bitmap.isMutable()) bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        drawMark(bitmap, lines, label);
        File out = newFile(smallDir(ToastUtils.getApp()), "SMALL_");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return out;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap rotate(Bitmap bitmap, String path) {
        int degrees = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (Exception ignored) {
        }
        if (degrees == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static void drawMark(Bitmap bitmap, List<String> lines, String label) {
        if (lines.isEmpty() && TextUtils.isEmpty(label)) return;
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float textSize = Math.max(bitmap.getWidth(), bitmap.getHeight()) / 40f;
        float pad = textSize / 2;
        paint.setTextSize(textSize);
        if (!lines.isEmpty()) {
            float top = bitmap.getHeight() - lines.size() * (textSize + pad) - pad;
            paint.setColor(0x66000000);
            canvas.drawRect(0, top, bitmap.getWidth(), bitmap.getHeight(), paint);
            paint.setColor(Color.WHITE);
            for (int i = 0; i < lines.size(); i++) {
                canvas.drawText(lines.get(i), pad, top + (i + 1) * (textSize + pad), paint);
            }
        }
        if (!TextUtils.isEmpty(label)) {
            paint.setColor(0xFF1A70FB);
            canvas.drawRect(pad, pad, pad * 3 + paint.measureText(label), pad * 3 + textSize, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(label, pad * 2, pad * 2 + textSize * 0.9f, paint);
        }
    }

    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) return null;
        try (InputStream in = new FileInputStream(path)) {
            byte[] data = new byte[in.available()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Deletes path; for a folder its whole content, and the folder itself when deleteThisPath.
     */
    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        if (TextUtils.isEmpty(path)) return;
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteFolderFile(child.getAbsolutePath(), true);
        }
        if (deleteThisPath || !file.isDirectory()) file.delete();
    }

    /**
     * Empties the cache of shrunk photos.
     */
    public static void deleteBitmapDiskFile(Context context) {
        deleteFolderFile(smallDir(context).getAbsolutePath(), true);
    }

    /**
     * Writes the bitmap to a JPEG in the cache (to share it), also into the gallery when toGallery.
     */
    public static File saveBitmap(Context context, Bitmap bitmap, boolean toGallery) {
        if (bitmap == null) return null;
        File out = newFile(new File(context.getCacheDir(), "share"), "SHARE_");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (toGallery) MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, out.getName(), null);
        return out;
    }

    /**
     * Saves the bitmap into the gallery under name and tells the user.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String name) {
        String uri = bitmap == null ? null
                : MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, name);
        ToastUtils.showToast(uri != null ? "已保存到相册" : "保存失败");
    }

    /**
     * Sizes the view to the bitmap's proportions at the view's (or the screen's) width.
     */
    public static void scaleImage(Context context, ImageView view, Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() == 0) return;
        int width = view.getWidth() > 0 ? view.getWidth() : DialogUtils.getScreenWidth(context);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = width * bitmap.getHeight() / bitmap.getWidth();
        view.setLayoutParams(params);
        view.setImageBitmap(bitmap);
    }

    /**
     * top above bottom in one bitmap. With isBaseMax the narrower is scaled up to the wider width,
     * otherwise the wider down to the narrower.
     */
    public static Bitmap mergeBitmap_TB(Bitmap top, Bitmap bottom, boolean isBaseMax) {
        if (top == null) return bottom;
        if (bottom == null) return top;
        int width = isBaseMax ? Math.max(top.getWidth(), bottom.getWidth()) : Math.min(top.getWidth(), bottom.getWidth());
        Bitmap t = scaleToWidth(top, width), b = scaleToWidth(bottom, width);
        Bitmap result = Bitmap.createBitmap(width, t.getHeight() + b.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(t, 0, 0, null);
        canvas.drawBitmap(b, 0, t.getHeight(), null);
        return result;
    }

    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        if (bitmap.getWidth() == width) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), true);
    }
}
