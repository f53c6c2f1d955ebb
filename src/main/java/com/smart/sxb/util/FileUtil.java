/*
 * File helpers: turning a path into a File, copying one file's bytes to another, and drawing a
 * watermark onto a copy of a bitmap.
 */
package com.smart.sxb.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    public static File getFileByPath(String path) {
        // Null for a null or empty path.
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    /**
     * Copies from into to; an existing copy is kept unless rewrite.
     */
    public static void copyfile(File from, File to, boolean rewrite) {
        // Returns silently when the source is missing or is a directory, or when the target exists
        // and rewrite is false.
        if (!from.exists() || !from.isFile() || (to.exists() && !rewrite)) {
            return;
        }
        if (to.getParentFile() != null) {
            to.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed copy deletes the partial target, so no truncated file is left behind.
            to.delete();
        }
    }

    /**
     * A copy of the picture with the mark drawn in its bottom-right corner.
     */
    public static Bitmap addWaterPic(Context context, Bitmap source, int markRes) {
        // A mutable ARGB_8888 copy, so the source bitmap stays unchanged and the canvas can draw
        // on the result.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap mark = BitmapFactory.decodeResource(context.getResources(), markRes);
        // A resource that cannot be decoded leaves the copy unmarked.
        if (mark != null) {
            int margin = UIUtils.dip2px(context, 10);
            // Keeps 10 dp between the mark and the right and bottom edges. For example, a 1000×800
            // result, a 100×50 mark and a 30 px margin put the mark's top-left at (870, 720).
            new Canvas(result).drawBitmap(mark, result.getWidth() - mark.getWidth() - margin, result.getHeight() - mark.getHeight() - margin, null);
        }
        return result;
    }
}
