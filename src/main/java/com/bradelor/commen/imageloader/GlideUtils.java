package com.bradelor.commen.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads an image address or local path into an ImageView with Glide. loadDisk also keeps the
 * original in the disk cache.
 */
public class GlideUtils {
    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadDisk(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadDisk(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder).error(placeholder).into(imageView);
    }
}
