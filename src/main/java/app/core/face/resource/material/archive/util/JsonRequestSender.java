package app.core.face.resource.material.archive.util;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import app.codec.BinaryHttpClient;

public final class JsonRequestSender {

    public static final Companion Companion = new Companion(null);
    public static JsonRequestSender instance;

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Double-checked locking on the companion, so concurrent first calls share one instance.
         */
        public final JsonRequestSender getInstance() {
            if (instance == null) {
                synchronized (this) {
                    if (instance == null) {
                        instance = new JsonRequestSender();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            JsonRequestSender adStyle = instance;
            Intrinsics.checkNotNull(adStyle);
            return adStyle;
        }
    }


    /**
     * The listener is always called exactly once. It gets null when no HTTP client is available,
     * so it must handle a null callback.
     */
    public final void sendRequest(String url, String requestJson, BinaryHttpClient.ResultCallback listener, int i) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(requestJson, "requestJson");
        Intrinsics.checkNotNullParameter(listener, "listener");

        BinaryHttpClient instance2 = BinaryHttpClient.getInstance();
        BinaryHttpClient.DownloadTask callback = null;
        if (instance2 != null) {
            // The request body is sent as UTF-8 bytes of the JSON text.
            byte[] bytes = requestJson.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            callback = instance2.request(url, bytes, i);
        }
        listener.onResult(callback);
    }
}
