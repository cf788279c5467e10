package app.zalrito;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import bolts.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.widget.UnlockGuideActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.codec.ApiException;
import app.ads.camera.module.bridge.Analytics;
import photo.watermark.FaceApi;
import photo.watermark.FaceFusionBean;
import photo.watermark.TricksBean;
import photo.watermark.FaceInfo;
import app.spiral.cache.ResourceItem;
import app.camera.fragment.FusionListener;
import app.camera.fragment.MultiFace;

/**
 * Caches fusion and face-swap results per key and runs at most one request at a time; the loading
 * flag is set and cleared only on the calling thread and in the UI-thread continuation.
 */
public class FaceFusionModel extends ViewPresenter<FusionListener> implements FaceFusionApi {
    /**
     * Maps a result key to its result url; an empty string marks a request in progress or one that
     * failed, which generate and swapFaces treat as a miss and request again.
     */
    public final Map<String, String> urlCache = new HashMap<>();
    /**
     * Maps a result key to the id of the first returned result; set only when the response is
     * non-empty.
     */
    public final Map<String, String> idCache = new HashMap<>();
    public boolean loading = false;
    public int errorCode = 0;
    public String errorMessage = "";

    @Override
    public boolean isLoading() {
        return loading;
    }

    //region 人脸融合相关方法
    /**
     * 人脸融合
     *
     * @param fileName 结果缓存的键
     * @param category 人脸融合模型分类
     */
    @Override
    public void generate(String fusionId,  FaceInfo landmark, boolean isMan, String action, String fileName, String category, String subCategory) {
        // A call made while another request is running is dropped with no callback at all.
        if (loading) {
            return;
        }
        loading = true;
        FusionListener listener = getView();
        if (listener == null) {
            loading = false;
            return;
        }
        // A cached non-empty url succeeds at once without a network request.
        String url = urlCache.get(fileName);
        if (url != null && !url.isEmpty()) {
            loading = false;
            listener.onRefresh();
            return;
        }
        // The empty placeholder makes getUrl return "" rather than null while this key is pending
        // or after it fails.
        urlCache.put(fileName, "");
        Task.callInBackground(() -> {
                    try {
                        List<TricksBean> tricks = FaceApi.INSTANCE.requestAgeFusion(
                                landmark.getChecksum(), 
                                isMan ? "male" : "female", 
                                action,
                                landmark.getLocation(), 
                                UnlockGuideActivity.companion.getFilterId(fusionId), 
                                category,
                                subCategory
                        ).getData();
                        // Only the first returned result is kept; an empty list counts as a
                        // failure.
                        if (tricks.size() > 0) {
                            TricksBean trick = tricks.get(0);
                            idCache.put(fileName, trick.getResultId());
                            return saveResult(fileName, trick.getUrl());
                        } else {
                            return reportRemote();
                        }
                    } catch (ApiException e) {
                        errorCode = e.getCode();
                        // The exception's id, not a message, is passed on as the error text.
                        errorMessage = e.getMsg();
                        return reportRemote();
                    } catch (Exception e) {
                        // A non-API failure skips reportRemote, so no analytics event is logged,
                        // and errorMessage keeps whatever the last API error left in it.
                        errorCode = -1;
                        return false;
                    }
                }
        ).continueWith(task -> {
            // Runs on the UI thread and clears loading before the host check, so a destroyed host
            // cannot leave the flag stuck.
            loading = false;
            // The listener was captured before the request, so it is not called once its activity
            // is finishing or destroyed.
            if (isHostDestroyed())
                return null;
            boolean success = task.getResult();
            if (success) {
                listener.onRefresh();
            } else {
                listener.onFusionSelected(errorCode, errorMessage);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void generate(String fusionId,  FaceInfo landmark, boolean isMan, String action, String fileName) {
        // Empty category and subCategory are passed for the plain fusion request.
        generate(fusionId, landmark, isMan, action, fileName, "", "");
    }

    @Nullable
    @Override
    public String getUrl(String fileName) {
        // Returns "" for a pending or failed key and null for a key never requested.
        if (urlCache.containsKey(fileName)) {
            return urlCache.get(fileName);
        }
        return null;
    }

    @Override
    public String getId(String fileName) {
        if (idCache.containsKey(fileName)) {
            return idCache.get(fileName);
        }
        return null;
    }
    //endregion

    //region 模板换脸方法（支持单人换脸和多人换脸）
    @Override
    public void swapFaces(String fusionId, List<FaceInfo> faceInfos, ResourceItem resourceItem, boolean multiple) {
        if (loading) {
            return;
        }
        loading = true;
        FusionListener listener = getView();
        if (listener == null) {
            loading = false;
            return;
        }
        // Each early exit clears loading before returning, or later calls would be dropped.
        if (resourceItem == null) {
            loading = false;
            listener.onFusionSelected(-1, "");
            return;
        }
        String url = urlCache.get(resourceItem.getId());
        if (url != null && !url.isEmpty()) {
            loading = false;
            listener.onRefresh();
            return;
        }
        // faceInfos must be non-empty, because the request and the single-face path both read the
        // first face.
        if (faceInfos.isEmpty()) {
            loading = false;
            listener.onFusionSelected(-1, "");
            return;
        }
        JSONArray faceArray = new JSONArray();
        if (multiple) {
            List<MultiFace> faceList = resourceItem.getFaceList();
            if (faceList == null || faceList.size() == 0) {
                loading = false;
                listener.onFusionSelected(-1, "");
                return;
            }
            try {
                // A failure part way through leaves the faces already added in the array, and the
                // request is still sent with them.
                fillTemplates(faceArray, faceInfos, faceList);
            } catch (Exception e) {
                // 继续使用已填入的人脸发起请求
            }
        } else {
            try {
                JSONObject faceJson = new JSONObject();
                // A single swap sends an empty template face id with the first detected face's
                // location.
                faceJson.put("templateFaceId", "");
                faceJson.put("faceLocation", faceInfos.get(0).getLocation().toJson());
                faceArray.put(faceJson);
            } catch (Exception e) {
                // 继续使用已填入的人脸发起请求
            }
        }
        urlCache.put(resourceItem.getId(), "");
        Task.callInBackground(() -> {
                    try {
                        FaceInfo landmark = faceInfos.get(0);
                        List<FaceFusionBean> faceFusionBeans = FaceApi.INSTANCE.requestFusion(
                                landmark.getChecksum(), 
                                resourceItem.getThirdpartyActivityId(), 
                                resourceItem.getThirdpartyTemplateId(), 
                                resourceItem.getId(), 
                                faceArray, 
                                UnlockGuideActivity.companion.getFilterId(fusionId)).getData();
                        if (faceFusionBeans.size() > 0) {
                            FaceFusionBean faceFusionBean = faceFusionBeans.get(0);
                            idCache.put(resourceItem.getId(), faceFusionBean.getResultId());
                            return saveResult(resourceItem.getId(), faceFusionBean.getUrl());
                        } else {
                            return reportRemote();
                        }
                    } catch (ApiException e) {
                        errorCode = e.getCode();
                        errorMessage = e.getMsg();
                        return reportRemote();
                    } catch (Exception e) {
                        errorCode = -1;
                        return false;
                    }
                }
        ).continueWith(task -> {
            loading = false;
            if (isHostDestroyed())
                return null;
            boolean success = task.getResult();
            if (success) {
                listener.onRefresh();
            } else {
                listener.onFusionSelected(errorCode, errorMessage);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public final Map<String, List<FaceInfo>> splitFacesByGender(List<FaceInfo> faces) {
        final Map<String, List<FaceInfo>> genderFaces = new HashMap<>();
        List<FaceInfo> maleFaces = new ArrayList<>();
        List<FaceInfo> femaleFaces = new ArrayList<>();
        for (FaceInfo faceInfo : faces) {
            // Any face that is not male goes into the female list.
            if (faceInfo.isMale()) {
                maleFaces.add(faceInfo);
            } else {
                femaleFaces.add(faceInfo);
            }
        }
        genderFaces.put("male", maleFaces);
        genderFaces.put("female", femaleFaces);
        return genderFaces;
    }

    public final Map<String, List<MultiFace>> splitTemplatesByGender(List<MultiFace> templates) {
        final Map<String, List<MultiFace>> genderTemplates = new HashMap<>();
        List<MultiFace> maleTemplates = new ArrayList<>();
        List<MultiFace> femaleTemplates = new ArrayList<>();
        for (MultiFace template : templates) {
            if (template.isMale()) {
                maleTemplates.add(template);
            } else {
                femaleTemplates.add(template);
            }
        }
        genderTemplates.put("male", maleTemplates);
        genderTemplates.put("female", femaleTemplates);
        return genderTemplates;
    }

    public final void fillTemplates(JSONArray jsonArray, List<FaceInfo> faceInfoList, List<MultiFace> faceList) throws Exception {
        Map<String, List<FaceInfo>> genderFaces = splitFacesByGender(faceInfoList);
        Map<String, List<MultiFace>> genderTemplates = splitTemplatesByGender(faceList);
        // Faces are paired by gender only when the total counts and the male counts both match,
        // which also makes the female counts equal; e.g. 2 male and 1 female faces against 2 male
        // and 1 female templates pair in list order within each gender.
        if (faceList.size() == faceInfoList.size()
                && genderFaces.get("male").size() == genderTemplates.get("male").size()) {
            for (String gender : genderTemplates.keySet()) {
                List<MultiFace> templates = genderTemplates.get(gender);
                List<FaceInfo> infos = genderFaces.get(gender);
                for (int i = 0; i < templates.size(); i++) {
                    MultiFace template = templates.get(i);
                    FaceInfo faceInfo = infos.get(i);
                    JSONObject jsonFaceData = new JSONObject();
                    jsonFaceData.put("templateFaceId", template.getFaceId());
                    jsonFaceData.put("faceLocation", faceInfo.getLocation().toJson());
                    jsonArray.put(jsonFaceData);
                }
            }
        } else {
            // The caller's template list is shuffled in place. Templates beyond the number of
            // faces reuse a randomly chosen face, so every template gets an entry; e.g. 3
            // templates with 2 faces give faces 0, 1 and then a random one.
            Collections.shuffle(faceList);
            for (int i = 0; i < faceList.size(); i++) {
                final MultiFace multiFace = faceList.get(i);
                final FaceInfo faceInfo = faceInfoList.size() > i ? faceInfoList.get(i) : faceInfoList.get(new Random().nextInt(faceInfoList.size()));
                JSONObject jsonFaceData = new JSONObject();
                jsonFaceData.put("templateFaceId", multiFace.getFaceId());
                jsonFaceData.put("faceLocation", faceInfo.getLocation().toJson());
                jsonArray.put(jsonFaceData);
            }
        }
    }
    //endregion

    public final boolean reportRemote() {
        // Ensures a failure never reports code 0, which would look like no error.
        if (errorCode == 0) {
            errorCode = -1;
        }
        Analytics.logEvent("fun_request", "remote_generate", "" + errorCode);
        return false;
    }

    public final boolean saveResult(String fileName, String url) {
        urlCache.put(fileName, url);
        Analytics.logEvent("fun_request", "remote_generate", "ok");
        return true;
    }

    public final boolean isHostDestroyed() {
        // Casts the callback to FusionListener, so any other callback type throws here.
        FusionListener holder = getView();
        // With no callback or no Activity context the host counts as alive.
        if (holder == null) {
            return false;
        }
        Context context = holder.getContext2();
        if (context == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        return activity.isDestroyed() || activity.isFinishing();
    }
}
