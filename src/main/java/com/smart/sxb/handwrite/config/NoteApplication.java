package com.smart.sxb.handwrite.config;

import com.smart.sxb.download.Constant;

import java.io.File;

/**
 * Where the handwriting board stages a picture while it is written.
 */
public class NoteApplication {
    public static final String TEMPORARY_PATH = Constant.FILE_PIC_PATH + File.separator + "temp";
}
