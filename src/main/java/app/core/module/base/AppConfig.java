package app.core.module.base;

/** The module's settings: whether loaded items go unreported. */
public final class AppConfig {
    public static boolean reportDisabled;

    private AppConfig() {
    }

    public static boolean isReportDisabled() {
        return reportDisabled;
    }
}
