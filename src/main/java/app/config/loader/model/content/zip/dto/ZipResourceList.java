package app.config.loader.model.content.zip.dto;

import java.util.List;

import app.ads.camera.module.StringDecryptor;

public class ZipResourceList {
    public boolean enabled;
    public List<ToastUtil> items;

    public ZipResourceList(boolean enabled, List<ToastUtil> items) {
        this.enabled = enabled;
        this.items = items;
    }

    @Override
    public String toString() {
        return StringDecryptor.decode("")
                + enabled + StringDecryptor.decode("")
                + items + "}";
    }

    public List<ToastUtil> getItems() {
        return items;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
