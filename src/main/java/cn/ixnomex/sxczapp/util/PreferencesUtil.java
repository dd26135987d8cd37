package cn.ixnomex.sxczapp.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesUtil {
    /**
     * Stores value under key in the preferences file fileName, with the putter of its own type
     * (Boolean, Float, Integer, Long; anything else as a String), so the typed getters read it back.
     */
    public static boolean putPreference(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        return editor.commit();
    }
}
