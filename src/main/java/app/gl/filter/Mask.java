/*
 * Two-input filter that passes an integer mode, type, to the shader's uType uniform, with 1 as the
 * default. onInit finds the location and onPrepare uploads the current type each time it runs, so
 * setType takes effect on the next prepare.
 */
package app.gl.filter;

public final class Mask extends TwoInputFilter {
   public String className;
   public String displayName;
   public int type;
   public int typeLocation;

   public Mask() {
      String name = Mask.class.getSimpleName();
      this.className = name;
      this.displayName = "Mask";
      this.type = 1;
      this.typeLocation = -1;
   }

   public final int getType() {
      return this.type;
   }

   @Override
   public String getDisplayName() {
      return this.displayName;
   }

   @Override
   public String getName() {
      return this.className;
   }

   @Override
   public void onInit() {
      super.onInit();
      this.typeLocation = this.getLocation("uType");
   }

   public final void setType(int type) {
      this.type = type;
   }

   @Override
   public void onPrepare() {
      super.onPrepare();
      Filter.setIntUniform(this, this.typeLocation, this.type, null, 4, null);
   }
}
