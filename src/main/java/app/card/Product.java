package app.card;

/** One tile of a card's product list: its type (an image address for a picture tile), link and id. */
public final class Product {
    public final String type;
    public final String url;
    public final String id;

    public Product(String type, String url, String id) {
        this.type = type;
        this.url = url;
        this.id = id;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getId() {
        return this.id;
    }
}
