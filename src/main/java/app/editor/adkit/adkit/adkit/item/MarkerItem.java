package app.editor.adkit.adkit.adkit.item;

/** An item set on a screen; passed on only. */
public class MarkerItem {
}
