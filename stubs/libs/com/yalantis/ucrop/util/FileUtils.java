// Stand-in for uCrop's com.yalantis.ucrop.util.FileUtils (comes with RxGalleryFinal, not served).
// Written from its caller: HomePage4Fragment turns an image Uri into a file path with getPath.
package com.yalantis.ucrop.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * A file: Uri gives its path. A content: Uri gives the readable file in its _data column, or
     * else a copy of its stream in the cache dir. null when neither works.
     */
    public static String getPath(final Context context, final Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        if (scheme == null || "file".equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(scheme)) {
            String path = getDataColumn(context, uri);
            if (path != null && new File(path).canRead()) return path;
            return copyToCache(context, uri);
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri) {
        final String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) return cursor.getString(index);
            }
        } catch (Exception e) {
            // Document providers may refuse the column; the caller falls back to a copy.
            Log.w(TAG, "no _data for " + uri, e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        File out = new File(context.getCacheDir(), "ucrop_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream os = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) return null;
            os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "copy failed for " + uri, e);
            out.delete();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(os);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
