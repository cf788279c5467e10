package app.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import app.camera.R;

/**
 * The focus marker shown where the camera preview was tapped.
 */
public final class FocusMarkerBinding implements ViewBinding {
    private final ImageView rootView;

    private FocusMarkerBinding(ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    public static FocusMarkerBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.focus_marker, null, false);
        return new FocusMarkerBinding((ImageView) root);
    }
}
