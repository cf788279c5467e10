/*
 * Supplies two Android rectangles, a clip rectangle and a bounds rectangle, to callers.
 */
package app.net.listener;

import android.graphics.Rect;

public interface RectProvider {

	public Rect getClipRect();

	public Rect getBounds();

}
