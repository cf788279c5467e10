package app.render.gl.filter;

import app.gl.filter.TwoInputFilter;

/** Mixes the texture layer (second input) into the picture (first input). */
public class TextureMixFilter extends TwoInputFilter {
}
