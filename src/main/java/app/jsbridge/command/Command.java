/*
 * Turns a JSON command description into typed commands and runs the one bridge action defined
 * here. parse reads the "name" string, splits it on ';', and keeps each piece whose CommandType is
 * not None, attaching the arguments that parseArgs pulls from its parentheses. handle then reads
 * those arguments: a "tid" command with non-empty key and value writes that pair into a DataStore
 * opened for the current device handle. parse must run before handle, because params is only
 * filled in by parse.
 */
package app.jsbridge.command;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.device.DeviceHelper;
import app.jsbridge.store.DataStore;

public class Command {
    public CommandType type;
    public String[] params;

    public Command(String name, CommandType type) {
        this.type = type;
    }

    public static void handle(Command command) {
        String[] args = command.getParams();
        // Only exactly three arguments are handled; getParams() is null when the name has no
        // well-formed parentheses, and such a command is skipped.
        if (args == null || args.length != 3) { return; }
        // tid 命令：将后两个参数写入存储
        if (TextUtils.equals("tid", args[0])) {
            // The store is opened before the key and value are checked, so empty input still opens
            // it but writes nothing.
            DataStore t = DataStore.of(DeviceHelper.getInfo().handle());
            if (TextUtils.isEmpty(args[1]) || TextUtils.isEmpty(args[2])) {
                return;
            }
            t.put(args[1], args[2]);
        }
    }

    public static String[] parseArgs(String name) {
        List<String> result = new ArrayList<>();
        int start = name.indexOf('(');
        int end = name.lastIndexOf(')');
        // Null here means a name with no parentheses, or with ')' before '(', gives no params, and
        // handle skips such a command.
        if (start == -1 || end == -1 || end <= start) {
            return null;
        }
        String paramStr = name.substring(start + 1, end);
        // The pattern splits on quote-comma-quote with optional spaces; for example
        // "'tid','k','v'" splits into "'tid", "k", "v'", and the quote stripping below gives tid,
        // k, v. The limit -1 keeps trailing empty pieces, so "'a',''" gives "a" and "".
        String[] params = paramStr.split("' *, *'", -1);
        for (String s : params) {
            result.add(s.trim().replaceAll("'", "").replaceAll("\"", ""));
        }
        return result.toArray(new String[]{});
    }

    /**
     * 将json对象转换成command列表
     */
    public static List<Command> parse(JSONObject commandInfo) {
        List<Command> commands = new ArrayList<Command>();
        if (commandInfo == null) {
            return commands;
        }
        String name = commandInfo.optString("name", "");
        String[] names = splitCommands(name);
        if (names == null) {
            return commands;
        }
        for (int i = 0; i < names.length; i++) {
            CommandType type = CommandType.fromName(names[i]);
            // Pieces whose type is None are dropped, so the list can be shorter than the split.
            if (type != CommandType.None) {
                Command command = new Command(names[i], type);
                command.params = parseArgs(names[i]);
                commands.add(command);
            }
        }
        return commands;
    }

    /**
     * 拆分多个command
     * <p>
     * 此处用;进行拆分，若参数本身含有;号，则参数含有;号的command就无法正确解析
     */
    public static String[] splitCommands(String name) {
        return !TextUtils.isEmpty(name) ? name.split(";") : null;
    }

    public CommandType getType() { return type; }

    public String[] getParams() { return params; }
}
