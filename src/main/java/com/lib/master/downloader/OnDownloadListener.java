package com.lib.master.downloader;

/**
 * Called on the main thread when a download ends.
 */
public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(DownloaderError error);

}
