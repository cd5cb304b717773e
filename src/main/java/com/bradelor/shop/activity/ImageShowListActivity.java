/*
 * Shows a list of image URLs as swipeable full-screen pages, opens on a chosen image, and lets the
 * user share the image on screen. start packs the URL list, the chosen URL and a title into the
 * intent. initData reads them back, fills the pager and moves it to the chosen image. The
 * page-change listener keeps mPosition and the left/right arrows in step with the current page,
 * and the share click reads mPosition to pick which URL to send.
 */
package com.bradelor.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.ShareUtil;
import com.bradelor.commen.view.PhotoViewPager;

import java.util.ArrayList;

public class ImageShowListActivity extends XActivity {

    @BindView(R.id.view_pager)
    public PhotoViewPager viewPager;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_share)
    public TextView tvShare;

    /**
     * Index of the page on screen. It is set first by the chosen-image match, then by every page
     * selection, and share reads it.
     */
    public int mPosition = 0;
    /**
     * List length kept so the listener can tell when the last page is selected.
     */
    public int mSize;

    public ArrayList<String> mUrlList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_show_list;
    }

    @Override
    public Object newP() {
        return null;
    }

    /**
     * The extras keys "url", "img" and "title" must match the ones initData reads. img has to
     * equal one of the URLs for the pager to open on that image.
     */
    public static void start(Context context, ArrayList<String> url, String title, String img) {
        Intent intent = new Intent(context, ImageShowListActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("img", img);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvShare.setVisibility(View.VISIBLE);
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is set up: the pager gets no adapter and mUrlList stays null.
        if (bundle == null)
            return;
        // Sharing is hidden for one branded build of the app
        if (getString(R.string.app_name).contains("示例"))
            tvShare.setVisibility(View.GONE);

        // A missing or empty title falls back to a fixed preview caption.
        if (TextUtils.isEmpty(bundle.getString("title"))) {
            toolbar_title.setText("大图预览");
        } else {
            toolbar_title.setText(bundle.getString("title"));
        }
        mUrlList = bundle.getStringArrayList("url");
        ImagePageAdapter imagePageAdapter = new ImagePageAdapter(mUrlList, this);
        viewPager.setAdapter(imagePageAdapter);
        mSize = mUrlList.size();

        String img = bundle.getString("img");
        // With no chosen image the pager stays on its first page, and neither arrow is made
        // visible here.
        if (TextUtils.isEmpty(img))
            return;
        // Linear search for the first URL equal to img; if none matches, mPosition stays 0.
        // Example: with three URLs and img equal to the second, mPosition is 1 and both arrows
        // show. With img equal to the third, mPosition is 2 and only the left arrow shows.
        for (int i = 0; i < mSize; i++) {
            if (mUrlList.get(i).equals(img)) {
                mPosition = i;
                break;
            }
        }
        if (mPosition != 0)
            ivLeft.setVisibility(View.VISIBLE);
        if (mPosition != mSize - 1)
            ivRight.setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(mPosition);
    }

    @Override
    public void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                // The arrows hide at the ends of the list: there is no left arrow on page 0 and no
                // right arrow on the last page.
                if (position == 0)
                    ivLeft.setVisibility(View.GONE);
                else
                    ivLeft.setVisibility(View.VISIBLE);
                if (position == mSize - 1)
                    ivRight.setVisibility(View.GONE);
                else
                    ivRight.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.toolbar_left, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_share:
                // The size check keeps get inside the list's range. The share carries only the
                // current image's URL, and the other three arguments are empty.
                if (mUrlList.size() > mPosition)
                    new ShareUtil(context, "", "", "", mUrlList.get(mPosition)).share();
                break;
        }
    }
}
