package com.brareza.aec297.tools;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the text of a menu, config, widget or geocoding address. The call blocks, so callers run
 * it off the main thread; a network error or a non-2xx reply throws instead of returning a body.
 */
public class XMLParser {

    public XMLParser() {
    }

    public String getXmlFromUrl(String url) throws IOException {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return response.body().string();
        }
    }
}
