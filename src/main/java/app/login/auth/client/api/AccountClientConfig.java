package app.login.auth.client.api;

import android.os.Bundle;

/**
 * What the host tells the account client: server, app id, allowed sign-in types and the ids sent
 * with each request.
 */
public interface AccountClientConfig {

    int getMode();

    String getHost();

    Bundle getExtras();

    int[] getLoginTypes();

    boolean isDebug();

    String getAppId();

    String getExtraParam();

    String getClientIdOrNull();

    String getClientId();

    String getChannelId();
}
