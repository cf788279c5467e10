package app.ads.camera.module.data.remote.model.template;

/**
 * One operation template of the background list: its badge type (1 and 2 show a badge), its price
 * (above zero it is a paid one) and its icon.
 */
public class TemplateItem {
    public int type;
    public int price;
    public String iconUrl;

    public final int getType() {
        return type;
    }

    public final int getPrice() {
        return price;
    }

    public final String getIconUrl() {
        return iconUrl;
    }
}
