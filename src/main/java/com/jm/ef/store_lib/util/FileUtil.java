/*
 * Turns a path string into a File, or null when the path is null or only whitespace.
 */
package com.jm.ef.store_lib.util;

import java.io.File;

public class FileUtil {

    public static File getFileByPath(String filePath) {
        return filePath == null || filePath.trim().isEmpty() ? null : new File(filePath);
    }
}
