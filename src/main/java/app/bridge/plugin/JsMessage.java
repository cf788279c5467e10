/*
 * Builds the JavaScript call that pushes a native-initiated message, made of an action name and
 * its arguments, to the page bridge.
 */
package app.bridge.plugin;

import org.json.JSONObject;

/**
 * 和JS动态交互（原生调用JS的数据格式、也就是返回结果的格式）
 * 也就是原生调用JS的方法，最终结果的数据模型
 * 这里是和 CallbackMessage是同一个级别。
 */
public class JsMessage {
    public String action;
    // 这个就是用于描述内容的数据、可序列化的JSON对像/字符串。
    public String args;

    public JsMessage(String message, String arg) {
        this.action = message;
        this.args = arg;
    }

    /**
     * Skips a null action; args is always sent as a quoted string, so action "ping" with args
     * {"a":1} yields ({"action":"ping","args":"{\"a\":1}"}), and null args become the string
     * "null".
     */
    public void appendTo(StringBuilder jsCommand) {
        if (action == null) {
            return ;
        }
        jsCommand.append("JS_BRIDGE.onMessageFromNative(")
                .append("{\"action\"")
                .append(":")
                .append(JSONObject.quote(action))
                .append(",")
                .append("\"args\"")
                .append(":")
                .append(JSONObject.quote(String.valueOf(args)))
                .append("}")
                .append(");");
    }

    public String getAction() {
        return action;
    }

}
