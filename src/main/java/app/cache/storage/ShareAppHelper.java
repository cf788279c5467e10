/*
 * Builds, orders and caches lists of installed activities that accept image or text shares. Each
 * query asks the package manager for activities matching a send intent. It splits the results into
 * entries whose package is in sharePackages and all others, then outputs the preferred entries in
 * sharePackages order, followed by the others in resolver order. init stores the application
 * context and resets sharePackages before filling the three cached lists on the singleton. The
 * getters later reuse that context to load any list that is still null.
 */
package app.cache.storage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.ads.camera.module.config3.bean.ShareAppInfo;

/**
 * 分享到第三方应用
 * 单例模式
 */
public class ShareAppHelper {
    /**
     * Application context kept by init and passed by the getters to loadShareApps; until init runs
     * it is null, so a lazy load throws inside loadShareApps' catch and the getter returns null.
     */
    public static Context appContext;
    /**
     * Created eagerly when the class loads; the three cached lists below live on this one
     * instance.
     */
    public static final ShareAppHelper INSTANCE = new ShareAppHelper();

    /**
     * Priority order for both queries: a package's position here is its position among the
     * preferred entries. Changes must come before the lists are cached, since loadShareApps does
     * not rebuild a non-empty list.
     */
    public static ArrayList<String> sharePackages = new ArrayList<>();
    /**
     * Double-brace initialisation; the add order is the default priority order that resetPackages
     * copies.
     */
    public final static ArrayList<String> defaultPackages = new ArrayList<String>() {
        {
            add("com.tencent.mm");//WeChat
            add("com.tencent.tim");//Tim
            add("com.sina.weibo");//Sina Weibo
            add("com.tencent.mobileqq");//QQ
            add("com.tencent.mobileqqi");//QQ International
        }
    };

    public static ShareAppHelper getInstance() {
        return INSTANCE ;
    }

    /**
     * Resetting the packages before loading makes the cached lists follow the default order.
     */
    public static void init(Context context) {

        appContext = context.getApplicationContext();
        resetPackages(sharePackages, context);
        loadShareApps(context);
    }

    public static ArrayList<ShareAppInfo> queryImageShareApps(Context context, boolean isSingle) {
        PackageManager pm = context.getPackageManager();
        ArrayList<ShareAppInfo> tmpShareApps = new ArrayList<>();

        Intent shareIntent;
        if (isSingle) {
            shareIntent = new Intent(Intent.ACTION_SEND, null);
        } else {
            shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE, null);
        }
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
        shareIntent.setType("image/*");
        List<ResolveInfo> appList = context.getPackageManager().queryIntentActivities(shareIntent,
                PackageManager.MATCH_DEFAULT_ONLY);

        //根据指定包名排前面
        ArrayList<ShareAppInfo> havingApps = new ArrayList<>();
        ArrayList<ShareAppInfo> otherApps = new ArrayList<>();
        for (int i = 0; i < appList.size(); i++) {
            ShareAppInfo info = new ShareAppInfo();
            ResolveInfo resolveInfo = appList.get(i);
            // loadLabel gives the user-visible label, which the label checks below compare
            // exactly.
            String strAppName = resolveInfo.loadLabel(pm).toString();
            info.setAppName(strAppName);
            info.setPackageName(resolveInfo.activityInfo.packageName);
            info.setLauncherName(resolveInfo.activityInfo.name);
            // Activities with this one name are dropped from both groups, so they never appear in
            // the result.
            if (!TextUtils.equals("com.tencent.mm.ui.tools.ShareToStatusUI", resolveInfo.activityInfo.name)) {
                if (sharePackages.contains(resolveInfo.activityInfo.packageName)){
                    // This activity goes to index 0 of the preferred group, ahead of other
                    // activities of its package; a later match at index 0 would push it back.
                    if ("com.tencent.mm.ui.tools.ShareImgUI".equals(resolveInfo.activityInfo.name)) {
                        havingApps.add(0, info);
                    } else if ("com.tencent.mm.ui.tools.ShareToTimeLineUI".equals(resolveInfo.activityInfo.name)) {
                        // With a non-empty group the entry lands at index 1, e.g. [A] becomes [A,
                        // X] and [A, B] becomes [A, X, B]; an empty group just gets it appended.
                        if (havingApps.size() > 1) {
                            havingApps.add(1, info);
                        } else {
                            havingApps.add(info);
                        }

                    } else {
                        havingApps.add(info);
                    }
                } else {
                    otherApps.add(info);
                }
            }
        }

        // Skipped when no resolved package is preferred, so the result is then just otherApps.
        if (havingApps.size() > 0) {
            // Set when any preferred entry pairs one of the three package names below with its
            // matching label; both loops stop at the first such entry.
            boolean hasFacebook = false;
            for (int j = 0; j < sharePackages.size(); j++){
                for ( int i = 0; i < havingApps.size(); i++){
                    ShareAppInfo shareAppInfo = havingApps.get(i);
                    if(("com.facebook.katana".equals(shareAppInfo.getPackageName())   && "Facebook".equals(shareAppInfo.getAppName()))
                            ||
                            ("com.facebook.orca".equals(shareAppInfo.getPackageName()) && "Messenger".equals(shareAppInfo.getAppName()))
                            ||
                            ("com.twitter.android".equals(shareAppInfo.getPackageName()) && "Tweet".equals(shareAppInfo.getAppName()))
                            ){
                        hasFacebook = true;
                        break;
                    }
                }
                if(hasFacebook){
                    break;
                }
            }
            // For each preferred package in order, every entry of that package is added in the
            // order the first pass left them, so a package with several share activities
            // contributes all of them.
            for (int i = 0; i < sharePackages.size(); i++) {
                String targetPkgName = sharePackages.get(i);
                for (int j = 0; j < havingApps.size(); j++) {
                    ShareAppInfo shareAppInfo = havingApps.get(j);
                    if (targetPkgName.equals(shareAppInfo.getPackageName())) {
                        // These three packages only reach this branch when sharePackages lists
                        // them; defaultPackages does not.
                        if(("com.facebook.katana".equals(shareAppInfo.getPackageName()) )
                                ||
                                ("com.facebook.orca".equals(shareAppInfo.getPackageName()) )
                                ||
                                ("com.twitter.android".equals(shareAppInfo.getPackageName()) )){

                            // The flag covers all three packages at once, so once any matching
                            // label was found, every entry of these packages with another label is
                            // dropped, e.g. entries labelled Facebook and X from the first package
                            // leave only Facebook.
                            if(hasFacebook){ //检测到匹配的标签时，只保留标签为Facebook、Messenger、Tweet的项
                                if("Facebook".equals(shareAppInfo.getAppName())){
                                    tmpShareApps.add(shareAppInfo);
                                } else if("Messenger".equals(shareAppInfo.getAppName())){
                                    tmpShareApps.add(shareAppInfo);
                                }else if("Tweet".equals(shareAppInfo.getAppName())){
                                    tmpShareApps.add(shareAppInfo);
                                }
                            } else {
                                tmpShareApps.add(shareAppInfo);
                            }
                        }else {
                            tmpShareApps.add(shareAppInfo);
                        }
                    }
                }
            }
        }

        // Non-preferred entries follow in the order the package manager returned them.
        tmpShareApps.addAll(otherApps);
        return tmpShareApps;
    }



    /**
     * Fills a cached list only while it is null or empty, so repeated calls do not query again.
     * Any exception is swallowed: the list whose query failed stays as it was and lists filled
     * before it are kept.
     */
    public static void loadShareApps(Context context) {

        try {
            if (getInstance().imageShareApps == null || getInstance().imageShareApps.size() == 0) {
                getInstance().imageShareApps = queryImageShareApps(context, true);
            }

            if (getInstance().multiImageShareApps == null || getInstance().multiImageShareApps.size() == 0) {
                getInstance().multiImageShareApps = queryImageShareApps(context, false);
            }

            if (getInstance().textShareApps == null || getInstance().textShareApps.size() == 0) {
                getInstance().textShareApps = queryTextShareApps(context);
            }


        } catch (Exception e) {
        }
    }

    /**
     * Replaces the contents in place, so every holder of the passed list sees the default order
     * afterwards.
     */
    public static void resetPackages(ArrayList<String> updatePackages, Context context) {

        updatePackages.clear();
        updatePackages.addAll(defaultPackages);
    }

    /**
     * Same split as the image query for an ACTION_SEND text/plain intent, but without the excluded
     * activity, the front placements or the label filter.
     */
    public static ArrayList<ShareAppInfo> queryTextShareApps(Context context) {
        PackageManager pm = context.getPackageManager();
        ArrayList<ShareAppInfo> tmpShareApps = new ArrayList<>();

        Intent shareIntent = new Intent(Intent.ACTION_SEND, null);
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
        shareIntent.setType("text/plain");
        List<ResolveInfo> appList = context.getPackageManager().queryIntentActivities(shareIntent,
                PackageManager.MATCH_DEFAULT_ONLY);

        ArrayList<ShareAppInfo> havingApps = new ArrayList<>();
        ArrayList<ShareAppInfo> otherApps = new ArrayList<>();
        for (int i = 0; i < appList.size(); i++) {
            ShareAppInfo info = new ShareAppInfo();
            ResolveInfo resolveInfo = appList.get(i);
            String strAppName = resolveInfo.loadLabel(pm).toString();
            info.setAppName(strAppName);
            info.setPackageName(resolveInfo.activityInfo.packageName);
            info.setLauncherName(resolveInfo.activityInfo.name);

            if (sharePackages.contains(resolveInfo.activityInfo.packageName)) {

                havingApps.add(info);
            } else {
                otherApps.add(info);
            }

        }

        if (havingApps.size() > 0) {
            for (int i = 0; i < sharePackages.size(); i++) {
                String targetPkgName = sharePackages.get(i);
                for (int j = 0; j < havingApps.size(); j++) {
                    ShareAppInfo shareAppInfo = havingApps.get(j);
                    // Because of the break, only the first resolved entry of each preferred
                    // package is taken; later entries of that package sit in havingApps, not
                    // otherApps, so they are left out of the result.
                    if (targetPkgName.equals(shareAppInfo.getPackageName())) {
                        tmpShareApps.add(shareAppInfo);
                        break;
                    }
                }
            }
        }

        tmpShareApps.addAll(otherApps);

        return tmpShareApps;
    }

    /**
     * Cached results, null until loadShareApps fills them; each holds preferred entries first,
     * then the rest.
     */
    public ArrayList<ShareAppInfo> imageShareApps = null;
    public ArrayList<ShareAppInfo> multiImageShareApps = null;
    public ArrayList<ShareAppInfo> textShareApps = null;

    /**
     * Held only while a getter reads its field; loadShareApps runs outside it.
     */
    public final Object lock = new Object();

    /**
     * Loads through appContext only when the field is null, so an empty list is returned as is;
     * returns null if the load failed.
     */
    @Nullable
    public ArrayList<ShareAppInfo> getImageShareApps() {
        if (imageShareApps == null) {
            loadShareApps(appContext);
        }

        synchronized (lock) {
            return imageShareApps;
        }
    }

    /**
     * Same lazy load and null rule as getImageShareApps, for the text list.
     */
    @Nullable
    public ArrayList<ShareAppInfo> getTextShareApps() {
        if (textShareApps == null) {
            loadShareApps(appContext);
        }

        synchronized (lock) {
            return textShareApps;
        }
    }

    /**
     * Same lazy load and null rule as getImageShareApps, for the multi-image list.
     */
    @Nullable
    public ArrayList<ShareAppInfo> getMultiImageShareApps() {
        if (multiImageShareApps == null) {
            loadShareApps(appContext);
        }

        synchronized (lock) {
            return multiImageShareApps;
        }
    }
}
