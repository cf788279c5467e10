package app.editor.layers.core.config;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.List;

import app.editor.layers.core.model.LayerSourceInfo;
import app.editor.layers.core.resource.bean.material.info.MaterialInfo;

/**
 * One layer of a template: its material, its kind, its size and matrix in the template, the
 * transform of its picture, a cached bitmap and its child layers.
 */
public class TemplateLayer {
    public MaterialInfo context = new MaterialInfo();
    public LayerSourceInfo type = new LayerSourceInfo();
    public Bitmap bitmap;
    public Matrix matrix = new Matrix();
    public Matrix overlay;
    public int width;
    public int height;
    public List<TemplateLayer> children;
}
