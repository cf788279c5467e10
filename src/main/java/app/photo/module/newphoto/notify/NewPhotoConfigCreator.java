/*
 * Rebuilds a NewPhotoReminderConfig from a Parcel by reading, in turn, an int for enable, a
 * presence-flagged GlobalRule, and two presence-flagged, count-prefixed lists of SecondaryRule.
 * The first list is passed as picture and the second as operate. A zero presence flag gives null,
 * so a null list and an empty list come back as different values.
 */
package app.photo.module.newphoto.notify;

import android.os.Parcel;
import android.os.Parcelable;

import app.photo.notify.GlobalRule;
import app.photo.notify.SecondaryRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads fields in exactly the order NewPhotoReminderConfig.writeToParcel writes them.
 */
public final class NewPhotoConfigCreator implements Parcelable.Creator<NewPhotoReminderConfig> {
    @Override
    public NewPhotoReminderConfig createFromParcel(Parcel parcel) {
        int enableFlag = parcel.readInt();
        // Any nonzero int reads as true, though the writer only ever emits 1 or 0.
        boolean enable = enableFlag != 0;
        // The flag int is consumed first; GlobalRule's own creator then reads its fields only when
        // the flag is nonzero.
        GlobalRule global = parcel.readInt() == 0 ? null : GlobalRule.CREATOR.createFromParcel(parcel);
        List<SecondaryRule> picture = null;
        if (parcel.readInt() != 0) {
            int count = parcel.readInt();
            picture = new ArrayList<>(count);
            int i = 0;
            // The loop runs count times, so a count of 0 yields an empty list rather than null.
            while (i != count) {
                i = i + 1;
                picture.add(SecondaryRule.CREATOR.createFromParcel(parcel));
            }
        }
        List<SecondaryRule> operate = null;
        if (parcel.readInt() != 0) {
            int count = parcel.readInt();
            operate = new ArrayList<>(count);
            int i = 0;
            while (i != count) {
                // Each iteration consumes one SecondaryRule from the parcel, so the position after
                // this loop is exactly where the writer stopped.
                i = i + 1;
                operate.add(SecondaryRule.CREATOR.createFromParcel(parcel));
            }

        }
        return new NewPhotoReminderConfig(enable, global, picture, operate);
    }

    @Override
    public NewPhotoReminderConfig[] newArray(int size) {
        return new NewPhotoReminderConfig[size];
    }
}
