package app.camera.gesture;

/** The colour source (a colour or a picture's shader) a recorded stroke was drawn with. */
public interface PathListener {
}
