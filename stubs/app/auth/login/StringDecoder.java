/*
 * Stand-in for the closed sign-in SDK's handler of a social platform's sign-in result.
 */
package app.auth.login;

import android.content.Intent;

public interface StringDecoder {
    void onResult(int requestCode, int resultCode, Intent data);
}
