package app.photo.core.ui.cutout.widget;

public class AdRequest {
}
