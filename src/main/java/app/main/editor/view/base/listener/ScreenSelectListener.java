package app.main.editor.view.base.listener;

import app.ui.base2.ScreenContract;

/** Told which screen of an effect panel's row was picked. */
public interface ScreenSelectListener {
    void onSelected(ScreenContract screen);
}
