package app.core.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The root check: no su binary, su command or root tool here, until a root manager app is installed. */
@RunWith(RobolectricTestRunner.class)
public class RootDetectorTest {
    @Test
    public void aRootManagerAppMakesTheDeviceRooted() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(RootDetector.checkRootAndReport(app));

        PackageInfo superuser = new PackageInfo();
        superuser.packageName = "eu.chainfire.supersu";
        shadowOf(app.getPackageManager()).installPackage(superuser);
        assertTrue(RootDetector.checkRootAndReport(app));
    }

    @Test
    public void aCacheOlderThanSevenDaysHasExpired() {
        long now = RootDetector.currentTimeSeconds();
        assertFalse(RootDetector.isCacheExpired(now - 86400L, 0));
        assertTrue(RootDetector.isCacheExpired(now - 8 * 86400L, 0));
    }
}
