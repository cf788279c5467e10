package app.common.widget.banner.core.item;

/**
 * An item a banner view shows; the banner base view ({@code ui.DownloadTask.DownloadTask.Layer2})
 * hands it to its click and page listeners. Its callers use no member of it.
 */
public class BannerItem {
}
