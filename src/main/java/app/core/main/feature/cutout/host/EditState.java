package app.core.main.feature.cutout.host;

public class EditState {
}
