package app.base.scan.module.photo;

import photo.watermark.FaceInfo;

/** A face the face value scan found: the face server's answer for it (its id, score and rate). */
public class ScannedFace {
    public final FaceInfo info;

    public ScannedFace(FaceInfo info) {
        this.info = info;
    }

    public String getFaceId() {
        return info.getFaceId();
    }

    public int getScore() {
        return info.getScore();
    }

    /** The rate as the server gave it, which the share view describes. */
    public String getRawValue() {
        return info.getRate();
    }

    /** The rate shown on the result. */
    public String getLevel() {
        return info.getRate();
    }
}
