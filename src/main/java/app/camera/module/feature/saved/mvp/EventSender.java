package app.camera.module.feature.saved.mvp;

/** What the saved-picture page reports and asks of its presenter. */
public interface EventSender {
    /** Reports the page action {@code action} (with an optional {@code label}). */
    void send(String action, String label);

    /** The picture to open: the saved picture, or with {@code original} the cached copy without watermark when there is one. */
    String fetchPath(boolean original);

    /** Calls with default arguments: bit 0 of the mask leaves out the first argument, bit 1 the second. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void send$default(EventSender sender, String action, String label, int mask, Object marker) {
            if ((mask & 2) != 0) {
                label = null;
            }
            sender.send(action, label);
        }

        public static String fetchPath$default(EventSender sender, boolean original, int mask, Object marker) {
            if ((mask & 1) != 0) {
                original = false;
            }
            return sender.fetchPath(original);
        }
    }
}
