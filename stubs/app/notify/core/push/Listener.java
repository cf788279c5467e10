/*
 * Stand-in for the closed push SDK's host listener: the host opens a tapped message and gives the
 * resources (icons, channel) a message's notification is drawn with.
 */
package app.notify.core.push;

import app.notify.sdk.core.push.res.NotifyResources;

public interface Listener {
    /** A push message was tapped: open its url (a deep link when {@code useDeepLink}). */
    void open(String title, String url, boolean useDeepLink, String messageId);

    NotifyResources getResources(int channel);
}
