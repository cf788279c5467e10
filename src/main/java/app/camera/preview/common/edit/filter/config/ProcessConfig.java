package app.camera.preview.common.edit.filter.config;

/** How a crop step processes the picture: whether it is flipped. */
public class ProcessConfig {
    public boolean flip;

    public void setOptions(boolean flip) {
        this.flip = flip;
    }

    public boolean isFlip() {
        return flip;
    }
}
