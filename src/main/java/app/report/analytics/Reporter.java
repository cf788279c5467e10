package app.report.analytics;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Static front for analytics events; nothing is sent until a proxy is set.
 */
public class Reporter {
    public static ReporterProxy proxy;

    public static HashMap<String, Listener> listeners = new HashMap<>();

    /**
     * A null proxy is rejected rather than stored, so the previous proxy stays in place.
     */
    public static void setProxy(ReporterProxy proxy) {
        if (proxy != null) {
            Reporter.proxy = proxy;
        } else {
            throw new IllegalArgumentException("ProxyAlexReporter can not be empty");
        }
    }

    public static void report(String id, String name) {
        reportWithSource(id, name, null);
    }

    public static void reportWithSource(String id, String name, String fromSource) {
        reportWithDetails(id, name, fromSource, null);
    }

    /**
     * Events without a name are dropped. A missing id sends through the unkeyed path, and empty
     * source or extras are left out of the bundle.
     */
    public static void reportWithDetails(String id, String name, String fromSource,
            String extras) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        Bundle params = new Bundle();
        params.putString("name_s", name);
        if (!TextUtils.isEmpty(fromSource)) {
            params.putString("from_source_s", fromSource);
        }
        if (!TextUtils.isEmpty(extras)) {
            params.putString("flag_s", extras);
        }

        if (TextUtils.isEmpty(id)) {
            reportDefault(params);
        } else {
            reportKeyed(id, params);
        }
    }

    public static void reportKeyed(String key, Bundle params) {
        if (proxy != null) {
            // Main reports use tag 67240565 and the alt variants use 67262581; both paths must
            // keep their own tag.
            proxy.report(key, 67240565, params);
        }
    }

    public static void reportDefault(Bundle params) {
        if (proxy != null) {
            proxy.report(67240565, params);
        }
    }


    public static void reportAlt(String id, String name) {
        reportAlt(id, name, null);
    }

    /**
     * Same as reportWithDetails, but with no extras field and sent under the alt tag.
     */
    public static void reportAlt(String id, String name, String fromSource) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        Bundle params = new Bundle();
        params.putString("name_s", name);
        if (!TextUtils.isEmpty(fromSource)) {
            params.putString("from_source_s", fromSource);
        }

        if (TextUtils.isEmpty(id)) {
            reportDefaultAlt(params);
        } else {
            reportKeyedAlt(id, params);
        }
    }

    public static void reportKeyedAlt(String key, Bundle params) {
        if (proxy != null) {
            proxy.report(key, 67262581, params);
        }
    }

    public static void reportDefaultAlt(Bundle params) {
        if (proxy != null) {
            proxy.report(67262581, params);
        }
    }

    /**
     * Any exception thrown by a listener ends the loop, so the listeners after it are skipped for
     * this bundle.
     */
    public static void dispatchToListeners(Bundle params) {
        try {
            if (!listeners.isEmpty()) {
                for (Map.Entry<String, Listener> entry : listeners.entrySet()) {
                    Listener listener = entry.getValue();
                    if (listener != null) {
                        listener.handle(params);
                    }
                }
            }
        } catch (Exception ignore) {

        }
    }

    /** Hands the bundle of common parameters to the registered listeners. */
    public static void reportBundle(Bundle params) {
        dispatchToListeners(params);
    }

    public static ReporterProxy getProxy() {
        return proxy;
    }

    /** A proxy that forwards to the one set with {@link #setProxy}; events are dropped while none is set. */
    public static final ReporterProxy FORWARDER = new ReporterProxy() {
        @Override
        public void report(String key, int eventTag, Bundle params) {
            ReporterProxy current = proxy;
            if (current != null) {
                current.report(key, eventTag, params);
            }
        }

        @Override
        public void report(int eventTag, Bundle params) {
            ReporterProxy current = proxy;
            if (current != null) {
                current.report(eventTag, params);
            }
        }
    };

    /** Never null: forwards to the proxy set with {@link #setProxy}. */
    public static ReporterProxy getInstance() {
        return FORWARDER;
    }

    /** The proxy set with {@link #setProxy}, or null. */
    public static ReporterProxy getReporter() {
        return proxy;
    }

    /** Reports that the page {@code name} was shown, coming from {@code fromSource}. */
    public static void reportShow(String name, String fromSource) {
        reportWithDetails(null, name, fromSource, "show");
    }

    /** Reports a click on {@code name} in {@code fromSource}. */
    public static void reportClick(String name, String fromSource) {
        reportWithDetails(null, name, fromSource, "click");
    }

    /** Reports a click on {@code name} in {@code fromSource} with an extra flag. */
    public static void reportClick(String name, String fromSource, String extras) {
        reportWithDetails(null, name, fromSource, TextUtils.isEmpty(extras) ? "click" : extras);
    }

    /** Reports that the page {@code name} was closed, coming from {@code fromSource}. */
    public static void reportClose(String name, String fromSource) {
        reportWithDetails(null, name, fromSource, "close");
    }

    /** Reports that the page {@code name} was closed, with an extra flag. */
    public static void reportClose(String name, String fromSource, String extras) {
        reportWithDetails(null, name, fromSource, TextUtils.isEmpty(extras) ? "close" : extras);
    }

    /** Reports the event {@code name} from {@code fromSource}. */
    public static void reportEvent(String name, String fromSource) {
        reportWithDetails(null, name, fromSource, null);
    }

    public interface Listener {
        void handle(Bundle params);
    }

    public interface ReporterProxy {

        void report(String key, int eventTag, Bundle params);

        void report(int eventTag, Bundle params);

        /** A log event; sent like {@link #report(int, Bundle)}. */
        default void log(int eventTag, Bundle params) {
            report(eventTag, params);
        }

        /** An analytics event; sent like {@link #report(int, Bundle)}. */
        default void logEvent(int eventTag, Bundle params) {
            report(eventTag, params);
        }
    }

}
