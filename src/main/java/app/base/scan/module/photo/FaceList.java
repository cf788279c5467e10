package app.base.scan.module.photo;

import java.util.ArrayList;
import java.util.List;

import photo.watermark.FaceInfo;

/** The faces of a face value answer. */
public class FaceList {
    public final List<ScannedFace> faces = new ArrayList<>();
    public final List<FaceInfo> infos = new ArrayList<>();

    public FaceList(List<FaceInfo> result) {
        if (result != null) {
            for (FaceInfo info : result) {
                infos.add(info);
                faces.add(new ScannedFace(info));
            }
        }
    }

    /** The faces as the server gave them (the text recognition engine reads them so). */
    public List<FaceInfo> execute() {
        return infos;
    }

    public List<ScannedFace> getFaces() {
        return faces;
    }
}
