package app.feature.editor.main.common.download.pack;

import app.ui.base2.BaseScreen;

/** The editor menu's materials entry (node 10006) of one material type, for a page. */
public class MaterialsEntryScreen extends BaseScreen<Object> {
    /** The material type the entry lists. */
    public final int type;

    public MaterialsEntryScreen(int type) {
        this.type = type;
    }

    /** The page the entry belongs to, set before the view is made. */
    public int pageIndex;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /** Same as {@link #setPageIndex}. */
    public void setMenuType(int menuType) {
        setPageIndex(menuType);
    }
}
