package app.media.gl.filter;

import app.media.util.common.ShaderSource;
import gfx.engine.core.filter.BasicFilter;

public class PlainFilter extends BasicFilter {
   @Override
   public String getFragmentShader() {
      return ShaderSource.plainShader();
   }
}
