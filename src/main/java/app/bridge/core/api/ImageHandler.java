package app.bridge.core.api;

/** Turns a page's base64 image into a picture the host can use; true when it could be decoded and kept. */
public interface ImageHandler {
    Boolean decode(String base64Image);
}
