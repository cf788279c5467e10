package app.login.auth.client.api;

import android.os.Bundle;

/**
 * Receives the results of account operations: a result code and its data.
 */
public interface AccountResultCallback {

    void onResult(int code, Bundle bundle);
}
