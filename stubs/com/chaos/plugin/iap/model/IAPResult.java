/*
 * Stand-in for the closed "chaos" in-app-purchase plugin's result (com.chaos.plugin.iap.model):
 * a code, a message and data, sent to the page as JSON.
 */
package com.chaos.plugin.iap.model;

import com.google.gson.Gson;

import java.util.Map;

public final class IAPResult {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAIL = -1;

    public final int code;
    public final String msg;
    public final Object data;

    public IAPResult(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static IAPResult success(Map<String, Object> data) {
        return new IAPResult(CODE_SUCCESS, "success", data);
    }

    public static IAPResult success() {
        return new IAPResult(CODE_SUCCESS, "success", null);
    }

    public static IAPResult fail(int code, String msg) {
        return new IAPResult(code, msg, null);
    }

    public static IAPResult fail(String msg) {
        return fail(CODE_FAIL, msg);
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
