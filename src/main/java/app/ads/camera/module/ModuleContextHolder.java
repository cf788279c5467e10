package app.ads.camera.module;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

public class ModuleContextHolder {
    public static Context context;
    public static AnalyticsSink listener;

    public enum AppContext2 {
        PICKU, BBPT, XINLV, XIUYING, QINGXIU, NIPAI, QINGHOU, MITIAN, HUAHAI, MINOMEX, TIANXIU
    }

    /**
     * Only the first non-null context is kept; later calls do nothing. The application context is
     * preferred, falling back to the given one when it is null.
     */
    public static void init(Context context) {
        if (ModuleContextHolder.context != null) {
            return;
        }
        if (context == null) {
            return;
        }
        if (context.getApplicationContext() == null) {
            ModuleContextHolder.context = context;
        } else {
            ModuleContextHolder.context = context.getApplicationContext();
        }
    }

    /**
     * Every constant maps to a fixed package name; the default branch returns an empty string and
     * is only reached for values not listed here.
     */
    public static String getPackageName(@NonNull AppContext2 context) {
        String packageName;
        switch (context) {
            case PICKU:
                packageName = "com.swifthawk.picku.free";
                break;
            case BBPT:
                packageName = "com.ptu.photoeditor";
                break;
            case XINLV:
                packageName = "cn.xinlv.photoeditor";
                break;
            case XIUYING:
                packageName = "cn.xiuying.photoeditor.free";
                break;
            case QINGXIU:
                packageName = "com.qingxiu.photo.editor";
                break;
            case NIPAI:
                packageName = "com.nipai";
                break;
            case QINGHOU:
                packageName = "cn.qinghou";
                break;
            case MITIAN:
                packageName = "cn.mitian";
                break;
            case HUAHAI:
                packageName = "cn.zzfx.huahai";
                break;
            case MINOMEX:
                packageName = "com.rouandroid.gprojects";
                break;
            case TIANXIU:
                packageName = "com.tianandroid.xprojects";
                break;
            default:
                packageName = "";
                break;
        }
        return packageName;
    }

    @Nullable
    public static AnalyticsSink getListener() {
        return listener;
    }

    /**
     * Despite the parameter name, this reports whether any given app maps to the txcameracts
     * package. None of the listed constants maps to it, so as shown it always returns false.
     */
    public static boolean containsTxCamera(@NonNull AppContext2... excludeApps) {
        List<AppContext2> list = Arrays.asList(excludeApps);
        for (AppContext2 appContext2 : list) {
            if ("com.mmxjandroid.txcameracts".equals(getPackageName(appContext2))) {
                return true;
            }
        }
        return false;
    }

    public static void setListener(AnalyticsSink analyticsSink) {
        listener = analyticsSink;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The sink is a single static slot; setListener replaces any earlier one and getListener may
     * return null.
     */
    /** The listener that ToastUtil.show takes. */
    public interface DragStateListener {
    }

    public interface AnalyticsSink {

        void onEvent(int eventId, Bundle bundle);

        void onLog(int eventId, Bundle bundle);

        String convert(@NonNull String str);

    }

    /** The application context, under the name the guide screens read it by. */
    public static Context getAppContext() {
        return getContext();
    }
}
