package ads.mediation.sdk.helper;

/** Told when an app that a native ad offered finished downloading or was installed. */
public interface AdEventHelper {
    AdEventHelper DEFAULT = new AdEventHelper() {
        @Override
        public void downloadEnd(String mime, String fileName, String versionName, String packageName, String iconUrl, String md5, String remark) {
        }

        @Override
        public void installed(String mime, String fileName, String versionName, String packageName, String iconUrl, String md5, String remark) {
        }
    };

    void downloadEnd(String mime, String fileName, String versionName, String packageName, String iconUrl, String md5, String remark);

    void installed(String mime, String fileName, String versionName, String packageName, String iconUrl, String md5, String remark);
}
