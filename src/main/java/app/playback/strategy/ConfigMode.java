package app.playback.strategy;

/** The mode a remote config selects by its code; DEFAULT when the code names none. */
public enum ConfigMode {
    DEFAULT(0);

    private final int code;

    ConfigMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
