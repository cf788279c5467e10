package org.lorvaria.ssplib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bun.mittmdid.help.MiitHelper;
import org.lorvaria.ssplib.net.ParamHelper;
import org.lorvaria.ssplib.util.Util;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.camera.module.StringDecryptor;

import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SspJson {
    public static final SspJson INSTANCE = new SspJson();
    public static final String TAG = StringDecryptor.decrypt("");
    public static final boolean DEBUG = false;

    public final boolean getDEBUG$ssplib_1_6_6_glide4xRelease() {
        return DEBUG;
    }

    @SuppressLint({"MissingPermission"})
    public final JSONObject getJsonObject(Context context, String placementId, String packageName) {
        try {
            Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt(""));
            Intrinsics.checkNotNullParameter(placementId, StringDecryptor.decrypt(""));
            JSONObject jSONObject = new JSONObject(ParamHelper.genPermParams(context));
            jSONObject.putOpt(StringDecryptor.decrypt(""), ParamHelper.getNetStatus(context));
            jSONObject.putOpt(StringDecryptor.decrypt(""), ParamHelper.getLocalTime());
            jSONObject.putOpt(StringDecryptor.decrypt(""), ParamHelper.getLocalZone());
            jSONObject.putOpt(StringDecryptor.decrypt(""), UUID.randomUUID().toString());
            ParamHelper.isCOPPA();
            jSONObject.putOpt(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            jSONObject.putOpt(StringDecryptor.decrypt(""), placementId);
            jSONObject.putOpt(StringDecryptor.decrypt(""), ParamHelper.getImei(context));
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + ParamHelper.getImei(context));
            }
            jSONObject.putOpt(StringDecryptor.decrypt(""), Util.getMacFromHardware());
            jSONObject.putOpt(StringDecryptor.decrypt(""), 0);
            jSONObject.putOpt(StringDecryptor.decrypt(""), Util.getConfigurationOrientation(context));
            if (TextUtils.isEmpty(packageName)) {
                jSONObject.putOpt(StringDecryptor.decrypt(""), ParamHelper.getPackageName(context));
            } else {
                jSONObject.putOpt(StringDecryptor.decrypt(""), packageName);
            }
            jSONObject.putOpt(StringDecryptor.decrypt(""), null);
            jSONObject.putOpt(StringDecryptor.decrypt(""), null);
            try {
                String oaid = MiitHelper.getOAID();
                if (oaid != null) {
                    if (oaid.length() > 0) {
                        if (!Intrinsics.areEqual(oaid, StringDecryptor.decrypt(""))) {
                            jSONObject.putOpt(StringDecryptor.decrypt(""), oaid);
                            if (DEBUG) {
                                Log.d(TAG, StringDecryptor.decrypt("") + oaid);
                            }
                        }
                    }
                }
            } catch (Exception unused) {
            }
            jSONObject.putOpt(StringDecryptor.decrypt(""), ParamHelper.getBoot());
            if (ParamHelper.isLibraryLoaded) {
                jSONObject.putOpt(StringDecryptor.decrypt(""), ParamHelper.getUpdate());
            } else {
                jSONObject.putOpt(StringDecryptor.decrypt(""), "");
            }
            String brand = Build.BRAND;
            if (StringsKt.equals(StringDecryptor.decrypt(""), brand, true) || StringsKt.equals(StringDecryptor.decrypt(""), Build.BRAND, true)) {
                jSONObject.putOpt(StringDecryptor.decrypt(""), INSTANCE.directGetHmsVersionCode(context));
                jSONObject.putOpt(StringDecryptor.decrypt(""), INSTANCE.directGetAgVersionCode(context));
            }
            return jSONObject;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    private final String directGetHmsVersionCode(Context context) {
        String versionCode = ParamHelper.getVersionCode(context, StringDecryptor.decrypt(""));
        return versionCode == null ? "" : versionCode;
    }

    private final String directGetAgVersionCode(Context context) {
        String versionCode = ParamHelper.getVersionCode(context, StringDecryptor.decrypt(""));
        return versionCode == null ? "" : versionCode;
    }

    public final Map<String, List<SspAdOffer>> parseAdData(JSONObject jSONObject, SspAdConstants.AD_TYPE adType) {
        Intrinsics.checkNotNullParameter(adType, StringDecryptor.decrypt(""));
        if (jSONObject == null) {
            return null;
        }
        try {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            Iterator<String> keys = jSONObject.keys();
            Intrinsics.checkNotNullExpressionValue(keys, StringDecryptor.decrypt(""));
            while (keys.hasNext()) {
                String next = keys.next();
                if (!Intrinsics.areEqual(next, StringDecryptor.decrypt(""))) {
                    JSONArray jSONArray = jSONObject.getJSONObject(next).getJSONArray(StringDecryptor.decrypt("")).getJSONArray(0);
                    Intrinsics.checkNotNullExpressionValue(next, StringDecryptor.decrypt(""));
                    ArrayList<SspAdOffer> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(RangesKt.until(0, jSONArray.length()), 10));
                    Iterator<Integer> it = RangesKt.until(0, jSONArray.length()).iterator();
                    while (it.hasNext()) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(((IntIterator) it).nextInt());
                        Intrinsics.checkNotNullExpressionValue(jSONObject2, StringDecryptor.decrypt(""));
                        arrayList.add(SspAdOffer.Companion.fromJsonObject(next, jSONObject2, adType));
                    }
                    linkedHashMap.put(next, arrayList);
                }
            }
            return linkedHashMap;
        } catch (Exception unused) {
            return null;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
