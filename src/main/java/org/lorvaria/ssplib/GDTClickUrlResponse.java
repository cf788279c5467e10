package org.lorvaria.ssplib;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GDTClickUrlResponse {

    public String clickid;
    public String dstlink;
    public int ret;
    public boolean succeeded;

    public GDTClickUrlResponse() {
    }

    public GDTClickUrlResponse(DefaultConstructorMarker marker) {
    }

    public final String getClickid() {
        String value = this.clickid;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(""));
        }
        return value;
    }

    public final String getDstlink() {
        String value = this.dstlink;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(""));
        }
        return value;
    }

    public final int getRet() {
        return this.ret;
    }

    public final boolean getSucceeded() {
        return this.succeeded;
    }

    public static final class Companion {
        public Companion() {
        }

        public final GDTClickUrlResponse fromJsonString(String jsonString) {
            Intrinsics.checkNotNullParameter(jsonString, StringDecryptor.decrypt(""));

            GDTClickUrlResponse instance = null;
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                GDTClickUrlResponse parsed = new GDTClickUrlResponse((DefaultConstructorMarker) null);
                parsed.ret = jsonObject.getInt(StringDecryptor.decrypt(""));
                parsed.succeeded = parsed.getRet() == 0;

                JSONObject dataJson = jsonObject.getJSONObject(StringDecryptor.decrypt(""));
                String clickId = dataJson.getString(StringDecryptor.decrypt(""));
                Intrinsics.checkNotNullExpressionValue(clickId, StringDecryptor.decrypt(""));
                parsed.clickid = clickId;
                String destLink = dataJson.getString(StringDecryptor.decrypt(""));
                Intrinsics.checkNotNullExpressionValue(destLink, StringDecryptor.decrypt(""));
                parsed.dstlink = destLink;
                instance = parsed;
            } catch (JSONException e) {
                // malformed or incomplete JSON yields null
            }

            return instance;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

}
