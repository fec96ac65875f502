/*
 * Keeps two strings in the private "data_sp" preferences file, always reached through
 * MyApplication's static context, so these calls work only after the application's onCreate.
 */
package cn.garrarix.app.work.common;

import android.content.Context;
import android.content.SharedPreferences;

import cn.garrarix.app.work.MyApplication;

/**
 * Values the server hands out for the data-collection SDK, kept in SharedPreferences.
 */
public class DataSPUtils {

    private static final String FILE_NAME = "data_sp";
    private static final String KEY_MH_PASSBACK = "mh_passback";
    private static final String KEY_ID_CER_KEY = "id_cer_key";

    private static SharedPreferences getSp() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveMhPassback(String mhPassback) {
        // apply writes to disk in the background; a read right after already sees the new value.
        getSp().edit().putString(KEY_MH_PASSBACK, mhPassback).apply();
    }

    /**
     * "" when nothing (or null) was saved.
     */
    public static String getMhPassback() {
        return getSp().getString(KEY_MH_PASSBACK, "");
    }

    public static void saveIdCerKey(String idCerKey) {
        getSp().edit().putString(KEY_ID_CER_KEY, idCerKey).apply();
    }
}
