/*
 * Copies an HTTP response body to a temp file in 8 KB chunks on a downloader thread, then renames
 * it into place and reports on the main thread through Core. status is volatile and shared with
 * DownloadRequestQueue, which sets QUEUED, PAUSED or CANCELLED from other threads. run checks it
 * at the start and before each write, so any value other than RUNNING stops the copy. The progress
 * listener has to be set before start, because run reads it on the worker thread.
 */
package com.lib.master.downloader.request;

import com.lib.master.downloader.DownloaderError;
import com.lib.master.downloader.DownloaderServiceConfig;
import com.lib.master.downloader.DownloaderStatus;
import com.lib.master.downloader.OnDownloadListener;
import com.lib.master.downloader.OnProgressListener;
import com.lib.master.downloader.core.Core;
import com.lib.master.downloader.internal.ComponentHolder;
import com.lib.master.downloader.internal.DownloadRequestQueue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads url into dirPath/fileName: it writes fileName.temp, then replaces whatever is at the
 * target (a file, or an empty folder) with it.
 */
public class DownloadRequest {

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Object tag;
    /**
     * Stays UNKNOWN until the queue submits the request.
     */
    private volatile DownloaderStatus status = DownloaderStatus.UNKNOWN;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
        this.tag = builder.tag;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
        return this;
    }

    /**
     * Queues the download and returns its id.
     */
    public int start(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
        return DownloadRequestQueue.getInstance().add(this);
    }

    public Object getTag() {
        return tag;
    }

    public DownloaderStatus getStatus() {
        return status;
    }

    public void setStatus(DownloaderStatus status) {
        this.status = status;
    }

    /**
     * Runs on a background thread; stops early when paused or cancelled.
     */
    public void run() {
        // A request cancelled or paused before its thread picks it up never opens a connection.
        if (status != DownloaderStatus.QUEUED) {
            return;
        }
        status = DownloaderStatus.RUNNING;
        DownloaderServiceConfig config = ComponentHolder.getInstance().getConfig();
        // The temp file sits next to the target, so the final rename stays within one folder.
        File temp = new File(dirPath, fileName + ".temp");
        try {
            try (InputStream in = config.getHttpClient().open(url, config);
                 OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                long downloaded = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Checked after a read and before its write, so the chunk read after a pause
                    // or cancel is thrown away. The return skips the rename and every listener,
                    // and try-with-resources still closes both streams.
                    if (status != DownloaderStatus.RUNNING) {
                        temp.delete();
                        return;
                    }
                    out.write(buffer, 0, read);
                    downloaded += read;
                    if (onProgressListener != null) {
                        // Copied into a final local because downloaded keeps changing while the
                        // posted callback waits.
                        long bytes = downloaded;
                        Core.postOnMainThread(() -> onProgressListener.onProgress(bytes));
                    }
                }
            }
            File target = new File(dirPath, fileName);
            // delete removes a file or an empty folder. A non-empty folder stays, so renameTo
            // fails and the download ends FAILED.
            target.delete();
            if (!temp.renameTo(target)) {
                throw new IOException("Cannot move " + temp + " to " + target);
            }
            status = DownloaderStatus.COMPLETED;
            // COMPLETED is set before the post, so the queue's task sees it and drops the id.
            Core.postOnMainThread(onDownloadListener::onDownloadComplete);
        } catch (Exception e) {
            temp.delete();
            // Only a running download reports its error; an exception raised after a pause or
            // cancel stays silent. For example, a 404 from open ends as FAILED with onError.
            if (status == DownloaderStatus.RUNNING) {
                status = DownloaderStatus.FAILED;
                Core.postOnMainThread(() -> onDownloadListener.onError(new DownloaderError(e)));
            }
        }
    }

}
