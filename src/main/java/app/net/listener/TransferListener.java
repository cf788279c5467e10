/*
 * Callback set for a transfer: start, integer percent progress, finish, integer error codes, and
 * completion.
 */
package app.net.listener;

public interface TransferListener {

	public void onStart();

	public void onProgress(int percent);

	public void onFinish(int percent);

	public void onError(int error);

	public void onComplete();

}
