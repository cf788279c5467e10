package app.report;

import android.os.Parcelable;

/** A condition, carried across processes, on whether a report is sent for a value and two counts. */
public interface SendCondition extends Parcelable {
    boolean create(long value, int first, int second);
}
