package app.notification;

import android.content.ContentValues;
import android.net.Uri;

import app.widget.FakeMediaStore;

/** The test media store that, like the real one, tells the content observers of each new picture. */
public class ObservedMediaStore extends FakeMediaStore {
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri row = super.insert(uri, values);
        if (row != null) {
            getContext().getContentResolver().notifyChange(row, null);
        }
        return row;
    }
}
