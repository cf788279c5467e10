package app.support.widget;

/** The style given to an added layer, by its result id. */
public class AdStyle {
    public final int resultId;

    public AdStyle(int resultId) {
        this.resultId = resultId;
    }

    public int getResultId() {
        return resultId;
    }
}
