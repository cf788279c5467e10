package app.media.module.module.module.result.entry;

/** The result of the media picker; started once the page takes it. */
public class PickerResult {
    public boolean started;

    public void onStart() {
        started = true;
    }
}
