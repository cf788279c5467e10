package org.lorvaria.ssplib;

import kotlin.text.StringsKt;
import android.text.TextUtils;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import app.cache.ipc.PrefsAccess;

public final class OpenGuideManager {

    public static final String TAG = StringDecryptor.decrypt("");
    public static final String DOWNLOAD_PACKAGE_NAME = StringDecryptor.decrypt("");
    public static final String KEY_JOINT = StringDecryptor.decrypt("");
    public static final String KEY_DOWNLOAD_PACKAGE_JOINT_LIST = StringDecryptor.decrypt("");
    public final static OpenGuideManager INSTANCE = new OpenGuideManager();
    public static boolean DEBUG = false;


    private String getJointPkgName(String pkgName) {
        return Intrinsics.stringPlus(pkgName, KEY_JOINT);
    }

    public final void openAppGuide(Context context, String packageName) {
        Intrinsics.checkNotNull(context, StringDecryptor.decrypt(""));
        if (DEBUG) {
            Log.d(TAG, StringDecryptor.decrypt("") + packageName);
        }

        if (!SspProp.INSTANCE.isOpenAppEnable()) {
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt(""));
            }
            return;
        }

        long versionInfo = PrefsAccess.getLong(context, DOWNLOAD_PACKAGE_NAME, packageName, 0L);
        if (versionInfo == 0) {
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt(""));
            }
            return;
        }

        long effectiveTime = SspProp.INSTANCE.getEffectiveSecond();
        if (System.currentTimeMillis() - versionInfo > TimeUnit.SECONDS.toMillis(effectiveTime)) {
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt(""));
            }
        } else {
            OpenGuideActivity.Companion.startActivity(context, packageName);
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt(""));
            }
        }

        try {
            //移除该包名的安装时间
            PrefsAccess.remove(context, DOWNLOAD_PACKAGE_NAME, packageName);
            //拼接后的包名数组
            String varJointPkgList = PrefsAccess.getString(context, DOWNLOAD_PACKAGE_NAME, KEY_DOWNLOAD_PACKAGE_JOINT_LIST, "");
            //如果安装的包名在里面，就移除
            Intrinsics.checkNotNullExpressionValue(varJointPkgList, StringDecryptor.decrypt(""));
            varJointPkgList = StringsKt.replace(varJointPkgList, getJointPkgName(packageName), "", false);
            //更新sp中的数据
            PrefsAccess.putString(context, DOWNLOAD_PACKAGE_NAME, KEY_DOWNLOAD_PACKAGE_JOINT_LIST, varJointPkgList);
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + varJointPkgList);
            }
        } catch (Exception e) {
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + e);
            }
        }
    }

    public final void putDownloadPackage(Context context, String packageName) {
        Intrinsics.checkNotNull(context, StringDecryptor.decrypt(""));
        if (DEBUG) {
            Log.d(TAG, StringDecryptor.decrypt("") + packageName);
        }

        if (!SspProp.INSTANCE.isOpenAppEnable()) {
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt(""));
            }
            return;
        }

        try {
            int allowedMax = SspProp.INSTANCE.getDownloadAppCacheCount();//最大保存容量
            String varJointPkgList = PrefsAccess.getString(context, DOWNLOAD_PACKAGE_NAME, KEY_DOWNLOAD_PACKAGE_JOINT_LIST, "");//获取本地所有包名
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + allowedMax);
                Log.d(TAG, StringDecryptor.decrypt("") + varJointPkgList);
            }

            Intrinsics.checkNotNullExpressionValue(varJointPkgList, StringDecryptor.decrypt(""));

            //拆分拼接的包名，去掉空项
            Iterable<String> splitPkgList = StringsKt.split(varJointPkgList, new String[]{KEY_JOINT}, false, 0);
            List<String> getPkgList = new ArrayList<>();
            for (String pkg : splitPkgList) {
                if (!(TextUtils.isEmpty(pkg))) {
                    getPkgList.add(pkg);
                }
            }
            int size = getPkgList.size();
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + size);
            }

            String removeMaxPkg = null;
            int index = size - allowedMax;//移除包名索引
            if (index >= size) {
                index = size - 1;
            }
            if (size >= allowedMax) {
                if (DEBUG) {
                    Log.d(TAG, StringDecryptor.decrypt("") + index);
                }

                if (index >= 0) {
                    for (int i = 0; i <= index; i++) {
                        removeMaxPkg = getPkgList.get(i);
                        //从拼接数组中移除，并删除其安装时间
                        Intrinsics.checkNotNullExpressionValue(varJointPkgList, StringDecryptor.decrypt(""));

                        varJointPkgList = StringsKt.replace(varJointPkgList, getJointPkgName(removeMaxPkg), "", false);
                        PrefsAccess.remove(context, DOWNLOAD_PACKAGE_NAME, removeMaxPkg);

                        if (DEBUG) {
                            Log.d(TAG, StringDecryptor.decrypt("") + removeMaxPkg);
                        }
                    }
                }
            } else {
                if (DEBUG) {
                    Log.d(TAG, StringDecryptor.decrypt(""));
                }
            }

            //拼接
            varJointPkgList = varJointPkgList + getJointPkgName(packageName);
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + varJointPkgList);
            }
            //更新sp中的数据
            PrefsAccess.putString(context, DOWNLOAD_PACKAGE_NAME, KEY_DOWNLOAD_PACKAGE_JOINT_LIST, varJointPkgList);

            //存储 安装app时间
            PrefsAccess.putLong(context, DOWNLOAD_PACKAGE_NAME, packageName, System.currentTimeMillis());
        } catch (Exception e) {
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + e);
            }
        }
    }
}
