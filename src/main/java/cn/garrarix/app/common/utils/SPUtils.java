package cn.garrarix.app.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    private static final String FILE_NAME = "share_data";

    /**
     * Stores a Long with putLong; any other value is stored as its toString().
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Everything but Long, null included, becomes a string and must be read back with
            // getString.
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
