package app.library.model;

/** One file of a book set: its id, where it comes from, the file it is saved to, its state and size. */
public class BookSetFile {
    public long id;
    public String url;
    public String fileName;
    public int status;
    public long length;

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public int getStatus() {
        return status;
    }

    public long getLength() {
        return length;
    }
}
