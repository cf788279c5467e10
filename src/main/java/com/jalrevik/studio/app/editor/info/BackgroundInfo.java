package com.jalrevik.studio.app.editor.info;

import android.graphics.Matrix;

import app.model.edit.BackgroundLayer;

/** What the edit snapshot keeps of the background: its name, path and transform. */
public class BackgroundInfo {
    public String name;
    public String path;
    public Matrix matrix;

    public static BackgroundInfo from(BackgroundLayer layer) {
        BackgroundInfo info = new BackgroundInfo();
        info.name = layer.name;
        info.path = layer.path;
        info.matrix = layer.matrix == null ? null : new Matrix(layer.matrix);
        return info;
    }

    public static BackgroundInfo empty() {
        return new BackgroundInfo();
    }
}
