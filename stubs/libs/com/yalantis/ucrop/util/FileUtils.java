// Stand-in for uCrop's com.yalantis.ucrop.util.FileUtils (comes with RxGalleryFinal, not served).
// Written from its caller: HomePage4Fragment turns the camera photo's Uri into a file path with
// getPath; SimpleRxGalleryFinal reports that photo as a file: Uri.
package com.yalantis.ucrop.util;

import android.content.Context;
import android.net.Uri;

public class FileUtils {

    /**
     * The path of a file: Uri; null for any other kind of Uri.
     */
    public static String getPath(final Context context, final Uri uri) {
        // Unlike uCrop, whose getPath also resolves content: Uris through the media and document
        // providers, this stub gives null for them.
        return "file".equalsIgnoreCase(uri.getScheme()) ? uri.getPath() : null;
    }
}
