/*
 * Glide target that puts a loaded bitmap into the image view obtained from the camera fragment. It
 * can also pop the bitmap in with a 200 ms scale animation.
 */
package app.camera.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class ScaleBitmapTarget extends BitmapImageViewTarget {

    public ScaleBitmapTarget(CameraFragment cameraFragment, ImageView imageView, boolean animate) {
        super(imageView);
        this.fragment = cameraFragment;
        this.animate = animate;
    }

    public final boolean animate;
    public final CameraFragment fragment;

    @Override
    public void setResource(Bitmap resource) {
        CameraFragment.getImageView(fragment).setVisibility(View.VISIBLE);
        CameraFragment.getImageView(fragment).setImageBitmap(resource);

        if (animate) {
            CameraFragment.getImageView(fragment).setVisibility(View.INVISIBLE);
            // Scales both axes from 0 to 1 with the pivot at half the view's own width and height,
            // so the image grows out of its centre.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(200L);
            scaleAnimation.setRepeatCount(0);
            CameraFragment.getImageView(fragment).startAnimation(scaleAnimation);
            // Shown again after startAnimation; because the animation begins at scale zero, the
            // bitmap first appears tiny and then grows.
            CameraFragment.getImageView(fragment).setVisibility(View.VISIBLE);
        }
    }
}
