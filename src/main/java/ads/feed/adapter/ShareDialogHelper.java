package ads.feed.adapter;

import app.gallery.module.base.callback.PreviewCallback;

/** What the picture preview does when the "mine" list shows a template's picture: it only looks at it. */
public class ShareDialogHelper extends PreviewCallback {
}
