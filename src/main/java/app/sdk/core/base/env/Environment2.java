package app.sdk.core.base.env;

/** The process-wide environment of the device helper. */
public final class Environment2 {
    private static final Environment2 INSTANCE = new Environment2();

    private Environment2() {
    }

    public static Environment2 getInstance() {
        return INSTANCE;
    }
}
