package app.net;

import okhttp3.OkHttpClient;

/** Adjusts the client of one request, e.g. timeouts of a download. */
public interface RequestClientConfigurer {
    void configure(OkHttpClient.Builder builder);
}
