package app.core.module.editor.sticker.helper;

public class PendingFiller {
}
