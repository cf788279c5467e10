package app.ads.core.module.bridge.filter;

import java.util.List;

import photo.watermark.FaceInfo;

/** A fun effect's request: the picked option's value and the faces found on the photo. */
public final class FunEffectRequest {
    public final String value;
    public final List<FaceInfo> faces;

    public FunEffectRequest(String value, List<FaceInfo> faces) {
        this.value = value;
        this.faces = faces;
    }

    public String getValue() {
        return value;
    }

    public List<FaceInfo> getFaces() {
        return faces;
    }
}
