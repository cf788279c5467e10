package app.ui.preview.market;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * The app stores this app can be rated in: which of the known stores is installed and can show
 * this app's page, opening that page, and the short name a store is reported under.
 */
public final class JumpAppMarket {
    public static final Companion Companion = new Companion();

    /** Known stores, most preferred first, with the name each is reported under. */
    public static final String[][] MARKETS = {
            {"com.huawei.appmarket", "huawei"},
            {"com.xiaomi.market", "xiaomi"},
            {"com.heytap.market", "oppo"},
            {"com.oppo.market", "oppo"},
            {"com.bbk.appstore", "vivo"},
            {"com.tencent.android.qqdownloader", "yingyongbao"},
            {"com.qihoo.appstore", "360"},
            {"com.baidu.appsearch", "baidu"},
            {"com.meizu.mstore", "meizu"},
            {"com.sec.android.app.samsungapps", "samsung"},
            {"com.android.vending", "google"},
    };

    private JumpAppMarket() {
    }

    /** The intent that shows this app's page in a store. */
    public static Intent marketIntent(Context context, String marketPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        if (!TextUtils.isEmpty(marketPackage)) {
            intent.setPackage(marketPackage);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** True when the store is installed and can show this app's page. */
    public static boolean canOpenMarket(Context context, String marketPackage) {
        if (context == null || TextUtils.isEmpty(marketPackage)) {
            return false;
        }
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(marketIntent(context, marketPackage), 0);
        return list != null && !list.isEmpty();
    }

    /** Opens this app's page in the store; false when it can't be opened. */
    public static boolean openMarket(Context context, String marketPackage) {
        try {
            context.startActivity(marketIntent(context, marketPackage));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * The store to rate in: the most preferred known store that can show this app's page, else
     * any other app that can; null when there is none.
     */
    public static String findMarketPackage(Context context) {
        if (context == null) {
            return null;
        }
        for (String[] market : MARKETS) {
            if (canOpenMarket(context, market[0])) {
                return market[0];
            }
        }
        List<ResolveInfo> list;
        try {
            list = context.getPackageManager().queryIntentActivities(marketIntent(context, null), PackageManager.MATCH_DEFAULT_ONLY);
        } catch (RuntimeException e) {
            return null;
        }
        if (list != null) {
            for (ResolveInfo info : list) {
                if (info.activityInfo != null && !TextUtils.isEmpty(info.activityInfo.packageName)) {
                    return info.activityInfo.packageName;
                }
            }
        }
        return null;
    }

    /** The name a store is reported under; an unknown store is reported by its package. */
    public static String mapSource(String marketPackage) {
        if (marketPackage == null) {
            return "";
        }
        for (String[] market : MARKETS) {
            if (market[0].equals(marketPackage)) {
                return market[1];
            }
        }
        return marketPackage;
    }

    public static final class Companion {
        Companion() {
        }

        /** The package of the store to rate in (see {@link #findMarketPackage}), or "" when there is none. */
        public String getMarketName(Context context) {
            String market = findMarketPackage(context);
            return market == null ? "" : market;
        }

        public boolean canOpenMarket(Context context, String marketPackage) {
            return JumpAppMarket.canOpenMarket(context, marketPackage);
        }

        public boolean openMarket(Context context, String marketPackage) {
            return JumpAppMarket.openMarket(context, marketPackage);
        }

        public String findMarketPackage(Context context) {
            return JumpAppMarket.findMarketPackage(context);
        }

        public String mapSource(String marketPackage) {
            return JumpAppMarket.mapSource(marketPackage);
        }
    }
}
