package com.lib.master.downloader;

public class DownloadUtils {

    private DownloadUtils() {
    }

    /**
     * Nothing is kept between runs (no database, and a request removes its temp file when it
     * stops), so there is nothing to clean.
     */
    public static void deleteUnwantedModelsAndTempFiles(int days) {
    }

}
