package app.core.camera.resource.cutout.guide;

/** Whether the beauty group of the material lists is on; off unless set. */
public final class BeautyGroupSwitch {
    public static final Companion Companion = new Companion();
    public static boolean enabled;

    public static final class Companion {
        private Companion() {
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
