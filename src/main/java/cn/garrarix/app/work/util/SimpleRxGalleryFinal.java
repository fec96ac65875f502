package cn.garrarix.app.work.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Takes a photo with the system camera into the app's external pictures dir. There is no crop
 * screen: the photo itself is the "crop result" given to onCropSuccess.
 * onActivityResult must be called from the host activity's onActivityResult; it also hands the
 * gallery picker's result to RxGalleryMyApi.
 */
public class SimpleRxGalleryFinal {

    // Below 0x10000, as FragmentActivity requires; distinct from RxGalleryMyApi's picker code.
    private static final int REQUEST_CAMERA = 0x6602;

    private static final String CAMERA_FILE_NAME = "camera_image.jpg";

    /**
     * This is an eager singleton. init replaces the listener, so the last init call receives all
     * results.
     */
    private static final SimpleRxGalleryFinal INSTANCE = new SimpleRxGalleryFinal();

    private RxGalleryFinalCropListener mListener;
    private File mCameraFile;

    public static SimpleRxGalleryFinal get() {
        return INSTANCE;
    }

    public SimpleRxGalleryFinal init(RxGalleryFinalCropListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * init must have been called first, because the activity comes from the listener.
     */
    public void openCamera() {
        Activity activity = mListener.getSimpleActivity();
        // The fixed name means each photo overwrites the previous one. getUriForFile throws
        // IllegalArgumentException if this path is outside the paths configured for that
        // FileProvider.
        mCameraFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), CAMERA_FILE_NAME);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A file: Uri may not leave the app (targetSdk 24+): the camera gets a content: Uri it may write.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", mCameraFile));
        // Without this grant, the camera app could not write to the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker's code is checked first. A cancelled pick is also claimed there, so it never
        // reaches onCropCancel.
        if (RxGalleryMyApi.dispatchActivityResult(requestCode, resultCode, data)) return;
        if (requestCode != REQUEST_CAMERA) return;
        if (resultCode == Activity.RESULT_OK) {
            // With EXTRA_OUTPUT the photo is in mCameraFile, so the returned data Intent is not
            // read.
            mListener.onCropSuccess(Uri.fromFile(mCameraFile));
        } else {
            // Every result other than RESULT_OK counts as a cancel; onCropError is never called
            // from this class.
            mListener.onCropCancel();
        }
    }

    public interface RxGalleryFinalCropListener {

        @NonNull
        Activity getSimpleActivity();

        void onCropCancel();

        void onCropSuccess(@Nullable Uri resultUri);

        void onCropError(@NonNull String errorMessage);
    }
}
