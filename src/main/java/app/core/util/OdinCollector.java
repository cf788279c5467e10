package app.core.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

/** Counts the root indicators found on the device. */
public final class OdinCollector {
    private OdinCollector() {
    }

    /**
     * Each line of {@code spec} is "key=item;item;...": under "su" the items are file paths that
     * count when they exist, under any other key package names that count when installed.
     */
    public static int scanRootIndicators(Context context, String spec) {
        int count = 0;
        PackageManager pm = context.getPackageManager();
        for (String line : spec.split("\n")) {
            int eq = line.indexOf('=');
            if (eq < 0) {
                continue;
            }
            boolean paths = "su".equals(line.substring(0, eq));
            for (String item : line.substring(eq + 1).split(";")) {
                if (item.isEmpty()) {
                    continue;
                }
                if (paths) {
                    if (new File(item).exists()) {
                        count++;
                    }
                } else {
                    try {
                        pm.getPackageInfo(item, 0);
                        count++;
                    } catch (PackageManager.NameNotFoundException ignored) {
                        // not installed
                    }
                }
            }
        }
        return count;
    }
}
