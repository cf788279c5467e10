/*
 * Stand-in for the closed weather SDK's (com.weathersdk) answer envelope: the weather server's answer
 * wraps its data in one.
 */
package com.weathersdk.weather.domain.model;

public class BaseModel<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
