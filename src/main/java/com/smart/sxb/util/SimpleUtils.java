package com.smart.sxb.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.smart.sxb.download.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SimpleUtils {

    /**
     * What the view shows now, as a picture.
     */
    public static Bitmap getCacheBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves the picture as name.jpg in Constant.FILE_PIC_PATH and answers its path, or null when
     * it cannot be written.
     */
    public static String saveBitmapToSdCard(Context context, Bitmap bitmap, String name) {
        File dir = new File(Constant.FILE_PIC_PATH);
        dir.mkdirs();
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
