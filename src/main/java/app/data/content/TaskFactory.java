package app.data.content;

import app.feed.template.WallpaperPage;

import kotlin.jvm.functions.Function0;

/**
 * The pages of the home screen's "discovery" tab. A feature puts its page in a slot: the primary
 * page (shown while ads and the features they pay for are on; the wallpapers unless a feature
 * puts another) and the secondary page. Each call of a getter makes a new page.
 */
public final class TaskFactory {
    public static final Pages pages = new Pages();

    private TaskFactory() {
    }

    public static final class Pages {
        private Function0<? extends BaseStickerFragment> primary = WallpaperPage::new;
        private Function0<? extends BaseStickerFragment> secondary;
        private int pageIcon;

        public synchronized void setPrimaryPage(Function0<? extends BaseStickerFragment> factory) {
            this.primary = factory;
        }

        public synchronized void setSecondaryPage(Function0<? extends BaseStickerFragment> factory) {
            this.secondary = factory;
        }

        public synchronized BaseStickerFragment getPrimaryPage() {
            return primary == null ? null : primary.invoke();
        }

        public synchronized boolean hasSecondaryPage() {
            return secondary != null;
        }

        public synchronized BaseStickerFragment getSecondaryPage() {
            return secondary == null ? null : secondary.invoke();
        }

        /** The icon of the secondary page's tab. */
        public synchronized void setPageIcon(int icon) {
            this.pageIcon = icon;
        }

        public synchronized int getPageIcon() {
            return pageIcon;
        }
    }
}
