package app.gl.render.filter.buffer;

import java.util.List;

import app.gpu.filter.sharpness.Drawable2;

/** The renderer's chain of filters over its picture, as the adjust preview sets it. */
public interface FilterPipeline {
    List<Drawable2> getFilters();

    void addFilter(Drawable2 filter);

    void setOutput(BitmapRequest request);
}
