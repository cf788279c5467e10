package com.jalrevik.studio.app.editor.host;

/** The view side of the studio sticker editor. */
public interface EditorView {
}
