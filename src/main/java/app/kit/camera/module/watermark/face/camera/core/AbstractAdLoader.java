package app.kit.camera.module.watermark.face.camera.core;

import app.ads.camera.module.StringDecryptor;
import app.codec.ApiException;
import app.kit.camera.module.watermark.FaceResultCacheKind;
import photo.watermark.ChangeFaceApi;
import photo.watermark.FaceInfo;
import photo.watermark.FilterRegistry;

/** A face effect of FaceEffectFactory.create: its hidden type, the chosen template on the face. */
public final class AbstractAdLoader extends BaseFaceEffect {
    @Override
    public int getType() {
        return FilterRegistry.INSTANCE.getTypeId(StringDecryptor.decrypt(""));
    }

    @Override
    public String getUrl(FaceInfo faceInfo) throws ApiException {
        FaceEffectTemplate item = getTapItem();
        return ChangeFaceApi.INSTANCE.buildUrl(faceInfo.getFaceId(), item == null ? null : item.getName(),
                item == null ? null : item.getUrl(), getType());
    }

    @Override
    public int getCacheKind() {
        return FaceResultCacheKind.typeOne();
    }
}
