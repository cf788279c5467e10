package app.ads.camera.core.storage;

/**
 * The account's VIP info as the account server last stored it: its type is the stored VIP status
 * (1 = VIP).
 */
public final class BaseConfig {
    private final int type;

    public BaseConfig(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
