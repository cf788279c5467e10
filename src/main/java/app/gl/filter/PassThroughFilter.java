/*
 * Filter stage that adds nothing to the base drawing but a fixed simple name and an enabled flag,
 * which starts false.
 */
package app.gl.filter;

final public class PassThroughFilter extends BaseFilter {
   public boolean enabled;
   public String simpleName;

   {
      String simpleName = PassThroughFilter.class.getSimpleName();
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
