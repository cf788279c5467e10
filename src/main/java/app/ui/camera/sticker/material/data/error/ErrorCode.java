package app.ui.camera.sticker.material.data.error;

/** Why a sticker store request failed. */
public enum ErrorCode {
    CODE_NO_NETWORK,
    CODE_REQUEST_ERROR,
    CODE_UN_KNOW,
    CODE_RESPONSE_NOT_OK,
    CODE_PAGE_SIZE_ERROR,
    CODE_RESPONSE_SERVICE_ERROR,
    CODE_DATA_NULL
}
