/*
 * One lazily built, shared OkHttpClient handles every request. Each public method builds a Request
 * and passes it to enqueue, which runs the call on OkHttp's background threads and posts the
 * outcome to a Handler on the main looper. Relative paths are expanded through HttpUrl.makeUrl,
 * and headers come from BaseHead.addHeaders. That call gets a flag for whether the path is listed
 * in HttpUrl.MINE_TOKEN_LIST. getAccessToken skips both the headers and the Code/Msg/Data
 * unwrapping.
 */
package com.smart.sxb.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain OkHttp calls behind BaseActivity/BaseFragment's get/post: a path is sent to
 * HttpUrl.BASE_URL with BaseHead's headers, the Code/Msg/Data reply is unwrapped and the callback
 * runs on the main thread (Code 200: onSuccess(Data, Msg); else onError(Code, Msg)).
 */
public class OkHttpUtils {

    /**
     * Content type of the body sent by postJson.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * volatile makes the double-checked locking in getInstance work, so another thread cannot see
     * a half-built instance.
     */
    private static volatile OkHttpUtils instance;
    private final OkHttpClient client;
    private final Handler handler;

    private OkHttpUtils(Context context) {
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        // Callbacks are posted here, so they run on the main thread.
        handler = new Handler(context.getMainLooper());
    }

    public static OkHttpUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    // Only the first caller's context is used; keeping the application context
                    // means the long-lived singleton does not hold an Activity.
                    instance = new OkHttpUtils(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void get(String tag, String url, Map<String, String> params, HttpCallback callback) {
        // The flag passed to addHeaders is true only when the path, as given before expansion, is
        // in MINE_TOKEN_LIST.
        Request request = BaseHead.addHeaders(tag, HttpUrl.MINE_TOKEN_LIST.contains(url))
                .url(withQuery(fullUrl(url), params))
                .build();
        enqueue(request, callback, true);
    }

    public void post(String tag, String url, Map<String, String> params, HttpCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty string instead of being dropped.
                body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        Request request = BaseHead.addHeaders(tag, HttpUrl.MINE_TOKEN_LIST.contains(url))
                .url(fullUrl(url))
                .post(body.build())
                .build();
        enqueue(request, callback, true);
    }

    public void postJson(String tag, String url, JSONObject params, HttpCallback callback) {
        Request request = BaseHead.addHeaders(tag, HttpUrl.MINE_TOKEN_LIST.contains(url))
                .url(fullUrl(url))
                .post(RequestBody.create(JSON_TYPE, params == null ? "{}" : params.toJSONString()))
                .build();
        enqueue(request, callback, true);
    }

    /**
     * Sends each file as a part named fileName, next to the params.
     */
    public void uploadFile(String tag, String url, List<String> files, Map<String, String> params, String fileName, HttpCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        for (String path : files) {
            File file = new File(path);
            // Every file uses the same part name fileName, its own last path segment as file name,
            // and the generic octet-stream type.
            body.addFormDataPart(fileName, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        Request request = BaseHead.addHeaders(tag, HttpUrl.MINE_TOKEN_LIST.contains(url))
                .url(fullUrl(url))
                .post(body.build())
                .build();
        enqueue(request, callback, true);
    }

    /**
     * A GET to another host (WeChat): the whole reply body goes to onSuccess.
     */
    public void getAccessToken(String url, Map<String, String> params, HttpCallback callback) {
        // No BaseHead headers, and url is used exactly as given.
        Request request = new Request.Builder().url(withQuery(url, params)).build();
        enqueue(request, callback, false);
    }

    private static String fullUrl(String url) {
        // The "http" prefix also matches "https"; "user/login" becomes
        // HttpUrl.makeUrl("user/login").
        return url.startsWith("http") ? url : HttpUrl.makeUrl(url);
    }

    private static String withQuery(String url, Map<String, String> params) {
        // The builder percent-encodes each value and appends it after any query already in url.
        okhttp3.HttpUrl.Builder builder = okhttp3.HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }

    private void enqueue(Request request, HttpCallback callback, boolean envelope) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure is reported as code -1 with the exception message;
                // String.valueOf turns a null message into "null".
                handler.post(() -> callback.onError(-1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the background thread, before the status check, because
                // it can be consumed only once.
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    // A non-2xx status reaches onError with the HTTP code and a fixed message.
                    handler.post(() -> callback.onError(response.code(), "请求失败"));
                    return;
                }
                if (!envelope) {
                    // Without the envelope, the raw body goes to onSuccess with an empty message.
                    handler.post(() -> callback.onSuccess(body, ""));
                    return;
                }
                try {
                    // Example: {"Code":200,"Msg":"ok","Data":{...}} calls onSuccess with Data as
                    // JSON text. A missing Code reads as 0 and goes to onError.
                    JSONObject json = JSON.parseObject(body);
                    int code = json.getIntValue("Code");
                    String msg = json.getString("Msg");
                    String data = json.getString("Data");
                    if (code == 200) {
                        handler.post(() -> callback.onSuccess(data, msg));
                    } else {
                        handler.post(() -> callback.onError(code, msg));
                    }
                } catch (Exception e) {
                    // A body that cannot be parsed ends here with code -1, the same code as a
                    // network failure.
                    handler.post(() -> callback.onError(-1, "json解析异常"));
                }
            }
        });
    }
}
