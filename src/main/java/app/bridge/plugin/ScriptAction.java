/*
 * Delivery strategy for batches of queued messages and callbacks, which subclasses send through
 * the queue's engine.
 */
package app.bridge.plugin;

import java.util.LinkedList;

public abstract class ScriptAction {

    public abstract void sendMessages(NativeToEngineQueue nativeToEngineQueue, LinkedList<JsMessage> pendingMessages);

    public abstract void sendCallbacks(NativeToEngineQueue nativeToEngineQueue, LinkedList<CallbackMessage> pendingCallbacks);

}
