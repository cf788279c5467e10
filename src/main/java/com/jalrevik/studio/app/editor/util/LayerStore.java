package com.jalrevik.studio.app.editor.util;

public class LayerStore {
}
