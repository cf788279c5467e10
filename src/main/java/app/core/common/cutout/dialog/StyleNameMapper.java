/*
 * Declares a one-method callback that reports a cancellation through onCancel.
 */
package app.core.common.cutout.dialog;

public interface StyleNameMapper {
    void onCancel();
}
