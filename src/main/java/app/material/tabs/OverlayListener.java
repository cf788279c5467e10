package app.material.tabs;

import app.aging.filter.TimeEntry;

/** What an overlay panel (BaseOverlayView) reports: a tapped entry and the save button. */
public interface OverlayListener {
    void onTapItemSelected(TimeEntry item);

    void onSaveClick();
}
