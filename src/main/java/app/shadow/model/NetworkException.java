package app.shadow.model;

/** The filter panel's setting: the option chosen (its type code) and the two sliders' progress. */
public class NetworkException {
    public int type;
    public int firstProgress;
    public int secondProgress;

    public NetworkException(int type, int firstProgress, int secondProgress) {
        this.type = type;
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
    }
}
