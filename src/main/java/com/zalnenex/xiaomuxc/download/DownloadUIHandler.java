/*
 * Delivers download status updates on this Handler's thread. Each message carries a DownloadInfo
 * in obj, which is routed by its URL to the listeners in the map passed to the constructor. The
 * map is held by reference, so listeners its owner adds later are seen on the next message.
 * mainListener, when set, is notified before the URL's own listeners.
 */
package com.zalnenex.xiaomuxc.download;

import android.os.Handler;
import android.os.Message;

import com.zalnenex.xiaomuxc.orm.DownloadInfo;
import com.zalnenex.xiaomuxc.util.Logger;

import java.util.List;
import java.util.Map;

/**
 * Note: 目前错误未处理
 */
public class DownloadUIHandler extends Handler {

    private static final String TAG = DownloadUIHandler.class
            .getSimpleName();

    private Map<String, List<DownloadListener>> listenersByUrl;
    private DownloadListener mainListener;

    public DownloadUIHandler(Map<String, List<DownloadListener>> listenersByUrl) {
        this.listenersByUrl = listenersByUrl;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        DownloadInfo dInfo = (DownloadInfo) msg.obj;
        if (dInfo != null) {
            dispatch(dInfo);
        } else {
            Logger.logError(TAG, "DownloadUIHandler DownloadInfo null");
        }
    }

    private void dispatch(DownloadInfo dInfo) {
        List<DownloadListener> listeners = listenersByUrl.get(dInfo.getUrl());

        if (mainListener != null) {
            notifyListener(mainListener, dInfo);
        }

        // A null or empty list means nobody tracks this URL; null entries inside a list are
        // skipped.
        if (listeners != null && listeners.size() > 0) {
            for (DownloadListener listener : listeners) {
                if (listener != null) {
                    notifyListener(listener, dInfo);
                }
            }
        }
    }

    private void notifyListener(DownloadListener listener, DownloadInfo dInfo) {
        // States 0 and 1 both report progress, 2 pauses and 3 completes; any other value is only
        // logged and no callback runs.
        switch (dInfo.getState()) {
            case 0:
            case 1:
                listener.onProgress(dInfo);
                break;
            case 2:
                listener.onPause(dInfo);
                break;
            case 3:
                listener.onComplete(dInfo);
                break;
            default:
                Logger.logError(TAG, "DownloadInfo state error");
                break;

        }
    }
}
