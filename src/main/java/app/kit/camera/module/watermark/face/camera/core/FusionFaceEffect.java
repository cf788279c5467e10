package app.kit.camera.module.watermark.face.camera.core;

import app.kit.camera.media.text.ResourceStrings;
import app.ads.camera.module.StringDecryptor;
import app.codec.ApiException;
import app.kit.camera.module.watermark.FaceResultCacheKind;
import photo.watermark.ChangeFaceApi;
import photo.watermark.FaceInfo;
import photo.watermark.FilterRegistry;
import photo.watermark.ResourceKeys;
import kotlin.jvm.internal.Intrinsics;

public final class FusionFaceEffect extends BaseFaceEffect {

    @Override
    public int getType() {
        return FilterRegistry.INSTANCE.getTypeId(StringDecryptor.decrypt(""));
    }

    @Override
    public String getUrl(FaceInfo faceInfo) throws ApiException {
        Intrinsics.checkNotNullParameter(faceInfo, StringDecryptor.decrypt(""));
        String faceId = faceInfo.getFaceId();
        int type = getType();
        FaceEffectTemplate nameItem = getTapItem();
        String name = nameItem == null ? null : nameItem.getName();
        FaceEffectTemplate urlItem = getTapItem();
        String url = urlItem != null ? urlItem.getUrl() : null;
        return ChangeFaceApi.INSTANCE.buildUrl(faceId, name, url, type);
    }

    @Override
    public String getDescription() {
        String description = ResourceStrings.getString(ResourceKeys.transfer_desc_fusion);
        return description == null ? "" : description;
    }

    @Override
    public int getCacheKind() {
        return FaceResultCacheKind.typeOne();
    }
}
