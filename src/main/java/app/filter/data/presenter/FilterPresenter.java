package app.filter.data.presenter;

/** Callbacks of the editor's rotate presenter. */
public final class FilterPresenter {
    private FilterPresenter() {
    }

    /** Told the picture's straightening angle (degrees) as it starts, changes and ends. */
    public interface AngleListener {
        void onAngleStart();

        void onAngleChanged(float angle);

        void onAngleEnd(float angle);
    }
}
