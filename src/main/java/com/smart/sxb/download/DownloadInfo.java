package com.smart.sxb.download;

/**
 * The state of one download, sent with EventMessage 1038: downloadStatus is "download" while
 * bytes arrive (progress of total), then "over" or "error".
 */
public class DownloadInfo {

    private final String url;
    private final String fileName;
    private long total;
    private long progress;
    private String downloadStatus;

    public DownloadInfo(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public long getTotal() {
        return total;
    }

    void setTotal(long total) {
        this.total = total;
    }

    public long getProgress() {
        return progress;
    }

    void setProgress(long progress) {
        this.progress = progress;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}
