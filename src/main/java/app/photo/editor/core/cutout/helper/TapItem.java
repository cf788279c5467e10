package app.photo.editor.core.cutout.helper;

public class TapItem {
}
