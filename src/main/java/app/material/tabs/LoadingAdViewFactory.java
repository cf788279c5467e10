package app.material.tabs;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingAdViewFactory {

  /**
   * Always builds an FullScreenAdLoadingView; functionType is passed along but does not select the type here.
   */
  public static final BaseFullScreenLoadingView create(Context context, String functionType) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(functionType, "functionType");
    return new FullScreenAdLoadingView(context, functionType);
  }

}
