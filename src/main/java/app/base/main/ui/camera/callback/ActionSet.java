/*
 * Contract for start and stop actions, plus a selection that receives a TabListener.
 */
package app.base.main.ui.camera.callback;

import app.tabs.main.common.label.TabListener;

public interface ActionSet {

    void onStart();

    void onStop();

    void onSelect(TabListener listener);
}
