package app.core.sdk.request;

/** Progress of an app download started from an ad; each call names the app. */
public interface AdInstallListener {
    void onDownloadStart(String appName);

    void onDownloadFinished(String appName);

    void onDownloadFailed(String appName);

    void onInstalled(String appName);
}
