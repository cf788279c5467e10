/*
 * Buffers outgoing traffic to the web page in two lists, plugin results and native-to-JS messages,
 * each guarded by its own lock. Queuing adds to a list and posts a Handler message; the Handler
 * then drains the whole list and passes it as one batch to the active ScriptAction. JS messages
 * are held back until the engine reports ready, with a few delayed retries.
 */
package app.bridge.plugin;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.bridge.plugin.engine.BridgeEngine;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 这个类是个消息队列吧貌似
 */
public class NativeToEngineQueue {

    /**
     * Registered script handlers; the first one is used whenever currentHandler is unset.
     */
    public ArrayList<ScriptAction> handlers = new ArrayList<ScriptAction>();

    // JS调用后、原生方法的回调 也就是 postResult(PluginResult pluginResult,String callbackId)
    public final LinkedList<CallbackMessage> callbackMessages = new LinkedList<CallbackMessage>();

    // 原生调用JS的所有函数
    public final LinkedList<JsMessage> jsMessages = new LinkedList<JsMessage>();

    public final Object callbackLock = new Object();

    public final Object jsLock = new Object();

    public final BridgeEngine engine;

    public ScriptAction currentHandler = null;

    /**
     * Counts consecutive not-ready checks for JS messages; it is read and reset only inside the
     * Handler.
     */
    public int retryCount = 0;

    public int retryInterval = 1000;

    public NativeToEngineQueue(BridgeEngine engine) {
        this.engine = engine;
    }

    /**
     * Created with no Looper argument, so it runs on the Looper of the thread that constructs this
     * queue; what 0 drains callbacks and what 1 drains JS messages.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                flushCallbacks();
            } else if (msg.what == 1) {
                if (!getEngine().isReady()) {
                    if (retryCount <= 3) {
                        // Retries while the engine is not ready, with delays of 1000, 2000, 3000
                        // and 4000 ms for retryCount 0 to 3. retryCount is reset once the engine
                        // is ready, so the next wait gets its retries again.
                        handler.sendEmptyMessageDelayed(msg.what, retryInterval + retryCount * retryInterval);
                    }
                    // After the fourth failed check no retry is scheduled, so queued messages wait
                    // until the next queueJsMessage posts another what 1.
                    retryCount++;
                    return;
                }
                retryCount = 0;
                flushJsMessages();
            }
        }
    };

    // 處理當前排队的回调
    public final void flushCallbacks() {
        synchronized (callbackLock) {
            // Copy then clear so each batch is sent once; the lock stays held during
            // sendCallbacks, so new callbacks block until it returns, and with no handler the
            // cleared batch is not delivered.
            LinkedList<CallbackMessage> temp = (LinkedList<CallbackMessage>) callbackMessages.clone();
            callbackMessages.clear();
            if (temp.size() > 0) {
                if (getActiveHandler() == null) return;
                getActiveHandler().sendCallbacks(this, temp);
            }
        }
    }

    public void sendMessage(JsMessage msg) {
        if (msg == null || TextUtils.isEmpty(msg.getAction())) return;
        queueJsMessage(msg);
    }

    public final void queueJsMessage(JsMessage jsMessage) {
        synchronized (jsLock) {
            jsMessages.add(jsMessage);
        }
        handler.sendEmptyMessage(1);
    }

    public ScriptAction getActiveHandler() {
        if (currentHandler == null && handlers.size() > 0) {
            return handlers.get(0);
        }
        return currentHandler;
    }

    public void addHandler(ScriptAction instance) {
        handlers.add(instance);
    }

    public void postResult(PluginResult pluginResult, String callbackId) {
        if (callbackId == null) {
            Log.d("NativeToEngineQueue", "Got plugin result with no callbackId", new Throwable());
            return;
        }
        // A NO_RESULT that keeps its callback carries nothing for the page, so it is not queued; a
        // NO_RESULT without keepCallback still goes out, with success true.
        boolean noResult = pluginResult.getStatus() == PluginResult.Status.NO_RESULT.ordinal();
        // 获取回调余存的标识
        boolean keepCallback = pluginResult.getKeepCallback();
        if (noResult && keepCallback) {
            return;
        }

        queueCallback(new CallbackMessage(pluginResult, callbackId));
    }

    // 原生对JS方法的函数
    public final void flushJsMessages() {
        synchronized (jsLock) {
            LinkedList<JsMessage> temp = (LinkedList<JsMessage>) jsMessages.clone();
            jsMessages.clear();
            if (temp.size() > 0) {
                if (getActiveHandler() == null) return;
                getActiveHandler().sendMessages(this, temp);
            }
        }
    }

    public final void queueCallback(CallbackMessage callbackMessage) {
        synchronized (callbackLock) {
            callbackMessages.add(callbackMessage);
        }
        handler.sendEmptyMessage(0);
    }

    public BridgeEngine getEngine() {
        return engine;
    }

}
