/*
 * Stand-in for the closed weather SDK's (com.weathersdk) client settings: who asks (client id) and
 * the weather server's address.
 */
package com.weathersdk.weather.domain.model;

public class BasicModel {
    private String clientId;
    private String serverUrl;

    public BasicModel() {
    }

    public BasicModel(String clientId, String serverUrl) {
        this.clientId = clientId;
        this.serverUrl = serverUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }
}
