package app.cutout.core.feature.template;

/** An element of a studio template: its meta (type 1: the data template) and the layer file it uses. */
public class TemplateElement {
    public static class Meta {
        public int type;
    }

    public static class Layer {
        public String path;

        public String getPath() {
            return path;
        }
    }

    public Meta meta = new Meta();
    public Layer layer = new Layer();
}
