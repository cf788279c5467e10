/*
 * Stand-in for the vendor's closed auth module (modular.auth.core): it checks the app's signature
 * with the vendor's server. No such check runs here, so none has passed.
 */
package modular.auth.core;

public final class AuthChecker {
    private AuthChecker() {
    }

    /** Whether the auth module's check has passed; never here. */
    public static boolean isAuthChecked() {
        return false;
    }
}
