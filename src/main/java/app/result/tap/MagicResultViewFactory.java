package app.result.tap;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class MagicResultViewFactory {
    /**
     * Picks the result view for a function type. A null or unknown type, and the value, gender and
     * face types, all get a NonceProvider. Only the age type reads subType and gender.
     */
    public static final BaseResultView create(Context context, String type, String subType, String gender) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (type != null) {
            switch (type) {
                case "magic_face_value":
                    return new ResultPictureView(context, type);
                case "magic_fusion":
                    return new FusionResultView(context, type);
                case "magic_gender":
                    return new ResultPictureView(context, type);
                case "magic_face":
                    return new ResultPictureView(context, type);
                case "magic_age":
                    return new AgeResultView(context, type, subType, gender);
                default:
                    break;
            }
        }
        return new ResultPictureView(context, type);
    }
}
