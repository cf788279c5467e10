package app.ads.camera.module.cutout.edit.watermark;

/** Opens the watermark editors: the custom image one (by its preview) or the official list. */
public class WatermarkRouter {
    public static final WatermarkRouter start = new WatermarkRouter();

    public int customPreviewResId;
    public boolean officialOpened;

    public void openCustom(int previewResId) {
        customPreviewResId = previewResId;
    }

    public void openOfficial() {
        officialOpened = true;
    }
}
