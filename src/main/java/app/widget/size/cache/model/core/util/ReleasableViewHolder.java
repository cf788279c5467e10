package app.widget.size.cache.model.core.util;

public interface ReleasableViewHolder {
    void release();
}
