package com.lib.master.downloader;

/**
 * Called on the main thread with the number of bytes written so far.
 */
public interface OnProgressListener {

    void onProgress(long downloadedBytes);

}
