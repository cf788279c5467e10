package app.camera.ui.panel.topsheet.carousel.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Page transformer that shrinks pages away from the center and shifts them sideways
 */
public final class CarouselPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page,
            float position) {
        // Scale is 1 at the center and falls linearly to 0.7 at one page away, e.g. position 0.5
        // gives 0.85; farther pages stay at 0.7.
        Intrinsics.checkNotNullParameter(page, "page");
        
        // Scale factor for center item
        float scale = position > 1 || position < -1 ? 0.7f : 1 - (0.3f * Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);

        // Adjust X translation of position
        Object tag = page.getTag();
        Integer tagIndex = tag instanceof Integer ? (Integer) tag : null;
        int index = tagIndex == null ? -1 : tagIndex;
        // The cast truncates toward zero, so for position in (-1, 1) transition equals index and
        // no base shift is applied; an untagged page uses index -1.
        int transition = index - (int) position;
        float translateX = 0;
        if (index > transition) {
            translateX = (-page.getWidth() * 0.3f / 2) * (position - 1);
        } else if (index < transition) {
            translateX = (page.getWidth() * 0.3f / 2) * (-position - 1);
        }

        // Add padding
        if (position > 0) {
            // Move right
            translateX = translateX + (1 - scale) * page.getWidth() / 4;
        } else if (position < 0) {
            // Move left
            translateX = translateX - (1 - scale) * page.getWidth() / 4;
        }

        // Set the translation
        page.setTranslationX(translateX);
    }
}
