package app.sdk.core.feature.content.loader.error;

import com.sdk.core.app.cache.page.code.ResultCode;

/** Why a page load failed: the page sources' result codes. */
public enum ErrorCode {
    CODE_SUCCESS(ResultCode.CODE_SUCCESS),
    CODE_NO_NETWORK(ResultCode.CODE_NO_NETWORK),
    CODE_UN_KNOW(ResultCode.CODE_UN_KNOW),
    CODE_RESPONSE_NOT_OK(ResultCode.CODE_RESPONSE_NOT_OK),
    CODE_RESPONSE_SERVICE_ERROR(ResultCode.CODE_RESPONSE_SERVICE_ERROR),
    CODE_REQUEST_ERROR(ResultCode.CODE_REQUEST_ERROR),
    CODE_PAGE_SIZE_ERROR(ResultCode.CODE_PAGE_SIZE_ERROR),
    /** The answer held no data (the material store's tabs). */
    CODE_DATA_NULL(ResultCode.CODE_DATA_NULL);

    public final ResultCode result;

    ErrorCode(ResultCode result) {
        this.result = result;
    }

    /** The number reported and compared with the server's "code" field. */
    public int code() {
        return result.getValue();
    }
}
