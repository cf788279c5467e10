package sdk.internal.data.net.api;

import android.content.Context;

/** A banner's Instagram link: the profile name it names, and opening that profile. */
public final class InsLinkHelper {
    private InsLinkHelper() {
    }

    public static String resolve(String link) {
        return link == null ? "" : InstagramLinks.parseUsername(link);
    }

    public static void open(Context context, String username) {
        InstagramLinks.openProfile(context, username);
    }
}
