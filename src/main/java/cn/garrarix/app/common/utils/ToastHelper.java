package cn.garrarix.app.common.utils;

import android.widget.Toast;

import cn.garrarix.app.work.MyApplication;

/**
 * App-wide toasts on the application context. The four kinds differ only in name: each shows a
 * short plain toast.
 */
public class ToastHelper {

    private static ToastHelper sInstance;

    private ToastHelper() {
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized ToastHelper getInstance() {
        if (sInstance == null) {
            sInstance = new ToastHelper();
        }
        return sInstance;
    }

    public void showWarn(String msg) {
        show(msg);
    }

    public void showSucceed(String msg) {
        show(msg);
    }

    public void showNormal(String msg) {
        show(msg);
    }

    public void showError(String msg) {
        show(msg);
    }

    private void show(String msg) {
        // The application context lets any caller show a toast; MyApplication must have started.
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
