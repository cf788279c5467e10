/*
 * BaseScreen base that keeps a page id in a public, settable field.
 */
package app.ui.page.callback;

import app.ui.base2.BaseScreen;

public abstract class PageHolder<T> extends BaseScreen<T> {
    public String pageId;

    public void setPageId(String str) {
        this.pageId = str;
    }
}
