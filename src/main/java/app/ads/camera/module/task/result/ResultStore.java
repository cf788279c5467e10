package app.ads.camera.module.task.result;

/** The results of the cutout editor's tasks. */
public final class ResultStore {
    private ResultStore() {
    }

    /** One result. */
    public static class Item {
    }
}
