package org.lorvaria.mediation.pangolin.resolve;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.camera.module.StringDecryptor;

import app.ads.model.SdkConfig2;

public class PangolinResolveUtil {


    public static final String TAG = StringDecryptor.decode("");
    public static final boolean DEBUG = false;

    // Invokes the given accessor on the SDK's internal ad object and copies the non-empty JSON values it returns.
    public static SdkConfig2 commonPrase(Method method, Object target) throws IllegalAccessException, InvocationTargetException, JSONException {
        JSONObject jsonObject = (JSONObject) method.invoke(target);
        SdkConfig2 parseResult = null;
        if (jsonObject != null) {
            parseResult = new SdkConfig2();
            if (jsonObject.has(StringDecryptor.decode(""))) {
                String value01 = jsonObject.getString(StringDecryptor.decode(""));
                if (!TextUtils.isEmpty(value01)) {
                    parseResult.value01 = value01;
                }
            }
            if (jsonObject.has(StringDecryptor.decode(""))) {
                String value02 = jsonObject.getString(StringDecryptor.decode(""));
                if (!TextUtils.isEmpty(value02)) {
                    parseResult.value02 = value02;
                }
            }
            if (jsonObject.has(StringDecryptor.decode(""))) {
                JSONObject section = jsonObject.getJSONObject(StringDecryptor.decode(""));
                if (section.has(StringDecryptor.decode(""))) {
                    String value03 = section.getString(StringDecryptor.decode(""));
                    if (!TextUtils.isEmpty(value03)) {
                        parseResult.value03 = value03;
                    }
                }
                if (section.has(StringDecryptor.decode(""))) {
                    String value04 = section.getString(StringDecryptor.decode(""));
                    if (!TextUtils.isEmpty(value04)) {
                        parseResult.value04 = value04;
                    }
                }
                if (section.has(StringDecryptor.decode(""))) {
                    String value05 = section.getString(StringDecryptor.decode(""));
                    if (!TextUtils.isEmpty(value05)) {
                        parseResult.value05 = value05;
                    }
                }
                if (section.has(StringDecryptor.decode(""))) {
                    String value06 = section.getString(StringDecryptor.decode(""));
                    if (!TextUtils.isEmpty(value06)) {
                        parseResult.value06 = value06;
                    }
                }
                if (section.has(StringDecryptor.decode(""))) {
                    String value07 = section.getString(StringDecryptor.decode(""));
                    if (!TextUtils.isEmpty(value07)) {
                        parseResult.value07 = value07;
                    }
                }

                if (section.has(StringDecryptor.decode("")) && section.has(StringDecryptor.decode(""))) {
                    String value08_01 = section.getString(StringDecryptor.decode(""));
                    String value08_02 = section.getString(StringDecryptor.decode(""));

                    if (!TextUtils.isEmpty(value08_01) && !TextUtils.isEmpty(value08_02)) {
                        parseResult.value08 = value08_01 + StringDecryptor.decode("") + value08_02;
                    }
                }
            }
            if (jsonObject.has(StringDecryptor.decode(""))) {
                String value09 = jsonObject.getString(StringDecryptor.decode(""));
                if (!TextUtils.isEmpty(value09)) {
                    parseResult.value09 = value09;
                }
            }
            if (jsonObject.has(StringDecryptor.decode(""))) {
                JSONArray array = jsonObject.getJSONArray(StringDecryptor.decode(""));
                if (array != null && array.length() > 0) {
                    JSONObject entry = array.getJSONObject(0);
                    if (entry != null && entry.has(StringDecryptor.decode(""))) {
                        String value10 = entry.getString(StringDecryptor.decode(""));
                        if (!TextUtils.isEmpty(value10)) {
                            parseResult.value10 = value10;
                        }
                    }
                    if (entry != null && entry.has(StringDecryptor.decode("")) && entry.has(StringDecryptor.decode(""))) {
                        String value11_01 = entry.getString(StringDecryptor.decode(""));
                        String value11_02 = entry.getString(StringDecryptor.decode(""));
                        if (!TextUtils.isEmpty(value11_01) && !TextUtils.isEmpty(value11_02)) {
                            parseResult.value11 = value11_01 + StringDecryptor.decode("") + value11_02;
                        }
                    }
                }
            }

            if (jsonObject.has(StringDecryptor.decode(""))) {
                JSONObject section = jsonObject.getJSONObject(StringDecryptor.decode(""));
                if (section != null && section.has(StringDecryptor.decode(""))) {
                    String value12 = section.getString(StringDecryptor.decode(""));
                    if (!TextUtils.isEmpty(value12)) {
                        parseResult.value12 = value12;
                    }
                }
                if (section != null && section.has(StringDecryptor.decode("")) && section.has(StringDecryptor.decode(""))) {
                    String value13_01 = section.getString(StringDecryptor.decode(""));
                    String value13_02 = section.getString(StringDecryptor.decode(""));
                    if (!TextUtils.isEmpty(value13_01) && !TextUtils.isEmpty(value13_02)) {
                        parseResult.value13 = value13_01 + StringDecryptor.decode("") + value13_02;
                    }
                }
            }

            if (jsonObject.has(StringDecryptor.decode(""))) {
                JSONObject section = jsonObject.getJSONObject(StringDecryptor.decode(""));
                if (section != null && section.has(StringDecryptor.decode(""))) {
                    String value14 = section.getString(StringDecryptor.decode(""));
                    if (!TextUtils.isEmpty(value14)) {
                        parseResult.value14 = value14;
                    }
                }
            }
            if (jsonObject.has(StringDecryptor.decode(""))) {
                JSONObject section = jsonObject.getJSONObject(StringDecryptor.decode(""));
                if (section != null && section.has(StringDecryptor.decode(""))) {
                    String value15 = section.getString(StringDecryptor.decode(""));
                    if (!TextUtils.isEmpty(value15)) {
                        parseResult.value15 = value15;
                    }
                }
                if (section != null && section.has(StringDecryptor.decode(""))) {
                    String slotId = section.getString(StringDecryptor.decode(""));
                    if (!TextUtils.isEmpty(slotId)) {
                        parseResult.slotId = slotId;
                    }
                }
                if (section != null && section.has(StringDecryptor.decode(""))) {
                    String value16 = section.getString(StringDecryptor.decode(""));
                    if (!TextUtils.isEmpty(value16)) {
                        parseResult.value16 = value16;
                    }
                }
                if (section != null && section.has(StringDecryptor.decode(""))) {
                    String value17 = section.getString(StringDecryptor.decode(""));
                    if (!TextUtils.isEmpty(value17)) {
                        parseResult.value17 = value17;
                    }
                }
                if (section != null && section.has(StringDecryptor.decode(""))) {
                    String value18 = section.getString(StringDecryptor.decode(""));
                    if (!TextUtils.isEmpty(value18)) {
                        parseResult.value18 = value18;
                    }
                }
                if (section != null && section.has(StringDecryptor.decode(""))) {
                    String value19 = section.getString(StringDecryptor.decode(""));
                    if (!TextUtils.isEmpty(value19)) {
                        parseResult.clientId = value19;
                    }
                }
            }
            if (jsonObject.has(StringDecryptor.decode(""))) {
                String value20 = jsonObject.getString(StringDecryptor.decode(""));
                if (!TextUtils.isEmpty(value20)) {
                    parseResult.value19 = value20;
                }
            }
            if (jsonObject.has(StringDecryptor.decode(""))) {
                String value21 = jsonObject.getString(StringDecryptor.decode(""));
                if (!TextUtils.isEmpty(value21)) {
                    parseResult.value20 = value21;
                }
            }
            if (jsonObject.has(StringDecryptor.decode(""))) {
                JSONObject section = jsonObject.getJSONObject(StringDecryptor.decode(""));
                if (section != null && section.has(StringDecryptor.decode(""))) {
                    String value22 = section.getString(StringDecryptor.decode(""));
                    if (!TextUtils.isEmpty(value22)) {
                        parseResult.label = value22;
                    }
                }
            }

        }
        return parseResult;
    }

    public static SdkConfig2 resolveFullVideoAdInfo(TTFullScreenVideoAd ad) {
        if (ad == null) return null;
        try {
            Field field = ad.getClass().getDeclaredField(StringDecryptor.decode(""));
            field.setAccessible(true);
            Object o = field.get(ad);
            Method method = o.getClass().getDeclaredMethod(StringDecryptor.decode(""));
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return commonPrase(method, o);
        } catch (Exception e) {
        }
        return null;
    }

    public static SdkConfig2 resolveInterstitialExpressAdInfo(TTNativeExpressAd ad) {
        if (ad == null) return null;
        try {
            Field field = ad.getClass().getDeclaredField(StringDecryptor.decode(""));
            field.setAccessible(true);
            Object o = field.get(ad);
            Method method = o.getClass().getDeclaredMethod(StringDecryptor.decode(""));
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return commonPrase(method, o);
        } catch (Exception e) {
        }
        return null;
    }

    public static SdkConfig2 resolveNativeBannerAdInfo(TTNativeAd ad) {
        if (ad == null) return null;
        try {
            Field field = ad.getClass().getSuperclass().getDeclaredField(StringDecryptor.decode(""));
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            Object o = field.get(ad);
            Method method = o.getClass().getDeclaredMethod(StringDecryptor.decode(""));
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return commonPrase(method, o);
        } catch (Exception e) {
        }
        return null;
    }

    public static SdkConfig2 resolveNativeDrawAdInfo(TTDrawFeedAd ad) {
        if (ad == null) return null;
        try {
            Field field = ad.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecryptor.decode(""));
            field.setAccessible(true);
            Object o = field.get(ad);
            Method method = o.getClass().getDeclaredMethod(StringDecryptor.decode(""));
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return commonPrase(method, o);
        } catch (Exception e) {
        }
        return null;
    }

    public static SdkConfig2 resolveNativeExpressAdInfo(TTNativeExpressAd ad) {
        if (ad == null) return null;
        try {
            // The field may be declared on the ad class or on one of its two superclasses.
            Field field = null;
            try {
                field = ad.getClass().getDeclaredField(StringDecryptor.decode(""));
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                try {
                    field = ad.getClass().getSuperclass().getDeclaredField(StringDecryptor.decode(""));
                } catch (NoSuchFieldException e2) {
                    e2.printStackTrace();
                    field = ad.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecryptor.decode(""));
                }
            }
            field.setAccessible(true);
            Object o = field.get(ad);
            Method method = o.getClass().getDeclaredMethod(StringDecryptor.decode(""));
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return commonPrase(method, o);
        } catch (Exception e) {
        }
        return null;
    }

    public static SdkConfig2 resolveNativeFeedAdInfo(TTFeedAd ad) {
        if (ad == null) return null;
        try {
            Field field = ad.getClass().getSuperclass().getDeclaredField(StringDecryptor.decode(""));
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            Object o = field.get(ad);
            Method method = o.getClass().getDeclaredMethod(StringDecryptor.decode(""));
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return commonPrase(method, o);
        } catch (Exception e) {
        }
        return null;
    }

    public static SdkConfig2 resolvePangolinBannerAdInfo(TTBannerAd ad) {
        if (ad == null) return null;
        try {
            Field field = ad.getClass().getDeclaredField(StringDecryptor.decode(""));
            field.setAccessible(true);
            Object o = field.get(ad);
            Method method = o.getClass().getDeclaredMethod(StringDecryptor.decode(""));
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return commonPrase(method, o);
        } catch (Exception e) {
        }
        return null;
    }

    public static SdkConfig2 resolveRewardAdInfo(TTRewardVideoAd ad) {
        if (ad == null) return null;
        try {
            Field field = ad.getClass().getDeclaredField(StringDecryptor.decode(""));
            field.setAccessible(true);
            Object o = field.get(ad);
            Method method = o.getClass().getDeclaredMethod(StringDecryptor.decode(""));
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return commonPrase(method, o);
        } catch (Exception e) {
        }
        return null;
    }

    public static SdkConfig2 resolveSplashAdInfo(TTSplashAd ad) {
        try {
            Field field = ad.getClass().getDeclaredField(StringDecryptor.decode(""));
            field.setAccessible(true);
            Object o = field.get(ad);
            Method method = o.getClass().getDeclaredMethod(StringDecryptor.decode(""));
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return commonPrase(method, o);
        } catch (Exception e) {
        }
        return null;
    }
}
