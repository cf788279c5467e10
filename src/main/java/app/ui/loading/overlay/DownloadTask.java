/*
 * Extends Attachment with an image-path lookup and click logging. The nested Defaults helpers call
 * those methods after replacing any argument whose bit is set in the mask, and throw when the
 * trailing object is non-null.
 */
package app.ui.loading.overlay;

public interface DownloadTask extends app.ui.loading.overlay.Attachment {
    String getImagePath(boolean z);

    void sendLogClick(String str, String str2);

    // Static helpers that fill in default arguments selected by the bit mask
    public final class Defaults {
        public static String getImagePath(DownloadTask downloadTask, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getImagePath");
            }
            // Bit 1 marks z as omitted, so it becomes false; mask 1 with z true still calls
            // getImagePath(false).
            if ((i & 1) != 0) {
                z = false;
            }
            return downloadTask.getImagePath(z);
        }

        public static void sendLogClick(DownloadTask downloadTask, String event, String extra, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendLogClick");
            }
            // Bit 2 marks extra as omitted and sends null. Event is always passed unchanged; mask
            // 3 behaves like mask 2.
            if ((i & 2) != 0) {
                extra = null;
            }
            downloadTask.sendLogClick(event, extra);
        }
    }
}
