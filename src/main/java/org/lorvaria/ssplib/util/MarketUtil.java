package org.lorvaria.ssplib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.ads.camera.module.StringDecryptor;

import app.cache.util.common.PackageInfoUtils;
import app.report.analytics.Reporter;

public class MarketUtil {
    public static final String SAMSUNG_MARKET_DEEPLINK = StringDecryptor.decrypt(
            "");

    public static class Message {

        public static final Message SUCCESS = new Message(200,
                StringDecryptor.decrypt(""));
        public static final Message ERROR_PARAM = new Message(400,
                StringDecryptor.decrypt(""));
        public static final Message ERROR = new Message(401,
                StringDecryptor.decrypt(""));

        public static final Message NO_ACTIVITY_FOR_INTENT = new Message(404,
                StringDecryptor.decrypt(""));

        public final int errorCode;
        public final String errorMessage;

        public Message(int errorCode, String errorMessage) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    public static Message gotoMarketPage(Context context, Uri marketUri) {

        if (context == null || marketUri == null) {
            return Message.ERROR_PARAM;
        }

        final String uriScheme = marketUri.getScheme();
        if (StringDecryptor.decrypt("").equals(uriScheme)) {
            final String anyLegaScheme = StringDecryptor.decrypt("");
            try {
                final Intent marketIntent = new Intent(anyLegaScheme, marketUri);

                if (marketIntent.resolveActivity(context.getPackageManager()) != null) {

                    final String marketPackageName = RomUtil.getMarketPackageName();

                    if (PackageInfoUtils.isPackageInstalled(context, marketPackageName)) {
                        if (!RomUtil.isSamsung()) {
                            marketIntent.setPackage(marketPackageName);
                        }
                    }

                    if (!(context instanceof Activity)) {
                        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }

                    context.startActivity(marketIntent);
                    return Message.SUCCESS;
                } else {
                    return Message.NO_ACTIVITY_FOR_INTENT;
                }
            } catch (Exception e) {
                return Message.ERROR;
            }
        } else {
            return Message.ERROR_PARAM;
        }
    }

    public static Message gotoSamsungMarket(Context context, String pkgname) {
        try {
            final Uri uri = Uri.parse(SAMSUNG_MARKET_DEEPLINK + pkgname);
            final Intent intent = new Intent();
            intent.setClassName(RomUtil.SAMSUNGAPPS_MARKET, RomUtil.SAMSUNG_MARKET_MAIN);
            intent.setData(uri);
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return Message.NO_ACTIVITY_FOR_INTENT;
            }
            context.startActivity(intent);
            return Message.SUCCESS;
        } catch (Exception ex) {
        }
        return Message.ERROR;
    }

    public static Message gotoMarketPage(Context context, String pkgname, String packageUri) {
        if (context == null || TextUtils.isEmpty(pkgname)) {
            return Message.ERROR_PARAM;
        }

        if (RomUtil.isSamsung()) {
            if (PackageInfoUtils.isPackageInstalled(context, RomUtil.SAMSUNGAPPS_MARKET)) {
                return gotoSamsungMarket(context, pkgname);
            }
        }

        final Uri marketUri = Uri.parse(packageUri);
        return gotoMarketPage(context, marketUri);
    }

    public static void clickLog(String id, String pkg, boolean install, String adFrom) {
        final Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        if (!TextUtils.isEmpty(id)) {
            bundle.putString(StringDecryptor.decrypt(""), id);
        }
        if (!TextUtils.isEmpty(pkg)) {
            bundle.putString(StringDecryptor.decrypt(""), pkg);
        }
        String value = String.valueOf(install);
        bundle.putString(StringDecryptor.decrypt(""), value);
        if (!TextUtils.isEmpty(adFrom)) {
            bundle.putString(StringDecryptor.decrypt(""), adFrom);
        }

        String mf = RomUtil.getManufacturer();
        bundle.putString(StringDecryptor.decrypt(""), mf);

        String rn = RomUtil.getRomName();
        bundle.putString(StringDecryptor.decrypt(""), rn);

        final Reporter.ReporterProxy reporterProxy = Reporter.getInstance();
        if (reporterProxy != null) {
            reporterProxy.logEvent(67262581, bundle);
        }
    }
}
