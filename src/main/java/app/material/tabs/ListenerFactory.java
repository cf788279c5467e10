package app.material.tabs;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.photo.common.beauty.material.tabs.GroupedMaterialTabPanel;
import app.photo.common.beauty.material.tabs.MaterialTabPanel;
import app.photo.common.beauty.material.tabs.BaseMaterialTabPanel;

public final class ListenerFactory {
  /**
   * Only the exact type "age_set" yields an GroupedMaterialTabPanel; every other value, including empty, yields
   * an MaterialTabPanel.
   */
  public static final BaseMaterialTabPanel create(Context context, String functionType) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(functionType, "functionType");
    return Intrinsics.areEqual(functionType, "age_set") ? new GroupedMaterialTabPanel(context, functionType) : new MaterialTabPanel(context, functionType);
  }
}
