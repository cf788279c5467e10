package app.sticker.background.config;

import android.graphics.Bitmap;

import java.util.List;

import app.photo.editor.main.model.BackgroundLayer;
import app.photo.editor.main.model.StickerItem;

/**
 * A template config (BackgroundConfigs): its json text, its flag, background and foregrounds, the
 * picture saved with it, and whether its version is unsupported.
 */
public class BackgroundTemplateConfig {
    public String json;
    public int flag;
    public boolean invalid;
    public Bitmap bitmap;
    public BackgroundLayer background;
    public List<StickerItem> foregrounds;
}
