package app.ads.core.base.common.widget.toast;

/** A filter a captured picture goes through while the later crop steps decode it. */
public interface CaptureCropFilter {
}
