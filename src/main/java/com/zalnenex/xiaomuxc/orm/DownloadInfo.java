/*
 * Immutable snapshot of one download's URL, file path, byte counts and state; the manager builds a
 * fresh one for each message, so a listener can keep it without it changing later.
 */
package com.zalnenex.xiaomuxc.orm;

/**
 * The state of one download as the download manager reports it: 0 waiting, 1 downloading,
 * 2 paused or failed, 3 finished.
 */
public class DownloadInfo {

    private String url;
    private String targetPath;
    private long downloadLength;
    /**
     * Sum of the bytes already on disk and the length the response declares.
     */
    private long totalLength;
    private int state;

    public DownloadInfo(String url, String targetPath, long downloadLength, long totalLength, int state) {
        this.url = url;
        this.targetPath = targetPath;
        this.downloadLength = downloadLength;
        this.totalLength = totalLength;
        this.state = state;
    }

    public String getUrl() {
        return url;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public long getDownloadLength() {
        return downloadLength;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public int getState() {
        return state;
    }
}
