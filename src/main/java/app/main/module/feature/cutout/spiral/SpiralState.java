package app.main.module.feature.cutout.spiral;

/** The state of the spiral effect page the editor belongs to. */
public class SpiralState {
}
