/*
 * Parcelable set of callbacks that each take a Context and a string key. onInit takes neither key
 * nor Handler, onSave adds a second string and an int, and onLoad and onQuery also receive an
 * Android Handler.
 */
package app.gallery.guide.item.model;

import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;

public interface ActionHandler extends Parcelable {
    void onDelete(Context context, String str);

    void onInit(Context context);

    void onLoad(Context context, String str, Handler handler);

    void onOpen(Context context, String str);

    void onQuery(Context context, String str, Handler handler);

    void onRename(Context context, String str);

    void onSave(Context context, String str, String str2, int i);

    void onSelect(Context context, String str);
}
