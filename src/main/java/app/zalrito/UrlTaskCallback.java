/*
 * Receives URL task start, finish and error events; only finish carries no URL.
 */
package app.zalrito;

public interface UrlTaskCallback {
    void onStart(String url);

    void onFinish();

    void onError(String url);
}
