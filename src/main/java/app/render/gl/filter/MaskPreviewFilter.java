package app.render.gl.filter;

import app.gl.filter.TwoInputFilter;

/** Shows the mask over the picture while the mask is edited. */
public class MaskPreviewFilter extends TwoInputFilter {
}
