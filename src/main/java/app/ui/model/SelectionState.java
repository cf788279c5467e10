/*
 * Holds one FilterBean and a boolean flag, and set overwrites both public fields in a single call.
 */
package app.ui.model;

import app.model.edit.FilterBean;

public class SelectionState {
    public FilterBean filterBean;//选中filterBean
    public boolean selected; //是否处在已存在选择状态

    public void set(FilterBean filterBean, boolean selected) {
        this.filterBean = filterBean;
        this.selected = selected;
    }
}
