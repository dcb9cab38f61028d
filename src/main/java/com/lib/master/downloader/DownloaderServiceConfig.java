/*
 * Holds the downloader settings: read and connect timeouts, user agent, HTTP client and a database
 * flag. Builder starts from fixed defaults, and each of its setters overrides one value and
 * returns the builder for chaining. build copies all five values into a new config through the
 * private constructor. The config's own setters can still change values after it is built.
 */
package com.lib.master.downloader;

import com.lib.master.downloader.httpclient.DefaultHttpClient;
import com.lib.master.downloader.httpclient.HttpClient;

public class DownloaderServiceConfig {

    private int readTimeout;
    private int connectTimeout;
    private String userAgent;
    private HttpClient httpClient;
    private boolean databaseEnabled;

    /**
     * Reassigning a builder field after build leaves this config unchanged, but the HttpClient
     * object itself is shared by reference between builder and config.
     */
    private DownloaderServiceConfig(Builder builder) {
        this.readTimeout = builder.readTimeout;
        this.connectTimeout = builder.connectTimeout;
        this.userAgent = builder.userAgent;
        this.httpClient = builder.httpClient;
        this.databaseEnabled = builder.databaseEnabled;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public boolean isDatabaseEnabled() {
        return databaseEnabled;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setDatabaseEnabled(boolean databaseEnabled) {
        this.databaseEnabled = databaseEnabled;
    }

    public void setHttpClient(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public static class Builder {

        int readTimeout;
        int connectTimeout;
        String userAgent;
        HttpClient httpClient;
        boolean databaseEnabled;

        /**
         * Defaults are 20_000 for both timeouts, user agent "PRDownloader" and database disabled.
         * Each Builder creates its own DefaultHttpClient, so configs from separate builders share
         * a client only when setHttpClient is given the same instance.
         */
        public Builder() {
            this.readTimeout = 20_000;
            this.connectTimeout = 20_000;
            this.userAgent = "PRDownloader";
            this.httpClient = new DefaultHttpClient();
            this.databaseEnabled = false;
        }

        /**
         * Can be called repeatedly; each call yields a separate config holding the builder's
         * current values.
         */
        public DownloaderServiceConfig build() {
            return new DownloaderServiceConfig(this);
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setDatabaseEnabled(boolean databaseEnabled) {
            this.databaseEnabled = databaseEnabled;
            return this;
        }

        public Builder setHttpClient(HttpClient httpClient) {
            this.httpClient = httpClient;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }
    }

}
