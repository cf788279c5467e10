/*
 * Hands out a Content object on request through one getter.
 */
package app.gl.render.filter.buffer;

public interface ContentSource {
    Content getContent();
}
