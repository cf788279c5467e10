package org.brilaria.mediation.jd.adapter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.jd.ad.sdk.JadLocation;
import com.jd.ad.sdk.JadYunSdk;
import com.jd.ad.sdk.JadYunSdkConfig;
import com.jd.ad.sdk.widget.JadCustomController;

import java.util.concurrent.atomic.AtomicBoolean;

import org.brilaria.mediation.jd.JDConfiguration;

import app.ads.camera.module.StringDecryptor;

import app.ads.util.MetaDataReader;

public class JDInitHelper {

    public static final String TAG = StringDecryptor.decrypt("");

    public static final boolean DEBUG = false;
    public static String appId;

    public static IdSupplier mIdSupplier;
    public static AtomicBoolean isInit = new AtomicBoolean(false);

    public static boolean getInitStatus() {
        return isInit.get();
    }

    public static void init(Context context) {
        if (isInit.get()) {
            return;
        }

        // 获取 AppId
        if (TextUtils.isEmpty(appId)) {
            appId = JDConfiguration.getInstance().getAppId();
            if (TextUtils.isEmpty(appId)) {
                appId = MetaDataReader.getMetaData(context, StringDecryptor.decrypt(""));
            }
        }
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        isInit.set(true);

        initOaid(context);

        // 初始化京东SDK
        JadYunSdkConfig config = new JadYunSdkConfig.Builder()
                .setAppId(appId)
                .setEnableLog(false)
                .setCustomController(createCustomController())
                .build();
        JadYunSdk.init((Application) context.getApplicationContext(), config);
    }

    public static void initOaid(Context context) {
        // 初始化 OAID sdk
        MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean b, IdSupplier idSupplier) {
                if(idSupplier!=null && idSupplier.isSupported()){
                    mIdSupplier = idSupplier;
                }
            }
        });
    }

    public static JadCustomController createCustomController() {
        JadCustomController controller = new JadCustomController() {
            @Override
            public boolean isCanUsePhoneState() {
                //是否允许读取手机状态
                return true;
            }

            @Override
            public String getDevImei() {
                //自定义 imei 值
                return null;
            }

            @Override
            public boolean isCanUseLocation() {
                //是否允许获取 位置信息
                return true;
            }

            @Override
            public JadLocation getJadLocation() {
                //自定义 位置信息
                return null;
            }

            @Override
            public String getOaid() {
                if (mIdSupplier != null) {
                    return mIdSupplier.getOAID();
                }
                return "";
            }

            @Override
            public String getIp() {
                //自定义 ip
                return null;
            }

            @Override
            public boolean isCanUseIP() {
                //是否允许使用ip
                return true;
            }
        };
        return controller;
    }
}
