/*
 * Single action that takes no arguments and returns nothing, run through run.
 */
package app.cutout.graffiti.page;

public interface ToastAction {
    void run();
}
