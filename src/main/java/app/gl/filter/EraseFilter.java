/*
 * Gives a two-input shader pass an integer mode. onInit finds the uType uniform after the parent's
 * setup, and each uniform update sends the current type, which starts at 1.
 */
package app.gl.filter;

public final class EraseFilter extends TwoInputFilter {
    public String simpleName = EraseFilter.class.getSimpleName();
    public String name = "Erase";
    public int type = 1;
    public int typeLocation = -1;

    public final int getType() {
        return type;
    }

    @Override
    public String getSimpleName() {
        return simpleName;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void onInit() {
        super.onInit();
        typeLocation = getUniformLocation("uType");
    }

    @Override
    public void onUpdateUniforms() {
        super.onUpdateUniforms();
        GlCommon.setIntUniform$default(this, typeLocation, type, null, 4, null);

    }
}
