/*
 * Drives a face-fusion screen through two jobs that meet in updateView: startFusion checks a
 * bitmap for a face on the device, uploads it for remote scoring and records a detect result,
 * while loadMaterials or loadConfig fill per-gender material maps or grade lists and record a load
 * result. Both jobs run with Task.callInBackground and report back on the UI thread, and they drop
 * the report if the hosting activity is finishing or destroyed. updateView picks one listener
 * callback from the pair of results. isMale, the gender-split collections and selectedFaces are
 * shared state that toggleMode, applyFaces and the mode helpers read and rewrite.
 */
package app.zalrito;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import bolts.Task;

import com.filter.camera.common.pref.CommonSharedPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.camera.module.bridge.Analytics;
import photo.watermark.FaceApi;
import photo.watermark.FaceInfo;
import app.codec.ApiException;
import app.photo.loader.PhotoCache;
import app.image.effect.ImageSaver;
import app.spiral.cache.EffectCategory;
import app.spiral.cache.ResourceItem;
import app.spiral.cache.SpiralDataManager;
import app.camera.fragment.AgeFusionConfig;
import app.camera.fragment.FusionListener;
import app.camera.fragment.Grade;
import app.widget.UnlockGuideActivity;

public class FaceFusionPresenter extends ViewPresenter<FusionListener> implements FusionPresenterContract {
    /**
     * Preference file and key: the flag reads true until the first local face error has been shown
     * through onPageChanged, after which updateView stores false.
     */
    private static final String KEY_SP_FUSION_NAME = "sp_fusion_name";
    private static final String KEY_FIRST_FACE_ERROR = "key_first_face_error";

    /**
     * Codes stored in detectResult and loadResult; a value of 0 in either field means that job has
     * not reported yet.
     */
    private static final int DETECT_RESULT_SUCCESS = 1;
    private static final int DETECT_RESULT_FAQ = 2;
    private static final int DETECT_RESULT_ERROR = 3;

    /**
     * Mode passed to the listener; MODE_HIDE is chosen whenever one gender has no materials or
     * grades, so there is nothing to switch to.
     */
    private static final int MODE_HIDE = 0;
    private static final int MODE_MALE = 1;
    private static final int MODE_FEMALE = 2;

    public AgeFusionConfig ageFusionConfig;
    public String fusionType;
    /**
     * Set by startFusion: -1 for a local face failure, an empty result or an API error whose code
     * is 0, otherwise the API error code.
     */
    public int errorCode = 0;
    public String errorMessage = "";
    public String currentKey;
    public boolean isMale;
    /**
     * Keyed by category name and filled by loadMaterials; these maps and the name lists are
     * written on a background thread and read on the UI thread afterwards.
     */
    public final Map<String, List<ResourceItem>> maleMaterials = new HashMap<>();
    public final Map<String, List<ResourceItem>> femaleMaterials = new HashMap<>();
    public final List<Grade> maleGrades = new ArrayList<>();
    public final List<Grade> femaleGrades = new ArrayList<>();
    /**
     * Categories that received male or female items in the last loadMaterials run; getNames
     * returns one list by isMale.
     */
    public final List<String> firstNames = new ArrayList<>();
    public final List<String> femaleNames = new ArrayList<>();
    public int detectResult = 0;
    public int loadResult = 0;
    /**
     * Every face returned by remote scoring, while selectedFaces holds the faces handed to the
     * listener.
     */
    public List<FaceInfo> faces;
    public int maxCount = 1;
    public final List<FaceInfo> selectedFaces = new ArrayList<>();

    @Override
    public void release() {
        super.release();
        // Clears the shared SpiralDataManager singleton, so any later loadMaterials call reads
        // from a cleared cache.
        SpiralDataManager.INSTANCE.clear();
    }

    /**
     * Called after each job reports, so it must tolerate one result still being 0; the branches
     * below return early until the pair decides a single outcome.
     */
    public final void updateView() {
        FusionListener listener = getView();
        if (listener == null) {
            return;
        }

        // A local face error waits for the load job to finish either way, then clears the
        // first-error flag so the next local failure returns -2 and takes the FAQ branch instead.
        if (detectResult == DETECT_RESULT_ERROR && (loadResult == 1 || loadResult == 2)) {
            Context context = listener.getContext2();
            if (context == null) {
                return;
            }

            CommonSharedPrefs.putBoolean(
                    KEY_SP_FUSION_NAME,
                    context,
                    KEY_FIRST_FACE_ERROR,
                    false
            );

            listener.onPageChanged(errorCode);
            return;
        }

        // Any non-local detection failure is shown at once, whether or not materials have loaded.
        if (detectResult == DETECT_RESULT_FAQ) {
            listener.onTabSelected(errorCode, errorMessage);
            return;
        }

        // Faces were found but the materials or grades failed, so the listener gets a data error.
        if (loadResult == 2 && detectResult == DETECT_RESULT_SUCCESS) {
            listener.onDataError();
            return;
        }

        // Reached with both results at 0, or with a load still pending; nothing is shown until
        // both are DETECT_RESULT_SUCCESS.
        if (loadResult != DETECT_RESULT_SUCCESS || detectResult != DETECT_RESULT_SUCCESS) {
            return;
        }

        // Material-based fusion types: a single face goes straight to the material picker, while
        // several faces go to a face chooser first.
        if ("face_fusion".equals(fusionType)
                || "younger_fusion_v3".equals(fusionType)
                || "old_fusion_v3".equals(fusionType)) {
            if (faces.size() == 1) {
                // Gender of the only face picks the initial material set before
                // computeMaterialMode may override it by currentKey.
                isMale = selectedFaces.get(0).isMale();
                listener.onResourcesLoaded(
                        computeMaterialMode(),
                        getActiveMaterials(),
                        true,
                        selectedFaces
                );
                listener.onDismiss();
                return;
            }

            listener.onItemsAdded(faces);
            return;
        }

        if ("multi_face_fusion".equals(fusionType)) {
            // More faces than allowed makes the user choose; otherwise multi-face always starts on
            // the male set.
            if (faces.size() > maxCount) {
                listener.onItemsAdded(faces);
                return;
            }

            isMale = true;
            listener.onResourcesLoaded(
                    computeMaterialMode(),
                    getActiveMaterials(),
                    true,
                    selectedFaces
            );
            listener.onDismiss();
            return;
        }

        // Grade-based types, the fallback for any other fusionType; they need exactly one face,
        // and selectedFaces.get(0) requires it to be non-empty.
        if (faces.size() == 1) {
            isMale = selectedFaces.get(0).isMale();
            listener.onItemsChanged(
                    getGradeMode(),
                    getGrades(),
                    selectedFaces.get(0)
            );
            listener.onDismiss();
            return;
        }

        listener.onItemsAdded(faces);
    }

    /**
     * Returns true only when the view's context is an Activity that is destroyed or finishing; no
     * view, no context or a non-Activity context all count as not gone.
     */
    public final boolean isActivityGone() {
        FusionListener callback = getView();
        if (callback == null) {
            return false;
        }

        Context context = callback.getContext2();
        if (context == null) {
            return false;
        }

        if (!(context instanceof Activity)) {
            return false;
        }

        Activity activity = (Activity) context;
        if (activity.isDestroyed()) {
            return true;
        }

        return activity.isFinishing();
    }

    @Override
    public Grade findItem(String key) {
        // Searches only the grade list of the current gender and returns null when no id matches
        // key.
        if (isMale) {
            for (Grade grade : maleGrades) {
                if (grade.getId().equals(key)) {
                    return grade;
                }
            }
        } else {
            for (Grade grade : femaleGrades) {
                if (grade.getId().equals(key)) {
                    return grade;
                }
            }
        }

        return null;
    }

    @Override
    public List<String> getNames() {
        return isMale ? firstNames : femaleNames;
    }

    @Override
    public void toggleMode() {
        FusionListener listener = getView();
        if (listener == null) {
            return;
        }

        // Flips isMale and pushes the other gender's set; unlike the initial load, material types
        // pass false as the third argument, and grade types need a selected face at index 0.
        if (isMale) {
            isMale = false;

            if ("face_fusion".equals(fusionType)
                    || "younger_fusion_v3".equals(fusionType)
                    || "old_fusion_v3".equals(fusionType)) {
                listener.onResourcesLoaded(
                        MODE_FEMALE,
                        femaleMaterials,
                        false,
                        selectedFaces
                );
            } else {
                listener.onItemsChanged(
                        MODE_FEMALE,
                        femaleGrades,
                        selectedFaces.get(0)
                );
            }
        } else {
            isMale = true;

            if ("face_fusion".equals(fusionType)
                    || "younger_fusion_v3".equals(fusionType)
                    || "old_fusion_v3".equals(fusionType)) {
                listener.onResourcesLoaded(
                        MODE_MALE,
                        maleMaterials,
                        false,
                        selectedFaces
                );
            } else {
                listener.onItemsChanged(
                        MODE_MALE,
                        maleGrades,
                        selectedFaces.get(0)
                );
            }
        }
    }

    @Override
    public void startFusion(final Bitmap bitmap, final String type, int maxValue) {
        // maxCount and fusionType are stored before the view check, so they are set even when no
        // view is attached.
        maxCount = maxValue;
        fusionType = type;

        FusionListener listener = getView();
        if (listener == null) {
            return;
        }

        listener.showLoading();

        final Context context = listener.getContext2();
        if (context == null) {
            return;
        }

        Task.callInBackground(() -> {
            // Background step one: a local face check. A failure returns -1 or -2 without
            // contacting the server, so faces keeps its previous value.
            boolean found = PhotoCache.isValidFace(bitmap);
            if (!found) {
                errorCode = -1;
                Analytics.log("fun_request", "local_face", "error");

                // -1 while the first face error has not been shown yet, -2 afterwards
                return CommonSharedPrefs.getBoolean(
                        KEY_SP_FUSION_NAME,
                        context,
                        KEY_FIRST_FACE_ERROR,
                        true
                ) ? -1 : -2;
            }

            Analytics.log("fun_request", "local_face", "ok");

            // The bitmap is saved to a file and the resulting path is what gets sent for remote
            // scoring.
            String url = ImageSaver.saveBitmapWithFormat(context, bitmap, false);

            try {
                faces = FaceApi.INSTANCE
                        .requestAppearanceScore(url, null, true, UnlockGuideActivity.companion.getFilterId(type))
                        .getData();

                // An empty face list counts as a remote failure with code -1, so setDetectResult
                // never sees success with no faces.
                if (faces.size() <= 0) {
                    errorCode = -1;
                    Analytics.log("fun_request", "remote_review", String.valueOf(errorCode));
                    return -2;
                }

                selectedFaces.clear();
                if (faces.size() > maxValue) {
                    faces.subList(0, maxValue);
                } else {
                    selectedFaces.addAll(faces);
                }

                Analytics.log("fun_request", "remote_review", "ok");
                return 1;
            } catch (ApiException e) {
                // Server errors keep their own code and message for onTabSelected; code 0 becomes
                // -1 so the error is never reported as 0.
                errorCode = e.getCode();
                if (errorCode == 0) {
                    errorCode = -1;
                }

                errorMessage = e.getMsg();
                Analytics.log("fun_request", "remote_review", String.valueOf(errorCode));
                return -2;
            } catch (Exception e) {
                if (errorCode == 0) {
                    errorCode = -1;
                }

                return -2;
            }
        }).continueWith(task -> {
            // Runs on the UI thread; a result that arrives after the activity is gone is discarded
            // instead of touching the view.
            if (isActivityGone()) {
                return null;
            }

            setDetectResult(task.getResult());
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void loadMaterials(final String key, final boolean extraFlag, final boolean active) {
        // currentKey is set at once on the calling thread, before the background load, and
        // computeMaterialMode and getActiveMaterials later use it to pick a gender.
        currentKey = key;

        Task.callInBackground(() -> {
            String activeKey = key;

            try {
                Map<String, List<ResourceItem>> materialMap;
                // Age fusion types use their own category; otherwise active selects the
                // multi-material source and its items all go to the male side.
                if ("old_fusion_v3".equals(fusionType)) {
                    materialMap = SpiralDataManager.INSTANCE.getMaterials(EffectCategory.FUSION_OLD);
                } else if ("younger_fusion_v3".equals(fusionType)) {
                    materialMap = SpiralDataManager.INSTANCE.getMaterials(EffectCategory.FUSION_YOUNGER);
                } else if (active) {
                    materialMap = SpiralDataManager.INSTANCE.getMaterials(EffectCategory.MUTIL_MATERIAL);
                } else {
                    materialMap = SpiralDataManager.INSTANCE.getMaterials(EffectCategory.MATERIAL);
                }

                // An empty source makes the load report failure, and updateView then shows a data
                // error if faces were found.
                if (materialMap.isEmpty()) {
                    return false;
                }

                firstNames.clear();
                femaleNames.clear();

                // With extraFlag only one category is split; a missing key falls back to the first
                // key in the map's iteration order.
                if (extraFlag) {
                    // Only the requested category, falling back to the first one
                    if (!materialMap.containsKey(activeKey)) {
                        activeKey = materialMap.keySet().iterator().next();
                    }

                    for (String category : materialMap.keySet()) {
                        if (!category.equals(activeKey)) {
                            continue;
                        }

                        List<ResourceItem> first = new ArrayList<>();
                        List<ResourceItem> second = new ArrayList<>();
                        List<ResourceItem> items = materialMap.get(category);

                        for (ResourceItem item : items) {
                            if (active) {
                                first.add(item);
                                continue;
                            }

                            // Gender split, for example items with genders 1, 0 and 2 give a male
                            // list of the first and third items and a female list of the second
                            // and third.
                            if (item.getGender() == 1) {
                                first.add(item);
                            } else if (item.getGender() == 0) {
                                second.add(item);
                            } else {
                                first.add(item);
                                second.add(item);
                            }
                        }

                        // A category is listed for a gender only when it received at least one
                        // item, so with active set no category reaches femaleNames.
                        if (first.size() > 0) {
                            maleMaterials.put(category, first);
                            firstNames.add(category);
                        }

                        if (second.size() > 0) {
                            femaleMaterials.put(category, second);
                            femaleNames.add(category);
                        }
                    }
                } else {
                    for (String category : materialMap.keySet()) {
                        List<ResourceItem> first = new ArrayList<>();
                        List<ResourceItem> second = new ArrayList<>();
                        List<ResourceItem> items = materialMap.get(category);

                        for (ResourceItem item : items) {
                            if (active) {
                                first.add(item);
                                continue;
                            }

                            if (item.getGender() == 1) {
                                first.add(item);
                            } else if (item.getGender() == 0) {
                                second.add(item);
                            } else {
                                first.add(item);
                                second.add(item);
                            }
                        }

                        if (first.size() > 0) {
                            maleMaterials.put(category, first);
                            firstNames.add(category);
                        }

                        if (second.size() > 0) {
                            femaleMaterials.put(category, second);
                            femaleNames.add(category);
                        }
                    }
                }

                return true;
            } catch (Exception e) {
                return false;
            }
        }).continueWith(task -> {
            if (isActivityGone()) {
                return null;
            }

            setLoadResult(task.getResult());
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public final void setLoadResult(boolean ready) {
        // true maps to 1 and false to 2, the same codes that updateView compares against.
        loadResult = ready ? DETECT_RESULT_SUCCESS : DETECT_RESULT_FAQ;
        updateView();
    }

    @Override
    public void applyFaces(List<FaceInfo> newFaces) {
        FusionListener listener = getView();
        if (listener == null) {
            return;
        }

        selectedFaces.clear();
        selectedFaces.addAll(newFaces);
        // Multi-face fusion always starts on the male side; other types take the gender of the
        // first chosen face, so newFaces must not be empty for them.
        isMale = "multi_face_fusion".equals(fusionType) || selectedFaces.get(0).isMale();

        if ("face_fusion".equals(fusionType)
                || "multi_face_fusion".equals(fusionType)
                || "younger_fusion_v3".equals(fusionType)
                || "old_fusion_v3".equals(fusionType)) {
            listener.onResourcesLoaded(
                    computeMaterialMode(),
                    getActiveMaterials(),
                    true,
                    selectedFaces
            );
        } else {
            listener.onItemsChanged(
                    getGradeMode(),
                    getGrades(),
                    selectedFaces.get(0)
            );
        }

        listener.onDismiss();
    }

    /**
     * Returns 0, 1 or 2 and may also set isMale: if currentKey exists only among male materials
     * the result is MODE_MALE and isMale becomes true, and the mirror case gives female.
     */
    public final int computeMaterialMode() {
        if (maleMaterials.size() == 0 || femaleMaterials.size() == 0) {
            return MODE_HIDE;
        }

        // These checks and their side effect match getActiveMaterials, so in the argument lists
        // the mode, which Java evaluates first, and the map always agree.
        if (maleMaterials.containsKey(currentKey) && !femaleMaterials.containsKey(currentKey)) {
            isMale = true;
            return MODE_MALE;
        }

        if (!maleMaterials.containsKey(currentKey) && femaleMaterials.containsKey(currentKey)) {
            isMale = false;
            return MODE_FEMALE;
        }

        return isMale ? MODE_MALE : MODE_FEMALE;
    }

    @Override
    public void loadConfig(String type) {
        // The config object is created once and reused by later calls; only load runs in the
        // background.
        if (ageFusionConfig == null) {
            ageFusionConfig = new AgeFusionConfig();
        }

        Task.callInBackground(() -> {
            try {
                ageFusionConfig.load(type);
                return true;
            } catch (Exception e) {
                return false;
            }
        }).continueWith(task -> {
            // A failed load empties both grade lists, so the load result is success only when at
            // least one gender has grades.
            boolean ready = task.getResult();

            if (ready) {
                maleGrades.clear();
                maleGrades.addAll(ageFusionConfig.getMale());

                femaleGrades.clear();
                femaleGrades.addAll(ageFusionConfig.getFemale());
            } else {
                maleGrades.clear();
                femaleGrades.clear();
            }

            setLoadResult(maleGrades.size() > 0 || femaleGrades.size() > 0);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    public final List<Grade> getGrades() {
        // With one gender empty the non-empty list is returned whatever isMale says; with both
        // empty the female list is returned, since 0 > 0 is false.
        if (maleGrades.size() == 0 || femaleGrades.size() == 0) {
            return maleGrades.size() > femaleGrades.size() ? maleGrades : femaleGrades;
        }

        return isMale ? maleGrades : femaleGrades;
    }

    public final int getGradeMode() {
        if (maleGrades.size() == 0 || femaleGrades.size() == 0) {
            return MODE_HIDE;
        }

        return isMale ? MODE_MALE : MODE_FEMALE;
    }

    public final Map<String, List<ResourceItem>> getActiveMaterials() {
        // Same rule for material maps, for example 3 male categories and 0 female ones return
        // maleMaterials.
        if (maleMaterials.size() == 0 || femaleMaterials.size() == 0) {
            return maleMaterials.size() > femaleMaterials.size() ? maleMaterials : femaleMaterials;
        }

        if (maleMaterials.containsKey(currentKey) && !femaleMaterials.containsKey(currentKey)) {
            isMale = true;
            return maleMaterials;
        }

        if (!maleMaterials.containsKey(currentKey) && femaleMaterials.containsKey(currentKey)) {
            isMale = false;
            return femaleMaterials;
        }

        return isMale ? maleMaterials : femaleMaterials;
    }

    @Override
    public void refresh() {
        FusionListener listener = getView();
        if (listener != null) {
            listener.onLoadingChanged(true);
        }
    }

    public final void setDetectResult(int result) {
        // Maps the background result: -1, a first-time local face error, gives
        // DETECT_RESULT_ERROR; any other non-positive value, or no faces at all, gives
        // DETECT_RESULT_FAQ.
        if (result <= 0 || faces == null || faces.size() <= 0) {
            if (result == -1) {
                detectResult = DETECT_RESULT_ERROR;
            } else {
                detectResult = DETECT_RESULT_FAQ;
            }
        } else {
            detectResult = DETECT_RESULT_SUCCESS;
        }

        updateView();
    }
}
