package app.bridge.plugin.cache;

import app.bridge.plugin.action.BridgeAction;

/**
 * The type Bridge handler.
 */
public abstract class BridgeHandler {
    /**
     * Public and writable, so callers may bypass setAction; getAction returns whatever was last
     * assigned, including null.
     */
    public BridgeAction action;
    public boolean finished;

    /**
     * Gets action.
     *
     * @return the action
     */
    public BridgeAction getAction() {
        return action;
    }

    /**
     * Sets action.
     *
     * @param action the action
     */
    public void setAction(BridgeAction action) {
        this.action = action;
    }

    /**
     * Empty lifecycle hooks; subclasses override only the ones they need.
     */
    public void onResume() {
        
    }

    public void onPause() {
        
    }

    /**
     * Is finished boolean.
     *
     * @return the boolean
     */
    public boolean isFinished() {
        return finished;
    }

    /**
     * Mark finished.
     */
    public void markFinished(){
        // One-way flag: nothing shown ever resets it to false.
        finished = true;
    }

    /**
     * Called when destroy.
     */
    public void onDestroy() {
        
    }
}
