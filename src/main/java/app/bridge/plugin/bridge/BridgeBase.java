package app.bridge.plugin.bridge;

/**
 * The type Bridge base.
 */
public abstract class BridgeBase {
}
