/*
 * Creates a ClassifyTabFragment whose arguments carry the classify id, name and type, so the
 * fragment can read them back under the same three keys.
 */
package app.display.fragment;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * 模块名：{@link ClassifyTabFragment}的构造方法
 */
public final class ClassifyFragmentFactory {

    public final static ClassifyTabFragment newInstance(int idNum, String classifyName, int type) {
        // A null name throws here, before any bundle is built.
        Intrinsics.checkNotNullParameter(classifyName, "classifyName");
        Bundle bundle = new Bundle();
        bundle.putInt("classify_id", idNum);
        bundle.putString("classify_name", classifyName);
        bundle.putInt("classify_type", type);
        ClassifyTabFragment f = new ClassifyTabFragment();
        f.setArguments(bundle);
        return f;
    }
}
