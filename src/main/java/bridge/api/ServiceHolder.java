package bridge.api;

import app.bridge.core.api.CalendarShareHost;
import app.bridge.core.api.ImageHandler;

/**
 * The JS actions' view of what the host page registered on {@link Layer2}: the share checker and
 * share listener, the calendar and share-link calls of its {@link PaymentListener}, and the image
 * decoding of its {@link ImageUrlCallback}. Each getter answers null while the host registered none.
 */
public final class ServiceHolder {
    public static final ServiceHolder instance = new ServiceHolder();

    private ServiceHolder() {
    }

    public Checker getChecker() {
        return Layer2.instance.getChecker();
    }

    public ActionListener getActionListener() {
        return Layer2.instance.getActionHandler();
    }

    public CalendarShareHost getTracker() {
        final PaymentListener listener = Layer2.instance.getPaymentListener();
        if (listener == null) {
            return null;
        }
        return new CalendarShareHost() {
            @Override
            public Boolean track(String key, String startTime, String endTime, String title, String content) {
                return listener.onShare(key, startTime, endTime, title, content);
            }

            @Override
            public void report(String title, String description, String url) {
                listener.onPayResult(title, description, url);
            }
        };
    }

    public ImageHandler getCallback() {
        final ImageUrlCallback callback = Layer2.instance.getResultCallback();
        if (callback == null) {
            return null;
        }
        return callback::onFailure;
    }
}
