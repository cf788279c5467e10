package app.aging.filter;

import kotlin.jvm.internal.Intrinsics;

/** The cartoon face effects ("cartoon_face", its 3D and two-dimensional kinds), told apart by type. */
public final class CartoonFaceFunction extends BaseFunction {
    public CartoonFaceFunction(String functionType) {
        super(functionType);
        Intrinsics.checkNotNullParameter(functionType, "functionType");
    }
}
