package app.kit.camera.module.watermark.face.camera.core;

import android.content.Context;

import java.util.List;
import java.util.Map;

import app.codec.ApiException;
import photo.watermark.FaceInfo;

/**
 * One face effect (FaceEffectFactory.create picks it by key): its type, the address of its result
 * for a face, its cache kind and text, and the ad it shows; it works on the chosen template
 * ({@link #getTapItem}) with the template titles by name ({@link #getMap}).
 */
public abstract class BaseFaceEffect {
    public Context context;
    public FaceEffectTemplate tapItem;
    public Map<String, String> map;

    public abstract int getType();

    public abstract String getUrl(FaceInfo faceInfo) throws ApiException;

    public abstract int getCacheKind();

    public String getDescription() {
        return "";
    }

    public void showAd(List<String> adResources) {
    }

    public Context getContext() {
        return context;
    }

    public FaceEffectTemplate getTapItem() {
        return tapItem;
    }

    public Map<String, String> getMap() {
        return map;
    }
}
