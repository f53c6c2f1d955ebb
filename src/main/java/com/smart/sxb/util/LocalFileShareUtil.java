/*
 * Opens the system share chooser for a local file, and returns silently when the file is null or
 * missing. On API 24 and above the file's URI comes from FileProvider; below that it is a plain
 * file URI. The MIME type comes from getMimeType.
 */
package com.smart.sxb.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class LocalFileShareUtil {

    public static void shareFile(Context context, File file) {
        if (file == null) {
            return;
        }

        if (!file.exists()) {
            return;
        }

        Intent share = new Intent(Intent.ACTION_SEND);

        Uri shareUri = null;

        // From Android N, a file URI placed in an intent is rejected. Instead, a FileProvider
        // content URI is built under this app's authority, and read permission is granted to the
        // receiving app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            shareUri = FileProvider.getUriForFile(context, "com.smart.sxb.fileProvider", file);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            shareUri = Uri.fromFile(file);
        }

        share.putExtra(Intent.EXTRA_STREAM, shareUri);
        share.setType(getMimeType(file.getAbsolutePath()));
        // NEW_TASK lets a non-activity context start the chooser. setFlags replaces any flags
        // added earlier, so the read-permission grant is added again on the next line.
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(share, "分享试卷文件").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static String getMimeType(String mMediaPath) {
        String type = "*/*";
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            if (mMediaPath != null) {
                retr.setDataSource(mMediaPath);
                type = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            }
        } catch (RuntimeException ex) {
        } finally {
            try {
                // release runs in finally, so the retriever is released whether or not reading the
                // type succeeded.
                retr.release();
            } catch (Exception ignored) {
            }
        }

        return type;
    }
}
