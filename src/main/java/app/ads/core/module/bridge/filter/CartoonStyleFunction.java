package app.ads.core.module.bridge.filter;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import photo.watermark.FilterRegistry;
import photo.watermark.ResourceKeys;
import photo.watermark.FaceApi;
import photo.watermark.Icons;
import photo.watermark.FaceInfo;
import photo.watermark.PlayConfig;
import photo.watermark.FaceFusionView;
import app.ads.core.module.tracking.EventTracker;
import app.widget.size.cache.model.ImageInfo;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.cache.util.AppFacade;

/**
 * Cartoon face function with a single selectable style; styleType is updated by selection,
 * requests and taps and drives the event keys and config values.
 */
public final class CartoonStyleFunction extends BaseFunction {
    // style type of the current selection
    public String styleType;

    public CartoonStyleFunction(String functionType) {
        super(functionType);
        Intrinsics.checkNotNullParameter(functionType, "functionType");
        this.styleType = functionType;
    }

    @Override
    public String getEventPrefix() {
        return "cartoon";
    }

    @Override
    public int getMaxSelection() {
        // Only one style can be selected at a time.
        return 1;
    }

    @Override
    public boolean canExport() {
        return true;
    }

    @Override
    public FilterState getFilterState() {
        // Items are built only once; later calls reuse the existing list, so repeated calls never
        // add duplicate options.
        if (!getItems().isEmpty()) {
            FilterState filterState = new FilterState();
            filterState.setOptions(getItems());
            return filterState;
        }
        // The four options are appended in a fixed order whose positions equal their ids "0" to
        // "3", which selectTapItem and getSelectedIndex depend on.
        ArrayList<FunEffectOption> nowItems = getItems();
        FunEffectOption it = new FunEffectOption();
        it.setId("0");
        it.setIconRes(Icons.icon_cartoon_face_now);
        String string = AppFacade.getContext().getString(ResourceKeys.now);
        Intrinsics.checkNotNullExpressionValue(string, "getContext().getString(R.string.now)");
        it.setName(string);
        nowItems.add(it);
        ArrayList<FunEffectOption> cartoonItems = getItems();
        FunEffectOption it2 = new FunEffectOption();
        it2.setId("1");
        it2.setIconRes(Icons.icon_cartoon_face1);
        String string2 = AppFacade.getContext().getString(ResourceKeys.cartoon_face);
        Intrinsics.checkNotNullExpressionValue(string2, "getContext().getString(R.string.cartoon_face)");
        it2.setName(string2);
        cartoonItems.add(it2);
        ArrayList<FunEffectOption> cartoon3dItems = getItems();
        FunEffectOption it3 = new FunEffectOption();
        it3.setId("2");
        it3.setIconRes(Icons.icon_cartoon_face1_3d);
        String string3 = AppFacade.getContext().getString(ResourceKeys.cartoon_face_3d);
        Intrinsics.checkNotNullExpressionValue(string3, "getContext().getString(R.string.cartoon_face_3d)");
        it3.setName(string3);
        cartoon3dItems.add(it3);
        ArrayList<FunEffectOption> twoDimensionalItems = getItems();
        FunEffectOption it4 = new FunEffectOption();
        it4.setId("3");
        it4.setIconRes(Icons.icon_cartoon_ac);
        String string4 = AppFacade.getContext().getString(ResourceKeys.cartoon_face_ac);
        Intrinsics.checkNotNullExpressionValue(string4, "getContext().getString(R.string.cartoon_face_ac)");
        it4.setName(string4);
        twoDimensionalItems.add(it4);
        FilterState filterState2 = new FilterState();
        filterState2.setOptions(getItems());
        return filterState2;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public FunEffectOption selectTapItem(List<FaceInfo> list) {
        this.styleType = getRawType();
        String rawType = getRawType();
        // Defaults to index 1, so "cartoon_face" and any unmatched raw type both select the plain
        // cartoon option; the equals call in that case has no effect on the result.
        int i = 1;
        // picks the option index that matches the raw style type
        switch (rawType.hashCode()) {
            case -2087169054:
                if (rawType.equals("cartoon_face_3d")) {
                    i = 2;
                }
                break;
            case 396829838:
                rawType.equals("cartoon_face");
                break;
            case 957375725:
                if (rawType.equals("cartoon_face_two_dimensional")) {
                    i = 3;
                }
                break;
        }
        setSelectedIndex(i);
        // selectTapItem indexes the list by position, so it relies on getFilterState having filled
        // the items in id order 0..3; with an empty list this get throws.
        Object obj = getItems().get(getSelectedIndex());
        Intrinsics.checkNotNullExpressionValue(obj, "tapPosition[firstTapIndex]");
        FunEffectOption selected = (FunEffectOption) obj;
        reportTap(selected, getSource());
        return selected;
    }

    @Override
    public int getIndex() {
        return getCurrentIndex();
    }

    @Override
    public int getSelectedPosition() {
        return getSelectedIndex();
    }

    @Override
    public String requestFace(FunEffectRequest param) {
        String str;
        Intrinsics.checkNotNullParameter(param, "param");
        String value = param.getValue();
        // maps the option id to its style type
        switch (value.hashCode()) {
            case 49:
                value.equals("1");
                str = "cartoon_face";
                break;
            case 50:
                if (!value.equals("2")) {
                    str = "cartoon_face";
                    break;
                }
                str = "cartoon_face_3d";
                break;
            case 51:
                if (!value.equals("3")) {
                    str = "cartoon_face";
                    break;
                }
                str = "cartoon_face_two_dimensional";
                break;
            default:
                str = "cartoon_face";
                break;
        }
        this.styleType = str;
        // Only the first face in the list is sent; an empty face list throws here. The type passed
        // is always resolved from "cartoon_face", whatever style was picked above.
        return FaceApi.requestMagicFaceByType$default(FaceApi.INSTANCE, param.getValue(), ((FaceInfo) param.getFaces().get(0)).getId(), null, FilterRegistry.INSTANCE.resolveType("cartoon_face"), false, 4, null);
    }

    @Override
    public boolean supportsSave() {
        return true;
    }

    /**
     * This function never shows an ad.
     */
    @Override
    public boolean shouldShowAd() {
        return false;
    }

    @Override
    public int getStyleValue() {
        String str = this.styleType;
        switch (str.hashCode()) {
            case -2087169054:
                if (str.equals("cartoon_face_3d")) {
                    return PlayConfig.getDelayMagicFace3d();
                }
                break;
            case 396829838:
                if (str.equals("cartoon_face")) {
                    return PlayConfig.getFusionCartoonSelect();
                }
                break;
            case 957375725:
                if (str.equals("cartoon_face_two_dimensional")) {
                    return PlayConfig.getFusionTwoDimensionSelect();
                }
                break;
        }
        // Unmatched style types, including "origin", use the cartoon selection value.
        return PlayConfig.getFusionCartoonSelect();
    }

    @Override
    public void applyFusion(Activity activity, boolean isTaskRoot, List<String> list, String str, FunEffectOption tapPosition) {
        // Needs at least two paths: index 0 and index 1 are both passed to the fusion view below.
        if (list == null || list.size() <= 1 || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            // The failure reason is "page_close" when the activity is missing, finishing or
            // destroyed, "watermark_fail" when the list has two or more paths, and otherwise
            // "original_image_fail".
            reportSaveFail((activity != null && !activity.isFinishing() && !activity.isDestroyed()) ? (list != null && list.size() > 1) ? "watermark_fail" : "original_image_fail" : "page_close");
            return;
        }
        ImageInfo imageInfo = new ImageInfo();
        // Option "0" is the unprocessed image, so it is tagged "origin" instead of a style key.
        imageInfo.source = Intrinsics.areEqual(tapPosition == null ? null : tapPosition.getId(), "0") ? "origin" : FilterRegistry.INSTANCE.keyOf(this.styleType);
        imageInfo.eventKey = Intrinsics.stringPlus(getEventPrefix(), "_fun");
        imageInfo.title = str;
        imageInfo.flag = isTaskRoot;
        imageInfo.style = this.styleType;
        imageInfo.index = 1;
        FaceFusionView fusionView = FilterRegistry.INSTANCE.getFusionView();
        // With no fusion view registered, nothing starts, but the preview event below is still
        // logged.
        if (!(fusionView == null)) {
            // The second path is passed before the first, so the argument order is the reverse of
            // the list order.
            fusionView.startFusion(activity, CollectionsKt.getOrNull(list, 1), CollectionsKt.getOrNull(list, 0), imageInfo, this.styleType);
        }
        reportPreview();
    }

    @Override
    public void reportPreview() {
        EventTracker.logEvent$default("fun_preview_page", Intrinsics.stringPlus(getEventPrefix(), "_save_success"), null, null, null, null, null, FilterRegistry.INSTANCE.keyOf(this.styleType), "save", null, null, 1660, null);
    }

    @Override
    public void reportUnlock(FunEffectOption tapItem, String eventValue2) {
        String suffix = Intrinsics.stringPlus(getEventPrefix(), "_unlock");
        // Id "0" or a null item is logged as "origin"; otherwise the key comes from the current
        // styleType.
        String str = Intrinsics.areEqual(tapItem == null ? null : tapItem.getId(), "0") ? "origin" : FilterRegistry.INSTANCE.keyOf(this.styleType);
        EventTracker.logEventFull$default("fun_preview_page", eventValue2, suffix, null, null, null, null, null, tapItem != null ? tapItem.getId() : null, null, str, null, null, null, null, null, null, 129784, null);
    }

    @Override
    public void reportClose(FunEffectOption tapItem, String eventValue2) {
        String suffix = Intrinsics.stringPlus(getEventPrefix(), "_close");
        String str = Intrinsics.areEqual(tapItem == null ? null : tapItem.getId(), "0") ? "origin" : FilterRegistry.INSTANCE.keyOf(this.styleType);
        EventTracker.logEventFull$default("fun_preview_page", eventValue2, suffix, null, null, null, null, null, tapItem != null ? tapItem.getId() : null, null, str, null, null, null, null, null, null, 129784, null);
    }

    @Override
    public void reportSave(FunEffectOption tapItem, String eventValue2, String id) {
        String suffix = Intrinsics.stringPlus(getEventPrefix(), "_save");
        String str = Intrinsics.areEqual(tapItem == null ? null : tapItem.getId(), "0") ? "origin" : FilterRegistry.INSTANCE.keyOf(this.styleType);
        // Unlike unlock and close, this event also carries the id argument, hence the different
        // flag mask.
        EventTracker.logEventFull$default("fun_preview_page", eventValue2, suffix, null, null, null, null, null, tapItem != null ? tapItem.getId() : null, id, str, null, null, null, null, null, null, 129272, null);
    }

    @Override
    public void reportTap(FunEffectOption tapPosition, String eventValue2) {
        String str;
        Intrinsics.checkNotNullParameter(tapPosition, "tapPosition");
        String id = tapPosition.getId();
        String origin = "origin";
        switch (id) {
            case "1":
                str = "cartoon_face";
                break;
            case "2":
                str = "cartoon_face_3d";
                break;
            case "3":
                str = "cartoon_face_two_dimensional";
                break;
            default:
                str = "origin";
                break;
        }
        // Tapping option "0" or an unknown id sets styleType to "origin", which getStyleValue then
        // maps to the cartoon config value.
        this.styleType = str;
        String suffix = Intrinsics.stringPlus(getEventPrefix(), "_list");
        // Id "0" is logged as "origin" directly, without a registry lookup.
        String keyOf = !Intrinsics.areEqual(tapPosition.getId(), "0") ? FilterRegistry.INSTANCE.keyOf(this.styleType) : origin;
        EventTracker.logEventFull$default("fun_preview_page", eventValue2, suffix, null, null, null, null, null, tapPosition.getId(), null, keyOf, null, null, null, null, null, null, 129784, null);
    }

    @Override
    public void reportSaveFail(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        EventTracker.logEvent$default("fun_preview_page", "save_fail", reason, null, null, null, null, FilterRegistry.INSTANCE.keyOf(this.styleType), "save", null, null, 1656, null);
    }
}
