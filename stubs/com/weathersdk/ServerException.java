/*
 * Stand-in for the closed weather SDK's (com.weathersdk) failure: a code (an HTTP status, or 1000
 * empty answer, 1002 no result, 1003 unreadable answer, 1004 network failure) and a message.
 */
package com.weathersdk;

public class ServerException extends Exception {
    public final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
