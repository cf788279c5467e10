package app.cutout.core.feature.task;

import java.util.ArrayList;
import java.util.List;

import app.cutout.core.feature.studio.edit.layout.StudioLayout;

/** Takes the studio's layouts to be made, with whether each is to be shared. */
public final class LayoutWorker {
    public static final LayoutWorker INSTANCE = new LayoutWorker();

    public final List<StudioLayout> queue = new ArrayList<>();
    public final List<Boolean> shared = new ArrayList<>();

    private LayoutWorker() {
    }

    public void submit(StudioLayout layout, boolean share) {
        queue.add(layout);
        shared.add(share);
    }
}
