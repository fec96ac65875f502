package cn.garrarix.app.work.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.garrarix.app.common.utils.LogUtil;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks one image with the system picker (ACTION_GET_CONTENT, image/*) started on the activity.
 * There is no crop screen: the picked image is copied into the cache dir and that file is the
 * "crop result" given to IRadioImageCheckedListener.cropAfter.
 * The host activity's onActivityResult reaches here through SimpleRxGalleryFinal.onActivityResult.
 */
public class RxGalleryMyApi {

    // Below 0x10000, as FragmentActivity requires; distinct from SimpleRxGalleryFinal's camera code.
    static final int REQUEST_PICK_IMAGE = 0x6601;

    private static final String CROP_FILE_NAME = "crop_image.jpg";

    private static RxGalleryMyApi sInstance;

    private Activity mActivity;
    private RxBusResultDisposable<ImageRadioResultEvent> mPickDisposable;
    private IRadioImageCheckedListener mCropListener;

    /**
     * This is one shared instance. Each call replaces the activity, so the most recent caller's
     * activity starts the picker and supplies the cache dir.
     */
    public static RxGalleryMyApi getInstance(Activity activity) {
        if (sInstance == null) sInstance = new RxGalleryMyApi();
        sInstance.mActivity = activity;
        return sInstance;
    }

    public RxGalleryMyApi openGalleryRadioImgDefault(RxBusResultDisposable<ImageRadioResultEvent> disposable) {
        mPickDisposable = disposable;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The result arrives in the host activity's onActivityResult, which must forward it to
        // SimpleRxGalleryFinal.onActivityResult.
        mActivity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
        return this;
    }

    /**
     * Sets who receives the picked image file; called right after openGalleryRadioImgDefault.
     */
    public void onCropImageResult(IRadioImageCheckedListener listener) {
        mCropListener = listener;
    }

    /**
     * Returns false when the request code is not the picker's. A cancelled pick reports nothing.
     */
    static boolean dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        // The method returns true even for a cancelled pick, so the caller treats this request
        // code as handled and goes no further.
        if (requestCode != REQUEST_PICK_IMAGE) return false;
        // The picker was started through getInstance, so sInstance is set by the time this code
        // comes back.
        if (resultCode == Activity.RESULT_OK) sInstance.onPicked(data.getData());
        return true;
    }

    private void onPicked(Uri uri) {
        // The pick event is sent before the copy, so the subscriber hears of the pick even when
        // the copy then fails.
        mPickDisposable.onNext(new ImageRadioResultEvent());
        // The file name is fixed, so each pick overwrites the previous copy.
        File file = new File(mActivity.getCacheDir(), CROP_FILE_NAME);
        // try-with-resources closes both streams whether the copy finishes or throws.
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at end of stream. Each write covers only the len bytes just read,
            // never the whole 8192-byte buffer.
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        } catch (IOException e) {
            LogUtil.e("读取图片失败:" + e);
            ToastHelper.getInstance().showWarn("图片不存在");
            // On failure cropAfter is never called; the user sees only the toast.
            return;
        }
        mCropListener.cropAfter(file);
    }
}
