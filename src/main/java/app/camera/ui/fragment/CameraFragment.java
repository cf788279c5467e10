package app.camera.ui.fragment;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * The camera page's fragment, with only what its image loads use: the image view that
 * ScaleBitmapTarget shows a loaded picture in.
 */
public class CameraFragment extends Fragment {
    public ImageView imageView;

    public static ImageView getImageView(CameraFragment fragment) {
        return fragment.imageView;
    }
}
