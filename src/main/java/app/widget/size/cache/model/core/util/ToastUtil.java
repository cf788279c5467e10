package app.widget.size.cache.model.core.util;

public interface ToastUtil {
    void release();
}
