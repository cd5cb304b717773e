/*
 * Pager adapter that shows one zoomable PhotoView per image URL and loads it with Glide when the
 * page is created. The view itself is returned as the page key. That is why isViewFromObject
 * compares by identity and destroyItem removes that same object from the container.
 */
package com.bradelor.shop.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class ImagePageAdapter extends PagerAdapter {
    public Context mContext;
    public List<String> mImageUrl;

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public ImagePageAdapter(List<String> list, Context context) {
        this.mImageUrl = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        List<String> list = this.mImageUrl;
        // A null list yields zero pages, so the pager shows nothing instead of failing.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String imageUrl = this.mImageUrl.get(position);
        PhotoView photoView = new PhotoView(this.mContext);
        Glide.with(this.mContext).load(imageUrl).into(photoView);
        container.addView(photoView);
        photoView.setOnClickListener(view -> {
        });
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
