// Stand-in for RxGalleryFinal's cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable (the library
// is not served). Written from its callers: HomePage4Fragment subclasses it anonymously and overrides
// onEvent; cn.garrarix.app.work.util.RxGalleryMyApi delivers events through onNext, as the library's
// RxBus observer does.
package cn.finalteam.rxgalleryfinal.rxbus;

import android.util.Log;

public abstract class RxBusResultDisposable<T> {

    public RxBusResultDisposable() {
    }

    /**
     * Hands one event to onEvent; an exception from it is logged, not thrown.
     */
    public final void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            Log.e("RxBusResultDisposable", "onEvent failed", e);
        }
    }

    protected abstract void onEvent(T t) throws Exception;
}
