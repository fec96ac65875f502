/*
 * Saves the application context in a static field at startup for helpers that have no context of
 * their own; the field is null before onCreate.
 */
package cn.garrarix.app.work;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
