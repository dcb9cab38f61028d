/*
 * Opens a plain HttpURLConnection with the config's connect and read timeouts and user agent, and
 * returns the response body stream. getResponseCode sends the request, so the status is known
 * before the caller reads any bytes.
 */
package com.lib.master.downloader.httpclient;

import com.lib.master.downloader.DownloaderServiceConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultHttpClient implements HttpClient {

    /**
     * An answer of 400 or above throws, so a missing file or a server error fails the download.
     */
    @Override
    public InputStream open(String url, DownloaderServiceConfig config) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(config.getConnectTimeout());
        connection.setReadTimeout(config.getReadTimeout());
        connection.setRequestProperty("User-Agent", config.getUserAgent());
        int code = connection.getResponseCode();
        // For example, a 404 closes the connection and throws "HTTP 404 for <url>", which
        // DownloadRequest.run turns into FAILED and an onError call.
        if (code >= 400) {
            connection.disconnect();
            throw new IOException("HTTP " + code + " for " + url);
        }
        return connection.getInputStream();
    }

}
