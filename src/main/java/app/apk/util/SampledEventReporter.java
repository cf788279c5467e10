/*
 * Logs events under a fixed category only when EventSampler accepts a sampling value, taken either
 * from the caller or, in reportWithConfig, from configuration.
 */
package app.apk.util;

import android.os.Bundle;

import app.cache.util.AppFacade;
import core.cache.util.common.EventSampler;

public class SampledEventReporter {

  public static void report(int eventId, Bundle bundle, int key) {
    if (EventSampler.isEnabled(AppFacade.getContext(), key)) {
      AppFacade.logEvent("neptune", eventId, bundle);
    }
  }

  /** The same as {@link #reportWithConfig}. */
  public static void report(int eventId, Bundle bundle, boolean val) {
    reportWithConfig(eventId, bundle, val);
  }

  public static void reportWithConfig(int eventId, Bundle bundle, boolean val) {
    if (val) {
      // The configured value defaults to 10 and must parse as an integer; with val false, sampling
      // is skipped and the event always logs.
      int i = Integer.parseInt(AppFacade.getConfig("yGMhWU0", String.valueOf(10)));
      if (!EventSampler.isEnabled(AppFacade.getContext(), i))
        return;
    }
    AppFacade.logEvent("neptune", eventId, bundle);
  }
}
