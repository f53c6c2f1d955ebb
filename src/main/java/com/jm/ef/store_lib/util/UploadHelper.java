/*
 * Uploads a local file to a fixed OSS bucket through one shared OSSClient and returns the file's
 * public URL. getInstance builds the client lazily. uploadHeadUrl makes the object key from a
 * folder fixed at creation plus the file's name, puts the file, and turns a 200 response into a
 * URL.
 */
package com.jm.ef.store_lib.util;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.jm.ef.store_lib.manager.JActivityManager;

import java.io.File;

/**
 * Uploads a local picture to the image bucket on Aliyun OSS and gives back its public URL.
 * Blocking: call it off the main thread.
 */
public class UploadHelper {
    private static final String BUCKET = "smade";
    private static final String ENDPOINT = "http://oss-cn-beijing.aliyuncs.com/";
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile UploadHelper instance;
    private final OSS mOss;
    /**
     * The timestamp is taken once, when the single instance is created, so every upload in the
     * process shares one folder and two files with the same name get the same key.
     */
    private final String mDir = "upload-android/" + System.currentTimeMillis() + "/";

    private UploadHelper() {
        // The first getInstance call needs a current activity from JActivityManager; only its
        // application context goes to the client.
        mOss = new OSSClient(JActivityManager.getInstance().getCurrentActivity().getApplicationContext(), ENDPOINT,
                new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET"), new ClientConfiguration());
    }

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
        PutObjectRequest put = new PutObjectRequest(BUCKET, mDir + new File(filePath).getName(), filePath);
        try {
            // The URL is the endpoint with the bucket name and a dot inserted right after the
            // scheme, followed by the object key; any status other than 200 gives null.
            return mOss.putObject(put).getStatusCode() == 200 ? ENDPOINT.replace("http://", "http://" + BUCKET + ".") + put.getObjectKey() : null;
        } catch (ClientException | ServiceException e) {
            // Only these two SDK exceptions are caught here; both are logged and give null.
            LogUtil.e("upload failed: " + e.getMessage());
            return null;
        }
    }
}
