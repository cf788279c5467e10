package app.support.widget;

/** The style given to an added layer, by its result id. */
public class AddedLayerStyle {
    public final int resultId;

    public AddedLayerStyle(int resultId) {
        this.resultId = resultId;
    }

    public int getResultId() {
        return resultId;
    }
}
