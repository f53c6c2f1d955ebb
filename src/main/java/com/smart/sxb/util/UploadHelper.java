package com.smart.sxb.util;

import com.smart.sxb.base.App;

/**
 * Uploads a picked file to OSS and answers its address; call it off the main thread.
 */
public class UploadHelper {

    private static final String OSS_HOST = OSSPutObject.endpoint.replace("http://", "http://smade.");
    private static final String ANSWER_HOST = "http://answer-uploads.example/";

    /**
     * The file's address on OSS, or null when the upload failed.
     */
    public String uploadHeadUrl(String path) {
        return OSSPutObject.getInstance(App.getAppContext()).putObjectSync(path);
    }

    /**
     * The uploaded answer picture's address on the answer host, or null when the upload failed.
     */
    public String uploadHead(String path) {
        String url = uploadHeadUrl(path);
        return url == null ? null : ANSWER_HOST + url.substring(OSS_HOST.length());
    }
}
