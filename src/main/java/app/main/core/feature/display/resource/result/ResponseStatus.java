package app.main.core.feature.display.resource.result;

/** Why a store request gave no items. */
public enum ResponseStatus {
    CODE_NO_NETWORK,
    CODE_REQUEST_ERROR,
    CODE_UN_KNOW,
    CODE_RESPONSE_NOT_OK,
    CODE_PAGE_SIZE_ERROR,
    CODE_RESPONSE_SERVICE_ERROR,
    CODE_DATA_NULL
}
