/*
 * Enumerates result outcomes, each paired with an integer code that getValue returns.
 */
package com.sdk.core.app.cache.page.code;

public enum ResultCode {
    CODE_SUCCESS(1),
    CODE_NO_NETWORK(2),
    CODE_UN_KNOW(3),
    CODE_RESPONSE_NOT_OK(5),
    CODE_RESPONSE_SERVICE_ERROR(6),
    CODE_REQUEST_ERROR(44005),
    CODE_PAGE_SIZE_ERROR(-1000),
    CODE_DATA_NULL(0);
    /**
     * The constructor sets this from the constant's declared number; for example,
     * CODE_REQUEST_ERROR holds 44005.
     */
    public int value;

    ResultCode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
