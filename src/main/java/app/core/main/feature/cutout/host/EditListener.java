package app.core.main.feature.cutout.host;

public interface EditListener {
}
