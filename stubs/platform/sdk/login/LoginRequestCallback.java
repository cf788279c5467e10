/*
 * Stand-in for the closed platform sign-in SDK's base of a login result listener.
 */
package platform.sdk.login;

public abstract class LoginRequestCallback implements ResultCallback {
}
