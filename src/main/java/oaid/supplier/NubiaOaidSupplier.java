/*
 * Reads an OAID string by querying a fixed content URI and taking one named column from the first
 * row. It returns null when the context is null, the query gives no cursor or the cursor has no
 * rows.
 */
package oaid.supplier;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import app.cache.id.IdProvider;

public class NubiaOaidSupplier implements IdProvider {

    @Override
    public String fetchId(Context context) {
        String oaid = null;
        if (context == null) {
            return null;
        }
        final String AUTHORITY = "cn.nubia.provider.deviceid.dataid";
        final Uri PUBLIC_DEVICE_URL = Uri.parse("content://" + AUTHORITY + "/oaid");


        final String PUBLIC_DEVICE_ID = "device_ids_grndid";
        // read the id from the vendor's content provider
        Cursor cursor = context.getContentResolver().query(
                PUBLIC_DEVICE_URL,
                null,
                null,
                null,
                null);
        if (cursor != null) {
            // Only the first row is read; any later rows are ignored.
            if (cursor.moveToNext()) {
                int columnIndex = cursor.getColumnIndex(PUBLIC_DEVICE_ID);
                oaid = cursor.getString(columnIndex);
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }

        return oaid;
    }
}
