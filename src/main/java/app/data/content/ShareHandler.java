package app.data.content;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

public interface ShareHandler {
  int getShareType();

  Activity getActivity();

  void share(Context context, String text, Bitmap bitmap, String path, Boolean enabled, String source);
}
