package app.ui.loading.overlay;

/** The view a list presenter reports its loads to; the kinds of load add their own callbacks. */
public interface ListLoadView {
}
