package com.bradelor.commen.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.bradelor.commen.MConfig;

import java.util.ArrayList;

/**
 * Opens a screen: Router.newIntent(activity).to(Target.class).putInt(...).launch(). With a
 * requestCode the target is started for a result.
 */
public class Router {
    private final Activity from;
    private final Intent intent = new Intent();
    private final Bundle data = new Bundle();
    private int requestCode = -1;

    private Router(Activity from) {
        this.from = from;
    }

    public static Router newIntent(Activity context) {
        return new Router(context);
    }

    public Router to(Class<?> to) {
        intent.setClass(from, to);
        return this;
    }

    public Router putInt(String key, int value) {
        data.putInt(key, value);
        return this;
    }

    public Router putString(String key, String value) {
        data.putString(key, value);
        return this;
    }

    public Router putBoolean(String key, boolean value) {
        data.putBoolean(key, value);
        return this;
    }

    public Router putDouble(String key, double value) {
        data.putDouble(key, value);
        return this;
    }

    public Router putParcelable(String key, Parcelable value) {
        data.putParcelable(key, value);
        return this;
    }

    public Router putParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        data.putParcelableArrayList(key, value);
        return this;
    }

    public Router putStringArrayList(String key, ArrayList<String> value) {
        data.putStringArrayList(key, value);
        return this;
    }

    public Router addFlags(int flags) {
        intent.addFlags(flags);
        return this;
    }

    public Router requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void launch() {
        intent.putExtras(data);
        if (requestCode < 0) {
            from.startActivity(intent);
        } else {
            from.startActivityForResult(intent, requestCode);
        }
        if (MConfig.ROUTER_ANIM_ENTER != -1 && MConfig.ROUTER_ANIM_EXIT != -1) {
            from.overridePendingTransition(MConfig.ROUTER_ANIM_ENTER, MConfig.ROUTER_ANIM_EXIT);
        }
    }
}
