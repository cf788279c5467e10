/*
 * Sends session events that carry a caller's action, name and detail alongside fixed country,
 * subtype and type values. The three-argument report passes a null exception. Unlike the other
 * reporters in this package, it checks no enable flag, so every call sends.
 */
package ad.bidding.adapter;

import androidx.annotation.NonNull;

import app.analytics.tracking.event.SessionEventBuilder;
import app.ads.camera.module.StringDecryptor;

public final class EventReporter {
    static {
        // Results are not used.
        StringDecryptor.decrypt("Mg==");
        StringDecryptor.decrypt("KA==");
        StringDecryptor.decrypt("Mw==");
        StringDecryptor.decrypt("Lw==");
    }

    public static void report(@NonNull final String action,
                              @NonNull final String name,
                              @NonNull final String detail) {
        report(action, name, detail, null);
    }

    public static void report(@NonNull final String action,
                              @NonNull final String name,
                              @NonNull final String detail,
                              final Throwable exception) {
        final SessionEventBuilder sessionEventBuilder = new SessionEventBuilder();
        sessionEventBuilder.setCountry(StringDecryptor.decrypt("AA5mPAMXD1chAhMT"));
        sessionEventBuilder.setSubType(StringDecryptor.decrypt("NRhYMQg+K10="));
        sessionEventBuilder.setAction(action);
        sessionEventBuilder.setName(name);
        sessionEventBuilder.setDetail(detail);
        sessionEventBuilder.setType(StringDecryptor.decrypt("KR9VPiAEDlA0GQgFVw=="));
        // Only the exception's message is kept, not its class or stack trace, and that message may
        // itself be null.
        sessionEventBuilder.setMessage((exception == null) ? null : exception.getMessage());
        sessionEventBuilder.build().send();
    }
}
