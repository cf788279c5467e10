package app.ads.core.util;

import android.os.Bundle;

import app.report.analytics.Reporter;

/** Hands an event bundle built in the old form on to the analytics front, under its default tag. */
public final class LegacyBundleForwarder {

    public static void forward(Bundle bundle) {
        Reporter.reportDefault(bundle);
    }
}
