/*
 * A callback contract for time entry selection, with start and finish notifications.
 */
package app.material.tabs;

import app.aging.filter.TimeEntry;

public interface TimeEntrySelectListener {
    void onFinish();

    void onSelect(TimeEntry timeEntry);

    void onStart();
}
