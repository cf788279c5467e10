package org.lorvaria.ssplib;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.camera.module.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SspServerResponse {

    public String logId;
    public boolean succeeded;
    public int errorCode;
    public String errorMessage;
    public JSONObject data;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public SspServerResponse() {
    }

    public SspServerResponse(DefaultConstructorMarker marker) {
    }

    public final JSONObject getData() {
        return this.data;
    }

    public final String getLogId() {
        String logId = this.logId;
        if (logId == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(""));
            throw null;
        }
        return logId;
    }

    public final boolean getSucceeded() {
        return this.succeeded;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMessage() {
        String errorMessage = this.errorMessage;
        if (errorMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decrypt(""));
            throw null;
        }
        return errorMessage;
    }

    public static final class Companion {
        // Returns null when the text is not valid JSON or a required field is missing.
        public final SspServerResponse fromJsonString(String data) {
            Intrinsics.checkNotNullParameter(data, StringDecryptor.decrypt(""));
            JSONObject json;
            SspServerResponse response;
            try {
                json = new JSONObject(data);
                response = new SspServerResponse((DefaultConstructorMarker) null);
                response.logId = json.getString(StringDecryptor.decrypt(""));
                Intrinsics.checkNotNullExpressionValue(response.logId, StringDecryptor.decrypt(""));
                response.succeeded = json.getInt(StringDecryptor.decrypt("")) == 1;
                response.errorCode = json.getInt(StringDecryptor.decrypt(""));
                response.errorMessage = json.getString(StringDecryptor.decrypt(""));
                Intrinsics.checkNotNullExpressionValue(response.errorMessage, StringDecryptor.decrypt(""));
                response.data = json.optJSONObject(StringDecryptor.decrypt(""));
                return response;
            } catch (JSONException e) {
                return null;
            }
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
