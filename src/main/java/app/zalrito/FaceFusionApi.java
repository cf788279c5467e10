/*
 * Declares face fusion operations: a loading state, URL and id lookup by file name, and generation
 * and face swapping from FaceInfo landmarks.
 */
package app.zalrito;

import java.util.List;

import photo.watermark.FaceInfo;
import app.spiral.cache.ResourceItem;

public interface FaceFusionApi {

    boolean isLoading();

    String getUrl(String fileName);

    String getId(String fileName);

    void generate(String fusionId, FaceInfo landmark, boolean isMan, String action, String fileName, String category, String subCategory);

    /**
     * Same as the seven-argument generate, but without the category and subCategory arguments.
     */
    void generate(String fusionId, FaceInfo landmark, boolean isMan, String action, String fileName);

    void swapFaces(String fusionId, List<FaceInfo> landmarkList, ResourceItem resourceItem, boolean multiple);
}
