package app.cutout.edit.panel;

import app.ui.data.AppContext2;

/** Holds the cutout item applied to it. */
public interface ItemHolder {
    void setItem(AppContext2 item);
}
