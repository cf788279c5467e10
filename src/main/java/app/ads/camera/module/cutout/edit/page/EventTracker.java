/*
 * Generic abstract screen that extends BaseScreen and adds no members of its own.
 */
package app.ads.camera.module.cutout.edit.page;

import app.ui.base2.BaseScreen;

public abstract class EventTracker<T> extends BaseScreen<T> {
}
