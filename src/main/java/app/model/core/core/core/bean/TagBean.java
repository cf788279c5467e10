package app.model.core.core.core.bean;

import android.content.Context;

import app.main.core.ui.router.Navigator;

/**
 * One tag of the template feed's tag row: its text and the app link of the page it opens.
 */
public final class TagBean {
    public String tag;
    public String link;

    public TagBean(String tag, String link) {
        this.tag = tag;
        this.link = link;
    }

    public final String getTag() {
        return tag;
    }

    /** Opens the tag's page; {@code from} names the page it was opened from. */
    public final boolean open(Context context, String from) {
        return Navigator.DeepLinkHelper.openDeepLink(context, link, from, null);
    }
}
