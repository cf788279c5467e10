package app.sticker.layer;

/** The render settings the sticker canvas keeps for its layers and for its background. */
public class EditRendererBean {
}
