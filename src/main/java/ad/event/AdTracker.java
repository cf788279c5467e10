package ad.event;

/** A full-screen ad whose tracking a load listener follows. */
public interface AdTracker {
    String getPlacementId();

    boolean isDisplayed();
}
