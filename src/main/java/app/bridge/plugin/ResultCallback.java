/*
 * Callback interface whose single method receives an integer result.
 */
package app.bridge.plugin;

public interface ResultCallback {

	public void onResult(int result);
}
