package app.sdk.ads.DownloadTask.DownloadTask.util.DownloadTask.DownloadTask;

public enum AdEventType {
    /**
     * 广告请求
     */
    ad_request,
    /**
     * Lifecycle events after the request, listed in order request, fill, show, click.
     */
    ad_fill,
    ad_show,
    ad_click,
}
