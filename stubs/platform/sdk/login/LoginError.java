/*
 * Stand-in for the closed platform sign-in SDK's error of a login.
 */
package platform.sdk.login;

public class LoginError {
    public final int code;
    public final String message;

    public LoginError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
