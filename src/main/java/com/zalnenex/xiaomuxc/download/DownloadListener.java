/*
 * Empty callback base for download listeners; a subclass overrides only the events it needs, and
 * the rest stay no-ops.
 */
package com.zalnenex.xiaomuxc.download;

import com.zalnenex.xiaomuxc.orm.DownloadInfo;

/**
 * Told of a download's progress, pause or failure, and completion on the main thread; each
 * callback does nothing unless overridden.
 */
public class DownloadListener {

    public void onProgress(DownloadInfo info) {
    }

    public void onPause(DownloadInfo info) {
    }

    public void onComplete(DownloadInfo info) {
    }
}
