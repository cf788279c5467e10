/*
 * Base for blend filters that adds an enabled flag and returns the runtime class's simple name
 * from getName, so a subclass reports its own name.
 */
package app.graphics.effects.blend;

import app.gl.filter.TwoInputFilter;

public class BlendEffectBase extends TwoInputFilter {
   public boolean enabled;
   public String className;

   public BlendEffectBase() {
      String name = this.getClass().getSimpleName();
      this.className = name;
   }

   @Override
   public boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public String getName() {
      return this.className;
   }

   @Override
   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }
}
