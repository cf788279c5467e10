/*
 * Stand-in for the ad SDK's error (closed code, not in the tree): the code and message a failed ad
 * load reports. No ad network answers here.
 */
package org.adkit.sdk.core.error;

public class AdErrorInfo {
    public final int code;
    public final String message;

    public AdErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
