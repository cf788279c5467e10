/*
 * Stand-in for the vendor's closed module host (modular.host.core): the app's feature modules are
 * looked up by name and spoken to through a router. No module processes run here: each name gets
 * one router, which writes what it is sent to the log.
 */
package modular.host.core;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import modular.host.core.client.ipc.router.ModuleRouter;

public final class ModuleLocator {
    private static final Map<String, ModuleRouter.ModuleFront> modules = new ConcurrentHashMap<>();

    private ModuleLocator() {
    }

    /** The front of the module of that name, created on first use (disabled until enabled). */
    public static ModuleRouter.ModuleFront getModule(String name) {
        return modules.computeIfAbsent(name == null ? "" : name, ModuleRouter.ModuleFront::new);
    }

    /** The router of the module of that name. */
    public static ModuleRouter getRouter(String name) {
        return getModule(name).getInstance();
    }

    /** Fills the bundle of common parameters the host sends with a module's calls. */
    public abstract static class ParamsProvider {
        public abstract void fillBundle(Bundle bundle);
    }
}
