package app.core.main.feature.cutout.model;

public class CutoutImage {
}
