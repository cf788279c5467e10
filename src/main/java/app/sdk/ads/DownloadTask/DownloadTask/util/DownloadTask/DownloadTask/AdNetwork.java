package app.sdk.ads.DownloadTask.DownloadTask.util.DownloadTask.DownloadTask;

/**
 * Ad network the event came from; other covers networks not listed.
 */
public enum AdNetwork {
    facebook,
    admob,
    gdt,
    bytedance_pangle,
    baidu,
    tanx,
    other;
}
