package cn.garrarix.app.work.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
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

    private RxGalleryMyApi() {
    }

    public static RxGalleryMyApi getInstance(Activity activity) {
        if (sInstance == null) sInstance = new RxGalleryMyApi();
        sInstance.mActivity = activity;
        return sInstance;
    }

    public RxGalleryMyApi openGalleryRadioImgDefault(RxBusResultDisposable<ImageRadioResultEvent> disposable) {
        mPickDisposable = disposable;
        mCropListener = null;
        if (mActivity == null) return this;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            mActivity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } catch (ActivityNotFoundException e) {
            ToastHelper.getInstance().showWarn("没有可用的相册");
        }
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
        if (requestCode != REQUEST_PICK_IMAGE) return false;
        if (sInstance != null) sInstance.onPickResult(resultCode, data);
        return true;
    }

    private void onPickResult(int resultCode, Intent data) {
        Activity activity = mActivity;
        RxBusResultDisposable<ImageRadioResultEvent> disposable = mPickDisposable;
        IRadioImageCheckedListener listener = mCropListener;
        // Dropped so the static instance does not keep the screen alive.
        mActivity = null;
        mPickDisposable = null;
        mCropListener = null;

        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null || activity == null) {
            return;
        }
        if (disposable != null) disposable.onNext(new ImageRadioResultEvent());

        File file = copyToCache(activity, data.getData());
        if (file == null) {
            ToastHelper.getInstance().showWarn("图片不存在");
            return;
        }
        if (listener != null) listener.cropAfter(file);
    }

    private static File copyToCache(Activity activity, Uri uri) {
        File out = new File(activity.getCacheDir(), CROP_FILE_NAME);
        InputStream in = null;
        OutputStream os = null;
        try {
            in = activity.getContentResolver().openInputStream(uri);
            if (in == null) return null;
            os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return out;
        } catch (IOException | SecurityException e) {
            LogUtil.e("读取图片失败:" + e);
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (os != null) os.close();
            } catch (IOException ignored) {
            }
        }
    }
}
