package app.camera.ui.panel.toolbar.menu.item;

public interface ToolbarMenuCallback {
    boolean onSwitch();
    /**
     * Receives the 1-based display value from FlashMenu.
     */
    boolean onIndexChanged(int index);
    void onSelect(int index);
    boolean isSelected();
}
