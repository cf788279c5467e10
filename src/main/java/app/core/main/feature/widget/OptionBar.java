package app.core.main.feature.widget;

public class OptionBar {
    public interface Callback {
    }
}
