package app.download.item;

/**
 * One frame as its list cell and its download log read it: id, preview picture, whether it must be
 * bought, and the download progress (-1 when not downloading). PhotoFrame is one.
 */
public interface Preconditions2 {
    int getId();

    String getImageUrl();

    boolean isNeedBuy();

    int getProgress();
}
