/* Stand-in for the JD (Jad Yun) ad SDK: makes its errors. */
package com.jd.ad.sdk.model.error;

public final class JadErrorBuilder {
    private JadErrorBuilder() {
    }

    public static JadError buildError(int code, String message) {
        return new JadError(code, message);
    }
}
