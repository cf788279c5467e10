package app.data.source.remote.model.bean;

/** An app entry of a grid: its cover picture. */
public class AppContext2 {
    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
