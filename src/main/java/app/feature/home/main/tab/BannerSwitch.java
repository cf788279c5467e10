package app.feature.home.main.tab;

/** Whether the home header shows its banner (on unless switched off). */
public final class BannerSwitch {
    public static final BannerSwitch INSTANCE = new BannerSwitch();

    public boolean enabled = true;

    public final boolean isEnabled() {
        return enabled;
    }
}
