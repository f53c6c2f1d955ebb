package com.jm.ef.store_lib.util;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a local picture to the image bucket and gives back its public URL. Blocking: call it
 * off the main thread.
 */
public class UploadHelper {
    private static final String BUCKET_URL = "http://smade.oss-cn-beijing.aliyuncs.com/";
    private static volatile UploadHelper instance;
    private final OkHttpClient mClient = new OkHttpClient();
    private final String mDir = "upload-android/" + System.currentTimeMillis() + "/";

    public static UploadHelper getInstance() {
        if (instance == null) {
            synchronized (UploadHelper.class) {
                if (instance == null) {
                    instance = new UploadHelper();
                }
            }
        }
        return instance;
    }

    /**
     * @return the uploaded picture's URL, or null when the upload failed
     */
    public String uploadHeadUrl(String filePath) {
        File file = new File(filePath);
        String url = BUCKET_URL + mDir + file.getName();
        Request request = new Request.Builder()
                .url(url)
                .put(RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        try (Response response = mClient.newCall(request).execute()) {
            return response.isSuccessful() ? url : null;
        } catch (IOException e) {
            LogUtil.e("upload failed: " + e.getMessage());
            return null;
        }
    }
}
