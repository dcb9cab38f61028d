package com.lib.master.downloader.internal;

import android.content.Context;

import com.lib.master.downloader.DownloaderServiceConfig;

/**
 * Holds the config that DownloaderService.initialize was given; requests read it when they run.
 */
public class ComponentHolder {

    private static final ComponentHolder INSTANCE = new ComponentHolder();
    private DownloaderServiceConfig config;

    public static ComponentHolder getInstance() {
        return INSTANCE;
    }

    public void init(Context context, DownloaderServiceConfig config) {
        this.config = config;
    }

    public DownloaderServiceConfig getConfig() {
        return config;
    }

}
