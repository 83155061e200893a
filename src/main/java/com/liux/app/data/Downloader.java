/*
 * Base class for download jobs, with static helpers that read a url's whole body into memory.
 */
package com.liux.app.data;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * 下载器：download() 由子类实现，get() 读取一个网址的内容。
 */
public abstract class Downloader {

    public abstract void download();

    /**
     * Reads the whole body of url. Text outside ASCII (the channel URLs carry Chinese) is sent
     * percent-encoded as UTF-8.
     */
    public static byte[] get(String url) throws IOException {
        HttpURLConnection conn;
        try {
            // The scheme is the text before the first colon, and the rest is passed as the
            // scheme-specific part so that URI can quote it. A syntax error is rethrown as
            // IOException so callers handle a single type.
            int colon = url.indexOf(':');
            conn = (HttpURLConnection) new URL(new URI(url.substring(0, colon),
                    url.substring(colon + 1), null).toASCIIString()).openConnection();
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        // Ten seconds each for connecting and for every read.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads until the stream ends; the finally block releases the connection even on
            // error.
            for (int n; (n = in.read(buffer)) > 0;)
                out.write(buffer, 0, n);
            return out.toByteArray();
        } finally {
            conn.disconnect();
        }
    }

    public static String getString(String url) throws IOException {
        // Decodes the body as UTF-8, whatever charset the server names.
        return new String(get(url), "UTF-8");
    }
}
