/*
 * Provides one app-wide key-value store backed by MMKV. The first getInstance call builds it with
 * the application context and opens the default MMKV and the SharedPreferences file named by
 * MConfig.CACHE_SP_NAME. If that file holds entries, they are imported into MMKV and the file is
 * emptied. Every accessor first calls checkNull, which reopens the default MMKV if the static
 * field is null, and then delegates straight to MMKV.
 */
package com.bradelor.commen.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradelor.commen.MConfig;
import com.tencent.mmkv.MMKV;

public class SharedPref {
    public static final String SP_NAME = MConfig.CACHE_SP_NAME;
    public static SharedPref instance = null;
    /**
     * These fields are static, so every construction overwrites the handles shared by all callers.
     */
    public static MMKV mmkv;
    public static SharedPreferences sharedPreferences;

    public SharedPref(Context context) {
        mmkv = MMKV.defaultMMKV();
        sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Clearing the old file after the import stops the next construction from importing again
        // and writing the old values over newer MMKV ones.
        if (!sharedPreferences.getAll().isEmpty()) {
            mmkv.importFromSharedPreferences(sharedPreferences);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.clear().apply();
        }
    }

    public static SharedPref getInstance(Context context) {
        // The outer check avoids locking once the instance exists, and the inner check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (SharedPref.class) {
                if (instance == null) {
                    // Using the application context keeps the long-lived singleton from holding a
                    // shorter-lived Context.
                    instance = new SharedPref(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public final void checkNull() {
        if (mmkv == null) {
            mmkv = MMKV.defaultMMKV();
        }
    }

    public void remove(String key) {
        checkNull();
        mmkv.remove(key);
    }

    public boolean contains(String key) {
        checkNull();
        return mmkv.contains(key);
    }

    /**
     * The server and upload addresses are settings of the device, not of the user, so they outlive a clear.
     */
    public void clear() {
        checkNull();
        // Both addresses are read with an empty default before the wipe, so an address stored as
        // empty is treated as absent and is not written back.
        String serverUrl = mmkv.getString(ShareKey.SERVER_URL, "");
        String uploadUrl = mmkv.getString(ShareKey.UPLOAD_URL, "");
        mmkv.clear();
        if (!serverUrl.isEmpty()) {
            mmkv.putString(ShareKey.SERVER_URL, serverUrl);
        }
        if (!uploadUrl.isEmpty()) {
            mmkv.putString(ShareKey.UPLOAD_URL, uploadUrl);
        }
    }

    public String[] getAllKeys() {
        checkNull();
        return mmkv.allKeys();
    }

    public void putInt(String key, int value) {
        checkNull();
        mmkv.putInt(key, value);
    }

    public int getInt(String key, int defalt) {
        checkNull();
        return mmkv.getInt(key, defalt);
    }

    /**
     * The value must be non-null, because the boxed Long is unboxed to call MMKV.putLong.
     */
    public void putLong(String key, Long value) {
        checkNull();
        mmkv.putLong(key, value);
    }

    public long getLong(String key, long defalt) {
        checkNull();
        return mmkv.getLong(key, defalt);
    }

    /**
     * A null Boolean would throw on unboxing, as with putLong.
     */
    public void putBoolean(String key, Boolean value) {
        checkNull();
        mmkv.putBoolean(key, value);
    }

    public boolean getBoolean(String key, boolean defalt) {
        checkNull();
        return mmkv.getBoolean(key, defalt);
    }

    public void putString(String key, String value) {
        checkNull();
        mmkv.putString(key, value);
    }

    public String getString(String key, String defalt) {
        checkNull();
        return mmkv.getString(key, defalt);
    }
}
