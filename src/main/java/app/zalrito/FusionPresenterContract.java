/*
 * Operations a face-fusion screen calls on its presenter: face detection, loading materials or
 * grade config, applying chosen faces, switching gender and lookups.
 */
package app.zalrito;

import android.graphics.Bitmap;

import java.util.List;

import photo.watermark.FaceInfo;
import app.camera.fragment.Grade;

public interface FusionPresenterContract {
    Grade findItem(String key);

    List<String> getNames();

    void toggleMode();

    void startFusion(Bitmap bitmap, String type, int maxCount);

    void loadMaterials(String fusionType, boolean firstMaterial, boolean secondMaterial);

    void applyFaces(List<FaceInfo> faces);

    void loadConfig(String configType);

    void refresh();
}
