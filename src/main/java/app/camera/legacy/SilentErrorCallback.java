/*
 * Camera error callback that discards every error code and camera reference.
 */
package app.camera.legacy;

import android.hardware.Camera;

public class SilentErrorCallback implements Camera.ErrorCallback {

	@Override
	public void onError(int error, Camera camera) {
	}
}
