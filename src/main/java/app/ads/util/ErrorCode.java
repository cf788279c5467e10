package app.ads.util;

/**
 * Error codes of the ad mediation: each has a code, as the load reports it, and a message.
 * Several names stand for the same code, as the adapters name them.
 */
public enum ErrorCode {
    SUCCESS("0", "success"),
    DEFAULT("1000", "unknown"),
    UNKNOWN("1000", "unknown error"),
    UNKNOWN_ERROR("1000", "unknown error"),
    ERROR_UNKNOWN("1000", "unknown error"),
    K("1000", "unknown error"),
    TIMEOUT("1001", "load timed out"),
    REQUEST_TIMEOUT("1001", "request timed out"),
    SHOW_TIMEOUT("1002", "show timed out"),
    LOAD_FAILED("1003", "load failed"),
    AD_LOAD_FAILED("1003", "ad load failed"),
    LOAD_FAIL("1003", "load failed"),
    LOAD_ERROR("1003", "load error"),
    ERROR_LOAD_FAILED("1003", "load failed"),
    AD_FAILED("1003", "ad failed"),
    LOAD("1003", "ad server error"),
    REQUEST("1003", "ad server error"),
    REQUEST_FAILED("1003", "request failed"),
    NETWORK_AD_ERROR("1003", "network returned an error"),
    NO_AD("1004", "no ad"),
    NO_FILL("1004", "no fill"),
    NETWORK_NO_FILL("1004", "network had no fill"),
    AD_EMPTY("1004", "empty ad"),
    NO_RESULT("1004", "no result"),
    NO_AD_DATA("1004", "no ad data"),
    ERROR_EMPTY_RESULT("1004", "empty result"),
    EMPTY_LIST("1005", "empty ad list"),
    EMPTY_AD_LIST("1005", "empty ad list"),
    NO_AD_LIST("1005", "no ad list"),
    INVALID_LIST("1005", "invalid ad list"),
    NO_DRAW_AD("1005", "no draw ad"),
    DRAW_AD_FAILED("1005", "draw ad failed"),
    PLACEMENT_EMPTY("1006", "placement id is empty"),
    PLACEMENT_ID_EMPTY("1006", "placement id is empty"),
    NO_PLACEMENT("1006", "no placement id"),
    NO_PLACEMENT_ID("1006", "no placement id"),
    EMPTY_PLACEMENT_ID("1006", "placement id is empty"),
    EMPTY_PLACEMENT("1006", "placement id is empty"),
    PLACEMENT_ID_NULL("1006", "placement id is null"),
    EMPTY_ID("1006", "id is empty"),
    INVALID_PLACEMENT("1007", "invalid placement id"),
    PLACEMENT_INVALID("1007", "invalid placement id"),
    PLACEMENT_ID_INVALID("1007", "invalid placement id"),
    PARSE_FAILED("1007", "placement id cannot be parsed"),
    PARAM_ERROR("1008", "invalid parameter"),
    PARAM_INVALID("1008", "invalid parameter"),
    AD_SIZE_NULL("1008", "ad size missing"),
    INVALID_AD_SIZE("1008", "invalid ad size"),
    INIT_FAILED("1009", "network init failed"),
    SDK_INIT_FAILED("1009", "sdk init failed"),
    INIT_ERROR("1009", "init error"),
    NOT_INITIALIZED("1010", "sdk not initialised"),
    NOT_INIT("1010", "sdk not initialised"),
    SDK_NOT_READY("1010", "sdk not ready"),
    NOT_READY("1010", "not ready"),
    LOAD_MANAGER_NULL("1010", "load manager missing"),
    CONFIG_NOT_LOADED("1011", "network config not loaded"),
    CONFIG_NOT_READY("1011", "network config not ready"),
    CONFIG_FAILED("1011", "network config failed"),
    LOAD_CONFIG_ERROR("1011", "network config error"),
    NO_ACTIVITY("1012", "no activity"),
    ACTIVITY_NULL("1012", "activity is null"),
    ACTIVITY_EMPTY("1012", "activity is null"),
    CONTEXT_NULL("1013", "context is null"),
    RENDER_FAILED("1014", "render failed"),
    NETWORK_UNAVAILABLE("1015", "network unavailable"),
    NETWORK_ERROR("1015", "network error"),
    SERVER_ERROR("1016", "server error"),
    AD_INTERCEPTED("1017", "ad request intercepted"),
    AD_INTERCEPT("1017", "ad request intercepted"),
    AD_BLOCKED("1018", "ad blocked"),
    SWITCH_OFF("1019", "ad switch off"),
    DISABLED("1019", "ads disabled"),
    LIMITED("1020", "ad limit reached"),
    IS_DOWNLOADED("1021", "already downloaded"),
    PRIMARY("1022", "primary source"),
    ERROR_40001("40001", "network error 40001"),
    ERROR_40002("40002", "network error 40002"),
    ERROR_40003("40003", "network error 40003"),
    ERROR_40004("40004", "network error 40004"),
    ERROR_50001("50001", "network error 50001"),
    ERROR_CONFIG_NOT_LOADED("1011", "network config not loaded"),
    ERROR_PLACEMENT_EMPTY("1006", "placement id is empty"),
    ERROR_NO_ACTIVITY("1012", "no activity"),
    ERROR_AD_NULL("1004", "no ad"),
    // The strategy cache's loader (app/analytics/page/ImageLoader): loaded, nothing found, no network.
    LOAD_START("0", "loaded"),
    NOT_FOUND("1004", "no entry found"),
    NO_NETWORK("1015", "network unavailable"),
    NOT_CACHED("1023", "not cached");

    public final String code;
    public final String message;
    /** The message again, under the name some adapters read. */
    public final String msg;

    /** The status the bidding events compare with: the primary source's code. */
    public static final class Kind {
        public static final String VALUE = PRIMARY.code;
    }

    /** The code again, under the name the bidding events read. */
    public final String value;

    ErrorCode(String code, String message) {
        this.value = code;
        this.msg = message;
        this.code = code;
        this.message = message;
    }
}
