/*
 * Downloads a URL to a file on a new thread through one shared OkHttpClient and reports progress
 * by posting the same DownloadInfo object over and over on EventBusUtils. Before any bytes arrive,
 * the status becomes "download" and the total is set from the response. Every chunk written adds
 * to progress and triggers a post. When the body ends or an exception occurs, the status becomes
 * "over" or "error", and one last post follows either way.
 */
package com.smart.sxb.download;

import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.constant.EventCode;
import com.zzhoujay.richtext.ext.MD5;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file into Constant.FILE_PATH under the MD5 of its URL plus its extension, on its own thread,
 * posting EventMessage 1038 with the DownloadInfo as it goes.
 */
public class DownloadManager {

    private static final DownloadManager instance = new DownloadManager();
    private final OkHttpClient client = new OkHttpClient();

    public static DownloadManager getInstance() {
        return instance;
    }

    public void download(String url) {
        // The file name is the MD5 of the whole URL plus everything from its last dot, so for a
        // URL ending in paper.pdf the name ends in .pdf, and the same URL always maps to the same
        // file.
        DownloadInfo info = new DownloadInfo(url, MD5.generate(url) + url.substring(url.lastIndexOf(".")));
        new Thread(() -> {
            File dir = new File(Constant.FILE_PATH);
            // Creates the download folder and any missing parents; if it already exists, nothing
            // changes.
            dir.mkdirs();
            // Closing the Response in try-with-resources releases the connection on both success
            // and failure.
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    // Throwing here sends non-2xx replies into the same catch path, so they end
                    // with the status "error".
                    throw new IOException("HTTP " + response.code());
                }
                // contentLength is -1 when the server gives no length, so receivers may see a
                // total that is not positive.
                info.setTotal(response.body().contentLength());
                info.setDownloadStatus("download");
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(new File(dir, info.getFileName()))) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        info.setProgress(info.getProgress() + read);
                        // One event is posted per chunk of at most 8192 bytes, all carrying the
                        // same mutable info that this thread keeps updating.
                        EventBusUtils.post(new EventMessage<>(EventCode.event_code_update_download, info));
                    }
                }
                info.setDownloadStatus("over");
            } catch (Exception e) {
                info.setDownloadStatus("error");
            }
            // Runs after both success and failure, so every download ends with exactly one event
            // showing "over" or "error".
            EventBusUtils.post(new EventMessage<>(EventCode.event_code_update_download, info));
        }).start();
    }
}
