package app.kit.camera.module.watermark.face.camera.core;

import app.ads.camera.module.StringDecryptor;
import kotlin.jvm.internal.Intrinsics;

public final class FaceEffectFactory {

    public static final BaseFaceEffect create(String key) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decrypt(""));
        // dispatch on the hash codes of the decrypted keys; unknown keys fall back to DefaultFaceEffect
        switch (key.hashCode()) {
            case 1018011361:
                if (!key.equals(StringDecryptor.decrypt(""))) {
                    break;
                }
                return new Unit();
            case 1294103254:
                if (!key.equals(StringDecryptor.decrypt(""))) {
                    break;
                }
                return new FusionFaceEffect();
            case 1307802003:
                if (!key.equals(StringDecryptor.decrypt(""))) {
                    break;
                }
                return new AbstractAdLoader();
            case 1570040239:
                if (!key.equals(StringDecryptor.decrypt(""))) {
                    break;
                }
                return new DefaultFaceEffect();
            case 2128851821:
                if (!key.equals(StringDecryptor.decrypt(""))) {
                    break;
                }
                return new StringUtils();
            default:
                break;
        }
        return new DefaultFaceEffect();
    }


}
