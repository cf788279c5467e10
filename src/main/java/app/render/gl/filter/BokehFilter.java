package app.render.gl.filter;

import app.gl.filter.BaseFilter;

/** The bokeh (lens) blur pass; its strength is repeated by the layer stage's blur loop. */
public class BokehFilter extends BaseFilter {
}
