package app.text;

/** Reads the parts of a resource url: its file name (the subtitle) and that name without its extension. */
public final class TextExtractor {
    private TextExtractor() {
    }

    /** The last path segment of the url, without query or fragment; null when there is none. */
    public static String extractSubtitle(String url) {
        if (url == null) {
            return null;
        }
        int end = url.length();
        int query = url.indexOf('?');
        if (query >= 0) end = query;
        int fragment = url.indexOf('#');
        if (fragment >= 0 && fragment < end) end = fragment;
        String path = url.substring(0, end);
        int slash = path.lastIndexOf('/');
        String segment = path.substring(slash + 1);
        return segment.isEmpty() ? null : segment;
    }

    /** The file name without its extension. */
    public static String extractName(String subtitle) {
        if (subtitle == null) {
            return null;
        }
        int dot = subtitle.lastIndexOf('.');
        return dot > 0 ? subtitle.substring(0, dot) : subtitle;
    }
}
