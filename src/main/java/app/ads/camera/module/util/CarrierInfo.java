package app.ads.camera.module.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

import app.ads.camera.module.config3.bean.ShareAppInfo;
import app.cache.util.AppFacade;

/** The apps a picture can be shared to: the activities that take a shared image. */
public final class CarrierInfo {
    public static final CarrierInfo INSTANCE = new CarrierInfo();

    public List<ShareAppInfo> list;

    private CarrierInfo() {
    }

    public static CarrierInfo getInstance() {
        return INSTANCE;
    }

    /** Read once from the package manager, then kept (the saved page relabels its entries). */
    public List<ShareAppInfo> getList() {
        if (list == null) {
            list = new ArrayList<>();
            Context context = AppFacade.getContext();
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*");
            for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
                ShareAppInfo app = new ShareAppInfo();
                app.packageName = info.activityInfo.packageName;
                app.className = info.activityInfo.name;
                CharSequence label = info.loadLabel(pm);
                app.appName = label == null ? null : label.toString();
                app.label = app.appName;
                list.add(app);
            }
        }
        return list;
    }
}
