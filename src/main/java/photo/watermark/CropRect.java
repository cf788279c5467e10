package photo.watermark;

/** A face's box in the picture it was found on, by its four edges. */
public interface CropRect {
    int getLeft();

    int getTop();

    int getRight();

    int getBottom();
}
