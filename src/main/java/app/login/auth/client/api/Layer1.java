package app.login.auth.client.api;

/**
 * The host's handler object for the account client; the client only holds it for the host.
 */
public interface Layer1 {
}
