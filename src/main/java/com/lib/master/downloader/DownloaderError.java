package com.lib.master.downloader;

/**
 * Why a download failed; the cause is the exception that stopped it.
 */
public class DownloaderError extends Exception {

    public DownloaderError(Throwable cause) {
        super(cause);
    }

}
