/*
 * Runs a step chain as a Callable and returns the head step's request result, or null when there
 * is no step or no request.
 */
package app.crop.flip;

import java.util.concurrent.Callable;

import app.crop.core.CropRequest;

public class ProcessTask implements Callable<ImageSource> {
    public ProcessStep step;

    public ProcessTask(ProcessStep step) {
        this.step = step;
    }

    @Override
    public ImageSource call() throws Exception {
        if(this.step != null) {
            this.step.execute();
            CropRequest task = this.step.getTask();
            if(task != null)
                return task.getResult();
        }
        return null;
    }
}
