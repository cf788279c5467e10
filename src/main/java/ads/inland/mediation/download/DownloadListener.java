package ads.inland.mediation.download;

/** Told when an app that an ad offered finished downloading or was installed. */
public interface DownloadListener {
    DownloadListener EMPTY = new DownloadListener() {
        @Override
        public void onDownloadEnd(String tag, String packageName, String title, String extra, String adName, String url, String adId) {
        }

        @Override
        public void onInstalled(String tag, String packageName, String title, String extra, String adName, String url, String adId) {
        }
    };
    DownloadListener DEFAULT = EMPTY;

    void onDownloadEnd(String tag, String packageName, String title, String extra, String adName, String url, String adId);

    void onInstalled(String tag, String packageName, String title, String extra, String adName, String url, String adId);
}
