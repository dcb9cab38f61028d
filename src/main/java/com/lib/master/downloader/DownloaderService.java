/*
 * Static entry point for the download subsystem. initialize passes the context and config to
 * ComponentHolder and then sets up the DownloadRequestQueue singleton. After that, cancel, pause,
 * resume and getStatus forward to that queue by download id or tag. download only builds a
 * DownloadRequestBuilder, cleanUp hands stale-file removal to DownloadUtils, and shutDown goes to
 * Core.
 */
package com.lib.master.downloader;

import android.content.Context;

import com.lib.master.downloader.core.Core;
import com.lib.master.downloader.internal.ComponentHolder;
import com.lib.master.downloader.internal.DownloadRequestQueue;
import com.lib.master.downloader.request.DownloadRequestBuilder;

public class DownloaderService {

    /**
     * Private constructor keeps the class static-only.
     */
    private DownloaderService() {
    }

    public static void cancel(int downloadId) {
        DownloadRequestQueue.getInstance().cancel(downloadId);
    }

    public static void cancel(Object tag) {
        DownloadRequestQueue.getInstance().cancel(tag);
    }

    public static void cancelAll() {
        DownloadRequestQueue.getInstance().cancelAll();
    }

    public static void cleanUp(int days) {
        DownloadUtils.deleteUnwantedModelsAndTempFiles(days);
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static DownloaderStatus getStatus(int id) {
        return DownloadRequestQueue.getInstance().getStatus(id);
    }

    /**
     * Falls back to a config built purely from the Builder defaults.
     */
    public static void initialize(Context context) {
        initialize(context, DownloaderServiceConfig.newBuilder().build());
    }

    public static void initialize(Context context, DownloaderServiceConfig config) {
        // The holder receives the context and config before the queue's initialize runs.
        ComponentHolder.getInstance().init(context, config);
        DownloadRequestQueue.initialize();
    }

    public static void pause(int downloadId) {
        DownloadRequestQueue.getInstance().pause(downloadId);
    }

    public static void resume(int downloadId) {
        DownloadRequestQueue.getInstance().resume(downloadId);
    }

    public static void shutDown() {
        Core.shutDown();
    }

}
