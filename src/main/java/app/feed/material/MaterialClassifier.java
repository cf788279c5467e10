/*
 * Maps a material's type code to a category label, checking the subtype only for one type; any
 * unlisted type gives an empty string.
 */
package app.feed.material;

import app.material.model.MaterialBean;

import kotlin.jvm.internal.Intrinsics;

public final class MaterialClassifier {
    public static final MaterialClassifier INSTANCE = new MaterialClassifier();

    public final String classify(MaterialBean materialBean) {
        Intrinsics.checkNotNullParameter(materialBean, "materialBean");
        long type = materialBean.getType();
        return type == 800000 ? "cutout" : type == 900000 ? materialBean.getSubType() == 9007 ? "status_text" : "sticker" : type == 1000000 ? "status_bg" : type == 1100000 ? "faceswap" : "";
    }
}
