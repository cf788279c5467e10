/*
 * Loads bridge plugins by class name through reflection and routes JS calls to them by service
 * name. init creates the basic plugin and registers entries, loading enabled ones at once and the
 * rest on first getPlugin. exec answers the built-in version query itself, otherwise parses the
 * raw argument string into a JSONObject and passes it with a fresh ActionCallback to the plugin.
 * sendResult forwards results to the NativeToEngineQueue, which must be set with setQueue before
 * init because creating plugins reads its engine.
 */
package app.bridge.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.bridge.plugin.engine.BridgeEngine;

import com.chaos.library.embedded.BasicPlugin;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件管理类
 */
public class PluginManager2 {

    public String basePluginName = "BasePlugin";

    public Context context;

    public NativeToEngineQueue queue;

    public String logTag = "PluginManager";

    // 所有已加载的插件
    public LinkedHashMap<String, Plugin2> plugins = new LinkedHashMap<>();

    // 所有的插件实体
    public LinkedHashMap<String, PluginEntry> pluginEntries = new LinkedHashMap<>();

    public Context getContext() {
        return context;
    }

    public void setQueue(NativeToEngineQueue queue) {
        this.queue = queue;
    }

    /**
     * 执行预留方法
     */
    public final String execBuiltin(Plugin2 plugin, String action, String rawArgs, String callbackId){
        // Only getPluginVersion is handled here; a null return tells exec to fall through to the
        // plugin.
        if ("getPluginVersion".equals(action) && plugin != null) {
            return plugin.getVersion();
        }
        return null;
    }

    /**
     * 获取对应的 Plugin
     * 懒加载
     */
    public Plugin2 getPlugin(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // An unloaded name that has an entry is loaded now; if creation fails the name stays
        // unloaded and null is returned, so the next call tries again.
        if (!plugins.containsKey(name)) {
            if (pluginEntries.containsKey(name)) {
                loadEntry(pluginEntries.get(name));
            } else {
                Log.e(logTag, "there is no plugin:" + name);
            }
        }
        return plugins.get(name);
    }

    public final void registerEntries(List<PluginEntry> entries) {
        if (entries == null || entries.size() <= 0) {
            return;
        }
        // Entries are recorded even when disabled so getPlugin can load them later; a repeated
        // service name overwrites the earlier entry and plugin.
        for (PluginEntry entry : entries) {
            if (entry.isEnabled()) {
                loadEntry(entry);
            }
            pluginEntries.put(entry.getService(), entry);
        }
    }

    /**
     * 初始化
     */
    public void init(Context context, List<PluginEntry> entries) {
        this.context = context;
        // Registered under basePluginName rather than a service name, and before the entries, so
        // an entry with that service name would replace it.
        Plugin2 plugin = createPlugin(BasicPlugin.class.getName());
        if (plugin != null) {
            plugins.put(basePluginName, plugin);
        }
        registerEntries(entries);
    }

    /**
     * 释放所有
     */
    public void destroy() {
        // Plugins are destroyed in load order; the maps keep their instances afterwards.
        for(Map.Entry<String, Plugin2> item:plugins.entrySet()) {
            Plugin2 p = item.getValue();
            p.destroy();
        }
    }

    public String exec(String service, String action, String rawArgs, String callbackId) throws JSONException {
        String result = null;
        // 这里获取service定义的对应实体类
        // 获取到注册进来的 插件
        Plugin2 plugin = getPlugin(service);
        if (plugin != null) {
            // 这里看了  就getPluginVersion
            String r = execBuiltin(plugin, action, rawArgs, callbackId);
            if (r != null) {
                return r;
            }
            ActionCallback callback = new ActionCallback(this);
            JSONObject args = null;
            try {
                // rawArgs是js传过来的固定参数、这里就是为了转成JSONObject
                // 下面插件exec的方法
                args = (TextUtils.isEmpty(rawArgs) || "undefined".equals(rawArgs) || "null".equals(rawArgs)) ?
                        new JSONObject() : new JSONObject(rawArgs);
            } catch (JSONException e) {
                // On malformed text args stays null, and the plugin's exec still runs with null
                // args.
                Log.e(logTag, "check the chaos plugin args plz,args can only be JSONObject Format args:" + rawArgs);
            }
            callback.setCallbackId(callbackId);
            // 具体对应插件执行
            result = plugin.exec(action, args, callback);
        }
        // Null when no plugin could be found or loaded, otherwise whatever the plugin's exec
        // returned.
        return result;
    }

    public void sendResult(PluginResult pluginResult, String callbackId) {
        // 这个是把结果回传给JS的方法
        queue.postResult(pluginResult, callbackId);
    }

    /**
     * 加载插件
     */
    public final void loadEntry(PluginEntry entry) {
        if (entry == null) {
            return;
        }
        Plugin2 plugin = createPlugin(entry.getClassName());
        if (plugin != null) {
            plugins.put(entry.getService(), plugin);
        }
    }


    public NativeToEngineQueue getQueue() {
        return queue;
    }

    public Plugin2 createPlugin(String name) {
        try {
            Class<?> clazz = Class.forName(name);
            // Every plugin class needs a public (Context, BridgeEngine) constructor; each
            // reflective failure is printed and turned into a null return, which callers skip.
            Constructor<?> constructor = clazz.getConstructor(new Class[]{
                    Context.class,
                    BridgeEngine.class
            });
            Object plugin = constructor.newInstance(getContext(), queue.getEngine());
            return (Plugin2) plugin;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }
}
