package app.editor.adkit.adkit.adkit.listener;

/** A cell a screen accepts or refuses; passed on only. */
public class EditCell {
}
