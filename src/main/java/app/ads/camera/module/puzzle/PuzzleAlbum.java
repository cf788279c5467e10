package app.ads.camera.module.puzzle;

/** One album (tab) of the collage picker: the gallery folder's id, empty for all photos, and its title. */
public class PuzzleAlbum {
    public String id;
    public String title;
    public int count;

    public PuzzleAlbum(String id, String title, int count) {
        this.id = id;
        this.title = title;
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** The key the album's photos are listed by (its folder id), as the photo panel names it. */
    public String getPath() {
        return id;
    }
}
