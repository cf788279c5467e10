package app.data.sticker.cutout.preset.model;

/**
 * One preset cutout sticker of the preview list: its label ("Original" for the untouched photo),
 * its preview (an asset path while it is built in), its subtitle, and its download state: status
 * 0 built in, else a download at stage 1 (loading, progress 0 to 100) or 3 (ready).
 */
public class PresetCutoutSticker {
    public String label;
    public String subtitle;
    public String previewUrl;
    public int status;
    public int stage;
    public int progress;
}
