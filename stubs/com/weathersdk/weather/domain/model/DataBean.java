/*
 * Stand-in for the closed weather SDK's (com.weathersdk) answer data: the server's log id of the
 * answer and its result (a weather or a city search).
 */
package com.weathersdk.weather.domain.model;

public class DataBean<T> {
    private long logId;
    private T result;

    public long getLogId() {
        return logId;
    }

    public T getResult() {
        return result;
    }
}
