/*
 * Uploads files and byte arrays to one object storage bucket, and deletes objects from it, through
 * one shared OSS client. getInstance stores the application context and builds the singleton on
 * its first call; the constructor reads that context, so it must be set first. Every upload method
 * except the four-argument putObject prefixes the object key with ossDir, a folder fixed when the
 * instance is created. The methods differ in style: asynchronous with callbacks, synchronous
 * returning a key or URL or null, or synchronous and rethrowing client and service exceptions.
 */
package com.smart.sxb.util;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.net.HttpURLConnection;

public class OSSPutObject {

    private final String bucket = "smade"; //OSS创建的bucket
    public static final String endpoint = "http://oss-cn-beijing.aliyuncs.com/";//阿里云oss的 外网访问地址
    private static final String accessKeyId = "YOUR_ACCESS_KEY_ID";
    private static final String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
    private OSS oss;
    /**
     * Static so the no-argument constructor can read the context that getInstance stored just
     * before building it.
     */
    private static Context mContext;
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile OSSPutObject defaultInstance;
    private String ossDir;

    private OSSPutObject() {
        // Set once per instance, so every prefixed key for the life of the singleton shares it.
        // For example, millis 123 gives upload-android/123/.
        ossDir = "upload-android/" + System.currentTimeMillis() + "/";
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        OSSLog.enableLog();

        oss = new OSSClient(mContext, endpoint, credentialProvider, conf);
    }

    public static OSSPutObject getInstance(Context context) {
        // Overwritten on every call, but only the first call's context reaches the client, because
        // later calls return the existing instance.
        mContext = context.getApplicationContext();
        if (defaultInstance == null) {
            synchronized (OSSPutObject.class) {
                if (defaultInstance == null) {
                    defaultInstance = new OSSPutObject();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * 异步上传，回调处理
     * @param imageName 文件名
     * @param uploadFilePath 路径
     * @param completedCallback OSS回调
     */
    public void putObject(String imageName, String uploadFilePath, OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        // The key is ossDir plus the given name. Progress is only logged, and the outcome goes to
        // completedCallback.
        PutObjectRequest put = new PutObjectRequest(bucket, ossDir + imageName, uploadFilePath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtils.LOGD("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        oss.asyncPutObject(put, completedCallback);
    }

    /**
     * 同步上传，子线程操作
     */
    public String putObjectSync(String imageName) {
        // Only the file-name part of the path goes into the key: a path ending in a/b.jpg becomes
        // ossDir plus b.jpg.
        LogUtils.LOGE("info", ossDir + new File(imageName).getName());
        PutObjectRequest put = new PutObjectRequest(bucket, ossDir + new File(imageName).getName(), imageName);
        try {
            int sCode = oss.putObject(put).getStatusCode();
            if (sCode == HttpURLConnection.HTTP_OK) {
                // A 200 response yields an address built by inserting the bucket name and a dot
                // after the scheme of endpoint, then appending the key. Any other status, or any
                // exception, gives null.
                return endpoint.replace("http://", "http://" + bucket + ".") + put.getObjectKey();
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 同步上传，直接返回结果，子线程操作
     */
    public String putObjectSyncException(String imageName, String uploadFilePath) throws ClientException, ServiceException {
        // Returns only the object key, not a URL. Catching and rethrowing passes both exception
        // types to the caller unchanged.
        PutObjectRequest put = new PutObjectRequest(bucket, ossDir + imageName, uploadFilePath);
        try {
            oss.putObject(put);
            return put.getObjectKey();
        } catch (ClientException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        }
    }

    /**
     * 异步上传，带进度条显示
     * @param imageName 文件名
     * @param uploadFilePath 路径
     * @param progressCallback 进度条回调
     * @param completedCallback OSS回调
     */
    public void putObject(String imageName, String uploadFilePath, OSSProgressCallback<PutObjectRequest> progressCallback, OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        // The key is imageName exactly as given, without the ossDir prefix, so the caller supplies
        // the full object path.
        PutObjectRequest put = new PutObjectRequest(bucket, imageName, uploadFilePath);
        put.setProgressCallback(progressCallback);
        oss.asyncPutObject(put, completedCallback);
    }

    /**
     * 同步上传，直接返回结果，失败返回null
     * @param imageName 文件名
     * @param bys 字节数组
     */
    public String putObjectFromByteArray(String imageName, byte[] bys) {
        // Both client and service failures are logged and turned into null, so the caller cannot
        // tell them apart.
        PutObjectRequest put = new PutObjectRequest(bucket, ossDir + imageName, bys);
        try {
            oss.putObject(put);
            return put.getObjectKey();
        } catch (ClientException e) {
            e.printStackTrace();
            return null;
        } catch (ServiceException e) {
            // Service errors carry a request id, an error code, a host id and the raw response,
            // and each is logged separately.
            Log.e("RequestId", String.valueOf(e.getRequestId()));
            Log.e("ErrorCode", String.valueOf(e.getErrorCode()));
            Log.e("HostId", String.valueOf(e.getHostId()));
            Log.e("RawMessage", String.valueOf(e.getRawMessage()));
            return null;
        }
    }

    /**
     * 同步上传，返回结果，失败抛出异常
     * @param imageName 文件名
     * @param bys 字节数组
     */
    public String putObjectFromByteArraySyncException(String imageName, byte[] bys) throws ClientException, ServiceException {
        PutObjectRequest put = new PutObjectRequest(bucket, ossDir + imageName, bys);
        try {
            oss.putObject(put);
            return put.getObjectKey();
        } catch (ClientException e) {
            throw e;
        } catch (ServiceException e) {
            throw e;
        }
    }

    /**
     * 删除图片资源
     * @param objectKey 资源键值
     */
    public void deleteObject(String objectKey) {
        // 构造请求
        DeleteObjectRequest delete = new DeleteObjectRequest(bucket, objectKey);
        // Deletion is asynchronous and its result is only logged; the caller gets no notice of
        // success or failure.
        oss.asyncDeleteObject(delete, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                LogUtils.LOGE("resultm", "OSS文件删除成功" + result.toString());
            }

            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 两个异常中通常只有一个不为空
                LogUtils.LOGE("resultm", "OSS文件删除失败"
                        + (clientException != null ? clientException.getMessage() : null) + "=="
                        + (serviceException != null ? serviceException.getMessage() : null));
            }
        });
    }
}
