/*
 * Minimal stage holding an enabled flag, false at first, and its runtime class's simple name, so
 * subclasses report their own.
 */
package app.gl.filter;

public class ToggleFilter extends BaseFilter {
   public boolean enabled;
   public String simpleName;

   {
      String simpleName = getClass().getSimpleName();
      this.simpleName = simpleName;
   }

   @Override
   public boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public String getSimpleName() {
      return this.simpleName;
   }

   @Override
   public void setEnabled(boolean z) {
      this.enabled = z;
   }
}
