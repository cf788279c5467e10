package app.core.main.feature.cutout.host.dialog;

public class BlendDialog {
    public interface Listener {
    }
}
