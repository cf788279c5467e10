/*
 * Saves the crop job's source image to its output path with the job's saver, passing the target
 * size and quality, and returns null.
 */
package app.crop.flip;

import app.crop.flip.TaskParams;
import app.crop.task.ProcessStep;

public class ResizeTask extends ProcessStep {
    @Override
    public TaskParams execute(TaskParams params) {
        int width = params.getCropParams().getWidth();
        int height = params.getCropParams().getHeight();
        // Unlike the flip step, this has no null checks, so the saver, source and output must all
        // be set.
        params.getCropParams().getProcessor()
                .save(params.getCropParams().getSource().getPath(),
                        params.getCropParams().getOutput().getPath(),
                        params.getTaskId(),
                        params.getCropParams().getQuality(), height, width);
        return null;
    }
}
