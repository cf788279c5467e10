package app.ads.camera.module.photo.watermark.magic.data;

/** The face fusion function the cloud names: its type and its settings text. */
public final class FunctionInfo {
    public final String type;
    public final String info;

    public FunctionInfo(String type, String info) {
        this.type = type;
        this.info = info;
    }

    /** The function's type. */
    public String init() {
        return type;
    }

    public String getInfo() {
        return info;
    }
}
