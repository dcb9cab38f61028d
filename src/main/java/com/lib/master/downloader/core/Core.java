package com.lib.master.downloader.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background threads that downloads run on, and the main-thread handler that their callbacks
 * go through.
 */
public class Core {

    private static ExecutorService executor;
    private static Handler mainThread;

    private Core() {
    }

    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "downloader");
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }

    public static synchronized void postOnMainThread(Runnable runnable) {
        if (mainThread == null) {
            mainThread = new Handler(Looper.getMainLooper());
        }
        mainThread.post(runnable);
    }

    /**
     * Stops the threads; a later download starts new ones.
     */
    public static synchronized void shutDown() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

}
