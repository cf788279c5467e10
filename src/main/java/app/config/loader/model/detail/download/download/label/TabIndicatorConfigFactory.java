package app.config.loader.model.detail.download.download.label;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.mmxjandroid.txcameracts.R;

import app.ads.camera.module.ModuleContextHolder;
import app.ads.camera.module.StringDecryptor;
import app.ads.camera.module.widget.tab.style.IndicatorConfig;
import app.ui.immersive.DataSource2;

import kotlin.jvm.internal.Intrinsics;

public final class TabIndicatorConfigFactory {

  public static final IndicatorConfig create(Context context, boolean tab) {
    Intrinsics.checkNotNull(context, StringDecryptor.decode("AgVXIQgZHg=="));
    IndicatorConfig progress = new IndicatorConfig();
    if (tab) {
      progress.setColors(ContextCompat.getColor(context, R.color.fp),
          ContextCompat.getColor(context, R.color.fq));
      progress.setStrokeWidth(DataSource2.dp(context, 4f));
      progress.setShadowOffset(DataSource2.dp(context, 4f),
          DataSource2.dp(context, 11f));
      progress.setRadius(DataSource2.dp(context, 4f));
    } else {
      // In this branch the first color follows the current type: R.color.sg when type is 2,
      // otherwise R.color.d5.
      progress.setColors(
          inactiveColor(context, currentType()),
          ContextCompat.getColor(context, R.color.c1)
      );
      progress.setStrokeWidth(DataSource2.dp(context, 4f));
      progress.setShadowOffset(
          DataSource2.dp(context, 4f), DataSource2.dp(context, 12f));
      progress.setRadius(DataSource2.dp(context, 4f));
    }
    progress.setGravity(0);
    progress.setMaxLines(4);
    // The flag, tint and inactive color all call currentType() separately, so they agree only if
    // the selection does not change mid-build.
    progress.setFlag(isTypeTwo(currentType()));
    progress.setTint(tabColor(context, currentType()));
    return progress;
  }

  /**
   * Mirror of inactiveColor for type 2: here 2 gives d5 and anything else sg.
   */
  public static final int tabColor(Context context, int type) {
    return ContextCompat.getColor(context,
        (type == 2) ? R.color.d5 : R.color.sg);
  }

  /**
   * Types 1 and any value other than 2 both resolve to R.color.d5; only 2 yields R.color.sg.
   */
  public static final int inactiveColor(Context context, int type) {
    return ContextCompat.getColor(context,
        (type == 1) ? R.color.d5
            : (type == 2) ? R.color.sg : R.color.d5);
  }

  // Default-arguments bridge: bit 2 of the mask means "tab" was omitted.
  public static IndicatorConfig create$default(Context context, boolean tab, int mask,
      Object marker) {
    // When bit 2 is set the passed tab value is ignored and false is used, so callers omitting it
    // get the non-tab style.
    return create(context, (mask & 2) != 0 ? false : tab);
  }

  /**
   * Type is 2 only when the NIPAI feature is selected; every other state maps to 1.
   */
  public static final int currentType() {
    return ModuleContextHolder.containsTxCamera(ModuleContextHolder.AppContext2.NIPAI) ? 2 : 1;
  }

  public static final boolean isTypeTwo(int type) {
    return type == 2;
  }
}
