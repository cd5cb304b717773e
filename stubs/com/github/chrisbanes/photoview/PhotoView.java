// Stand-in for PhotoView (com.github.chrisbanes, a zoomable ImageView; not served): a plain ImageView;
// it offers no zooming.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomable(boolean zoomable) {
    }
}
