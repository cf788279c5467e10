package app.library.model;

/**
 * The bidding layers' generation of {@link BookInfo}: a numeric id, and the title, author, subtitle
 * and config that a layer copies into its load and its failure.
 */
public class BookInfo2 {
    public final int id;
    public final String title;
    public final String author;
    public final String subtitle;
    public final String config;

    public BookInfo2(int id, String title, String author, String subtitle, String config) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.subtitle = subtitle;
        this.config = config;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getConfig() {
        return config;
    }
}
