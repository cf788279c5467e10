/*
 * Single-method callback for a back press that returns a boolean to whoever calls it.
 */
package photo.watermark;

public interface OnBackPressListener {
    boolean onBackPressed();
}
