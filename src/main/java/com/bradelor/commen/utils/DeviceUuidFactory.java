package com.bradelor.commen.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A stable id of this device: derived from ANDROID_ID (random when that is missing or the known
 * shared value) and kept in preferences so it never changes afterwards.
 */
public class DeviceUuidFactory {
    public static UUID uuid;

    public DeviceUuidFactory(Context context) {
        if (uuid != null) return;
        SharedPreferences prefs = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id != null) {
            uuid = UUID.fromString(id);
            return;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        uuid = androidId != null && !"9774d56d682e549c".equals(androidId)
                ? UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)) : UUID.randomUUID();
        prefs.edit().putString("device_id", uuid.toString()).apply();
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
