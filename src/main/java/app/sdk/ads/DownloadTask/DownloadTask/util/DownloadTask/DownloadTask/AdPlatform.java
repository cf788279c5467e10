package app.sdk.ads.DownloadTask.DownloadTask.util.DownloadTask.DownloadTask;

/**
 * Platform enum; it repeats some names from the network enum, so the two types must not be mixed
 * up.
 */
public enum AdPlatform {
    gdt,
    baidu,
    bytedance_local,
    other,
    bytedance_pangle,
    app_store;

}
