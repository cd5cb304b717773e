// Stand-in for the Baidu location SDK's LocationClient (device positioning, not served): hands on to the
// platform, as a phone's positioning would. start() and restart() deliver to the listeners, on the main
// thread, the platform's last known fix (LocationManager: GPS, then network) with the address parts the
// platform's Geocoder gives for it. With no fix (or no location permission) they get a failed result, as
// the SDK answers a request it cannot serve: loc type TypeCriteriaException, no coordinates, no address.
// The coordinates are passed on as the platform gives them, the options are not read.
package com.baidu.location;

import android.app.Notification;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private static Geocoder geocoder;
    private static Context geocoderApp;

    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private LocationClientOption option;
    private volatile boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Not in the SDK: the platform geocoder the clients of this app ask for addresses (one an app). */
    public static synchronized Geocoder geocoder(Context context) {
        if (geocoderApp != context.getApplicationContext()) {
            geocoderApp = context.getApplicationContext();
            geocoder = new Geocoder(geocoderApp);
        }
        return geocoder;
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
        main.post(this::deliver);
        started = true;
    }

    public void restart() {
        start();
    }

    public void stop() {
        started = false;
        main.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return started;
    }

    public void enableLocInForeground(int id, Notification notification) {
    }

    public void disableLocInForeground(boolean removeNotification) {
    }

    private void deliver() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last;
        try {
            last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException noPermission) {
            last = null;
        }
        if (last == null) {
            BDLocation failed = new BDLocation();
            failed.setLocType(BDLocation.TypeCriteriaException);
            for (BDAbstractLocationListener listener : listeners) listener.onReceiveLocation(failed);
            return;
        }
        BDLocation fix = new BDLocation();
        fix.setLatitude(last.getLatitude());
        fix.setLongitude(last.getLongitude());
        fix.setRadius(last.getAccuracy());
        fix.setDirection(last.getBearing());
        fix.setSpeed(last.getSpeed());
        fix.setLocType(LocationManager.GPS_PROVIDER.equals(last.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        try {
            List<Address> found = Geocoder.isPresent()
                    ? geocoder(context).getFromLocation(last.getLatitude(), last.getLongitude(), 1) : null;
            if (found != null && !found.isEmpty()) {
                Address address = found.get(0);
                fix.setAddrStr(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null);
                fix.setProvince(address.getAdminArea());
                fix.setCity(address.getLocality());
                fix.setDistrict(address.getSubLocality());
                fix.setStreet(address.getThoroughfare());
                fix.setStreetNumber(address.getSubThoroughfare());
            }
        } catch (Exception noAddress) {
            // the fix goes on without its address, as the SDK's does when the reverse lookup fails
        }
        for (BDAbstractLocationListener listener : listeners) listener.onReceiveLocation(fix);
    }
}
