package app.core.studio.ui.cutout.edit.network;

/** The studio cutout editor's network failure state: how many requests failed. */
public class NetworkFailureState {
    public int failures;
}
