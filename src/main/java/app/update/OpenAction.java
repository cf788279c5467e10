/*
 * Defines a strategy for opening an update target from a Context. Each implementation first checks
 * a permission flag on the InstallInfo and returns false if it is off. Otherwise it builds an
 * intent with the same decoded action string, sets its data URI and starts it, returning whether
 * the start call succeeded. BrowserAction opens the caller's url, while MarketAction opens the
 * InstallInfo's market URL.
 */
package app.update;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ads.camera.module.StringDecryptor;
import app.install.model.InstallInfo;

@SuppressLint({"LongLogTag"})
public interface OpenAction {

    public static class BrowserAction implements OpenAction {
        @Override
        public boolean open(Context context, InstallInfo info, String url) {
            if (!info.canOpenBrowser()) {
                return false;
            }
            Intent intent = new Intent(StringDecryptor.decode("AARdJwIIDhc8AxUPVyFDAAlNPAIPRG8cKDY="));
            intent.setData(Uri.parse(url));
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the activity start from a
            // non-Activity context.
            intent.addFlags(268435456);
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    public static class MarketAction implements OpenAction {
        @Override
        public boolean open(Context context, InstallInfo info, String url) {
            if (!info.canOpenMarket()) {
                return false;
            }
            Intent intent = new Intent(StringDecryptor.decode("AARdJwIIDhc8AxUPVyFDAAlNPAIPRG8cKDY="));
            // The url argument is not used here; the target comes only from the InstallInfo.
            intent.setData(Uri.parse(info.getMarketUrl()));
            intent.addFlags(268435456);
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    boolean open(Context context, InstallInfo installInfo, String url);
}
