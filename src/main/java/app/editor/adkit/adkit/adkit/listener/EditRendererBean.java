package app.editor.adkit.adkit.adkit.listener;

/** The edit state a screen holds; passed on only. */
public class EditRendererBean {
}
