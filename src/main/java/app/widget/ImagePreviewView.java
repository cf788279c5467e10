/*
 * Shows a bitmap scaled to the view's full width with its height following the bitmap's aspect
 * ratio, plus an overlay shown once the image is set. Views are looked up once from the inflated
 * layout and reused by each call.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import common.widget.layout.ContainerLayout;

import com.mmxjandroid.txcameracts.R;

/**
 * 使用post延迟设置图片，添加overlay属性效果
 */
public class ImagePreviewView extends FrameLayout {
    public ImageView imageView;
    public View overlay;
    public ContainerLayout container;

    public ImagePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void setImageBitmap(Bitmap inBitmap) {
        if (inBitmap == null) {
            return;
        }

        int outWidth = inBitmap.getWidth();
        int outHeight = inBitmap.getHeight();

        // Needs the view already laid out; e.g. width 1080 and a 4000×3000 bitmap give
        // 1080*3000/4000 = 810, with integer division truncating.
        int calHeight = getWidth() * outHeight / outWidth;

        // The casts require the image to sit in a RelativeLayout and the container directly in
        // this FrameLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.height = calHeight;
        imageView.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams containerLayoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        containerLayoutParams.height = calHeight;
        container.setLayoutParams(containerLayoutParams);

        imageView.postDelayed(() -> {
            imageView.setImageBitmap(inBitmap);
            overlay.setVisibility(VISIBLE);
        }, 100L);
    }


    /**
     * Runs from the constructor; the fields stay null, and setImageBitmap would fail, until it
     * has.
     */
    public final void initViews(Context context) {
        inflate(context, R.layout.a1w, this);
        imageView = findViewById(R.id.af0);
        overlay = findViewById(R.id.ay6);
        container = findViewById(R.id.aly);
    }
}
