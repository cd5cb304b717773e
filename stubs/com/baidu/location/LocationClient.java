// Stand-in for the Baidu location SDK's LocationClient (device positioning, not served): holds its option
// and listeners and knows whether it is started; starting delivers no fix, as on a device without one.
package com.baidu.location;

import android.app.Notification;
import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
    }

    public void restart() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void enableLocInForeground(int id, Notification notification) {
    }

    public void disableLocInForeground(boolean removeNotification) {
    }
}
