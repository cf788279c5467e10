/*
 * Stand-in for the closed platform sign-in SDK's keys of the login options map.
 */
package platform.sdk.common.common;

public class LoginOptions {
    public static final String listenerKey = "listener";
    public static final String readyKey = "ready";
    public static final String callbackKey = "callback";
}
