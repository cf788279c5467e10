package app.gl.render.filter.buffer;

/** What a canvas hands its finished picture to. */
public interface Handle {
}
