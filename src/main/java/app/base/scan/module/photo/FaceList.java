package app.base.scan.module.photo;

import java.util.ArrayList;
import java.util.List;

import app.codec.ApiResult;
import photo.watermark.FaceInfo;

/** The faces of a face value answer. */
public class FaceList {
    public final List<Configuration2> faces = new ArrayList<>();

    public FaceList(ApiResult<FaceInfo> result) {
        if (result != null && result.getData() != null) {
            for (FaceInfo info : result.getData()) {
                faces.add(new Configuration2(info));
            }
        }
    }

    public List<Configuration2> getFaces() {
        return faces;
    }
}
