package org.lorvaria.ssplib;

import android.content.Context;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;

import org.lorvaria.ssplib.util.WebViews;

import app.ads.camera.module.StringDecryptor;

import app.net.request2.BodyRequest;

import io.BodyWriter;

public class SspRequest extends BodyRequest {
    public static final boolean DEBUG = false;
    public static final String TAG = StringDecryptor.decrypt("");
    public Context mContext;
    public String mPackageName;
    public String mPlacementId;

    public SspRequest(Context context, String packageName, String placementId) {
        this.mPackageName = packageName;
        this.mPlacementId = placementId;
        this.mContext = context;
    }

    @Override
    public String getModuleName() {
        return null;
    }

    @Override
    public String getServerUrl() {
        return SspProp.INSTANCE.getServerUrl();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(StringDecryptor.decrypt(""));
    }

    @Override
    public void configRequest(Request.Builder builder) {
        super.configRequest(builder);
        String uaHeader = StringDecryptor.decrypt("");
        // a header without a name can't be sent
        if (!uaHeader.isEmpty()) {
            builder.removeHeader(uaHeader);
            builder.addHeader(uaHeader, WebViews.getUserAgent());
        }
    }

    @Override
    public void writeTo(BodyWriter bodyWriter) throws IOException {
        bodyWriter.write(SspEncryptHelper.encryptJson(SspJson.INSTANCE.getJsonObject(this.mContext, this.mPlacementId, this.mPackageName)).getBytes());
    }
}
