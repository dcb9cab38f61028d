/*
 * States of a download request; UNKNOWN also answers ids no longer tracked.
 */
package com.lib.master.downloader;

public enum DownloaderStatus {
    QUEUED, RUNNING, PAUSED, COMPLETED, CANCELLED, FAILED, UNKNOWN
}
