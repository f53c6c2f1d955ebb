package com.smart.sxb.download;

import android.os.Environment;

import java.io.File;

/**
 * Where downloaded papers and saved pictures go.
 */
public class Constant {

    public static final String FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "sxb" + File.separator + "download";
    public static final String FILE_PIC_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "sxb" + File.separator + "picture";

    /**
     * Deletes a downloaded file by its name in FILE_PATH.
     */
    public static void deleteFile(String fileName) {
        File file = new File(FILE_PATH, fileName);
        if (file.exists()) {
            file.delete();
        }
    }
}
