/*
 * An update flow action that opens a store page for the release, after finishing the configured
 * lifecycle. The intent targets the store package when that package is installed, and otherwise
 * goes to any handler of the link. If starting it throws, the install guide from InstallController
 * is launched instead and its result returned.
 */
package app.update2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.update.guide.InstallController;
import core.update.UpdateFlowAction;
import app.update.LifecycleCallbacks;
import app.lifecycle.UpdateReceiver;
import app.install.model.InstallInfo;
import app.cache.util.common.PackageInfoUtils;

public class StoreLauncher implements UpdateFlowAction {
    public final InstallInfo installInfo;
    public String url;

    public StoreLauncher(InstallInfo installInfo, String url) {
        this.installInfo = installInfo;
        this.url = url;
    }

    /**
     * The intent data comes from installInfo.getUrl(); the url argument is only handed to
     * InstallController in the fallback.
     */
    public static boolean launchStore(Context context, InstallInfo installInfo, String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(installInfo.getUrl()));
        intent.addFlags(268435456);
        if (PackageInfoUtils.isInstalled(context, "com.android.vending")) {
            intent.setPackage("com.android.vending");
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // No store could open the link; fall back to the install guide
            return new InstallController(installInfo, false, url).launch(context);
        }
    }

    @Override
    public boolean call(Object param) {
        return launch((Context) param);
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public boolean launch(Context context) {
        LifecycleCallbacks lifecycle = UpdateReceiver.getInstance().getConfig().getLifecycle();
        if (lifecycle != null) {
            lifecycle.finish();
        }
        return StoreLauncher.launchStore(context, installInfo, url);
    }
}
