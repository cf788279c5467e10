package app.render.gl.filter;

import app.gl.filter.BaseFilter;

/** The layer stage's last pass: draws its input into the output frame buffer. */
public class OutputFilter extends BaseFilter {
}
