package app.sticker.background.config.callback;

/** The guide screens' template listener, handed to their template list. */
public interface OnTemplateHandleListener extends app.template.select.OnTemplateHandleListener {
}
