package app.ads.camera.module.cutout.edit;

/** Builds the result the cutout edit page hands back to its caller. */
public class ResultIntentBuilder {
}
