package app.feature.editor.main.menu.item.project;

import app.ui.base2.BaseScreen;

/** The editor menu's project entry (node 10015) of a page; the menu hands it its node and page. */
public class PageFragment extends BaseScreen<Object> {
    /** The page the entry belongs to, set before the view is made. */
    public int pageIndex;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
