package app.cutout.core.feature.studio.edit.layout;

import android.graphics.Bitmap;

import java.util.List;

import app.cutout.core.feature.template.TemplateElement;

/** A studio layout: where it came from (source type 1: an image and its mask), its node, items and elements. */
public class StudioLayout {
    /** The editor node the layout belongs to: its type and whether its resources are ready. */
    public static class Node {
        public int type;
        public boolean ready;

        public boolean isReady() {
            return ready;
        }

        public int getType() {
            return type;
        }
    }

    /** The layout's files: the template path, or the image and mask paths of a cut picture. */
    public static class LayoutInfo {
        public String path;
        public String imagePath;
        public String maskPath;

        public String getPath() {
            return path;
        }
    }

    public int sourceType;
    public Node node;
    public LayoutInfo layoutInfo = new LayoutInfo();
    public List<TemplateElement> items;
    public List<TemplateElement> elements;
    public Bitmap bitmap;
}
