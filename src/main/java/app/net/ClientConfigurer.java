/*
 * Callback that lets callers adjust an OkHttp client builder.
 */
package app.net;

import okhttp3.OkHttpClient;

public interface ClientConfigurer {
    /**
     * Changes go onto the passed builder, since nothing is returned.
     */
    void configure(OkHttpClient.Builder builder);
}
