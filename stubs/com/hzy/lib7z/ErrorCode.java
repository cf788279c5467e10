/*
 * Stand-in for the closed lib7z library (com.hzy.lib7z): the error codes an extraction reports.
 */
package com.hzy.lib7z;

public final class ErrorCode {
    /** The archive (file or asset) is not there. */
    public static final int ERROR_CODE_PATH_ERROR = 1;
    /** The archive could not be read or an entry could not be written. */
    public static final int ERROR_CODE_IO = 2;
    /** An entry would land outside the target folder. */
    public static final int ERROR_CODE_BAD_ENTRY = 3;

    private ErrorCode() {
    }
}
