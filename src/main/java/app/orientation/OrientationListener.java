/*
 * Passes device orientation angles from Android's OrientationEventListener on to an IndexListener,
 * skipping readings that have no known orientation, such as when the device lies flat.
 */
package app.orientation;

import android.content.Context;
import android.view.OrientationEventListener;

import app.camera.listener.IndexListener;

public class OrientationListener extends OrientationEventListener {

    public IndexListener mListener = null;

    public OrientationListener(Context context, IndexListener orientationListener) {
        super(context);
        this.mListener = orientationListener;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // ORIENTATION_UNKNOWN is -1, so the listener only ever receives angles from 0 to 359.
        if (orientation == ORIENTATION_UNKNOWN)
            return;
        if (mListener != null) {
            mListener.onIndexChanged(orientation);
        }
    }
}
