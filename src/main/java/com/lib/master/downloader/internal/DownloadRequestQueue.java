/*
 * Tracks started downloads by id in a concurrent map and runs each one on Core's executor. add
 * assigns the next id and submits the request. The worker task removes the entry when the request
 * ends COMPLETED or FAILED. A PAUSED request stays in the map so that resume can submit it again,
 * and cancel removes its entry at once. initialize must be called before anything else, because
 * getInstance returns null until then.
 */
package com.lib.master.downloader.internal;

import com.lib.master.downloader.DownloaderStatus;
import com.lib.master.downloader.core.Core;
import com.lib.master.downloader.request.DownloadRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The requests started and not yet ended, by id. Ids start at 1, so id 0 is never in use.
 */
public class DownloadRequestQueue {

    /**
     * Replaced on each initialize call, so requests held by an earlier instance can no longer be
     * reached by id.
     */
    private static DownloadRequestQueue instance;
    private final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();
    private final AtomicInteger lastId = new AtomicInteger();

    public static void initialize() {
        instance = new DownloadRequestQueue();
    }

    public static DownloadRequestQueue getInstance() {
        return instance;
    }

    public int add(DownloadRequest request) {
        // The atomic increment gives concurrent callers distinct ids.
        int id = lastId.incrementAndGet();
        requests.put(id, request);
        submit(id, request);
        return id;
    }

    private void submit(int id, DownloadRequest request) {
        // Set before execute because run only starts from QUEUED; this is also what lets resume
        // restart a PAUSED request.
        request.setStatus(DownloaderStatus.QUEUED);
        Core.getExecutor().execute(() -> {
            request.run();
            // PAUSED and CANCELLED ends are not removed here: cancel has already removed its
            // entry, and a paused one must stay for resume.
            if (request.getStatus() == DownloaderStatus.COMPLETED || request.getStatus() == DownloaderStatus.FAILED) {
                requests.remove(id);
            }
        });
    }

    public DownloaderStatus getStatus(int id) {
        DownloadRequest request = requests.get(id);
        // UNKNOWN covers ids never issued, finished ones and cancelled ones, since all of these
        // are absent from the map.
        return request == null ? DownloaderStatus.UNKNOWN : request.getStatus();
    }

    /**
     * A cancelled request stops at its next read and calls no listener.
     */
    public void cancel(int id) {
        DownloadRequest request = requests.remove(id);
        if (request != null) {
            request.setStatus(DownloaderStatus.CANCELLED);
        }
    }

    public void cancel(Object tag) {
        // The concurrent map lets cancel remove entries while this loop is still iterating.
        for (Map.Entry<Integer, DownloadRequest> entry : requests.entrySet()) {
            if (tag.equals(entry.getValue().getTag())) {
                cancel(entry.getKey());
            }
        }
    }

    public void cancelAll() {
        for (Integer id : requests.keySet()) {
            cancel(id);
        }
    }

    /**
     * A paused request stops; resume downloads it again from the start.
     */
    public void pause(int id) {
        DownloadRequest request = requests.get(id);
        if (request != null) {
            request.setStatus(DownloaderStatus.PAUSED);
        }
    }

    public void resume(int id) {
        DownloadRequest request = requests.get(id);
        // Only a PAUSED request is submitted again, so resuming a queued or running one does
        // nothing.
        if (request != null && request.getStatus() == DownloaderStatus.PAUSED) {
            submit(id, request);
        }
    }

}
