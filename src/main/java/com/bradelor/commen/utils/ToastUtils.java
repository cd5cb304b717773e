/*
 * Shows centered, rounded-card toasts using application-wide state that init must set first: init
 * stores the Application and reads the background color, and showRoundRectToast checks that state,
 * skips empty text and configures a Builder. Builder.build inflates a CardView-based layout (or a
 * caller-chosen layout), styles it from the builder fields, and records the new toast in a static
 * soft reference. Before creating a toast, build cancels the last recorded one unless
 * DialogUtils.checkNull(mToast) is true, so a new message replaces the old one instead of queuing
 * behind it.
 */
package com.bradelor.commen.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.bradelor.R;

import java.lang.ref.SoftReference;

public final class ToastUtils {
    /**
     * Read once from resources in init and used as the card color by showRoundRectToast; it stays
     * 0 until init runs.
     */
    public static int toastBackColor;
    /**
     * Written only by Builder.build with the toast it just made, so the next build can cancel it;
     * the garbage collector may clear it.
     */
    public static SoftReference<Toast> mToast;

    @SuppressLint("StaticFieldLeak")
    public static Application mApp;

    /**
     * Must be called before any show call, otherwise checkContext throws.
     */
    public static void init(Application app) {
        mApp = app;
        toastBackColor = app.getResources().getColor(R.color.toast_bg);
    }

    public static Application getApp() {
        return mApp;
    }

    public static void checkContext() {
        if (mApp == null) {
            // Thrown when init has never been called.
            throw new NullPointerException("ToastUtils context is not null\uff0cplease first init");
        }
    }

    @SuppressLint("ShowToast")
    public static void showToast(String self) {
        showRoundRectToast(self);
    }

    public static void showRoundRectToast(CharSequence self) {
        DialogUtils.checkMainThread();
        checkContext();

        // Null or empty text produces no toast at all, not a blank card.
        if (self == null || TextUtils.isEmpty(self))
            return;

        // CENTER gravity with offset 0 places the card mid-screen; the radius is 10dp converted by
        // dip2px and the elevation is 0dp converted the same way.
        new Builder(mApp).setDuration(Toast.LENGTH_SHORT)
                .setFill(false)
                .setGravity(Gravity.CENTER)
                .setOffset(0)
                .setTitle(self)
                .setTextColor(Color.WHITE)
                .setBackgroundColor(toastBackColor)
                .setRadius(DialogUtils.dip2px(mApp, 10.0F))
                .setElevation(DialogUtils.dip2px(mApp, 0.0F))
                .build()
                .show();
    }

    /**
     * Defaults are TOP gravity, short duration, white text on black, and zero radius and
     * elevation. desc and layout have no setters and must be assigned directly; layout 0 selects
     * the built-in card layout.
     */
    public static final class Builder {

        public Context context;
        public CharSequence title;
        public CharSequence desc;
        public int gravity = Gravity.TOP;
        public boolean isFill;
        public int yOffset;
        public int duration = Toast.LENGTH_SHORT;
        public int textColor = Color.WHITE;
        public int backgroundColor = Color.BLACK;
        public float radius;
        public int elevation;

        public int layout;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setFill(boolean fill) {
            isFill = fill;
            return this;
        }

        public Builder setOffset(int offset) {
            this.yOffset = offset;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public Builder setElevation(int elevation) {
            this.elevation = elevation;
            return this;
        }

        public Toast build() {
            if (!DialogUtils.checkNull(mToast)) mToast.get().cancel();

            Toast toast = new Toast(context);
            // OR-ing in FILL_HORIZONTAL stretches the toast across the screen width; the x offset
            // is always 0.
            if (isFill) toast.setGravity(gravity | Gravity.FILL_HORIZONTAL, 0, yOffset);
            else toast.setGravity(gravity, 0, yOffset);
            toast.setDuration(duration);
            toast.setMargin(0, 0);
            View view;
            // In the card layout, title goes into tv_desc and desc goes into tv_detail.
            if (layout == 0) {
                view = LayoutInflater.from(context).inflate(R.layout.toast_card, null);
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_desc);
                TextView tvDesc = (TextView) view.findViewById(R.id.tv_detail);
                // Card elevation is applied only on API 21 and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ((CardView) view).setCardElevation(elevation);
                }
                ((CardView) view).setRadius(radius);
                ((CardView) view).setCardBackgroundColor(backgroundColor);
                tvTitle.setTextColor(textColor);
                tvTitle.setText(title);
                // The detail line is hidden when desc is empty, so a title-only toast has no blank
                // row.
                if (TextUtils.isEmpty(desc)) tvDesc.setVisibility(View.GONE);
                else {
                    tvDesc.setText(desc);
                    tvDesc.setVisibility(View.VISIBLE);
                }
                toast.setView(view);
            } else {
                view = LayoutInflater.from(context).inflate(layout, null);
                // For a custom layout, only toast_text receives text, and it gets desc, not title;
                // other layouts are shown exactly as inflated.
                if (layout == R.layout.toast_text) {
                    ((TextView) view.findViewById(R.id.tv_desc)).setText(desc);
                }
                toast.setView(view);
            }

            mToast = new SoftReference<>(toast);
            return toast;
        }
    }
}
