package app.webview.util;

import java.util.LinkedList;

import app.bridge.plugin.CallbackMessage;
import app.bridge.plugin.JsMessage;
import app.bridge.plugin.NativeToEngineQueue;
import app.bridge.plugin.ScriptAction;
import app.webview.util.JsWebViewFragment;

/**
 * Turns queued messages into one javascript: URL and loads it on the UI thread, since WebView
 * calls must run there.
 */
public class ScriptExecutor extends ScriptAction {


    @Override
    public void sendMessages(NativeToEngineQueue nativeToEngineQueue, LinkedList<JsMessage> pendingMessages) {
        // The script is built on the calling thread and only the load is posted, so the list is
        // read before this method returns.
        final JsWebViewFragment fragment = (JsWebViewFragment) nativeToEngineQueue.getEngine();
        final String script = buildMessageScript(pendingMessages);
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.loadUrl("javascript:" + script);
            }
        });
    }

    /**
     * Each message is wrapped in try with an empty catch, so one message's error does not stop
     * the rest of the batch; an empty list yields an empty script.
     */
    public final String buildMessageScript(LinkedList<JsMessage> list) {
        synchronized (this) {
            StringBuilder stringBuilder = new StringBuilder();
            for (JsMessage jsMessage : list) {
                stringBuilder.append("try{");
                jsMessage.appendTo(stringBuilder);
                stringBuilder.append("}catch(e){}");
            }
            return stringBuilder.toString();
        }
    }


    @Override
    public void sendCallbacks(NativeToEngineQueue nativeToEngineQueue, LinkedList<CallbackMessage> pendingCallbacks) {
        final String script = buildCallbackScript(pendingCallbacks);
        final JsWebViewFragment fragment = (JsWebViewFragment) nativeToEngineQueue.getEngine();
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.loadUrl("javascript:" + script);
            }
        });
    }

    /**
     * Each callback is wrapped in try with an empty catch, so one callback's error does not stop
     * the rest; the StringBuilder is local, so the lock only serialises builds on this instance.
     */
    public final String buildCallbackScript(LinkedList<CallbackMessage> callbackMessages) {
        synchronized (this) {
            StringBuilder stringBuilder = new StringBuilder();
            for (CallbackMessage jsMessage : callbackMessages) {
                stringBuilder.append("try{");
                jsMessage.appendTo(stringBuilder);
                stringBuilder.append("}catch(e){}");
            }
            return stringBuilder.toString();
        }
    }
}
