package app.core.main.feature.cutout.edit.background;

public class BackgroundAdapter {
}
