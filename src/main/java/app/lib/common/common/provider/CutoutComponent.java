package app.lib.common.common.provider;

/** The card library's cutout component. */
public interface CutoutComponent {
}
