// Stand-in for RxGalleryFinal's cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener (the
// library is not served). Written from its callers: HomePage4Fragment implements both methods and
// casts cropAfter's argument to java.io.File.
package cn.finalteam.rxgalleryfinal.ui.base;

public interface IRadioImageCheckedListener {

    /**
     * Called with the result image file (a java.io.File).
     */
    void cropAfter(Object t);

    /**
     * Whether the gallery screen should close after cropAfter.
     */
    boolean isActivityFinish();
}
