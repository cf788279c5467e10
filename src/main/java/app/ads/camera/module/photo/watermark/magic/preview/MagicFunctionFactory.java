package app.ads.camera.module.photo.watermark.magic.preview;

import kotlin.jvm.internal.Intrinsics;

public final class MagicFunctionFactory {
    public static final MagicFunction get(String functionType) {
        // Null is rejected before the switch, which would otherwise throw on a null string.
        Intrinsics.checkNotNull(functionType, "functionType");
        switch (functionType) {
            case "magic_fusion":
                return new FusionMagicFunction();
            case "magic_gender":
                return new GenderSwapFunction();
            case "magic_face":
                return new CartoonFacePreviewFunction();
            case "magic_age":
                return new AgingMagicFunction();
            // Unknown types fall back to the fusion preview instead of failing.
            default:
                return new FusionMagicFunction();
        }
    }
}
