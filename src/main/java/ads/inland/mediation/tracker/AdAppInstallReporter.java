package ads.inland.mediation.tracker;

/** Told of the app downloads and installs that an ad started; {@link #DEFAULT} does nothing. */
public interface AdAppInstallReporter {
    AdAppInstallReporter DEFAULT = new AdAppInstallReporter() {
        @Override
        public void report(String sourceTag, String url, String clickTime, String downloadEndTime,
                           String packageName, String downloadStartTime, String slotId) {
        }

        @Override
        public void installed(String sourceTag, String url, String clickTime, String installedTime,
                              String packageName, String downloadEndTime, String slotId) {
        }
    };

    void report(String sourceTag, String url, String clickTime, String downloadEndTime,
                String packageName, String downloadStartTime, String slotId);

    void installed(String sourceTag, String url, String clickTime, String installedTime,
                   String packageName, String downloadEndTime, String slotId);
}
