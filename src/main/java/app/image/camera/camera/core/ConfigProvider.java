package app.image.camera.camera.core;

import app.image.camera.camera.core.module.NotificationConfig;

/** Gives the look of the notifications of a type; null for the default look. */
public interface ConfigProvider {
    NotificationConfig getConfig(int typeId);
}
