/*
 * Shows a preview of an attendance summary that arrives as a sticky ShareSignEvent, then shares it
 * as one image. getData fills the list and posts a capture that runs after layout. The capture
 * stacks the header panel above every list row in one bitmap. click saves that bitmap to a file on
 * the first share and reuses the path on later taps, and onDestroy deletes the file. getData
 * relies on mAdapter, which initData creates, so an event handled before initData leaves the
 * screen empty but is still removed.
 */
package com.bradelor.staffmanager.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.utils.ImageUtil;
import com.bradelor.commen.utils.ShareUtil;
import com.bradelor.staffmanager.StaffSignShareAdapter;
import com.bradelor.staffmanager.bean.ShareSignEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StaffSignShareActivity extends XActivity {
    /**
     * This is the image to share. It stays null until the posted capture in getData has run, and
     * click ignores the share button while it is null.
     */
    public Bitmap bitmap;
    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.ll_info)
    public LinearLayout llInfo;
    public StaffSignShareAdapter mAdapter;
    public ShareUtil mShareUtil;
    @BindView(R.id.rcv)
    public RecyclerView rcvContent;
    /**
     * shareFile and shareImgPath are set together by the first successful save. A non-empty
     * shareImgPath makes later taps share the same file instead of saving it again.
     */
    public File shareFile;
    public String shareImgPath;
    @BindView(R.id.tv_name)
    public TextView tvName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_sign_share;
    }

    @Override
    public void initListener() {
    }

    @Override
    public XPresent newP() {
        // There is no presenter, because all data comes in through the event bus.
        return null;
    }

    @Override
    public boolean useEventBus() {
        // Returning true lets getData receive the sticky event that StaffSignSumActivity posts.
        return true;
    }

    @Override
    public void initData(Bundle bundle) {
        this.toolbar_left.setImageResource(R.mipmap.toolbar_back);
        this.toolbar_title.setText("\u8003\u52e4\u7edf\u8ba1\u5206\u4eab\u9884\u89c8");
        this.btn.setText("\u5206\u4eab");
        this.mAdapter = new StaffSignShareAdapter();
        this.rcvContent.setLayoutManager(new LinearLayoutManager(this.context));
        this.rcvContent.setAdapter(this.mAdapter);
        this.mShareUtil = new ShareUtil(this.context);
    }

    @OnClick({R.id.toolbar_left, R.id.btn})
    public void click(View view) {
        int id = view.getId();
        // Ids other than btn and toolbar_left return with no action, and toolbar_left closes the
        // screen.
        if (id != R.id.btn) {
            if (id != R.id.toolbar_left) {
                return;
            }
            finish();
        } else if (this.mShareUtil != null && this.bitmap != null) {
            if (TextUtils.isEmpty(this.shareImgPath)) {
                // If saveBitmap returns null, the code shows a toast and returns before the share
                // helper is given any path.
                File savedFile = ImageUtil.saveBitmap(getApplicationContext(), this.bitmap, false);
                this.shareFile = savedFile;
                if (savedFile != null) {
                    this.shareImgPath = savedFile.getPath();
                } else {
                    Toast.makeText(this, "\u56fe\u7247\u4e0d\u5b58\u5728", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            this.mShareUtil.setImagePath(this.shareImgPath);
            this.mShareUtil.shareFileToWx(0);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(ShareSignEvent shareSignEvent) {
        if (this.mAdapter != null) {
            // The title shows the company on the first line and the event's name on the second,
            // followed by a fixed suffix.
            this.tvName.setText(shareSignEvent.company + "\n" + shareSignEvent.name + "\u8003\u52e4");
            this.mAdapter.setNewInstance(shareSignEvent.list);
            // Build the share image once the list has been laid out
            this.rcvContent.post(new Runnable() {
                @Override
                public void run() {
                    StaffSignShareActivity.this.llInfo.setDrawingCacheEnabled(true);
                    // The header panel is captured from its own drawing cache.
                    StaffSignShareActivity.this.llInfo.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    StaffSignShareActivity.this.llInfo.buildDrawingCache();
                    Bitmap drawingCache = StaffSignShareActivity.this.llInfo.getDrawingCache();
                    // When there are rows, mergeBitmap_TB places the header cache above the list
                    // image. With an empty list, the header alone becomes the share image.
                    if (StaffSignShareActivity.this.mAdapter != null && StaffSignShareActivity.this.mAdapter.getItemCount() > 0) {
                        StaffSignShareActivity activity = StaffSignShareActivity.this;
                        activity.bitmap = ImageUtil.mergeBitmap_TB(drawingCache, activity.shotRecyclerView(activity.rcvContent), true);
                        return;
                    }
                    StaffSignShareActivity.this.bitmap = drawingCache;
                }
            });
        }
        // Removing the sticky event stops it from being delivered again to a later instance of
        // this screen. This runs even when mAdapter was null.
        EventBus.getDefault().removeStickyEvent(shareSignEvent);
    }

    /**
     * Draws every item of the list, including those off screen, into one tall bitmap.
     */
    public Bitmap shotRecyclerView(RecyclerView recyclerView) {
        StaffSignShareAdapter staffSignShareAdapter = this.mAdapter;
        Bitmap result = null;
        if (staffSignShareAdapter != null) {
            int itemCount = staffSignShareAdapter.getItemCount();
            Paint paint = new Paint();
            // The heap limit is converted to KB and divided by 8. LruCache's default sizeOf counts
            // each entry as 1, so this limit is a number of bitmaps: a 256 MB heap allows 32768.
            int maxMemory = ((int) (Runtime.getRuntime().maxMemory() / 1024)) / 8;
            LruCache lruCache = new LruCache(maxMemory);
            int totalHeight = 0;
            for (int position = 0; position < itemCount; position++) {
                // Rows on screen reuse their attached holder. Rows off screen get a fresh holder
                // that is bound, measured and laid out here, so it has a size to draw.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                if (holder == null) {
                    holder = this.mAdapter.createViewHolder(recyclerView, this.mAdapter.getItemViewType(position));
                    this.mAdapter.onBindViewHolder((MultipleViewHolder) holder, position);
                    // The width is fixed and the height may be whatever the row needs.
                    holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    View view = holder.itemView;
                    view.layout(0, 0, view.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                }
                // Destroying the cache before building it drops a cache left by an earlier
                // capture. If the build throws, the error is swallowed, and a null getDrawingCache
                // leaves that row out of the cache.
                holder.itemView.setDrawingCacheEnabled(true);
                try {
                    holder.itemView.destroyDrawingCache();
                    holder.itemView.buildDrawingCache();
                } catch (Exception unused) {
                }
                Bitmap drawingCache = holder.itemView.getDrawingCache();
                if (drawingCache != null) {
                    lruCache.put(String.valueOf(position), drawingCache);
                }
                // Every row's measured height is added to the total. For example, rows of 120, 80
                // and 120 px give a canvas 320 px tall.
                totalHeight += holder.itemView.getMeasuredHeight();
            }
            // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 320 canvas takes about 1.4 MB.
            Bitmap fullBitmap = Bitmap.createBitmap(recyclerView.getMeasuredWidth(), totalHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(fullBitmap);
            Drawable background = recyclerView.getBackground();
            // Only a plain colour background is painted, so any other drawable leaves the canvas
            // transparent under the rows.
            if (background instanceof ColorDrawable) {
                canvas.drawColor(((ColorDrawable) background).getColor());
            }
            int top = 0;
            // Rows are drawn in adapter order. A missing entry is skipped without moving top, so
            // the next row is drawn straight after the previous one.
            for (int position = 0; position < itemCount; position++) {
                Bitmap itemBitmap = (Bitmap) lruCache.get(String.valueOf(position));
                if (itemBitmap == null) {
                    continue;
                }
                canvas.drawBitmap(itemBitmap, 0.0f, top, paint);
                top += itemBitmap.getHeight();
                // Each row bitmap is recycled as soon as it has been copied onto the canvas.
                itemBitmap.recycle();
            }
            result = fullBitmap;
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        File file = this.shareFile;
        // Deletes the image saved by click, if there is one, when the screen is destroyed.
        if (file != null && file.exists()) {
            this.shareFile.delete();
        }
    }
}
