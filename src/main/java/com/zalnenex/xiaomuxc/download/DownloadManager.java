/*
 * Keeps one download task per URL, each streaming the URL into a file named after the URL's last
 * path segment inside the download folder. addTask registers an optional listener and starts the
 * task, and startTask spawns a new thread running Task.run, which resumes from the file's current
 * length with a Range header. Every state change is wrapped in a DownloadInfo and posted as a
 * Message whose what is the state, to a handler built over the same listenersByUrl map, so
 * listener changes made here are seen there. pauseTask and removeTask only clear the running flag,
 * and the worker loop stops at its next buffer.
 */
package com.zalnenex.xiaomuxc.download;

import android.content.Context;
import android.os.Message;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zalnenex.xiaomuxc.http.HttpManager;
import com.zalnenex.xiaomuxc.orm.DownloadInfo;
import com.zalnenex.xiaomuxc.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The download manager: one task per URL, downloaded into the target folder on a worker thread
 * and resumed from where it stopped; its state reaches the URL's listeners through
 * DownloadUIHandler on the main thread.
 */
public class DownloadManager {

    private static final String TAG = DownloadManager.class.getSimpleName();

    /**
     * Created on the first getInstance call, which is synchronized so two threads cannot each
     * create one.
     */
    private static DownloadManager instance;

    /**
     * Shared by reference with the handler; each URL's list is copy-on-write, so a traversal
     * already in progress is not disturbed by a later add.
     */
    private final Map<String, List<DownloadListener>> listenersByUrl = new HashMap<>();
    /**
     * An entry stays after its task finishes until removeTask drops it, so hasTask is still true
     * for a completed URL.
     */
    private final Map<String, Task> tasks = new HashMap<>();
    private final DownloadUIHandler handler;
    private String dir;

    private DownloadManager() {
        handler = new DownloadUIHandler(listenersByUrl);
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /** Sets the folder new downloads go to. */
    public void setDownloadDir(String dir) {
        this.dir = dir;
    }

    /** Whether the URL has a task. */
    public synchronized boolean hasTask(String url) {
        return tasks.containsKey(url);
    }

    /** Adds a task for the URL and starts it. */
    public synchronized void addTask(String url, DownloadListener listener) {
        if (listener != null) {
            addListener(url, listener);
        }
        // The file name is everything after the last '/', so a URL ending in /files/app.apk saves
        // to dir/app.apk; a URL with no slash keeps its whole text, since lastIndexOf gives -1 and
        // substring(0) is used. An existing entry for the same URL is replaced.
        tasks.put(url, new Task(url, new File(dir, url.substring(url.lastIndexOf('/') + 1)).getAbsolutePath()));
        startTask(url);
    }

    /** Starts or resumes the URL's task. */
    public synchronized void startTask(String url) {
        Task task = tasks.get(url);
        // A task already running is left alone, so repeated starts do not open a second thread on
        // the same file.
        if (task != null && !task.running) {
            task.running = true;
            // State 0 is posted before the thread starts, so listeners hear of the task before any
            // progress message.
            send(task, 0);
            new Thread(task, "download").start();
        }
    }

    /** Adds a listener of the URL. */
    public synchronized void addListener(String url, DownloadListener listener) {
        List<DownloadListener> listeners = listenersByUrl.get(url);
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
            listenersByUrl.put(url, listeners);
        }
        listeners.add(listener);
    }

    /** Removes the URL's listeners. */
    public synchronized void removeListeners(String url) {
        listenersByUrl.remove(url);
    }

    /** Pauses the URL's task. */
    public synchronized void pauseTask(String url) {
        Task task = tasks.get(url);
        if (task != null) {
            // Only the flag changes; the worker sees it through the volatile field before its next
            // read and then reports state 2.
            task.running = false;
        }
    }

    /** Removes the URL's task, and its file when asked. */
    public synchronized void removeTask(String url, boolean deleteFile) {
        Task task = tasks.remove(url);
        if (task != null) {
            task.running = false;
            if (deleteFile) {
                // The result of delete is ignored, so a missing file is not treated as an error.
                new File(task.targetPath).delete();
            }
        }
    }

    /** Whether any task is downloading. */
    public synchronized boolean isDownloading() {
        for (Task task : tasks.values()) {
            if (task.running) {
                return true;
            }
        }
        return false;
    }

    /**
     * The state doubles as the Message's what, and the lengths are copied into a fresh
     * DownloadInfo, so the handler gets a snapshot while the worker keeps counting.
     */
    private void send(Task task, int state) {
        Message.obtain(handler, state, new DownloadInfo(task.url, task.targetPath,
                task.downloadLength, task.totalLength, state)).sendToTarget();
    }

    private class Task implements Runnable {

        final String url;
        final String targetPath;
        /**
         * Written from the manager's methods and read by the worker loop, hence volatile; the two
         * lengths are written only by the worker.
         */
        volatile boolean running;
        long downloadLength;
        long totalLength;

        Task(String url, String targetPath) {
            this.url = url;
            this.targetPath = targetPath;
        }

        @Override
        public void run() {
            File file = new File(targetPath);
            // Resume point: the bytes already on disk, which File.length gives as 0 when the file
            // does not exist.
            downloadLength = file.length();
            Request request = new Request.Builder().url(url)
                    .header("Range", "bytes=" + downloadLength + "-").build();
            try {
                Response response = HttpManager.client.newCall(request).execute();
                // Non-2xx answers go to the catch block below and are reported as state 2.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                // A 200 instead of 206 means the server ignored the range and sends the whole
                // body, so counting restarts at 0 and the file is overwritten below.
                if (response.code() != HttpURLConnection.HTTP_PARTIAL) {
                    downloadLength = 0;
                }
                // The body length covers only the bytes still to come, so the stored bytes are
                // added; e.g. 400 bytes on disk and a 600-byte partial body give a total of 1000.
                totalLength = downloadLength + response.body().contentLength();
                InputStream in = response.body().byteStream();
                // Appends when resuming and truncates when starting from zero.
                FileOutputStream out = new FileOutputStream(file, downloadLength > 0);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    // The running check comes before the read, so a pause stops before fetching
                    // another buffer; each chunk of up to 8192 bytes posts one progress message.
                    while (running && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        downloadLength += read;
                        send(this, 1);
                    }
                } finally {
                    out.close();
                    in.close();
                }
                // Reaching the total means completion, state 3, and clears the flag so the task
                // can be started again; stopping short, by a pause or a stream that ended early,
                // reports state 2.
                if (downloadLength >= totalLength) {
                    running = false;
                    send(this, 3);
                } else {
                    send(this, 2);
                }
            } catch (IOException e) {
                Logger.logError(TAG, e.getMessage());
                // Clearing the flag lets a later startTask retry this task from the bytes already
                // saved.
                running = false;
                send(this, 2);
            }
        }
    }
}
