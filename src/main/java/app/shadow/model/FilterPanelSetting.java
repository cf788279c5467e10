package app.shadow.model;

/** The filter panel's setting: the option chosen (its type code) and the two sliders' progress. */
public class FilterPanelSetting {
    public int type;
    public int firstProgress;
    public int secondProgress;

    public FilterPanelSetting(int type, int firstProgress, int secondProgress) {
        this.type = type;
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
    }
}
