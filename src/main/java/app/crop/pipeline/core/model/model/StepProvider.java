/*
 * Lets a caller ask an object for the ProcessStep it holds.
 */
package app.crop.pipeline.core.model.model;

import app.crop.flip.ProcessStep;

public interface StepProvider {
    ProcessStep getStep();
}
