package sdk.ads.camera.module.feature.screen.tracking;

/** Tracks what a screen shows; the network layer holds the current one. */
public class Tracker {
}
