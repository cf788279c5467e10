/*
 * Two static hooks, handle and release, each taking a ContractBoundScreen; both bodies are empty.
 */
package app.ui.adkit.format.interstitial.listener;

public final class NoOpScreenHandler {

    public static void handle(ContractBoundScreen ent) {
    }

    public static void release(ContractBoundScreen ent) {
    }
}
