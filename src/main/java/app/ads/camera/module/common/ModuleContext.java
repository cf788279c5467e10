package app.ads.camera.module.common;

/** The context of the module the cutout editor runs in. */
public class ModuleContext {
}
