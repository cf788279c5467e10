package app.kit.camera.module.watermark.face.camera.core;

import android.content.Context;

import java.util.List;
import java.util.Map;

import app.widget.size.cache.model.ImageInfo;
import app.codec.ApiException;
import app.kit.camera.module.watermark.FaceResultCacheKind;
import photo.watermark.ChangeFaceApi;
import photo.watermark.FaceInfo;
import photo.watermark.FilterRegistry;
import app.ads.camera.module.dispatchers.IdRes2;
import photo.watermark.UserSession;
import app.ads.camera.module.StringDecryptor;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultFaceEffect extends BaseFaceEffect {

    @Override
    public int getType() {
        FaceEffectTemplate tapItem = getTapItem();
        String path = tapItem == null ? null : tapItem.getPath();
        int ret;
        if (Intrinsics.areEqual(path, StringDecryptor.decrypt(""))) {
            ret = FilterRegistry.INSTANCE.getTypeId(StringDecryptor.decrypt(""));
        } else if (Intrinsics.areEqual(path, StringDecryptor.decrypt(""))) {
            ret = FilterRegistry.INSTANCE.getTypeId(StringDecryptor.decrypt(
                    ""));
        } else {
            ret = FilterRegistry.INSTANCE.getTypeId(StringDecryptor.decrypt(""));
        }
        return ret;
    }

    @Override
    public void showAd(List<String> adResources) {
        Context context = getContext();
        if(context == null){
            return;
        }
        ImageInfo filtersData = new ImageInfo();
        FaceEffectTemplate labelItem = getTapItem();
        filtersData.label =
                FilterRegistry.INSTANCE.resolve(labelItem == null ? null : labelItem.getPath());
        filtersData.tag = StringDecryptor.decrypt("");
        Map map = getMap();
        FaceEffectTemplate titleItem = getTapItem();
        filtersData.title = (String) map.get(titleItem == null ? null : titleItem.getName());
        filtersData.enabled = false;
        filtersData.path = StringDecryptor.decrypt("");
        filtersData.type = String.valueOf(1);
        IdRes2 videoResolver = UserSession.INSTANCE.getIdRes();
        if(videoResolver != null){
            videoResolver.show(context, adResources == null ? null :
                            CollectionsKt.getOrNull(adResources, 1), (adResources == null ? null :
                            CollectionsKt.getOrNull(adResources, 0)),
                    filtersData, StringDecryptor.decrypt(""));
        }
    }

    @Override
    public String getUrl(FaceInfo faceInfo) throws ApiException {
        Intrinsics.checkNotNullParameter(faceInfo, StringDecryptor.decrypt(""));
        ChangeFaceApi api = ChangeFaceApi.INSTANCE;
        FaceEffectTemplate tapItem = getTapItem();
        String title;
        if (tapItem == null || (title = tapItem.getName()) == null) {
            title = StringDecryptor.decrypt("");
        }
        // mask 4 leaves the third argument at its default value
        return ChangeFaceApi.buildUrlWithDefaults(api, title, faceInfo.getFaceId(), null, getType(),
                false, 4, null);
    }

    @Override
    public int getCacheKind() {
        FaceEffectTemplate tapItem = getTapItem();
        String path = tapItem == null ? null : tapItem.getPath();
        int ret;
        if (Intrinsics.areEqual(path, StringDecryptor.decrypt(""))) {
            ret = FaceResultCacheKind.typeTwo();
        } else if (Intrinsics.areEqual(path, StringDecryptor.decrypt(""))) {
            ret = FaceResultCacheKind.typeThree();
        } else {
            ret = FaceResultCacheKind.typeFour();
        }
        return ret;
    }

}
