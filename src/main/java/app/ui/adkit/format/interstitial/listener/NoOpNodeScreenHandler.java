/*
 * Groups three static hooks that each take an ActionHelper plus extra values (a mask id with two
 * numbers, a pixel radius, or a node with a screen); every body is empty.
 */
package app.ui.adkit.format.interstitial.listener;

import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;

public final class NoOpNodeScreenHandler {

    public static void update(
            ActionHelper framebuffer,
            int maskId,
            float cloakIntensity,
            int curvatureDegrees) {
    }

    public static void handle(ActionHelper framebuffer, int radiusPixels) {
    }

    public static void bind(
            ActionHelper framebuffer,
            ScreenNode props,
            BaseScreen geom) {
    }
}
