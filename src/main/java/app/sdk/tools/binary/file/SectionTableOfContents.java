package app.sdk.tools.binary.file;

/**
 * The table of contents of a section file: the string id section (key), the string data section
 * (value) and the type list section (entries), each an offset and an item count.
 */
public class SectionTableOfContents {
    public final DownloadTask key = new DownloadTask();
    public final DownloadTask value = new DownloadTask();
    public final DownloadTask entries = new DownloadTask();

    /** One section: where it starts and how many items it holds. */
    public static class DownloadTask {
        public int offset;
        public int count;
    }
}
