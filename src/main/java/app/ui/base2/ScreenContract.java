package app.ui.base2;

import android.view.LayoutInflater;
import android.view.View;

import app.ui.data.ScreenNode;

/**
 * Lifecycle and state for one screen, typed by the operation it performs.
 */
public interface ScreenContract<IOperation> {

    View onCreateView(LayoutInflater inflater);

    void onPause();

    void onResume();

    void onCreated();

    /**
     * Called each time the view is returned from onCreateView
     */
    void initViews();

    void onDestroy();

    boolean onBackPressed();

    /**
     * Return current node that this view is used for, if any
     */
    ScreenNode getNode();

    /**
     * Returns whatever setOperation last stored, possibly null.
     */
    IOperation getOperation();

    /**
     * Assign this screen used for node/
     */
    void setNode(ScreenNode node);

    /**
     * Mark this view is in focus or not
     */
    void setFocused(boolean focused);

    boolean isFocused();

    /**
     * The min height used when dragging the given view
     */
    int getDragHeight(View view);

    void setOperation(IOperation path);

    /** The name the screen is listed under. */
    void setTitle(String title);

    /** The value the entry shows (the adjust panel's slider value). */
    default void setValue(int value) {
    }

    String getTitle();

    /** The values the screen starts from. */
    void setParams(app.ui.model.EffectParams params);

    /** The screen's row info; null where the screen keeps none. */
    default ScreenInfo getInfo() {
        return null;
    }

    default void setInfo(ScreenInfo info) {
    }

    /** The entry the screen stands for in an icon row; null where the screen keeps none. */
    default ScreenItem getItem() {
        return null;
    }

    /** True when the screen is the chosen child of its row. */
    default boolean isSelected() {
        ScreenInfo info = getInfo();
        return info != null && info.selected;
    }

    /** Marks the screen the shown page of its panel. */
    default void setActive(boolean active) {
        setFocused(active);
    }

    /** The node the screen shows. */
    default ScreenNode getData() {
        return getNode();
    }

    default void setProvider(app.common.ScreenContent.Provider provider) {
    }

    /** The screen's view, made by {@link #onCreateView}. */
    default View createView(LayoutInflater inflater) {
        return onCreateView(inflater);
    }

    /** The screen is closed. */
    default void dismiss() {
        onDestroy();
    }

    /** The picture the screen works on, if it has one. */
    default String getSource() {
        return null;
    }

    /** Marks the screen the chosen item of its strip. */
    default void setSelected(boolean selected) {
        ScreenInfo info = getInfo();
        if (info != null) {
            info.selected = selected;
        }
    }

    /** The menu entry the screen stands for: its type, title and icons. */
    default ScreenNode getConfig() {
        return getNode();
    }

    default void setMarker(app.ui.screen.ScreenMarker marker) {
    }

    /** The node the screen stands for, as the camera edit page closes it. */
    default ScreenNode getScreen() {
        return getNode();
    }

    default View createContentView(LayoutInflater inflater) {
        return onCreateView(inflater);
    }

    /** The screen's view has been laid out with a real size. */
    default void onReady() {
    }

    /** The screen's event for the listeners that hear its list: its node. */
    default app.core.view.ViewEvent getHolder() {
        return new app.core.view.ViewEvent(getNode());
    }
}
