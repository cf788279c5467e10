package app.config.remote;

import java.net.HttpURLConnection;
import java.util.Locale;

/** Reading a download's response headers. */
public final class DownloadWorker {
    private DownloadWorker() {
    }

    /** The MIME type of a Content-Type header, without its parameters, in lower case. */
    public static String parseMimeType(String contentType) {
        if (contentType == null) {
            return null;
        }
        String type = contentType.trim().toLowerCase(Locale.ROOT);
        int semicolon = type.indexOf(';');
        return semicolon < 0 ? type : type.substring(0, semicolon);
    }

    public static long readLongHeader(HttpURLConnection connection, String header, long fallback) {
        try {
            return Long.parseLong(connection.getHeaderField(header));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
