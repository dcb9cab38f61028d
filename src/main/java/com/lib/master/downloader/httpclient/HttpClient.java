package com.lib.master.downloader.httpclient;

import com.lib.master.downloader.DownloaderServiceConfig;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a URL for reading, with the config's timeouts and user agent.
 */
public interface HttpClient {

    InputStream open(String url, DownloaderServiceConfig config) throws IOException;

}
